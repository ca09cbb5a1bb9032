/*
 * Hosts a two-page ViewPager: page 0 (LocationSavePage) saves a location and page 1
 * (LocationSavedList) browses saved ones, under a top bar with back, save and two tab buttons.
 * Setup runs in a fixed order: views are looked up, then sized, then wired, so the sizing and
 * listener code relies on fields that init has filled. Each page change keeps three things in
 * step: the tab images and text colours, the save button's visibility, and which page the save
 * button delegates to. Switching to the list also asks it to reload its locations.
 */
package kbk.maparea.measure.geo.ModuleLocationSave;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import kbk.maparea.measure.geo.MyUtils;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.Resizer;

public class LocationSaveAct extends BaseActivity {
    /**
     * Set to the most recently created instance in onCreate, and never cleared in this class.
     */
    public static Activity activity;
    TextView tvlist, tvsavemap, setitle;
    ImageView btnsavemap, btnlist, btnsave, btnback;
    LinearLayout laytop;
    /**
     * Assigned when the instance is constructed. It is used as a Context only from onCreate
     * onward.
     */
    Context cn = this;

    ViewPager viewPager;
    LocationSavePage locationsave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.location_save);

        Resizer.sendFirebaseEvent(LocationSaveAct.this, "LocationActivity");
        activity = this;
        init();
        resize();
        click();

        // Fragments are added in page order, so index 0 is the save page and index 1 is the list.
        // The page listener and the tab buttons rely on these indices.
        final mYPgAdapter mp = new mYPgAdapter(getSupportFragmentManager());
        mp.addFrag(new LocationSavePage());
        mp.addFrag(new LocationSavedList());

        // ViewPager does not call onPageSelected for the first page it shows, so the save button
        // needs its target set here.
        locationsave = (LocationSavePage) mp.getItem(0);

        viewPager.setAdapter(mp);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // The list page has nothing to save, so the save button is hidden (INVISIBLE keeps
                // its space in the bar) and the list is refreshed to include locations saved in
                // the meantime.
                if (i == 1) {
                    ((LocationSavedList) mp.getItem(i)).reloadLocations();
                    btnsave.setVisibility(View.INVISIBLE);

                } else {
                    btnsave.setVisibility(View.VISIBLE);
                    locationsave = (LocationSavePage) mp.getItem(i);
                }
                setposImage(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    void click() {
        btnsavemap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches only when another page is showing, which avoids a needless page change
                // and listener call.
                if (viewPager.getCurrentItem() != 0) {
                    viewPager.setCurrentItem(0);
                }
            }
        });
        btnlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager.getCurrentItem() != 1) {
                    viewPager.setCurrentItem(1);
                }
            }
        });

        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locationsave.saveloc();
            }
        });
        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dims the back button for 100 ms as press feedback. The restore is posted to the
                // main looper, while the back action itself runs at once without waiting.
                btnback.setAlpha(0.5f);
                new Handler(Looper.getMainLooper())
                        .postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btnback.setAlpha(1f);
                            }
                        }, 100L);
                onBackPressed();
            }
        });
    }

    void init() {
        viewPager = findViewById(R.id.viewpager);
        btnlist = findViewById(R.id.btnlist);
        btnsavemap = findViewById(R.id.btnsavemap);
        tvlist = findViewById(R.id.tvlist);
        tvsavemap = findViewById(R.id.tvmap);
        btnback = findViewById(R.id.btnback);
        btnsave = findViewById(R.id.btnnext);
        setitle = findViewById(R.id.settitle);
        setitle.setText(R.string.location);
        btnsave.setImageResource(R.drawable.ic_save_normal);
        laytop = findViewById(R.id.laytop);
    }

    void resize() {
        int w1 = getResources().getDisplayMetrics().widthPixels;
        LinearLayout.LayoutParams paramsL = MyUtils.getParamsL(cn, 60, 60);
        btnback.setLayoutParams(paramsL);

        paramsL = MyUtils.getParamsL(cn, 60, 60);
        btnsave.setLayoutParams(paramsL);

        RelativeLayout.LayoutParams paramsR = MyUtils.getParamsR(cn, 466, 104);
        btnsavemap.setLayoutParams(paramsR);
        btnlist.setLayoutParams(paramsR);

        // The top bar width scales the screen width by 1024/1080 using integer division. For
        // example, 1080 px gives 1024 and 720 px gives 682.
        paramsL = new LinearLayout.LayoutParams((w1 * 1024) / 1080, LinearLayout.LayoutParams.WRAP_CONTENT);
        laytop.setLayoutParams(paramsL);
    }


    /**
     * On page 0 the map button uses its _h image, the list text is white and the map text is dark
     * grey. Any other page swaps both images and both colours.
     */
    void setposImage(int pos) {
        if (pos == 0) {
            btnsavemap.setImageResource(R.drawable.stmap_h);
            btnlist.setImageResource(R.drawable.list);
            tvlist.setTextColor(Color.WHITE);
            tvsavemap.setTextColor(Color.parseColor("#494949"));
        } else {
            btnsavemap.setImageResource(R.drawable.stmap);
            btnlist.setImageResource(R.drawable.list_h);
            tvsavemap.setTextColor(Color.WHITE);
            tvlist.setTextColor(Color.parseColor("#494949"));
        }
    }

    @Override
    public void onBackPressed() {
        // Clears MyUtils.isFromScreen to 0 before the default back handling runs. Both the
        // on-screen back button and the system back key come through here.
        MyUtils.isFromScreen=0;
        super.onBackPressed();
    }
}
