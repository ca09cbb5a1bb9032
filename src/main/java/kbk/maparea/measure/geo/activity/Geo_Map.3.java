package kbk.maparea.measure.geo.activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.ads.AdsLoadUtil;
import kbk.maparea.measure.geo.ads.AdsPreloadUtils;
import kbk.maparea.measure.geo.ads.AdsVariable;
import kbk.maparea.measure.geo.drawerview.Geo_BaseActivity;
import kbk.maparea.measure.geo.drawerview.Geo_DrawerLayoutInstaller;
import kbk.maparea.measure.geo.drawerview.Geo_GlobalMenuView;
import kbk.maparea.measure.geo.floatbutton.RefreshListener;
import kbk.maparea.measure.geo.map.Geo_DragMarker;
import kbk.maparea.measure.geo.map.Geo_MapArea;
import kbk.maparea.measure.geo.map.Geo_MapDistance;
import kbk.maparea.measure.geo.model.DataModel;
import kbk.maparea.measure.geo.utils.Utils;

/**
 * Map screen for area, distance and point-of-interest measuring, with a drawer menu and a toolbar
 * menu that changes between view, edit and save modes.
 */
public class Geo_Map extends Geo_BaseActivity implements
        OnMapReadyCallback,Geo_GlobalMenuView.OnHeaderClickListener, RefreshListener, LocationListener,SharedPreferences.OnSharedPreferenceChangeListener,
        ViewTreeObserver.OnGlobalLayoutListener {

    AdsLoadUtil adsLoadUtil;
    AdsPreloadUtils adsPreloadUtils;
    InterstitialAd interstitialAdmob;
    Toolbar mToolbar;
    Toolbar toolbar;
    Geo_GlobalMenuView menuView;
    ImageView btnaction_search;
    ImageView btnoverflow;
    ImageView btndrawer;
    ImageView ivbtnLocation;
    LinearLayout lay1, lay2, lay3;
    RelativeLayout laytop;
    RelativeLayout.LayoutParams layoutParams;
    LatLng mylatlng, poilatlng;
    Geo_MapArea mArea;
    Geo_MapDistance mDistance;
    int currenttask;
    int selectMeasureid;
    boolean measureindexarea, measureindexdistance, measureindexpoi;
    Context cn;
    View.OnClickListener onclickDeleteMarker;
    boolean isedit;

    boolean istapLocation;
    private boolean isWalking;
    private RelativeLayout relpbar;
    View.OnClickListener onclickArea, onclickDistance, onClickPoi;
    ImageView action_normalmap, action_satelitemap, action_terrianmap, action_hybridmap, action_area, action_distance, action_poi;
    private SharedPreferences sharedPreferences;
    int i;

    protected void setupToolbar() {
        Log.d("TAG", "attachBaseContext: 6");
        if (mToolbar != null) {
            mToolbar.setNavigationIcon(R.drawable.ic_drawer_unpress);
        }
    }

    public void setDrawerLocked(boolean shouldLock) {
        Log.d("TAG", "attachBaseContext: 7");
        // Locking keeps the drawer closed and removes the navigation icon. Unlocking restores the
        // menu icon.
        if (shouldLock) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            mToolbar.setNavigationIcon(null);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            mToolbar.setNavigationIcon(R.drawable.ic_menu_white);
        }
    }

    boolean isSlide;
    private void setupDrawer() {
        menuView = new Geo_GlobalMenuView(this);
        menuView.setOnHeaderClickListener(this);
        // The drawer toggler is bound to whatever getToolbar() returns at this moment.
        drawerLayout = Geo_DrawerLayoutInstaller.from(this)
                .drawerRoot(R.layout.drawer_root)
                .drawerLeftView(menuView)
                .withNavigationIconToggler(getToolbar())
                .build();


        // isSlide is true only while the drawer is moving, and false once it is fully open or
        // closed.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Respond when the drawer's position changes
                Log.d("Drawer ---> ", "Drawer is sliding");
                isSlide = true;
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Respond when the drawer is opened
                Log.d("Drawer ---> ", "Drawer is open");
                isSlide = false;
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Respond when the drawer is closed
                Log.d("Drawer ---> ", "Drawer is closed");
                isSlide = false;

            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // Respond when the drawer motion state changes
                Log.d("Drawer ---> ", "Drawer state has changed  ----> " + newState);
            }
        });


    }


    public Toolbar getToolbar() {
        return mToolbar;
    }

    protected void setDrawerData() {
        menuView.setHeaderData();
    }

    private void FindbyID() {
        toolbar = findViewById(R.id.toolbar);
        laytop = findViewById(R.id.laytop);
        btndrawer = findViewById(R.id.btndrawer);
        layoutParams = Utils.getParam(this, 60, 60);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.setMargins(15, 0, 0, 0);
        btndrawer.setLayoutParams(layoutParams);

        btndrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });

        btnaction_search = findViewById(R.id.imgaction_map_search);
        btnoverflow = findViewById(R.id.imgoverflow);
        // cn is read here and below, so it must be assigned before FindbyID runs.
        LinearLayout.LayoutParams lparam = Utils.getParaml(cn, 60, 60);
        btnoverflow.setLayoutParams(lparam);
        btnaction_search.setOnClickListener(new ClickMy());
        btnoverflow.setOnClickListener(new ClickMy());

        // This sets toolbar, not mToolbar. setupToolbar, setDrawerLocked and getToolbar only use
        // mToolbar.
        toolbar.setNavigationIcon(R.drawable.ic_menu_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });


        toolbar.inflateMenu(R.menu.map_menu);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Any menu click hides the area, distance and point-of-interest items whenever a
                // measure task is active (non-zero).
                if(toolbar.getMenu()!=null && currenttask != 0) {
                    toolbar.getMenu().findItem(R.id.action_area).setVisible(false);
                    toolbar.getMenu().findItem(R.id.action_distance).setVisible(false);
                    toolbar.getMenu().findItem(R.id.action_poi).setVisible(false);

                }

                Log.d("CheckingCurrenttask", "onMenuItemClick: currenttask>" + currenttask);

                int menuid = item.getItemId();

                // Map types are numbered 1 normal, 2 satellite, 3 terrain, 4 hybrid. This chain is
                // separate from the one below, which handles the other item ids.
                if (menuid == R.id.action_normalmap) {
                    setMapType(1);
                } else if (menuid == R.id.action_satelitemap) {
                    setMapType(2);
                } else if (menuid == R.id.action_terrianmap) {
                    setMapType(3);
                } else if (menuid == R.id.action_hybridmap) {
                    setMapType(4);
                }

                if (menuid == R.id.action_map_search) {
                    // Request code 690. mylatlng goes along as it stands, which may be null before
                    // a location fix.
                    startActivityForResult(new Intent(Geo_Map.this, SearchActivity.class).putExtra("my_location_lat_lng", mylatlng), 690);

                } else if (menuid == R.id.action_area) {
                    // The flag and the arrow icon always change together, so the icon shows
                    // whether area measures are displayed. displayMap() redraws using the new
                    // flag.
                    if (measureindexarea) {
                        measureindexarea = false;
                        toolbar.getMenu().findItem(R.id.action_area).setIcon(null);
                    } else {
                        measureindexarea = true;
                        toolbar.getMenu().findItem(R.id.action_area).setIcon(getResources().getDrawable(R.drawable.ic_arrow));
                    }
                    Log.i("TAG12_Geo_Map", "onMenuItemClick: area");
                    displayMap();
                } else if (menuid == R.id.action_group) {
                    // Both the shown-ad and failed-ad paths open GroupActivity with request code
                    // 199. Both then drop the used interstitial and preload another, so an ad
                    // object is shown at most once.
                    adsLoadUtil.callAdMobAdsUpdate(interstitialAdmob, AdsVariable.full_map_screen, Geo_Map.this, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            Intent intent = new Intent(getApplicationContext(), GroupActivity.class);
                            startActivityForResult(intent, 199);

                            interstitialAdmob = null;
                            adsPreloadUtils.callPreloadInterstitialUpdate(AdsVariable.full_map_screen, new AdsPreloadUtils.PreloadAds() {
                                @Override
                                public void nextActivity(InterstitialAd interstitialAdmobPreload) {
                                    interstitialAdmob = interstitialAdmobPreload;
                                }
                            });
                        }

                        @Override
                        public void loadToFail() {
                            Intent intent = new Intent(getApplicationContext(), GroupActivity.class);
                            startActivityForResult(intent, 199);
                            interstitialAdmob = null;
                            adsPreloadUtils.callPreloadInterstitialUpdate(AdsVariable.full_map_screen, new AdsPreloadUtils.PreloadAds() {
                                @Override
                                public void nextActivity(InterstitialAd interstitialAdmobPreload) {
                                    interstitialAdmob = interstitialAdmobPreload;
                                }
                            });
                        }
                    });


                } else if (menuid == R.id.action_distance) {
                    if (measureindexdistance) {
                        measureindexdistance = false;
                        toolbar.getMenu().findItem(R.id.action_distance).setIcon(null);
                    } else {
                        measureindexdistance = true;
                        toolbar.getMenu().findItem(R.id.action_distance).setIcon(getResources().getDrawable(R.drawable.ic_arrow));
                    }
                    displayMap();
                } else if (menuid == R.id.action_poi) {
                    if (measureindexpoi) {
                        measureindexpoi = false;
                        toolbar.getMenu().findItem(R.id.action_poi).setIcon(null);
                    } else {
                        measureindexpoi = true;
                        toolbar.getMenu().findItem(R.id.action_poi).setIcon(getResources().getDrawable(R.drawable.ic_arrow));
                    }
                    displayMap();
                } else if (menuid == R.id.action_save) {

                    istapLocation = true;

                    Log.d("TAG12_Geo_Map", "onClick: 456 ");
                    Intent in = new Intent(Geo_Map.this, Geo_SaveMeasure.class);
                    // The measure id goes as the string "-1", not an int. polycolor is false only
                    // for point-of-interest saves (task 3).
                    in.putExtra("measureid", "-1");
                    in.putExtra("polycolor", !(currenttask == 3));
                    in.putExtra("measuretype", currenttask);
                    in.putExtra("mygroup", "");


                    // Task 1 saves from mArea, task 2 from mDistance and task 3 from poilatlng.
                    if (currenttask == 1) {


                        // Walking mode skips the point check, so the save screen opens even when
                        // mArea is null and nothing is written to preferences.
                        if ((mArea != null && mArea.getPointCount()) || isWalking) {

                            if (mArea != null) {

                                List<Geo_DragMarker> mRegionLatLngs = mArea.getDragMaker();
                                if (mRegionLatLngs != null) {
                                    List<DataModel> listModel = new ArrayList<>();
                                    List<LatLng> listLatLngs = new ArrayList<>();
                                    // Null markers and markers without a point are skipped. The
                                    // saved list can therefore be shorter than getDragMaker(), and
                                    // with no usable markers it is an empty JSON array.
                                    for (Geo_DragMarker m : mRegionLatLngs) {
                                        if (m == null)
                                            continue;
                                        if (m.point != null) {
                                            listModel.add(new DataModel(m.point, m.ismidpoint, m.distance));
                                            listLatLngs.add(m.point);
                                        }
                                    }

                                    // Area saves write two keys: LatLngList holds each point with
                                    // its midpoint flag and distance, and KEY_LatLngList holds the
                                    // bare points. Distance saves write only LatLngList, so
                                    // KEY_LatLngList keeps whatever an earlier area save left
                                    // there.
                                    String array = new Gson().toJson(listModel);
                                    String latlngs = new Gson().toJson(listLatLngs);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putString("LatLngList", array);
                                    editor.putString("KEY_LatLngList", latlngs);
                                    // apply() updates the in-memory preferences at once and writes
                                    // to disk later, so the activity started just below already
                                    // sees these values. Keep the writes ahead of
                                    // startActivityForResult.
                                    editor.apply();

                                }
                            }
                            startActivityForResult(in, 99);

                        } else {
                            Toast.makeText(getApplicationContext(), R.string.min_point_req, Toast.LENGTH_SHORT).show();
                        }
                    }

                    else if (currenttask == 2) {


                        if ((mDistance != null && mDistance.getPointCount()) || isWalking) {

                            if(mDistance !=null)
                            {

                                List<Geo_DragMarker> mRegionLatLngs = mDistance.getDragMaker();
                                if(mRegionLatLngs !=null)
                                {
                                    List<DataModel> listModel = new ArrayList<>();
                                    for(Geo_DragMarker m : mRegionLatLngs)
                                    {
                                        if(m ==null)
                                            continue;
                                        if(m.point!=null)
                                            listModel.add(new DataModel(m.point,m.ismidpoint,m.distance));

                                    }

                                    String s = new Gson().toJson(listModel);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putString("LatLngList", s);
                                    editor.apply();

                                }
                            }



                            startActivityForResult(in, 99);
                        } else {
                            Toast.makeText(getApplicationContext(), "Minimum two points require for save distance...", Toast.LENGTH_SHORT).show();
                        }
                    } else if (currenttask == 3) {
                        // A point of interest with no chosen position does nothing here, with no
                        // toast.
                        if (poilatlng != null) {
                            startActivityForResult(in, 99);
                        }
                    }

                    // This is cleared after every save attempt, including ones that opened nothing
                    // or showed the minimum-point toast.
                    isWalking = false;

                } else if (menuid == R.id.action_close) {
                    confirmExitMeasureDialog();
                } else if (menuid == R.id.action_delete) {
                    confirmDeleteMeasureDialog();
                } else if (menuid == R.id.action_edit) {
                    // Clearing and re-inflating drops the old icons, so the arrows are set again
                    // from the three flags right after.
                    toolbar.getMenu().clear();
                    toolbar.inflateMenu(R.menu.editsavemeasure_menu);
                    setSelectedMenuItem();
                    if (!measureindexarea) {
                        toolbar.getMenu().findItem(R.id.action_area).setIcon(null);
                    } else {
                        toolbar.getMenu().findItem(R.id.action_area).setIcon(getResources().getDrawable(R.drawable.ic_arrow));
                    }
                    if (!measureindexdistance) {
                        toolbar.getMenu().findItem(R.id.action_distance).setIcon(null);
                    } else {
                        toolbar.getMenu().findItem(R.id.action_distance).setIcon(getResources().getDrawable(R.drawable.ic_arrow));
                    }
                    if (!measureindexpoi) {
                        toolbar.getMenu().findItem(R.id.action_poi).setIcon(null);
                    } else {
                        toolbar.getMenu().findItem(R.id.action_poi).setIcon(getResources().getDrawable(R.drawable.ic_arrow));
                    }
                    editSelectionDialog();
                } else if (menuid == R.id.iddeletenew) {
                    // The delete listener is called with a null view, so it must not use its
                    // argument. The same applies at iddelete.
                    onclickDeleteMarker.onClick(null);
                } else if (menuid == R.id.action_edit_save) {
                    updateMeasurement();
                } else if (menuid == R.id.action_edit_close) {
                    // Selection state is cleared before displayMap(), so the redraw no longer
                    // treats a saved measure as being edited.
                    isedit = false;
                    selectMeasureid = -1;
                    Utils.selectedData = null;
                    displayMap();
                    resetLayoutForMap();
                    resetVartoManage();

                } else if (menuid == R.id.iddelete) {
                    onclickDeleteMarker.onClick(null);
                }


                return true;
            }
        });


        lay1 = findViewById(R.id.lay1);
        lay2 = findViewById(R.id.lay2);
        lay3 = findViewById(R.id.lay3);
        // The listener fields are read when FindbyID runs, so they must be assigned first. A null
        // field leaves that layout with no click handler. lay1 is distance and lay2 is area.
        lay1.setOnClickListener(onclickDistance);
        lay2.setOnClickListener(onclickArea);
        lay3.setOnClickListener(onClickPoi);
        relpbar = findViewById(R.id.relpbar);
        ivbtnLocation = findViewById(R.id.btn_location);
        LinearLayout.LayoutParams locationdamin = Utils.getParaml(cn, 150, 150);
        ivbtnLocation.setLayoutParams(locationdamin);
        ivbtnLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dims the button for 100 ms as tap feedback before the location is fetched.
                ivbtnLocation.setAlpha(0.5f);
                try {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ivbtnLocation.setAlpha(1f);
                        }
                    }, 100);
                } catch (Exception e) {
                }
                // Marks that the location request came from a user tap.
                istapLocation = true;
                getmylocation();
            }
        });


        ImageButton ivbtnDeleteMarker = findViewById(R.id.ivbtn_delete_marker);
        // onclickDeleteMarker is read at this point, so it must already be set.
        ivbtnDeleteMarker.setOnClickListener(onclickDeleteMarker);
    }


}
