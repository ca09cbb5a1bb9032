/*
 * Hosts the saved-measure lists in a four-page ViewPager driven by four image buttons acting as
 * tabs, and returns a chosen measure id to its caller. Each button jumps to its page, and the
 * page-change listener swaps every button image so that only the selected page's button shows its
 * highlighted variant. When a list row is tapped, onItemClick passes the id to ViewSavedMeasure,
 * which sets RESULT_OK with a "measureid" extra and finishes. A Google banner ad is loaded only
 * when MyNewStaryPage.isfromplay is set.
 */
package kbk.maparea.measure.geo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.adapter.Geo_MeasureListAdapterNew;
import kbk.maparea.measure.geo.utils.Utils;

//places four fragments (OneFragment, TwoFragment, ThreeFragment, FourFragment) on this class in tab style

public class Geo_Tab_Activity extends AppCompatActivity implements Geo_MeasureListAdapterNew.OnItemClickListener {

    private ViewPager viewPager;
    private Toolbar toolbar;
    Context cn = this;
    ImageView btnall, btnarea, btndistance, btnpoi;
    /**
     * Written with its full name to keep it apart from other AdView types; it is found in the
     * layout by loadBanner.
     */
    com.google.android.gms.ads.AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_layout);

        // Must run after setContentView, since loadBanner looks up the ad view in the layout.
        loadBanner();

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar exists here for
        // the up arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btnall = findViewById(R.id.btnall);
        btnarea = findViewById(R.id.btnarea);
        btndistance = findViewById(R.id.btndis);
        btnpoi = findViewById(R.id.btnpoi);
        viewPager = findViewById(R.id.viewpager);
        // The adapter has to be attached before the setCurrentItem calls below can move the pager.
        setupViewPager(viewPager);

        // getParam is called again for each button rather than sharing one params object between
        // the four, all with the values 270 by 132.
        RelativeLayout.LayoutParams layoutParams = Utils.getParam(this, 270, 132);
        btnall.setLayoutParams(layoutParams);
        layoutParams = Utils.getParam(this, 270, 132);
        btnarea.setLayoutParams(layoutParams);
        btnarea.setImageResource(R.drawable.tab_area);
        layoutParams = Utils.getParam(this, 270, 132);
        btndistance.setLayoutParams(layoutParams);
        btndistance.setImageResource(R.drawable.tab_distance);
        layoutParams = Utils.getParam(this, 270, 132);
        btnpoi.setLayoutParams(layoutParams);
        btnpoi.setImageResource(R.drawable.tab_poi);

        // The page listener is added only further down, so these two moves fire no onPageSelected.
        // The pager simply ends on page 0, and btnall keeps the image the layout gives it.
        viewPager.setCurrentItem(1);
        viewPager.setCurrentItem(0);

        // Button i selects page i, and these indices follow the order of addFragment in
        // setupViewPager.
        btnall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        btnarea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
        btndistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(2);
            }
        });
        btnpoi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(3);
            }
        });

        ImageButton btn_back = findViewById(R.id.ivbtn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Each case resets all four backgrounds to colorPrimary and gives only the selected button
        // its "_h" image. For example, i = 2 shows tab_distance_h while the other three get their
        // plain images. A position outside 0 to 3 changes nothing.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        btnall.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        btnarea.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        btndistance.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        btnpoi.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        btnall.setImageResource(R.drawable.tab_all_h);
                        btnarea.setImageResource(R.drawable.tab_area);
                        btndistance.setImageResource(R.drawable.tab_distance);
                        btnpoi.setImageResource(R.drawable.tab_poi);
                        break;

                    case 1:
                        btnall.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        btnarea.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        btndistance.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        btnpoi.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        btnall.setImageResource(R.drawable.tab_all);
                        btnarea.setImageResource(R.drawable.tab_area_h);
                        btndistance.setImageResource(R.drawable.tab_distance);
                        btnpoi.setImageResource(R.drawable.tab_poi);
                        break;

                    case 2:
                        btnall.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        btnarea.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        btndistance.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        btnpoi.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        btnall.setImageResource(R.drawable.tab_all);
                        btnarea.setImageResource(R.drawable.tab_area);
                        btndistance.setImageResource(R.drawable.tab_distance_h);
                        btnpoi.setImageResource(R.drawable.tab_poi);
                        break;

                    case 3:
                        btnall.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        btnarea.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        btndistance.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        btnpoi.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        btnall.setImageResource(R.drawable.tab_all);
                        btnarea.setImageResource(R.drawable.tab_area);
                        btndistance.setImageResource(R.drawable.tab_distance);
                        btnpoi.setImageResource(R.drawable.tab_poi_h);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Packs the id under "measureid", marks the result RESULT_OK and closes. The caller receives
     * the intent only if it started this activity for a result.
     */
    public void ViewSavedMeasure(int measureid) {
        Intent intent = new Intent();
        intent.putExtra("measureid", measureid);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The pages' lists hand a tapped row's measure id to their host.
     */
    @Override
    public void onItemClick(int measureId) {
        ViewSavedMeasure(measureId);
    }


    /**
     * Adds the four pages in display order with empty titles, so getPageTitle returns "" for each
     * and page index equals insertion order.
     */
    private void setupViewPager(ViewPager viewPager) {

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new OneFragment(), "");
        adapter.addFragment(new TwoFragment(), "");
        adapter.addFragment(new ThreeFragment(), "");
        adapter.addFragment(new FourFragment(), "");
        viewPager.setAdapter(adapter);
    }

    /**
     * The ad request comes from ConsentSDK.getAdRequest and is made only when
     * MyNewStaryPage.isfromplay is true; otherwise the view never loads an ad.
     */
    private void loadBanner() {
        adView = findViewById(R.id.adView);
        if (MyNewStaryPage.isfromplay) {
            com.google.android.gms.ads.AdRequest adRequest = ConsentSDK.getAdRequest(Geo_Tab_Activity.this);
            adView.loadAd(adRequest);
        }
    }

    /**
     * Keeps pages and titles in two parallel lists; addFragment appends to both, so they always
     * have the same length. FragmentPagerAdapter calls getItem when it first needs a page.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in setupViewPager. A position outside the list throws
            // IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
