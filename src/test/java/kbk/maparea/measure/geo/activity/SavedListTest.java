package kbk.maparea.measure.geo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.map.Geo_DataInstance;

@RunWith(RobolectricTestRunner.class)
public class SavedListTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static RecyclerView listOf(Geo_TabAct activity, int page) {
        RecyclerView list = (page == 0 ? activity.oneFragment.getView() : activity.fourFragment.getView()).findViewById(R.id.recyclerview);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        return list;
    }

    private static String nameAt(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.poly_name)).getText().toString();
    }

    @Test
    public void savedMeasuresAreListedByTypeAndGroupAndOpenOnTheMap() throws Exception {
        new Geo_AssetsDataBaseHelper(app).addGroupData("Farm", "0");
        int field = Measures.save(app, "North field", 1, "Farm", 0, Measures.SQUARE);
        Measures.save(app, "Fence", 2, "No Group", 0, Measures.SQUARE);
        Measures.save(app, "Well", 3, "No Group", 0, Measures.SQUARE);
        Geo_DataInstance.dataCursor(app); // as the map does before it opens the list

        Geo_TabAct activity = Robolectric.buildActivity(Geo_TabAct.class).setup().get();
        RecyclerView all = listOf(activity, 0);
        assertEquals(3, all.getAdapter().getItemCount());
        assertEquals("Well", nameAt(all, 0));
        RecyclerView pois = listOf(activity, 3);
        assertEquals(1, pois.getAdapter().getItemCount());
        assertEquals("Well", nameAt(pois, 0));

        activity.findViewById(R.id.laygroup).performClick();
        ListView groups = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        shadowOf(groups).performItemClick(0);
        assertEquals("Farm", ((TextView) activity.findViewById(R.id.selected_option)).getText().toString());
        all = listOf(activity, 0);
        assertEquals(1, all.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.oneFragment.getView().findViewById(R.id.laynodata).getVisibility());
        assertEquals(View.VISIBLE, activity.fourFragment.getView().findViewById(R.id.laynodata).getVisibility());

        all.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(field, shadowOf(activity).getResultIntent().getIntExtra("measureid", -1));
    }

    @Test
    public void aRowThatShowedAPointShowsTheAreaOfTheMeasureItIsReusedFor() throws Exception {
        Measures.save(app, "North field", 1, "No Group", 0, Measures.SQUARE);
        for (int i = 0; i < 5; i++) Measures.save(app, "Well " + i, 3, "No Group", 0, Measures.SQUARE);
        Geo_DataInstance.dataCursor(app);

        Geo_TabAct activity = Robolectric.buildActivity(Geo_TabAct.class).setup().get();
        RecyclerView all = listOf(activity, 0);
        shadowOf(Looper.getMainLooper()).idle(); // the rows' maps are ready
        List<RecyclerView.ViewHolder> wells = new ArrayList<>();
        for (int i = 0; i < 5; i++) wells.add(all.findViewHolderForAdapterPosition(i));
        assertEquals(View.GONE, wells.get(0).itemView.findViewById(R.id.poly_desc).getVisibility());
        // one row in view, so the rows scrolled away are reused for the ones below
        int row = wells.get(0).itemView.getHeight();
        all.setItemViewCacheSize(0);
        all.layout(0, 0, 1080, row);
        for (int i = 0; i < 5; i++) all.scrollBy(0, row);

        RecyclerView.ViewHolder field = all.findViewHolderForAdapterPosition(5);
        assertTrue(wells.contains(field));
        assertEquals(View.VISIBLE, field.itemView.findViewById(R.id.poly_desc).getVisibility());
    }
}
