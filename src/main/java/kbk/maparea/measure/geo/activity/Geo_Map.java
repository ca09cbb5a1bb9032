/*
 * Shows a Google Map on which the user measures areas, distances and single points of interest
 * (POI), either by touching the map or by walking with location updates, and saves, lists, edits
 * and deletes those measures through Geo_AssetsDataBaseHelper and the Geo_SaveMeasure screen.
 * onCreate builds the views and the touch routing, and onMapReady adds the map listeners and calls
 * displayMap, which draws every visible entry of the static Utils.commonList. The mode lives in
 * currenttask (0 browsing, 1 area, 2 distance, 3 POI) together with the tool objects mArea,
 * mDistance and mPoi, while Utils.selectedData and selectMeasureid hold the selected saved
 * measure. Child screens report back through onActivityResult, keyed by request code, and the
 * bottom panel hands the current measure to the export and detail screens through their static
 * selectedData fields.
 */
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
import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.play.core.review.ReviewManagerFactory;
import kbk.maparea.measure.geo.ads.AdsVariable;
import kbk.maparea.measure.geo.map.Geo_DataInstance;
import kbk.maparea.measure.geo.map.Geo_MapWrapperLayout;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.SpManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.ImageButton;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.gson.Gson;
import java.util.List;
import kbk.maparea.measure.geo.drawerview.Geo_DrawerLayoutInstaller;
import kbk.maparea.measure.geo.map.Geo_DragMarker;
import kbk.maparea.measure.geo.model.DataModel;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Rect;
import android.os.SystemClock;
import kbk.maparea.measure.geo.BackupFol.UtilsBackup;
import kbk.maparea.measure.geo.map.Geo_CommonData;
import kbk.maparea.measure.geo.newFun.CalculateTreeActivity;
import kbk.maparea.measure.geo.newFun.CoordinateDataActivity;
import kbk.maparea.measure.geo.newFun.ElevationActivity;
import kbk.maparea.measure.geo.newFun.ExportJSONActivity;
import kbk.maparea.measure.geo.newFun.ExportKMLActivity;
import kbk.maparea.measure.geo.newFun.ExportKMZActivity;
import kbk.maparea.measure.geo.newFun.ExportPDFActivity;
import kbk.maparea.measure.geo.newFun.ExportXLSActivity;
import kbk.maparea.measure.geo.newFun.SampleImageActivity;
import kbk.maparea.measure.geo.newFun.TwoDActivity;
import kbk.maparea.measure.geo.newFun.WeatherActivity;
import kbk.maparea.measure.geo.utils.GeoConverter;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Window;
import com.google.android.gms.maps.model.CameraPosition;
import java.text.DecimalFormat;
import kbk.maparea.measure.geo.BackupFol.KmlImport;
import androidx.core.view.GravityCompat;
import com.google.maps.android.SphericalUtil;
import kbk.maparea.measure.geo.map.Geo_Mathematics;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.util.Base64;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import kbk.maparea.measure.geo.MyUtils;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.map.Geo_MeasureData;
import android.app.AlertDialog;
import android.database.Cursor;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolylineOptions;
import kbk.maparea.measure.geo.databinding.DialogRateusUpdateBinding;
import kbk.maparea.measure.geo.utils.Ui;
import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.PolyUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import java.io.IOException;
import kbk.maparea.measure.geo.adapter.Photo_Adapter;
import android.location.Criteria;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import android.graphics.Canvas;
import android.provider.Settings;
import androidx.core.graphics.drawable.DrawableCompat;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import java.util.Arrays;
import android.graphics.PorterDuff;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.view.GestureDetector;
import android.view.ViewGroup;

/**
 * Besides being the screen itself, the class answers its own callbacks: onMapReady from the map
 * fragment, onGlobalMenuHeaderClick from the drawer menu, onLocationChanged for positions (also
 * called directly by the myloc listener and by getLoactionService), onSharedPreferenceChanged for
 * the mapmeasure preferences and onGlobalLayout for the address view. Most state sits in plain
 * fields that many handlers read and write, so the order in which a handler resets currenttask,
 * the tool objects and Utils.selectedData decides what the next handler sees.
 */
