/*
 * Runs the main map screen of a measuring app. The user traces an area polygon, a distance
 * polyline or a single point, either by tapping and dragging on a Google map or by walking while
 * location updates arrive, and the screen saves, lists, edits and deletes these through
 * Geo_AssetsDataBaseHelper. The integer currenttask (0 idle, 1 area, 2 distance, 3 point) and the
 * flags isWalking, isedit and selectMeasureid decide where each touch, location update and toolbar
 * action goes. Manual tracing is handed to Geo_MapArea, Geo_MapDistance or Geo_MapPOI, while
 * walked positions collect in walkingLatLngs. Saved measurements come from the static
 * Utils.commonList and are drawn by displayMap(), and Utils.selectedData holds the one the user
 * tapped. Many actions first show a loaded interstitial ad and run only when it closes, and the
 * save, list, search, import and sign-in screens report back through onActivityResult().
 */
package kbk.maparea.measure.geo.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.maps.android.SphericalUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kbk.maparea.measure.geo.BackupFol.KmlImport;
import kbk.maparea.measure.geo.MyUtils;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.drawerview.Geo_BaseActivity;
import kbk.maparea.measure.geo.drawerview.Geo_DrawerLayoutInstaller;
import kbk.maparea.measure.geo.drawerview.Geo_GlobalMenuView;
import kbk.maparea.measure.geo.floatbutton.RefreshListener;
import kbk.maparea.measure.geo.map.Geo_DataInstance;
import kbk.maparea.measure.geo.map.Geo_DragMarker;
import kbk.maparea.measure.geo.map.Geo_MapArea;
import kbk.maparea.measure.geo.map.Geo_MapDistance;
import kbk.maparea.measure.geo.map.Geo_MapPOI;
import kbk.maparea.measure.geo.map.Geo_MapWrapperLayout;
import kbk.maparea.measure.geo.map.Geo_Mathematics;
import kbk.maparea.measure.geo.map.Geo_MeasureData;
import kbk.maparea.measure.geo.map.Geo_MySupportMapFragment;
import kbk.maparea.measure.geo.utils.PreferenceManager;
import kbk.maparea.measure.geo.utils.Utils;

/**
 * The map arrives asynchronously in onMapReady(). Until then mMap is null, so anything that
 * dereferences it must not run earlier, and setMapType() and setSelectedMenuItem() check for null
 * themselves. The play-services onLocationChanged() implemented here is not registered with any
 * client in this class; getLoactionService() calls it directly with the last known location.
 */
