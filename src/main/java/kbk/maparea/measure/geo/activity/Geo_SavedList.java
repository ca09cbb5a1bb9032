/*
 * Lists saved measurements from Geo_AssetsDataBaseHelper in a RecyclerView, filtered by a spinner.
 * Each spinner selection, and one load posted 100 ms after onCreate, rebuilds the adapter through
 * setAdapterData with an empty search string and the current filter. The screen reports back
 * through setResult. Back gives RESULT_CANCELED. ViewSavedMeasure gives RESULT_OK with the chosen
 * id in the "measureid" extra.
 */
package kbk.maparea.measure.geo.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.adapter.Geo_MeasureListAdapterNew;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.Resizer;

public class Geo_SavedList extends BaseActivity {
    RecyclerView recyclerView;
    Geo_MeasureListAdapterNew adapter;
    Geo_AssetsDataBaseHelper dataBaseHelper;
    /**
     * Filter value passed to getMeasureData. It stays 0 until the spinner reports a selection;
     * spinner position p is stored as p + 1.
     */
    int filter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_measure_list);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Resizer.getheightandwidth(this);


        Resizer.sendFirebaseEvent(Geo_SavedList.this, "Geo_SavedListActivity");


        ImageView ivbtn_back = (ImageView) findViewById(R.id.ivbtn_back);
        Resizer.setSize(ivbtn_back, 80, 80, true);
        ivbtn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        ArrayAdapter<CharSequence> areaadapter = ArrayAdapter.createFromResource(this,
                R.array.measure_entry, android.R.layout.simple_list_item_1);

        AppCompatSpinner spinner = (AppCompatSpinner) findViewById(R.id.spinner_filter);
        spinner.setAdapter(areaadapter);
        spinner.getBackground().setColorFilter(getResources().getColor(android.R.color.black),
                PorterDuff.Mode.SRC_ATOP);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int pos, long id) {
                // Shifts the spinner position by one, so the first entry (position 0) queries with
                // filter 1 and the third (position 2) with filter 3.
                filter = pos + 1;

                setAdapterData("");

            }


            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        setupRecyclerFeed();
        // The handler is created on the main thread, so the delayed load runs there. It uses
        // whatever filter is current when it fires, after setupRecyclerFeed has already set
        // recyclerView.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setAdapterData("");
            }
        }, 100);
    }

    private void setupRecyclerFeed() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // Asking for 300 extra pixels of layout space makes rows just outside the visible area get
        // laid out ahead of scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return 300;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
    }

    private void setAdapterData(String srch) {
        Cursor c;
        Log.i("TAG1234", "onCreate:2 ");

        // The helper is created once and reused by later calls. If its constructor throws, the
        // field stays null, this call shows nothing, and the next call tries again.
        if (dataBaseHelper == null) {
            try {
                dataBaseHelper = new Geo_AssetsDataBaseHelper(this);
            } catch (Exception e) {
                dataBaseHelper = null;
            }
        }

        if (dataBaseHelper != null) {
            // The cursor is handed to the adapter and is not closed in this method.
            c = dataBaseHelper.getMeasureData(filter, srch);

            // Both branches build the adapter the same way. A zero-row result still replaces any
            // earlier list, leaving an empty one. The item click handlers here do nothing.
            if (c.getCount() > 0) {

                adapter = new Geo_MeasureListAdapterNew(c, new Geo_MeasureListAdapterNew.OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                    }
                });

                recyclerView.setAdapter(adapter);

            } else {

                adapter = new Geo_MeasureListAdapterNew(c, new Geo_MeasureListAdapterNew.OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                    }
                });
                recyclerView.setAdapter(adapter);
            }
        }

    }


    @Override
    public void onBackPressed() {
        // Marks the result as cancelled before finishing, so the caller gets no measurement id.
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Ends the screen with RESULT_OK, putting the measurement id in the "measureid" extra for the
     * activity that started it.
     */
    public void ViewSavedMeasure(int measureid) {
        Intent i = new Intent();
        i.putExtra("measureid", measureid);
        setResult(RESULT_OK, i);
        finish();

    }
}