public class Geo_Map extends Geo_BaseActivity implements OnMapReadyCallback, Geo_GlobalMenuView.OnHeaderClickListener, RefreshListener, LocationListener, SharedPreferences.OnSharedPreferenceChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Static path of the measuredata.db database file, filled in by onCreate through
     * getDatabasePath. It stays null until an instance of this screen has been created, so static
     * readers must not run before that.
     */
    public static String dbpath = null;
    /**
     * Extra key for the last known position; the search menu item passes mylatlng to
     * SearchActivity under a literal with this same text.
     */
    public static final String CURRENT_LATLNG = "my_location_lat_lng";
    /**
     * Request code for GroupActivity, which the group menu item starts after the interstitial
     * step. A RESULT_OK answer makes onActivityResult call displayMap, because group visibility
     * decides which saved measures are drawn.
     */
    protected static final int REQUEST_CODE_GROUP_EDIT = 199;
    /**
     * Request code for Geo_TabAct, the saved-measures list. On RESULT_OK the returned measureid
     * extra is searched in Utils.commonList, and the match is selected, centred on and shown in
     * the bars.
     */
    public static final int RESULT_FROM_SAVEDMEASURELIST = 98;
    /**
     * Request code for Geo_SaveMeasure, used both when a new drawing is saved and when the details
     * of a saved measure are edited. onActivityResult tells the two apart by the measureid int
     * extra of the result, where -1 means a new measure.
     */
    public static final int RESULT_FROM_SAVEMEASURE = 99;
    /**
     * Request code for the sign-in flow; onActivityResult reads the account task from the returned
     * intent and reports success or failure to Geo_GlobalMenuView.afterSignin.
     */
    protected static final int REQUEST_CODE_SIGN_IN = 105;
    /**
     * Request code for KmlImport, started by clickImport. Whatever the result code,
     * onActivityResult only returns the screen to the plain map layout for it.
     */
    public static final int RESULT_FROM_IMPORT = 5497;
    private static final String TAG = "TAG12_Geo_Map";
    /**
     * Holds the same text as the preference key under which the save menu item stores the
     * serialized DataModel list of the drawing. onActivityResult reads that key back to rebuild
     * the points when no tool object is left.
     */
    private static final String KEY_LatLngList = "LatLngList";
    /**
     * Holds the same text as the integer preference written by the measure options dialog: 1 after
     * walking is chosen and 0 after manual drawing. The save path reads it back to decide whether
     * the stored points come from the walk or from the drawing.
     */
    private static final String KEY_IS_WALK = "Is_walking";
    /**
     * Request code for SearchActivity; its result carries place_lat_lng and place_name extras,
     * which place the single search marker and zoom the camera to it.
     */
    private static final int PLACE_REQ = 690;
    ActivityMapsBinding binding;
    SharedPreferences preferences;
    /**
     * Last known position of the device. The myloc listener writes it on every update and
     * onLocationChanged writes it when a recentre was asked for; it is null until the first update
     * and is handed to SearchActivity as it stands.
     */
    LatLng mylatlng = null;
    Toolbar toolbar;
    Toolbar mToolbar;
    LinearLayout lay1;
    LinearLayout lay2;
    LinearLayout lay3;
    /**
     * Marker for the latest result from SearchActivity; the old one is removed before a new one is
     * added, so this field keeps at most one search marker on the map.
     */
    private Marker placeMarker;
    private GestureDetectorCompat mDetector;
    /**
     * Screen position of the last ACTION_DOWN on the map wrapper. ACTION_MOVE events are compared
     * with it so that finger jitter of under 10 pixels on both axes is not passed on to the
     * drawing tools.
     */
    private float mDownX;
    private float mDownY;
    /**
     * Map object handed over in onMapReady. It is null until the fragment has loaded, so
     * setMapType and setSelectedMenuItem test it, while most other paths assume the map is ready.
     */
    private GoogleMap mMap;
    private LocationManager locationManager;
    private RelativeLayout relpbar;
    private BottomSheetBehavior sheetBehavior;
    RelativeLayout laytop;
    ImageView btnaction_search, ivbtnLocation, btndrawer, btnoverflow, action_hybridmap, action_satelitemap, action_normalmap, action_terrianmap,
            action_area, action_distance, action_poi;
    /**
     * Tool objects for the three kinds of measure. Each is created when the user starts or edits a
     * measure of that kind and is set back to null when the tool is left. The delete, touch and
     * click handlers pick their branch by testing which of them is non-null.
     */
    Geo_MapArea mArea = null;
    Geo_MapDistance mDistance = null;
    Geo_MapPOI mPoi = null;
    Geo_MySupportMapFragment mapView;
    Geo_GlobalMenuView menuView;
    /**
     * Scale bar over the map; onMapReady and every camera change update it from the zoom and the
     * latitude of the camera target.
     */
    MapScaleView mapScale;
    RecyclerView photos_list;
    MarkerOptions markerOptions;
    Marker poiMarker;
    LatLng poilatlng;
    ExampleCardPopup popup;
    Dialog dialog;
    /**
     * Value shown for the current drawing and written into a new measure's units: an area for type
     * 1 and a length for type 2, both passed to the Geo_Mathematics conversions that take meters
     * or square meters. Walking sets it from the collected positions and manual drawing sets it
     * from the tool object.
     */
    Double areaDistance;
    /**
     * Current tool mode: 0 while browsing, 1 for an area, 2 for a distance, 3 for a point of
     * interest. Touch routing, the save item, the bottom panel and the unit dialogs all switch on
     * it, and resetVartoManage sets it back to 0.
     */
    int currenttask = 0;
    /**
     * Database id of the selected saved measure, or -1 when nothing is selected. As text it is
     * also the key for that measure's own edge-label unit in MyApplication.getUnittypeDistanceFor.
     */
    int selectMeasureid = -1;
    boolean isSlide = false;
    /**
     * Decides what Back does. It is 99 while the plain map shows, and Back then finishes the
     * activity. It is 1 while a tool or a selection is active, and Back then cancels that instead.
     * resetLayoutForMap sets 99, and the save and selected-measure layouts set 1.
     */
    int backpage = 99;
    PopupWindow mPopupWindow;
    /**
     * Visibility filters for saved areas, distances and points of interest. displayMap skips every
     * measure whose type flag is false, and the menu items carry an arrow icon while their flag is
     * true.
     */
    boolean measureindexarea = true, measureindexdistance = true, measureindexpoi = true;
    /**
     * The activity itself, kept as a Context for dialogs, inflaters and toasts.
     */
    Context cn = this;
    /**
     * Content view of the overflow popup. It is inflated the first time the overflow button is
     * pressed, and ClickMy treats a non-null value as meaning the popup and its listeners are
     * already built.
     */
    View myv = null;
    View viewdismiddle;
    Animation animin, animout;
    /**
     * Deletes the selected point of the drawing in progress, trying the area tool first, then
     * distance, then POI. For area and distance, a false return from deleteMarkerByUser means no
     * point was selected, so a hint dialog appears. In POI mode the whole tool is left and the
     * saved measures are redrawn instead. The delete menu items call this with a null view, which
     * is fine because the view is never read.
     */
    View.OnClickListener onclickDeleteMarker = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mArea != null) {
                if (!mArea.deleteMarkerByUser()) {
                    nopointselecteddialog();
                }
            } else if (mDistance != null) {
                if (!mDistance.deleteMarkerByUser()) {
                    nopointselecteddialog();
                }
            } else if (mPoi != null) {
                // Asking for a recentre here lets the next position from the myloc listener move
                // the camera back to the user after POI mode ends.
                istapLocation = true;
                resetLayoutForMap();
                resetVartoManage();
                displayMap();
            }

        }
    };
    /**
     * True while a saved measure is being edited. displayMap then leaves that measure to the tool
     * object instead of drawing it as a static shape, and displayAreaSelected keeps the POI
     * position from the tool rather than from the saved data.
     */
    boolean isedit = false;
    /**
     * Set when the camera should follow the next position (location button, save, exit).
     * onLocationChanged only recentres while it is true. The myloc listener and getLoactionService
     * clear it after handling a position, so the map does not keep jumping back while the user
     * pans.
     */
    boolean istapLocation = true;
    /**
     * Line drawn while walking in distance mode; on every new position it is removed and rebuilt
     * from all collected positions.
     */
    Polyline polyline = null;
    /**
     * Collects the vertices of an area while walking. A fresh instance is made each time walking
     * starts, so vertices from an earlier walk are not carried over.
     */
    PolygonOptions polygonOptions = new PolygonOptions();
    /**
     * Polygon drawn from polygonOptions while walking. The previous polygon is removed before each
     * redraw, so only one walking polygon is on the map at a time.
     */
    private Polygon walkingPolygon = null;

    /**
     * Opens the unit picker for the value bar. setDisplayText runs first so the dialog opens with
     * the stored unit checked. Area mode or a selected saved area opens the area list. Distance
     * mode or a selected saved distance opens the distance list with trash set, which changes the
     * global distance unit rather than a per-measure one.
     */
    View.OnClickListener onclickChangeMeasureUnit = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setDisplayText();
            if (currenttask == 1 || (Utils.selectedData != null && Utils.selectedData.measuretype == 1)) {
                openAreaUnitDialog();
            } else if (currenttask == 2 || (Utils.selectedData != null && Utils.selectedData.measuretype == 2)) {
                openDistanceUnitDialog(selectMeasureid, true, false);
            }

        }
    };
    /**
     * Opens the unit picker for edge-length labels. While a new area or distance is being drawn,
     * the unit is read under defaultId, the key for drawings that have no id yet; otherwise it is
     * read under the selected measure id. In distance mode without a distance tool it does
     * nothing. The stored unit name is turned into an index of items_distance so the dialog opens
     * with it checked.
     */
    View.OnClickListener onclickChangeDistanceUnit = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean isSlideUp = false;
            // && binds tighter than ||, so this is true when an area tool exists in area mode or a
            // distance tool exists in distance mode.
            if (mArea != null && currenttask == 1 || mDistance != null && currenttask == 2) {
                isSlideUp = true;
            } else if (currenttask == 2) {
                return;
            }
            // Example: while drawing an area with "feet" stored under "-10", name is "feet",
            // distanceposition becomes 6 and the dialog opens on "Feet (ft)". A name outside the
            // chain leaves distanceposition at its previous value.
            String name = MyApplication.getUnittypeDistanceFor("" + (isSlideUp ? defaultId : selectMeasureid));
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

            // trash is false, so the choice is stored per measure: under defaultId while a drawing
            // is in progress, otherwise under selectMeasureid.
            openDistanceUnitDialog(selectMeasureid, false, isSlideUp);

        }
    };
    /**
     * Labels of the area picker. The position of each label must match the case numbers in
     * openAreaUnitDialog and the indices in setDisplayText. subScriptString only appends a
     * superscript two, so "ft" becomes "ft²".
     */
    CharSequence[] items_area = {"Square wah", "Ngan", "Rai", "Square inch", "Square Feet (" + subScriptString("ft") + ")", "Square Yard (" + subScriptString("yd") + ")", "Acre (ac)", "Square Mile (" + subScriptString("mi") + ")", "Square Meter (m" + "\u00B2" + ")", "Square Kilometer (" + subScriptString("km") + ")", "Guntha", "Hectare (ha)"};
    /**
     * Order must stay in step with the name-to-index chain in onclickChangeDistanceUnit.
     */
    CharSequence[] items_distance = {"Inch", "Keub", "Sok", "Wah", "Sen", "Yot", "Feet (ft)", "Yard (yd)", "Mile (mi)",
            "Millimeter (mm)", "Centimeters (cm)", "Meter (m)", "Kilo Meter (km)"};
    /**
     * Checked item of the area picker, kept in step with the stored area unit by setDisplayText.
     */
    int areaposition = 0;
    /**
     * Checked item of the distance picker, set from the stored unit by setDisplayText and by the
     * edge-unit click handler.
     */
    int distanceposition = 0;
    /**
     * Key, as the text "-10", under which the edge-label unit of a drawing in progress is stored,
     * since such a drawing has no database id yet.
     */
    int defaultId = -10;
    /**
     * Request code for the Places autocomplete overlay started by searchAutoComplete; its result
     * moves the camera to the chosen place.
     */
    int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
    /**
     * Edge-length label markers added by the label helpers; the camera listener shows them only at
     * zoom 16 or closer.
     */
    ArrayList<Marker> almarker = new ArrayList<>();
    /**
     * Tag label markers placed in the middle of measures whose tag is shown; the camera listener
     * shows them only at zoom 10 or closer.
     */
    ArrayList<Marker> altagmarker = new ArrayList<>();
    /**
     * Positions collected while walking, in the order they arrived. The walking area, distance and
     * POI code all read this list, and it is cleared when a walk is saved or abandoned.
     */
    private ArrayList<LatLng> walkingLatLngs = new ArrayList<>();
    /**
     * True while a measure is being taken by walking. The touch handlers then ignore map drags,
     * and the save path takes its points from the walk.
     */
    private boolean isWalking = false;
    /**
     * Time of the last accepted direction click, from SystemClock.elapsedRealtime; repeats within
     * 1500 ms of it are ignored.
     */
    private long mLastClickTime = 0L;
    /**
     * Play in-app rating manager, created in onCreate and used after a save when the remote
     * switches pick the Play rating flow.
     */
    private ReviewManager reviewManager;

    // Feeds GPS updates into the walking measurement
    private android.location.LocationListener gpsLocationListener = new android.location.LocationListener() {
        // Each position from the walking provider is appended to the walk; walkingCalculation
        // itself ignores it when walking is off. enableWakingLocation is the only place that
        // registers this listener, and it is removed after a save, on exit and in onDestroy.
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

    /**
     * Listener for the network updates registered by getLoactionService. Every update writes
     * mylatlng, and the camera follows it only when a recentre was asked for.
     */
    private android.location.LocationListener myloc = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            LatLng lng = new LatLng(latitude, longitude);
            // The activity's own handler moves the camera when a tap asked for it, and the request
            // is then cleared; mylatlng then holds this fix.
            Geo_Map.this.onLocationChanged(location);
            istapLocation = false;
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

    /**
     * Markers of saved points of interest, drawn by displayMap. Each marker's tag is the string
     * index of its entry in Utils.commonList, and the click and restore code parse it back to find
     * the measure and its color.
     */
    private ArrayList<Marker> alpoimarker = new ArrayList<>();
    /**
     * Options used for those markers, added in the same order as alpoimarker and cleared together
     * with it.
     */
    private ArrayList<MarkerOptions> markerops = new ArrayList<>();
    /**
     * Text of the value bar that is passed to the export and image screens as the AREA extra; it
     * is empty for a point of interest or a single-point measure.
     */
    String AREA = "";
    /**
     * Rating picked in the custom rate dialog: -1 when nothing is picked, 1 after one to three
     * stars, and 0 after four or five. The rate button acts on it and then sets it back to -1.
     */
    int i = -1;

    /**
     * Layout-params field reused for several views; each use builds a new params object before
     * assigning it, so no two views share one by accident.
     */
    RelativeLayout.LayoutParams layoutParams;
    /**
     * Default shared preferences, used for the walking flag, the serialized drawing points and the
     * one-time rating flag.
     */
    private SharedPreferences sharedPreferences;

    // Requests the permissions when any of them is not granted; returns whether all were granted
    public static boolean checkPermission(final Context context, String[] permission) {
        // Checking stops at the first permission that is not granted. The context is cast to
        // Activity for the request, so a non-Activity context fails with ClassCastException, and
        // the request uses code 101. The return value shows the state before the request, so a
        // caller gets false even if the user then grants in the system dialog.
        boolean isPermissionOn = true;
        for (String permissions : permission) {
            if (ActivityCompat.checkSelfPermission(context, permissions) != PackageManager.PERMISSION_GRANTED) {
                isPermissionOn = false;
                break;
            }
        }

        if (!isPermissionOn) {
            ActivityCompat.requestPermissions((Activity) context, permission, 101);
        }
        return isPermissionOn;

    }

    private FrameLayout adContainerView;
    AdsLoadUtil adsLoadUtil;
    AdsPreloadUtils adsPreloadUtils;

    /**
     * Same 10-pixel figure that the drag handler writes as a literal when deciding whether a move
     * counts as a real drag.
     */
    private final float SCROLL_THRESHOLD = 10;

    /**
     * Interstitial ad loaded ahead of time. Each use hands it to AdsLoadUtil, sets it to null and
     * starts a new preload, whose callback fills it again.
     */
    InterstitialAd interstitialAdmob;

    /**
     * Value bar (area, distance or latitude) and unit bar (edge unit or longitude) above the map.
     */
    TextView tvareadist, tvareadisplay;

    @Override
    protected void onResume() {
        // Every return to the screen folds the sub-button row away and resets the main button
        // icon. The catch branches repeat the same call, so they only help when the first attempt
        // throws for a reason that does not occur a second time.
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // inflate and setContentView must run before any findViewById below, and SpManager is
        // initialised before the ad helpers and the rating manager are created.
        super.onCreate(savedInstanceState);
        binding = ActivityMapsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SpManager.initializingSharedPreference(this);
        adsPreloadUtils = new AdsPreloadUtils(this);
        adsLoadUtil = new AdsLoadUtil(this);
        reviewManager = ReviewManagerFactory.create(this);
        // The interstitial is requested now so that one may be ready by the time a menu item needs
        // it; the callback stores it in interstitialAdmob.
        adsPreloadUtils.callPreloadInterstitialUpdate(AdsVariable.full_map_screen, new AdsPreloadUtils.PreloadAds() {
            @Override
            public void nextActivity(InterstitialAd interstitialAd) {
                interstitialAdmob = interstitialAd;
            }
        });
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar();
        // shouldInstallDrawer returns true in this class; a subclass can override it to skip the
        // drawer and its header data.
        if (shouldInstallDrawer()) {
            setupDrawer();
            setDrawerData();
        }
        Resizer.sendFirebaseEvent(this, "MapActivity");
        // Full-screen window flag, so the status bar does not take space above the map.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Layout passes of the address view run the keyboard check in onGlobalLayout, which only
        // logs the result.
        binding.bsdCall.address.getViewTreeObserver().addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) this);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Geo_Map.this);
        mapScale = findViewById(R.id.mapScale);
        // The scale bar is limited to metric units.
        mapScale.metersOnly();
        dbpath = Geo_Map.this.getDatabasePath("measuredata.db").getPath();
        // Without either location permission onCreate stops here. The map fragment, touch routing,
        // buttons and preference listener below are then never set up for this instance.
        if (ActivityCompat.checkSelfPermission(Geo_Map.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(Geo_Map.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The sub-button row slides in from the bottom and out to the bottom.
        animin = AnimationUtils.loadAnimation(this,
                R.anim.show_from_bottom);
        animout = AnimationUtils.loadAnimation(this,
                R.anim.hide_to_bottom);
        ImageView img1 = findViewById(R.id.img1);
        ImageView img2 = findViewById(R.id.img2);
        ImageView img3 = findViewById(R.id.img3);
        img1.setLayoutParams(Utils.getParaml(this, 128, 128));
        img2.setLayoutParams(Utils.getParaml(this, 128, 128));
        img3.setLayoutParams(Utils.getParaml(this, 128, 128));
        // Sizes of the bottom panel views, scaled from design values by Resizer.
        resize();
        // The main floating button toggles the sub-button row. When the row is showing, it
        // animates the three items out, resets the icon and hides the row; otherwise it shows the
        // row first, so the slide-in animation is visible.
        layoutParams = Utils.getParam(Geo_Map.this, 192, 192);
        binding.btnmainbutton.setLayoutParams(layoutParams);
        binding.btnmainbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (binding.laysubbutton.getVisibility() == View.VISIBLE) {
                    lay1.startAnimation(animout);
                    lay2.startAnimation(animout);
                    lay3.startAnimation(animout);
                    binding.btnmainbutton.setImageResource(R.drawable.float_normal);
                    binding.laysubbutton.setVisibility(View.GONE);
                    Log.d("TAG12_Geo_Map", "laysubbutton: 3");
                } else {
                    binding.laysubbutton.setVisibility(View.VISIBLE);
                    binding.btnmainbutton.setImageResource(R.drawable.float_h);
                    lay1.startAnimation(animin);
                    lay2.startAnimation(animin);
                    lay3.startAnimation(animin);
                }
            }
        });
        tvareadisplay = findViewById(R.id.tv_area_display);
        tvareadist = findViewById(R.id.tv_area_distance);
        viewdismiddle = findViewById(R.id.viewdismiddle);
        photos_list = (RecyclerView) findViewById(R.id.photos_list);
        binding.llShowArea.setOnClickListener(onclickChangeMeasureUnit);
        binding.llShowAdist.setOnClickListener(onclickChangeDistanceUnit);
        // Local params that hide the field of the same name; both value bars share one 513 by 110
        // params object with a 10-pixel top margin.
        LinearLayout.LayoutParams layoutParams = Utils.getParaml(this
                , 513, 110);
        layoutParams.setMargins(0, 10, 0, 0);
        binding.llShowArea.setLayoutParams(layoutParams);
        binding.llShowAdist.setLayoutParams(layoutParams);
        // Location service kept for the walking and network updates and for the GPS checks.
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Utils.selectedData and Utils.commonList are static and outlive this activity, so they
        // are reset here, together with the walk, the selection and the value, before the map
        // loads.
        walkingLatLngs.clear();
        Utils.selectedData = null;
        Utils.commonList = new ArrayList<>();
        selectMeasureid = -1;
        areaDistance = 0.0;
        // Without usable Play Services, isGooglePlayServicesAvailable shows its error dialog, the
        // user is sent to the store page for Play Services (the web page is the fallback when no
        // store app handles the market link), and the activity finishes.
        if (!isGooglePlayServicesAvailable()) {
            Toast.makeText(getApplicationContext(), " Update  or Install Google Play Service...",
                    Toast.LENGTH_SHORT).show();
            Uri uri = Uri.parse("market://details?id=" + "com.google.android.gms");
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(i);
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id="
                                + "com.google.android.gms")));
            }
            finish();
        }
        // The map arrives asynchronously: getMapAsync calls onMapReady later, where mMap is set
        // and the map listeners are added.
        mapView = ((Geo_MySupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map));
        if (mapView == null) {
            finish();
        }
        mapView.getMapAsync(this);
        // Single taps go through this detector to MapGestureListener, so a confirmed tap can add
        // points apart from the down, move and up handling below.
        mDetector = new GestureDetectorCompat(this, new MapGestureListener());
        // Raw touch events from the map wrapper. Each event goes to the gesture detector first,
        // then is routed by action and by currenttask; walking turns all of this routing off.
        mapView.setOnDragListener(new Geo_MapWrapperLayout.OnDragListener() {
            @Override
            public void onDrag(MotionEvent motionEvent) {
                try {
                    mDetector.onTouchEvent(motionEvent);
                    // A press with no tool active and no walk running is a hit test on the saved
                    // measures.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        mDownX = motionEvent.getX();
                        mDownY = motionEvent.getY();
                        if (currenttask == 0 && !isWalking) {
                            // The touch position is rounded to whole pixels; the string round trip
                            // leaves the numbers unchanged, so x = 120.6 ends as 121.
                            float x = motionEvent.getX();
                            float y = motionEvent.getY();
                            int roundX = Math.round(x);
                            int roundY = Math.round(y);
                            String xVal = String.valueOf(roundX);
                            String yVal = String.valueOf(roundY);
                            int xx = Integer.parseInt(xVal);
                            int yy = Integer.parseInt(yVal);
                            Point scrnPoint = new Point(xx, yy);
                            // The pixel becomes a map position through the current projection.
                            LatLng tapLatlng = mMap.getProjection().fromScreenLocation(scrnPoint);
                            // checkTouchPolygonExist receives the tapped position and the current
                            // zoom and returns the id of the hit measure, or -1 when nothing was
                            // hit.
                            selectMeasureid = Geo_DataInstance.checkTouchPolygonExist
                                    (tapLatlng, mMap.getCameraPosition().zoom);
                            if (selectMeasureid != -1) {
                                // highlight the touched measurement, reset the others
                                for (int i = 0; i < Utils.commonList.size(); i++) {
                                    int strokecolor = Utils.commonList.get(i).color;
                                    int fillcolor = Utils.setTransparency(Utils.commonList.get(i).color, .35f);
                                    if (Utils.commonList.get(i).measureid == selectMeasureid) {
                                        if (Utils.commonList.get(i).isPolygon) {
                                            if (Utils.commonList.get(i).polygon != null) {
                                                Utils.commonList.get(i).polygon.setStrokeWidth(10);
                                                Utils.commonList.get(i).polygon.setStrokeColor(strokecolor);
                                                Utils.commonList.get(i).polygon.setFillColor(fillcolor);
                                            }
                                        } else {
                                            if (Utils.commonList.get(i).polyline != null) {
                                                Utils.commonList.get(i).polyline.setWidth(10);
                                                Utils.commonList.get(i).polyline.setColor(strokecolor);
                                            }
                                        }
                                    } else {
                                        if (Utils.commonList.get(i).isPolygon) {
                                            if (Utils.commonList.get(i).polygon != null) {
                                                Utils.commonList.get(i).polygon.setStrokeWidth(5);
                                                Utils.commonList.get(i).polygon.setStrokeColor(strokecolor);
                                                Utils.commonList.get(i).polygon.setFillColor(fillcolor);
                                            }
                                        } else {
                                            if (Utils.commonList.get(i).polyline != null) {
                                                Utils.commonList.get(i).polyline.setWidth(5);
                                                Utils.commonList.get(i).polyline.setColor(strokecolor);
                                            }
                                        }
                                    }
                                }
                                // The camera pans to the tap and keeps the current zoom.
                                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                                        tapLatlng,
                                        mMap.getCameraPosition().zoom);
                                mMap.animateCamera(cameraUpdate);

                                // Switches to the selected-measure layout and menu, which also
                                // drops every tool object.
                                resetLayoutForMapSavedMeasure();
                                double previous_metersquare = 0;
                                // Stored units are text, and the text "null" counts as 0. This
                                // reads Utils.selectedData, so it must already refer to the hit
                                // measure here; otherwise the exception lands in the catch below
                                // and the tap does nothing more.
                                if (!Utils.selectedData.units.equalsIgnoreCase("null")) {
                                    previous_metersquare = Double.parseDouble(Utils.selectedData.units);
                                }
                                Log.d("TAG12_Geo_Map", "displayAreaSelected: 1 " + Utils.selectedData.points.size());

                                displayAreaSelected(previous_metersquare);

                            } else {
                                // Tap on empty map: every outline goes back to 5 pixels.
                                for (int i = 0; i < Utils.commonList.size(); i++) {//resizing all Polygon
                                    int strokecolor = Utils.commonList.get(i).color;
                                    int fillcolor = Utils.setTransparency(Utils.commonList.get(i).color, .35f);
                                    if (Utils.commonList.get(i).isPolygon) {
                                        if (Utils.commonList.get(i).polygon != null) {
                                            Utils.commonList.get(i).polygon.setStrokeWidth(5);
                                            Utils.commonList.get(i).polygon.setStrokeColor(strokecolor);
                                            Utils.commonList.get(i).polygon.setFillColor(fillcolor);
                                        }
                                    } else {
                                        if (Utils.commonList.get(i).polyline != null) {
                                            Utils.commonList.get(i).polyline.setWidth(5);
                                            Utils.commonList.get(i).polyline.setColor(strokecolor);
                                        }
                                    }
                                }
                                Bitmap bitmaps;
                                // Every saved POI marker gets its normal icon back in its
                                // measure's color; the marker tag is parsed into the index in
                                // Utils.commonList.
                                BitmapDrawable bitmapDrawable_MrkBg = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_marker_bg);
                                BitmapDrawable bitmapDrawablecircle = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_circle);
                                for (int i = 0; i < alpoimarker.size(); i++) {
                                    int measureid = Integer.parseInt("" + alpoimarker.get(i).getTag());
                                    int fillcolor = Utils.commonList.get(measureid).color;
                                    bitmaps = convertToBitmap(bitmapDrawablecircle, bitmapDrawable_MrkBg, 100, 113, fillcolor);
                                    alpoimarker.get(i).setIcon(BitmapDescriptorFactory.fromBitmap(bitmaps));
                                }
                                // When not walking, an empty tap also ends any selection and
                                // returns to the plain map layout.
                                if (!isWalking) {
                                    Utils.selectedData = null;
                                    resetLayoutForMap();
                                    resetVartoManage();
                                }
                            }
                        } else if (currenttask == 1 && !isWalking) {
                            mArea.down(motionEvent);
                        } else if (currenttask == 2 && !isWalking) {
                            Log.e("DDD", "Distance down");
                            mDistance.down(motionEvent);
                        } else if (currenttask == 3 && !isWalking) {
                            Log.e("DDD", "Distance down");
                            mPoi.down(motionEvent);
                        }
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                        // A move is forwarded once the pointer is at least 10 px from the down
                        // point on either axis.
                        if (!(Math.abs(mDownX - motionEvent.getX()) < 10) ||
                                !(Math.abs(mDownY - motionEvent.getY()) < 10)) {
                            // Example: down at (100, 100) and a move to (104, 112): y differs by
                            // 12, so the move is forwarded; a move to (104, 105) is not.
                            if (currenttask == 1 && !isWalking) {
                                mArea.move(motionEvent);
                            } else if (currenttask == 2 && !isWalking) {
                                Log.e("DDD", "Distance move");
                                mDistance.move(motionEvent);
                            } else if (currenttask == 3 && !isWalking) {
                                Log.e("DDD", "Distance move");
                                mPoi.move(motionEvent);
                            }
                        }
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (currenttask == 1 && !isWalking) {
                            mArea.up(motionEvent);
                        } else if (currenttask == 2 && !isWalking) {
                            Log.e("DDD", "Distance up");
                            mDistance.up();
                        } else if (currenttask == 3 && !isWalking) {
                            Log.e("DDD", "POI up");
                            mPoi.up();
                        }
                    }
                } catch (Exception e) {
                    Log.e("EEE", "Drag Error : " + e.toString());
                }
            }
        });
        // Finds the toolbar, overflow, location and delete controls and inflates the first toolbar
        // menu with its click handling.
        FindbyID();
        // Changes to the mapmeasure preferences arrive in onSharedPreferenceChanged, which redraws
        // the measures when markercolor changes.
        preferences = getSharedPreferences("mapmeasure", MODE_PRIVATE);
        preferences.registerOnSharedPreferenceChangeListener(this);
    }
    public void resize() {
        // Screen size is measured first; each setSize call below then scales a design size in
        // which 1080 is the full panel width. The panel starts collapsed at 280; openBottomDialog
        // later switches it to 620 or 1800.
        Resizer.getheightandwidth(Geo_Map.this);
        Resizer.setSize(binding.bsdCall.getRoot(), 1080, 280, true);
        Resizer.setSize(binding.bsdCall.moreOption, 72, 72, true);
        Resizer.setSize(binding.bsdCall.cl1, 965, 1538, true);
        Resizer.setSize(binding.bsdCall.infoRl1, 910, 180, true);
        Resizer.setSize(binding.bsdCall.infoRl2, 910, 180, true);
        Resizer.setSize(binding.bsdCall.infoRl3, 910, 180, true);
        Resizer.setSize(binding.bsdCall.infoRl4, 910, 180, true);
        Resizer.setSize(binding.bsdCall.infoRl5, 910, 180, true);
        Resizer.setSize(binding.bsdCall.infoRl6, 910, 180, true);
        Resizer.setSize(binding.bsdCall.infoRl7, 910, 180, true);
        Resizer.setSize(binding.bsdCall.infoRlLeft1, 150, 180, true);
        Resizer.setSize(binding.bsdCall.infoRlLeft2, 150, 180, true);
        Resizer.setSize(binding.bsdCall.infoRlLeft3, 150, 180, true);
        Resizer.setSize(binding.bsdCall.infoRlLeft4, 150, 180, true);
        Resizer.setSize(binding.bsdCall.infoRlLeft5, 150, 180, true);
        Resizer.setSize(binding.bsdCall.infoRlLeft6, 150, 180, true);
        Resizer.setSize(binding.bsdCall.infoRlLeft7, 150, 180, true);
        Resizer.setSize(binding.bsdCall.loc1, 60, 79, true);
        Resizer.setSize(binding.bsdCall.loc2, 60, 60, true);
        Resizer.setSize(binding.bsdCall.loc3, 60, 60, true);
        Resizer.setSize(binding.bsdCall.loc4, 60, 60, true);
        Resizer.setSize(binding.bsdCall.loc5, 70, 70, true);
        Resizer.setSize(binding.bsdCall.loc6, 60, 60, true);
        Resizer.setSize(binding.bsdCall.loc7, 40, 67, true);
        Resizer.setSize(binding.bsdCall.copy1, 85, 85, true);
        Resizer.setSize(binding.bsdCall.copy2, 85, 85, true);
        Resizer.setSize(binding.bsdCall.copy3, 85, 85, true);
        Resizer.setSize(binding.bsdCall.copy4, 85, 85, true);
        Resizer.setSize(binding.bsdCall.copy5, 85, 85, true);
        Resizer.setSize(binding.bsdCall.copy6, 85, 85, true);
        Resizer.setSize(binding.bsdCall.copy7, 85, 85, true);
        Resizer.setSize(binding.bsdCall.mainRl, 1080, 280, true);
        Resizer.setSize(binding.bsdCall.image1, 130, 130, true);
        Resizer.setSize(binding.bsdCall.image2, 130, 130, true);
        Resizer.setSize(binding.bsdCall.image3, 130, 130, true);
        Resizer.setSize(binding.bsdCall.image4, 130, 130, true);
        Resizer.setSize(binding.bsdCall.image5, 130, 130, true);
        Resizer.setSize(binding.bsdCall.image6, 130, 130, true);
        Resizer.setSize(binding.bsdCall.image7, 130, 130, true);
        Resizer.setSize(binding.bsdCall.image8, 130, 130, true);
        Resizer.setSize(binding.bsdCall.image9, 130, 130, true);
        Resizer.setSize(binding.bsdCall.image10, 130, 130, true);
        Resizer.setSize(binding.bsdCall.image11, 130, 130, true);
        Resizer.setSize(binding.bsdCall.image12, 130, 130, true);
        Resizer.setSize(binding.bsdCall.image20, 130, 130, true);
        Resizer.setWidth(this, binding.bsdCall.sampleImage, 208);
        Resizer.setWidth(this, binding.bsdCall.exportXLS, 208);
        Resizer.setWidth(this, binding.bsdCall.exportPDF, 208);
        Resizer.setWidth(this, binding.bsdCall.exportKML, 208);
        Resizer.setWidth(this, binding.bsdCall.exportKMZ, 208);
        Resizer.setWidth(this, binding.bsdCall.exportJSON, 208);
        Resizer.setWidth(this, binding.bsdCall.direction, 208);
        Resizer.setWidth(this, binding.bsdCall.cordinateData, 208);
        Resizer.setWidth(this, binding.bsdCall.elevation, 208);
        Resizer.setWidth(this, binding.bsdCall.weather, 208);
        Resizer.setWidth(this, binding.bsdCall.image2d, 208);
        Resizer.setWidth(this, binding.bsdCall.calculateTrees, 208);
        Resizer.setWidth(this, binding.bsdCall.blanck, 208);
        Resizer.setMargin(binding.bsdCall.address, 0, 10, 0, 10);
        Resizer.setMargin(binding.bsdCall.faceMargin, 20, 0, 20, 0);
        Resizer.setMargin(binding.bsdCall.mainTwo, 0, 0, 0, 36);
    }


    protected void setupToolbar() {
        // Starting drawer icon on the toolbar; setDrawerLocked replaces it later.
        Log.d("TAG", "attachBaseContext: 6");
        if (mToolbar != null) {
            mToolbar.setNavigationIcon(R.drawable.ic_drawer_unpress);
        }
    }

    /**
     * Locking keeps the drawer closed and removes the toolbar icon while a tool or selection is
     * active; unlocking restores the menu icon. drawerLayout is inherited and is built by
     * setupDrawer.
     */
    public void setDrawerLocked(boolean shouldLock) {
        Log.d("TAG", "attachBaseContext: 7");
        if (shouldLock) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            mToolbar.setNavigationIcon(null);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            mToolbar.setNavigationIcon(R.drawable.ic_menu_white);
        }
    }
    private void setupDrawer() {
        // The menu view reports header clicks back to this activity, which closes the drawer.
        menuView = new Geo_GlobalMenuView(this);
        menuView.setOnHeaderClickListener(this);
        // Geo_DrawerLayoutInstaller wraps the content in the drawer root layout, puts the menu
        // view on the left and ties the toolbar's navigation icon to opening the drawer.
        drawerLayout = Geo_DrawerLayoutInstaller.from(this)
                .drawerRoot(R.layout.drawer_root)
                .drawerLeftView(menuView)
                .withNavigationIconToggler(getToolbar())
                .build();


        // isSlide is true only while the drawer is moving and false once it has fully opened or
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
        // Header data of the drawer menu is filled once, right after the drawer is built.
        menuView.setHeaderData();
    }

    private void FindbyID() {
        // toolbar and mToolbar are both found by R.id.toolbar, so they refer to the same view.
        toolbar = findViewById(R.id.toolbar);
        laytop = findViewById(R.id.laytop);
        btndrawer = findViewById(R.id.btndrawer);
        // The drawer button is 60 by 60 in design units, centred vertically with a 15-pixel start
        // margin.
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
        LinearLayout.LayoutParams lparam = Utils.getParaml(cn, 60, 60);
        btnoverflow.setLayoutParams(lparam);
        // Both buttons share ClickMy, which switches on the view id.
        btnaction_search.setOnClickListener(new ClickMy());
        btnoverflow.setOnClickListener(new ClickMy());

        toolbar.setNavigationIcon(R.drawable.ic_menu_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });


        // The same click listener serves every menu later inflated on this toolbar (map, save,
        // selected-measure and edit menus), so the branches below test ids from all of them.
        toolbar.inflateMenu(R.menu.map_menu);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Whenever a tool or selection is active, a click on any item hides the area,
                // distance and POI visibility toggles of the current menu.
                if(toolbar.getMenu()!=null && currenttask != 0) {
                    toolbar.getMenu().findItem(R.id.action_area).setVisible(false);
                    toolbar.getMenu().findItem(R.id.action_distance).setVisible(false);
                    toolbar.getMenu().findItem(R.id.action_poi).setVisible(false);

                }

                Log.d("CheckingCurrenttask", "onMenuItemClick: currenttask>" + currenttask);

                int menuid = item.getItemId();

                // Codes 1 to 4 are the GoogleMap types normal, satellite, terrain and hybrid;
                // setMapType also recolours the menu titles to mark the current one.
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
                    // Request code PLACE_REQ. mylatlng goes along as it stands, which may be null
                    // before a location fix.
                    startActivityForResult(new Intent(Geo_Map.this, SearchActivity.class).putExtra("my_location_lat_lng", mylatlng), PLACE_REQ);

                } else if (menuid == R.id.action_area) {
                    // Each visibility item flips its flag, shows or clears its arrow icon, and
                    // calls displayMap so the filter takes effect at once.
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
                    // REQUEST_CODE_GROUP_EDIT. Both then drop the used interstitial and preload
                    // another, so an ad object is shown at most once.
                    adsLoadUtil.callAdMobAdsUpdate(interstitialAdmob, AdsVariable.full_map_screen, Geo_Map.this, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            Intent intent = new Intent(getApplicationContext(), GroupActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_GROUP_EDIT);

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
                            startActivityForResult(intent, REQUEST_CODE_GROUP_EDIT);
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
                    in.putExtra("measureid", "-1");
                    in.putExtra("polycolor", !(currenttask == 3));
                    in.putExtra("measuretype", currenttask);
                    in.putExtra("mygroup", "");


                    if (currenttask == 1) {


                        // getPointCount returns a boolean; when it is false and no walk is
                        // running, a toast asks for more points instead of opening the save
                        // screen.
                        if ((mArea != null && mArea.getPointCount()) || isWalking) {

                            if (mArea != null) {

                                // The drawing's markers are written to preferences as JSON:
                                // DataModel entries under LatLngList and plain positions under
                                // KEY_LatLngList. onActivityResult reads LatLngList back when no
                                // tool object remains. Null markers and markers without a position
                                // are skipped.
                                List<Geo_DragMarker> mRegionLatLngs = mArea.getDragMaker();
                                if (mRegionLatLngs != null) {
                                    List<DataModel> listModel = new ArrayList<>();
                                    List<LatLng> listLatLngs = new ArrayList<>();
                                    for (Geo_DragMarker m : mRegionLatLngs) {
                                        if (m == null)
                                            continue;
                                        if (m.point != null) {
                                            listModel.add(new DataModel(m.point, m.ismidpoint, m.distance));
                                            listLatLngs.add(m.point);
                                        }
                                    }

                                    String array = new Gson().toJson(listModel);
                                    String latlngs = new Gson().toJson(listLatLngs);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putString("LatLngList", array);
                                    editor.putString("KEY_LatLngList", latlngs);
                                    // apply writes to disk later, but the new values are visible
                                    // in memory at once, so onActivityResult in this process reads
                                    // them.
                                    editor.apply();

                                }
                            }
                            startActivityForResult(in, RESULT_FROM_SAVEMEASURE);

                        } else {
                            Toast.makeText(getApplicationContext(), R.string.min_point_req, Toast.LENGTH_SHORT).show();
                        }
                    }

                    else if (currenttask == 2) {


                        // Same check and serialization for a distance, storing only the DataModel
                        // list under LatLngList.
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



                            startActivityForResult(in, RESULT_FROM_SAVEMEASURE);
                        } else {
                            Toast.makeText(getApplicationContext(), "Minimum two points require for save distance...", Toast.LENGTH_SHORT).show();
                        }
                    } else if (currenttask == 3) {
                        // A point of interest is saved only once a position exists; otherwise this
                        // item does nothing.
                        if (poilatlng != null) {
                            startActivityForResult(in, RESULT_FROM_SAVEMEASURE);
                        }
                    }


                } else if (menuid == R.id.action_close) {
                    // Ending the drawing goes through a yes/no dialog before anything is
                    // discarded.
                    confirmExitMeasureDialog();
                } else if (menuid == R.id.action_delete) {
                    // Deleting the selected saved measure also asks first; deleteMeasurement runs
                    // only on yes.
                    confirmDeleteMeasureDialog();
                } else if (menuid == R.id.action_edit) {
                    // Switches to the edit menu, restores the map-type highlight and visibility
                    // arrows lost by inflating a new menu, then asks whether to edit the shape or
                    // the details.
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
                    // The delete-point item runs the same logic as the on-screen delete button.
                    onclickDeleteMarker.onClick(null);
                } else if (menuid == R.id.action_edit_save) {
                    // Writes the edited shape back to the database after its point-count check.
                    updateMeasurement();
                } else if (menuid == R.id.action_edit_close) {
                    // Cancels editing: edit flag and selection are cleared, saved measures
                    // redrawn, and the screen returns to browsing.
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
                // The button is dimmed for 100 ms as press feedback.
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
                // A recentre is requested first, so the position that getmylocation obtains moves
                // the camera.
                istapLocation = true;
                getmylocation();
            }
        });


        ImageButton ivbtnDeleteMarker = findViewById(R.id.ivbtn_delete_marker);
        ivbtnDeleteMarker.setOnClickListener(onclickDeleteMarker);
    }

    // Bottom info panel: building the measurement data and showing, filling, and wiring the panel,
    // plus keyboard and layout checks.

    public void openBottomData() {
        // Picks the data for the bottom panel. A selected saved measure with points comes first;
        // otherwise a temporary Geo_CommonData is built from the active tool, with id -1 and a
        // time-based name. Each branch shows the panel collapsed at 280 and hands the data to
        // openBottomDialog. Nothing opens when the tool has too few points or no POI position
        // exists.
        Geo_CommonData newObj = new Geo_CommonData();
        if (Utils.selectedData != null && Utils.selectedData.points.size() != 0) {

            binding.bsdCall.mainRl.setVisibility(View.VISIBLE);
            binding.bsdCall.ll1Hide.setVisibility(View.GONE);
            binding.bsdCall.ll2Hide.setVisibility(View.GONE);
            binding.bsdCall.cl1.setVisibility(View.GONE);

            Resizer.setSize(binding.bsdCall.mainRl, 1080, 280, true);
            Resizer.setSize(binding.bsdCall.getRoot(), 1080, 280, true);

            openBottomDialog(Utils.selectedData);

        } else if (currenttask == 1) {

            // In walking mode without an area tool this branch builds nothing, so the panel keeps
            // whatever it showed before.
            if ((mArea != null && mArea.getPointCount()) || isWalking) {

                if (mArea != null) {

                    List<Geo_DragMarker> dragMarkers = mArea.getDragMaker();
                    if (dragMarkers != null) {

                        ArrayList<LatLng> polygonPoints = new ArrayList<>();

                        for (Geo_DragMarker marker : dragMarkers) {
                            if (marker.point != null) polygonPoints.add(marker.point);
                        }

                        // The name uses a 12-hour hour field (hh), so saves twelve hours apart
                        // show the same hour digits.
                        String currentTime = UtilsBackup.gettimestring(System.currentTimeMillis(), "yyyy-MM-dd_hh-mm-ss");
                        float zoom = mMap.getCameraPosition().zoom;

                        newObj.measureid = -1;
                        newObj.measurename = "Measure_" + currentTime;
                        newObj.maptype = mMap.getMapType();
                        newObj.measuretype = currenttask;
                        newObj.unittype = MyApplication.getUnitTypeArea();
                        // displayArea sets areaDistance before it calls this method, so the panel
                        // gets the value that was just shown.
                        newObj.units = areaDistance.toString();
                        newObj.perimeter = "" + (mArea != null ? mArea.computePerimeter() : 0.0);
                        newObj.zoomlevel = "" + zoom;
                        newObj.color = -15220738;
                        newObj.tagname = "";
                        newObj.tagshow = false;
                        newObj.mygroup = "";
                        newObj.points = polygonPoints;
                        newObj.isPolygon = true;
                        // The panel data shares the live polygon of the area tool rather than a
                        // copy.
                        newObj.polygon = mArea.polygon;
                        newObj.polyline = null;
                        binding.bsdCall.mainRl.setVisibility(View.VISIBLE);
                        binding.bsdCall.ll1Hide.setVisibility(View.GONE);
                        binding.bsdCall.ll2Hide.setVisibility(View.GONE);
                        binding.bsdCall.cl1.setVisibility(View.GONE);

                        Resizer.setSize(binding.bsdCall.mainRl, 1080, 280, true);
                        Resizer.setSize(binding.bsdCall.getRoot(), 1080, 280, true);

                        openBottomDialog(newObj);
                    }
                }
            }
        } else if (currenttask == 2) {

            if ((mDistance != null && mDistance.getPointCount()) || isWalking) {

                if (mDistance != null) {

                    List<Geo_DragMarker> dragMarkers = mDistance.getDragMaker();
                    if (dragMarkers != null) {

                        // Distance panel data: same shape as the area case, with the tool's
                        // polyline in place of a polygon.
                        ArrayList<LatLng> polygonPoints = new ArrayList<>();

                        for (Geo_DragMarker marker : dragMarkers) {
                            if (marker.point != null) polygonPoints.add(marker.point);
                        }

                        String currentTime = UtilsBackup.gettimestring(System.currentTimeMillis(), "yyyy-MM-dd_hh-mm-ss");
                        float zoom = mMap.getCameraPosition().zoom;

                        newObj.measureid = -1;
                        newObj.measurename = "Measure_" + currentTime;
                        newObj.maptype = mMap.getMapType();
                        newObj.measuretype = currenttask;
                        newObj.unittype = MyApplication.getUnitTypeArea();
                        newObj.units = areaDistance.toString();
                        newObj.perimeter = "" + (mDistance != null ? mDistance.computePerimeter() : 0.0);
                        newObj.zoomlevel = "" + zoom;
                        newObj.color = -15220738;
                        newObj.tagname = "";
                        newObj.tagshow = false;
                        newObj.mygroup = "";
                        newObj.points = polygonPoints;
                        newObj.isPolygon = true;
                        newObj.polygon = null;
                        newObj.polyline = mDistance.polyline;
                        binding.bsdCall.mainRl.setVisibility(View.VISIBLE);
                        binding.bsdCall.ll1Hide.setVisibility(View.GONE);
                        binding.bsdCall.ll2Hide.setVisibility(View.GONE);
                        binding.bsdCall.cl1.setVisibility(View.GONE);

                        Resizer.setSize(binding.bsdCall.mainRl, 1080, 280, true);
                        Resizer.setSize(binding.bsdCall.getRoot(), 1080, 280, true);

                        openBottomDialog(newObj);
                    }
                }
            }
        } else {


            // POI: the single position forms the point list, and units and perimeter are left
            // empty.
            if (poilatlng != null) {

                ArrayList<LatLng> polygonPoints = new ArrayList<>();
                polygonPoints.add(poilatlng);
                String currentTime = UtilsBackup.gettimestring(System.currentTimeMillis(), "yyyy-MM-dd_hh-mm-ss");
                float zoom = mMap.getCameraPosition().zoom;
                newObj.measureid = -1;
                newObj.measurename = "Measure_" + currentTime;
                newObj.maptype = mMap.getMapType();
                newObj.measuretype = currenttask;
                newObj.unittype = MyApplication.getUnitTypeArea();
                newObj.units = "";
                newObj.perimeter = "";
                newObj.zoomlevel = "" + zoom;
                newObj.color = -15220738;
                newObj.tagname = "";
                newObj.tagshow = false;
                newObj.mygroup = "";
                newObj.points = polygonPoints;
                newObj.isPolygon = false;
                newObj.polygon = null;
                newObj.polyline = null;
                binding.bsdCall.mainRl.setVisibility(View.VISIBLE);
                binding.bsdCall.ll1Hide.setVisibility(View.GONE);
                binding.bsdCall.ll2Hide.setVisibility(View.GONE);
                binding.bsdCall.cl1.setVisibility(View.GONE);

                Resizer.setSize(binding.bsdCall.mainRl, 1080, 280, true);
                Resizer.setSize(binding.bsdCall.getRoot(), 1080, 280, true);
                openBottomDialog(newObj);
            }

        }

    }

    public void closeBottomData() {

        // Clears every panel text, puts the address placeholder back and collapses the panel to
        // 280.
        binding.bsdCall.address.setText("Find location....");

        binding.bsdCall.geo.setText("");
        binding.bsdCall.geoDms.setText("");
        binding.bsdCall.geoUtm.setText("");
        binding.bsdCall.mgrs.setText("");
        binding.bsdCall.geohash.setText("");
        binding.bsdCall.olc.setText("");

        binding.bsdCall.mainRl.setVisibility(View.GONE);
        binding.bsdCall.ll1Hide.setVisibility(View.GONE);
        binding.bsdCall.ll2Hide.setVisibility(View.GONE);
        binding.bsdCall.cl1.setVisibility(View.GONE);

        Resizer.setSize(binding.bsdCall.getRoot(), 1080, 280, true);
        Resizer.setSize(binding.bsdCall.mainRl, 1080, 280, true);

    }


    public void openBottomDialog(Geo_CommonData  obj) {

        // Fills the panel from the first point of obj and rebinds every button. Each call replaces
        // the listeners, so the buttons act on the obj of the latest call.
        binding.bsdCall.moreOption.setImageDrawable(getResources().getDrawable(R.drawable.dropdown));

        // Tree calculation is offered for areas (type 1) only.
        if (obj.measuretype == 1) {

            binding.bsdCall.calculateTrees.setVisibility(View.VISIBLE);
        } else {

            binding.bsdCall.calculateTrees.setVisibility(View.GONE);
        }

        // An empty click listener keeps taps on the panel from reaching the map behind it.
        binding.bsdCall.mainRl.setOnClickListener(v -> {
            // Prevent click-through on the background layout
        });
  
        // points.get(0) throws on an empty list; the catch then leaves the placeholder and any
        // older texts in place, and the code after the catch still runs.
        try {

            binding.bsdCall.address.setText("Find location....");

            // GetAddressTask looks the address up on a background thread and the listener writes
            // it on the main thread; the placeholder shows until then.
            new GetAddressTask(this, new GetAddressTask.OnAddressFetchedListener() {
                @Override
                public void onAddressFetched(String address) {
                    binding.bsdCall.address.setText(address);
                }
            }).execute(obj.points.get(0).latitude, obj.points.get(0).longitude);


            // Locale.US keeps a dot as decimal separator whatever the device language; %.6f
            // rounds, so 13.7563309 becomes 13.756331.
            binding.bsdCall.geo.setText(String.format(Locale.US, "%.6f", obj.points.get(0).latitude) + "," + String.format(Locale.US, "%.6f", obj.points.get(0).longitude));
            binding.bsdCall.geoDms.setText(GeoConverter.convertDMS(obj.points.get(0).latitude, obj.points.get(0).longitude));
            binding.bsdCall.geoUtm.setText(GeoConverter.convertUTM(obj.points.get(0).latitude, obj.points.get(0).longitude));
            binding.bsdCall.mgrs.setText(GeoConverter.convertMGRS(obj.points.get(0).latitude, obj.points.get(0).longitude));
            binding.bsdCall.geohash.setText(GeoConverter.convertGeoHash(obj.points.get(0).latitude, obj.points.get(0).longitude));
            binding.bsdCall.olc.setText(GeoConverter.convertOLC(obj.points.get(0).latitude, obj.points.get(0).longitude));

            // Each copy button puts the current text of its view on the clipboard, labelled with
            // its format name, so it copies whatever the view shows when tapped, including the
            // address once the lookup has finished.
            binding.bsdCall.copy1.setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Address", binding.bsdCall.address.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, getResources().getString(R.string.gac_38), Toast.LENGTH_SHORT).show();
            });

            binding.bsdCall.copy2.setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("GEO", binding.bsdCall.geo.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, getResources().getString(R.string.gac_38), Toast.LENGTH_SHORT).show();
            });

            binding.bsdCall.copy3.setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("GEO DMS", binding.bsdCall.geoDms.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, getResources().getString(R.string.gac_38), Toast.LENGTH_SHORT).show();
            });

            binding.bsdCall.copy4.setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("GEO UTM", binding.bsdCall.geoUtm.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, getResources().getString(R.string.gac_38), Toast.LENGTH_SHORT).show();
            });

            binding.bsdCall.copy5.setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("MGRS", binding.bsdCall.mgrs.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, getResources().getString(R.string.gac_38), Toast.LENGTH_SHORT).show();
            });

            binding.bsdCall.copy6.setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("GEO hash", binding.bsdCall.geohash.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, getResources().getString(R.string.gac_38), Toast.LENGTH_SHORT).show();
            });

            binding.bsdCall.copy7.setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("OLC", binding.bsdCall.olc.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, getResources().getString(R.string.gac_38), Toast.LENGTH_SHORT).show();
            });

        } catch (Exception e) {

        }

        // AREA and the 2D button: empty and hidden in POI mode or for a single point; otherwise
        // AREA copies the value bar's text.
        if (currenttask == 3) {

            AREA = "";
            binding.bsdCall.image2d.setVisibility(View.GONE);
        } else if (obj.points.size() == 1) {

            AREA = "";
            binding.bsdCall.image2d.setVisibility(View.GONE);
        } else {
            binding.bsdCall.image2d.setVisibility(View.VISIBLE);
            AREA = binding.tvAreaDisplay.getText().toString();
        }

        // More-options switches between 280 (main row only) and 620 (both extra rows). Collapsing
        // also hides cl1, so the next expand starts without the large block.
        binding.bsdCall.moreOption.setOnClickListener(v -> {

            if (binding.bsdCall.ll1Hide.getVisibility() == View.VISIBLE && binding.bsdCall.ll2Hide.getVisibility() == View.VISIBLE) {

                Resizer.setSize(binding.bsdCall.mainRl, 1080, 280, true);
                Resizer.setSize(binding.bsdCall.getRoot(), 1080, 280, true);

                binding.bsdCall.ll1Hide.setVisibility(View.GONE);
                binding.bsdCall.ll2Hide.setVisibility(View.GONE);
                binding.bsdCall.cl1.setVisibility(View.GONE);
                binding.bsdCall.moreOption.setImageDrawable(getResources().getDrawable(R.drawable.dropdown));
            } else {

                Resizer.setSize(binding.bsdCall.mainRl, 1080, 620, true);
                Resizer.setSize(binding.bsdCall.getRoot(), 1080, 620, true);

                binding.bsdCall.ll1Hide.setVisibility(View.VISIBLE);
                binding.bsdCall.ll2Hide.setVisibility(View.VISIBLE);
                binding.bsdCall.moreOption.setImageDrawable(getResources().getDrawable(R.drawable.dropup));
            }

        });

        // Toggles the large cl1 block: the panel grows to 1800 with it and goes back to 620
        // without it.
        binding.bsdCall.blanck.setOnClickListener(v -> {
            if (binding.bsdCall.cl1.getVisibility() == View.VISIBLE) {

                Resizer.setSize(binding.bsdCall.mainRl, 1080, 620, true);
                Resizer.setSize(binding.bsdCall.getRoot(), 1080, 620, true);

                binding.bsdCall.cl1.setVisibility(View.GONE);
            } else {

                Resizer.setSize(binding.bsdCall.mainRl, 1080, 1800, true);
                Resizer.setSize(binding.bsdCall.getRoot(), 1080, 1800, true);

                binding.bsdCall.cl1.setVisibility(View.VISIBLE);
            }
        });

        // The detail screens receive the data through a static selectedData field set just before
        // startActivity, not through the intent; the map type, address and AREA go as extras.
        binding.bsdCall.sampleImage.setOnClickListener(v -> {
            SampleImageActivity.selectedData = obj;
            startActivity(new Intent(Geo_Map.this, SampleImageActivity.class)
                    .putExtra("MAP_TYPE", mMap.getMapType())
                    .putExtra("ADDRESS", binding.bsdCall.address.getText().toString())
                    .putExtra("AREA", AREA)
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });

        binding.bsdCall.exportXLS.setOnClickListener(view -> {
            ExportXLSActivity.selectedData = obj;

            startActivity(new Intent(Geo_Map.this, ExportXLSActivity.class)
                    .putExtra("AREA", AREA)
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });

        binding.bsdCall.exportPDF.setOnClickListener(view -> {
            ExportPDFActivity.selectedData = obj;

            startActivity(new Intent(Geo_Map.this, ExportPDFActivity.class)
                    .putExtra("AREA", AREA)
                    .putExtra("MAP_TYPE", mMap.getMapType())
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });

        binding.bsdCall.exportKML.setOnClickListener(view -> {
            ExportKMLActivity.selectedData = obj;
            startActivity(new Intent(Geo_Map.this, ExportKMLActivity.class)
                    .putExtra("AREA", AREA)
                    .putExtra("MAP_TYPE", mMap.getMapType())
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });

        binding.bsdCall.exportKMZ.setOnClickListener(view -> {
            ExportKMZActivity.selectedData = obj;

            startActivity(new Intent(Geo_Map.this, ExportKMZActivity.class)
                    .putExtra("AREA", AREA)
                    .putExtra("MAP_TYPE", mMap.getMapType())
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });

        binding.bsdCall.exportJSON.setOnClickListener(view -> {
            ExportJSONActivity.selectedData = obj;

            startActivity(new Intent(Geo_Map.this, ExportJSONActivity.class)
                    .putExtra("AREA", AREA)
                    .putExtra("MAP_TYPE", mMap.getMapType())
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });

        binding.bsdCall.direction.setOnClickListener(view -> {
            // Clicks within 1500 ms of the last accepted one are ignored: after one accepted at
            // 10000, a tap at 11000 is dropped and one at 11600 is taken.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            try {
                // google.navigation URI for turn-by-turn directions to the first point. The intent
                // is bound to the Maps app package, so when that app is absent startActivity
                // throws and the toast appears.
                Uri gmmIntentUri = Uri.parse("google.navigation:q=" + obj.points.get(0).latitude + "," + obj.points.get(0).longitude);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapIntent);
            } catch (Exception e) {
                Toast.makeText(this, "Please install Google Map Application", Toast.LENGTH_SHORT).show();
            }
        });

        binding.bsdCall.cordinateData.setOnClickListener(view -> {
            CoordinateDataActivity.selectedData = obj;
            startActivity(new Intent(Geo_Map.this, CoordinateDataActivity.class)
                    .putExtra("MAP_TYPE", mMap.getMapType())
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });

        binding.bsdCall.elevation.setOnClickListener(view -> {
            ElevationActivity.selectedData = obj;

            startActivity(new Intent(Geo_Map.this, ElevationActivity.class)
                    .putExtra("MAP_TYPE", mMap.getMapType())
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });

        binding.bsdCall.calculateTrees.setOnClickListener(view -> {
            CalculateTreeActivity.selectedData = obj;

            startActivity(new Intent(Geo_Map.this, CalculateTreeActivity.class)
                    .putExtra("MAP_TYPE", mMap.getMapType())
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });

        binding.bsdCall.image2d.setOnClickListener(view -> {
            TwoDActivity.selectedData = obj;

            startActivity(new Intent(Geo_Map.this, TwoDActivity.class)
                    .putExtra("MAP_TYPE", mMap.getMapType())
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });

        binding.bsdCall.weather.setOnClickListener(view -> {

            // Weather needs an active network; without one only a toast shows.
            if (isNetworkAvailable()) {
                startActivity(new Intent(Geo_Map.this, WeatherActivity.class)
                        .putExtra("latitude", obj.points.get(0).latitude)
                        .putExtra("longitude", obj.points.get(0).longitude)
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            } else {
                Toast.makeText(cn, "Please start Internet", Toast.LENGTH_SHORT).show();
            }


        });

    }

    @Override
    public void onGlobalLayout() {

        // Only logs whether the keyboard appears to be open.
        if (isKeyboardVisible()) {
            Log.d("TAG12_Geo_Map", "onGlobalLayout: 123");
        } else {
            Log.d("TAG12_Geo_Map", "onGlobalLayout: 456");

        }
    }

    public boolean isKeyboardVisible() {
        // Keyboard estimate: the gap between the root view height and the visible window frame is
        // compared with a third of the root height. Root 2400 and visible frame 1400 give a gap of
        // 1000, above 800, so the keyboard counts as open.
        Rect r = new Rect();
        View rootView = findViewById(android.R.id.content).getRootView();

        // r will be populated with the coordinates of your view that
        // it finds visible, excluding areas outside the window such as
        // the status bar and title bar
        int screenHeight = rootView.getHeight();
        int keypadHeight = screenHeight / 3;

        rootView.getWindowVisibleDisplayFrame(r);
        int heightDiff = screenHeight - r.height();

        return heightDiff > keypadHeight;
    }

    private void calculateAreaManually() {
        // Starts drawing an area: distance tool dropped, area tool created over the map, drawer
        // locked, sub-buttons hidden and save menu shown.
        mDistance = null;
        currenttask = 1;
        backpage = 1;
        setDrawerLocked(true);
        mArea = new Geo_MapArea(mMap, this, this);
        binding.laysubbutton.setVisibility(View.GONE);
        Log.d("TAG12_Geo_Map", "laysubbutton: 4");
        resetLayoutForSaveMeasure();

    }


    private void calculatePOIWalking() {
        // Runs on each walking position in POI mode: bars shown with latitude and longitude, panel
        // refreshed, then the POI marker replaced.
        binding.llShowArea.setVisibility(View.VISIBLE);
        binding.llShowAdist.setVisibility(View.VISIBLE);
        openBottomData();
        viewdismiddle.setVisibility(View.VISIBLE);
        photos_list.setVisibility(View.VISIBLE);
        binding.llShowArea.setBackgroundResource(R.drawable.btn_latlng_dropdown);
        binding.llShowAdist.setBackgroundResource(R.drawable.btn_latlng_dropdown);
        Log.d("TAG12_Geo_Map", "tv Area Display Text : " + "1 ");
        // ##.##### keeps up to five decimals, so 13.7563309 shows as 13.75633.
        tvareadisplay.setText(getString(R.string.lat) + " " + new DecimalFormat("##.#####").format(poilatlng.latitude));
        tvareadist.setText(getString(R.string.lon) + " " + new DecimalFormat("##.#####").format(poilatlng.longitude));
        Toast.makeText(this, "Walking : " + poilatlng, Toast.LENGTH_SHORT).show();
        if (poiMarker != null) {
            poiMarker.remove();
        }
        BitmapDrawable drawable, src;
        Bitmap markerBitmap;
        int color = MyApplication.getColorForPOI();

        drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_marker_bg);
        src = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_circle);
        // Icon: poi_circle tinted with the POI color, drawn over poi_marker_bg at 100 by 113
        // pixels.
        markerBitmap = convertToBitmap(src, drawable, 100, 113, color);
        Bitmap smallMarker = Bitmap.createScaledBitmap(markerBitmap, 100, 113, false);
        poiMarker = mMap.addMarker(new MarkerOptions()
                .position(poilatlng)
                .icon(BitmapDescriptorFactory.fromBitmap(smallMarker)));
    }

    private void calculatePOIManually() {
        // Starts the POI tool: area tool dropped, mode 3, drawer locked and the save menu shown.
        mArea = null;
        backpage = 1;
        currenttask = 3;
        setDrawerLocked(true);
        mPoi = new Geo_MapPOI(mMap, this, this);
        binding.laysubbutton.setVisibility(View.GONE);
        Log.d("TAG12_Geo_Map", "laysubbutton: " + "5");
        resetLayoutForSaveMeasure();
    }

    private void calculateDistanceManually() {
        // Starts the distance tool: area tool dropped, mode 2, drawer locked and the save menu
        // shown.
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
        // Hint dialog shown when delete finds no selected point; it is sized from design values
        // and closes on OK.
        final Dialog dialog = new Dialog(cn);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nopoint);

        LinearLayout laymain = (LinearLayout) dialog.findViewById(R.id.laymain);
        laymain.setLayoutParams(Utils.getParaml(cn, 977, 609));

        ImageView finger = (ImageView) dialog.findViewById(R.id.finger);
        finger.setLayoutParams(Utils.getParaml(cn, 264, 293));

        TextView settitle = (TextView) dialog.findViewById(R.id.settitle);
        settitle.setTypeface(Typeface.createFromAsset(cn.getAssets(), "Montserrat-Medium.otf"));

        ImageView btnok = (ImageView) dialog.findViewById(R.id.btnok);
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

    void resetLayoutForSaveMeasure() {
        // Layout for drawing: Back now cancels, the main buttons are hidden and the save menu is
        // inflated. Inflating a menu resets its items, so the map-type highlight and the
        // visibility arrows are applied again.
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

    void resetLayoutForMap() {
        // Back to browsing: Back finishes, drawer unlocked, pan and zoom on, bars and panel
        // hidden, map menu inflated. Everything sits in one try, so if a step throws (for example
        // with mMap still null) the steps after it are skipped silently.
        try {
            backpage = 99;
            setDrawerLocked(false);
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

    void resetLayoutForMapSavedMeasure() {
        // Layout for a selected saved measure: every tool dropped, Back cancels the selection, and
        // the edit-measure menu is shown. When the toolbar field is null it is looked up again
        // first.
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
        if (googleMap != null) {
            mMap = googleMap;
            if (mMap.isBuildingsEnabled()) {
                mMap.setBuildingsEnabled(false);
            }

            setMapType(4);
            setMapSettings(false);
            getLoactionService();

            CameraPosition camera = mMap.getCameraPosition();
            mapScale.update(camera.zoom, camera.target.latitude);
            mMap.clear();

            almarker.clear();
            altagmarker.clear();

            mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                // Map tap: every saved POI icon is reset, then the active tool's selection is
                // cleared. In POI mode the tap also becomes the new position and the bars are
                // refreshed.
                @Override
                public void onMapClick(LatLng latLng) {
                    int color;
                    BitmapDrawable drawable, src;
                    Bitmap markerBitmap;

                    drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_marker_bg);
                    src = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_circle);

                    // restore the normal icon of every saved POI marker
                    for (int k = 0; k < alpoimarker.size(); k++) {
                        // A marker whose tag does not parse or points outside Utils.commonList is
                        // skipped.
                        try {
                            int key = Integer.parseInt("" + alpoimarker.get(k).getTag());
                            color = Utils.commonList.get(key).color;
                            markerBitmap = convertToBitmap(src, drawable, 100, 113, color);
                            alpoimarker.get(k).setIcon(BitmapDescriptorFactory.fromBitmap(markerBitmap));
                        } catch (Exception e) {
                        }
                    }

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
                        if (marker != null && marker.getTag() != null && !TextUtils.isEmpty(marker.getTag().toString())) {
                            // The tag is the string index into Utils.commonList set in displayMap.
                            int color, key = Integer.parseInt("" + marker.getTag().toString());
                            selectMeasureid = Utils.commonList.get(key).measureid;
                            Utils.selectedData = Utils.commonList.get(key);

                            if (selectMeasureid != -1) {

                                color = Utils.selectedData.color;

                                BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_marker_bg);
                                BitmapDrawable src = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_circle);
                                // The selected POI gets a larger 130 by 147 icon than the normal
                                // 100 by 113.
                                Bitmap markerBitmap = convertToBitmapTrans(src, drawable, 130, 147, color);

                                Bitmap selectedMarkerIcon = Bitmap.createScaledBitmap(markerBitmap, 130, 147, false);
                                // If the tapped marker is not in alpoimarker, selectedIndex stays 0 and
                                // the entry at index 0 is shown.
                                int selectedIndex = 0;
                                for (int i = 0; i < alpoimarker.size(); i++) {

                                    if (alpoimarker.get(i).getId().equals(marker.getId())) {
                                        alpoimarker.get(i).setIcon(BitmapDescriptorFactory.fromBitmap(selectedMarkerIcon));
                                        selectedIndex = i;
                                    }
                                }
                                resetLayoutForMapSavedMeasure();
                                // For a point of interest, displayAreaSelected reads its argument
                                // as the index of the marker to leave alone while it resets the
                                // other icons, so the index is passed instead of a measured value.
                                displayAreaSelected(selectedIndex);
                                Log.d("TAG12_Geo_Map", "displayAreaSelected: " + "2 ");
                                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                                        marker.getPosition(), mMap.getCameraPosition().zoom);
                                mMap.animateCamera(cameraUpdate);
                            }
                        }
                    }
                    return true;
                }
            });


            mMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {

                @Override
                public void onCameraChange(CameraPosition camera) {
                    mapScale.update(camera.zoom, camera.target.latitude);

                    Log.e("ZZZ", "Zoom : " + camera.zoom);
                    for (int i = 0; i < almarker.size(); i++) {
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
        // Opens the saved list behind the interstitial step. Both the shown and the failed branch
        // start Geo_TabAct for a result, drop the used ad and start a new preload.
        resetLayoutForMap();
        adsLoadUtil.callAdMobAdsUpdate(interstitialAdmob, AdsVariable.full_map_screen, Geo_Map.this, new AdsLoadUtil.FullscreenAds() {
            @Override
            public void nextActivity() {
                Intent in = new Intent(Geo_Map.this, Geo_TabAct.class);
                // Request code RESULT_FROM_SAVEDMEASURELIST marks the result that comes back from
                // Geo_TabAct.
                startActivityForResult(in, RESULT_FROM_SAVEDMEASURELIST);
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
                Intent in = new Intent(Geo_Map.this, Geo_TabAct.class);
                startActivityForResult(in, RESULT_FROM_SAVEDMEASURELIST);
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
        // Same interstitial pattern; the property list opens without waiting for a result.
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
        // The file location travels under the key given in path; the import result only resets the
        // layout.
        resetLayoutForMap();
        Intent in = new Intent(this, KmlImport.class);
        in.putExtra(path, uri);
        // Request code RESULT_FROM_IMPORT marks the result that comes back from KmlImport.
        startActivityForResult(in, RESULT_FROM_IMPORT);
    }


    public void MenuSetting() {
        // Settings screen behind the same interstitial pattern, opened without waiting for a
        // result.
        resetLayoutForMap();
        adsLoadUtil.callAdMobAdsUpdate(interstitialAdmob, AdsVariable.full_map_screen, this, new AdsLoadUtil.FullscreenAds() {
            @Override
            public void nextActivity() {
                Intent intent = new Intent(Geo_Map.this, Geo_Setting.class);
                startActivity(intent);
                interstitialAdmob = null;
                adsPreloadUtils.callPreloadInterstitialUpdate(AdsVariable.full_map_screen, new AdsPreloadUtils.PreloadAds() {
                    @Override
                    public void nextActivity(InterstitialAd interstitialAd) {
                        interstitialAdmob = interstitialAd;

                    }
                });
            }

            @Override
            public void loadToFail() {
                Intent intent = new Intent(Geo_Map.this, Geo_Setting.class);
                startActivity(intent);
                interstitialAdmob = null;
                adsPreloadUtils.callPreloadInterstitialUpdate(AdsVariable.full_map_screen, new AdsPreloadUtils.PreloadAds() {
                    @Override
                    public void nextActivity(InterstitialAd interstitialAd) {
                        interstitialAdmob = interstitialAd;
                    }
                });
            }
        });

    }

    @Override
    public void onGlobalMenuHeaderClick(View v) {
        // A header click only closes the drawer.
        drawerLayout.closeDrawer(GravityCompat.START);
    }

//**** code of calculate Area ****//

    public void calculateArea() {
        // Walking area update: bars and panel shown, then the area of all walking positions is
        // computed and shown in the chosen area unit.
        binding.llShowArea.setVisibility(View.VISIBLE);
        binding.llShowAdist.setVisibility(View.VISIBLE);
        openBottomData();
        photos_list.setVisibility(View.VISIBLE);
        binding.llShowArea.setBackgroundResource(R.drawable.btn_small_dropdown);
        binding.llShowAdist.setBackgroundResource(R.drawable.btn_small_dropdown);
        for (int i = 1; i < walkingLatLngs.size(); i++) {
            ArrayList<LatLng> arrayLatLng = new ArrayList<>();
            arrayLatLng.add(walkingLatLngs.get(i - 1));
            arrayLatLng.add(walkingLatLngs.get(i));
            areaDistance = areaDistance + (SphericalUtil.computeArea(arrayLatLng));


        }
        // areaDistance ends as SphericalUtil.computeArea of the whole walk, treated as a closed
        // ring, in square meters; four positions around a 10 m square give about 100.
        areaDistance = SphericalUtil.computeArea(walkingLatLngs);

        Log.d("TAG12_Geo_Map", "tv Area Display Text : 2 ");
        // Unit names must match those set in openAreaUnitDialog; a name outside the chain leaves
        // the label as it was.
        if (MyApplication.getUnitTypeArea().equals("square wah")) {
            double areaInWah = Geo_Mathematics.getSquareMetersToSquareWah(SphericalUtil.computeArea(walkingLatLngs));
            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(areaInWah) +
                    " " + subScriptString("square wah"));
        } else if (MyApplication.getUnitTypeArea().equals("ngan")) {
            double areaInNgan = Geo_Mathematics.getSquareMetersToNgan(SphericalUtil.computeArea(walkingLatLngs));
            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(areaInNgan) +
                    " " + subScriptString("ngan"));
        } else if (MyApplication.getUnitTypeArea().equals("rai")) {
            double areaInRai = Geo_Mathematics.getSquareMetersToRai(SphericalUtil.computeArea(walkingLatLngs));
            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(areaInRai) +
                    " " + subScriptString("rai"));
        } else if (MyApplication.getUnitTypeArea().equals("square inch")) {
            double areaInInches = Geo_Mathematics.getSquareMetersToSquareInches(SphericalUtil.computeArea(walkingLatLngs));
            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(areaInInches) +
                    " " + subScriptString("square inch"));
        } else if (MyApplication.getUnitTypeArea().equals("square feet")) {
            double areaInFeet = Geo_Mathematics.getMeter2toFeet2(SphericalUtil.computeArea(walkingLatLngs));
            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(areaInFeet) +
                    " " + subScriptString("ft"));
        } else if (MyApplication.getUnitTypeArea().equals("square yard")) {
            double areaInYard = Geo_Mathematics.getMeter2toYard2(SphericalUtil.computeArea(walkingLatLngs));
            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(areaInYard) +
                    " " + subScriptString("yd"));
        } else if (MyApplication.getUnitTypeArea().equals("acre")) {
            double areaInAcre = Geo_Mathematics.getMeter2toAcer(SphericalUtil.computeArea(walkingLatLngs));
            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(areaInAcre) +
                    " ac");
        } else if (MyApplication.getUnitTypeArea().equals("square mile")) {
            double areaInMile = Geo_Mathematics.getMeter2toMile2(SphericalUtil.computeArea(walkingLatLngs));
            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(areaInMile) +
                    " " + subScriptString("mi"));
        } else if (MyApplication.getUnitTypeArea().equals("square meter")) {
            double areaInMeter = SphericalUtil.computeArea(walkingLatLngs);
            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(areaInMeter) +
                    " " + subScriptString("m"));
        } else if (MyApplication.getUnitTypeArea().equals("square kilometer")) {
            double areaInKM = Geo_Mathematics.getMeter2toKiloMeter2(SphericalUtil.computeArea(walkingLatLngs));
            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(areaInKM) +
                    " " + subScriptString("km"));
        } else if (MyApplication.getUnitTypeArea().equals("guntha")) {
            double areaInGuntha = Geo_Mathematics.getMeter2toGuntha(SphericalUtil.computeArea(walkingLatLngs));
            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(areaInGuntha) +
                    " " + "gu");
        } else if (MyApplication.getUnitTypeArea().equals("hectare")) {
            double areaInhactre = Geo_Mathematics.getMeter2toHacter(SphericalUtil.computeArea(walkingLatLngs));
            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(areaInhactre) +
                    " " + "ha");
        }

    }
