package kbk.maparea.measure.geo.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.pengrad.mapscaleview.MapScaleView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.review.ReviewManager;
import java.util.ArrayList;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.ads.AdsLoadUtil;
import kbk.maparea.measure.geo.ads.AdsPreloadUtils;
import kbk.maparea.measure.geo.databinding.ActivityMapsBinding;
import kbk.maparea.measure.geo.drawerview.Geo_BaseActivity;
import kbk.maparea.measure.geo.drawerview.Geo_GlobalMenuView;
import kbk.maparea.measure.geo.floatbutton.RefreshListener;
import kbk.maparea.measure.geo.map.Geo_MapArea;
import kbk.maparea.measure.geo.map.Geo_MapDistance;
import kbk.maparea.measure.geo.map.Geo_MapPOI;
import kbk.maparea.measure.geo.map.Geo_MySupportMapFragment;
import kbk.maparea.measure.geo.utils.MyApplication;
import kbk.maparea.measure.geo.utils.Utils;

/**
 * Listens to map readiness, header clicks, refresh events, fused and framework location updates,
 * preference changes and global layout passes on this activity.
 */
public class Geo_Map extends Geo_BaseActivity implements OnMapReadyCallback, Geo_GlobalMenuView.OnHeaderClickListener, RefreshListener, LocationListener, SharedPreferences.OnSharedPreferenceChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
    public static String dbpath;
    public static final String CURRENT_LATLNG = "my_location_lat_lng";
    protected static final int REQUEST_CODE_GROUP_EDIT = 199;
    public static final int RESULT_FROM_SAVEDMEASURELIST = 98;
    public static final int RESULT_FROM_SAVEMEASURE = 99;
    protected static final int REQUEST_CODE_SIGN_IN = 105;
    public static final int RESULT_FROM_IMPORT = 5497;
    private static final String TAG = "TAG12_Geo_Map";
    private static final String KEY_LatLngList = "LatLngList";
    private static final String KEY_IS_WALK = "Is_walking";
    private static final int PLACE_REQ = 690;
    ActivityMapsBinding binding;
    SharedPreferences preferences;
    LatLng mylatlng = null;
    Toolbar toolbar;
    Toolbar mToolbar;
    LinearLayout lay1;
    LinearLayout lay2;
    LinearLayout lay3;
    private Marker placeMarker;
    private GestureDetectorCompat mDetector;
    private float mDownX;
    private float mDownY;
    private GoogleMap mMap;
    private LocationManager locationManager;
    private RelativeLayout relpbar;
    private BottomSheetBehavior sheetBehavior;
    RelativeLayout laytop;
    ImageView btnaction_search, ivbtnLocation, btndrawer, btnoverflow, action_hybridmap, action_satelitemap, action_normalmap, action_terrianmap,
            action_area, action_distance, action_poi;
    Geo_MapArea mArea = null;
    Geo_MapDistance mDistance = null;
    Geo_MapPOI mPoi = null;
    Geo_MySupportMapFragment mapView;
    Geo_GlobalMenuView menuView;
    MapScaleView mapScale;
    RecyclerView photos_list;
    MarkerOptions markerOptions;
    Marker poiMarker;
    LatLng poilatlng;
    ExampleCardPopup popup;
    Dialog dialog;
    Double areaDistance;
    /**
     * Task codes: 1 for area, 2 for distance, 3 for POI, matching the codes passed to
     * showMeasureOptionsDialog. 0 means no tool is active.
     */
    int currenttask = 0;
    int selectMeasureid = -1;
    boolean isSlide = false;
    int backpage = 99;
    PopupWindow mPopupWindow;
    boolean measureindexarea = true, measureindexdistance = true, measureindexpoi = true;
    Context cn = this;
    View myv = null;
    View viewdismiddle;
    Animation animin, animout;
    View.OnClickListener onclickDeleteMarker = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the first tool that exists is handled: area before distance before POI. A false
            // result means no point was selected to delete.
            if (mArea != null) {
                if (!mArea.deleteMarkerByUser()) {
                    nopointselecteddialog();
                }
            } else if (mDistance != null) {
                if (!mDistance.deleteMarkerByUser()) {
                    nopointselecteddialog();
                }
            } else if (mPoi != null) {
                // Deleting in POI mode discards the whole POI and rebuilds the plain map instead
                // of removing a single marker.
                istapLocation = true;
                resetLayoutForMap();
                resetVartoManage();
                displayMap();
            }

        }
    };
    boolean isedit = false;
    boolean istapLocation = true;
    Polyline polyline = null;
    PolygonOptions polygonOptions = new PolygonOptions();

    View.OnClickListener onclickChangeMeasureUnit = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The display text is refreshed before the unit dialog opens.
            setDisplayText();
            // Area takes precedence: a task of 1 or a selected area measurement opens the area
            // dialog even if other conditions also hold.
            if (currenttask == 1 || (Utils.selectedData != null && Utils.selectedData.measuretype == 1)) {
                openAreaUnitDialog();
            } else if (currenttask == 2 || (Utils.selectedData != null && Utils.selectedData.measuretype == 2)) {
                openDistanceUnitDialog(selectMeasureid, true, false);
            }

        }
    };
    View.OnClickListener onclickChangeMeasureUnit2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean isSlideUp = false;
            // && binds tighter than ||, so this reads as (area tool active and task 1) or
            // (distance tool active and task 2). When task is 2 but no distance tool exists, the
            // dialog is not opened at all.
            if (mArea != null && currenttask == 1 || mDistance != null && currenttask == 2) {
                isSlideUp = true;
            } else if (currenttask == 2) {
                return;
            }
            // A measurement in progress is keyed by defaultId; otherwise the unit is looked up for
            // the saved measurement in selectMeasureid.
            String name = MyApplication.getUnittypeDistanceFor("" + (isSlideUp ? defaultId : selectMeasureid));
            // The indices must follow the order of items_distance, from "Inch" at 0 to "Kilo Meter
            // (km)" at 12. A name matching none of them leaves distanceposition at its previous
            // value.
            if (name.equals("inch")) {
                distanceposition = 0;
            } else if (name.equals("keub")) {
                distanceposition = 1;
            } else if (name.equals("sok")) {
                distanceposition = 2;
            } else if (name.equals("wah")) {
                distanceposition = 3;
            } else if (name.equals("sen")) {
                distanceposition = 4;
            } else if (name.equals("yot")) {
                distanceposition = 5;
            } else if (name.equals("feet")) {
                distanceposition = 6;
            } else if (name.equals("yard")) {
                distanceposition = 7;
            } else if (name.equals("mile")) {
                distanceposition = 8;
            } else if (name.equals("millimeter")) {
                distanceposition = 9;
            } else if (name.equals("centimeter")) {
                distanceposition = 10;
            } else if (name.equals("meter")) {
                distanceposition = 11;
            } else if (name.equals("kilometer")) {
                distanceposition = 12;
            }

            openDistanceUnitDialog(selectMeasureid, false, isSlideUp);

        }
    };
    /**
     * The dialog position stored in areaposition indexes this array, so entries may only be
     * appended, never reordered.
     */
    CharSequence[] items_area = {"Square wah", "Ngan", "Rai", "Square inch", "Square Feet (" + subScriptString("ft") + ")", "Square Yard (" + subScriptString("yd") + ")", "Acre (ac)", "Square Mile (" + subScriptString("mi") + ")", "Square Meter (m" + "\u00B2" + ")", "Square Kilometer (" + subScriptString("km") + ")", "Guntha", "Hectare (ha)"};
    /**
     * Order must stay in step with the name-to-index chain in onclickChangeMeasureUnit2.
     */
    CharSequence[] items_distance = {"Inch", "Keub", "Sok", "Wah", "Sen", "Yot", "Feet (ft)", "Yard (yd)", "Mile (mi)",
            "Millimeter (mm)", "Centimeters (cm)", "Meter (m)", "Kilo Meter (km)"};
    int areaposition = 0;
    int distanceposition = 0;
    /**
     * Preference key used for the unit of the measurement currently being drawn, kept apart from
     * the ids of saved measurements.
     */
    int defaultId = -10;
    int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
    ArrayList<Marker> almarker = new ArrayList<>();
    ArrayList<Marker> altagmarker = new ArrayList<>();
    private ArrayList<LatLng> walkingLatLngs = new ArrayList<>();
    private boolean isWalking = false;
    private long mLastClickTime = 0L;
    private ReviewManager reviewManager;

    // Feeds GPS updates into the walking measurement
    private android.location.LocationListener gpsLocationListener = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            Toast.makeText(Geo_Map.this, "Location change from gpsLocationListener", Toast.LENGTH_SHORT);
            walkingCalculation(location);
        }

        @Override
        public void onProviderDisabled(String s) {
        }

        @Override
        public void onProviderEnabled(String s) {
        }

        @Override
        public void onStatusChanged(String s, int status, Bundle bundle) {
        }
    };

    View.OnClickListener onclickArea = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showMeasureOptionsDialog(1);
        }
    };
    View.OnClickListener onclickDistance = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showMeasureOptionsDialog(2);
        }
    };
    View.OnClickListener onClickPoi = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showMeasureOptionsDialog(3);
        }
    };

    private android.location.LocationListener myloc = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            LatLng lng = new LatLng(latitude, longitude);
            // mylatlng is assigned only after getmylocation() returns, so during that call the
            // field still holds the previous fix, or null on the first update.
            getmylocation();
            mylatlng = lng;
            Toast.makeText(Geo_Map.this, "Location change from my location", Toast.LENGTH_SHORT);
        }

        @Override
        public void onProviderDisabled(String s) {
        }

        @Override
        public void onProviderEnabled(String s) {
        }

        @Override
        public void onStatusChanged(String s, int status, Bundle bundle) {
        }
    };

    private ArrayList<Marker> alpoimarker = new ArrayList<>();
    private ArrayList<MarkerOptions> markerops = new ArrayList<>();
    String AREA = "";
    int i = -1;

    RelativeLayout.LayoutParams layoutParams;
    private SharedPreferences sharedPreferences;

    // Requests the permissions when any of them is not granted; returns whether all were granted
    public static boolean checkPermission(final Context context, String[] permission) {
        boolean isPermissionOn = true;
        // Checking stops at the first permission not granted.
        for (String permissions : permission) {
            if (ActivityCompat.checkSelfPermission(context, permissions) != PackageManager.PERMISSION_GRANTED) {
                isPermissionOn = false;
                break;
            }
        }

        if (!isPermissionOn) {
            // The full array is requested, including permissions already granted, with request
            // code 101. The context must be an Activity, or the cast throws ClassCastException.
            ActivityCompat.requestPermissions((Activity) context, permission, 101);
        }
        // False does not mean the user refused: the request is asynchronous, and its answer
        // arrives later through the activity's permission-result callback.
        return isPermissionOn;

    }

    private FrameLayout adContainerView;
    AdsLoadUtil adsLoadUtil;
    AdsPreloadUtils adsPreloadUtils;

    private final float SCROLL_THRESHOLD = 10;

    InterstitialAd interstitialAdmob;

    TextView tvareadist, tvareadisplay;

    @Override
    protected void onResume() {
        // Each time the activity returns to the foreground, the sub-button panel is collapsed and
        // the main button goes back to its normal icon, before super.onResume().
        try {
            Log.d(TAG, "laysubbutton: 1");
            binding.laysubbutton.setVisibility(View.GONE);
        } catch (NullPointerException ne) {
            Log.d(TAG, "laysubbutton: 2");
            binding.laysubbutton.setVisibility(View.GONE);
        }
        try {
            binding.btnmainbutton.setImageResource(R.drawable.float_normal);
        } catch (NullPointerException ne) {
            try {
                binding.btnmainbutton.setImageResource(R.drawable.float_normal);
            } catch (NullPointerException n) {
            }
        }

        super.onResume();
    }

}
