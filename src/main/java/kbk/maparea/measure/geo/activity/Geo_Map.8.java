package kbk.maparea.measure.geo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.maps.android.SphericalUtil;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kbk.maparea.measure.geo.MyUtils;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.ads.AdsVariable;
import kbk.maparea.measure.geo.databinding.ActivityMapsBinding;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.drawerview.Geo_BaseActivity;
import kbk.maparea.measure.geo.drawerview.Geo_GlobalMenuView;
import kbk.maparea.measure.geo.floatbutton.RefreshListener;
import kbk.maparea.measure.geo.map.Geo_MapArea;
import kbk.maparea.measure.geo.map.Geo_MapDistance;
import kbk.maparea.measure.geo.map.Geo_MapPOI;
import kbk.maparea.measure.geo.map.Geo_MeasureData;
import kbk.maparea.measure.geo.model.DataModel;
import kbk.maparea.measure.geo.utils.MyApplication;
import kbk.maparea.measure.geo.utils.SpManager;
import kbk.maparea.measure.geo.utils.Utils;


/**
 * Main map screen. Area, distance and POI measures are drawn here. A measure is saved or updated
 * when the save screen returns with request code 99, and a saved measure is selected when request
 * code 98 returns.
 */
public class Geo_Map extends Geo_BaseActivity implements OnMapReadyCallback, Geo_GlobalMenuView.OnHeaderClickListener, RefreshListener, LocationListener, SharedPreferences.OnSharedPreferenceChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
    int PLACE_AUTOCOMPLETE_REQUEST_CODE;
    ActivityMapsBinding binding;
    Geo_MapArea mArea;
    Geo_MapDistance mDistance;
    Geo_MapPOI mPoi;
    private GoogleMap mMap;
    /**
     * 0 means no task yet and is replaced by the "TYPE" preference on save. Task 1 goes with
     * mArea, 2 with mDistance and 3 with mPoi.
     */
    int currenttask;
    /**
     * -1 means no saved measure is selected. While editing, it must still hold the edited id,
     * because photos are rewritten under this id.
     */
    int selectMeasureid;
    Context cn;
    boolean istapLocation;
    private ReviewManager reviewManager;
    Double areaDistance;
    private Marker placeMarker;
    LatLng poilatlng;
    private SharedPreferences sharedPreferences;

    /**
     * variables for walking measure
     */
    private LocationManager locationManager;
    /**
     * Points gathered from GPS while walking. On a POI save it is reused as a one-point list, and
     * it is cleared after every new save.
     */
    private ArrayList<LatLng> walkingLatLngs;
    private boolean isWalking;
    private android.location.LocationListener gpsLocationListener;
    int i;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the GPS settings screen. The provider state is read once, before the delay,
        // and getmylocation runs 2 s later only if GPS was on at that moment.
        if (requestCode == 155) {
            Log.e("AAA", "click");
            if (locationManager == null) {
                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            }
            boolean isGPSEnabled;
            try {
                isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("AAA", "handler");
                        if (isGPSEnabled) {
                            getmylocation();
                        }
                    }
                }, 2000);
            } catch (Exception ignored) {
            }
        }
        // Runs for every result so the floating button is always back in its normal state after
        // any sub-screen.
        binding.btnmainbutton.setVisibility(View.VISIBLE);
        binding.btnmainbutton.setImageResource(R.drawable.float_normal);

        // A cancelled save screen (99) keeps the current drawing. A cancel from any other screen
        // drops the selection and redraws the map.
        if (requestCode == 99 && resultCode == 0) {

        } else if (resultCode == 0) {
            selectMeasureid = -1;
            Utils.selectedData = null;
            displayMap();
            resetLayoutForMap();
            resetVartoManage();
        }

        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {

                try {
                    // Places is initialized only once, with the key decoded from a Base64 string
                    // resource.
                    if (!Places.isInitialized()) {
                        byte[] decodedBytes = Base64.decode(cn.getResources().getString(R.string.placesdkkey), Base64.DEFAULT);
                        String decodedString = new String(decodedBytes, StandardCharsets.UTF_8);
                        Places.initialize(getApplicationContext(), decodedString, Locale.US);
                    }
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    // Zooms to 8 levels below the map maximum, so a maximum of 21 gives zoom 13.
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(place.getLatLng(), mMap.getMaxZoomLevel() - 8));
                } catch (Exception e) {
                    MyUtils.Toast(cn, getString(R.string.auto_complete_issue));
                }

            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.i("AAA", status.getStatusMessage());
                MyUtils.Toast(cn, R.string.auto_complete_issue);
            }
        } else if (requestCode == 199 && resultCode == RESULT_OK) {
            displayMap();
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            // Starts a fresh instance of this screen and finishes the current one.
            startActivity(new Intent(cn, kbk.maparea.measure.geo.activity.Geo_Map.class));
            finish();

        } else if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            istapLocation = false;
            resetLayoutForMap();

            try {
                // The save work runs 100 ms later on this thread's looper. Any exception thrown
                // while posting is ignored.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The Play in-app review is asked for only while IS_FIRST_TIME_RATTING is
                        // true. The flag is cleared once the review flow completes, so a failed
                        // request leaves it set and the review is tried again on the next save.
                        if (AdsVariable.rattingOnOff) {
                            if (AdsVariable.rattingOnMap.equals("1")) {
                                if (sharedPreferences.getBoolean("IS_FIRST_TIME_RATTING", true)) {
                                    Task<ReviewInfo> manager = reviewManager.requestReviewFlow();
                                    manager.addOnCompleteListener(task1 -> {
                                        if (task1.isSuccessful()) {
                                            ReviewInfo reviewInfo = task1.getResult();
                                            Task<Void> flow = reviewManager.launchReviewFlow(kbk.maparea.measure.geo.activity.Geo_Map.this, reviewInfo);
                                            flow.addOnCompleteListener(task3 ->
                                                    sharedPreferences.edit().putBoolean("IS_FIRST_TIME_RATTING", false).apply());

                                        } else {
                                            ReviewException error = (ReviewException) task1.getException();
                                            Log.d("TAG12_Geo_Map", "task2 -----> " + error.getErrorCode());
                                        }
                                    });
                                }
                            } else if (AdsVariable.rattingOnMapCustom.equals("1")) {
                                SpManager.initializingSharedPreference(Geo_Map.this);
                                // The count is tested before it is incremented. With
                                // countDialogShow = 3 the dialog shows at counts 0, 3, 6 and so
                                // on, so the first save shows it.
                                if (SpManager.getRateStar() == 1) {
                                    int temp = SpManager.getSubsCurrentCount();
                                    if (temp % AdsVariable.countDialogShow == 0) {
                                        showRateDialog();
                                    }
                                    SpManager.setSubsCurrentCount(temp + 1);
                                }
                            }
                        }
                        // A measureid extra means an existing measure was edited. Its info is
                        // updated and its photos are replaced, not added to.
                        if (data.getIntExtra("measureid", -1) != -1) {
                            try {
                                Geo_AssetsDataBaseHelper dbHelper = new Geo_AssetsDataBaseHelper(kbk.maparea.measure.geo.activity.Geo_Map.this);
                                // Appending "" turns a missing name into the text "null".
                                dbHelper.updateMeasureInfo(data.getIntExtra("measureid", -1), data.getStringExtra("measurename") + "", data.getIntExtra("polycolor", MyApplication.getColorForMarker()), data.getStringExtra("tagname"), data.getBooleanExtra("tagshow", false), data.getStringExtra("mygroup"));
                                dbHelper.deletePhotos(selectMeasureid + "");
                                for (int i = 0; i < Geo_SaveMeasure.myPaths.size(); i++) {
                                    dbHelper.addPhotos(selectMeasureid + "", Geo_SaveMeasure.myPaths.get(i), Geo_SaveMeasure.myDSCR.get(i).getText().toString());
                                }

                                dbHelper.close();
                                selectMeasureid = -1;
                                Utils.selectedData = null;
                                displayMap();
                                resetLayoutForMap();
                                resetVartoManage();
                                dbHelper.close();
                            } catch (Exception e) {
                                resetVartoManage();
                            }
                        } else {
                            try {


                                Geo_AssetsDataBaseHelper dbHelper = new Geo_AssetsDataBaseHelper(Geo_Map.this);
                                // If the task was lost (for example after the activity was
                                // recreated), the last type kept in preferences is used.
                                if (currenttask == 0) {
                                    int testval = sharedPreferences.getInt("TYPE", -1);
                                    if (testval != -1) {
                                        currenttask = testval;
                                    }
                                }
                                List<DataModel> polyLatLngs = null;

                                Geo_MeasureData measureData = new Geo_MeasureData();
                                // "" + null stores the text "null" when no name came back.
                                measureData.setMeasurename("" + data.getStringExtra("measurename"));
                                measureData.setMaptype(mMap.getMapType());
                                measureData.setMeasuretype(currenttask);
                                int currColor = MyApplication.getColorForMarker();

                                /**
                                 * Gson with a TypeToken restores the saved point list from its JSON form
                                 */
                                Type type = new TypeToken<List<DataModel>>() {
                                }.getType();
                                // Points saved to preferences as JSON. They are used when the live
                                // map object is gone. Malformed JSON leaves polyLatLngs null.
                                String json = sharedPreferences.getString("LatLngList", null);
                                if (json != null) {
                                    try {
                                        Gson gson = new Gson();
                                        polyLatLngs = gson.fromJson(json, type);
                                    } catch (JsonSyntaxException e) {
                                        e.printStackTrace();
                                    }
                                }

                                if (currenttask == 1) {

                                    if (mArea != null) {
                                        areaDistance = mArea.computeArea();
                                    } else if (polyLatLngs != null) {
                                        areaDistance = Geo_MapArea.computeArea(polyLatLngs);
                                    }

                                    measureData.setColor(data.getIntExtra("polycolor", currColor));
                                    // areaDistance is a Double, so an unset value is stored as the
                                    // text "null". Selection maps that back to 0.
                                    measureData.setUnits("" + areaDistance);
                                    measureData.setUnittype(MyApplication.getUnitTypeArea());
                                    // With no live area object the perimeter is stored as 0.0.
                                    measureData.setPerimeter("" + ((mArea != null) ? mArea.computePerimeter() : 0.0));
                                    measureData.setTagname(data.getStringExtra("tagname"));
                                    measureData.setTagshow(data.getBooleanExtra("tagshow", false));
                                    measureData.setMygroup(data.getStringExtra("mygroup"));
                                } else if (currenttask == 2) {

                                    if (mDistance != null)
                                        areaDistance = mDistance.computeArea();
                                    else {
                                        if (polyLatLngs != null)
                                            areaDistance = Geo_MapDistance.computeArea(polyLatLngs);
                                    }

                                    measureData.setColor(data.getIntExtra("polycolor", currColor));
                                    measureData.setUnits("" + areaDistance);
                                    measureData.setUnittype(MyApplication.getUnittypeDistance());
                                    // Without a live distance object, the perimeter is the length
                                    // of the walked path.
                                    measureData.setPerimeter("" + ((mDistance != null) ? mDistance.computePerimeter() : SphericalUtil.computeLength(walkingLatLngs)));
                                    measureData.setTagname(data.getStringExtra("tagname"));
                                    measureData.setTagshow(data.getBooleanExtra("tagshow", false));
                                    measureData.setMygroup(data.getStringExtra("mygroup"));
                                } else if (currenttask == 3) {
                                    if (mPoi != null)
                                        areaDistance = mPoi.computeArea();
                                    measureData.setColor(data.getIntExtra("polycolor", currColor));
                                    measureData.setUnits("" + areaDistance);
                                    measureData.setUnittype(MyApplication.getUnittypeDistance());

                                    measureData.setPerimeter("" + ((mPoi != null) ? mPoi.computePerimeter() : SphericalUtil.computeLength(walkingLatLngs)));
                                    measureData.setTagname(data.getStringExtra("tagname"));
                                    measureData.setTagshow(data.getBooleanExtra("tagshow", false));
                                    measureData.setMygroup(data.getStringExtra("mygroup"));
                                }

                                // Zoom is stored as text and parsed back with Float.parseFloat
                                // when the measure is selected.
                                measureData.setZoomlevel("" + mMap.getCameraPosition().zoom);

                                dbHelper.addMeasureData(measureData);

                                // The new row's id is read as the last id right after the insert.
                                // Photos and points below are attached to that id.
                                int tempmeasureid = dbHelper.getLastMeasureid();

                                // myDSCR is read at the same index as myPaths, so it must have at
                                // least as many entries.
                                for (int i = 0; i < Geo_SaveMeasure.myPaths.size(); i++) {
                                    dbHelper.addPhotos("" + tempmeasureid, Geo_SaveMeasure.myPaths.get(i), Geo_SaveMeasure.myDSCR.get(i).getText().toString());
                                }


                                if (currenttask != 3) {
                                    // Preference "Is_walking" = 1 marks a walked measure. A live
                                    // map object still takes precedence over the walked track.
                                    isWalking = sharedPreferences.getInt("Is_walking", -1) == 1;
                                    if (mArea != null || mDistance != null || !isWalking) {
                                        //polygon & distance created with map touch/click by user
                                        if (currenttask == 1) {
                                            if (mArea != null)
                                                dbHelper.addPolygonData(mArea.getDragMaker(), tempmeasureid);
                                            else
                                                addPolyDataDb(dbHelper, tempmeasureid, polyLatLngs);
                                        } else if (currenttask == 2) {
                                            if (mDistance != null)
                                                dbHelper.addPolygonData(mDistance.getDragMaker(), tempmeasureid);
                                            else
                                                addPolyDataDb(dbHelper, tempmeasureid, polyLatLngs);
                                        }
                                    } else {
                                        //polygon & distance created with user walking/current location detect
                                        if (currenttask == 1) {
                                            dbHelper.addPolygonLatLngData(walkingLatLngs, tempmeasureid);
                                        } else if (currenttask == 2) {
                                            dbHelper.addPolygonLatLngData(walkingLatLngs, tempmeasureid);
                                        }
                                    }
                                } else {
                                    // A POI is saved as a single point, poilatlng, through the
                                    // same list method used for walked paths.
                                    walkingLatLngs.clear();
                                    walkingLatLngs.add(poilatlng);
                                    dbHelper.addPolygonLatLngData(walkingLatLngs, tempmeasureid);
                                }

                                walkingLatLngs.clear();

                                resetVartoManage();
                                dbHelper.close();
                                displayMap();

                                // remove location update for avoiding unused resource usage
                                if (locationManager != null)
                                    locationManager.removeUpdates(gpsLocationListener);

                            } catch (Exception e) {
                                resetVartoManage();
                            }
                        }
                    }
                }, 100);
            } catch (Exception ignored) {
            }
        } else if (requestCode == 98 && resultCode == Activity.RESULT_OK) {
            istapLocation = false;
            resetLayoutForMapSavedMeasure();
            // Finds the saved measure with the returned id, moves the camera to its first point at
            // its saved zoom, and shows its value. It stops at the first match. If nothing
            // matches, nothing is selected.
            int i = 0;
            int KK = Utils.commonList.size();

            while (i < KK) {
                try {
                    if (Utils.commonList.get(i).measureid == data.getIntExtra("measureid", -1)) {
                        selectMeasureid = Utils.commonList.get(i).measureid;

                        double lat = Utils.commonList.get(i).points.get(0).latitude;
                        double lang = Utils.commonList.get(i).points.get(0).longitude;
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lang), Float.parseFloat("" + Utils.commonList.get(i).zoomlevel));
                        mMap.animateCamera(cameraUpdate);
                        Utils.selectedData = Utils.commonList.get(i);

                        double units;
                        // "null" is what an unset Double becomes when stored, so it is shown as 0.
                        if (!Utils.selectedData.units.equalsIgnoreCase("null"))
                            units = Double.parseDouble(Utils.selectedData.units);
                        else units = 0D;

                        displayAreaSelected(units);
                        Log.d("TAG12_Geo_Map", "displayAreaSelected: 4 ");
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                i = i + 1;
            }

        } else if (requestCode == 5497) {
            resetLayoutForMap();
        } else if (requestCode == 105) {
            // Result of Google sign-in. The menu header is told whether it succeeded.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (task.isSuccessful()) {
                Log.e("AAA", "Login Success");
                Geo_GlobalMenuView.afterSignin(true);
            } else {

                Log.e("SignInChecking", "Sign-in failed." + task.getException().toString());
                Log.e("AAA", "Login Faile");
                Toast.makeText(cn, R.string.login_fail, Toast.LENGTH_SHORT).show();
                Geo_GlobalMenuView.afterSignin(false);
            }
        } else if (requestCode == 690 && data != null) {
            if (mMap != null) {
                LatLng latLng = data.getParcelableExtra("place_lat_lng");
                String name = data.getStringExtra("place_name");
                if (latLng != null) {
                    // Only one picked-place marker is kept on the map, so the previous one is
                    // removed first.
                    if (placeMarker != null) {
                        placeMarker.remove();
                    }
                    placeMarker = mMap.addMarker(new MarkerOptions().position(latLng).title(name).snippet(latLng.toString()).icon(BitmapDescriptorFactory.fromResource(R.drawable.location_icon)));
                    // Uses the same zoom rule as autocomplete: 8 levels below the maximum.
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, mMap.getMaxZoomLevel() - 8));

                }
            }
        }

    }

}