public class Geo_MapsActivity extends Geo_BaseActivity implements OnMapReadyCallback, Geo_GlobalMenuView.OnHeaderClickListener, RefreshListener, LocationListener {
    /**
     * Request code for the Google sign-in screen. onActivityResult() passes the outcome to
     * Geo_GlobalMenuView.afterSignin() as true or false.
     */
    protected static final int REQUEST_CODE_SIGN_IN = 105;
    /**
     * Request code for Geo_Tab_Activity. On RESULT_OK the returned int measureid is looked up in
     * Utils.commonList, and the matching measurement becomes selected.
     */
    public static final int RESULT_FROM_SAVEDMEASURELIST = 98;
    /**
     * Request code for Geo_SaveMeasureActivity. It is used both for saving a new measurement and
     * for editing a saved one's information, and the returned measureid extra decides between
     * inserting a row and renaming one.
     */
    public static final int RESULT_FROM_SAVEMEASURE = 99;
    /**
     * Absolute path of the measurements database in the app's private data directory. It is built
     * from the package name in onCreate(), and because it is static it can be read by other
     * classes once that has run.
     */
    public static String dbpath;
    ImageView action_area;
    ImageView action_distance;
    ImageView action_hybridmap;
    ImageView action_normalmap;
    ImageView action_poi;
    ImageView action_satelitemap;
    ImageView action_terrianmap;
    Animation animin;
    Animation animout;
    /**
     * Last computed value, in square metres for an area or metres for a distance. These are the
     * base units that the display code converts from. Walking updates and displayArea() refresh
     * it, and the save handler stores it as the measurement's units string.
     */
    Double areaDistance;
    ImageView btnaction_search;
    ImageView btndrawer;
    ImageView btnmain;
    ImageView btnoverflow;
    ImageView btnunit;
    private ConsentSDK consentSDK;
    /**
     * Unit-choice dialog that is currently open. The item listeners in openAreaUnitDialog() and
     * openDistanceUnitDialog() dismiss it through this field, so each of those methods assigns it
     * when it shows the dialog.
     */
    Dialog dialog;
    /**
     * A new ad object is created on every loadInterstitial() call. While this is null or not
     * loaded, each ad-gated action runs at once instead of waiting for onAdClosed().
     */
    InterstitialAd interstitialAd;
    ImageView ivbtnLocation;
    ImageView ivbtnchangemeasureunit;
    LinearLayout lay1;
    LinearLayout lay2;
    LinearLayout lay3;
    LinearLayout laymainbtn;
    RelativeLayout.LayoutParams layoutParams;
    LinearLayout laysubbutton;
    RelativeLayout laytop;
    LinearLayout ll_show_area;
    private LocationManager locationManager;
    private GestureDetectorCompat mDetector;
    private float mDownX;
    private float mDownY;
    /**
     * Null until onMapReady() supplies the map. Every drawing, camera and projection call in this
     * class goes through this field.
     */
    private GoogleMap mMap;
    PopupWindow mPopupWindow;
    Geo_MySupportMapFragment mapView;
    MarkerOptions markerOptions;
    /**
     * The one marker showing the point being placed, walked to or selected. Each place that moves
     * it removes the previous marker first, so repeated updates do not pile up markers.
     */
    Marker poiMarker;
    /**
     * Position of the point measurement. It is set by a map tap in point mode, by each walking
     * update in point mode, or from a selected saved point. The save handler stores it as the
     * measurement's only coordinate.
     */
    LatLng poilatlng;
    ExampleCardPopup popup;
    Toolbar toolbar;
    /**
     * Latest network location, stored by the myloc listener. getLoactionService() recentres on it
     * when a recenter is pending.
     */
    LatLng mylatlng = null;
    /**
     * Only the editor that matches currenttask is used. Touch, marker and menu handlers choose
     * mArea or mDistance by currenttask, and resetVartoManage() drops both.
     */
    Geo_MapArea mArea = null;
    Geo_MapDistance mDistance = null;
    Geo_MapPOI mPoi = null;
    /**
     * 0 means nothing is being measured, so touches hit-test saved measurements. 1, 2 and 3 select
     * area, distance and point handling everywhere in this class, and the value is stored as the
     * measuretype of a new measurement.
     */
    int currenttask = 0;
    /**
     * Id of the saved measurement the user tapped or picked from the list; -1 means none.
     * displayArea(), editing, updating and deleting all act on this id.
     */
    int selectMeasureid = -1;
    /**
     * 99 marks the plain map, where back finishes the activity. 1 marks a measuring or selection
     * mode, where back returns to the plain map instead.
     */
    int backpage = 99;
    /**
     * Visibility switches for saved areas, distances and points. displayMap() skips any category
     * whose flag is false, and the toolbar marks each shown category with the ic_arrow icon.
     */
    boolean measureindexarea = true;
    boolean measureindexdistance = true;
    boolean measureindexpoi = true;
    /**
     * How far, in px, a drag must move from its down point in x or y before move events reach the
     * area or distance editor.
     */
    private final float SCROLL_THRESHOLD = 10.0f;
    /**
     * Positions collected during a walk, in arrival order. The area, distance and path-length
     * values for a walk are computed from this list, and it is saved as the walk's coordinates.
     */
    private ArrayList<LatLng> walkingLatLngs = new ArrayList();
    /**
     * True from the moment a walk is chosen until it is saved or abandoned. While true,
     * walkingCalculation() accepts location updates and touches are not forwarded to the editors.
     */
    private boolean isWalking = false;
    Context cn = this;
    /**
     * Inflated content of the overflow popup. It is null until the first overflow tap, which
     * builds mPopupWindow around it once; later taps reuse that popup.
     */
    View myv = null;
    /**
     * When an interstitial is loaded, it is shown first, and the area options open only after the
     * user closes it, followed by a reload for next time. Without a loaded ad the options open
     * immediately.
     */
    View.OnClickListener onclickArea = new View.OnClickListener() {
        public void onClick(View v) {
            if (Geo_MapsActivity.this.interstitialAd != null && Geo_MapsActivity.this.interstitialAd.isLoaded()) {
                Geo_MapsActivity.this.interstitialAd.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        Geo_MapsActivity.this.showMeasureOptionsDialog(1);
                        Geo_MapsActivity.this.loadInterstitial();
                    }
                });
                Geo_MapsActivity.this.interstitialAd.show();
                return;
            }
            Geo_MapsActivity.this.showMeasureOptionsDialog(1);
        }
    };
    /**
     * Opens the unit list that matches the active task, or the type of the selected saved
     * measurement when idle. setDisplayText() runs first so the list opens with the current unit
     * checked. A point task or point selection opens nothing.
     */
    View.OnClickListener onclickChangeMeasureUnit = new View.OnClickListener() {
        public void onClick(View v) {
            if (Geo_MapsActivity.this.currenttask == 1 || (Utils.selectedData != null && Utils.selectedData.measuretype == 1)) {
                Geo_MapsActivity.this.setDisplayText();
                Geo_MapsActivity.this.openAreaUnitDialog();
            } else if (Geo_MapsActivity.this.currenttask == 2 || (Utils.selectedData != null && Utils.selectedData.measuretype == 2)) {
                Geo_MapsActivity.this.setDisplayText();
                Geo_MapsActivity.this.openDistanceUnitDialog();
            }
        }
    };
    /**
     * Same ad-then-dialog flow as onclickArea, for the distance task (2).
     */
    View.OnClickListener onclickDistance = new View.OnClickListener() {
        public void onClick(View v) {
            if (Geo_MapsActivity.this.interstitialAd != null && Geo_MapsActivity.this.interstitialAd.isLoaded()) {
                Geo_MapsActivity.this.interstitialAd.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        Geo_MapsActivity.this.showMeasureOptionsDialog(2);
                        Geo_MapsActivity.this.loadInterstitial();
                    }
                });
                Geo_MapsActivity.this.interstitialAd.show();
                return;
            }
            Geo_MapsActivity.this.showMeasureOptionsDialog(2);
        }
    };
    /**
     * Same ad-then-dialog flow as onclickArea, for the point task (3).
     */
    View.OnClickListener onClickPoi = new View.OnClickListener() {
        public void onClick(View v) {
            if (Geo_MapsActivity.this.interstitialAd != null && Geo_MapsActivity.this.interstitialAd.isLoaded()) {
                Geo_MapsActivity.this.interstitialAd.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        Geo_MapsActivity.this.showMeasureOptionsDialog(3);
                        Geo_MapsActivity.this.loadInterstitial();
                    }
                });
                Geo_MapsActivity.this.interstitialAd.show();
                return;
            }
            Geo_MapsActivity.this.showMeasureOptionsDialog(3);
        }
    };
    /**
     * Shared by the toolbar delete items and the on-map delete button, so it must accept a null
     * view. The area editor takes precedence, and the distance editor is tried only when no area
     * editor exists.
     */
    View.OnClickListener onclickDeleteMarker = new View.OnClickListener() {
        public void onClick(View v) {
            if (Geo_MapsActivity.this.mArea != null) {
                // A false result from deleteMarkerByUser() shows the no-point dialog.
                if (!Geo_MapsActivity.this.mArea.deleteMarkerByUser()) {
                    Geo_MapsActivity.this.nopointselecteddialog();
                    return;
                }
                return;
            }
            if (Geo_MapsActivity.this.mDistance != null && !Geo_MapsActivity.this.mDistance.deleteMarkerByUser()) {
                Geo_MapsActivity.this.nopointselecteddialog();
            }
        }
    };
    /**
     * True while a saved measurement's shape is being edited. displayMap() then skips drawing that
     * measurement and calls the editor's up() in its place.
     */
    boolean isedit = false;
    /**
     * Set when the camera should move to the next location that arrives. The myloc listener and
     * getLoactionService() clear it after one recenter, and manual measuring clears it so updates
     * leave the camera alone.
     */
    boolean istapLocation = true;
    /**
     * Registered for walking updates in enableWakingLocation() and removed after a save, on exit
     * or in onDestroy(). Each update is passed to walkingCalculation(), which ignores it unless
     * isWalking is set.
     */
    private android.location.LocationListener gpsLocationListener = new android.location.LocationListener() {
        public void onLocationChanged(Location location) {
            Toast.makeText(Geo_MapsActivity.this, "loc chanhe from gpsLocationListener", Toast.LENGTH_SHORT);
            Geo_MapsActivity.this.walkingCalculation(location);
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onProviderDisabled(String provider) {
        }
    };
    /**
     * Registered for network updates in getLoactionService(). Each fix is kept in mylatlng and
     * recenters the camera while a recenter is pending.
     */
    private android.location.LocationListener myloc = new android.location.LocationListener() {
        public void onLocationChanged(Location location) {
            double latti = location.getLatitude();
            double longi = location.getLongitude();
            LatLng latLng = new LatLng(latti, longi);
            // The camera moves to this fix only while a recenter is pending, and the request is
            // then cleared.
            if (Geo_MapsActivity.this.istapLocation) {
                // The zoom is four levels below the map's maximum, for example 17 when the maximum
                // is 21.
                Geo_MapsActivity.this.mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, Geo_MapsActivity.this.mMap.getMaxZoomLevel() - 4.0f));
                Geo_MapsActivity.this.istapLocation = false;
            }
            Geo_MapsActivity.this.mylatlng = latLng;
            Toast.makeText(Geo_MapsActivity.this, "loc chanhe from myloc", Toast.LENGTH_SHORT);
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onProviderDisabled(String provider) {
        }
    };
    /**
     * Line drawn for a walked distance. Each update removes the previous line and stores the new
     * one here.
     */
    Polyline polyline = null;
    /**
     * Shared across walking fixes for an area and renewed when a walk starts. It keeps every point
     * added so far, and each fix redraws the one walking polygon from it.
     */
    PolygonOptions polygonOptions = new PolygonOptions();
    /**
     * Polygon currently drawn for a walked area. It is removed and redrawn from polygonOptions on
     * each update.
     */
    Polygon walkPolygon = null;
    /**
     * Area unit labels. Their order must match the index-to-preference switch in
     * openAreaUnitDialog() and the positions in setDisplayText(); for example, index 3 is the
     * preference "square km". subScriptString() adds the squared sign to the unit abbreviations.
     */
    CharSequence[] items_area = new CharSequence[]{"Hectare (ha)", "Acre (ac)", "Square Meter (m\u00b2)", "Square Kilometer (" + subScriptString("km") + ")", "Square Feet (" + subScriptString("ft") + ")", "Square Yard (" + subScriptString("yd") + ")", "Square Mile (" + subScriptString("mi") + ")", "Guntha"};
    /**
     * Distance unit labels. Index 0 to 4 must stay in step with openDistanceUnitDialog() and
     * setDisplayText(), which map them to meter, km, feet, yard and mile.
     */
    CharSequence[] items_distance = new CharSequence[]{"Meter (m)", "Kilo Meter (km)", "Feet (ft)", "Yard (yd)", "Mile (mi)"};
    /**
     * Checked positions for the two unit lists. setDisplayText() derives them from the stored
     * preferences before a list opens.
     */
    int areaposition = 0;
    int distanceposition = 0;
    /**
     * Request code for the Places autocomplete overlay started by searchAutoComplete().
     */
    int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;

    /**
     * Collapses the floating sub-buttons whenever the screen comes back to the front, so the main
     * button shows its closed icon again.
     */
    protected void onResume() {
        this.laysubbutton.setVisibility(View.GONE);
        this.btnmain.setImageResource(R.drawable.float_normal);
        super.onResume();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        // The database path is derived from the package name, so it follows any change of
        // application id without edits here.
        dbpath = "/data/data/" + this.cn.getPackageName() + "/databases/measuredata.sqlite";
        initConsentSDK(this);
        // Consent is asked only once and only when online. A stored isDone flag or no network goes
        // straight to goToMain(). Otherwise the SDK check runs, and its callback stores the flag,
        // dismisses the SDK's static dialog and then calls goToMain().
        if (isConsentDone() || !isNetworkAvailable()) {
            goToMain();
        } else {
            this.consentSDK.checkConsent(new ConsentSDK.ConsentCallback() {
                public void onResult(boolean isRequestLocationInEeaOrUnknown) {
                    Geo_MapsActivity.this.setPref();
                    ConsentSDK.Builder.dialog.dismiss();
                    Geo_MapsActivity.this.goToMain();
                }
            });
        }
        // Shared slide-in and slide-out animations for the three sub-buttons (lay1 to lay3).
        this.animin = AnimationUtils.loadAnimation(this, R.anim.show_from_bottom);
        this.animout = AnimationUtils.loadAnimation(this, R.anim.hide_to_bottom);
        ImageView i1 = (ImageView) findViewById(R.id.img1);
        ImageView i2 = (ImageView) findViewById(R.id.img2);
        ImageView i3 = (ImageView) findViewById(R.id.img3);
        i1.setLayoutParams(Utils.getParaml(this, 128, 128));
        i2.setLayoutParams(Utils.getParaml(this, 128, 128));
        i3.setLayoutParams(Utils.getParaml(this, 128, 128));
        this.laysubbutton = (LinearLayout) findViewById(R.id.laysubbutton);
        this.btnmain = (ImageView) findViewById(R.id.btnmainbutton);
        this.laymainbtn = (LinearLayout) findViewById(R.id.laymainbtn);
        // The layoutParams field is reused as a scratch holder here and in FindbyID() and ClickMy,
        // so its value depends on whichever ran last.
        this.layoutParams = Utils.getParam(this, 192, 192);
        this.btnmain.setLayoutParams(this.layoutParams);
        // The main floating button toggles the sub-button row. Closing plays the slide-out and
        // hides the row, and opening shows the row before the slide-in so the animation is
        // visible.
        this.btnmain.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Geo_MapsActivity.this.laysubbutton.getVisibility() == View.VISIBLE) {
                    Geo_MapsActivity.this.lay1.startAnimation(Geo_MapsActivity.this.animout);
                    Geo_MapsActivity.this.lay2.startAnimation(Geo_MapsActivity.this.animout);
                    Geo_MapsActivity.this.lay3.startAnimation(Geo_MapsActivity.this.animout);
                    Geo_MapsActivity.this.btnmain.setImageResource(R.drawable.float_normal);
                    Geo_MapsActivity.this.laysubbutton.setVisibility(View.GONE);
                } else {
                    Geo_MapsActivity.this.laysubbutton.setVisibility(View.VISIBLE);
                    Geo_MapsActivity.this.btnmain.setImageResource(R.drawable.float_h);
                    Geo_MapsActivity.this.lay1.startAnimation(Geo_MapsActivity.this.animin);
                    Geo_MapsActivity.this.lay2.startAnimation(Geo_MapsActivity.this.animin);
                    Geo_MapsActivity.this.lay3.startAnimation(Geo_MapsActivity.this.animin);
                }
                // Both unit buttons become visible after either toggle. This undoes the hiding
                // done for point measurements in displayAreaSelected() and the map-click handler.
                Geo_MapsActivity.this.ivbtnchangemeasureunit.setVisibility(View.VISIBLE);
                Geo_MapsActivity.this.btnunit.setVisibility(View.VISIBLE);
            }
        });
        this.ll_show_area = (LinearLayout) findViewById(R.id.ll_show_area);
        // Tapping the value strip behaves like the unit button, opening the unit list for the
        // current measurement.
        this.ll_show_area.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Geo_MapsActivity.this.btnunit.performClick();
            }
        });
        // The value strip sits in a LinearLayout of activity_maps (shared with Geo_Map); gravity 1
        // is CENTER_HORIZONTAL, so it sits centred 10 px below the top.
        LinearLayout.LayoutParams layoutParams = Utils.getParaml(this, 1026, 127);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.gravity = 1;
        this.ll_show_area.setLayoutParams(layoutParams);
        // The location service handle is needed early because getmylocation() and the walking code
        // query provider state through it.
        this.locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Start of a clean session: no walked points, no selected saved measurement, an empty
        // shared list and a value of zero. Other screens that read Utils.commonList see this
        // reset.
        this.walkingLatLngs.clear();
        Utils.selectedData = null;
        Utils.commonList = new ArrayList();
        this.selectMeasureid = -1;
        this.areaDistance = Double.valueOf(0.0d);
        // Without Play services the Play Store page for them is opened. The flags open it as a
        // separate task without history, and the web page is the fallback when no app handles the
        // market link. finish() does not return from onCreate(), so the setup below still runs in
        // this call.
        if (!isGooglePlayServicesAvailable()) {
            Toast.makeText(getApplicationContext(), " Update  or Install Google Play Service...", Toast.LENGTH_SHORT).show();
            Uri uri = Uri.parse("market://details?id=com.google.android.gms");
            Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.google.android.gms")));
            }
            finish();
        }
        // The fragment must be a Geo_MySupportMapFragment, because setOnDragListener() below comes
        // from it. getMapAsync() later delivers the map to onMapReady().
        this.mapView = (Geo_MySupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        this.mapView.getMapAsync(this);
        // This detector receives the same raw touches as the drag listener, so confirmed single
        // taps reach MapGestureListener.
        this.mDetector = new GestureDetectorCompat(this, new MapGestureListener());
        this.mapView.setOnDragListener(new Geo_MapWrapperLayout.OnDragListener() {
            public void onDrag(MotionEvent motionEvent) {
                try {
                    // The detector gets each event before the branches below, so a single tap is
                    // still recognised even when a branch returns early.
                    Geo_MapsActivity.this.mDetector.onTouchEvent(motionEvent);
                    // The down position is stored so later ACTION_MOVE events can be measured
                    // against it.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        Geo_MapsActivity.this.mDownX = motionEvent.getX();
                        Geo_MapsActivity.this.mDownY = motionEvent.getY();
                        // An active task or a walk skips hit-testing. During a walk nothing is
                        // forwarded to the editors, so only location updates change the
                        // measurement.
                        if (Geo_MapsActivity.this.currenttask != 0 || Geo_MapsActivity.this.isWalking) {
                            if (Geo_MapsActivity.this.currenttask == 1 && !Geo_MapsActivity.this.isWalking) {
                                Geo_MapsActivity.this.mArea.down(motionEvent);
                                return;
                            } else if (Geo_MapsActivity.this.currenttask == 2 && !Geo_MapsActivity.this.isWalking) {
                                Geo_MapsActivity.this.mDistance.down(motionEvent);
                                return;
                            } else {
                                return;
                            }
                        }
                        // No measurement in progress: a touch selects a saved measurement under the finger
                        int x_co = Math.round(motionEvent.getX());
                        int y_co = Math.round(motionEvent.getY());
                        Point x_y_points = new Point(x_co, y_co);
                        // The touch pixel is converted to a map position through the current
                        // projection. Geo_DataInstance.checkTouchPolygonExist() then receives that
                        // position and the current zoom and returns a measurement id, or -1 when
                        // nothing matches.
                        LatLng latLng = Geo_MapsActivity.this.mMap.getProjection().fromScreenLocation(x_y_points);
                        Geo_MapsActivity.this.selectMeasureid = Geo_DataInstance.checkTouchPolygonExist(latLng, Geo_MapsActivity.this.mMap.getCameraPosition().zoom);
                        // A hit centres the camera on the touch point at the same zoom, switches
                        // the toolbar to the saved-measure menu, and shows the stored value from
                        // Utils.selectedData.units. That field must hold the hit measurement by
                        // this point.
                        if (Geo_MapsActivity.this.selectMeasureid != -1) {
                            Geo_MapsActivity.this.mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, Geo_MapsActivity.this.mMap.getCameraPosition().zoom));
                            Geo_MapsActivity.this.resetLayoutForMapSavedMeasure();
                            Geo_MapsActivity.this.displayAreaSelected(Double.parseDouble(Utils.selectedData.units));
                        } else if (!Geo_MapsActivity.this.isWalking) {
                            Utils.selectedData = null;
                            Geo_MapsActivity.this.resetLayoutForMap();
                            Geo_MapsActivity.this.resetVartoManage();
                        }
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                        // Move events reach the editor once x or y has moved at least 10 px from
                        // the down point. A 15 px sideways drag with 3 px vertical drift is
                        // forwarded.
                        if (Math.abs(Geo_MapsActivity.this.mDownX - motionEvent.getX()) >= Geo_MapsActivity.this.SCROLL_THRESHOLD || Math.abs(Geo_MapsActivity.this.mDownY - motionEvent.getY()) >= Geo_MapsActivity.this.SCROLL_THRESHOLD) {
                            // While a task is active, a drag beyond the threshold reaches only the
                            // editor for currenttask, and is ignored during a walk.
                            if (Geo_MapsActivity.this.currenttask == 1 && !Geo_MapsActivity.this.isWalking) {
                                Geo_MapsActivity.this.mArea.move(motionEvent);
                                return;
                            } else if (Geo_MapsActivity.this.currenttask == 2 && !Geo_MapsActivity.this.isWalking) {
                                Geo_MapsActivity.this.mDistance.move(motionEvent);
                                return;
                            } else {
                                return;
                            }
                        }
                        return;
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        // Lifting the finger ends the editor's drag. Only the area editor receives
                        // the event itself, and the distance editor's up() takes no argument.
                        if (Geo_MapsActivity.this.currenttask == 1 && !Geo_MapsActivity.this.isWalking) {
                            Geo_MapsActivity.this.mArea.up(motionEvent);
                            return;
                        } else if (Geo_MapsActivity.this.currenttask == 2 && !Geo_MapsActivity.this.isWalking) {
                            Geo_MapsActivity.this.mDistance.up();
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } catch (Exception e) {
                }
            }
        });
        // FindbyID() must run before anything calls setDrawerLocked(), since that method sets the
        // toolbar's navigation icon. The map callback arrives later, so resetLayoutForMap() and
        // similar methods find the toolbar ready.
        FindbyID();
        setupDrawer();
    }

    /**
     * Puts the map in the drawer whose menu (Geo_GlobalMenuView) opens the saved list and the
     * settings through this screen. The toolbar's navigation icon keeps FindbyID()'s listener.
     */
    private void setupDrawer() {
        Geo_GlobalMenuView menuView = new Geo_GlobalMenuView(this);
        menuView.setOnHeaderClickListener(this);
        // drawerLayout is the static field inherited from Geo_BaseActivity. It is built around
        // drawer_root with the menu view on the left, and the drawer button and toolbar icon open
        // it through that field.
        drawerLayout = Geo_DrawerLayoutInstaller.from(this).drawerRoot(R.layout.drawer_root).drawerLeftView(menuView).build();
        menuView.setHeaderData();
    }

    /**
     * Locking keeps the drawer closed and removes the navigation icon while measuring; unlocking
     * restores the menu icon.
     */
    public void setDrawerLocked(boolean shouldLock) {
        if (shouldLock) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            this.toolbar.setNavigationIcon(null);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            this.toolbar.setNavigationIcon(R.drawable.ic_menu_white);
        }
    }

    /**
     * Looks up the toolbar, the top bar and the floating buttons, sizes them through
     * Utils.getParam and Utils.getParaml, and wires every click path of the map screen, including
     * the toolbar menu handler used by all four toolbar menus.
     */
    private void FindbyID() {
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.laytop = (RelativeLayout) findViewById(R.id.laytop);
        this.btndrawer = (ImageView) findViewById(R.id.btndrawer);
        this.layoutParams = Utils.getParam(this, 60, 60);
        // Rule 15 is RelativeLayout.CENTER_VERTICAL, so the drawer button sits vertically centred
        // in the top bar with a 15 px left margin.
        this.layoutParams.addRule(15);
        this.layoutParams.setMargins(15, 0, 0, 0);
        this.btndrawer.setLayoutParams(this.layoutParams);
        this.btndrawer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Geo_BaseActivity.drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        this.btnaction_search = (ImageView) findViewById(R.id.imgaction_map_search);
        this.btnoverflow = (ImageView) findViewById(R.id.imgoverflow);
        LinearLayout.LayoutParams layoutParamsd = Utils.getParaml(this.cn, 60, 60);
        this.btnoverflow.setLayoutParams(layoutParamsd);
        // Search and overflow share the ClickMy dispatcher, which branches on the clicked view's
        // id.
        this.btnaction_search.setOnClickListener(new ClickMy());
        this.btnoverflow.setOnClickListener(new ClickMy());
        this.toolbar.setNavigationIcon(R.drawable.ic_menu_white);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Geo_BaseActivity.drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        // map_menu is the plain-map menu. The reset methods later swap it for the save, edit and
        // edit-save menus, and all of them go through the listener below.
        this.toolbar.inflateMenu(R.menu.map_menu);
        // One handler serves every menu this toolbar inflates and dispatches on the item id alone,
        // so an id present in several menus behaves the same in each. It always returns true,
        // marking the click as handled.
        this.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                MenuItem settingsItem;
                int id = item.getItemId();
                // Map-type items switch the map and re-highlight the chosen type through
                // setMapType(). This chain is separate from the one below, so a map-type id never
                // reaches the later branches.
                if (id == R.id.action_normalmap) {
                    Geo_MapsActivity.this.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                } else if (id == R.id.action_satelitemap) {
                    Geo_MapsActivity.this.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                } else if (id == R.id.action_terrianmap) {
                    Geo_MapsActivity.this.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                } else if (id == R.id.action_hybridmap) {
                    Geo_MapsActivity.this.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                }
                if (id == R.id.action_map_search) {
                    Geo_MapsActivity.this.searchAutoComplete();
                } else if (id == R.id.action_area) {
                    // Each category item flips its visibility flag, shows or clears the ic_arrow
                    // icon as the mark, and redraws saved measurements so the change is visible at
                    // once.
                    if (Geo_MapsActivity.this.measureindexarea) {
                        Geo_MapsActivity.this.measureindexarea = false;
                        settingsItem = Geo_MapsActivity.this.toolbar.getMenu().findItem(R.id.action_area);
                        settingsItem.setIcon(null);
                    } else {
                        Geo_MapsActivity.this.measureindexarea = true;
                        settingsItem = Geo_MapsActivity.this.toolbar.getMenu().findItem(R.id.action_area);
                        settingsItem.setIcon(Geo_MapsActivity.this.getResources().getDrawable(R.drawable.ic_arrow));
                    }
                    Geo_MapsActivity.this.displayMap();
                } else if (id == R.id.action_distance) {
                    if (Geo_MapsActivity.this.measureindexdistance) {
                        Geo_MapsActivity.this.measureindexdistance = false;
                        settingsItem = Geo_MapsActivity.this.toolbar.getMenu().findItem(R.id.action_distance);
                        settingsItem.setIcon(null);
                    } else {
                        Geo_MapsActivity.this.measureindexdistance = true;
                        settingsItem = Geo_MapsActivity.this.toolbar.getMenu().findItem(R.id.action_distance);
                        settingsItem.setIcon(Geo_MapsActivity.this.getResources().getDrawable(R.drawable.ic_arrow));
                    }
                    Geo_MapsActivity.this.displayMap();
                } else if (id == R.id.action_poi) {
                    if (Geo_MapsActivity.this.measureindexpoi) {
                        Geo_MapsActivity.this.measureindexpoi = false;
                        settingsItem = Geo_MapsActivity.this.toolbar.getMenu().findItem(R.id.action_poi);
                        settingsItem.setIcon(null);
                    } else {
                        Geo_MapsActivity.this.measureindexpoi = true;
                        settingsItem = Geo_MapsActivity.this.toolbar.getMenu().findItem(R.id.action_poi);
                        settingsItem.setIcon(Geo_MapsActivity.this.getResources().getDrawable(R.drawable.ic_arrow));
                    }
                    Geo_MapsActivity.this.displayMap();
                } else if (id == R.id.action_save) {
                    // Saving first sets istapLocation again. A successful save result clears it in
                    // onActivityResult(), and a canceled save leaves it set.
                    Geo_MapsActivity.this.istapLocation = true;
                    if (Geo_MapsActivity.this.interstitialAd != null && Geo_MapsActivity.this.interstitialAd.isLoaded()) {
                        Geo_MapsActivity.this.interstitialAd.setAdListener(new AdListener() {
                            public void onAdClosed() {
                                Intent intent;
                                if (Geo_MapsActivity.this.currenttask == 1) {
                                    // getPointCount() acts as a yes/no check that the editor holds
                                    // enough points. A walk bypasses it, since its points are kept
                                    // in walkingLatLngs and not in an editor.
                                    if ((Geo_MapsActivity.this.mArea == null || !Geo_MapsActivity.this.mArea.getPointCount()) && !Geo_MapsActivity.this.isWalking) {
                                        Toast.makeText(Geo_MapsActivity.this.getApplicationContext(), "Minimum three points require for save area...", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // Clearing isWalking before the save screen opens makes
                                        // walkingCalculation() ignore further updates while the
                                        // name is entered, so the saved shape matches what was
                                        // shown.
                                        Geo_MapsActivity.this.isWalking = false;
                                        intent = new Intent(Geo_MapsActivity.this, Geo_SaveMeasureActivity.class);
                                        // The string "-1" marks a new measurement for the save
                                        // screen. The edit-information path in
                                        // editSelectionDialog() sends an int id under the same
                                        // key.
                                        intent.putExtra("measureid", "-1");
                                        Geo_MapsActivity.this.startActivityForResult(intent, RESULT_FROM_SAVEMEASURE);
                                    }
                                } else if (Geo_MapsActivity.this.currenttask == 2) {
                                    if ((Geo_MapsActivity.this.mDistance == null || !Geo_MapsActivity.this.mDistance.getPointCount()) && !Geo_MapsActivity.this.isWalking) {
                                        Toast.makeText(Geo_MapsActivity.this.getApplicationContext(), "Minimum two points require for save distance...", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Geo_MapsActivity.this.isWalking = false;
                                        intent = new Intent(Geo_MapsActivity.this, Geo_SaveMeasureActivity.class);
                                        intent.putExtra("measureid", "-1");
                                        Geo_MapsActivity.this.startActivityForResult(intent, RESULT_FROM_SAVEMEASURE);
                                    }
                                } else if (Geo_MapsActivity.this.currenttask == 3 && Geo_MapsActivity.this.poilatlng != null) {
                                    Geo_MapsActivity.this.isWalking = false;
                                    intent = new Intent(Geo_MapsActivity.this, Geo_SaveMeasureActivity.class);
                                    intent.putExtra("measureid", "-1");
                                    Geo_MapsActivity.this.startActivityForResult(intent, RESULT_FROM_SAVEMEASURE);
                                }
                                // The next interstitial is loaded only after this one has closed.
                                // A shown ad object is not reused.
                                Geo_MapsActivity.this.loadInterstitial();
                            }
                        });
                        Geo_MapsActivity.this.interstitialAd.show();
                    } else {
                        // Without a loaded ad, the same checks and the same save-screen launch run
                        // immediately.
                        Intent intent;
                        if (Geo_MapsActivity.this.currenttask == 1) {
                            if ((Geo_MapsActivity.this.mArea == null || !Geo_MapsActivity.this.mArea.getPointCount()) && !Geo_MapsActivity.this.isWalking) {
                                Toast.makeText(Geo_MapsActivity.this.getApplicationContext(), "Minimum three points require for save area...", Toast.LENGTH_SHORT).show();
                            } else {
                                Geo_MapsActivity.this.isWalking = false;
                                intent = new Intent(Geo_MapsActivity.this, Geo_SaveMeasureActivity.class);
                                intent.putExtra("measureid", "-1");
                                Geo_MapsActivity.this.startActivityForResult(intent, RESULT_FROM_SAVEMEASURE);
                            }
                        } else if (Geo_MapsActivity.this.currenttask == 2) {
                            if ((Geo_MapsActivity.this.mDistance == null || !Geo_MapsActivity.this.mDistance.getPointCount()) && !Geo_MapsActivity.this.isWalking) {
                                Toast.makeText(Geo_MapsActivity.this.getApplicationContext(), "Minimum two points require for save distance...", Toast.LENGTH_SHORT).show();
                            } else {
                                Geo_MapsActivity.this.isWalking = false;
                                intent = new Intent(Geo_MapsActivity.this, Geo_SaveMeasureActivity.class);
                                intent.putExtra("measureid", "-1");
                                Geo_MapsActivity.this.startActivityForResult(intent, RESULT_FROM_SAVEMEASURE);
                            }
                        } else if (Geo_MapsActivity.this.currenttask == 3 && Geo_MapsActivity.this.poilatlng != null) {
                            Geo_MapsActivity.this.isWalking = false;
                            intent = new Intent(Geo_MapsActivity.this, Geo_SaveMeasureActivity.class);
                            intent.putExtra("measureid", "-1");
                            Geo_MapsActivity.this.startActivityForResult(intent, RESULT_FROM_SAVEMEASURE);
                        }
                    }
                } else if (id == R.id.action_close) {
                    // Close asks before abandoning the measurement. Delete asks before removing
                    // the selected saved measurement.
                    Geo_MapsActivity.this.confirmExitMeasureDialog();
                } else if (id == R.id.action_delete) {
                    Geo_MapsActivity.this.confirmDeleteMeasureDialog();
                } else if (id == R.id.action_edit) {
                    // Edit switches to the edit-save menu. It repeats the category icon marking
                    // because the new menu comes with default icons, and then asks whether to edit
                    // the shape or the information.
                    Geo_MapsActivity.this.toolbar.getMenu().clear();
                    Geo_MapsActivity.this.toolbar.inflateMenu(R.menu.editsavemeasure_menu);
                    Geo_MapsActivity.this.setSelectedMenuItem();
                    MenuItem settingsItem2;
                    if (!Geo_MapsActivity.this.measureindexarea) {
                        settingsItem2 = Geo_MapsActivity.this.toolbar.getMenu().findItem(R.id.action_area);
                        settingsItem2.setIcon(null);
                    } else {
                        settingsItem2 = Geo_MapsActivity.this.toolbar.getMenu().findItem(R.id.action_area);
                        settingsItem2.setIcon(Geo_MapsActivity.this.getResources().getDrawable(R.drawable.ic_arrow));
                    }
                    if (!Geo_MapsActivity.this.measureindexdistance) {
                        Geo_MapsActivity.this.toolbar.getMenu().findItem(R.id.action_distance).setIcon(null);
                    } else {
                        settingsItem2 = Geo_MapsActivity.this.toolbar.getMenu().findItem(R.id.action_distance);
                        settingsItem2.setIcon(Geo_MapsActivity.this.getResources().getDrawable(R.drawable.ic_arrow));
                    }
                    if (!Geo_MapsActivity.this.measureindexpoi) {
                        Geo_MapsActivity.this.toolbar.getMenu().findItem(R.id.action_poi).setIcon(null);
                    } else {
                        settingsItem2 = Geo_MapsActivity.this.toolbar.getMenu().findItem(R.id.action_poi);
                        settingsItem2.setIcon(Geo_MapsActivity.this.getResources().getDrawable(R.drawable.ic_arrow));
                    }
                    Geo_MapsActivity.this.editSelectionDialog();
                } else if (id == R.id.iddeletenew) {
                    // Both delete ids reuse the on-map delete-marker listener, passing no view.
                    Geo_MapsActivity.this.onclickDeleteMarker.onClick(null);
                } else if (id == R.id.action_edit_save) {
                    Geo_MapsActivity.this.updateMeasurement();
                } else if (id == R.id.action_edit_close) {
                    // Leaving an edit without saving drops the editor and selection. The redraw
                    // shows the stored, unedited shape again, because isedit is now false.
                    Geo_MapsActivity.this.isedit = false;
                    Geo_MapsActivity.this.selectMeasureid = -1;
                    Utils.selectedData = null;
                    Geo_MapsActivity.this.displayMap();
                    Geo_MapsActivity.this.resetLayoutForMap();
                    Geo_MapsActivity.this.resetVartoManage();
                } else if (id == R.id.iddelete) {
                    Geo_MapsActivity.this.onclickDeleteMarker.onClick(null);
                }
                return true;
            }
        });
        // lay1 starts a distance, lay2 an area and lay3 a point, each through its ad-gated
        // listener.
        this.lay1 = (LinearLayout) findViewById(R.id.lay1);
        this.lay2 = (LinearLayout) findViewById(R.id.lay2);
        this.lay3 = (LinearLayout) findViewById(R.id.lay3);
        this.lay1.setOnClickListener(this.onclickDistance);
        this.lay2.setOnClickListener(this.onclickArea);
        this.lay3.setOnClickListener(this.onClickPoi);
        this.ivbtnLocation = (ImageView) findViewById(R.id.btn_location);
        LinearLayout.LayoutParams layoutParams12 = Utils.getParaml(this.cn, 108, 110);
        this.ivbtnLocation.setLayoutParams(layoutParams12);
        this.ivbtnLocation.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The location button asks for one recenter. getmylocation() may prompt to enable
                // GPS and then starts network updates.
                Geo_MapsActivity.this.istapLocation = true;
                Geo_MapsActivity.this.getmylocation();
            }
        });
        // The edit-measure icon and the unit button share one listener, so both open the unit list
        // for the current context.
        this.ivbtnchangemeasureunit = (ImageView) findViewById(R.id.ivbtn_edit_measure);
        this.btnunit = (ImageView) findViewById(R.id.imgunit);
        RelativeLayout.LayoutParams layoutParams = Utils.getParam(this, 100, 100);
        this.btnunit.setLayoutParams(layoutParams);
        this.btnunit.setOnClickListener(this.onclickChangeMeasureUnit);
        this.ivbtnchangemeasureunit.setOnClickListener(this.onclickChangeMeasureUnit);
        ((ImageButton) findViewById(R.id.ivbtn_delete_marker)).setOnClickListener(this.onclickDeleteMarker);
        // The delete button and its container both delete the selected marker, so the whole
        // container area responds to taps.
        findViewById(R.id.ll_delete_marker).setOnClickListener(this.onclickDeleteMarker);
    }

    /**
     * Starts manual area measuring with a fresh Geo_MapArea, locks the drawer and shows the save
     * menu. This setup runs either at once or, when an interstitial is loaded, after that ad is
     * closed.
     */
    private void calculateAreaManually() {
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        } else {
            // Only the distance editor is dropped here. currenttask = 1 makes all handlers use
            // mArea from now on.
            this.mDistance = null;
            this.currenttask = 1;
            this.backpage = 1;
            setDrawerLocked(true);
            this.mArea = new Geo_MapArea(this.mMap, this, this);
            this.laysubbutton.setVisibility(View.GONE);
            resetLayoutForSaveMeasure();
        }
        // The close listener is attached after show() returns but before the user can close the
        // ad, so the deferred setup runs on close.
        if (this.interstitialAd == null) {
            return;
        }
        this.interstitialAd.setAdListener(new AdListener() {
            public void onAdOpened() {
                super.onAdOpened();
            }

            public void onAdClosed() {
                Geo_MapsActivity.this.mDistance = null;
                Geo_MapsActivity.this.currenttask = 1;
                Geo_MapsActivity.this.backpage = 1;
                Geo_MapsActivity.this.setDrawerLocked(true);
                Geo_MapsActivity.this.mArea = new Geo_MapArea(Geo_MapsActivity.this.mMap, Geo_MapsActivity.this, Geo_MapsActivity.this);
                Geo_MapsActivity.this.laysubbutton.setVisibility(View.GONE);
                Geo_MapsActivity.this.resetLayoutForSaveMeasure();
            }
        });
    }

    /**
     * Called on each walking update in point mode. It shows the coordinates in the value strip and
     * moves the single point marker to the new position.
     */
    private void calculatePOIWalking() {
        this.ll_show_area.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_area_display)).setText("" + this.poilatlng);
        // The toast shows LatLng's text form, "lat/lng: (latitude,longitude)".
        Toast.makeText(this, "Walking : " + this.poilatlng, Toast.LENGTH_SHORT).show();
        ((TextView) findViewById(R.id.tv_area_display)).setText("" + this.poilatlng);
        if (this.poiMarker != null) {
            this.poiMarker.remove();
        }
        this.poiMarker = this.mMap.addMarker(new MarkerOptions().position(this.poilatlng).draggable(false).visible(true));
    }

    /**
     * Starts manual point placement with a fresh Geo_MapPOI, immediately or after a loaded
     * interstitial closes. After this, a map tap sets poilatlng and draws the marker.
     */
    private void calculatePOIManually() {
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        } else {
            this.mArea = null;
            this.backpage = 1;
            this.currenttask = 3;
            setDrawerLocked(true);
            this.mPoi = new Geo_MapPOI(this.mMap, this, this);
            this.laysubbutton.setVisibility(View.GONE);
            resetLayoutForSaveMeasure();
        }
        if (this.interstitialAd == null) {
            return;
        }
        this.interstitialAd.setAdListener(new AdListener() {
            public void onAdOpened() {
                super.onAdOpened();
            }

            public void onAdClosed() {
                Geo_MapsActivity.this.mArea = null;
                Geo_MapsActivity.this.backpage = 1;
                Geo_MapsActivity.this.currenttask = 3;
                Geo_MapsActivity.this.setDrawerLocked(true);
                Geo_MapsActivity.this.mPoi = new Geo_MapPOI(Geo_MapsActivity.this.mMap, Geo_MapsActivity.this, Geo_MapsActivity.this);
                Geo_MapsActivity.this.laysubbutton.setVisibility(View.GONE);
                Geo_MapsActivity.this.resetLayoutForSaveMeasure();
            }
        });
    }

    /**
     * Starts manual distance measuring with a fresh Geo_MapDistance, immediately or after a loaded
     * interstitial closes, following the same pattern as calculateAreaManually().
     */
    private void calculateDistanceManually() {
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        } else {
            this.mArea = null;
            this.backpage = 1;
            this.currenttask = 2;
            setDrawerLocked(true);
            this.mDistance = new Geo_MapDistance(this.mMap, this, this);
            this.laysubbutton.setVisibility(View.GONE);
            resetLayoutForSaveMeasure();
        }
        if (this.interstitialAd == null) {
            return;
        }
        this.interstitialAd.setAdListener(new AdListener() {
            public void onAdOpened() {
                super.onAdOpened();
            }

            public void onAdClosed() {
                Geo_MapsActivity.this.mArea = null;
                Geo_MapsActivity.this.backpage = 1;
                Geo_MapsActivity.this.currenttask = 2;
                Geo_MapsActivity.this.setDrawerLocked(true);
                Geo_MapsActivity.this.mDistance = new Geo_MapDistance(Geo_MapsActivity.this.mMap, Geo_MapsActivity.this, Geo_MapsActivity.this);
                Geo_MapsActivity.this.laysubbutton.setVisibility(View.GONE);
                Geo_MapsActivity.this.resetLayoutForSaveMeasure();
            }
        });
    }

    /**
     * Custom dialog telling the user to select a point first. Feature 1 is
     * Window.FEATURE_NO_TITLE, and the zero-colour background makes the window transparent so the
     * layout's own shape shows.
     */
    void nopointselecteddialog() {
        final Dialog d = new Dialog(this.cn);
        d.requestWindowFeature(1);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        d.setContentView(R.layout.dialog_nopoint);
        LinearLayout laymain = (LinearLayout) d.findViewById(R.id.laymain);
        LinearLayout.LayoutParams layoutParams = Utils.getParaml(this.cn, 977, 609);
        laymain.setLayoutParams(layoutParams);
        ImageView fin = (ImageView) d.findViewById(R.id.finger);
        layoutParams = Utils.getParaml(this.cn, 264, 293);
        fin.setLayoutParams(layoutParams);
        TextView sett = (TextView) d.findViewById(R.id.settitle);
        // The font is loaded from assets each time the dialog opens.
        sett.setTypeface(Typeface.createFromAsset(this.cn.getAssets(), "Montserrat-Medium.otf"));
        ImageView btnok = (ImageView) d.findViewById(R.id.btnok);
        layoutParams = Utils.getParaml(this.cn, 316, 100);
        btnok.setLayoutParams(layoutParams);
        btnok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                d.dismiss();
            }
        });
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
            }
        });
        d.show();
    }

    /**
     * Enters a measuring mode: hides the floating buttons, swaps in savemeasure_menu, and makes
     * back return to the map. Each menu it inflates must contain action_area, action_distance and
     * action_poi, because their icons are set directly on the findItem() results.
     */
    void resetLayoutForSaveMeasure() {
        this.backpage = 1;
        this.laymainbtn.setVisibility(View.GONE);
        this.btnmain.setImageResource(R.drawable.float_normal);
        this.laysubbutton.setVisibility(View.GONE);
        this.toolbar.getMenu().clear();
        this.toolbar.inflateMenu(R.menu.savemeasure_menu);
        setSelectedMenuItem();
        MenuItem settingsItem;
        if (!this.measureindexarea) {
            settingsItem = this.toolbar.getMenu().findItem(R.id.action_area);
            settingsItem.setIcon(null);
        } else {
            settingsItem = this.toolbar.getMenu().findItem(R.id.action_area);
            settingsItem.setIcon(getResources().getDrawable(R.drawable.ic_arrow));
        }
        if (!this.measureindexdistance) {
            this.toolbar.getMenu().findItem(R.id.action_distance).setIcon(null);
        } else {
            settingsItem = this.toolbar.getMenu().findItem(R.id.action_distance);
            settingsItem.setIcon(getResources().getDrawable(R.drawable.ic_arrow));
        }
        if (!this.measureindexpoi) {
            this.toolbar.getMenu().findItem(R.id.action_poi).setIcon(null);
            return;
        }
        settingsItem = this.toolbar.getMenu().findItem(R.id.action_poi);
        settingsItem.setIcon(getResources().getDrawable(R.drawable.ic_arrow));
    }

    /**
     * Returns to the plain map. It sets back to finish the activity, unlocks the drawer, hides the
     * delete controls and value strip, turns scroll and zoom gestures back on, and restores
     * map_menu with the current map type and category marks.
     */
    void resetLayoutForMap() {
        this.backpage = 99;
        setDrawerLocked(false);
        findViewById(R.id.ll_delete_marker).setVisibility(View.GONE);
        this.mMap.getUiSettings().setScrollGesturesEnabled(true);
        this.mMap.getUiSettings().setZoomGesturesEnabled(true);
        this.laymainbtn.setVisibility(View.VISIBLE);
        this.btnmain.setImageResource(R.drawable.float_normal);
        this.laysubbutton.setVisibility(View.GONE);
        this.ll_show_area.setVisibility(View.GONE);
        this.toolbar.getMenu().clear();
        this.toolbar.inflateMenu(R.menu.map_menu);
        setSelectedMenuItem();
        MenuItem settingsItem;
        if (!this.measureindexarea) {
            settingsItem = this.toolbar.getMenu().findItem(R.id.action_area);
            settingsItem.setIcon(null);
        } else {
            settingsItem = this.toolbar.getMenu().findItem(R.id.action_area);
            settingsItem.setIcon(getResources().getDrawable(R.drawable.ic_arrow));
        }
        if (!this.measureindexdistance) {
            this.toolbar.getMenu().findItem(R.id.action_distance).setIcon(null);
        } else {
            settingsItem = this.toolbar.getMenu().findItem(R.id.action_distance);
            settingsItem.setIcon(getResources().getDrawable(R.drawable.ic_arrow));
        }
        if (!this.measureindexpoi) {
            this.toolbar.getMenu().findItem(R.id.action_poi).setIcon(null);
            return;
        }
        settingsItem = this.toolbar.getMenu().findItem(R.id.action_poi);
        settingsItem.setIcon(getResources().getDrawable(R.drawable.ic_arrow));
    }

    /**
     * Shows a tapped or listed saved measurement. It drops all three editors so touches do not
     * edit anything, keeps back returning to the map, and swaps in editmeasure_menu.
     */
    void resetLayoutForMapSavedMeasure() {
        this.mArea = null;
        this.mDistance = null;
        this.mPoi = null;
        this.backpage = 1;
        this.laymainbtn.setVisibility(View.GONE);
        this.toolbar.getMenu().clear();
        this.toolbar.inflateMenu(R.menu.editmeasure_menu);
        setSelectedMenuItem();
        MenuItem settingsItem;
        if (!this.measureindexarea) {
            settingsItem = this.toolbar.getMenu().findItem(R.id.action_area);
            settingsItem.setIcon(null);
        } else {
            settingsItem = this.toolbar.getMenu().findItem(R.id.action_area);
            settingsItem.setIcon(getResources().getDrawable(R.drawable.ic_arrow));
        }
        if (!this.measureindexdistance) {
            this.toolbar.getMenu().findItem(R.id.action_distance).setIcon(null);
        } else {
            settingsItem = this.toolbar.getMenu().findItem(R.id.action_distance);
            settingsItem.setIcon(getResources().getDrawable(R.drawable.ic_arrow));
        }
        if (!this.measureindexpoi) {
            this.toolbar.getMenu().findItem(R.id.action_poi).setIcon(null);
            return;
        }
        settingsItem = this.toolbar.getMenu().findItem(R.id.action_poi);
        settingsItem.setIcon(getResources().getDrawable(R.drawable.ic_arrow));
    }

    /**
     * A null map finishes the activity. Otherwise the map starts in hybrid mode with zoom,
     * compass, toolbar and my-location controls hidden.
     */
    public void onMapReady(GoogleMap googleMap) {
        if (googleMap != null) {
            this.mMap = googleMap;
            setMapType(GoogleMap.MAP_TYPE_HYBRID);
            setMapSettings(false);
            // Location updates need mMap for setMyLocationEnabled(), so they start here. The
            // permission grant path is the other place they start.
            getLoactionService();
            // Clearing first ensures that displayMap() draws onto an empty map.
            this.mMap.clear();
            displayMap();
            this.mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                public void onMapClick(LatLng point) {
                    Geo_MapsActivity.this.ivbtnchangemeasureunit.setVisibility(View.VISIBLE);
                    Geo_MapsActivity.this.btnunit.setVisibility(View.VISIBLE);
                    // Tapping empty map deselects the marker in the active editor. In point mode
                    // the tapped position becomes the point, and the unit buttons are hidden
                    // because a point has no unit.
                    if (Geo_MapsActivity.this.currenttask == 1 && Geo_MapsActivity.this.mArea != null) {
                        Geo_MapsActivity.this.mArea.setMarkerSelected(null, false);
                    } else if (Geo_MapsActivity.this.currenttask == 2 && Geo_MapsActivity.this.mDistance != null) {
                        Geo_MapsActivity.this.mDistance.setMarkerSelected(null, false);
                    } else if (Geo_MapsActivity.this.currenttask == 3 && Geo_MapsActivity.this.mPoi != null) {
                        Geo_MapsActivity.this.mPoi.setMarkerSelected(null, false);
                        Geo_MapsActivity.this.poilatlng = point;
                        Geo_MapsActivity.this.displayArea();
                        Geo_MapsActivity.this.ivbtnchangemeasureunit.setVisibility(View.GONE);
                        Geo_MapsActivity.this.btnunit.setVisibility(View.GONE);
                    }
                }
            });
            this.mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                public boolean onMarkerClick(Marker arg0) {
                    return true;
                }
            });
            // A marker tap selects that marker in the editor for currenttask. Returning false
            // keeps the map's default marker handling, which centres on the marker and opens its
            // info window.
            this.mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                public boolean onMarkerClick(Marker m) {
                    if (Geo_MapsActivity.this.currenttask == 1) {
                        Geo_MapsActivity.this.mArea.setMarkerSelected(m, true);
                        return false;
                    } else if (Geo_MapsActivity.this.currenttask == 2) {
                        Geo_MapsActivity.this.mDistance.setMarkerSelected(m, true);
                        return false;
                    } else if (Geo_MapsActivity.this.currenttask != 3 || Geo_MapsActivity.this.mPoi == null) {
                        return false;
                    } else {
                        Geo_MapsActivity.this.mPoi.setMarkerSelected(m, true);
                        return false;
                    }
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Resets to the plain map before opening Geo_Tab_Activity. An OK result selects the returned
     * measurement, and a canceled one redraws the map.
     */
    public void MenuSavedMeasureList() {
        resetLayoutForMap();
        startActivityForResult(new Intent(this, Geo_Tab_Activity.class), RESULT_FROM_SAVEDMEASURELIST);
    }

    /**
     * Opens the settings screen from the plain-map state. The unit preferences it may change are
     * read again on the next display.
     */
    public void MenuSetting() {
        resetLayoutForMap();
        startActivity(new Intent(this, Geo_SettingActivity.class));
    }

    public void PropertyList() {
        resetLayoutForMap();
        startActivity(new Intent(this, ViewPropertyActivity.class));
    }

    /**
     * KmlImport ends with a canceled result, which redraws the map with what it saved.
     */
    public void clickImport(String path, String uri) {
        resetLayoutForMap();
        // The path argument is used as the extra's key and uri as its value. Request code 5497 has
        // no branch of its own in onActivityResult().
        startActivityForResult(new Intent(this, KmlImport.class).putExtra(path, uri), 5497);
    }

    public void onGlobalMenuHeaderClick(View v) {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Called on each walking update in area mode. It makes the value strip visible and shows the
     * area enclosed by the walked points in the preferred unit.
     */
    public void calculateArea() {
        this.ll_show_area.setVisibility(View.VISIBLE);
        for (int i = 1; i < this.walkingLatLngs.size(); i++) {
            ArrayList<LatLng> temp = new ArrayList();
            temp.add(this.walkingLatLngs.get(i - 1));
            temp.add(this.walkingLatLngs.get(i));
            this.areaDistance = Double.valueOf(this.areaDistance.doubleValue() + SphericalUtil.computeArea(temp));
        }
        // areaDistance ends as the square-metre area of all walked points treated as a closed
        // shape, which displayArea() and the save handler reuse. SphericalUtil returns 0 for fewer
        // than three points.
        this.areaDistance = Double.valueOf(SphericalUtil.computeArea(this.walkingLatLngs));
        // Unit preference strings are compared exactly, and one matching none leaves the text
        // unchanged. Values are shown with at most two decimals, for example 1234.567 as 1234.57.
        if (PreferenceManager.getUnitTypeArea().equals("square meter")) {
            double d = SphericalUtil.computeArea(this.walkingLatLngs);
            ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + new DecimalFormat("##.##").format(d) + " " + subScriptString("m"));
        } else if (PreferenceManager.getUnitTypeArea().equals("square km")) {
            double d = Geo_Mathematics.getMeter2toKiloMeter2(SphericalUtil.computeArea(this.walkingLatLngs));
            ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + new DecimalFormat("##.##").format(d) + " " + subScriptString("km"));
        } else if (PreferenceManager.getUnitTypeArea().equals("square feet")) {
            double d = Geo_Mathematics.getMeter2toFeet2(SphericalUtil.computeArea(this.walkingLatLngs));
            ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + new DecimalFormat("##.##").format(d) + " " + subScriptString("ft"));
        } else if (PreferenceManager.getUnitTypeArea().equals("square yard")) {
            double d = Geo_Mathematics.getMeter2toYard2(SphericalUtil.computeArea(this.walkingLatLngs));
            ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + new DecimalFormat("##.##").format(d) + " " + subScriptString("yd"));
        } else if (PreferenceManager.getUnitTypeArea().equals("square mile")) {
            double d = Geo_Mathematics.getMeter2toMile2(SphericalUtil.computeArea(this.walkingLatLngs));
            ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + new DecimalFormat("##.##").format(d) + " " + subScriptString("mi"));
        } else if (PreferenceManager.getUnitTypeArea().equals("hectare")) {
            double d = Geo_Mathematics.getMeter2toHacter(SphericalUtil.computeArea(this.walkingLatLngs));
            ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + new DecimalFormat("##.##").format(d) + " ha");
        } else if (PreferenceManager.getUnitTypeArea().equals("guntha")) {
            double d = Geo_Mathematics.getMeter2toGuntha(SphericalUtil.computeArea(this.walkingLatLngs));
            ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + new DecimalFormat("##.##").format(d) + " gu");
        } else if (PreferenceManager.getUnitTypeArea().equals("acre")) {
            double d = Geo_Mathematics.getMeter2toAcer(SphericalUtil.computeArea(this.walkingLatLngs));
            ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + new DecimalFormat("##.##").format(d) + " ac");
        }
    }

    /**
     * Called on each walking update in distance mode. It adds the great-circle lengths of
     * consecutive walked points; for example, legs of 30 m and 40 m give 70, shown as "Distance:
     * 70 m" in metres. Fewer than two points give 0.
     */
    public void calculateDistance() {
        this.ll_show_area.setVisibility(View.VISIBLE);
        double distance = 0.0d;
        double converted = 0.0d;
        for (int i = 0; i < this.walkingLatLngs.size() - 1; i++) {
            distance += SphericalUtil.computeDistanceBetween(this.walkingLatLngs.get(i), this.walkingLatLngs.get(i + 1));
        }
        // The total in metres is kept so that unit changes and saving use the same base value.
        this.areaDistance = Double.valueOf(distance);
        if (PreferenceManager.getUnittypeDistance().equals("meter")) {
            ((TextView) findViewById(R.id.tv_area_display)).setText("Distance: " + new DecimalFormat("##.##").format(distance) + " m");
        } else if (PreferenceManager.getUnittypeDistance().equals("km")) {
            converted = Geo_Mathematics.getMetertoKm(distance);
            ((TextView) findViewById(R.id.tv_area_display)).setText("Distance: " + new DecimalFormat("##.##").format(converted) + " km");
        } else if (PreferenceManager.getUnittypeDistance().equals("feet")) {
            converted = Geo_Mathematics.getMetertoFeet(distance);
            ((TextView) findViewById(R.id.tv_area_display)).setText("Distance: " + new DecimalFormat("##.##").format(converted) + " ft");
        } else if (PreferenceManager.getUnittypeDistance().equals("yard")) {
            converted = Geo_Mathematics.getMetertoYard(distance);
            ((TextView) findViewById(R.id.tv_area_display)).setText("Distance: " + new DecimalFormat("##.##").format(converted) + " yd");
        } else if (PreferenceManager.getUnittypeDistance().equals("mile")) {
            converted = Geo_Mathematics.getMetertoMile(distance);
            ((TextView) findViewById(R.id.tv_area_display)).setText("Distance: " + new DecimalFormat("##.##").format(converted) + " mi");
        }
    }

    /**
     * Refreshes the value strip. A selected saved measurement takes priority: the value comes from
     * the active editor if one exists, or else from the stored units string. Otherwise the value
     * comes from the current task.
     */
    public void displayArea() {
        double value = 0.0d;
        if (this.selectMeasureid != -1) {
            if (this.mArea != null) {
                value = this.mArea.computeArea();
            } else if (this.mDistance != null) {
                value = this.mDistance.computeArea();
            } else {
                value = Double.parseDouble(Utils.selectedData.units);
            }
            displayAreaSelected(value);
        } else {
            this.ll_show_area.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_measure_name).setVisibility(View.GONE);
            if (this.currenttask == 1) {
                // During a walk the value was already set by calculateArea(), and no editor exists
                // to recompute it.
                if (!this.isWalking) {
                    this.areaDistance = Double.valueOf(this.mArea.computeArea());
                }
                if (PreferenceManager.getUnitTypeArea().equals("square meter")) {
                    ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + new DecimalFormat("##.##").format(this.areaDistance) + " " + subScriptString("m"));
                } else if (PreferenceManager.getUnitTypeArea().equals("square km")) {
                    double d = Geo_Mathematics.getMeter2toKiloMeter2(this.areaDistance.doubleValue());
                    ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + new DecimalFormat("##.##").format(d) + " " + subScriptString("km"));
                } else if (PreferenceManager.getUnitTypeArea().equals("square feet")) {
                    double d = Geo_Mathematics.getMeter2toFeet2(this.areaDistance.doubleValue());
                    ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + new DecimalFormat("##.##").format(d) + " " + subScriptString("ft"));
                } else if (PreferenceManager.getUnitTypeArea().equals("square yard")) {
                    double d = Geo_Mathematics.getMeter2toYard2(this.areaDistance.doubleValue());
                    ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + new DecimalFormat("##.##").format(d) + " " + subScriptString("yd"));
                } else if (PreferenceManager.getUnitTypeArea().equals("square mile")) {
                    double d = Geo_Mathematics.getMeter2toMile2(this.areaDistance.doubleValue());
                    ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + new DecimalFormat("##.##").format(d) + " " + subScriptString("mi"));
                } else if (PreferenceManager.getUnitTypeArea().equals("hectare")) {
                    double d = Geo_Mathematics.getMeter2toHacter(this.areaDistance.doubleValue());
                    ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + new DecimalFormat("##.##").format(d) + " ha");
                } else if (PreferenceManager.getUnitTypeArea().equals("guntha")) {
                    double d = Geo_Mathematics.getMeter2toGuntha(this.areaDistance.doubleValue());
                    ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + new DecimalFormat("##.##").format(d) + " gn");
                } else if (PreferenceManager.getUnitTypeArea().equals("acre")) {
                    double d = Geo_Mathematics.getMeter2toAcer(this.areaDistance.doubleValue());
                    ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + new DecimalFormat("##.##").format(d) + " ac");
                }
            } else if (this.currenttask == 2) {
                // As for areas, walking keeps the value set by calculateDistance() instead of
                // asking the distance editor.
                if (!this.isWalking) {
                    this.areaDistance = Double.valueOf(this.mDistance.computeArea());
                }
                if (PreferenceManager.getUnittypeDistance().equals("meter")) {
                    ((TextView) findViewById(R.id.tv_area_display)).setText("Distance: " + new DecimalFormat("##.##").format(this.areaDistance) + " m");
                } else if (PreferenceManager.getUnittypeDistance().equals("km")) {
                    value = Geo_Mathematics.getMetertoKm(this.areaDistance.doubleValue());
                    ((TextView) findViewById(R.id.tv_area_display)).setText("Distance: " + new DecimalFormat("##.##").format(value) + " km");
                } else if (PreferenceManager.getUnittypeDistance().equals("feet")) {
                    value = Geo_Mathematics.getMetertoFeet(this.areaDistance.doubleValue());
                    ((TextView) findViewById(R.id.tv_area_display)).setText("Distance: " + new DecimalFormat("##.##").format(value) + " ft");
                } else if (PreferenceManager.getUnittypeDistance().equals("yard")) {
                    value = Geo_Mathematics.getMetertoYard(this.areaDistance.doubleValue());
                    ((TextView) findViewById(R.id.tv_area_display)).setText("Distance: " + new DecimalFormat("##.##").format(value) + " yd");
                } else if (PreferenceManager.getUnittypeDistance().equals("mile")) {
                    value = Geo_Mathematics.getMetertoMile(this.areaDistance.doubleValue());
                    ((TextView) findViewById(R.id.tv_area_display)).setText("Distance: " + new DecimalFormat("##.##").format(value) + " mi");
                }
            } else if (this.currenttask == 3) {
                ((TextView) findViewById(R.id.tv_area_display)).setText("" + this.poilatlng);
                // In point mode the strip shows the coordinates, and the marker is moved to
                // poilatlng. poilatlng must be set before this runs.
                if (this.poiMarker != null) {
                    this.poiMarker.remove();
                }
                this.poiMarker = this.mMap.addMarker(new MarkerOptions().position(this.poilatlng).draggable(false).visible(true));
            }
        }
    }

    /**
     * Appends a superscript two to a unit abbreviation, so "km" becomes "km²".
     */
    public String subScriptString(String string) {
        return string + "\u00b2";
    }

    /**
     * Resets the four map-type items to black titles and their normal icons, so
     * setSelectedMenuItem() can then colour just the active one.
     */
    private void UnSelectMapType() {
        Menu menu = this.toolbar.getMenu();
        MenuItem menuitem = menu.findItem(R.id.action_normalmap);
        SpannableString s = new SpannableString(getResources().getString(R.string.map_normal));
        s.setSpan(new ForegroundColorSpan(Color.BLACK), 0, s.length(), 0);
        menuitem.setTitle(s);
        menuitem.setIcon(getResources().getDrawable(R.drawable.ic_normal_normal));
        MenuItem menuitem1 = menu.findItem(R.id.action_satelitemap);
        SpannableString s1 = new SpannableString(getResources().getString(R.string.map_satelite));
        s1.setSpan(new ForegroundColorSpan(Color.BLACK), 0, s1.length(), 0);
        menuitem1.setTitle(s1);
        menuitem1.setIcon(getResources().getDrawable(R.drawable.ic_satellite_normal));
        MenuItem menuitem2 = menu.findItem(R.id.action_terrianmap);
        SpannableString s2 = new SpannableString(getResources().getString(R.string.map_terrian));
        s2.setSpan(new ForegroundColorSpan(Color.BLACK), 0, s2.length(), 0);
        menuitem2.setTitle(s2);
        menuitem2.setIcon(getResources().getDrawable(R.drawable.ic_terrain_normal));
        MenuItem menuitem3 = menu.findItem(R.id.action_hybridmap);
        SpannableString s3 = new SpannableString(getResources().getString(R.string.map_hybrid));
        s3.setSpan(new ForegroundColorSpan(Color.BLACK), 0, s3.length(), 0);
        menuitem3.setTitle(s3);
        menuitem3.setIcon(getResources().getDrawable(R.drawable.ic_distances_normal));
    }

    /**
     * Highlights the current map type in colorPrimary. It does nothing before the map exists, and
     * it must run after each menu inflate because a fresh menu comes unhighlighted.
     */
    public void setSelectedMenuItem() {
        if (this.mMap != null && this.toolbar.getMenu() != null) {
            MenuItem settingsItem;
            SpannableString s;
            if (this.mMap.getMapType() == GoogleMap.MAP_TYPE_NORMAL) {
                UnSelectMapType();
                settingsItem = this.toolbar.getMenu().findItem(R.id.action_normalmap);
                s = new SpannableString(getResources().getString(R.string.map_normal));
                s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, s.length(), 0);
                settingsItem.setTitle(s);
                settingsItem.setIcon(getResources().getDrawable(R.drawable.ic_normal_normal));
            } else if (this.mMap.getMapType() == GoogleMap.MAP_TYPE_SATELLITE) {
                UnSelectMapType();
                settingsItem = this.toolbar.getMenu().findItem(R.id.action_satelitemap);
                s = new SpannableString(getResources().getString(R.string.map_satelite));
                s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, s.length(), 0);
                settingsItem.setTitle(s);
                settingsItem.setIcon(getResources().getDrawable(R.drawable.ic_satellite_normal));
            } else if (this.mMap.getMapType() == GoogleMap.MAP_TYPE_TERRAIN) {
                UnSelectMapType();
                settingsItem = this.toolbar.getMenu().findItem(R.id.action_terrianmap);
                s = new SpannableString(getResources().getString(R.string.map_terrian));
                s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, s.length(), 0);
                settingsItem.setTitle(s);
                settingsItem.setIcon(getResources().getDrawable(R.drawable.ic_terrain_normal));
            } else if (this.mMap.getMapType() == GoogleMap.MAP_TYPE_HYBRID) {
                UnSelectMapType();
                settingsItem = this.toolbar.getMenu().findItem(R.id.action_hybridmap);
                s = new SpannableString(getResources().getString(R.string.map_hybrid));
                s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, s.length(), 0);
                settingsItem.setTitle(s);
                settingsItem.setIcon(getResources().getDrawable(R.drawable.ic_distances_normal));
            }
        }
    }

    /**
     * Does nothing before onMapReady(). Otherwise it also refreshes the menu highlight to match
     * the new type.
     */
    private void setMapType(int type) {
        if (this.mMap != null) {
            this.mMap.setMapType(type);
            setSelectedMenuItem();
        }
    }

    public void HideArea() {
        this.ll_show_area.setVisibility(View.GONE);
    }

    /**
     * Passing false hides all five built-in map controls. This screen supplies its own location
     * and map-type buttons.
     */
    private void setMapSettings(boolean isactive) {
        this.mMap.getUiSettings().setZoomControlsEnabled(isactive);
        this.mMap.getUiSettings().setMyLocationButtonEnabled(isactive);
        this.mMap.getUiSettings().setIndoorLevelPickerEnabled(isactive);
        this.mMap.getUiSettings().setMapToolbarEnabled(isactive);
        this.mMap.getUiSettings().setCompassEnabled(isactive);
    }

    /**
     * Handles every child-screen result. Some steps apply to all results, and the rest branch on
     * the request code.
     */
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 155) {
            Log.e("AAA", "click");
            // GPS state is read when the settings screen returns, and the location request runs 2
            // s later only if GPS was already on at that moment.
            final boolean isGPSEnabled = this.locationManager.isProviderEnabled("gps");
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Log.e("AAA", "handler");
                    if (isGPSEnabled) {
                        Geo_MapsActivity.this.getmylocation();
                    }
                }
            }, 2000);
        }
        // Every returning screen restores the main floating button in its closed state.
        this.btnmain.setVisibility(View.VISIBLE);
        this.btnmain.setImageResource(R.drawable.float_normal);
        // Any canceled result, whatever its request code, drops the selection and the active
        // editors and redraws the plain map.
        if (resultCode == RESULT_CANCELED) {
            this.selectMeasureid = -1;
            Utils.selectedData = null;
            displayMap();
            resetLayoutForMap();
            resetVartoManage();
        }
        // On an autocomplete error result, its status message is logged.
        if (requestCode == this.PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                try {
                    // The camera flies to the chosen place eight levels below the maximum zoom,
                    // for example 13 when the maximum is 21. A failure while reading the place
                    // shows a toast instead.
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    this.mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(place.getLatLng(), this.mMap.getMaxZoomLevel() - 8.0f));
                } catch (Exception e) {
                    MyUtils.Toast(this.cn, "AutoComplete Api Issue");
                }
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Log.i("AAA", Autocomplete.getStatusFromIntent(data).getStatusMessage());
                MyUtils.Toast(this.cn, "AutoComplete Api Issue");
            }
        } else if (requestCode == RESULT_FROM_SAVEMEASURE && resultCode == RESULT_OK) {
            // The recenter request is cleared and the layout reset at once. The database work is
            // posted 100 ms later.
            this.istapLocation = false;
            resetLayoutForMap();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // A real id means the save screen edited an existing measurement's
                    // information, so only its name is updated before the map is redrawn.
                    if (data.getIntExtra("measureid", -1) != -1) {
                        try {
                            Geo_AssetsDataBaseHelper dataBaseHelper = new Geo_AssetsDataBaseHelper(Geo_MapsActivity.this);
                            dataBaseHelper.updateMeasureName("" + data.getStringExtra("measurename"), data.getIntExtra("measureid", -1));
                            Geo_MapsActivity.this.selectMeasureid = -1;
                            Utils.selectedData = null;
                            Geo_MapsActivity.this.displayMap();
                            Geo_MapsActivity.this.resetLayoutForMap();
                            Geo_MapsActivity.this.resetVartoManage();
                            dataBaseHelper.close();
                            return;
                        } catch (Exception e) {
                            Geo_MapsActivity.this.resetVartoManage();
                            return;
                        }
                    }
                    // Otherwise a new measurement row is built from the current task. Its type is
                    // currenttask, and its map type and zoom are read from the map at save time.
                    try {
                        Geo_AssetsDataBaseHelper dataBaseHelper2 = new Geo_AssetsDataBaseHelper(Geo_MapsActivity.this);
                        Geo_MeasureData obj = new Geo_MeasureData();
                        obj.setMeasurename("" + data.getStringExtra("measurename"));
                        obj.setMaptype(Geo_MapsActivity.this.mMap.getMapType());
                        obj.setMeasuretype(Geo_MapsActivity.this.currenttask);
                        if (Geo_MapsActivity.this.currenttask == 1) {
                            if (Geo_MapsActivity.this.mArea != null) {
                                Geo_MapsActivity.this.areaDistance = Double.valueOf(Geo_MapsActivity.this.mArea.computeArea());
                            }
                            // Units are stored as the base value in square metres, while unittype
                            // records the preference in force at save time.
                            obj.setUnits("" + Geo_MapsActivity.this.areaDistance);
                            obj.setUnittype(PreferenceManager.getUnitTypeArea());
                            // A walked area has no editor, so its perimeter is stored as 0.
                            obj.setPerimeter(new StringBuilder().append("").append(Geo_MapsActivity.this.mArea != null ? Geo_MapsActivity.this.mArea.computePerimeter() : 0.0d).toString());
                        } else if (Geo_MapsActivity.this.currenttask == 2) {
                            if (Geo_MapsActivity.this.mDistance != null) {
                                Geo_MapsActivity.this.areaDistance = Double.valueOf(Geo_MapsActivity.this.mDistance.computeArea());
                            }
                            obj.setUnits("" + Geo_MapsActivity.this.areaDistance);
                            obj.setUnittype(PreferenceManager.getUnittypeDistance());
                            // For a walked distance, the perimeter stored is the length of the
                            // walked path.
                            obj.setPerimeter(new StringBuilder().append("").append(Geo_MapsActivity.this.mDistance != null ? Geo_MapsActivity.this.mDistance.computePerimeter() : SphericalUtil.computeLength(Geo_MapsActivity.this.walkingLatLngs)).toString());
                        } else if (Geo_MapsActivity.this.currenttask == 3) {
                            if (Geo_MapsActivity.this.mPoi != null) {
                                Geo_MapsActivity.this.areaDistance = Double.valueOf(Geo_MapsActivity.this.mPoi.computeArea());
                            }
                            obj.setUnits("" + Geo_MapsActivity.this.areaDistance);
                            // A point stores the distance unit type, and its value and perimeter
                            // come from the point editor or the walked path.
                            obj.setUnittype(PreferenceManager.getUnittypeDistance());
                            obj.setPerimeter(new StringBuilder().append("").append(Geo_MapsActivity.this.mPoi != null ? Geo_MapsActivity.this.mPoi.computePerimeter() : SphericalUtil.computeLength(Geo_MapsActivity.this.walkingLatLngs)).toString());
                        }
                        obj.setZoomlevel("" + Geo_MapsActivity.this.mMap.getCameraPosition().zoom);
                        dataBaseHelper2.addMeasureData(obj);
                        // The id of the row just inserted links the coordinate rows that follow to
                        // this measurement.
                        int measureid = dataBaseHelper2.getLastMeasureid();
                        if (Geo_MapsActivity.this.currenttask != 3) {
                            // Editor measurements save their drag markers, including the midpoint
                            // flags. Walked ones save the plain list of positions.
                            if (Geo_MapsActivity.this.mArea != null || Geo_MapsActivity.this.mDistance != null) {
                                if (Geo_MapsActivity.this.currenttask == 1) {
                                    dataBaseHelper2.addPolygonData(Geo_MapsActivity.this.mArea.getDragMaker(), measureid);
                                } else if (Geo_MapsActivity.this.currenttask == 2) {
                                    dataBaseHelper2.addPolygonData(Geo_MapsActivity.this.mDistance.getDragMaker(), measureid);
                                }
                            } else if (Geo_MapsActivity.this.currenttask == 1) {
                                dataBaseHelper2.addPolygonLatLngData(Geo_MapsActivity.this.walkingLatLngs, measureid);
                            } else if (Geo_MapsActivity.this.currenttask == 2) {
                                dataBaseHelper2.addPolygonLatLngData(Geo_MapsActivity.this.walkingLatLngs, measureid);
                            }
                        } else {
                            // A point is saved as a single-entry coordinate list built from
                            // poilatlng, reusing the walking list as a container.
                            Geo_MapsActivity.this.walkingLatLngs.clear();
                            Geo_MapsActivity.this.walkingLatLngs.add(Geo_MapsActivity.this.poilatlng);
                            dataBaseHelper2.addPolygonLatLngData(Geo_MapsActivity.this.walkingLatLngs, measureid);
                        }
                        // The walk's points are cleared after saving and walking updates are
                        // stopped, so a later walk starts from an empty list.
                        Geo_MapsActivity.this.walkingLatLngs.clear();
                        Geo_MapsActivity.this.resetVartoManage();
                        dataBaseHelper2.close();
                        Geo_MapsActivity.this.displayMap();
                        if (Geo_MapsActivity.this.locationManager != null) {
                            Geo_MapsActivity.this.locationManager.removeUpdates(Geo_MapsActivity.this.gpsLocationListener);
                            return;
                        }
                        return;
                    } catch (Exception e2) {
                        Geo_MapsActivity.this.resetVartoManage();
                        return;
                    }
                }
            }, 100);
        } else if (requestCode == RESULT_FROM_SAVEDMEASURELIST && resultCode == RESULT_OK) {
            // The listed measurement is selected. Its editors are dropped, the camera moves to its
            // first point at the stored zoom, and its value is shown. An id not found in
            // Utils.commonList leaves the map as it is.
            this.istapLocation = false;
            resetLayoutForMapSavedMeasure();
            int length = Utils.commonList.size();
            for (int i = 0; i < length; i++) {
                if (Utils.commonList.get(i).measureid == data.getIntExtra("measureid", -1)) {
                    this.selectMeasureid = Utils.commonList.get(i).measureid;
                    this.mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Utils.commonList.get(i).points.get(0).latitude, Utils.commonList.get(i).points.get(0).longitude), Float.parseFloat(new StringBuilder().append("").append(Utils.commonList.get(i).zoomlevel).toString())));
                    Utils.selectedData = Utils.commonList.get(i);
                    displayAreaSelected(Double.parseDouble(Utils.selectedData.units));
                    return;
                }
            }
            return;
        } else if (requestCode == REQUEST_CODE_SIGN_IN) {
            // Sign-in success or failure is passed to the drawer menu, and failure also shows a
            // toast.
            if (GoogleSignIn.getSignedInAccountFromIntent(data).isSuccessful()) {
                Log.e("AAA", "Login Success");
                Geo_GlobalMenuView.afterSignin(true);
                return;
            }
            Log.e("AAA", "Login Faile");
            Toast.makeText(this.cn, "Login fail check internet", Toast.LENGTH_SHORT).show();
            Geo_GlobalMenuView.afterSignin(false);
        }
    }

    /**
     * Returns to the idle task 0 and drops the area and distance editors, so later touches
     * hit-test saved measurements again.
     */
    void resetVartoManage() {
        this.currenttask = 0;
        this.mArea = null;
        this.mDistance = null;
    }

    /**
     * Confirms abandoning the current measurement. YES re-arms the recenter, ends any walk, clears
     * its points, stops walking updates and returns to the plain map.
     */
    void confirmExitMeasureDialog() {
        android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(this, R.style.AppDialogTheme);
        adb.setMessage("End Measuring without Saving?");
        adb.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Geo_MapsActivity.this.istapLocation = true;
                Geo_MapsActivity.this.isWalking = false;
                Geo_MapsActivity.this.walkingLatLngs.clear();
                if (Geo_MapsActivity.this.locationManager != null) {
                    Geo_MapsActivity.this.locationManager.removeUpdates(Geo_MapsActivity.this.gpsLocationListener);
                }
                Geo_MapsActivity.this.resetLayoutForMap();
                Geo_MapsActivity.this.resetVartoManage();
                Geo_MapsActivity.this.displayMap();
                dialog.dismiss();
            }
        });
        adb.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        android.app.AlertDialog dialog = adb.create();
        dialog.show();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        // Screens at least 720 wide by Utils.getScreenWidth() get a fixed 320 dp dialog, and
        // narrower ones fill the width. The height wraps its content.
        if (Utils.getScreenWidth() >= 720) {
            lp.width = Utils.dpToPx(320);
        } else {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = (float) Utils.dpToPx(8);
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Asks before deleting the selected saved measurement, with the same width rules as the exit
     * dialog. YES calls deleteMeasurement().
     */
    void confirmDeleteMeasureDialog() {
        android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(this, R.style.AppDialogTheme);
        adb.setMessage("Can you delete measure?");
        adb.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Geo_MapsActivity.this.deleteMeasurement();
            }
        });
        adb.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        android.app.AlertDialog dialog = adb.create();
        dialog.show();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        if (Utils.getScreenWidth() >= 720) {
            lp.width = Utils.dpToPx(320);
        } else {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = (float) Utils.dpToPx(8);
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Redraws every saved measurement. The map is cleared at once, and the drawing runs 100 ms
     * later from Utils.commonList after Geo_DataInstance.dataCursor() has been called. Nothing
     * happens before the map exists.
     */
    void displayMap() {
        Geo_DataInstance.dataCursor(this);
        if (this.mMap != null) {
            this.mMap.clear();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    int length = Utils.commonList.size();
                    Geo_MapsActivity.this.mMap.clear();
                    for (int i = 0; i < length; i++) {
                        // When editing, the editor's up() is called for the measurement being
                        // edited. This happens after the delayed clear, so it runs at the point
                        // where the shapes are redrawn.
                        if (Utils.commonList.get(i).measureid == Geo_MapsActivity.this.selectMeasureid && Geo_MapsActivity.this.isedit) {
                            if (Geo_MapsActivity.this.mArea != null) {
                                Geo_MapsActivity.this.mArea.up(null);
                            }
                            if (Geo_MapsActivity.this.mDistance != null) {
                                Geo_MapsActivity.this.mDistance.up();
                            }
                        }
                        // The measurement being edited is drawn by its editor, not here
                        if (!(Utils.commonList.get(i).measureid == Geo_MapsActivity.this.selectMeasureid && Geo_MapsActivity.this.isedit)) {
                            // Saved areas whose category is shown become filled polygons in the
                            // else branch below. Distances become lines, and points become plain
                            // markers. Entries without points are skipped.
                            if (Utils.commonList.get(i).measuretype != 1 || !Geo_MapsActivity.this.measureindexarea) {
                                if (Utils.commonList.get(i).measuretype == 2 && Geo_MapsActivity.this.measureindexdistance) {
                                    if (Utils.commonList.get(i).points != null) {
                                        // Saved distances are drawn as 5 px lines in the polygon
                                        // stroke colour.
                                        PolylineOptions rectOptions = new PolylineOptions();
                                        rectOptions.addAll(Utils.commonList.get(i).points);
                                        rectOptions.color(Geo_MapsActivity.this.getResources().getColor(R.color.map_polygon_stroke));
                                        rectOptions.width(5.0f);
                                        Geo_MapsActivity.this.mMap.addPolyline(rectOptions);
                                    }
                                } else if (Utils.commonList.get(i).measuretype == 3 && Geo_MapsActivity.this.measureindexpoi && Utils.commonList.get(i).points != null) {
                                    // Each saved point is drawn from a local copy, so poilatlng
                                    // keeps the point being placed.
                                    LatLng savedPoi = Utils.commonList.get(i).points.get(0);
                                    Geo_MapsActivity.this.markerOptions = new MarkerOptions();
                                    Geo_MapsActivity.this.markerOptions.position(savedPoi);
                                    Geo_MapsActivity.this.mMap.addMarker(Geo_MapsActivity.this.markerOptions);
                                    // This replaces the marker-click listener set in onMapReady()
                                    // with one that selects the marker in the active editor the
                                    // same way. Returning false keeps the map's default marker
                                    // behaviour.
                                    Geo_MapsActivity.this.mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                                        public boolean onMarkerClick(Marker arg0) {
                                            if (Geo_MapsActivity.this.currenttask == 1) {
                                                Geo_MapsActivity.this.mArea.setMarkerSelected(arg0, true);
                                            } else if (Geo_MapsActivity.this.currenttask == 2) {
                                                Geo_MapsActivity.this.mDistance.setMarkerSelected(arg0, true);
                                            } else if (Geo_MapsActivity.this.currenttask == 3 && Geo_MapsActivity.this.mPoi != null) {
                                                Geo_MapsActivity.this.mPoi.setMarkerSelected(arg0, true);
                                            }
                                            return false;
                                        }
                                    });
                                }
                            } else if (Utils.commonList.get(i).points != null) {
                                // Saved areas use the fill and stroke colours with a 4 px outline.
                                PolygonOptions rectOptions2 = new PolygonOptions();
                                rectOptions2.addAll(Utils.commonList.get(i).points);
                                rectOptions2.fillColor(Geo_MapsActivity.this.getResources().getColor(R.color.map_polygon_fill));
                                rectOptions2.strokeColor(Geo_MapsActivity.this.getResources().getColor(R.color.map_polygon_stroke));
                                rectOptions2.strokeWidth(4.0f);
                                Geo_MapsActivity.this.mMap.addPolygon(rectOptions2);
                            }
                        }
                    }
                }
            }, 100);
        }
    }

    /**
     * Shows a saved measurement's value, given in square metres or metres, in the preferred unit
     * for its type. Utils.selectedData must be set. The name is written to its view, but that view
     * stays hidden.
     */
    public void displayAreaSelected(double areaDistance) {
        this.ll_show_area.setVisibility(View.VISIBLE);
        this.ivbtnchangemeasureunit.setVisibility(View.VISIBLE);
        this.btnunit.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_measure_name).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_measure_name)).setText("" + Utils.selectedData.measurename);
        if (Utils.selectedData.measuretype == 1) {
            if (PreferenceManager.getUnitTypeArea().equals("square meter")) {
                ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + new DecimalFormat("##.##").format(areaDistance) + " " + subScriptString("m"));
            } else if (PreferenceManager.getUnitTypeArea().equals("square km")) {
                double converted = Geo_Mathematics.getMeter2toKiloMeter2(areaDistance);
                ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + new DecimalFormat("##.##").format(converted) + " " + subScriptString("km"));
            } else if (PreferenceManager.getUnitTypeArea().equals("square feet")) {
                double converted = Geo_Mathematics.getMeter2toFeet2(areaDistance);
                ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + new DecimalFormat("##.##").format(converted) + " " + subScriptString("ft"));
            } else if (PreferenceManager.getUnitTypeArea().equals("square yard")) {
                double converted = Geo_Mathematics.getMeter2toYard2(areaDistance);
                ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + new DecimalFormat("##.##").format(converted) + " " + subScriptString("yd"));
            } else if (PreferenceManager.getUnitTypeArea().equals("square mile")) {
                double converted = Geo_Mathematics.getMeter2toMile2(areaDistance);
                ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + new DecimalFormat("##.##").format(converted) + " " + subScriptString("mi"));
            } else if (PreferenceManager.getUnitTypeArea().equals("hectare")) {
                double converted = Geo_Mathematics.getMeter2toHacter(areaDistance);
                ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + new DecimalFormat("##.##").format(converted) + " ha");
            } else if (PreferenceManager.getUnitTypeArea().equals("guntha")) {
                double converted = Geo_Mathematics.getMeter2toGuntha(areaDistance);
                ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + new DecimalFormat("##.##").format(converted) + " gn");
            } else if (PreferenceManager.getUnitTypeArea().equals("acre")) {
                double converted = Geo_Mathematics.getMeter2toAcer(areaDistance);
                ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + new DecimalFormat("##.##").format(converted) + " ac");
            }
        } else if (Utils.selectedData.measuretype == 2) {
            if (PreferenceManager.getUnittypeDistance().equals("meter")) {
                ((TextView) findViewById(R.id.tv_area_display)).setText("Distance: " + new DecimalFormat("##.##").format(areaDistance) + " m");
            } else if (PreferenceManager.getUnittypeDistance().equals("km")) {
                areaDistance = Geo_Mathematics.getMetertoKm(areaDistance);
                ((TextView) findViewById(R.id.tv_area_display)).setText("Distance: " + new DecimalFormat("##.##").format(areaDistance) + " km");
            } else if (PreferenceManager.getUnittypeDistance().equals("feet")) {
                areaDistance = Geo_Mathematics.getMetertoFeet(areaDistance);
                ((TextView) findViewById(R.id.tv_area_display)).setText("Distance: " + new DecimalFormat("##.##").format(areaDistance) + " ft");
            } else if (PreferenceManager.getUnittypeDistance().equals("yard")) {
                areaDistance = Geo_Mathematics.getMetertoYard(areaDistance);
                ((TextView) findViewById(R.id.tv_area_display)).setText("Distance: " + new DecimalFormat("##.##").format(areaDistance) + " yd");
            } else if (PreferenceManager.getUnittypeDistance().equals("mile")) {
                areaDistance = Geo_Mathematics.getMetertoMile(areaDistance);
                ((TextView) findViewById(R.id.tv_area_display)).setText("Distance: " + new DecimalFormat("##.##").format(areaDistance) + " mi");
            }
        } else if (Utils.selectedData.measuretype == 3) {
            // For a saved point, its first coordinate becomes poilatlng. The marker moves there,
            // and the unit buttons are hidden.
            this.poilatlng = Utils.selectedData.points.get(0);
            this.ivbtnchangemeasureunit.setVisibility(View.GONE);
            this.btnunit.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_area_display)).setText("" + this.poilatlng);
            if (this.poiMarker != null) {
                this.poiMarker.remove();
            }
            this.poiMarker = this.mMap.addMarker(new MarkerOptions().position(this.poilatlng).draggable(false).visible(true));
        }
    }

    /**
     * Switches the selected saved measurement into shape editing. It loads the stored coordinates
     * into drag markers and gives them to a new area or distance editor together with the saved
     * colour and id.
     */
    private void editMeasuremnet() {
        try {
            this.isedit = true;
            setDrawerLocked(true);
            // displayMap() only posts its redraw, so the editor created below already exists when
            // that redraw runs and receives its up() call.
            displayMap();
            Geo_DragMarker dragMarker;
            ArrayList<Geo_DragMarker> dragMarkerList = new ArrayList();
            Geo_AssetsDataBaseHelper dataBaseHelper = new Geo_AssetsDataBaseHelper(this);
            // Each coordinate row holds latitude and longitude as strings in columns 1 and 2, and
            // "1" in column 3 marks a midpoint marker.
            Cursor cursor = dataBaseHelper.getPolygonlData(this.selectMeasureid);
            if (cursor.moveToFirst()) {
                do {
                    dragMarker = new Geo_DragMarker();
                    dragMarker.point = new LatLng(Double.parseDouble(cursor.getString(1)), Double.parseDouble(cursor.getString(2)));
                    dragMarker.ismidpoint = cursor.getString(3).equals("1");
                    dragMarkerList.add(dragMarker);
                } while (cursor.moveToNext());
            }
            cursor.close();
            dataBaseHelper.close();
            if (Utils.selectedData.measuretype == 1) {
                this.mArea = new Geo_MapArea(this.mMap, this, this);
                this.currenttask = 1;
                this.mArea.setEditData(dragMarkerList, Utils.selectedData.color, this.selectMeasureid);
            } else if (Utils.selectedData.measuretype == 2) {
                this.mDistance = new Geo_MapDistance(this.mMap, this, this);
                this.currenttask = 2;
                this.mDistance.setEditData(dragMarkerList, Utils.selectedData.color, this.selectMeasureid);
            }
            Toast.makeText(getApplicationContext(), "Tap to point for Edit", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    /**
     * Saves the edited shape 100 ms later, after an interstitial if one is loaded. It rewrites the
     * coordinate rows and then the measurement row for selectMeasureid, and then returns to the
     * plain map.
     */
    public void updateMeasurement() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (Geo_MapsActivity.this.interstitialAd != null && Geo_MapsActivity.this.interstitialAd.isLoaded()) {
                    Geo_MapsActivity.this.interstitialAd.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            try {
                                Geo_AssetsDataBaseHelper dataBaseHelper = new Geo_AssetsDataBaseHelper(Geo_MapsActivity.this);
                                Geo_MeasureData obj = new Geo_MeasureData();
                                obj.setMaptype(Geo_MapsActivity.this.mMap.getMapType());
                                obj.setMeasuretype(Geo_MapsActivity.this.currenttask);
                                // The new values come from the editor in base units. unittype
                                // records the current preference.
                                if (Geo_MapsActivity.this.currenttask == 1) {
                                    obj.setUnits("" + Geo_MapsActivity.this.mArea.computeArea());
                                    obj.setUnittype(PreferenceManager.getUnitTypeArea());
                                    obj.setPerimeter("" + Geo_MapsActivity.this.mArea.computePerimeter());
                                } else if (Geo_MapsActivity.this.currenttask == 2) {
                                    obj.setUnits("" + Geo_MapsActivity.this.mDistance.computeArea());
                                    obj.setUnittype(PreferenceManager.getUnittypeDistance());
                                    obj.setPerimeter("" + Geo_MapsActivity.this.mDistance.computePerimeter());
                                }
                                obj.setZoomlevel("" + Geo_MapsActivity.this.mMap.getCameraPosition().zoom);
                                if (Geo_MapsActivity.this.currenttask == 1) {
                                    // The point check runs before any database write, so too few
                                    // points leave the stored measurement unchanged.
                                    if (Geo_MapsActivity.this.mArea == null || !Geo_MapsActivity.this.mArea.getPointCount()) {
                                        Toast.makeText(Geo_MapsActivity.this.getApplicationContext(), "Minimum three points require for save area...", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    dataBaseHelper.updatePolygonData(Geo_MapsActivity.this.mArea.getDragMaker(), Geo_MapsActivity.this.selectMeasureid);
                                } else if (Geo_MapsActivity.this.currenttask == 2) {
                                    if (Geo_MapsActivity.this.mDistance == null || !Geo_MapsActivity.this.mDistance.getPointCount()) {
                                        Toast.makeText(Geo_MapsActivity.this.getApplicationContext(), "Minimum two points require for save distance...", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    dataBaseHelper.updatePolygonData(Geo_MapsActivity.this.mDistance.getDragMaker(), Geo_MapsActivity.this.selectMeasureid);
                                }
                                dataBaseHelper.updateMeasureData(obj, Geo_MapsActivity.this.selectMeasureid);
                                dataBaseHelper.close();
                                // After the update the editors, selection and toolbar return to
                                // the plain-map state, and the map is redrawn from the stored
                                // data.
                                Geo_MapsActivity.this.resetVartoManage();
                                Geo_MapsActivity.this.resetLayoutForMap();
                                Geo_MapsActivity.this.selectMeasureid = -1;
                                Utils.selectedData = null;
                                Geo_MapsActivity.this.displayMap();
                            } catch (Exception e) {
                                Geo_MapsActivity.this.resetVartoManage();
                            }
                            Geo_MapsActivity.this.loadInterstitial();
                        }
                    });
                    Geo_MapsActivity.this.interstitialAd.show();
                    return;
                }
                // Without a loaded ad, the same update runs directly.
                try {
                    Geo_AssetsDataBaseHelper dataBaseHelper2 = new Geo_AssetsDataBaseHelper(Geo_MapsActivity.this);
                    Geo_MeasureData obj2 = new Geo_MeasureData();
                    obj2.setMaptype(Geo_MapsActivity.this.mMap.getMapType());
                    obj2.setMeasuretype(Geo_MapsActivity.this.currenttask);
                    if (Geo_MapsActivity.this.currenttask == 1) {
                        obj2.setUnits("" + Geo_MapsActivity.this.mArea.computeArea());
                        obj2.setUnittype(PreferenceManager.getUnitTypeArea());
                        obj2.setPerimeter("" + Geo_MapsActivity.this.mArea.computePerimeter());
                    } else if (Geo_MapsActivity.this.currenttask == 2) {
                        obj2.setUnits("" + Geo_MapsActivity.this.mDistance.computeArea());
                        obj2.setUnittype(PreferenceManager.getUnittypeDistance());
                        obj2.setPerimeter("" + Geo_MapsActivity.this.mDistance.computePerimeter());
                    }
                    obj2.setZoomlevel("" + Geo_MapsActivity.this.mMap.getCameraPosition().zoom);
                    if (Geo_MapsActivity.this.currenttask == 1) {
                        if (Geo_MapsActivity.this.mArea == null || !Geo_MapsActivity.this.mArea.getPointCount()) {
                            Toast.makeText(Geo_MapsActivity.this.getApplicationContext(), "Minimum three points require for save area...", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        dataBaseHelper2.updatePolygonData(Geo_MapsActivity.this.mArea.getDragMaker(), Geo_MapsActivity.this.selectMeasureid);
                    } else if (Geo_MapsActivity.this.currenttask == 2) {
                        if (Geo_MapsActivity.this.mDistance == null || !Geo_MapsActivity.this.mDistance.getPointCount()) {
                            Toast.makeText(Geo_MapsActivity.this.getApplicationContext(), "Minimum two points require for save distance...", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        dataBaseHelper2.updatePolygonData(Geo_MapsActivity.this.mDistance.getDragMaker(), Geo_MapsActivity.this.selectMeasureid);
                    }
                    dataBaseHelper2.updateMeasureData(obj2, Geo_MapsActivity.this.selectMeasureid);
                    dataBaseHelper2.close();
                    Geo_MapsActivity.this.resetVartoManage();
                    Geo_MapsActivity.this.resetLayoutForMap();
                    Geo_MapsActivity.this.selectMeasureid = -1;
                    Utils.selectedData = null;
                    Geo_MapsActivity.this.displayMap();
                } catch (Exception e) {
                    Geo_MapsActivity.this.resetVartoManage();
                }
            }
        }, 100);
    }

    /**
     * Deletes the selected measurement 100 ms later and returns to the plain map with a fresh
     * redraw.
     */
    public void deleteMeasurement() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    Geo_AssetsDataBaseHelper dataBaseHelper = new Geo_AssetsDataBaseHelper(Geo_MapsActivity.this);
                    dataBaseHelper.deleteMeasureData(Geo_MapsActivity.this.selectMeasureid);
                    Geo_MapsActivity.this.resetVartoManage();
                    dataBaseHelper.close();
                    Geo_MapsActivity.this.resetLayoutForMap();
                    Geo_MapsActivity.this.displayMap();
                } catch (Exception e) {
                    Geo_MapsActivity.this.resetVartoManage();
                }
            }
        }, 100);
    }

    /**
     * Only request code 202, from getLoactionService(), is handled.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 202:
                // Both results must be granted, in the order they were requested: fine, then
                // coarse. Otherwise a toast is shown and no location updates start.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission not Granted", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    getLoactionService();
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Turns on the my-location layer and network updates. It then recentres on a stored location
     * if one is pending and passes the best provider's last known location to onLocationChanged().
     */
    public void getLoactionService() {
        // Without internet it only warns and still continues.
        if (!Utils.isInternetConnected(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Please connect to Internet for location accuracy...", Toast.LENGTH_SHORT).show();
        }
        if (isGooglePlayServicesAvailable()) {
            // Permission is requested only when neither fine nor coarse access is granted. The
            // answer returns with code 202, and a grant calls this method again.
            if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 202);
                return;
            }
            this.mMap.setMyLocationEnabled(true);
            this.locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Network updates reach myloc when at least 10 ms and 10 m separate them.
            this.locationManager.requestLocationUpdates("network", 10, 10.0f, this.myloc);
            // The best provider is chosen only among enabled ones. A null result means no last
            // known location is read.
            String provider = this.locationManager.getBestProvider(new Criteria(), true);
            Location location = provider == null ? null : this.locationManager.getLastKnownLocation(provider);
            // A location stored earlier satisfies a pending recenter at once, without waiting for
            // the next update.
            if (this.mylatlng != null && this.istapLocation) {
                this.mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(this.mylatlng, this.mMap.getMaxZoomLevel() - 4.0f));
                this.istapLocation = false;
            }
            if (location != null) {
                onLocationChanged(location);
            }
        }
    }

    /**
     * Starts walking updates. Both providers off shows the enable-GPS prompt, and otherwise
     * updates from the best enabled provider go to gpsLocationListener.
     */
    private void enableWakingLocation() {
        try {
            this.istapLocation = true;
            boolean isGPSEnabled = this.locationManager.isProviderEnabled("gps");
            boolean isNetworkEnabled = this.locationManager.isProviderEnabled("network");
            if (!isGPSEnabled && !isNetworkEnabled) {
                buildAlertMessageNoGps();
            } else if (isGPSEnabled) {
                String provider;
                Criteria criteria = new Criteria();
                // getBestProvider() picks among enabled providers, so the provider may differ
                // from the branch taken.
                criteria.setPowerRequirement(Criteria.POWER_LOW);
                criteria.setAccuracy(Criteria.ACCURACY_FINE);
                if (ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    provider = this.locationManager.getBestProvider(criteria, true);
                    // A minimum interval of 0 ms and a minimum move of 3 m means each step of at
                    // least 3 m produces a walking point.
                    this.locationManager.requestLocationUpdates(provider, 0, 3.0f, this.gpsLocationListener);
                    Log.d("GPS", "GPS Enabled");
                }
            } else if (isNetworkEnabled) {
                String provider2;
                Criteria criteria2 = new Criteria();
                criteria2.setPowerRequirement(Criteria.POWER_LOW);
                criteria2.setAccuracy(Criteria.ACCURACY_FINE);
                if (ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    provider2 = this.locationManager.getBestProvider(criteria2, true);
                    this.locationManager.requestLocationUpdates(provider2, 0, 3.0f, this.gpsLocationListener);
                    Log.d("Network", "Network Enabled");
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * The walking and network listeners are removed here so no fixes arrive after the activity is
     * gone.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (this.locationManager != null) {
            this.locationManager.removeUpdates(this.gpsLocationListener);
            this.locationManager.removeUpdates(this.myloc);
        }
    }

    /**
     * Asks how to measure the given task. Manual hands off to an editor, and walking collects
     * location updates. The task is stored only after the user picks one.
     */
    private void showMeasureOptionsDialog(final int task) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_measure_options);
        LinearLayout laymain = (LinearLayout) dialog.findViewById(R.id.laymain);
        LinearLayout.LayoutParams layoutParams = Utils.getParaml(this.cn, 814, 424);
        laymain.setLayoutParams(layoutParams);
        layoutParams = Utils.getParaml(this.cn, 250, 260);
        dialog.findViewById(R.id.btn_manually).setLayoutParams(layoutParams);
        dialog.findViewById(R.id.btn_walking).setLayoutParams(layoutParams);
        dialog.findViewById(R.id.btn_manually).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Geo_MapsActivity.this.isWalking = false;
                Geo_MapsActivity.this.currenttask = task;
                // Manual measuring clears the recenter request, so arriving locations do not move
                // the camera while the user traces.
                Geo_MapsActivity.this.istapLocation = false;
                switch (Geo_MapsActivity.this.currenttask) {
                    case 1:
                        Geo_MapsActivity.this.calculateAreaManually();
                        break;
                    case 2:
                        Geo_MapsActivity.this.calculateDistanceManually();
                        break;
                    case 3:
                        Geo_MapsActivity.this.calculatePOIManually();
                        break;
                }
                dialog.dismiss();
            }
        });
        // Walking starts from zero with a new polygon builder and switches to the save menu. The
        // walked point list is emptied by the exit dialog and after a save, not here.
        dialog.findViewById(R.id.btn_walking).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Geo_MapsActivity.this.areaDistance = Double.valueOf(0.0d);
                Geo_MapsActivity.this.polygonOptions = new PolygonOptions();
                Geo_MapsActivity.this.currenttask = task;
                Geo_MapsActivity.this.isWalking = true;
                Geo_MapsActivity.this.resetLayoutForSaveMeasure();
                Geo_MapsActivity.this.enableWakingLocation();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Adds each walking location to walkingLatLngs and redraws the task's shape from all points so
     * far. Updates after the walk has ended are ignored.
     */
    private void walkingCalculation(Location location) {
        if (this.isWalking) {
            this.walkingLatLngs.add(new LatLng(location.getLatitude(), location.getLongitude()));
            PolylineOptions rectOptions;
            switch (this.currenttask) {
                case 1:
                    // Each fix replaces the walking polygon with one built from every point so
                    // far.
                    this.polygonOptions.fillColor(Color.RED);
                    this.polygonOptions.add(new LatLng(location.getLatitude(), location.getLongitude()));
                    if (this.walkPolygon != null) {
                        this.walkPolygon.remove();
                    }
                    this.walkPolygon = this.mMap.addPolygon(this.polygonOptions);
                    // calculateArea() reads walkingLatLngs, which already includes this point.
                    calculateArea();
                    return;
                case 2:
                    // The line is rebuilt from every walked point and replaces the previous one,
                    // 10 px wide in the polygon fill colour.
                    rectOptions = new PolylineOptions();
                    rectOptions.addAll(this.walkingLatLngs);
                    rectOptions.color(this.cn.getResources().getColor(R.color.map_polygon_fill));
                    rectOptions.width(10.0f);
                    if (this.polyline != null) {
                        this.polyline.remove();
                        this.polyline = this.mMap.addPolyline(rectOptions);
                    } else {
                        this.polyline = this.mMap.addPolyline(rectOptions);
                    }
                    calculateDistance();
                    return;
                case 3:
                    // For a point, the latest location replaces the previous one, so the saved
                    // point is where the walk stopped.
                    this.poilatlng = new LatLng(location.getLatitude(), location.getLongitude());
                    calculatePOIWalking();
                    ((TextView) findViewById(R.id.tv_area_display)).setText("" + this.poilatlng);
                    if (this.poiMarker != null) {
                        this.poiMarker.remove();
                    }
                    this.poiMarker = this.mMap.addMarker(new MarkerOptions().position(this.poilatlng).draggable(false).visible(true));
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Recentres on the given location only while a recenter is pending, four zoom levels below the
     * maximum, and remembers it in mylatlng.
     */
    public void onLocationChanged(Location location) {
        if (this.istapLocation) {
            double latti = location.getLatitude();
            double longi = location.getLongitude();
            LatLng latLng = new LatLng(latti, longi);
            this.mylatlng = latLng;
            this.mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, this.mMap.getMaxZoomLevel() - 4.0f));
        }
    }

    private boolean isGooglePlayServicesAvailable() {
        // Status 0 is ConnectionResult.SUCCESS. Any other status shows Play services' own error
        // dialog and returns false.
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (status == 0) {
            return true;
        }
        GooglePlayServicesUtil.getErrorDialog(status, this, 0).show();
        return false;
    }

    public void onBackPressed() {
        // The sub-buttons close on every back press. The drawer then closes if it is open.
        if (this.laysubbutton.getVisibility() == View.VISIBLE) {
            this.laysubbutton.setVisibility(View.GONE);
        }
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (this.backpage == 99) {
            finish();
        } else {
            this.isedit = false;
            this.selectMeasureid = -1;
            Utils.selectedData = null;
            displayMap();
            resetLayoutForMap();
            resetVartoManage();
            // This clear runs before displayMap()'s posted redraw, so saved measurements reappear
            // about 100 ms later.
            this.mMap.clear();
        }
    }

    /**
     * Lets the user choose between editing the shape (item 0) and editing the name and information
     * (item 1).
     */
    void editSelectionDialog() {
        CharSequence[] colors = new CharSequence[]{"Edit measure", "Edit measure information"};
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.AppDialogTheme);
        builder.setItems(colors, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    Geo_MapsActivity.this.editMeasuremnet();
                    return;
                }
                Intent intent = new Intent(Geo_MapsActivity.this, Geo_SaveMeasureActivity.class);
                // An int id is sent here, so the save screen's result takes the rename path in
                // onActivityResult().
                intent.putExtra("measureid", Geo_MapsActivity.this.selectMeasureid);
                Geo_MapsActivity.this.startActivityForResult(intent, RESULT_FROM_SAVEMEASURE);
            }
        });
        builder.show();
    }

    /**
     * Single-choice list of area units, checked at areaposition. Picking one stores the
     * preference, refreshes the value strip and closes the list. Cancel leaves the unit unchanged.
     */
    void openAreaUnitDialog() {
        androidx.appcompat.app.AlertDialog.Builder adb = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.AppAlertDialogTheme);
        adb.setSingleChoiceItems(this.items_area, this.areaposition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int n) {
                switch (n) {
                    case 0:
                        PreferenceManager.setUnitTypeArea("hectare");
                        break;
                    case 1:
                        PreferenceManager.setUnitTypeArea("acre");
                        break;
                    case 2:
                        PreferenceManager.setUnitTypeArea("square meter");
                        break;
                    case 3:
                        PreferenceManager.setUnitTypeArea("square km");
                        break;
                    case 4:
                        PreferenceManager.setUnitTypeArea("square feet");
                        break;
                    case 5:
                        PreferenceManager.setUnitTypeArea("square yard");
                        break;
                    case 6:
                        PreferenceManager.setUnitTypeArea("square mile");
                        break;
                    case 7:
                        PreferenceManager.setUnitTypeArea("guntha");
                        break;
                }
                Geo_MapsActivity.this.displayArea();
                Geo_MapsActivity.this.dialog.dismiss();
            }
        });
        adb.setNegativeButton("Cancel", null);
        adb.setTitle("Choose units");
        this.dialog = adb.show();
    }

    /**
     * Same as the area list for distance units, checked at distanceposition.
     */
    void openDistanceUnitDialog() {
        androidx.appcompat.app.AlertDialog.Builder adb = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.AppAlertDialogTheme);
        adb.setSingleChoiceItems(this.items_distance, this.distanceposition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int n) {
                switch (n) {
                    case 0:
                        PreferenceManager.setUnitTypeDistance("meter");
                        break;
                    case 1:
                        PreferenceManager.setUnitTypeDistance("km");
                        break;
                    case 2:
                        PreferenceManager.setUnitTypeDistance("feet");
                        break;
                    case 3:
                        PreferenceManager.setUnitTypeDistance("yard");
                        break;
                    case 4:
                        PreferenceManager.setUnitTypeDistance("mile");
                        break;
                }
                Geo_MapsActivity.this.displayArea();
                Geo_MapsActivity.this.dialog.dismiss();
            }
        });
        adb.setNegativeButton("Cancel", null);
        adb.setTitle("Choose units");
        this.dialog = adb.show();
    }

    /**
     * Maps the stored unit strings back to list positions. For example, "square km" gives
     * areaposition 3 and "feet" gives distanceposition 2. An unknown string leaves the previous
     * position.
     */
    public void setDisplayText() {
        if (PreferenceManager.getUnitTypeArea().equals("square meter")) {
            this.areaposition = 2;
        } else if (PreferenceManager.getUnitTypeArea().equals("square km")) {
            this.areaposition = 3;
        } else if (PreferenceManager.getUnitTypeArea().equals("square feet")) {
            this.areaposition = 4;
        } else if (PreferenceManager.getUnitTypeArea().equals("square yard")) {
            this.areaposition = 5;
        } else if (PreferenceManager.getUnitTypeArea().equals("square mile")) {
            this.areaposition = 6;
        } else if (PreferenceManager.getUnitTypeArea().equals("guntha")) {
            this.areaposition = 7;
        } else if (PreferenceManager.getUnitTypeArea().equals("hectare")) {
            this.areaposition = 0;
        } else if (PreferenceManager.getUnitTypeArea().equals("acre")) {
            this.areaposition = 1;
        }
        if (PreferenceManager.getUnittypeDistance().equals("meter")) {
            this.distanceposition = 0;
        } else if (PreferenceManager.getUnittypeDistance().equals("km")) {
            this.distanceposition = 1;
        } else if (PreferenceManager.getUnittypeDistance().equals("feet")) {
            this.distanceposition = 2;
        } else if (PreferenceManager.getUnittypeDistance().equals("yard")) {
            this.distanceposition = 3;
        } else if (PreferenceManager.getUnittypeDistance().equals("mile")) {
            this.distanceposition = 4;
        }
    }

    /**
     * Opens the Places autocomplete overlay, asking only for id, name and position. Places is
     * initialised with the key resource the first time, and the chosen place returns with request
     * code 1.
     */
    public void searchAutoComplete() {
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), this.cn.getResources().getString(R.string.placesdkkey));
        }
        List<Place.Field> fields = Arrays.asList(new Place.Field[]{Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG});
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).build(this);
        startActivityForResult(intent, this.PLACE_AUTOCOMPLETE_REQUEST_CODE);
    }

    /**
     * Offers the system location settings when no provider is on. This one uses plain
     * startActivity(), so returning from settings triggers no delayed location request.
     */
    private void buildAlertMessageNoGps() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.AppDialogTheme);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Geo_MapsActivity.this.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Replaces the interstitial object and loads an ad only when MyNewStaryPage.isfromplay is set.
     * Otherwise isLoaded() stays false and every ad-gated action runs at once.
     */
    private void loadInterstitial() {
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.admob_fullscreen_id));
        if (MyNewStaryPage.isfromplay) {
            this.interstitialAd.loadAd(ConsentSDK.getAdRequest(this));
        }
    }

    /**
     * Builds the consent SDK with a custom log tag, the privacy-policy link and the publisher id.
     * checkConsent() in onCreate() uses it.
     */
    private void initConsentSDK(Context context) {
        this.consentSDK = new ConsentSDK.Builder(this).addCustomLogTag("CUSTOM_TAG").addPrivacyPolicy(getString(R.string.privacy_link)).addPublisherId(getString(R.string.admob_publisher_id)).build();
    }

    private void goToMain() {
        // The first interstitial is loaded only after consent is settled or skipped.
        loadInterstitial();
        if (ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
        }
    }

    /**
     * Prompts to enable GPS when it is off. Yes opens the settings screen with request code 155,
     * and the prompt is not shown while finishing. Network updates start either way.
     */
    void getmylocation() {
        boolean isGPSEnabled = this.locationManager.isProviderEnabled("gps");
        if (!isGPSEnabled) {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.AppDialogTheme);
            builder.setMessage("Your GPS seems to be disabled, do you want to enable it?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    Geo_MapsActivity.this.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 155);
                }
            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            android.app.AlertDialog alert = builder.create();
            if (!isFinishing()) {
                alert.show();
            }
        }
        // This runs whether or not the prompt was shown, so network updates start even while GPS
        // is off.
        getLoactionService();
    }

    /**
     * Records that consent has been handled, so later launches skip the consent check.
     */
    void setPref() {
        SharedPreferences.Editor editor = getSharedPreferences("consentpreff", MODE_PRIVATE).edit();
        editor.putBoolean("isDone", true);
        editor.apply();
    }

    boolean isConsentDone() {
        return getSharedPreferences("consentpreff", MODE_PRIVATE).getBoolean("isDone", false);
    }

    /**
     * Connected means the active network exists and reports being connected. With no active
     * network the result is false.
     */
    private boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Returns true only if every listed permission is granted, stopping at the first denied one.
     * When any is missing, it requests the whole list with code 101, which requires c to be an
     * Activity. An empty list returns true and requests nothing.
     */
    public static boolean checkPermission(Context c, String[] permission) {
        boolean allGranted = true;
        for (String p : permission) {
            if (ActivityCompat.checkSelfPermission(c, p) == PackageManager.PERMISSION_GRANTED) {
                allGranted = true;
            } else {
                allGranted = false;
            }
            if (!allGranted) {
                break;
            }
        }
        if (!allGranted) {
            ActivityCompat.requestPermissions((Activity) c, permission, 101);
        }
        return allGranted;
    }

    /**
     * Click dispatcher for the search and overflow buttons and for the image buttons inside the
     * overflow popup. It branches only on the view id, so new instances share all state through
     * the activity.
     */
    class ClickMy implements View.OnClickListener {
        ClickMy() {
        }

        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.imgoverflow) {
                // The popup and its views are built once on the first overflow tap. Later taps
                // only show or hide it.
                if (Geo_MapsActivity.this.myv == null) {
                    Geo_MapsActivity.this.popup = new ExampleCardPopup(Geo_MapsActivity.this);
                    Geo_MapsActivity.this.myv = ((LayoutInflater) Geo_MapsActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_custome, null);
                    Geo_MapsActivity.this.mPopupWindow = new PopupWindow(Geo_MapsActivity.this.myv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (Build.VERSION.SDK_INT >= 21) {
                        Geo_MapsActivity.this.mPopupWindow.setElevation(5.0f);
                    }
                    LinearLayout laybg = (LinearLayout) Geo_MapsActivity.this.myv.findViewById(R.id.laybg);
                    Geo_MapsActivity.this.action_normalmap = (ImageView) Geo_MapsActivity.this.myv.findViewById(R.id.oaction_normalmap);
                    Geo_MapsActivity.this.action_satelitemap = (ImageView) Geo_MapsActivity.this.myv.findViewById(R.id.oaction_satelitemap);
                    Geo_MapsActivity.this.action_terrianmap = (ImageView) Geo_MapsActivity.this.myv.findViewById(R.id.oaction_terrianmap);
                    Geo_MapsActivity.this.action_hybridmap = (ImageView) Geo_MapsActivity.this.myv.findViewById(R.id.oaction_hybridmap);
                    Geo_MapsActivity.this.action_distance = (ImageView) Geo_MapsActivity.this.myv.findViewById(R.id.oaction_distance);
                    Geo_MapsActivity.this.action_area = (ImageView) Geo_MapsActivity.this.myv.findViewById(R.id.oaction_area);
                    Geo_MapsActivity.this.action_poi = (ImageView) Geo_MapsActivity.this.myv.findViewById(R.id.oaction_poi);
                    // The popup background and each of its seven image buttons are sized through
                    // Utils.getParam. The same params object is shared by all seven buttons.
                    Geo_MapsActivity.this.layoutParams = Utils.getParam(Geo_MapsActivity.this, 570, 1014);
                    laybg.setLayoutParams(Geo_MapsActivity.this.layoutParams);
                    Geo_MapsActivity.this.layoutParams = Utils.getParam(Geo_MapsActivity.this, 466, 104);
                    Geo_MapsActivity.this.action_normalmap.setLayoutParams(Geo_MapsActivity.this.layoutParams);
                    Geo_MapsActivity.this.action_satelitemap.setLayoutParams(Geo_MapsActivity.this.layoutParams);
                    Geo_MapsActivity.this.action_terrianmap.setLayoutParams(Geo_MapsActivity.this.layoutParams);
                    Geo_MapsActivity.this.action_hybridmap.setLayoutParams(Geo_MapsActivity.this.layoutParams);
                    Geo_MapsActivity.this.action_distance.setLayoutParams(Geo_MapsActivity.this.layoutParams);
                    Geo_MapsActivity.this.action_area.setLayoutParams(Geo_MapsActivity.this.layoutParams);
                    Geo_MapsActivity.this.action_poi.setLayoutParams(Geo_MapsActivity.this.layoutParams);
                    Geo_MapsActivity.this.action_normalmap.setOnClickListener(new ClickMy());
                    Geo_MapsActivity.this.action_satelitemap.setOnClickListener(new ClickMy());
                    Geo_MapsActivity.this.action_terrianmap.setOnClickListener(new ClickMy());
                    Geo_MapsActivity.this.action_hybridmap.setOnClickListener(new ClickMy());
                    Geo_MapsActivity.this.action_distance.setOnClickListener(new ClickMy());
                    Geo_MapsActivity.this.action_area.setOnClickListener(new ClickMy());
                    Geo_MapsActivity.this.action_poi.setOnClickListener(new ClickMy());
                }
                if (Geo_MapsActivity.this.mPopupWindow.isShowing()) {
                    Geo_MapsActivity.this.mPopupWindow.dismiss();
                } else {
                    // The popup opens against the right edge of laytop's window, offset -300 px
                    // vertically.
                    Geo_MapsActivity.this.mPopupWindow.showAtLocation(Geo_MapsActivity.this.laytop, Gravity.RIGHT, 0, -300);
                }
            } else if (id == R.id.oaction_normalmap) {
                // Picking a map type in the popup switches the map, updates the toolbar highlight
                // and closes the popup.
                Geo_MapsActivity.this.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                if (Geo_MapsActivity.this.mPopupWindow != null) {
                    Geo_MapsActivity.this.mPopupWindow.dismiss();
                }
            } else if (id == R.id.oaction_satelitemap) {
                Geo_MapsActivity.this.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                if (Geo_MapsActivity.this.mPopupWindow != null) {
                    Geo_MapsActivity.this.mPopupWindow.dismiss();
                }
            } else if (id == R.id.oaction_terrianmap) {
                Geo_MapsActivity.this.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                if (Geo_MapsActivity.this.mPopupWindow != null) {
                    Geo_MapsActivity.this.mPopupWindow.dismiss();
                }
            } else if (id == R.id.oaction_hybridmap) {
                Geo_MapsActivity.this.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                if (Geo_MapsActivity.this.mPopupWindow != null) {
                    Geo_MapsActivity.this.mPopupWindow.dismiss();
                }
            }
            // A separate chain handles search and the category toggles, so the popup's map-type
            // branches above cannot also reach these.
            if (id == R.id.imgaction_map_search) {
                Geo_MapsActivity.this.searchAutoComplete();
                if (Geo_MapsActivity.this.mPopupWindow != null) {
                    Geo_MapsActivity.this.mPopupWindow.dismiss();
                }
            } else if (id == R.id.oaction_area) {
                // The popup toggles use the same flags as the toolbar items. Each one swaps its
                // image between the plain and the shown version, then redraws the map.
                if (Geo_MapsActivity.this.measureindexarea) {
                    Geo_MapsActivity.this.measureindexarea = false;
                    Geo_MapsActivity.this.action_area.setImageResource(R.drawable.over_area);
                } else {
                    Geo_MapsActivity.this.measureindexarea = true;
                    Geo_MapsActivity.this.action_area.setImageResource(R.drawable.over_area_shown);
                }
                Geo_MapsActivity.this.displayMap();
                if (Geo_MapsActivity.this.mPopupWindow != null) {
                    Geo_MapsActivity.this.mPopupWindow.dismiss();
                }
            } else if (id == R.id.oaction_distance) {
                if (Geo_MapsActivity.this.measureindexdistance) {
                    Geo_MapsActivity.this.measureindexdistance = false;
                    Geo_MapsActivity.this.action_distance.setImageResource(R.drawable.over_distance);
                } else {
                    Geo_MapsActivity.this.measureindexdistance = true;
                    Geo_MapsActivity.this.action_distance.setImageResource(R.drawable.over_distance_shown);
                }
                Geo_MapsActivity.this.displayMap();
                if (Geo_MapsActivity.this.mPopupWindow != null) {
                    Geo_MapsActivity.this.mPopupWindow.dismiss();
                }
            } else if (id == R.id.oaction_poi) {
                if (Geo_MapsActivity.this.measureindexpoi) {
                    Geo_MapsActivity.this.measureindexpoi = false;
                    Geo_MapsActivity.this.action_poi.setImageResource(R.drawable.over_poi);
                } else {
                    Geo_MapsActivity.this.measureindexpoi = true;
                    Geo_MapsActivity.this.action_poi.setImageResource(R.drawable.over_poi_shown);
                }
                Geo_MapsActivity.this.displayMap();
                if (Geo_MapsActivity.this.mPopupWindow != null) {
                    Geo_MapsActivity.this.mPopupWindow.dismiss();
                }
            }
        }
    }

    /**
     * Receives taps recognised by mDetector from the raw touches in the drag listener.
     */
    class MapGestureListener extends GestureDetector.SimpleOnGestureListener {
        MapGestureListener() {
        }

        /**
         * Called only once a second tap has become impossible, so a double tap never reaches the
         * editors. It closes the overflow popup, and in area or distance mode it passes the tap to
         * the editor's downEvent().
         */
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            Log.e("Single Tap", "Map Single Tap...");
            if (Geo_MapsActivity.this.mPopupWindow != null && Geo_MapsActivity.this.mPopupWindow.isShowing()) {
                Geo_MapsActivity.this.mPopupWindow.dismiss();
            }
            if (Geo_MapsActivity.this.currenttask == 1 && Geo_MapsActivity.this.mArea != null) {
                Geo_MapsActivity.this.mArea.downEvent(motionEvent);
            } else if (Geo_MapsActivity.this.currenttask == 2 && Geo_MapsActivity.this.mDistance != null) {
                Geo_MapsActivity.this.mDistance.downEvent(motionEvent);
            } else if (Geo_MapsActivity.this.currenttask == 3) {
            }
            return true;
        }
    }
}
