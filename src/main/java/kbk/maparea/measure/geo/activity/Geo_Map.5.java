package kbk.maparea.measure.geo.activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.github.pengrad.mapscaleview.MapScaleView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.text.DecimalFormat;
import java.util.ArrayList;

import kbk.maparea.measure.geo.BackupFol.KmlImport;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.ads.AdsLoadUtil;
import kbk.maparea.measure.geo.ads.AdsPreloadUtils;
import kbk.maparea.measure.geo.ads.AdsVariable;
import kbk.maparea.measure.geo.databinding.ActivityMapsBinding;
import kbk.maparea.measure.geo.drawerview.Geo_BaseActivity;
import kbk.maparea.measure.geo.drawerview.Geo_GlobalMenuView;
import kbk.maparea.measure.geo.floatbutton.RefreshListener;
import kbk.maparea.measure.geo.map.Geo_MapArea;
import kbk.maparea.measure.geo.map.Geo_MapDistance;
import kbk.maparea.measure.geo.map.Geo_MapPOI;
import kbk.maparea.measure.geo.utils.MyApplication;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.Utils;

public class Geo_Map extends Geo_BaseActivity
        implements OnMapReadyCallback,
        Geo_GlobalMenuView.OnHeaderClickListener,
        RefreshListener, LocationListener, SharedPreferences.OnSharedPreferenceChangeListener,
        ViewTreeObserver.OnGlobalLayoutListener {
    private GoogleMap mMap;
    int currenttask, selectMeasureid;
    Geo_MapArea mArea;
    Geo_MapDistance mDistance;
    Geo_MapPOI mPoi;
    int backpage, i;
    Marker poiMarker;
    LatLng poilatlng;
    boolean measureindexarea, measureindexdistance, measureindexpoi;
    ArrayList<Marker> almarker;
    ArrayList<Marker> altagmarker;
    private ArrayList<Marker> alpoimarker;

    View viewdismiddle;
    RecyclerView photos_list;
    Toolbar toolbar;
    TextView tvareadisplay, tvareadist;
    MapScaleView mapScale;
    Context cn;
    InterstitialAd interstitialAdmob;
    ActivityMapsBinding binding;

    AdsPreloadUtils adsPreloadUtils;
    AdsLoadUtil adsLoadUtil;


    /**
     * Shows the chosen POI point as latitude and longitude and puts a single marker on it;
     * poilatlng and mMap must be set. The ##.##### pattern keeps at most five decimals and drops
     * trailing zeros, so 12.3456789 shows as 12.34568 and 10.5 as 10.5.
     */
    private void calculatePOIWalking() {
        binding.llShowArea.setVisibility(View.VISIBLE);
        binding.llShowAdist.setVisibility(View.VISIBLE);
        openBottomData();
        viewdismiddle.setVisibility(View.VISIBLE);
        photos_list.setVisibility(View.VISIBLE);
        binding.llShowArea.setBackgroundResource(R.drawable.btn_latlng_dropdown);
        binding.llShowAdist.setBackgroundResource(R.drawable.btn_latlng_dropdown);
        Log.d("TAG12_Geo_Map", "tv Area Display Text : " + "1 ");
        tvareadisplay.setText(getString(R.string.lat) + " " + new DecimalFormat("##.#####").format(poilatlng.latitude));
        tvareadist.setText(getString(R.string.lon) + " " + new DecimalFormat("##.#####").format(poilatlng.longitude));
        Toast.makeText(this, "Walking : " + poilatlng, Toast.LENGTH_SHORT).show();
        // Removes the earlier marker, so only one walking POI marker is ever on the map.
        if (poiMarker != null) {
            poiMarker.remove();
        }
        BitmapDrawable drawable, src;
        Bitmap bi;
        int color = MyApplication.getColorForPOI();

        drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_marker_bg);
        src = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_circle);
        // 100x113 is the same size the map tap listener uses for unselected POI icons.
        bi = convertToBitmap(src, drawable, 100, 113, color);
        Bitmap smallMarker = Bitmap.createScaledBitmap(bi, 100, 113, false);
        poiMarker = mMap.addMarker(new MarkerOptions()
                .position(poilatlng)
                .icon(BitmapDescriptorFactory.fromBitmap(smallMarker)));
    }

    /**
     * Starts manual POI mode (currenttask 3) with the drawer locked; mArea is nulled, but the tap
     * listeners check currenttask first.
     */
    private void calculatePOIManually() {
        mArea = null;
        backpage = 1;
        currenttask = 3;
        setDrawerLocked(true);
        mPoi = new Geo_MapPOI(mMap, this, this);
        binding.laysubbutton.setVisibility(View.GONE);
        Log.d("TAG12_Geo_Map", "laysubbutton: " + "5");
        resetLayoutForSaveMeasure();
    }

    /**
     * Starts manual distance mode (currenttask 2); the tap listeners send marker and map taps to
     * mDistance.
     */
    private void calculateDistanceManually() {
        mArea = null;
        backpage = 1;
        currenttask = 2;
        setDrawerLocked(true);
        mDistance = new Geo_MapDistance(mMap, this, this);
        binding.laysubbutton.setVisibility(View.GONE);
        Log.d("TAG12_Geo_Map", "laysubbutton: " + "6");
        resetLayoutForSaveMeasure();
    }

    void nopointselecteddialog() {
        final Dialog dialog = new Dialog(cn);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own background give the dialog its
        // shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nopoint);

        LinearLayout laymain = (LinearLayout) dialog.findViewById(R.id.laymain);
        laymain.setLayoutParams(Utils.getParaml(cn, 977, 609));

        ImageView finger = (ImageView) dialog.findViewById(R.id.finger);
        finger.setLayoutParams(Utils.getParaml(cn, 264, 293));

        TextView settitle = (TextView) dialog.findViewById(R.id.settitle);
        settitle.setTypeface(Typeface.createFromAsset(cn.getAssets(), "Montserrat-Medium.otf"));

        ImageView btnok = (ImageView) dialog.findViewById(R.id.btnok);
        // Runs on every show, before Resizer.setSize sizes the OK button.
        Resizer.getheightandwidth(getApplicationContext());
        Resizer.setSize(btnok, 316, 100, true);

        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        dialog.show();
    }

    /**
     * Menu items must be cleared before inflating, because inflateMenu adds items to what is
     * already there. The inflated menu must define action_area, action_distance and action_poi, or
     * findItem returns null.
     */
    void resetLayoutForSaveMeasure() {
        backpage = 1;
        try {
            binding.laymainbtn.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        binding.btnmainbutton.setImageResource(R.drawable.float_normal);
        binding.laysubbutton.setVisibility(View.GONE);
        Log.d("TAG12_Geo_Map", "laysubbutton: " + "7");
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.savemeasure_menu);
        setSelectedMenuItem();
        // The arrow icon marks each measurement kind whose flag is set; the icon is removed
        // otherwise.
        if (!measureindexarea)
            toolbar.getMenu().findItem(R.id.action_area).setIcon(null);
        else
            toolbar.getMenu().findItem(R.id.action_area).setIcon(getResources().getDrawable(R.drawable.ic_arrow));
        if (!measureindexdistance)
            toolbar.getMenu().findItem(R.id.action_distance).setIcon(null);
        else
            toolbar.getMenu().findItem(R.id.action_distance).setIcon(getResources().getDrawable(R.drawable.ic_arrow));
        if (!measureindexpoi)
            toolbar.getMenu().findItem(R.id.action_poi).setIcon(null);
        else
            toolbar.getMenu().findItem(R.id.action_poi).setIcon(getResources().getDrawable(R.drawable.ic_arrow));
    }

    /**
     * Everything here is inside one try, so an exception at any step silently skips the steps
     * after it. backpage becomes 99 here, while the measuring layouts set it to 1.
     */
    void resetLayoutForMap() {
        try {
            backpage = 99;
            setDrawerLocked(false);
            // Gestures are turned back on here because a measuring mode may have turned them off.
            mMap.getUiSettings().setScrollGesturesEnabled(true);
            mMap.getUiSettings().setZoomGesturesEnabled(true);
            try {
                binding.laymainbtn.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }

            binding.btnmainbutton.setImageResource(R.drawable.float_normal);
            binding.laysubbutton.setVisibility(View.GONE);
            Log.d("TAG12_Geo_Map", "laysubbutton: " + "8");
            binding.llShowArea.setVisibility(View.GONE);
            binding.llShowAdist.setVisibility(View.GONE);
            closeBottomData();
            photos_list.setVisibility(View.GONE);
            binding.llShowArea.setBackgroundResource(R.drawable.btn_small_dropdown);
            binding.llShowAdist.setBackgroundResource(R.drawable.btn_small_dropdown);
            toolbar.getMenu().clear();
            toolbar.inflateMenu(R.menu.map_menu);
            setSelectedMenuItem();
            if (!measureindexarea)
                toolbar.getMenu().findItem(R.id.action_area).setIcon(null);
            else
                toolbar.getMenu().findItem(R.id.action_area).setIcon(getResources().getDrawable(R.drawable.ic_arrow));
            if (!measureindexdistance)
                toolbar.getMenu().findItem(R.id.action_distance).setIcon(null);
            else
                toolbar.getMenu().findItem(R.id.action_distance).setIcon(getResources().getDrawable(R.drawable.ic_arrow));
            if (!measureindexpoi)
                toolbar.getMenu().findItem(R.id.action_poi).setIcon(null);
            else
                toolbar.getMenu().findItem(R.id.action_poi).setIcon(getResources().getDrawable(R.drawable.ic_arrow));
        } catch (Exception e) {
        }
    }

    /**
     * Nulling all three measure objects makes the marker tap listener fall through to the
     * saved-measure branch.
     */
    void resetLayoutForMapSavedMeasure() {
        mArea = null;
        mDistance = null;
        mPoi = null;
        backpage = 1;
        try {
            binding.laymainbtn.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        try {
            if (toolbar != null && toolbar.getMenu() != null) {
                toolbar.getMenu().clear();
                toolbar.inflateMenu(R.menu.editmeasure_menu);
            } else {
                // If toolbar was never assigned, it is looked up here before the edit menu is
                // inflated.
                toolbar = (Toolbar) findViewById(R.id.toolbar);
                toolbar.inflateMenu(R.menu.editmeasure_menu);
            }

        } catch (Exception e) {
        }
        setSelectedMenuItem();
        if (!measureindexarea)
            toolbar.getMenu().findItem(R.id.action_area).setIcon(null);
        else
            toolbar.getMenu().findItem(R.id.action_area).setIcon(getResources().getDrawable(R.drawable.ic_arrow));
        if (!measureindexdistance)
            toolbar.getMenu().findItem(R.id.action_distance).setIcon(null);
        else
            toolbar.getMenu().findItem(R.id.action_distance).setIcon(getResources().getDrawable(R.drawable.ic_arrow));
        if (!measureindexpoi)
            toolbar.getMenu().findItem(R.id.action_poi).setIcon(null);
        else
            toolbar.getMenu().findItem(R.id.action_poi).setIcon(getResources().getDrawable(R.drawable.ic_arrow));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // With no map there is nothing to show, so the activity closes.
        if (googleMap != null) {
            mMap = googleMap;
            if (mMap.isBuildingsEnabled()) {
                mMap.setBuildingsEnabled(false);
            }

            setMapType(4);
            setMapSettings(false);
            getLoactionService();

            // Sets the scale bar from the starting camera, since the camera listener only fires
            // once the camera moves.
            CameraPosition camera = mMap.getCameraPosition();
            mapScale.update(camera.zoom, camera.target.latitude);
            // clear() removes every marker from the map, so both lists are emptied too and never
            // hold markers that are no longer shown.
            mMap.clear();

            almarker.clear();
            altagmarker.clear();

            mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    int color;
                    BitmapDrawable drawable, src;
                    Bitmap bi;

                    drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_marker_bg);
                    src = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_circle);

                    // restore the normal icon of every saved POI marker
                    for (int k = 0; k < alpoimarker.size(); k++) {
                        try {
                            int key = Integer.parseInt("" + alpoimarker.get(k).getTag());
                            color = Utils.commonList.get(key).color;
                            bi = convertToBitmap(src, drawable, 100, 113, color);
                            alpoimarker.get(k).setIcon(BitmapDescriptorFactory.fromBitmap(bi));
                        } catch (Exception e) {
                        }
                    }

                    // currenttask 1 is area, 2 is distance and 3 is POI; only POI mode records the
                    // tapped point and shows its coordinates.
                    if (currenttask == 1 && mArea != null)
                        mArea.setMarkerSelected(null, false); // clear selection on map click
                    else if (currenttask == 2 && mDistance != null)
                        mDistance.setMarkerSelected(null, false); // clear selection on map click
                    else if (currenttask == 3 && mPoi != null) {
                        mPoi.setMarkerSelected(null, false); // clear selection on map click
                        poilatlng = latLng;
                        displayArea();
                    }
                }
            });


            mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {

                @Override
                public boolean onMarkerClick(Marker marker) {
                    if (currenttask == 1 && mArea != null) {
                        mArea.setMarkerSelected(marker, true); // set new selection
                    } else if (currenttask == 2 && mDistance != null) {
                        mDistance.setMarkerSelected(marker, true); // set new selection
                    } else if (currenttask == 3 && mPoi != null) {
                        mPoi.setMarkerSelected(marker, true); // set new selection
                    } else {
                        // A saved marker's tag holds an index into Utils.commonList, so taps on
                        // markers without a tag, or with an empty one, do nothing here.
                        if (marker != null && marker.getTag() != null && !TextUtils.isEmpty(marker.getTag().toString())) {
                            int color, key = Integer.parseInt("" + marker.getTag().toString());
                            selectMeasureid = Utils.commonList.get(key).measureid;
                            Utils.selectedData = Utils.commonList.get(key);

                            // A measureid of -1 stops the highlight and layout change, but
                            // Utils.selectedData has already been set to that entry above.
                            if (selectMeasureid != -1) {

                                color = Utils.selectedData.color;

                                BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_marker_bg);
                                BitmapDrawable src = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_circle);
                                // The selected icon is 130x147, larger than the normal 100x113
                                // icon; the next map tap redraws every POI marker at 100x113.
                                Bitmap bi = convertToBitmapTrans(src, drawable, 130, 147, color);

                                Bitmap smallMarker = Bitmap.createScaledBitmap(bi, 130, 147, false);
                                // If the tapped marker is not in alpoimarker, getindex stays 0 and
                                // the entry at index 0 is shown.
                                int getindex = 0;
                                for (int i = 0; i < alpoimarker.size(); i++) {

                                    if (alpoimarker.get(i).getId().equals(marker.getId())) {
                                        alpoimarker.get(i).setIcon(BitmapDescriptorFactory.fromBitmap(smallMarker));
                                        getindex = i;
                                    }
                                }
                                // Must run before displayAreaSelected: it nulls mArea, mDistance
                                // and mPoi and swaps in the edit menu for the chosen entry.
                                resetLayoutForMapSavedMeasure();
                                displayAreaSelected(getindex);
                                Log.d("TAG12_Geo_Map", "displayAreaSelected: " + "2 ");
                                // Keeps the current zoom and only moves the centre onto the tapped
                                // marker.
                                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                                        marker.getPosition(), mMap.getCameraPosition().zoom);
                                mMap.animateCamera(cameraUpdate);
                            }
                        }
                    }
                    // Returning true consumes the tap, so the map does not run its default marker
                    // handling; centering is done by the camera call above instead.
                    return true;
                }
            });


            mMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {

                @Override
                public void onCameraChange(CameraPosition camera) {
                    mapScale.update(camera.zoom, camera.target.latitude);

                    Log.e("ZZZ", "Zoom : " + camera.zoom);
                    for (int i = 0; i < almarker.size(); i++) {
                        // Vertex markers show only at zoom 16 and above, tag markers from zoom 10;
                        // at zoom 12 the tags are visible and the vertices hidden.
                        almarker.get(i).setVisible(camera.zoom >= 16);
                    }

                    for (int i = 0; i < altagmarker.size(); i++) {
                        altagmarker.get(i).setVisible(camera.zoom >= 10);
                    }
                }
            });


            displayMap();

        } else
            finish();
    }

    public void MenuSavedMeasureList() {
        resetLayoutForMap();
        adsLoadUtil.callAdMobAdsUpdate(interstitialAdmob, AdsVariable.full_map_screen, Geo_Map.this, new AdsLoadUtil.FullscreenAds() {
            @Override
            public void nextActivity() {
                Intent in = new Intent(Geo_Map.this, Geo_TabAct.class);
                // Request code 98 marks the result that comes back from Geo_TabAct.
                startActivityForResult(in, 98);
                // An interstitial is shown only once, so the reference is dropped and a new one is
                // preloaded for the next time.
                interstitialAdmob = null;
                adsPreloadUtils.callPreloadInterstitialUpdate(AdsVariable.full_map_screen, new AdsPreloadUtils.PreloadAds() {
                    @Override
                    public void nextActivity(InterstitialAd interstitialAd) {
                        Geo_Map.this.interstitialAdmob = interstitialAd;
                    }
                });
            }

            @Override
            public void loadToFail() {
                // Failing to load the ad still opens the list, so this screen never waits on an
                // ad.
                Intent in = new Intent(Geo_Map.this, Geo_TabAct.class);
                startActivityForResult(in, 98);
                interstitialAdmob = null;
                adsPreloadUtils.callPreloadInterstitialUpdate(AdsVariable.full_map_screen, new AdsPreloadUtils.PreloadAds() {
                    @Override
                    public void nextActivity(InterstitialAd interstitialAd) {
                        Geo_Map.this.interstitialAdmob = interstitialAd;
                    }
                });
            }
        });

    }

    public void PropertyList() {
        resetLayoutForMap();
        adsLoadUtil.callAdMobAdsUpdate(interstitialAdmob, AdsVariable.full_map_screen, Geo_Map.this, new AdsLoadUtil.FullscreenAds() {
            @Override
            public void nextActivity() {
                Intent in = new Intent(Geo_Map.this, ViewPropertyActivity.class);
                startActivity(in);
                interstitialAdmob = null;
                adsPreloadUtils.callPreloadInterstitialUpdate(AdsVariable.full_map_screen, new AdsPreloadUtils.PreloadAds() {
                    @Override
                    public void nextActivity(InterstitialAd interstitialAd) {
                        Geo_Map.this.interstitialAdmob = interstitialAd;
                    }
                });
            }

            @Override
            public void loadToFail() {
                Intent in = new Intent(Geo_Map.this, ViewPropertyActivity.class);
                startActivity(in);
                interstitialAdmob = null;
                adsPreloadUtils.callPreloadInterstitialUpdate(AdsVariable.full_map_screen, new AdsPreloadUtils.PreloadAds() {
                    @Override
                    public void nextActivity(InterstitialAd interstitialAd) {
                        Geo_Map.this.interstitialAdmob = interstitialAd;
                    }
                });
            }
        });
    }

    public void clickImport(String path, String uri) {
        resetLayoutForMap();
        Intent in = new Intent(this, KmlImport.class);
        // The path argument is used as the extra's key and uri as its value.
        in.putExtra(path, uri);
        // Request code 5497 marks the result that comes back from KmlImport.
        startActivityForResult(in, 5497);
    }


}
