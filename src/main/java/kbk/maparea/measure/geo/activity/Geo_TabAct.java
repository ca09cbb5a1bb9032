/*
 * Tabbed screen of saved measurements. A ViewPager holds four fragments, one per image button, and
 * a banner ad sits above it. The group dialog sends the chosen group through setData to every
 * fragment's setAdapterData, so all four pages show the same group. onItemClick returns the given
 * position as "measureid" with RESULT_OK and closes through onBackPressed. The fragment fields are
 * reassigned in ViewPagerAdapter.instantiateItem, so they point at the fragments actually attached
 * to the pager.
 */
package kbk.maparea.measure.geo.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.adapter.Geo_MeasureListAdapterNew;
import kbk.maparea.measure.geo.adapter.Group_Adapter;
import kbk.maparea.measure.geo.ads.AdsBannerUtils;
import kbk.maparea.measure.geo.ads.AdsVariable;
import kbk.maparea.measure.geo.databinding.TabLayoutBinding;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.MyApplication;
import kbk.maparea.measure.geo.utils.Resizer;

public class Geo_TabAct extends BaseActivity implements Geo_MeasureListAdapterNew.OnItemClickListener {

    TabLayoutBinding binding;

    private Toolbar toolbar;
    private ViewPager viewPager;
    ImageView btnall, btnarea, btndistance, btnpoi;
    /**
     * Created in setupViewPager and reassigned in instantiateItem. After a restore they refer to
     * the fragments the FragmentManager reattached, not the fresh ones made in setupViewPager.
     */
    OneFragment oneFragment;
    TwoFragment twoFragment;
    ThreeFragment threeFragment;
    FourFragment fourFragment;
    TextView selected_option;
    LinearLayout laygroup;
    /**
     * Group names shown in the dialog, read from column 1 of getAllGroup. The list is cleared and
     * refilled each time the dialog opens, and a list click reads back from it by position.
     */
    ArrayList<String> array_list = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the whole banner block when the banner id is "11". Any exception thrown here is
        // swallowed.
        try {
            if (AdsVariable.banner_saved_list_screen.equalsIgnoreCase("11")) {
                binding.mainbanner.getRoot().setVisibility(View.GONE);
                binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                binding.mainbanner.adViewContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = TabLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Resizer.sendFirebaseEvent(Geo_TabAct.this, "SavedMeasureListActivity");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The shimmer placeholder only animates when a banner is expected, that is, when the id is
        // not "11".
        if (AdsVariable.banner_saved_list_screen.equals("11")) {
            binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
        } else {
            binding.mainbanner.shimmerEffect.startShimmer();
        }

        // If the banner loads while a network is available, nextActivity shows the ad container
        // and hides the shimmer; with no network it hides the banner block. loadToFail hides the
        // block, the shimmer and the container alike.
        new AdsBannerUtils(getApplicationContext()).callAdMobBanner(binding.mainbanner.adViewContainer, AdsVariable.banner_saved_list_screen, Geo_TabAct.this, new AdsBannerUtils.AdsInterface() {
            @Override
            public void nextActivity() {
                if (isNetworkAvailable()) {
                    binding.mainbanner.adViewContainer.setVisibility(View.VISIBLE);
                    binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                    binding.mainbanner.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.mainbanner.getRoot().setVisibility(View.GONE);
                    binding.mainbanner.shimmerEffect.setVisibility(View.GONE);

                }
            }

            @Override
            public void loadToFail() {
                binding.mainbanner.getRoot().setVisibility(View.GONE);
                binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                binding.mainbanner.adViewContainer.setVisibility(View.GONE);
            }
        });


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was just installed as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        btnall = findViewById(R.id.btnall);
        btnarea = findViewById(R.id.btnarea);
        btndistance = findViewById(R.id.btndis);
        btnpoi = findViewById(R.id.btnpoi);
        selected_option = findViewById(R.id.selected_option);
        laygroup = findViewById(R.id.laygroup);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        // Sets the plain images for three tabs; btnall is not changed here.
        btnarea.setImageResource(R.drawable.tab_area);
        btndistance.setImageResource(R.drawable.tab_distance);
        btnpoi.setImageResource(R.drawable.tab_poi);


        // These calls run before the page-change listener below is registered, so they do not
        // change the tab images. The pager ends on page 0.
        viewPager.setCurrentItem(1);
        viewPager.setCurrentItem(0);


        Resizer.getheightandwidth(Geo_TabAct.this);
        // All four tab buttons get the same 270 by 160 size, so they line up evenly.
        Resizer.setSize(btnall, 270, 160, true);
        Resizer.setSize(btnarea, 270, 160, true);
        Resizer.setSize(btndistance, 270, 160, true);
        Resizer.setSize(btnpoi, 270, 160, true);

        Resizer.setSize(laygroup, 348, 96, true);


        // Button-to-page mapping is 0 all, 1 area, 2 distance, 3 poi. It must match the order of
        // the addFragment calls in setupViewPager.
        btnall.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });

