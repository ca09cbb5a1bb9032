/*
 * Shows every photo stored for the currently selected measurement in a swipeable pager, opening at
 * the index given by the "mypos" extra. Photos are read from the database cursor into PhotoData
 * items before the adapter is built. Utils.selectedData must be set before this screen opens;
 * otherwise the lookup throws, the error is logged and the pager opens empty.
 */
package kbk.maparea.measure.geo.activity;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.adapter.ShowPagerAdapter;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.model.PhotoData;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.Utils;

public class PhotosShow extends BaseActivity {

    ArrayList<PhotoData> mydata = new ArrayList<>();
    Context mContext;

    ImageView back;
    ShowPagerAdapter myCustomPagerAdapter;
    ViewPager viewPager;
    int current_item;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photosshow);

        Resizer.sendFirebaseEvent(this, "PhotosShowActivity");

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = this;


        back = (ImageView) findViewById(R.id.back);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        mydata.clear();

        try {
            Geo_AssetsDataBaseHelper databaseHelper = new Geo_AssetsDataBaseHelper(this);
            // The numeric measureid is turned into the query argument by concatenating it with an
            // empty string.
            Cursor cursor = databaseHelper.getAllPhotos(Utils.selectedData.measureid + "");
            // An empty cursor skips the loop, leaving the list empty so the pager shows no pages.
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {

                    do {
                        // Columns are read by index, 2 as the id and 3 as the path, so this
                        // depends on the column order of the getAllPhotos query.
                        String id = cursor.getString(2);
                        String path = cursor.getString(3);

                        mydata.add(new PhotoData(id, path));

                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
        } catch (Exception ex) {
            // Any failure, including a missing selection, is only logged; the pager is still built
            // from whatever rows were collected.
            Log.e("999999", ex.toString());
        }

        // Defaults to 0 when the extra is absent; e.g. mypos 2 opens on the third photo.
        int mypos = getIntent().getIntExtra("mypos", 0);


        myCustomPagerAdapter = new ShowPagerAdapter(this, mydata);
        viewPager.setAdapter(myCustomPagerAdapter);
        viewPager.setCurrentItem(mypos);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to the normal back handling rather than calling finish directly.
                onBackPressed();
            }
        });
    }


}
