/*
 * Lists saved measures from the database in a RecyclerView, narrowed by a spinner filter and a
 * search query. Every spinner change or search keystroke runs a new database query and installs a
 * fresh adapter over the returned cursor. The database helper is opened on first use and shared by
 * all later queries. ViewSavedMeasure returns the chosen id to the caller as RESULT_OK, and back
 * returns RESULT_CANCELED.
 */
package kbk.maparea.measure.geo.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.core.view.MenuItemCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdView;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.adapter.Geo_MeasureListAdapter;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;

public class Geo_SavedMeasureListActivity extends AppCompatActivity {
    /**
     * Opened lazily by setAdapterData and kept afterwards; if opening throws, it stays null and
     * the list is not filled.
     */
    Geo_AssetsDataBaseHelper dataBaseHelper;
    Geo_MeasureListAdapter adapter;
    RecyclerView recyclerView;
    AdView adView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_measure_list);
        loadBanner();

        final Toolbar toolbar =  findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.search_measure);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                // The search view is styled, and its listener set again, each time the search item
                // is clicked; the new listener replaces the old one.
                if (id == R.id.action_search) {

                    SearchView searchView = (SearchView) MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.action_search));
                    SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
                    searchAutoComplete.setHintTextColor(Color.WHITE); //set hint text color
                    searchAutoComplete.setTextColor(Color.WHITE);

                    View searchplate = searchView.findViewById(R.id.search_plate);
                    searchplate.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                    searchView.setQueryHint("Search Measure");
                    ImageView closeIcon = (ImageView) searchView.findViewById(R.id.search_close_btn);
                    closeIcon.setImageResource(R.drawable.ic_close);
                    ImageView searchIcon = (ImageView) searchView.findViewById(R.id.search_button);
                    searchIcon.setImageResource(R.drawable.ic_search);

                    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            return false;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            // Each change in the query text runs a new query with the current
                            // filter.
                            setAdapterData("" + newText);
                            return false;
                        }
                    });
                }
                // Returns true for every menu item, so all clicks are consumed.
                return true;
            }
        });


        ImageButton btn_back = findViewById(R.id.ivbtn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ArrayAdapter<CharSequence> spadpater = ArrayAdapter.createFromResource(this, R.array.measure_entry, android.R.layout.simple_list_item_1);
        AppCompatSpinner spinner = findViewById(R.id.spinner_filter);
        spinner.setAdapter(spadpater);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            spinner.getBackground().setColorFilter(getResources().getColor(android.R.color.black), PorterDuff.Mode.SRC_ATOP);
        }

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Stores the spinner position plus one, so the first entry gives filter 1.
                filter = position + 1;
                // A filter change queries with an empty search string.
                setAdapterData("");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        //INITITING THE RECYCLER VIEW
        setupRecyclerFeed();


        // The first load runs 100 ms after creation, using whatever filter is set by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setAdapterData("");
            }
        },100);
    }

    /**
     * Stays 0 until the spinner reports a selection.
     */
    int filter = 0;

    //SETTING UP THE LAYOUT MANAGER
    private void setupRecyclerFeed() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        /**
         * To present a scrolling layout in a RecyclerView, we need to provide it
         * with a LayoutManager.
         * LayoutManager is responsible for measuring and positioning item views within a RecyclerView
         * RecyclerView doesn't draw anything. Rather, it delegates all the drawing to ViewHolders which are created by Adapter.
         */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                // lay out extra space beyond the visible area
                return 300;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void setAdapterData(String fval) {
        if (dataBaseHelper == null)
            try {
                dataBaseHelper = new Geo_AssetsDataBaseHelper(Geo_SavedMeasureListActivity.this);
            } catch (Exception e) {
                dataBaseHelper = null;
            }

        if (dataBaseHelper != null) {
            // Each call builds a new cursor and hands it to a new adapter, replacing the previous
            // list.
            Cursor cursor = dataBaseHelper.getMeasureData(filter, fval);
            if (cursor.getCount() > 0) {

                adapter = new Geo_MeasureListAdapter(this, cursor);
                recyclerView.setAdapter(adapter);
            } else {
                // Both branches install an adapter, so an empty result also replaces the current
                // list with an empty one.
                if (cursor != null) {
                    adapter = new Geo_MeasureListAdapter(this, cursor);
                    recyclerView.setAdapter(adapter);
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Returns no extras, so the caller receives no measure id.
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Sends the chosen measure id back with RESULT_OK and closes the list.
     */
    public void ViewSavedMeasure(int id) {
        Intent intent = new Intent();
        intent.putExtra("measureid", id);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void loadBanner() {
        adView = findViewById(R.id.adView);
        if (MyNewStaryPage.isfromplay) {
            adView.loadAd(ConsentSDK.getAdRequest(this));
        }
    }
}
