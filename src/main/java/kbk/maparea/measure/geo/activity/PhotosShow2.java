/*
 * Loads the same photo rows as PhotosShow for the selected measurement and shows them in a
 * RecyclerView through ImageListAdapter. Toolbar and button sizes are applied with Resizer after
 * getheightandwidth has been called. The back button simply finishes the screen.
 */
package kbk.maparea.measure.geo.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.adapter.ImageListAdapter;
import kbk.maparea.measure.geo.databinding.ActivityPhotosShow2Binding;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.model.PhotoData;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.Utils;

public class PhotosShow2 extends BaseActivity {

    ArrayList<PhotoData> mydata = new ArrayList<>();
    ImageListAdapter myCreationAdapter;

    ActivityPhotosShow2Binding binding;
    RecyclerView recyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPhotosShow2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Resizer.sendFirebaseEvent(this, "Image Preview");

        // Fetched by id even though the binding is also available; both refer to the same inflated
        // layout.
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        mydata.clear();
        Resizer.getheightandwidth(this);
        Resizer.setSize(binding.toolbar,1080,150,true);
        Resizer.setSize(binding.ivbtnBack,80,80,true);
        Resizer.setSize(binding.ivbtnSave,90,90,true);

        // This button calls finish directly instead of going through back handling.
        ImageView backbtn = findViewById(R.id.ivbtn_back);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        try {
            Geo_AssetsDataBaseHelper databaseHelper = new Geo_AssetsDataBaseHelper(this);
            // If Utils.selectedData is not set this throws inside the try, so the catch below logs
            // the error and no list is shown.
            Cursor cursor = databaseHelper.getAllPhotos(Utils.selectedData.measureid + "");
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {

                    do {
                        // Column 2 is read as the id and column 3 as the path, relying on the
                        // query's column order.
                        String id = cursor.getString(2);
                        String path = cursor.getString(3);

                        mydata.add(new PhotoData(id, path));

                    } while (cursor.moveToNext());
                }
            }
            cursor.close();

            // The adapter is created inside the try, so a failed query leaves the RecyclerView
            // with no adapter at all rather than an empty one.
            myCreationAdapter = new ImageListAdapter(this, mydata);

            recyclerview.setAdapter(myCreationAdapter);
        } catch (Exception ex) {
            Log.e("999999", ex.toString());
        }
    }
}
