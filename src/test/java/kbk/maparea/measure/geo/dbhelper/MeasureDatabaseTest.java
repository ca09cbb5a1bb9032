/*
 * Round-trips a measure through the app database: Measures.save stores it and returns its id,
 * Geo_DataInstance.dataCursor reloads every measure into the static Utils.commonList, and
 * Geo_AssetsDataBaseHelper deletes it by that id.
 */
package kbk.maparea.measure.geo.dbhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kbk.maparea.measure.geo.activity.Measures;
import kbk.maparea.measure.geo.map.Geo_CommonData;
import kbk.maparea.measure.geo.map.Geo_DataInstance;
import kbk.maparea.measure.geo.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class MeasureDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aMeasureIsStoredLoadedWithItsPointsAndDeleted() throws Exception {
        // The returned id is the key used both to match the reloaded row and to delete it.
        int id = Measures.save(context, "North field", 1, "Farm", 0xFF00FF00, Measures.SQUARE);

        // Fills the static Utils.commonList instead of returning anything, so the list has to be
        // reloaded after the delete before it can be checked again.
        Geo_DataInstance.dataCursor(context);
        assertEquals(1, Utils.commonList.size());
        Geo_CommonData loaded = Utils.commonList.get(0);
        assertEquals(id, loaded.measureid);
        assertEquals("North field", loaded.measurename);
        assertEquals("Farm", loaded.mygroup);
        assertEquals(0xFF00FF00, loaded.color);
        // The stored points must come back equal to what was saved, in the same order.
        assertEquals(Measures.SQUARE, loaded.points);

        Geo_AssetsDataBaseHelper db = new Geo_AssetsDataBaseHelper(context);
        db.deleteMeasureData(id);
        Geo_DataInstance.dataCursor(context);
        // Reloading after the delete leaves no measure at all.
        assertTrue(Utils.commonList.isEmpty());
    }
}
