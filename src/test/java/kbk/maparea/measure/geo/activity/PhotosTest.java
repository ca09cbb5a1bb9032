/*
 * Stores three photos, two for measure "5" and one for "6", and selects measure 5, then follows
 * the photos from the preview list to the full-screen pager.
 */
package kbk.maparea.measure.geo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.map.Geo_CommonData;
import kbk.maparea.measure.geo.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class PhotosTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void aMeasureWithTwoPhotosIsSelected() throws Exception {
        Geo_AssetsDataBaseHelper db = new Geo_AssetsDataBaseHelper(app);
        db.addPhotos("5", "/photos/gate.jpg", "the gate");
        db.addPhotos("5", "/photos/well.jpg", "the well");
        db.addPhotos("6", "/photos/other.jpg", "another measure");
        // The selection is static state, so it must be set before the preview activity is built.
        Utils.selectedData = new Geo_CommonData();
        Utils.selectedData.measureid = 5;
    }

    @Test
    public void thePreviewListsTheMeasuresPhotosAndATapOpensThatOne() {
        PhotosShow2 preview = Robolectric.buildActivity(PhotosShow2.class).setup().get();
        RecyclerView list = preview.findViewById(R.id.recyclerview);
        // Two rows show that the photo stored for measure 6 is left out.
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        // The layout creates view holders; without it the row lookup returns null.
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(PhotosShow.class.getName(), open.getComponent().getClassName());
        // The tapped row's position travels as "mypos", here 1 for the second photo.
        assertEquals(1, open.getIntExtra("mypos", 0));

        PhotosShow pager = Robolectric.buildActivity(PhotosShow.class, open).setup().get();
        ViewPager photos = pager.findViewById(R.id.viewPager);
        assertEquals(2, photos.getAdapter().getCount());
        // The pager opens at the position it was handed.
        assertEquals(1, photos.getCurrentItem());
        Set<String> texts = new HashSet<>();
        // A ViewPager keeps the current page and its neighbours, so with two pages both are
        // children; a set ignores their order.
        for (int i = 0; i < photos.getChildCount(); i++) {
            texts.add(((TextView) photos.getChildAt(i).findViewById(R.id.dsrc_text)).getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("the gate", "the well")), texts);
    }
}