        btnarea.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });


        btndistance.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                viewPager.setCurrentItem(2);
            }
        });


        btnpoi.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                viewPager.setCurrentItem(3);
            }
        });

        laygroup.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                DialogGroup();
            }
        });

        ImageView ivbtn_back = (ImageView) findViewById(R.id.ivbtn_back);
        Resizer.setSize(ivbtn_back, 80, 80, true);
        ivbtn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every tab is first reset to colorPrimary and its plain image, then only the
                // selected one gets its highlighted image. For example, position 2 leaves
                // btndistance showing tab_distance_h and the other three plain.
                btnall.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                btnarea.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                btndistance.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                btnpoi.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                btnall.setImageResource(R.drawable.tab_all);
                btnarea.setImageResource(R.drawable.tab_area);
                btndistance.setImageResource(R.drawable.tab_distance);
                btnpoi.setImageResource(R.drawable.tab_poi);

                switch (position) {
                    case 0:
                        btnall.setImageResource(R.drawable.tab_all_h);
                        break;
                    case 1:
                        btnarea.setImageResource(R.drawable.tab_area_h);
                        break;
                    case 2:
                        btndistance.setImageResource(R.drawable.tab_distance_h);
                        break;
                    case 3:
                        btnpoi.setImageResource(R.drawable.tab_poi_h);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Returns false when there is no active network. Returns true only if the active network
     * reports itself connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Builds a new group dialog on each call. Tapping the outer "main" layout dismisses it, and
     * its width is 836 units converted by MyApplication.w.
     */
    void DialogGroup() {
        // custom dialog
        final Dialog dialog = new Dialog(this,
                R.style.Theme_TransparentDialog);
        dialog.setContentView(R.layout.group_popup);

        RelativeLayout main = (RelativeLayout) dialog.findViewById(R.id.main);
        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        LinearLayout mainLay = (LinearLayout) dialog.findViewById(R.id.mainLay);
        ListView list = (ListView) dialog.findViewById(R.id.list);
        ImageView all_create = (ImageView) dialog.findViewById(R.id.all_create);
        ImageView no_group = (ImageView) dialog.findViewById(R.id.no_group);

        mainLay.setLayoutParams(new RelativeLayout.LayoutParams(MyApplication.w(836), RelativeLayout.LayoutParams.WRAP_CONTENT));


        MyApplication.setSize(all_create, 340, 110, false);
        MyApplication.setSize(no_group, 340, 110, false);


        all_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "All Group" and "No Group" are passed as literal group values. The fragments
                // receive exactly these strings through setData.
                setData("All Group", dialog);
            }
        });

        no_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setData("No Group", dialog);
            }
        });

        // Clearing first stops names from an earlier opening from repeating. A database error is
        // only logged, and the dialog still shows whatever names were read before it.
        array_list.clear();
        try {

            Geo_AssetsDataBaseHelper db = new Geo_AssetsDataBaseHelper(this);
            Cursor c = db.getAllGroup();
            // Column index 1 of each group row is taken as the displayed name.
            if (c.getCount() > 0) {
                if (c.moveToFirst()) {
                    do {
                        array_list.add(c.getString(1));
                    } while (c.moveToNext());
                }
            }
            c.close();
            db.close();

        } catch (Exception e) {
            Log.e("999999", e.toString());
        }

        Group_Adapter adapter = new Group_Adapter(this, array_list);
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The position indexes array_list, which the adapter was built from, so the
                // clicked row and the value stay in sync.
                String value = array_list.get(position).toString();
                setData(value, dialog);
            }
        });
        dialog.show();
    }

    /**
     * Updates the label and then filters all four pages with an empty search and the chosen group.
     * It needs all four fragment fields non-null, which setupViewPager ensures.
     */
    void setData(String value, Dialog dialog) {
        selected_option.setText(value);
        oneFragment.setAdapterData("", value);
        twoFragment.setAdapterData("", value);
        threeFragment.setAdapterData("", value);
        fourFragment.setAdapterData("", value);
        dialog.dismiss();
    }

    /**
     * The result is set before onBackPressed, so it is in place when the activity finishes.
     */
    public void ViewSavedMeasure(int pos) {
        Intent i = new Intent();
        i.putExtra("measureid", pos);
        setResult(RESULT_OK, i);
        onBackPressed();
    }

    private void setupViewPager(ViewPager viewPager) {
        // Fragments are added in page order 0 to 3 with empty titles.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        oneFragment = new OneFragment();
        twoFragment = new TwoFragment();
        threeFragment = new ThreeFragment();
        fourFragment = new FourFragment();

        adapter.addFragment(oneFragment, "");
        adapter.addFragment(twoFragment, "");
        adapter.addFragment(threeFragment, "");
        adapter.addFragment(fourFragment, "");

        viewPager.setAdapter(adapter);
        // With four pages, a limit of 4 keeps every fragment attached, so setData can refresh
        // pages that are not on screen.
        viewPager.setOffscreenPageLimit(4);
    }

    @Override
    public void onItemClick(int pos) {
        ViewSavedMeasure(pos);
    }


    /**
     * Keeps fragments and titles in two parallel lists indexed by page position.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // For a position whose fragment already exists in the FragmentManager, the superclass
            // returns that fragment instead of calling getItem. The switch then stores the
            // returned fragment in the matching field.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            switch (position) {
                case 0:
                    oneFragment = (OneFragment) fragment;
                    break;
                case 1:
                    twoFragment = (TwoFragment) fragment;
                    break;
                case 2:
                    threeFragment = (ThreeFragment) fragment;
                    break;
                case 3:
                    fourFragment = (FourFragment) fragment;
                    break;
            }
            return fragment;
        }

        /**
         * Add order defines the page index. Both lists grow together, so getItem and getPageTitle
         * use the same position.
         */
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
