package kbk.maparea.measure.geo.activity;
import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import kbk.maparea.measure.geo.MyUtils;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.ads.AdsLoadUtil;
import kbk.maparea.measure.geo.ads.AdsPreloadUtils;
import kbk.maparea.measure.geo.ads.AdsVariable;
import kbk.maparea.measure.geo.databinding.ActivityMapsBinding;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.drawerview.Geo_BaseActivity;
import kbk.maparea.measure.geo.drawerview.Geo_GlobalMenuView;
import kbk.maparea.measure.geo.floatbutton.RefreshListener;
import kbk.maparea.measure.geo.map.Geo_DragMarker;
import kbk.maparea.measure.geo.map.Geo_MapArea;
import kbk.maparea.measure.geo.map.Geo_MapDistance;
import kbk.maparea.measure.geo.map.Geo_MapPOI;
import kbk.maparea.measure.geo.map.Geo_MeasureData;
import kbk.maparea.measure.geo.utils.MyApplication;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.Utils;

public class Geo_Map extends Geo_BaseActivity implements OnMapReadyCallback, Geo_GlobalMenuView.OnHeaderClickListener, RefreshListener
        , LocationListener, SharedPreferences.OnSharedPreferenceChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
    ActivityMapsBinding binding;
    LatLng mylatlng, poilatlng;
    private GoogleMap mMap;
    Marker poiMarker;
    private LocationManager locationManager;
    /**
     * currenttask is 1 for area, 2 for distance and 3 for POI. selectMeasureid is -1 when no saved
     * record is selected, and backpage 99 makes back close the screen.
     */
    int currenttask, selectMeasureid, backpage;
    Geo_MapArea mArea;
    Geo_MapDistance mDistance;
    Geo_MapPOI mPoi;
    private SharedPreferences sharedPreferences;
    AdsLoadUtil adsLoadUtil;
    AdsPreloadUtils adsPreloadUtils;
    InterstitialAd interstitialAdmob;
    Context cn;
    boolean istapLocation;
    Polyline polyline;
    PolygonOptions polygonOptions;
    private ArrayList<LatLng> walkingLatLngs;
    private boolean isWalking;
    boolean isedit;
    Double areaDistance;

    /**
     * Sets edit mode and locks the drawer before loading points. The saved points for
     * selectMeasureid are then handed to the area, distance or POI helper. Any failure is only
     * logged.
     */
    private void editMeasuremnet() {
        try {
            isedit = true;
            setDrawerLocked(true);
            displayMap();

            final ArrayList<Geo_DragMarker> mDragMarkers = new ArrayList<>();
            Geo_AssetsDataBaseHelper dbHelper = new Geo_AssetsDataBaseHelper(this);
            Cursor pointCursor = dbHelper.getPolygonlData(selectMeasureid);
            int getFillColor = dbHelper.getMeasureColor(selectMeasureid);
            // A stored color of 0 counts as no color, and it is also the int for fully
            // transparent. Type 3 falls back to the POI default and every other type to the marker
            // default.
            if (getFillColor == 0) {
                if (Utils.selectedData.measuretype == 3) {
                    getFillColor = MyApplication.getColorForPOI();
                } else {
                    getFillColor = MyApplication.getColorForMarker();
                }
            }
            if (pointCursor.moveToFirst()) {
                do {
                    Geo_DragMarker mDragMarker = new Geo_DragMarker();
                    // Column 1 is latitude and column 2 longitude, both stored as text. A value
                    // that does not parse throws, and the catch then abandons the whole edit, not
                    // just that point.
                    double latitude = Double.parseDouble(pointCursor.getString(1));
                    double longitude = Double.parseDouble(pointCursor.getString(2));

                    mDragMarker.point = new LatLng(latitude, longitude);
                    if (pointCursor.getString(3) != null) {
                        // Only the exact text "1" marks a midpoint. Null and any other value count
                        // as a regular point.
                        mDragMarker.ismidpoint = pointCursor.getString(3).equals("1");
                    } else {
                        mDragMarker.ismidpoint = false;
                    }


                    mDragMarkers.add(mDragMarker);

                } while (pointCursor.moveToNext());
            }

            // currenttask is set to the same number as measuretype so updateMeasurement reads back
            // the right helper. A type outside 1 to 3 creates no helper and leaves currenttask
            // unchanged.
            if (Utils.selectedData.measuretype == 1) {
                mArea = new Geo_MapArea(mMap, this, this);
                currenttask = 1;
                mArea.setEditData(mDragMarkers, getFillColor, selectMeasureid);

            } else if (Utils.selectedData.measuretype == 2) {
                mDistance = new Geo_MapDistance(mMap, this, this);
                currenttask = 2;
                mDistance.setEditData(mDragMarkers, getFillColor, selectMeasureid);

            } else if (Utils.selectedData.measuretype == 3) {
                mPoi = new Geo_MapPOI(mMap, this, this);
                currenttask = 3;
                mPoi.setEditData(mDragMarkers, getFillColor, selectMeasureid);

            }
            Toast.makeText(getApplicationContext(), R.string.tap_point_edit, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("EEE", "Edit Clicked Error : " + e.toString());
        }
    }

   /**
    * Runs 100 ms later on a Handler bound to the calling thread's looper. The measure row is
    * written after the point rows.
    */
   public void updateMeasurement() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        Geo_AssetsDataBaseHelper dbHelper = new Geo_AssetsDataBaseHelper(Geo_Map.this);

                        Geo_MeasureData mMeasureData = new Geo_MeasureData();

                        mMeasureData.setMaptype(mMap.getMapType());
                        mMeasureData.setMeasuretype(currenttask);

                        // Units and perimeter are computed before the null and point-count checks
                        // below. The helper for currenttask must exist by this point, or the
                        // exception lands in the catch, which only resets state.
                        if (currenttask == 1) {
                            mMeasureData.setUnits("" + mArea.computeArea());
                            mMeasureData.setUnittype(MyApplication.getUnitTypeArea());
                            mMeasureData.setPerimeter("" + mArea.computePerimeter());
                        } else if (currenttask == 2) {
                            mMeasureData.setUnits("" + mDistance.computeArea());
                            mMeasureData.setUnittype(MyApplication.getUnittypeDistance());
                            mMeasureData.setPerimeter("" + mDistance.computePerimeter());
                        }

                        mMeasureData.setZoomlevel("" + mMap.getCameraPosition().zoom);

                        // getPointCount is a yes/no test for enough points: three for an area, two
                        // for a distance, per the messages. A failed test returns before any
                        // database write, so the stored record stays as it was. For currenttask 3
                        // no point rows are rewritten; only the measure row is updated.
                        if (currenttask == 1) {
                            if (mArea == null || !mArea.getPointCount()) {
                                Toast.makeText(getApplicationContext(), "Minimum three points require for save area...", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            dbHelper.updatePolygonData(mArea.getDragMaker(), selectMeasureid);
                        } else if (currenttask == 2) {
                            if (mDistance == null || !mDistance.getPointCount()) {
                                Toast.makeText(getApplicationContext(), "Minimum two points require for save distance...", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            dbHelper.updatePolygonData(mDistance.getDragMaker(), selectMeasureid);
                        }

                        dbHelper.updateMeasureData(mMeasureData, selectMeasureid);
                        dbHelper.close();
                        resetVartoManage();

                        resetLayoutForMap();
                        // -1 means no record is selected. onBackPressed uses the same value.
                        selectMeasureid = -1;
                        Utils.selectedData = null;

                        // displayMap and the preload of the next interstitial happen whether the
                        // ad was shown or failed. The field is cleared first so a used ad is never
                        // reused.
                        adsLoadUtil.callAdMobAdsUpdate(interstitialAdmob,
                                AdsVariable.full_map_screen, Geo_Map.this, new AdsLoadUtil.FullscreenAds() {
                                    @Override
                                    public void nextActivity() {
                                        displayMap();
                                        interstitialAdmob = null;
                                        adsPreloadUtils.callPreloadInterstitialUpdate(AdsVariable.full_map_screen, new AdsPreloadUtils.PreloadAds() {
                                            @Override
                                            public void nextActivity(InterstitialAd loadedAd) {
                                                interstitialAdmob = loadedAd;
                                            }
                                        });
                                    }

                                    @Override
                                    public void loadToFail() {
                                        displayMap();
                                        interstitialAdmob = null;
                                        adsPreloadUtils.callPreloadInterstitialUpdate(AdsVariable.full_map_screen, new AdsPreloadUtils.PreloadAds() {
                                            @Override
                                            public void nextActivity(InterstitialAd loadedAd) {
                                                interstitialAdmob = loadedAd;
                                            }
                                        });
                                    }
                                });

                    } catch (Exception e) {
                        resetVartoManage();
                    }
                }
            }, 100);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes after the same 100 ms delay. selectMeasureid is not reset here.
     */
    public void deleteMeasurement() {
        try {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    try {
                        Geo_AssetsDataBaseHelper dbHelper = new Geo_AssetsDataBaseHelper(Geo_Map.this);
                        dbHelper.deleteMeasureData(selectMeasureid);
                        resetVartoManage();
                        dbHelper.close();
                        resetLayoutForMap();
                        displayMap();
                    } catch (Exception e) {
                        Log.e("EEE", "deleteMeasurement " + selectMeasureid + " : " + e.toString());
                        resetVartoManage();
                    }
                }
            }, 100);
        } catch (Exception e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 202 is the request code both requestPermissions calls in getLoactionService use. A
            // grant runs getLoactionService again, so the flow resumes where it returned.
            case 202:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    getLoactionService();
                } else {
                    Toast.makeText(this, R.string.permission_failed,
                            Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private android.location.LocationListener myloc;

    public void getLoactionService() {

        if (!Utils.isInternetConnected(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), R.string.internet_for_location, Toast.LENGTH_SHORT).show();
        }

        if (!isGooglePlayServicesAvailable()) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A request is made only when both permissions are missing. Holding either one lets
            // the method continue.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 202);
                return;
            }
        }
        if (mMap != null) {
            mMap.setMyLocationEnabled(true);

        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        if (locationManager != null) {

            // This check runs on every API level, so below M a missing permission also goes
            // through the 202 request.
            if (ActivityCompat.checkSelfPermission(Geo_Map.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(Geo_Map.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 202);
                return;
            }

            try {
                // Only the network provider is checked here. A device with only GPS enabled gets
                // the connect-internet message and no updates from this path.
                if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    if (locationManager != null) {
                        // Requests network fixes at most every 10 ms and only after 10 m of
                        // movement.
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 10, 10.0f, myloc);
                    }
                    if (locationManager != null) {
                        String provider = locationManager.getBestProvider(new Criteria(),
                                true);
                        Location myLocation;
                        if (provider != null) {
                            myLocation = locationManager.getLastKnownLocation(provider);
                        } else {
                            myLocation = null;
                        }
                        // When a position is already stored, the camera moves there once and the
                        // flag is cleared. That makes the onLocationChanged call below skip the
                        // camera. When mylatlng is still null, the flag stays set, so the last
                        // known fix moves the camera instead.
                        if (mylatlng != null && istapLocation == true) {
                            try {
                                // Zooms four levels below the map's maximum; a maximum of 21 gives
                                // 17.
                                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mylatlng, mMap.getMaxZoomLevel() - 4));
                            } catch (Exception e) {
                            }
                            istapLocation = false;
                        }
                        if (myLocation != null) {
                            onLocationChanged(myLocation);
                        }
                    }
                } else {
                    Toast.makeText(cn,
                            (getResources().getString(R.string.connect_internet)), Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void enableWakingLocation() {
        try {

            istapLocation = true;
            if (locationManager == null)
                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // GPS is preferred when enabled, network otherwise. With neither enabled only the
            // alert is shown and nothing is registered.
            boolean gpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (!gpsEnable && !networkEnable) {
                buildAlertMessageNoGps();
            } else {
                if (gpsEnable) {
                    Criteria locationCritera = new Criteria();
                    locationCritera.setPowerRequirement(Criteria.POWER_LOW);
                    locationCritera.setAccuracy(Criteria.ACCURACY_FINE);
                    // Either permission is enough. With neither, no updates are registered and no
                    // message is shown.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        // getBestProvider picks from enabled providers with fine accuracy and low
                        // power, so the chosen provider need not be GPS. Updates have no minimum
                        // time and a 3 m minimum distance.
                        String provider = locationManager.getBestProvider(locationCritera, true);
                        locationManager.requestLocationUpdates(provider, 0, 3, gpsLocationListener);
                        Log.d("GPS", "GPS Enabled");
                    }
                } else if (networkEnable) {
                    Criteria locationCritera = new Criteria();
                    locationCritera.setPowerRequirement(Criteria.POWER_LOW);
                    locationCritera.setAccuracy(Criteria.ACCURACY_FINE);
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        String provider = locationManager.getBestProvider(locationCritera, true);
                        locationManager.requestLocationUpdates(provider, 0, 3, gpsLocationListener);
                        Log.d("Network", "Network Enabled");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private android.location.LocationListener gpsLocationListener;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationManager != null) {
            // Stops the updates registered for walking mode.
            locationManager.removeUpdates(gpsLocationListener);

        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network getActiveNetworkInfo returns null, which counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * task is 1 for area, 2 for distance and 3 for POI. Resizer sizes are in the layout's design
     * units.
     */
    private void showMeasureOptionsDialog(final int task) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_measure_options);
        Resizer.getheightandwidth(this);
        Resizer.setSize(dialog.findViewById(R.id.laymain), 836, 586, true);

        Resizer.setSize(dialog.findViewById(R.id.btn_manually), 398, 454, true);
        Resizer.setSize(dialog.findViewById(R.id.btn_walking), 398, 454, true);

        ((dialog.findViewById(R.id.btn_manually))).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isWalking = false;
                sharedPreferences.edit().putInt("Is_walking", 0).apply();
                currenttask = task;
                istapLocation = false;
                switch (currenttask) {
                    case 1:
                        calculateAreaManually();
                        break;
                    case 2:
                        calculateDistanceManually();
                        break;
                    case 3:
                        calculatePOIManually();
                        break;
                }
                dialog.dismiss();
            }
        });

        ((dialog.findViewById(R.id.btn_walking))).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Walking starts from a zero accumulated value and stores Is_walking 1, while the
                // manual path stores 0.
                areaDistance = 0.0;
                currenttask = task;
                isWalking = true;
                sharedPreferences.edit().putInt("Is_walking", 1).apply();
                resetLayoutForSaveMeasure();
                enableWakingLocation();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Does nothing unless walking mode is on and the map exists. Every fix is appended to
     * walkingLatLngs before the task-specific drawing.
     */
    private void walkingCalculation(Location location) {
        if (isWalking && mMap != null) {
            walkingLatLngs.add(new LatLng(location.getLatitude(), location.getLongitude()));
            if (currenttask == 1) {
                polygonOptions.fillColor(Color.RED);
                polygonOptions.add(new LatLng(location.getLatitude(), location.getLongitude()));
                mMap.addPolygon(polygonOptions);
                calculateArea();

            } else if (currenttask == 2) {
                PolylineOptions options = new PolylineOptions();
                options.addAll(walkingLatLngs);
                options.color(cn.getResources().getColor(R.color.map_polygon_fill));
                options.width(10);
                if (polyline != null) {
                    // The old line is removed before the rebuilt one is added, so only one walking
                    // line is ever on the map.
                    polyline.remove();
                    polyline = mMap.addPolyline(options);
                } else {
                    polyline = mMap.addPolyline(options);
                }
                calculateDistance();

            } else if (currenttask == 3) {

                poilatlng = new LatLng(location.getLatitude(), location.getLongitude());
                calculatePOIWalking();
                // The POI marker always follows the latest fix, so only one walking marker
                // remains.
                if (poiMarker != null) {
                    poiMarker.remove();
                }
                int getFillColor = MyApplication.getColorForPOI();

                BitmapDrawable bitmap1 = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_marker_bg);
                BitmapDrawable bitmap2 = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_circle);

                // The marker icon is 100 by 113 pixels. The scale below keeps that size and uses
                // no filtering.
                int getWith = 100;
                int getHeight = 113;
                Bitmap bitmap = convertToBitmap(bitmap2, bitmap1, getWith, getHeight, getFillColor);
                bitmap = Bitmap.createScaledBitmap(bitmap, getWith, getHeight, false);

                poiMarker = mMap.addMarker(new MarkerOptions().position(poilatlng)
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
            }
        }
    }


    @Override
    public void onLocationChanged(Location location) {
        // The position is stored and the camera moved only while istapLocation is set. Errors from
        // the map, such as a map not yet ready, are ignored.
        if (istapLocation) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            mylatlng = new LatLng(latitude, longitude);

            try {
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mylatlng,
                        mMap.getMaxZoomLevel() - 4));
            } catch (Exception e) {
            }
        }
    }

    private boolean isGooglePlayServicesAvailable() {
        // Any status other than SUCCESS shows the Play Services error dialog with request code 0
        // and returns false.
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (status != ConnectionResult.SUCCESS) {
            // Google Play Services is not available
            GooglePlayServicesUtil.getErrorDialog(status, this, 0).show();
            return false;
        }
        return true;
    }


    @Override
    public void onBackPressed() {
        // Order matters: the sub-button panel is hidden first, then an open drawer is closed. Only
        // with the drawer closed does backpage 99 finish the screen. Any other back press leaves
        // edit mode and clears the map.
        MyUtils.isFromScreen = 0;
        try {
            if (binding.laysubbutton.getVisibility() == View.VISIBLE) {
                Log.d("TAG12_Geo_Map", "laysubbutton: 9");
                binding.laysubbutton.setVisibility(View.GONE);
            }
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START);
            } else if (backpage == 99) {
                finish();
            } else {
                isedit = false;
                selectMeasureid = -1;
                Utils.selectedData = null;
                displayMap();

                resetLayoutForMap();

                resetVartoManage();

                if (mMap != null)
                    mMap.clear();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