//**** End code of calculate Area ****//

//**** code of calculate Distance ****//

    public void calculateDistance() {
        // Walking distance: the great-circle distances between consecutive positions are summed in
        // meters, then shown in the chosen distance unit.
        binding.llShowArea.setVisibility(View.VISIBLE);
        binding.llShowAdist.setVisibility(View.VISIBLE);
        openBottomData();
        photos_list.setVisibility(View.VISIBLE);

        binding.llShowArea.setBackgroundResource(R.drawable.btn_small_dropdown);
        binding.llShowAdist.setBackgroundResource(R.drawable.btn_small_dropdown);
        double totalDis = 0;
        // Positions A, B, C with AB = 30 m and BC = 40 m give 70 m; a single position gives 0.
        for (int i = 0; i < walkingLatLngs.size() - 1; i++) {
            double temdis = SphericalUtil.computeDistanceBetween(walkingLatLngs.get(i), walkingLatLngs.get(i + 1));
            totalDis = totalDis + temdis;
        }
        areaDistance = totalDis;
        Log.d("TAG12_Geo_Map", "tv Area Display Text : 3 ");
        // Values are shown with up to two decimals and no trailing zeros: 1234.567 m in meters
        // shows as 1234.57 m, and 25.0 m as 25 m.
        if (MyApplication.getUnittypeDistance().equals("inch")) {
            double areaInInches = Geo_Mathematics.getMetersToInches(totalDis);
            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(areaInInches) + " inch");
        } else if (MyApplication.getUnittypeDistance().equals("keub")) {
            double areaInKeub = Geo_Mathematics.getMetersToKeub(totalDis);
            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(areaInKeub) + " keub");
        } else if (MyApplication.getUnittypeDistance().equals("sok")) {
            double areaInSok = Geo_Mathematics.getMetersToSok(totalDis);
            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(areaInSok) + " sok");
        } else if (MyApplication.getUnittypeDistance().equals("wah")) {
            double areaInWah = Geo_Mathematics.getMetersToWah(totalDis);
            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(areaInWah) + " wah");
        } else if (MyApplication.getUnittypeDistance().equals("sen")) {
            double areaInSen = Geo_Mathematics.getMetersToSen(totalDis);
            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(areaInSen) + " sen");
        } else if (MyApplication.getUnittypeDistance().equals("yot")) {
            double areaInYot = Geo_Mathematics.getMetersToYot(totalDis);
            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(areaInYot) + " yot");
        } else if (MyApplication.getUnittypeDistance().equals("feet")) {
            double areaInFeet = Geo_Mathematics.getMetertoFeet(totalDis);
            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(areaInFeet) + " ft");
        } else if (MyApplication.getUnittypeDistance().equals("yard")) {
            double areaInYard = Geo_Mathematics.getMetertoYard(totalDis);
            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(areaInYard) + " yd");
        } else if (MyApplication.getUnittypeDistance().equals("mile")) {
            double areaInmile = Geo_Mathematics.getMetertoMile(totalDis);
            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(areaInmile) + " mi");
        } else if (MyApplication.getUnittypeDistance().equals("millimeter")) {
            double areaInmilli = Geo_Mathematics.getMetersToMillimeters(totalDis);
            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(areaInmilli) + " mm");
        } else if (MyApplication.getUnittypeDistance().equals("centimeter")) {
            double areaInCenti = Geo_Mathematics.getMetersToCentimeters(totalDis);
            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(areaInCenti) + " cm");
        } else if (MyApplication.getUnittypeDistance().equals("meter")) {
            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(totalDis) + " m");
        } else if (MyApplication.getUnittypeDistance().equals("kilometer")) {
            double areaInKilo = Geo_Mathematics.getMetertoKm(totalDis);
            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(areaInKilo) + " km");
        }
    }

    @Override
    public void displayArea() {
        Log.e("DDD", "Distance resetPolygon displayArea");

        double dd = 0.0;
        if (selectMeasureid != -1) {
            if (mArea != null) {
                dd = mArea.computeArea();
            } else if (mDistance != null) {
                dd = mDistance.computeArea();
            } else {
                // No tool: the stored units text is used (the text "null" counts as 0), and for a
                // POI the position comes from the POI tool when there is one.
                try {
                    if (!Utils.selectedData.units.equalsIgnoreCase("null")) {
                        dd = Double.parseDouble(Utils.selectedData.units);
                    }

                    if (Utils.selectedData.measuretype == 3) {
                        if (mPoi != null) {
                            poilatlng = mPoi.getLastDragMaker().point;
                        }
                    }

                } catch (Exception e) {

                }
            }

            displayAreaSelected(dd);
            Log.d("TAG12_Geo_Map", "displayAreaSelected: 3 ");
            return;
        }

        binding.llShowArea.setVisibility(View.VISIBLE);
        binding.llShowAdist.setVisibility(View.VISIBLE);

        binding.llShowArea.setBackgroundResource(R.drawable.btn_small_dropdown);
        binding.llShowAdist.setBackgroundResource(R.drawable.btn_small_dropdown);

        String unittypeDistance;
        if (mArea != null && currenttask == 1 || mDistance != null && currenttask == 2) {
            // The edge unit of an unsaved drawing is kept under defaultId; otherwise it is kept
            // under the selected measure id.
            unittypeDistance = MyApplication.getUnittypeDistanceFor("" + defaultId);
        } else {
            unittypeDistance = MyApplication.getUnittypeDistanceFor("" + selectMeasureid);
        }

        // Unit bar text is picked from the same unit names the distance picker stores.
        if (unittypeDistance.equals("inch")) {
            tvareadist.setText(getString(R.string.distance_units) + " : Inch");
        } else if (unittypeDistance.equals("keub")) {
            tvareadist.setText(getString(R.string.distance_units) + " : Keub");
        } else if (unittypeDistance.equals("sok")) {
            tvareadist.setText(getString(R.string.distance_units) + " : Sok");
        } else if (unittypeDistance.equals("wah")) {
            tvareadist.setText(getString(R.string.distance_units) + " : Wah");
        } else if (unittypeDistance.equals("sen")) {
            tvareadist.setText(getString(R.string.distance_units) + " : Sen");
        } else if (unittypeDistance.equals("yot")) {
            tvareadist.setText(getString(R.string.distance_units) + " : Yot");
        } else if (unittypeDistance.equals("feet")) {
            tvareadist.setText(getString(R.string.distance_units) + " : Feet");
        } else if (unittypeDistance.equals("yard")) {
            tvareadist.setText(getString(R.string.distance_units) + " : Yard");
        } else if (unittypeDistance.equals("mile")) {
            tvareadist.setText(getString(R.string.distance_units) + " : Mile");
        } else if (unittypeDistance.equals("millimeter")) {
            tvareadist.setText(getString(R.string.distance_units) + " : Millimeter");
        } else if (unittypeDistance.equals("centimeter")) {
            tvareadist.setText(getString(R.string.distance_units) + " : Centimeter");
        } else if (unittypeDistance.equals("meter")) {
            tvareadist.setText(getString(R.string.distance_units) + " : Meter");
        } else if (unittypeDistance.equals("kilometer")) {
            tvareadist.setText(getString(R.string.distance_units) + " : Kilometer");
        }

        try {
            // Walking keeps the value already set by calculateArea; manual drawing recomputes it
            // from the area tool.
            if (currenttask == 1) { // Area
                if (!isWalking) {
                    try {
                        areaDistance = mArea.computeArea();
                    } catch (Exception ignored) {

                    }
                }
                Log.d("TAG12_Geo_Map", "tv Area Display Text : 4 ");

                // Area value in the chosen unit; the same conversions and labels as in
                // calculateArea and displayAreaSelected.
                if (MyApplication.getUnitTypeArea().equals("square wah")) {
                    double f = Geo_Mathematics.getSquareMetersToSquareWah(areaDistance);
                    tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(f) + " " + subScriptString("square wah"));
                } else if (MyApplication.getUnitTypeArea().equals("ngan")) {
                    double f = Geo_Mathematics.getSquareMetersToNgan(areaDistance);
                    tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(f) + " " + subScriptString("ngan"));
                } else if (MyApplication.getUnitTypeArea().equals("rai")) {
                    double f = Geo_Mathematics.getSquareMetersToRai(areaDistance);
                    tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(f) + " " + subScriptString("rai"));
                } else if (MyApplication.getUnitTypeArea().equals("square inch")) {
                    double f = Geo_Mathematics.getSquareMetersToSquareInches(areaDistance);
                    tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(f) + " " + subScriptString("square inch"));
                } else if (MyApplication.getUnitTypeArea().equals("square feet")) {
                    double f = Geo_Mathematics.getMeter2toFeet2(areaDistance);
                    tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(f) + " " + subScriptString("ft"));
                } else if (MyApplication.getUnitTypeArea().equals("square yard")) {
                    double f = Geo_Mathematics.getMeter2toYard2(areaDistance);
                    tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(f) + " " + subScriptString("yd"));
                } else if (MyApplication.getUnitTypeArea().equals("acre")) {
                    double f = Geo_Mathematics.getMeter2toAcer(areaDistance);
                    tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(f) + " ac");
                } else if (MyApplication.getUnitTypeArea().equals("square mile")) {
                    double f = Geo_Mathematics.getMeter2toMile2(areaDistance);
                    tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(f) + " " + subScriptString("mi"));
                } else if (MyApplication.getUnitTypeArea().equals("square meter")) {
                    double f = areaDistance;
                    tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(f) + " " + subScriptString("m"));
                } else if (MyApplication.getUnitTypeArea().equals("square kilometer")) {
                    double f = Geo_Mathematics.getMeter2toKiloMeter2(areaDistance);
                    tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(f) + " " + subScriptString("km"));
                } else if (MyApplication.getUnitTypeArea().equals("guntha")) {
                    double f = Geo_Mathematics.getMeter2toGuntha(areaDistance);
                    tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(f) + " gu");
                } else if (MyApplication.getUnitTypeArea().equals("hectare")) {
                    double f = Geo_Mathematics.getMeter2toHacter(areaDistance);
                    tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(f) + " ha");
                }

            } else if (currenttask == 2) { // Distance
                // Walking keeps the value from calculateDistance; manual drawing recomputes it
                // from the distance tool.
                if (!isWalking)
                    areaDistance = mDistance.computeArea();

                Log.d("TAG12_Geo_Map", "tv Area Display Text : 5 ");

                if (MyApplication.getUnittypeDistance().equals("inch")) { //inch
                    double f = Geo_Mathematics.getMetersToInches(areaDistance);
                    tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(f) + " inch");
                } else if (MyApplication.getUnittypeDistance().equals("keub")) { //keub
                    double f = Geo_Mathematics.getMetersToKeub(areaDistance);
                    tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(f) + " keub");
                } else if (MyApplication.getUnittypeDistance().equals("sok")) { //sok
                    double f = Geo_Mathematics.getMetersToSok(areaDistance);
                    tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(f) + " sok");
                } else if (MyApplication.getUnittypeDistance().equals("wah")) { //wah
                    double f = Geo_Mathematics.getMetersToWah(areaDistance);
                    tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(f) + " wah");
                } else if (MyApplication.getUnittypeDistance().equals("sen")) { //sen
                    double f = Geo_Mathematics.getMetersToSen(areaDistance);
                    tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(f) + " sen");
                } else if (MyApplication.getUnittypeDistance().equals("yot")) { //yot
                    double f = Geo_Mathematics.getMetersToYot(areaDistance);
                    tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(f) + " yot");
                } else if (MyApplication.getUnittypeDistance().equals("feet")) { //feet
                    double f = Geo_Mathematics.getMetertoFeet(areaDistance);
                    tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(f) + " ft");
                } else if (MyApplication.getUnittypeDistance().equals("yard")) { //yard
                    double f = Geo_Mathematics.getMetertoYard(areaDistance);
                    tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(f) + " yd");
                } else if (MyApplication.getUnittypeDistance().equals("mile")) { //mile
                    double f = Geo_Mathematics.getMetertoMile(areaDistance);
                    tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(f) + " mi");
                } else if (MyApplication.getUnittypeDistance().equals("millimeter")) { //millimeter
                    double f = Geo_Mathematics.getMetersToMillimeters(areaDistance);
                    tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(f) + " mm");
                } else if (MyApplication.getUnittypeDistance().equals("centimeter")) { //centimeter
                    double f = Geo_Mathematics.getMetersToCentimeters(areaDistance);
                    tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(f) + " cm");
                } else if (MyApplication.getUnittypeDistance().equals("meter")) { //meter
                    double f = areaDistance;
                    tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(f) + " m");
                } else if (MyApplication.getUnittypeDistance().equals("kilometer")) { //kilometer
                    double f = Geo_Mathematics.getMetertoKm(areaDistance);
                    tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(f) + " km");
                }
            } else if (currenttask == 3) { //POI display lat lngs..
                // POI mode shows the last position of the POI tool as latitude and longitude and
                // removes the separate walking POI marker.
                if (mPoi != null) {
                    if (mPoi.getLastDragMaker() != null) {
                        if (mPoi.getLastDragMaker().point != null) {
                            poilatlng = mPoi.getLastDragMaker().point;
                            if (poilatlng != null) {
                                binding.llShowArea.setBackgroundResource(R.drawable.btn_latlng_dropdown);
                                binding.llShowAdist.setBackgroundResource(R.drawable.btn_latlng_dropdown);
                                Log.d("TAG12_Geo_Map", "tv Area Display Text : 6 ");
                                tvareadisplay.setText(getString(R.string.lat) + " " + new DecimalFormat("##.#####").format(poilatlng.latitude));
                                tvareadist.setText(getString(R.string.lon) + " " + new DecimalFormat("##.#####").format(poilatlng.longitude));

                                if (poiMarker != null)
                                    poiMarker.remove();

                                int color = MyApplication.getColorForPOI();
                                Drawable d1 = getResources().getDrawable(R.drawable.poi_marker_bg);
                                Drawable d2 = getResources().getDrawable(R.drawable.poi_circle);

                                Bitmap markerBitmap = convertToBitmap((BitmapDrawable) d2, (BitmapDrawable) d1, 100, 113, color);
                                Bitmap smallMarker = Bitmap.createScaledBitmap(markerBitmap, 100, 113, false);
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {

        }
        // The panel hands the shown value on, so it opens once the value is computed and shown.
        openBottomData();
    }

    /**
     * Appends a superscript two, so "m" becomes "m²" and "square wah" becomes "square wah²".
     */
    public String subScriptString(String string) {
        return string + "\u00B2";
    }

    // Resets the map type menu items to their unselected look
    private void UnSelectMapType() {
        // Black titles and default icons for all four map-type items. findItem results are used
        // directly, so the current menu must contain these four items when this runs.
        Menu menu = toolbar.getMenu();

        MenuItem item_normal_map = menu.findItem(R.id.action_normalmap);
        SpannableString s_normal = new SpannableString(getResources().getString(R.string.map_normal));
        s_normal.setSpan(new ForegroundColorSpan(Color.BLACK), 0, s_normal.length(), 0);
        item_normal_map.setTitle(s_normal);
        item_normal_map.setIcon(getResources().getDrawable(R.drawable.ic_normal_normal));

        MenuItem item_satellite_map = menu.findItem(R.id.action_satelitemap);
        SpannableString s_satellite = new SpannableString(getResources().getString(R.string.map_satelite));
        s_satellite.setSpan(new ForegroundColorSpan(Color.BLACK), 0, s_satellite.length(), 0);
        item_satellite_map.setTitle(s_satellite);
        item_satellite_map.setIcon(getResources().getDrawable(R.drawable.ic_satellite_normal));

        MenuItem item_terrian_map = menu.findItem(R.id.action_terrianmap);
        SpannableString s_terrian = new SpannableString(getResources().getString(R.string.map_terrian));
        s_terrian.setSpan(new ForegroundColorSpan(Color.BLACK), 0, s_terrian.length(), 0);
        item_terrian_map.setTitle(s_terrian);
        item_terrian_map.setIcon(getResources().getDrawable(R.drawable.ic_terrain_normal));

        MenuItem item_hybrid_map = menu.findItem(R.id.action_hybridmap);
        SpannableString s_hybrid = new SpannableString(getResources().getString(R.string.map_hybrid));
        s_hybrid.setSpan(new ForegroundColorSpan(Color.BLACK), 0, s_hybrid.length(), 0);
        item_hybrid_map.setTitle(s_hybrid);
        item_hybrid_map.setIcon(getResources().getDrawable(R.drawable.ic_distances_normal));
    }

    public void setSelectedMenuItem() {
        // Highlights the current map type in colorPrimary after resetting all four items; does
        // nothing until the map is ready.
        if (mMap != null && toolbar.getMenu() != null) {
            if (mMap.getMapType() == GoogleMap.MAP_TYPE_NORMAL) {
                UnSelectMapType();
                Menu menu = toolbar.getMenu();
                MenuItem item_normal_map = menu.findItem(R.id.action_normalmap);
                SpannableString s_normal = new SpannableString(getResources().getString(R.string.map_normal));
                s_normal.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, s_normal.length(), 0);
                item_normal_map.setTitle(s_normal);
                item_normal_map.setIcon(getResources().getDrawable(R.drawable.ic_normal_normal));
            } else if (mMap.getMapType() == GoogleMap.MAP_TYPE_SATELLITE) {
                UnSelectMapType();
                Menu menu = toolbar.getMenu();
                MenuItem item_satellite_map = menu.findItem(R.id.action_satelitemap);
                SpannableString s_satellite = new SpannableString(getResources().getString(R.string.map_satelite));
                s_satellite.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, s_satellite.length(), 0);
                item_satellite_map.setTitle(s_satellite);
                item_satellite_map.setIcon(getResources().getDrawable(R.drawable.ic_satellite_normal));
            } else if (mMap.getMapType() == GoogleMap.MAP_TYPE_TERRAIN) {
                UnSelectMapType();
                Menu menu = toolbar.getMenu();
                MenuItem item_terrian_map = menu.findItem(R.id.action_terrianmap);
                SpannableString s_terrian = new SpannableString(getResources().getString(R.string.map_terrian));
                s_terrian.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, s_terrian.length(), 0);
                item_terrian_map.setTitle(s_terrian);
                item_terrian_map.setIcon(getResources().getDrawable(R.drawable.ic_terrain_normal));
            } else if (mMap.getMapType() == GoogleMap.MAP_TYPE_HYBRID) {
                UnSelectMapType();
                Menu menu = toolbar.getMenu();
                MenuItem item_hybrid_map = menu.findItem(R.id.action_hybridmap);
                SpannableString s_hybrid = new SpannableString(getResources().getString(R.string.map_hybrid));
                s_hybrid.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, s_hybrid.length(), 0);
                item_hybrid_map.setTitle(s_hybrid);
                item_hybrid_map.setIcon(getResources().getDrawable(R.drawable.ic_distances_normal));
            }
        }
    }

    private void setMapType(int type) {
        // Ignored before onMapReady; otherwise the type is set and the menu highlight follows it.
        if (mMap != null) {
            mMap.setMapType(type);
            setSelectedMenuItem();
        }
    }

    private void setMapSettings(boolean isVisible) {
        // Zoom buttons, my-location button, indoor level picker and map toolbar follow isVisible,
        // while the compass stays on either way.
        mMap.getUiSettings().setZoomControlsEnabled(isVisible);
        mMap.getUiSettings().setMyLocationButtonEnabled(isVisible);

        if (isVisible) {
            mMap.getUiSettings().setIndoorLevelPickerEnabled(true);// control fo floors level
            mMap.getUiSettings().setMapToolbarEnabled(true);// on map toolbar for map marker operations
        } else {
            mMap.getUiSettings().setIndoorLevelPickerEnabled(false);// control fo floors level
            mMap.getUiSettings().setMapToolbarEnabled(false);// on map toolbar for map marker operations
        }

        mMap.getUiSettings().setCompassEnabled(true);// enable compass icon
    }

    /**
     * Main map screen. Area, distance and POI measures are drawn here. A measure is saved or updated
     * when the save screen returns with request code RESULT_FROM_SAVEMEASURE, and a saved measure is
     * selected when request code RESULT_FROM_SAVEDMEASURELIST returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each block tests its own request code, while the button reset and the cancel handling
        // run for every result.
        super.onActivityResult(requestCode, resultCode, data);
        // 155 is the location settings screen opened by getmylocation. The GPS state is read on
        // return, and location is requested 2 seconds later if GPS was on.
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
        // The main floating button is shown with its normal icon after any returning screen.
        binding.btnmainbutton.setVisibility(View.VISIBLE);
        binding.btnmainbutton.setImageResource(R.drawable.float_normal);

        // A cancelled save screen (RESULT_FROM_SAVEMEASURE) keeps the current drawing. A cancel from
        // any other screen drops the selection and redraws the map.
        if (requestCode == RESULT_FROM_SAVEMEASURE && resultCode == RESULT_CANCELED) {

        } else if (resultCode == RESULT_CANCELED) {
            // Any cancelled request other than the save screen ends the selection and the tool
            // mode and redraws the saved measures.
            selectMeasureid = -1;
            Utils.selectedData = null;
            displayMap();
            resetLayoutForMap();
            resetVartoManage();
        }

        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {

                try {
                    // Places needs initialising once per process; the key resource is stored
                    // Base64-encoded and is decoded here.
                    if (!Places.isInitialized()) {
                        byte[] decodedBytes = Base64.decode(cn.getResources().getString(R.string.placesdkkey), Base64.DEFAULT);
                        String decodedString = new String(decodedBytes, StandardCharsets.UTF_8);
                        Places.initialize(getApplicationContext(), decodedString, Locale.US);
                    }
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    // Zoom is 8 below the map's maximum, so 13 when the maximum is 21.
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(place.getLatLng(), mMap.getMaxZoomLevel() - 8));
                } catch (Exception e) {
                    MyUtils.Toast(cn, getString(R.string.auto_complete_issue));
                }

            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.i("AAA", status.getStatusMessage());
                MyUtils.Toast(cn, R.string.auto_complete_issue);
            }
        } else if (requestCode == REQUEST_CODE_GROUP_EDIT && resultCode == RESULT_OK) {
            // Group visibility may have changed, so every saved measure is redrawn.
            displayMap();
        } else if (requestCode == Geo_GlobalMenuView.REQUEST_CODE_RESTORE && resultCode == RESULT_OK) {
            // After a restore the activity restarts itself so that everything is loaded afresh.
            startActivity(new Intent(cn, kbk.maparea.measure.geo.activity.Geo_Map.class));
            finish();

        } else if (requestCode == RESULT_FROM_SAVEMEASURE && resultCode == Activity.RESULT_OK) {
            // Saved: no recentre and the browse layout now; the rest runs 100 ms later on the main
            // thread.
            istapLocation = false;
            resetLayoutForMap();

            try {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Rating prompt after a save, driven by remote switches. The Play rating
                        // flow repeats until it completes once, after which IS_FIRST_TIME_RATTING
                        // is false. Otherwise the custom dialog shows when the counter is a
                        // multiple of countDialogShow while rateStar is 1; with countDialogShow 3
                        // and a counter starting at 0, it shows on the 1st, 4th and 7th save.
                        if (AdsVariable.rattingOnOff) {
                            if (AdsVariable.rattingOnMap.equals("1")) {
                                if (sharedPreferences.getBoolean("IS_FIRST_TIME_RATTING", true)) {
                                    Task<ReviewInfo> requestTask = reviewManager.requestReviewFlow();
                                    requestTask.addOnCompleteListener(completedRequest -> {
                                        if (completedRequest.isSuccessful()) {
                                            ReviewInfo reviewInfo = completedRequest.getResult();
                                            Task<Void> flow = reviewManager.launchReviewFlow(kbk.maparea.measure.geo.activity.Geo_Map.this, reviewInfo);
                                            flow.addOnCompleteListener(completedFlow ->
                                                    sharedPreferences.edit().putBoolean("IS_FIRST_TIME_RATTING", false).apply());

                                        } else {
                                            ReviewException error = (ReviewException) completedRequest.getException();
                                            Log.d("TAG12_Geo_Map", "task2 -----> " + error.getErrorCode());
                                        }
                                    });
                                }
                            } else if (AdsVariable.rattingOnMapCustom.equals("1")) {
                                SpManager.initializingSharedPreference(Geo_Map.this);
                                if (SpManager.getRateStar() == 1) {
                                    int temp = SpManager.getSubsCurrentCount();
                                    if (temp % AdsVariable.countDialogShow == 0) {
                                        showRateDialog();
                                    }
                                    SpManager.setSubsCurrentCount(temp + 1);
                                }
                            }
                        }
                        // A measureid other than -1 means the details of an existing measure were
                        // edited. Its name, color, tag and group are updated, and its photos are
                        // replaced by the list from Geo_SaveMeasure, whose myPaths and myDSCR
                        // entries correspond by index.
                        if (data.getIntExtra("measureid", -1) != -1) {
                            try {
                                Geo_AssetsDataBaseHelper dbHelper = new Geo_AssetsDataBaseHelper(kbk.maparea.measure.geo.activity.Geo_Map.this);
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


                                // New measure path: the measure row is written, then photos and
                                // points are attached under the id just assigned.
                                Geo_AssetsDataBaseHelper dbHelper = new Geo_AssetsDataBaseHelper(Geo_Map.this);
                                // If currenttask was reset while the save screen was open, the
                                // TYPE preference supplies it; -1 means none is stored.
                                if (currenttask == 0) {
                                    int savedType = sharedPreferences.getInt("TYPE", -1);
                                    if (savedType != -1) {
                                        currenttask = savedType;
                                    }
                                }
                                // Points written by the save item, used when the tool object is
                                // gone.
                                List<DataModel> polyLatLngs = null;

                                Geo_MeasureData measureData = new Geo_MeasureData();
                                measureData.setMeasurename("" + data.getStringExtra("measurename"));
                                measureData.setMaptype(mMap.getMapType());
                                measureData.setMeasuretype(currenttask);
                                int currColor = MyApplication.getColorForMarker();

                                /**
                                 * Gson with a TypeToken restores the saved point list from its JSON form
                                 */
                                Type type = new TypeToken<List<DataModel>>() {
                                }.getType();
                                String json = sharedPreferences.getString("LatLngList", null);
                                if (json != null) {
                                    try {
                                        Gson gson = new Gson();
                                        polyLatLngs = gson.fromJson(json, type);
                                    } catch (JsonSyntaxException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Area: computed from the area tool if it still exists, else from
                                // the saved points; with neither, the previous areaDistance is
                                // kept.
                                if (currenttask == 1) {

                                    if (mArea != null) {
                                        areaDistance = mArea.computeArea();
                                    } else if (polyLatLngs != null) {
                                        areaDistance = Geo_MapArea.computeArea(polyLatLngs);
                                    }

                                    measureData.setColor(data.getIntExtra("polycolor", currColor));
                                    measureData.setUnits("" + areaDistance);
                                    measureData.setUnittype(MyApplication.getUnitTypeArea());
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
                                    // The perimeter of a walk is the length of the walking path.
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

                                measureData.setZoomlevel("" + mMap.getCameraPosition().zoom);

                                dbHelper.addMeasureData(measureData);

                                // The newest id is read right after the insert, so photos and
                                // points attach to the row just written.
                                int tempmeasureid = dbHelper.getLastMeasureid();

                                for (int i = 0; i < Geo_SaveMeasure.myPaths.size(); i++) {
                                    dbHelper.addPhotos("" + tempmeasureid, Geo_SaveMeasure.myPaths.get(i), Geo_SaveMeasure.myDSCR.get(i).getText().toString());
                                }


                                if (currenttask != 3) {
                                    // Is_walking is 1 for a walk, 0 for manual drawing, and -1
                                    // when it was never set.
                                    isWalking = sharedPreferences.getInt("Is_walking", -1) == 1;
                                    // Points come from the tool or from the saved JSON unless this
                                    // is a walk with no tool left, in which case the walking
                                    // positions are stored.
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
                                    // A POI is stored as a one-point list, reusing walkingLatLngs.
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
                                // Walking ends here together with its location updates.
                                isWalking = false;

                            } catch (Exception e) {
                                resetVartoManage();
                            }
                        }
                    }
                }, 100);
            } catch (Exception ignored) {
            }
        } else if (requestCode == RESULT_FROM_SAVEDMEASURELIST && resultCode == Activity.RESULT_OK) {
            // Saved-list result: the returned id is searched in Utils.commonList, and the match is
            // selected, the camera moves to its first point at its stored zoom, and the bars are
            // filled. Entries that throw are skipped.
            istapLocation = false;
            resetLayoutForMapSavedMeasure();
            int i = 0;
            int listSize = Utils.commonList.size();

            while (i < listSize) {
                try {
                    if (Utils.commonList.get(i).measureid == data.getIntExtra("measureid", -1)) {
                        selectMeasureid = Utils.commonList.get(i).measureid;

                        double lat = Utils.commonList.get(i).points.get(0).latitude;
                        double lng = Utils.commonList.get(i).points.get(0).longitude;
                        // zoomlevel is stored as text, so "15.5" gives a camera zoom of 15.5.
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), Float.parseFloat("" + Utils.commonList.get(i).zoomlevel));
                        mMap.animateCamera(cameraUpdate);
                        Utils.selectedData = Utils.commonList.get(i);

                        double units;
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

        } else if (requestCode == RESULT_FROM_IMPORT) {
            resetLayoutForMap();
        } else if (requestCode == REQUEST_CODE_SIGN_IN) {
            // Result of the sign-in intent; success and failure are both reported to the drawer
            // menu.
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
        } else if (requestCode == PLACE_REQ && data != null) {
            // Search result: any old search marker is removed, the place is marked with its name
            // and coordinates, and the camera zooms to 8 below maximum.
            if (mMap != null) {
                LatLng latLng = data.getParcelableExtra("place_lat_lng");
                String name = data.getStringExtra("place_name");
                if (latLng != null) {
                    if (placeMarker != null) {
                        placeMarker.remove();
                    }
                    placeMarker = mMap.addMarker(new MarkerOptions().position(latLng).title(name).snippet(latLng.toString()).icon(BitmapDescriptorFactory.fromResource(R.drawable.location_icon)));
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, mMap.getMaxZoomLevel() - 8));

                }
            }
        }

    }

    /**
     * Activity showing the map with the measurements.
     */


    private void showRateDialog() {

        // Custom rating dialog. The stars set field i and the rate button acts on it; this local
        // binding hides the activity's binding inside the method.
        DialogRateusUpdateBinding binding = DialogRateusUpdateBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(cn, R.style.Theme_Transparent);
        dialog.setContentView(binding.getRoot());


        Ui.setHeightWidth(cn, binding.lratemain, 882, 1177);
        Ui.setHeightWidth(cn, binding.close, 84, 84);
        Ui.setHeightWidth(cn, binding.logo, 590, 458);
        Ui.setHeightWidth(cn, binding.star1, 130, 130);
        Ui.setHeightWidth(cn, binding.star2, 130, 130);
        Ui.setHeightWidth(cn, binding.star3, 130, 130);
        Ui.setHeightWidth(cn, binding.star4, 130, 130);
        Ui.setHeightWidth(cn, binding.star5, 130, 130);

        Ui.setHeightWidth(cn, binding.rate, 590, 150);

        Ui.setMargins(cn, binding.close, 30, 30, 30, 30);


        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // i = 0 opens rating through MyUtils.rate and sets rateStar 0, which stops the custom
        // prompt after later saves because it needs rateStar 1. i = 1 keeps rateStar 1 and opens a
        // mail composer for feedback, limited to a single mail app package. Any other value asks
        // the user to pick stars.
        binding.rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                SpManager.setRate_Which(i);

                if (i == 0) {

                    MyUtils.rate(cn);
                    i = -1;
                    dialog.dismiss();

                    SpManager.setRateStar(0);
                } else if (i == 1) {

                    SpManager.setRateStar(1);

                    Intent intent = new Intent(
                            Intent.ACTION_SENDTO);
                    intent.setType("text/plain");
                    intent.setData(Uri.parse("mailto:"));

                    String[] to = {
                            "feedback@mail.example"
                    };
                    String subject = "Response For the GPS Area Calculator Application";
                    String body = "Thank you For your Response. If you have Any Suggestion then You may type Here. \n";

                    intent.putExtra(Intent.EXTRA_EMAIL, to);
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    intent.putExtra(Intent.EXTRA_TEXT, body);

                    intent.setPackage("com.google.android.gm");

                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(cn, "There are no email clients installed.",
                                Toast.LENGTH_SHORT).show();
                    }

                    i = -1;
                    dialog.dismiss();
                } else {
                    Toast.makeText(cn, "Please select Proper Rating.!", Toast.LENGTH_SHORT).show();
                }


            }
        });


        // One to three stars mark a low rating (i = 1) and four or five a high one (i = 0); each
        // star fills itself and the stars before it.
        binding.star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i = 1;
                binding.star1.setImageResource(R.drawable.star_fill_new);
                binding.star2.setImageResource(R.drawable.star_unfill_new);
                binding.star3.setImageResource(R.drawable.star_unfill_new);
                binding.star4.setImageResource(R.drawable.star_unfill_new);
                binding.star5.setImageResource(R.drawable.star_unfill_new);

            }
        });

        binding.star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i = 1;
                binding.star1.setImageResource(R.drawable.star_fill_new);
                binding.star2.setImageResource(R.drawable.star_fill_new);
                binding.star3.setImageResource(R.drawable.star_unfill_new);
                binding.star4.setImageResource(R.drawable.star_unfill_new);
                binding.star5.setImageResource(R.drawable.star_unfill_new);

            }
        });

        binding.star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i = 1;
                binding.star1.setImageResource(R.drawable.star_fill_new);
                binding.star2.setImageResource(R.drawable.star_fill_new);
                binding.star3.setImageResource(R.drawable.star_fill_new);
                binding.star4.setImageResource(R.drawable.star_unfill_new);
                binding.star5.setImageResource(R.drawable.star_unfill_new);

            }
        });

        binding.star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i = 0;
                binding.star1.setImageResource(R.drawable.star_fill_new);
                binding.star2.setImageResource(R.drawable.star_fill_new);
                binding.star3.setImageResource(R.drawable.star_fill_new);
                binding.star4.setImageResource(R.drawable.star_fill_new);
                binding.star5.setImageResource(R.drawable.star_unfill_new);

            }
        });

        binding.star5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i = 0;
                binding.star1.setImageResource(R.drawable.star_fill_new);
                binding.star2.setImageResource(R.drawable.star_fill_new);
                binding.star3.setImageResource(R.drawable.star_fill_new);
                binding.star4.setImageResource(R.drawable.star_fill_new);
                binding.star5.setImageResource(R.drawable.star_fill_new);

            }
        });

        dialog.show();
    }

    /**
     * Stores the saved-JSON points for a new measure; a null list stores nothing, and errors are
     * only logged.
     */
    private void addPolyDataDb(Geo_AssetsDataBaseHelper dbHelper, int measureid, List<DataModel> datamodel) {
        if (datamodel != null) {
            try {
                dbHelper.addPolygonData(datamodel, measureid);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reset All the Values
     */
    void resetVartoManage() {
        // Leaves tool mode: mode back to 0 and the area and distance tools dropped; mPoi keeps its
        // value here.
        currenttask = 0;
        mArea = null;

        mDistance = null;
    }

    /**
     * Asks whether to end the current measuring
     */
    void confirmExitMeasureDialog() {
        // Confirms ending the current drawing. Yes stops the walking updates, clears the walk,
        // resets layout and mode, and redraws.
        AlertDialog.Builder builder = new AlertDialog.Builder(Geo_Map.this, R.style.AppDialogTheme);

        // Setting Dialog Message
        builder.setMessage(R.string.end_measuring);

        // Setting Positive "Yes" Button
        builder.setPositiveButton(R.string.yes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        istapLocation = true;
                        isWalking = false;
                        walkingLatLngs.clear();
                        if (locationManager != null) {
                            locationManager.removeUpdates(gpsLocationListener);
                        }
                        resetLayoutForMap();

                        resetVartoManage();
                        displayMap();
                        dialog.dismiss();
                    }
                });

        // Setting Negative "NO" Button
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        Dialog confirmDialog = builder.create();
        confirmDialog.show();
        // Screens 720 pixels or wider get a 320 dp dialog; narrower ones get full width with an 8
        // dp margin.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(confirmDialog.getWindow().getAttributes());
        if (Utils.getScreenWidth() >= 720) {
            layoutParams.width = Utils.dpToPx(320);
        } else {
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.horizontalMargin = Utils.dpToPx(8);
        }
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        confirmDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Asks to confirm deleting the measurement
     */
    void confirmDeleteMeasureDialog() {
        // Yes runs deleteMeasurement on the selected id; No only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(Geo_Map.this, R.style.AppDialogTheme);

        // Setting Dialog Message
        builder.setMessage(R.string.delete_measure);

        // Setting Positive "Yes" Button
        builder.setPositiveButton(R.string.yes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        deleteMeasurement();
                    }
                });

        // Setting Negative "NO" Button
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        Dialog confirmDialog = builder.create();
        confirmDialog.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(confirmDialog.getWindow().getAttributes());
        if (Utils.getScreenWidth() >= 720) {
            layoutParams.width = Utils.dpToPx(320);
        } else {
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.horizontalMargin = Utils.dpToPx(8);
        }
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        confirmDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Display Map
     */
    void displayMap() {


        // Redraws every saved measure. Geo_DataInstance.dataCursor runs first, the map and POI
        // lists are cleared at once, and the drawing itself is posted 100 ms later on the main
        // thread.
        Log.i("TAG12_Geo_Map", "displayMap: ");
        Geo_DataInstance.dataCursor(this);

        // To Add the All Marker And Polygone from the List
        if (mMap != null) {
            mMap.clear();
            alpoimarker.clear();
            markerops.clear();
            try {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int commonlistsize = Utils.commonList.size();
                        // The map is cleared again inside the runnable, so anything added during
                        // the delay is gone before the redraw.
                        mMap.clear();
                        for (int position = 0; position < commonlistsize; position++) {


                            // Measures in a hidden group are skipped; checkVisibility opens the
                            // database once per entry.
                            if (checkVisibility(Utils.commonList.get(position).mygroup)) {
                                if (mArea != null) {
                                    // Tools learn whether they are in edit mode. For the measure
                                    // being edited, its tool redraws it through up, and the static
                                    // drawing below is skipped.
                                    mArea.setEdit(isedit);
                                }
                                if (mDistance != null) {
                                    mDistance.setEdit(isedit);
                                }
                                if (mPoi != null) {
                                    mPoi.setEdit(isedit);
                                }

                                if (Utils.commonList.get(position).measureid == selectMeasureid && isedit) {

                                    if (mArea != null) {
                                        mArea.up(null);
                                    }
                                    if (mDistance != null) {
                                        mDistance.up();
                                    }
                                    if (mPoi != null) {
                                        mPoi.up();
                                    }
                                }
                                if (!(Utils.commonList.get(position).measureid == selectMeasureid && isedit)) {
                                    int color = Utils.commonList.get(position).color;
                                    int fillcolor = Utils.setTransparency(color, 0.35f);
                                    // Areas become polygons with a 5-pixel outline and 35 percent
                                    // fill; the shape is stored back in the entry so the touch
                                    // highlighting can restyle it later.
                                    if (Utils.commonList.get(position).measuretype == 1 && measureindexarea) {
                                        Log.i("TAG12_Geo_Map", "run: area2");
                                        if (Utils.commonList.get(position).points != null) {
                                            PolygonOptions polygonOptions1 = new PolygonOptions();
                                            polygonOptions1.addAll(Utils.commonList.get(position).points);
                                            polygonOptions1.fillColor(fillcolor);
                                            polygonOptions1.strokeColor(color);
                                            polygonOptions1.strokeWidth(5);

                                            Polygon polygon = mMap.addPolygon(polygonOptions1);
                                            Utils.commonList.get(position).polygon = polygon;
                                            Utils.commonList.get(position).isPolygon = true;
                                            if (Utils.commonList.get(position).tagshow) {
                                                addCenterTag(polygon, Utils.commonList.get(position).tagname);
                                            }
                                            addAreaDistanceMarkers(position);

                                        }
                                    } else if (Utils.commonList.get(position).measuretype == 2 && measureindexdistance) {

                                        // Distances become 5-pixel polylines, stored back in the
                                        // entry, with edge labels and an optional tag.
                                        if (Utils.commonList.get(position).points != null) {
                                            PolylineOptions polylineOptions = new PolylineOptions();
                                            int c = Utils.commonList.get(position).color;
                                            polylineOptions.addAll(Utils.commonList.get(position).points);
                                            polylineOptions.color(color);
                                            polylineOptions.width(5);
                                            Polyline polyline = mMap.addPolyline(polylineOptions);
                                            Utils.commonList.get(position).polyline = polyline;
                                            Utils.commonList.get(position).isPolygon = false;
                                            if (Utils.commonList.get(position).tagshow) {
                                                addCenterTag(polyline, Utils.commonList.get(position).tagname);
                                            }
                                            addDistanceMarkers(position);

                                        }
                                    } else {

                                        // Points of interest get a tinted marker whose tag is the
                                        // entry index; marker and options go into alpoimarker and
                                        // markerops, and poilatlng ends as the last POI drawn.
                                        if (Utils.commonList.get(position).measuretype == 3 && measureindexpoi) {
                                            if (Utils.commonList.get(position).points != null) {
                                                poilatlng = Utils.commonList.get(position).points.get(0);
                                                BitmapDrawable background = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_marker_bg);
                                                BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_circle);
                                                Bitmap bitmap = convertToBitmap(drawable, background, 100, 113, color);
                                                bitmap = Bitmap.createScaledBitmap(bitmap, 100, 113, false);
                                                markerOptions = new MarkerOptions();
                                                markerOptions.position(poilatlng);
                                                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                                                Marker marker = mMap.addMarker(markerOptions);
                                                marker.setTag("" + position);
                                                alpoimarker.add(marker);
                                                markerops.add(markerOptions);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }, 100L);

            } catch (Exception e) {

            }
        }

    }

    boolean checkVisibility(String groupname) {
        // Group visibility lookup: column 0 of the group's row holds the visibility and the last
        // row wins, a group with no row counts as visible, and a database or parse error counts as
        // hidden. "1" gives true and "0" gives false.
        int visibility = 1;
        Geo_AssetsDataBaseHelper Database = null;
        Cursor cursor = null;
        try {
            Database = new Geo_AssetsDataBaseHelper(this);
            cursor = Database.getSingleGroup(groupname);
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        visibility = Integer.parseInt(cursor.getString(0));
                    }
                    while (cursor.moveToNext());
                }

            } else {
                visibility = 1;
            }

        } catch (Exception e) {

            Log.e("999999", e.toString());
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (Database != null) {
                Database.close();
            }
        }

        if (visibility == 1) {
            return true;
        } else {
            return false;
        }
    }

    private void addAreaDistanceMarkers(int position) {
        // Edge labels for a saved area: the span from index i - 2 to i gets a label for every even
        // i from 2, and with more than three points the span from index pSize - 2 back to index 0
        // closes the ring. With 6 points that is 0 to 2, 2 to 4, then 4 to 0.
        ArrayList<LatLng> points = Utils.commonList.get(position).points;
        int pSize = points.size();
        for (int i = 0; i < pSize; i++) {
            if (((i - 2) >= 0) && (i % 2 == 0)) {
                addParticularAreaMarker(points, i, Utils.commonList.get(position).measureid, Utils.commonList.get(position).measuretype);
            }
            if (i == (pSize - 2) && (pSize > 3)) {
                addLastDistanceMarker(points, i, Utils.commonList.get(position).measureid, Utils.commonList.get(position).measuretype);
            }
        }
    }


    private void addDistanceMarkers(int position) {
        // Same even-index spans for a distance, without the closing span; 5 points give 0 to 2 and
        // 2 to 4.
        ArrayList<LatLng> points = Utils.commonList.get(position).points;
        int pSize = points.size();
        for (int i = 0; i < pSize; i++) {
            if (((i - 2) >= 0) && (i % 2 == 0)) {
                addParticularMarker(points, i, Utils.commonList.get(position).measureid, Utils.commonList.get(position).measuretype);
            }
        }
    }



    private void addParticularMarker(ArrayList<LatLng> polyLine, int index, int id, int type) {
        // One edge label: the midpoint and distance of points index - 2 and index, text in the
        // distance unit (per measure id for a saved distance, global otherwise), rendered to a
        // bitmap and added as a marker hidden below zoom 16.
        int startIndex = index - 2;
        LatLng midPoint = getMidPoint((polyLine.get(startIndex)), (polyLine.get(index)));
        double Marker_Distance = SphericalUtil.computeDistanceBetween((polyLine.get(startIndex)), (polyLine.get(index)));


        LayoutInflater mInflater = (LayoutInflater) cn.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View mClusterView = mInflater.inflate(R.layout.distance_marker, null, false);


        TextView tvNumberOfPlaces = (TextView) mClusterView.findViewById(R.id.tvmdis);

        Ui.setPadding(cn, tvNumberOfPlaces, 10);

        // distanceUnit must not be null: equals is called on it outside the try.
        String distanceUnit = "";
        if(type==2){
            distanceUnit=MyApplication.getUnittypeDistanceFor(id+"");
        }else{
            distanceUnit=MyApplication.getUnittypeDistance();
        }

        // Up to two decimals, no trailing zeros: 25.0 m in meters shows as "25 m".
        if (distanceUnit.equals("inch")) {
            double converted = Geo_Mathematics.getMetersToInches(Marker_Distance);
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(converted) + " inch");
        } else if (distanceUnit.equals("keub")) {
            double converted = Geo_Mathematics.getMetersToKeub(Marker_Distance);
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(converted) + " keub");
        } else if (distanceUnit.equals("sok")) {
            double converted = Geo_Mathematics.getMetersToSok(Marker_Distance);
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(converted) + " sok");
        } else if (distanceUnit.equals("wah")) {
            double converted = Geo_Mathematics.getMetersToWah(Marker_Distance);
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(converted) + " wah");
        } else if (distanceUnit.equals("sen")) {
            double converted = Geo_Mathematics.getMetersToSen(Marker_Distance);
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(converted) + " sen");
        } else if (distanceUnit.equals("yot")) {
            double converted = Geo_Mathematics.getMetersToYot(Marker_Distance);
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(converted) + " yot");
        } else if (distanceUnit.equals("feet")) {
            double converted = Geo_Mathematics.getMetertoFeet(Marker_Distance);
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(converted) + " ft");
        } else if (distanceUnit.equals("yard")) {
            double converted = Geo_Mathematics.getMetertoYard(Marker_Distance);
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(converted) + " yd");
        } else if (distanceUnit.equals("mile")) {
            double converted = Geo_Mathematics.getMetertoMile(Marker_Distance);
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(converted) + " mi");
        } else if (distanceUnit.equals("millimeter")) {
            double converted = Geo_Mathematics.getMetersToMillimeters(Marker_Distance);
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(converted) + " mm");
        } else if (distanceUnit.equals("centimeter")) {
            double converted = Geo_Mathematics.getMetersToCentimeters(Marker_Distance);
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(converted) + " cm");
        } else if (distanceUnit.equals("meter")) {
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(Marker_Distance) + " m");
        } else if (distanceUnit.equals("kilometer")) {
            double converted = Geo_Mathematics.getMetertoKm(Marker_Distance);
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(converted) + " km");
        }


        // The view is never attached to a window, so it is measured with UNSPECIFIED specs to take
        // its natural size, laid out, and its drawing cache is copied into a new bitmap before the
        // cache is destroyed.
        mClusterView.setDrawingCacheEnabled(true);
        mClusterView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        mClusterView.layout(0, 0, mClusterView.getMeasuredWidth(), mClusterView.getMeasuredHeight());
        mClusterView.buildDrawingCache(true);
        try {
            Bitmap returnedBitmap = Bitmap.createBitmap(mClusterView.getDrawingCache());
            mClusterView.destroyDrawingCache();
            mClusterView.setDrawingCacheEnabled(false);

            BitmapDescriptor mIconCacheMarker = BitmapDescriptorFactory.fromBitmap(returnedBitmap);


            Marker distanceLabel = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(midPoint.latitude, midPoint.longitude))
                    .icon(mIconCacheMarker));

            distanceLabel.setVisible(mMap.getCameraPosition().zoom >= 16.0F);

            almarker.add(distanceLabel);


        } catch (Exception e) {
        }


    }


    private void addParticularAreaMarker(ArrayList<LatLng> polyLine, int index, int id, int type) {
        // Area variant of the edge label: type 1 reads the per-measure unit, other types the
        // global one.
        int startIndex = index - 2;
        LatLng midPoint = getMidPoint((polyLine.get(startIndex)), (polyLine.get(index)));
        double Marker_Distance = SphericalUtil.computeDistanceBetween((polyLine.get(startIndex)), (polyLine.get(index)));


        Log.i("DDD", "Distance : " + Marker_Distance + " -> POS : " + index);
        LayoutInflater mInflater = (LayoutInflater) cn.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View mClusterView = mInflater.inflate(R.layout.distance_marker, null, false);


        TextView tvNumberOfPlaces = (TextView) mClusterView.findViewById(R.id.tvmdis);
        Ui.setPadding(cn, tvNumberOfPlaces, 10);

        String distanceUnit = "";
        if(type==1){
            distanceUnit=MyApplication.getUnittypeDistanceFor(id+"");
        }else{
            distanceUnit=MyApplication.getUnittypeDistance();
        }
        if (distanceUnit.equals("inch")) {
            double converted = Geo_Mathematics.getMetersToInches(Marker_Distance);
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(converted) + " inch");
        } else if (distanceUnit.equals("keub")) {
            double converted = Geo_Mathematics.getMetersToKeub(Marker_Distance);
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(converted) + " keub");
        } else if (distanceUnit.equals("sok")) {
            double converted = Geo_Mathematics.getMetersToSok(Marker_Distance);
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(converted) + " sok");
        } else if (distanceUnit.equals("wah")) {
            double converted = Geo_Mathematics.getMetersToWah(Marker_Distance);
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(converted) + " wah");
        } else if (distanceUnit.equals("sen")) {
            double converted = Geo_Mathematics.getMetersToSen(Marker_Distance);
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(converted) + " sen");
        } else if (distanceUnit.equals("yot")) {
            double converted = Geo_Mathematics.getMetersToYot(Marker_Distance);
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(converted) + " yot");
        } else if (distanceUnit.equals("feet")) {
            double converted = Geo_Mathematics.getMetertoFeet(Marker_Distance);
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(converted) + " ft");
        } else if (distanceUnit.equals("yard")) {
            double converted = Geo_Mathematics.getMetertoYard(Marker_Distance);
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(converted) + " yd");
        } else if (distanceUnit.equals("mile")) {
            double converted = Geo_Mathematics.getMetertoMile(Marker_Distance);
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(converted) + " mi");
        } else if (distanceUnit.equals("millimeter")) {
            double converted = Geo_Mathematics.getMetersToMillimeters(Marker_Distance);
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(converted) + " mm");
        } else if (distanceUnit.equals("centimeter")) {
            double converted = Geo_Mathematics.getMetersToCentimeters(Marker_Distance);
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(converted) + " cm");
        } else if (distanceUnit.equals("meter")) {
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(Marker_Distance) + " m");
        } else if (distanceUnit.equals("kilometer")) {
            double converted = Geo_Mathematics.getMetertoKm(Marker_Distance);
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(converted) + " km");
        }

        mClusterView.setDrawingCacheEnabled(true);
        mClusterView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        mClusterView.layout(0, 0, mClusterView.getMeasuredWidth(), mClusterView.getMeasuredHeight());
        mClusterView.buildDrawingCache(true);

        try{
            Bitmap returnedBitmap = Bitmap.createBitmap(mClusterView.getDrawingCache());
            mClusterView.destroyDrawingCache();
            mClusterView.setDrawingCacheEnabled(false);

            BitmapDescriptor mIconCacheMarker = BitmapDescriptorFactory.fromBitmap(returnedBitmap);


            Marker distanceLabel = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(midPoint.latitude, midPoint.longitude))
                    .icon(mIconCacheMarker));
            distanceLabel.setVisible(mMap.getCameraPosition().zoom >= 16.0F);

            almarker.add(distanceLabel);
        }catch (Exception e){}


    }


    private void addLastDistanceMarker(ArrayList<LatLng> polyLine, int index, int id, int type) {
        // Closing edge of an area, from index back to the first point; every step is inside one
        // try, so a failure adds no label.
        try {
            LatLng midPoint = getMidPoint((polyLine.get(index)), (polyLine.get(0)));

            double Marker_Distance = SphericalUtil.computeDistanceBetween((polyLine.get(index)), (polyLine.get(0)));

            Log.i("DDD", "Distance : " + Marker_Distance + " -> POS : " + index);

            LayoutInflater mInflater = (LayoutInflater) cn.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams")
            View mClusterView = mInflater.inflate(R.layout.distance_marker, null, false);


            TextView tvNumberOfPlaces = (TextView) mClusterView.findViewById(R.id.tvmdis);

            Ui.setPadding(cn, tvNumberOfPlaces, 10);

            String distanceUnit = "";
            if(type==1){
                distanceUnit=MyApplication.getUnittypeDistanceFor(id+"");
            }else{
                distanceUnit=MyApplication.getUnittypeDistance();
            }
            if (distanceUnit.equals("inch")) {
                double converted = Geo_Mathematics.getMetersToInches(Marker_Distance);
                DecimalFormat value = new DecimalFormat("##.##");
                tvNumberOfPlaces.setText(value.format(converted) + " inch");
            } else if (distanceUnit.equals("keub")) {
                double converted = Geo_Mathematics.getMetersToKeub(Marker_Distance);
                DecimalFormat value = new DecimalFormat("##.##");
                tvNumberOfPlaces.setText(value.format(converted) + " keub");
            } else if (distanceUnit.equals("sok")) {
                double converted = Geo_Mathematics.getMetersToSok(Marker_Distance);
                DecimalFormat value = new DecimalFormat("##.##");
                tvNumberOfPlaces.setText(value.format(converted) + " sok");
            } else if (distanceUnit.equals("wah")) {
                double converted = Geo_Mathematics.getMetersToWah(Marker_Distance);
                DecimalFormat value = new DecimalFormat("##.##");
                tvNumberOfPlaces.setText(value.format(converted) + " wah");
            } else if (distanceUnit.equals("sen")) {
                double converted = Geo_Mathematics.getMetersToSen(Marker_Distance);
                DecimalFormat value = new DecimalFormat("##.##");
                tvNumberOfPlaces.setText(value.format(converted) + " sen");
            } else if (distanceUnit.equals("yot")) {
                double converted = Geo_Mathematics.getMetersToYot(Marker_Distance);
                DecimalFormat value = new DecimalFormat("##.##");
                tvNumberOfPlaces.setText(value.format(converted) + " yot");
            } else if (distanceUnit.equals("feet")) {
                double converted = Geo_Mathematics.getMetertoFeet(Marker_Distance);
                DecimalFormat value = new DecimalFormat("##.##");
                tvNumberOfPlaces.setText(value.format(converted) + " ft");
            } else if (distanceUnit.equals("yard")) {
                double converted = Geo_Mathematics.getMetertoYard(Marker_Distance);
                DecimalFormat value = new DecimalFormat("##.##");
                tvNumberOfPlaces.setText(value.format(converted) + " yd");
            } else if (distanceUnit.equals("mile")) {
                double converted = Geo_Mathematics.getMetertoMile(Marker_Distance);
                DecimalFormat value = new DecimalFormat("##.##");
                tvNumberOfPlaces.setText(value.format(converted) + " mi");
            } else if (distanceUnit.equals("millimeter")) {
                double converted = Geo_Mathematics.getMetersToMillimeters(Marker_Distance);
                DecimalFormat value = new DecimalFormat("##.##");
                tvNumberOfPlaces.setText(value.format(converted) + " mm");
            } else if (distanceUnit.equals("centimeter")) {
                double converted = Geo_Mathematics.getMetersToCentimeters(Marker_Distance);
                DecimalFormat value = new DecimalFormat("##.##");
                tvNumberOfPlaces.setText(value.format(converted) + " cm");
            } else if (distanceUnit.equals("meter")) {
                DecimalFormat value = new DecimalFormat("##.##");
                tvNumberOfPlaces.setText(value.format(Marker_Distance) + " m");
            } else if (distanceUnit.equals("kilometer")) {
                double converted = Geo_Mathematics.getMetertoKm(Marker_Distance);
                DecimalFormat value = new DecimalFormat("##.##");
                tvNumberOfPlaces.setText(value.format(converted) + " km");
            }


            mClusterView.setDrawingCacheEnabled(true);
            mClusterView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            mClusterView.layout(0, 0, mClusterView.getMeasuredWidth(), mClusterView.getMeasuredHeight());
            mClusterView.buildDrawingCache(true);
            Bitmap returnedBitmap = Bitmap.createBitmap(mClusterView.getDrawingCache());
            mClusterView.destroyDrawingCache();
            mClusterView.setDrawingCacheEnabled(false);

            BitmapDescriptor mIconCacheMarker = BitmapDescriptorFactory.fromBitmap(returnedBitmap);


            Marker distanceLabel = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(midPoint.latitude, midPoint.longitude))
                    .icon(mIconCacheMarker));
            distanceLabel.setVisible(mMap.getCameraPosition().zoom >= 16.0F);

            almarker.add(distanceLabel);
        }catch (Exception e){}

    }


    private void addCenterTag(Polygon polygon, String tag) {

        // The tag sits at the centre of the polygon's bounding box, not at a centroid, so for a
        // bent shape it can fall outside the shape; it shows from zoom 10.
        LatLng centerInPoly = getCenterPointInPolygon(polygon);

        LayoutInflater mInflater = (LayoutInflater) cn.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View mClusterView = mInflater.inflate(R.layout.tag_marker, null, false);


        TextView tvNumberOfPlaces = (TextView) mClusterView.findViewById(R.id.tvmtag);
        Ui.setPadding(cn, tvNumberOfPlaces, 20);
        tvNumberOfPlaces.setText(tag);

        mClusterView.setDrawingCacheEnabled(true);
        mClusterView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        mClusterView.layout(0, 0, mClusterView.getMeasuredWidth(), mClusterView.getMeasuredHeight());
        mClusterView.buildDrawingCache(true);
        Bitmap returnedBitmap = Bitmap.createBitmap(mClusterView.getDrawingCache());
        mClusterView.destroyDrawingCache();
        mClusterView.setDrawingCacheEnabled(false);

        BitmapDescriptor mIconCacheMarker = BitmapDescriptorFactory.fromBitmap(returnedBitmap);


        Marker tagMarker = mMap.addMarker(new MarkerOptions()
                .position(centerInPoly)
                .icon(mIconCacheMarker));
        tagMarker.setVisible(mMap.getCameraPosition().zoom >= 10.0F);
        altagmarker.add(tagMarker);
    }


    private void addCenterTag(Polyline polyline, String tag) {


        // The tag sits at the middle of the polyline's length; the marker is added inside a try,
        // which also covers a null centre.
        LatLng centerInLine = getCenterPointInPolyline(polyline);

        LayoutInflater mInflater = (LayoutInflater) cn.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View mClusterView = mInflater.inflate(R.layout.tag_marker, null, false);


        TextView tvNumberOfPlaces = (TextView) mClusterView.findViewById(R.id.tvmtag);
        Ui.setPadding(cn, tvNumberOfPlaces, 20);
        tvNumberOfPlaces.setText(tag);

        mClusterView.setDrawingCacheEnabled(true);
        mClusterView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        mClusterView.layout(0, 0, mClusterView.getMeasuredWidth(), mClusterView.getMeasuredHeight());
        mClusterView.buildDrawingCache(true);
        Bitmap returnedBitmap = Bitmap.createBitmap(mClusterView.getDrawingCache());
        mClusterView.destroyDrawingCache();
        mClusterView.setDrawingCacheEnabled(false);

        BitmapDescriptor mIconCacheMarker = BitmapDescriptorFactory.fromBitmap(returnedBitmap);

        try {
            Marker tagMarker = mMap.addMarker(new MarkerOptions()
                    .position(centerInLine)
                    .icon(mIconCacheMarker));
            tagMarker.setVisible(mMap.getCameraPosition().zoom >= 10.0F);
            altagmarker.add(tagMarker);
        } catch (Exception e) {
        }


    }

    private LatLng getCenterPointInPolygon(Polygon polygon) {
        // Bounds of all points; getCenter gives the middle of that box.
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        for (LatLng latLng : polygon.getPoints()) {
            boundsBuilder.include(latLng);
        }
        LatLngBounds bounds = boundsBuilder.build();
        LatLng center = bounds.getCenter();
        return center;
    }


    private LatLng getCenterPointInPolyline(Polyline polyline) {
        // Walks the segments, adding up lengths until half the total length is passed, then moves
        // along that segment. Segments of 30 m and 50 m: half is 40, the first segment reaches 30,
        // and the second passes 40, so the result is 10 m from its start toward its end. A single
        // point gives null.
        List<LatLng> polyCoords = polyline.getPoints();

        LatLng centerPoint = polyCoords.get(0);
        double centerDistance = SphericalUtil.computeLength(polyline.getPoints()) / 2.0;


        if (!PolyUtil.isLocationOnPath(centerPoint, polyCoords, false, 1)) {
            return null;
        }

        List<LatLng> subEdge = new ArrayList<LatLng>();
        float lengthSoFar = 0.0f;
        boolean firstSegmentDone = false;

        for (int j = 0; j < polyCoords.size() - 1; j++) {
            double edgeDistance;
            final LatLng a = polyCoords.get(j);
            final LatLng b = polyCoords.get(j + 1);
            subEdge.clear();
            subEdge.add(a);
            subEdge.add(b);

            if (!firstSegmentDone) {
                edgeDistance = 0.0;
                if (PolyUtil.isLocationOnPath(centerPoint, subEdge, false, 1)) {
                    edgeDistance = SphericalUtil.computeDistanceBetween(centerPoint, b);
                    if (edgeDistance > centerDistance) {
                        double heading = SphericalUtil.computeHeading(centerPoint, b);
                        centerPoint = SphericalUtil.computeOffset(centerPoint, centerDistance - lengthSoFar, heading);
                        return centerPoint;
                    }
                    firstSegmentDone = true;
                }
            } else {
                edgeDistance = SphericalUtil.computeDistanceBetween(a, b);
                if (edgeDistance + lengthSoFar > centerDistance) {
                    double heading = SphericalUtil.computeHeading(a, b);
                    centerPoint = SphericalUtil.computeOffset(a, centerDistance - lengthSoFar, heading);
                    return centerPoint;
                }
            }
            lengthSoFar += edgeDistance;
        }
        return null;
    }



    public void displayAreaSelected(double m2) {

        // Fills the bars and panel for the selected saved measure. m2 is the value in square
        // meters or meters for areas and distances, and for a POI the index of the marker to leave
        // alone. Nothing happens when the measure's group name is empty, and a hidden group clears
        // the selection.
        try {
            if (!TextUtils.isEmpty(Utils.selectedData.mygroup) && Utils.selectedData.mygroup != null) {
                if (checkVisibility(Utils.selectedData.mygroup)) {

                    binding.llShowArea.setVisibility(View.VISIBLE);
                    binding.llShowAdist.setVisibility(View.VISIBLE);


                    viewdismiddle.setVisibility(View.VISIBLE);
                    photos_list.setVisibility(View.VISIBLE);

                    binding.llShowArea.setBackgroundResource(R.drawable.btn_small_dropdown);
                    binding.llShowAdist.setBackgroundResource(R.drawable.btn_small_dropdown);

                    // Photo list: column 2 of each photo row, shown in a vertical list.
                    try {
                        Geo_AssetsDataBaseHelper db = new Geo_AssetsDataBaseHelper(Geo_Map.this);
                        /*select the all data from the table*/
                        Cursor cursor = db.getAllPhotos(Utils.selectedData.measureid + "");
                        /*create the arraylist to add data in this */
                        ArrayList<String> plist = new ArrayList<>();
                        if (cursor.getCount() > 0) {
                            if (cursor.moveToFirst()) {
                                do {
                                    plist.add(cursor.getString(2));
                                } while (cursor.moveToNext());
                            }
                        }
                        cursor.close();
                        db.close();
                        photos_list.setLayoutManager(new LinearLayoutManager(Geo_Map.this, LinearLayoutManager.VERTICAL, false));
                        Photo_Adapter adapter = new Photo_Adapter(Geo_Map.this, plist);
                        photos_list.setAdapter(adapter);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (Utils.selectedData.measuretype == 1) {
                        Log.d("TAG12_Geo_Map", "tv Area Display Text : 7 ");
                        // Area value in the global area unit, with the same conversions and labels
                        // as the other display paths.
                        if (MyApplication.getUnitTypeArea().equals("square wah")) {

                            double tot = Geo_Mathematics.getSquareMetersToSquareWah(m2);
                            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(tot) + " " + subScriptString("square wah"));
                        } else if (MyApplication.getUnitTypeArea().equals("ngan")) {
                            double tot = Geo_Mathematics.getSquareMetersToNgan(m2);
                            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(tot) + " " + subScriptString("ngan"));
                        } else if (MyApplication.getUnitTypeArea().equals("rai")) {
                            double tot = Geo_Mathematics.getSquareMetersToRai(m2);
                            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(tot) + " " + subScriptString("rai"));
                        } else if (MyApplication.getUnitTypeArea().equals("square inch")) {
                            double tot = Geo_Mathematics.getSquareMetersToSquareInches(m2);
                            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(tot) + " " + subScriptString("square inch"));
                        } else if (MyApplication.getUnitTypeArea().equals("square feet")) {
                            double tot = Geo_Mathematics.getMeter2toFeet2(m2);
                            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(tot) + " " + subScriptString("ft"));
                        } else if (MyApplication.getUnitTypeArea().equals("square yard")) {
                            double tot = Geo_Mathematics.getMeter2toYard2(m2);
                            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(tot) + " " + subScriptString("yd"));
                        } else if (MyApplication.getUnitTypeArea().equals("acre")) {
                            double tot = Geo_Mathematics.getMeter2toAcer(m2);
                            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(tot) + " ac");
                        } else if (MyApplication.getUnitTypeArea().equals("square mile")) {
                            double tot = Geo_Mathematics.getMeter2toMile2(m2);
                            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(tot) + " " + subScriptString("mi"));
                        } else if (MyApplication.getUnitTypeArea().equals("square meter")) {

                            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(m2) + " " + subScriptString("m"));
                        } else if (MyApplication.getUnitTypeArea().equals("square kilometer")) {
                            double tot = Geo_Mathematics.getMeter2toKiloMeter2(m2);
                            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(tot) + " " + subScriptString("km"));
                        } else if (MyApplication.getUnitTypeArea().equals("guntha")) {
                            double tot = Geo_Mathematics.getMeter2toGuntha(m2);
                            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(tot) + " gu");
                        } else if (MyApplication.getUnitTypeArea().equals("hectare")) {
                            double tot = Geo_Mathematics.getMeter2toHacter(m2);
                            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(tot) + " ha");
                        }

                        // The unit bar shows the edge unit stored for the selected measure.
                        String measureunit = MyApplication.getUnittypeDistanceFor(selectMeasureid + "");

                        if (measureunit.equals("inch")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Inch");
                        } else if (measureunit.equals("keub")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Keub");
                        } else if (measureunit.equals("sok")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Sok");
                        } else if (measureunit.equals("wah")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Wah");
                        } else if (measureunit.equals("sen")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Sen");
                        } else if (measureunit.equals("yot")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Yot");
                        } else if (measureunit.equals("feet")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Feet");
                        } else if (measureunit.equals("yard")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Yard");
                        } else if (measureunit.equals("mile")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Mile");
                        } else if (measureunit.equals("millimeter")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Millimeter");
                        } else if (measureunit.equals("centimeter")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Centimeter");
                        } else if (measureunit.equals("meter")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Meter");
                        } else if (measureunit.equals("kilometer")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Kilometer");
                        }

                    } else if (Utils.selectedData.measuretype == 2) {
                        Log.d("TAG12_Geo_Map", "tv Area Display Text : 8 ");

                        // The value uses the global distance unit, while the unit bar below shows
                        // the per-measure edge unit.
                        if (MyApplication.getUnittypeDistance().equals("inch")) {
                            double tot = Geo_Mathematics.getMetersToInches(m2);
                            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(tot) + " inch");

                        } else if (MyApplication.getUnittypeDistance().equals("keub")) {
                            double tot = Geo_Mathematics.getMetersToKeub(m2);
                            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(tot) + " keub");

                        } else if (MyApplication.getUnittypeDistance().equals("sok")) {
                            double tot = Geo_Mathematics.getMetersToSok(m2);
                            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(tot) + " sok");

                        } else if (MyApplication.getUnittypeDistance().equals("wah")) {
                            double tot = Geo_Mathematics.getMetersToWah(m2);
                            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(tot) + " wah");

                        } else if (MyApplication.getUnittypeDistance().equals("sen")) {
                            double tot = Geo_Mathematics.getMetersToSen(m2);
                            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(tot) + " sen");

                        } else if (MyApplication.getUnittypeDistance().equals("yot")) {
                            double tot = Geo_Mathematics.getMetersToYot(m2);
                            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(tot) + " yot");

                        } else if (MyApplication.getUnittypeDistance().equals("feet")) {
                            double tot = Geo_Mathematics.getMetertoFeet(m2);
                            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(tot) + " ft");

                        } else if (MyApplication.getUnittypeDistance().equals("yard")) {
                            double tot = Geo_Mathematics.getMetertoYard(m2);
                            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(tot) + " yd");

                        } else if (MyApplication.getUnittypeDistance().equals("mile")) {
                            double tot = Geo_Mathematics.getMetertoMile(m2);
                            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(tot) + " mi");

                        } else if (MyApplication.getUnittypeDistance().equals("millimeter")) {
                            double tot = Geo_Mathematics.getMetersToMillimeters(m2);
                            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(tot) + " mm");
                        } else if (MyApplication.getUnittypeDistance().equals("centimeter")) {
                            double tot = Geo_Mathematics.getMetersToCentimeters(m2);
                            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(tot) + " cm");

                        } else if (MyApplication.getUnittypeDistance().equals("meter")) {

                            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(m2) + " m");
                        } else if (MyApplication.getUnittypeDistance().equals("kilometer")) {
                            double tot = Geo_Mathematics.getMetertoKm(m2);
                            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(tot) + " km");

                        }


                        String measureunit = MyApplication.getUnittypeDistanceFor(selectMeasureid + "");

                        if (measureunit.equals("inch")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Inch");
                        } else if (measureunit.equals("keub")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Keub");
                        } else if (measureunit.equals("sok")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Sok");
                        } else if (measureunit.equals("wah")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Wah");
                        } else if (measureunit.equals("sen")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Sen");
                        } else if (measureunit.equals("yot")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Yot");
                        } else if (measureunit.equals("feet")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Feet");
                        } else if (measureunit.equals("yard")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Yard");
                        } else if (measureunit.equals("mile")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Mile");
                        } else if (measureunit.equals("millimeter")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Millimeter");
                        } else if (measureunit.equals("centimeter")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Centimeter");
                        } else if (measureunit.equals("meter")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Meter");
                        } else if (measureunit.equals("kilometer")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Kilometer");
                        }

                    } else if (Utils.selectedData.measuretype == 3) {

                        binding.llShowArea.setBackgroundResource(R.drawable.btn_latlng_dropdown);
                        binding.llShowAdist.setBackgroundResource(R.drawable.btn_latlng_dropdown);


                        // Outside editing, the POI position is the saved point; while editing,
                        // poilatlng keeps the position from the tool.
                        if (!isedit) {

                            poilatlng = Utils.selectedData.points.get(0);
                        }

                        Log.d("TAG12_Geo_Map", "tv Area Display Text : 9 ");
                        tvareadisplay.setText(getString(R.string.lat) + " " + new DecimalFormat("##.#####").format(poilatlng.latitude));
                        tvareadist.setText(getString(R.string.lon) + " " + new DecimalFormat("##.#####").format(poilatlng.longitude));

                        if (poiMarker != null) {
                            poiMarker.remove();
                        }

                        int fillColor = Utils.selectedData.color;
                        BitmapDrawable circle = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_marker_bg);
                        BitmapDrawable pointer = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_circle);
                        for (int i = 0; i < alpoimarker.size(); i++) {
                            // i is compared with m2, which for a POI carries the selected marker's
                            // index.
                            if (i != m2) {
                                int pos = Integer.parseInt("" + alpoimarker.get(i).getTag());
                                Bitmap bitmap = this.convertToBitmap(pointer, circle, 100, 113, Utils.commonList.get(pos).color);
                                alpoimarker.get(i).setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));

                            }
                        }
                    }
                    // Panel refreshed with the selected measure's data.
                    openBottomData();

                } else {
                    Utils.selectedData = null;
                    resetLayoutForMap();
                    resetVartoManage();
                }
            }
        } catch (Exception e) {
        }
    }

    public LatLng getMidPoint(LatLng startp, LatLng endp) {

        // both points as vectors on the unit sphere
        double x1 = Math.cos(Math.toRadians(startp.latitude)) * Math.cos(Math.toRadians(startp.longitude));
        double y1 = Math.cos(Math.toRadians(startp.latitude)) * Math.sin(Math.toRadians(startp.longitude));
        double z1 = Math.sin(Math.toRadians(startp.latitude));
        double x2 = Math.cos(Math.toRadians(endp.latitude)) * Math.cos(Math.toRadians(endp.longitude));
        double y2 = Math.cos(Math.toRadians(endp.latitude)) * Math.sin(Math.toRadians(endp.longitude));
        double z2 = Math.sin(Math.toRadians(endp.latitude));

        // average the vectors and convert back to latitude and longitude
        double x = (x1 + x2) / 2.0;
        double y = (y1 + y2) / 2.0;
        double lon3 = Math.atan2(y, x);
        double lat3 = Math.atan2((z1 + z2) / 2.0, Math.sqrt(x * x + y * y));

        return new LatLng(Math.toDegrees(lat3), Math.toDegrees(lon3));
    }

    private void editMeasuremnet() {
        // Starts editing the selected measure: isedit so displayMap leaves it out, drawer locked,
        // then its points are loaded from the database into drag markers and handed with the color
        // to a new tool of the matching type.
        try {
            isedit = true;
            setDrawerLocked(true);
            displayMap();

            final ArrayList<Geo_DragMarker> mDragMarkers = new ArrayList<>();
            Geo_AssetsDataBaseHelper dbHelper = new Geo_AssetsDataBaseHelper(this);
            Cursor pointCursor = dbHelper.getPolygonlData(selectMeasureid);
            int fillColor = dbHelper.getMeasureColor(selectMeasureid);
            // Color 0 counts as no stored color: POIs get the POI color and other types the marker
            // color.
            if (fillColor == 0) {
                if (Utils.selectedData.measuretype == 3) {
                    fillColor = MyApplication.getColorForPOI();
                } else {
                    fillColor = MyApplication.getColorForMarker();
                }
            }
            if (pointCursor.moveToFirst()) {
                do {
                    Geo_DragMarker mDragMarker = new Geo_DragMarker();
                    // Cursor columns: 1 latitude and 2 longitude as text, 3 the midpoint flag,
                    // where "1" means true and null means false.
                    double latitude = Double.parseDouble(pointCursor.getString(1));
                    double longitude = Double.parseDouble(pointCursor.getString(2));

                    mDragMarker.point = new LatLng(latitude, longitude);
                    if (pointCursor.getString(3) != null) {
                        mDragMarker.ismidpoint = pointCursor.getString(3).equals("1");
                    } else {
                        mDragMarker.ismidpoint = false;
                    }


                    mDragMarkers.add(mDragMarker);

                } while (pointCursor.moveToNext());
            }
            pointCursor.close();
            dbHelper.close();

            if (Utils.selectedData.measuretype == 1) {
                mArea = new Geo_MapArea(mMap, this, this);
                currenttask = 1;
                mArea.setEditData(mDragMarkers, fillColor, selectMeasureid);

            } else if (Utils.selectedData.measuretype == 2) {
                mDistance = new Geo_MapDistance(mMap, this, this);
                currenttask = 2;
                mDistance.setEditData(mDragMarkers, fillColor, selectMeasureid);

            } else if (Utils.selectedData.measuretype == 3) {
                mPoi = new Geo_MapPOI(mMap, this, this);
                currenttask = 3;
                mPoi.setEditData(mDragMarkers, fillColor, selectMeasureid);

            }
            Toast.makeText(getApplicationContext(), R.string.tap_point_edit, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("EEE", "Edit Clicked Error : " + e.toString());
        }
    }

   public void updateMeasurement() {
        // Writes the edited measure back 100 ms later: new value, unit and perimeter, then the
        // points after the minimum-point check, then resets the selection and redraws behind the
        // interstitial step.
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        Geo_AssetsDataBaseHelper dbHelper = new Geo_AssetsDataBaseHelper(Geo_Map.this);

                        Geo_MeasureData mMeasureData = new Geo_MeasureData();

                        mMeasureData.setMaptype(mMap.getMapType());
                        mMeasureData.setMeasuretype(currenttask);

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
                        selectMeasureid = -1;
                        Utils.selectedData = null;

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

    public void deleteMeasurement() {
        // Deletes the selected measure 100 ms later, then resets mode and layout and redraws.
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
        // 202 is the location request from getLoactionService; both fine and coarse location must
        // be granted, their results arriving in request order.
        switch (requestCode) {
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

    public void getLoactionService() {

        if (!Utils.isInternetConnected(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), R.string.internet_for_location, Toast.LENGTH_SHORT).show();
        }

        if (!isGooglePlayServicesAvailable()) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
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
            // Turns on the map's my-location layer; its button stays hidden by setMapSettings.
            mMap.setMyLocationEnabled(true);

        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        if (locationManager != null) {

            if (ActivityCompat.checkSelfPermission(Geo_Map.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(Geo_Map.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 202);
                return;
            }

            try {
                if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    if (locationManager != null) {
                        // Network updates at most every 10 ms and after at least 10 m of movement
                        // go to myloc.
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 10, 10.0f, myloc);
                    }
                    if (locationManager != null) {
                        // Last known position from the best enabled provider, used at once so the
                        // map need not wait for a new update.
                        String provider = locationManager.getBestProvider(new Criteria(),
                                true);
                        Location myLocation;
                        if (provider != null) {
                            myLocation = locationManager.getLastKnownLocation(provider);
                        } else {
                            myLocation = null;
                        }
                        if (mylatlng != null && istapLocation == true) {
                            try {
                                // Zoom 4 below maximum, so 17 when the maximum is 21.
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
                    // With the network provider off, the user is asked to connect.
                    Toast.makeText(cn,
                            (getResources().getString(R.string.connect_internet)), Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void enableWakingLocation() {
        // Starts walking updates: GPS when enabled, otherwise network; with neither, the user is
        // offered the location settings. Updates arrive as often as available once 3 m of movement
        // has passed.
        try {

            istapLocation = true;
            if (locationManager == null)
                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean gpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (!gpsEnable && !networkEnable) {
                buildAlertMessageNoGps();
            } else {
                if (gpsEnable) {
                    Criteria locationCritera = new Criteria();
                    locationCritera.setPowerRequirement(Criteria.POWER_LOW);
                    locationCritera.setAccuracy(Criteria.ACCURACY_FINE);
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        // getBestProvider with fine accuracy and low power picks among the enabled
                        // providers, so it may pick one other than GPS.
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


    @Override
    protected void onDestroy() {
        // Both listeners are removed so no positions arrive after the screen is gone.
        super.onDestroy();
        if (locationManager != null) {
            locationManager.removeUpdates(gpsLocationListener);
            locationManager.removeUpdates(myloc);

        }
    }

    private boolean isNetworkAvailable() {
        // True only when an active network exists and is connected.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    private void showMeasureOptionsDialog(final int task) {
        // Chooser between drawing by hand and by walking for the given type: 1 area, 2 distance, 3
        // POI.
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
                // Manual: Is_walking 0, mode set, no recentre, then the tool for the type is
                // created.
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
                // Walking: value reset, new polygon options, Is_walking 1, save layout, then
                // location updates start. No tool object is created, which the save path later
                // detects.
                areaDistance = 0.0;
                polygonOptions = new PolygonOptions();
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

    private void walkingCalculation(Location location) {
        // Each walking position is added, and the overlay for the mode is rebuilt from scratch.
        if (isWalking && mMap != null) {
            walkingLatLngs.add(new LatLng(location.getLatitude(), location.getLongitude()));
            if (currenttask == 1) {
                // Red fill; the polygon gains the new vertex and replaces the old one.
                polygonOptions.fillColor(Color.RED);
                polygonOptions.add(new LatLng(location.getLatitude(), location.getLongitude()));
                if (walkingPolygon != null) {
                    walkingPolygon.remove();
                }
                walkingPolygon = mMap.addPolygon(polygonOptions);
                calculateArea();

            } else if (currenttask == 2) {
                // The line uses map_polygon_fill, 10 pixels wide, through all walking positions.
                PolylineOptions options = new PolylineOptions();
                options.addAll(walkingLatLngs);
                options.color(cn.getResources().getColor(R.color.map_polygon_fill));
                options.width(10);
                if (polyline != null) {
                    polyline.remove();
                    polyline = mMap.addPolyline(options);
                } else {
                    polyline = mMap.addPolyline(options);
                }
                calculateDistance();

            } else if (currenttask == 3) {

                // The POI follows the latest position; calculatePOIWalking and this block each
                // replace the marker, so one marker remains.
                poilatlng = new LatLng(location.getLatitude(), location.getLongitude());
                calculatePOIWalking();
                if (poiMarker != null) {
                    poiMarker.remove();
                }
                int fillColor = MyApplication.getColorForPOI();

                BitmapDrawable bitmap1 = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_marker_bg);
                BitmapDrawable bitmap2 = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_circle);

                int width = 100;
                int height = 113;
                Bitmap bitmap = convertToBitmap(bitmap2, bitmap1, width, height, fillColor);
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);

                poiMarker = mMap.addMarker(new MarkerOptions().position(poilatlng)
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
            }
        }
    }


    /**
     * Recentres on a position only when asked; the flag is not cleared here but by the callers.
     */
    @Override
    public void onLocationChanged(Location location) {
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
        // A non-success status shows the Play Services error dialog and returns false.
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


    /**
     * Item 0 goes to editing the selected measure. Item 1 opens Geo_SaveMeasure with the measure's
     * stored details, and its result comes back under request code RESULT_FROM_SAVEMEASURE.
     */
    void editSelectionDialog() {
        CharSequence items[] = {getString(R.string.edit_measure), getString(R.string.edit_measure_info)};

        AlertDialog.Builder bld = new AlertDialog.Builder(Geo_Map.this, R.style.AppDialogTheme);
        bld.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    editMeasuremnet();
                } else {

                    int measureType = 0;
                    boolean measureTagShow = false;
                    String measureTagName = "", measureMyGroup = "";
                    int areaType;

                    boolean ispolycolor = true;

                    // Details of the selected measure are read from the database, and a failure
                    // leaves the defaults. A tag name that is null, empty or the text "null"
                    // becomes empty.
                    if (selectMeasureid != -1) {
                        try {
                            Geo_AssetsDataBaseHelper db = new Geo_AssetsDataBaseHelper(cn);

                            areaType = db.getMeasureType(selectMeasureid);
                            measureTagShow = db.getMeasureTagShow(selectMeasureid);
                            measureTagName = db.getMeasureTagName(selectMeasureid);
                            measureType = db.getMeasureType(selectMeasureid);
                            measureMyGroup = db.getMeasureMygroup(selectMeasureid);

                            // polycolor is false only for a POI, the same rule as the save item.
                            ispolycolor = areaType != 3;

                            if (measureTagName == null || TextUtils.isEmpty(measureTagName) || measureTagName.equalsIgnoreCase("null")) {
                                measureTagName = "";
                            }

                            db.close();
                        } catch (Exception e) {

                        }
                    }

                    Log.d("TAG12_Geo_Map", "onClick: 123 ");

                    Intent i = new Intent(Geo_Map.this, Geo_SaveMeasure.class);
                    i.putExtra("measureid", selectMeasureid);
                    i.putExtra("measuretype", measureType);
                    i.putExtra("polycolor", ispolycolor);
                    i.putExtra("tagname", measureTagName);
                    i.putExtra("tagshow", measureTagShow);
                    i.putExtra("mygroup", measureMyGroup);
                    startActivityForResult(i, RESULT_FROM_SAVEMEASURE);
                }
            }
        });
        bld.show();
    }

    void openAreaUnitDialog() {
        // Single-choice list opened at the current area unit. A choice stores the name for its
        // index, refreshes the bars and closes through the dialog field.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.AppAlertDialogTheme);
        builder.setSingleChoiceItems(items_area, areaposition, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        MyApplication.setUnitTypeArea("square wah");
                        break;
                    case 1:
                        MyApplication.setUnitTypeArea("ngan");
                        break;
                    case 2:
                        MyApplication.setUnitTypeArea("rai");
                        break;
                    case 3:
                        MyApplication.setUnitTypeArea("square inch");
                        break;
                    case 4:
                        MyApplication.setUnitTypeArea("square feet");
                        break;
                    case 5:
                        MyApplication.setUnitTypeArea("square yard");
                        break;
                    case 6:
                        MyApplication.setUnitTypeArea("acre");
                        break;
                    case 7:
                        MyApplication.setUnitTypeArea("square mile");
                        break;
                    case 8:
                        MyApplication.setUnitTypeArea("square meter");
                        break;
                    case 9:
                        MyApplication.setUnitTypeArea("square kilometer");
                        break;
                    case 10:
                        MyApplication.setUnitTypeArea("guntha");
                        break;
                    case 11:
                        MyApplication.setUnitTypeArea("hectare");
                        break;
                }
                displayArea();
                Geo_Map.this.dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.setTitle(getString(R.string.choose_unit));
        // dialog is assigned here, before any item can be clicked, which the click handler relies
        // on to dismiss it.
        dialog = builder.show();
    }

    void openDistanceUnitDialog(final int distid, final boolean trash, final boolean isEditMeasure) {
        // Single-choice distance list. trash sets the global distance unit, isEditMeasure sets the
        // unit of the drawing in progress under defaultId, and otherwise the unit of measure
        // distid is set. Choosing 6 with both false and distid 42 stores "feet" under "42".
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppAlertDialogTheme);
        builder.setSingleChoiceItems(items_distance, distanceposition, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        if (trash) {
                            MyApplication.setUnitTypeDistance("inch");
                        } else if (isEditMeasure) {
                            MyApplication.setUnitTypeDistanceFor(defaultId + "", "inch");
                        } else {
                            MyApplication.setUnitTypeDistanceFor(distid + "", "inch");
                        }
                        break;
                    case 1:
                        if (trash) {
                            MyApplication.setUnitTypeDistance("keub");
                        } else if (isEditMeasure) {
                            MyApplication.setUnitTypeDistanceFor(defaultId + "", "keub");
                        } else {
                            MyApplication.setUnitTypeDistanceFor(distid + "", "keub");
                        }
                        break;
                    case 2:
                        if (trash) {
                            MyApplication.setUnitTypeDistance("sok");
                        } else if (isEditMeasure) {
                            MyApplication.setUnitTypeDistanceFor(defaultId + "", "sok");
                        } else {
                            MyApplication.setUnitTypeDistanceFor(distid + "", "sok");
                        }
                        break;
                    case 3:
                        if (trash) {
                            MyApplication.setUnitTypeDistance("wah");
                        } else if (isEditMeasure) {
                            MyApplication.setUnitTypeDistanceFor(defaultId + "", "wah");
                        } else {
                            MyApplication.setUnitTypeDistanceFor(distid + "", "wah");
                        }
                        break;
                    case 4:
                        if (trash) {
                            MyApplication.setUnitTypeDistance("sen");
                        } else if (isEditMeasure) {
                            MyApplication.setUnitTypeDistanceFor(defaultId + "", "sen");
                        } else {
                            MyApplication.setUnitTypeDistanceFor(distid + "", "sen");
                        }
                        break;
                    case 5:
                        if (trash) {
                            MyApplication.setUnitTypeDistance("yot");
                        } else if (isEditMeasure) {
                            MyApplication.setUnitTypeDistanceFor(defaultId + "", "yot");
                        } else {
                            MyApplication.setUnitTypeDistanceFor(distid + "", "yot");
                        }
                        break;
                    case 6:
                        if (trash) {
                            MyApplication.setUnitTypeDistance("feet");
                        } else if (isEditMeasure) {
                            MyApplication.setUnitTypeDistanceFor(defaultId + "", "feet");
                        } else {
                            MyApplication.setUnitTypeDistanceFor(distid + "", "feet");
                        }
                        break;
                    case 7:
                        if (trash) {
                            MyApplication.setUnitTypeDistance("yard");
                        } else if (isEditMeasure) {
                            MyApplication.setUnitTypeDistanceFor(defaultId + "", "yard");
                        } else {
                            MyApplication.setUnitTypeDistanceFor(distid + "", "yard");
                        }
                        break;
                    case 8:
                        if (trash) {
                            MyApplication.setUnitTypeDistance("mile");
                        } else if (isEditMeasure) {
                            MyApplication.setUnitTypeDistanceFor(defaultId + "", "mile");
                        } else {
                            MyApplication.setUnitTypeDistanceFor(distid + "", "mile");
                        }
                        break;
                    case 9:
                        if (trash) {
                            MyApplication.setUnitTypeDistance("millimeter");
                        } else if (isEditMeasure) {
                            MyApplication.setUnitTypeDistanceFor(defaultId + "", "millimeter");
                        } else {
                            MyApplication.setUnitTypeDistanceFor(distid + "", "millimeter");
                        }
                        break;
                    case 10:
                        if (trash) {
                            MyApplication.setUnitTypeDistance("centimeter");
                        } else if (isEditMeasure) {
                            MyApplication.setUnitTypeDistanceFor(defaultId + "", "centimeter");
                        } else {
                            MyApplication.setUnitTypeDistanceFor(distid + "", "centimeter");
                        }
                        break;
                    case 11:
                        if (trash) {
                            MyApplication.setUnitTypeDistance("meter");
                        } else if (isEditMeasure) {
                            MyApplication.setUnitTypeDistanceFor(defaultId + "", "meter");
                        } else {
                            MyApplication.setUnitTypeDistanceFor(distid + "", "meter");
                        }
                        break;
                    case 12:
                        if (trash) {
                            MyApplication.setUnitTypeDistance("kilometer");
                        } else if (isEditMeasure) {
                            MyApplication.setUnitTypeDistanceFor(defaultId + "", "kilometer");
                        } else {
                            MyApplication.setUnitTypeDistanceFor(distid + "", "kilometer");
                        }
                        break;
                }

                // For a saved measure the map is redrawn so its edge labels use the new unit; for
                // the drawing in progress only the unit bar is updated.
                if (!isEditMeasure) {
                    displayArea();
                    if (!trash) {
                        displayMap();
                    }
                } else {
                    String unit = MyApplication.getUnittypeDistanceFor(defaultId + "");
                    if (unit.equals("inch")) {
                        tvareadist.setText(getString(R.string.distance_units) + " : Inch");
                    } else if (unit.equals("keub")) {
                        tvareadist.setText(getString(R.string.distance_units) + " : Keub");
                    } else if (unit.equals("sok")) {
                        tvareadist.setText(getString(R.string.distance_units) + " : Sok");
                    } else if (unit.equals("wah")) {
                        tvareadist.setText(getString(R.string.distance_units) + " : Wah");
                    } else if (unit.equals("sen")) {
                        tvareadist.setText(getString(R.string.distance_units) + " : Sen");
                    } else if (unit.equals("yot")) {
                        tvareadist.setText(getString(R.string.distance_units) + " : Yot");
                    } else if (unit.equals("feet")) {
                        tvareadist.setText(getString(R.string.distance_units) + " : Feet");
                    } else if (unit.equals("yard")) {
                        tvareadist.setText(getString(R.string.distance_units) + " : Yard");
                    } else if (unit.equals("mile")) {
                        tvareadist.setText(getString(R.string.distance_units) + " : Mile");
                    } else if (unit.equals("millimeter")) {
                        tvareadist.setText(getString(R.string.distance_units) + " : Millimeter");
                    } else if (unit.equals("centimeter")) {
                        tvareadist.setText(getString(R.string.distance_units) + " : Centimeter");
                    } else if (unit.equals("meter")) {
                        tvareadist.setText(getString(R.string.distance_units) + " : Meter");
                    } else if (unit.equals("kilometer")) {
                        tvareadist.setText(getString(R.string.distance_units) + " : Kilometer");
                    }
                }
                Geo_Map.this.dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.setTitle(R.string.choose_unit);
        dialog = builder.show();
    }

    public void setDisplayText() {

        String data = MyApplication.getUnitTypeArea();

        if (data.equals("square wah")) {
            areaposition = 0;
        } else if (data.equals("ngan")) {
            areaposition = 1;
        } else if (data.equals("rai")) {
            areaposition = 2;
        } else if (data.equals("square inch")) {
            areaposition = 3;
        } else if (data.equals("square feet")) {
            areaposition = 4;
        } else if (data.equals("square yard")) {
            areaposition = 5;
        } else if (data.equals("acre")) {
            areaposition = 6;
        } else if (data.equals("square mile")) {
            areaposition = 7;
        } else if (data.equals("square meter")) {
            areaposition = 8;
        } else if (data.equals("square kilometer")) {
            areaposition = 9;
        } else if (data.equals("guntha")) {
            areaposition = 10;
        } else if (data.equals("hectare")) {
            areaposition = 11;
        }

        data = MyApplication.getUnittypeDistance();
        if (data.equals("inch")) {
            distanceposition = 0;
        } else if (data.equals("keub")) {
            distanceposition = 1;
        } else if (data.equals("sok")) {
            distanceposition = 2;
        } else if (data.equals("wah")) {
            distanceposition = 3;
        } else if (data.equals("sen")) {
            distanceposition = 4;
        } else if (data.equals("yot")) {
            distanceposition = 5;
        } else if (data.equals("feet")) {
            distanceposition = 6;
        } else if (data.equals("yard")) {
            distanceposition = 7;
        } else if (data.equals("mile")) {
            distanceposition = 8;
        } else if (data.equals("millimeter")) {
            distanceposition = 9;
        } else if (data.equals("centimeter")) {
            distanceposition = 10;
        } else if (data.equals("meter")) {
            distanceposition = 11;
        } else if (data.equals("kilometer")) {
            distanceposition = 12;
        }

    }

    public void searchAutoComplete() {
        // Places overlay that returns id, name and position; the result arrives under
        // PLACE_AUTOCOMPLETE_REQUEST_CODE and moves the camera.
        if (!Places.isInitialized()) {
            byte[] data = Base64.decode(cn.getResources().getString(R.string.placesdkkey), Base64.DEFAULT);
            String text = new String(data, StandardCharsets.UTF_8);
            Places.initialize(getApplicationContext(), text, Locale.US);
        }

        // Set the fields to specify which types of place data to return.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);

        // Start the autocomplete intent.
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)
                .build(this);
        startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
    }

    private void buildAlertMessageNoGps() {
        // Offers the location settings when no provider is on; no result is awaited, unlike the
        // dialog in getmylocation.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppDialogTheme);
        builder.setMessage(R.string.gps_set_enable)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    void getmylocation() {

        if (locationManager == null)
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        if (!locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppDialogTheme);
            builder.setMessage(R.string.gps_set_enable)
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 155);
                        }
                    })
                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            dialog.cancel();
                        }
                    });
            final AlertDialog alert = builder.create();

            try {
                if (!Geo_Map.this.isFinishing()) {
                    if (alert != null && !alert.isShowing()) {
                        alert.show();
                    }
                }
            } catch (Exception e) {

            }

        }

        getLoactionService();

    }


    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (key.equalsIgnoreCase("markercolor")) {
            displayMap();
        }
    }

    public Bitmap convertToBitmap(Drawable background, Drawable foreground, int width, int height, int brushColor) {
        // Icon bitmap: the background is drawn, then the foreground tinted over it, both stretched
        // to width by height.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        background.setBounds(0, 0, width, height);
        foreground.setBounds(0, 0, width, height);
        Drawable tintedForeground = getTintedDrawable(foreground, brushColor);
        background.draw(canvas);
        tintedForeground.draw(canvas);
        return bitmap;
    }

    public Bitmap convertToBitmapTrans(Drawable background, Drawable foreground, int width, int height, int brushColor) {
        // Same as convertToBitmap, except that both drawables are wrapped first.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        background = DrawableCompat.wrap(background);
        foreground = DrawableCompat.wrap(foreground);
        background.setBounds(0, 0, width, height);
        foreground.setBounds(0, 0, width, height);
        Drawable tintedForeground = getTintedDrawable(foreground, brushColor);
        background.draw(canvas);
        tintedForeground.draw(canvas);
        return bitmap;
    }

    public Drawable getTintedDrawable(Drawable drawable, int color) {
        // SRC_IN keeps the shape's alpha and replaces its colors with the tint, so a white circle
        // becomes a solid circle in the measure's color.
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, color);
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    protected boolean shouldInstallDrawer() {
        // Hook read in onCreate: true installs the drawer.
        return true;
    }

    class MapGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {


            if (mPopupWindow != null) {
                try {
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                } catch (Exception e2) {

                }

            }


            if (currenttask == 1 && mArea != null) {
                mArea.downEvent(e);

            } else if (currenttask == 2 && mDistance != null) {
                Log.e("DDD", "Distance downEvent");
                mDistance.downEvent(e);
            } else if (currenttask == 3) {

                try {
                    if (mPoi != null)
                        mPoi.downEvent(e);
                } catch (Exception e1) {
                }

            }


            return true;
        }
    }

    class ClickMy implements View.OnClickListener {
        /**
         * Shared click handler for the overflow, search and popup items, switching on the view id.
         */
        @Override
        public void onClick(View v) {
            int viewId = v.getId();


            if (viewId == R.id.imgoverflow) {


                // The popup is built once, 570 by 1014, with 466 by 104 items that each get their
                // own ClickMy.
                if (myv == null) {
                    popup = new ExampleCardPopup(Geo_Map.this);
                    LayoutInflater inflater =
                            (LayoutInflater) Geo_Map.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    myv = inflater.inflate(R.layout.popup_custome, null);
                    mPopupWindow = new PopupWindow(
                            myv,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );

                    mPopupWindow.setElevation(5.0f);

                    LinearLayout layoutBackground = myv.findViewById(R.id.laybg);
                    action_normalmap = myv.findViewById(R.id.oaction_normalmap);
                    action_satelitemap = myv.findViewById(R.id.oaction_satelitemap);
                    action_terrianmap = myv.findViewById(R.id.oaction_terrianmap);
                    action_hybridmap = myv.findViewById(R.id.oaction_hybridmap);

                    action_distance = myv.findViewById(R.id.oaction_distance);
                    action_area = myv.findViewById(R.id.oaction_area);
                    action_poi = myv.findViewById(R.id.oaction_poi);


                    layoutParams = Utils.getParam(Geo_Map.this, 570, 1014);
                    layoutBackground.setLayoutParams(layoutParams);
                    layoutParams = Utils.getParam(Geo_Map.this, 466, 104);


                    action_normalmap.setLayoutParams(layoutParams);
                    action_satelitemap.setLayoutParams(layoutParams);
                    action_terrianmap.setLayoutParams(layoutParams);
                    action_hybridmap.setLayoutParams(layoutParams);

                    action_distance.setLayoutParams(layoutParams);
                    action_area.setLayoutParams(layoutParams);
                    action_poi.setLayoutParams(layoutParams);


                    action_normalmap.setOnClickListener(new ClickMy());
                    action_satelitemap.setOnClickListener(new ClickMy());
                    action_terrianmap.setOnClickListener(new ClickMy());
                    action_hybridmap.setOnClickListener(new ClickMy());
                    action_distance.setOnClickListener(new ClickMy());
                    action_area.setOnClickListener(new ClickMy());
                    action_poi.setOnClickListener(new ClickMy());

                }


                // The overflow button toggles the popup, shown at the right of the top bar with a
                // y offset of -300.
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else {
                    mPopupWindow.showAtLocation(laytop, Gravity.RIGHT, 0, -300);
                }

            } else if (viewId == R.id.oaction_normalmap) {

                // Map-type items set the type and close the popup.
                setMapType(1);
                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
            } else if (viewId == R.id.oaction_satelitemap) {
                setMapType(2);
                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
            } else if (viewId == R.id.oaction_terrianmap) {
                setMapType(3);
                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
            } else if (viewId == R.id.oaction_hybridmap) {
                setMapType(4);
                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
            }
            /////////////////////// Map action ////////////////////////////

            if (viewId == R.id.imgaction_map_search) {


                // The toolbar search button opens the Places overlay, while the search menu item
                // uses SearchActivity.
                searchAutoComplete();

                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
            } else if (viewId == R.id.oaction_area) {

                // Visibility toggles here update the popup icons and redraw the measures.
                if (measureindexarea == true) {
                    measureindexarea = false;
                    action_area.setImageResource(R.drawable.over_area);
                } else {
                    measureindexarea = true;
                    action_area.setImageResource(R.drawable.over_area_shown);
                }

                displayMap();

                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
            } else if (viewId == R.id.oaction_distance) {

                if (measureindexdistance == true) {
                    measureindexdistance = false;
                    action_distance.setImageResource(R.drawable.over_distance);
                } else {
                    measureindexdistance = true;
                    action_distance.setImageResource(R.drawable.over_distance_shown);
                }

                displayMap();

                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
            } else if (viewId == R.id.oaction_poi) {

                if (measureindexpoi == true) {
                    measureindexpoi = false;
                    action_poi.setImageResource(R.drawable.over_poi);
                } else {
                    measureindexpoi = true;
                    action_poi.setImageResource(R.drawable.over_poi_shown);
                }

                displayMap();

                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
            }


        }
    }

    public static class GetAddressTask extends AsyncTask<Double, Void, String> {
        /**
         * The class is static, so it keeps no reference to an enclosing activity apart from the
         * context passed in.
         */
        private Context mContext;
        private OnAddressFetchedListener mListener;

        public interface OnAddressFetchedListener {
            void onAddressFetched(String address);
        }

        public GetAddressTask(Context context, OnAddressFetchedListener listener) {
            mContext = context;
            mListener = listener;
        }

        @Override
        protected String doInBackground(Double... params) {
            double latitude = params[0];
            double longitude = params[1];

            Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
            List<Address> addresses = null;
            String addressText = "";

            try {
                addresses = geocoder.getFromLocation(latitude, longitude, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);

                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    addressText += address.getAddressLine(i) + ", ";
                }

                addressText = addressText.substring(0, addressText.length() - 2);
            } else {
                addressText = "No address found";
            }

            return addressText;
        }

        @Override
        protected void onPostExecute(String address) {
            mListener.onAddressFetched(address);
        }
    }

//**** End code of calculate Distance ****//
}
