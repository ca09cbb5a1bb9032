package kbk.maparea.measure.geo.activity;
import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import java.util.ArrayList;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.ads.AdsLoadUtil;
import kbk.maparea.measure.geo.ads.AdsPreloadUtils;
import kbk.maparea.measure.geo.ads.AdsVariable;
import kbk.maparea.measure.geo.databinding.ActivityMapsBinding;
import kbk.maparea.measure.geo.drawerview.Geo_BaseActivity;
import kbk.maparea.measure.geo.drawerview.Geo_GlobalMenuView;
import kbk.maparea.measure.geo.floatbutton.RefreshListener;
import kbk.maparea.measure.geo.map.Geo_DataInstance;
import kbk.maparea.measure.geo.map.Geo_MapArea;
import kbk.maparea.measure.geo.map.Geo_MapDistance;
import kbk.maparea.measure.geo.map.Geo_MapPOI;
import kbk.maparea.measure.geo.map.Geo_MapWrapperLayout;
import kbk.maparea.measure.geo.map.Geo_MySupportMapFragment;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.SpManager;
import kbk.maparea.measure.geo.utils.Utils;

/**
 * Map screen activity. It registers itself as the map-ready, header-click, refresh, location,
 * preference-change and global-layout listener, so all of those callbacks arrive on this one
 * instance.
 */
public class Geo_Map extends Geo_BaseActivity implements OnMapReadyCallback, Geo_GlobalMenuView.OnHeaderClickListener, RefreshListener, LocationListener, SharedPreferences.OnSharedPreferenceChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Static path of "measuredata.db". It is null until onCreate of this activity has reached the
     * line that sets it.
     */
    public static String dbpath = null;
    Double areaDistance;
    ActivityMapsBinding binding;
    LinearLayout lay1, lay2, lay3;
    Animation animin, animout;
    Geo_MySupportMapFragment mapView;
    /**
     * Mode used by the drag listener: 0 selects a saved measurement, 1 area, 2 distance, 3 POI. No
     * mode acts on touches while isWalking is true.
     */
    int currenttask;
    int selectMeasureid;
    Toolbar toolbar;
    RecyclerView photos_list;
    RelativeLayout.LayoutParams layoutParams;
    private LocationManager locationManager;
    private GoogleMap mMap;
    Geo_MapArea mArea;
    Geo_MapDistance mDistance;
    Geo_MapPOI mPoi;
    Polyline polyline;
    private GestureDetectorCompat mDetector;
    private float mDownX;
    private float mDownY;
    private ArrayList<LatLng> walkingLatLngs;
    private boolean isWalking;
    View.OnClickListener onclickChangeMeasureUnit, onclickChangeMeasureUnit2;
    private ArrayList<Marker> alpoimarker;
    Toolbar mToolbar;
    private SharedPreferences sharedPreferences;
    AdsPreloadUtils adsPreloadUtils;
    AdsLoadUtil adsLoadUtil;
    private ReviewManager reviewManager;
    InterstitialAd interstitialAdmob;
    int i;
    SharedPreferences preferences;
    TextView tvareadisplay, tvareadist;
    View viewdismiddle;
    MapScaleView mapScale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMapsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SpManager.initializingSharedPreference(this);
        adsPreloadUtils = new AdsPreloadUtils(this);
        adsLoadUtil = new AdsLoadUtil(this);
        reviewManager = ReviewManagerFactory.create(this);
        // The interstitial is assigned only when the preload callback fires, so interstitialAdmob
        // is null until then.
        adsPreloadUtils.callPreloadInterstitialUpdate(AdsVariable.full_map_screen, new AdsPreloadUtils.PreloadAds() {
            @Override
            public void nextActivity(InterstitialAd interstitialAd) {
                interstitialAdmob = interstitialAd;
            }
        });
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar();
        // The drawer and its data are installed only when shouldInstallDrawer allows it.
        if (shouldInstallDrawer()) {
            setupDrawer();
            setDrawerData();
        }
        Resizer.sendFirebaseEvent(this, "MapActivity");
        // Fullscreen is requested after the content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // This activity listens to layout passes of the address view. The cast selects which
        // interface is passed, and the listener fires on every layout pass until it is removed.
        binding.bsdCall.address.getViewTreeObserver().addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) this);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Geo_Map.this);
        mapScale = findViewById(R.id.mapScale);
        // The scale bar shows metric units only.
        mapScale.metersOnly();
        dbpath = Geo_Map.this.getDatabasePath("measuredata.db").getPath();
        // Without fine or coarse location permission, onCreate returns here. The animations,
        // buttons, map fragment, drag listener and "mapmeasure" preference listener below are then
        // never set up; only the steps above this line have run.
        if (ActivityCompat.checkSelfPermission(Geo_Map.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(Geo_Map.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        animin = AnimationUtils.loadAnimation(this,
                R.anim.show_from_bottom);
        animout = AnimationUtils.loadAnimation(this,
                R.anim.hide_to_bottom);
        ImageView img1 = findViewById(R.id.img1);
        ImageView img2 = findViewById(R.id.img2);
        ImageView img3 = findViewById(R.id.img3);
        // The three sub-button images are 128 x 128 via Utils.getParaml. The main button below is
        // 192 x 192 via Utils.getParam.
        img1.setLayoutParams(Utils.getParaml(this, 128, 128));
        img2.setLayoutParams(Utils.getParaml(this, 128, 128));
        img3.setLayoutParams(Utils.getParaml(this, 128, 128));
        resize();
        layoutParams = Utils.getParam(Geo_Map.this, 192, 192);
        binding.btnmainbutton.setLayoutParams(layoutParams);
        binding.btnmainbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Hiding starts the out-animation and then sets GONE. Showing sets VISIBLE before
                // starting the in-animation, so the animation is on screen.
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
        binding.llShowAdist.setOnClickListener(onclickChangeMeasureUnit2);
        // One params object, 513 x 110 with a 10 px top margin, is shared by both layouts. This
        // local shadows the layoutParams field set for the main button.
        LinearLayout.LayoutParams layoutParams = Utils.getParaml(this
                , 513, 110);
        layoutParams.setMargins(0, 10, 0, 0);
        binding.llShowArea.setLayoutParams(layoutParams);
        binding.llShowAdist.setLayoutParams(layoutParams);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Utils.selectedData and Utils.commonList are static, so each start of this activity
        // clears them. A selectMeasureid of -1 means nothing is selected.
        walkingLatLngs.clear();
        Utils.selectedData = null;
        Utils.commonList = new ArrayList<>();
        selectMeasureid = -1;
        areaDistance = 0.0;
        // When Play services are unavailable, its store page is opened. The market: URI throws
        // ActivityNotFoundException when no store app handles it, so the web URL is tried instead.
        // The activity finishes in either case.
        if (!isGooglePlayServicesAvailable()) {
            Toast.makeText(getApplicationContext(), " Update  or Install Google Play Service...",
                    Toast.LENGTH_SHORT).show();
            Uri uri = Uri.parse("market://details?id=" + "com.google.android.gms");
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store page off the back stack; NEW_DOCUMENT with MULTIPLE_TASK
            // opens it in a task of its own.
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
        mapView = ((Geo_MySupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map));
        if (mapView == null) {
            finish();
        }
        mapView.getMapAsync(this);
        // The gesture detector is fed every event before the per-action dispatch below.
        mDetector = new GestureDetectorCompat(this, new MapGestureListener());
        mapView.setOnDragListener(new Geo_MapWrapperLayout.OnDragListener() {
            @Override
            public void onDrag(MotionEvent motionEvent) {
                try {
                    mDetector.onTouchEvent(motionEvent);
                    // The down position is recorded for every mode, because the move filter below
                    // measures from it.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        mDownX = motionEvent.getX();
                        mDownY = motionEvent.getY();
                        // In mode 0 a tap is converted to a map coordinate. Geo_DataInstance is
                        // asked which saved measurement it hits at the current zoom, and -1 means
                        // none.
                        if (currenttask == 0 && !isWalking) {
                            float x = motionEvent.getX();
                            float y = motionEvent.getY();
                            int roundX = Math.round(x);
                            int roundY = Math.round(y);
                            String xVal = String.valueOf(roundX);
                            String yVal = String.valueOf(roundY);
                            int xx = Integer.parseInt(xVal);
                            int yy = Integer.parseInt(yVal);
                            Point scrnPoint = new Point(xx, yy);
                            LatLng tapLatlng = mMap.getProjection().fromScreenLocation(scrnPoint);
                            selectMeasureid = Geo_DataInstance.checkTouchPolygonExist
                                    (tapLatlng, mMap.getCameraPosition().zoom);
                            // On a hit, the touched measurement gets stroke width 10 and every
                            // other one gets 5. All keep their colour, with the fill taken from
                            // Utils.setTransparency at 0.35.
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
                                // The camera is centred on the tapped point and the current zoom
                                // is kept.
                                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                                        tapLatlng,
                                        mMap.getCameraPosition().zoom);
                                mMap.animateCamera(cameraUpdate);

                                resetLayoutForMapSavedMeasure();
                                double previous_metersquare = 0;
                                // The stored units arrive as a string. The literal "null" means no
                                // stored value, and previous_metersquare then stays 0.
                                if (!Utils.selectedData.units.equalsIgnoreCase("null")) {
                                    previous_metersquare = Double.parseDouble(Utils.selectedData.units);
                                }
                                Log.d("TAG12_Geo_Map", "displayAreaSelected: 1 " + Utils.selectedData.points.size());

                                displayAreaSelected(previous_metersquare);

                            } else {
                                // No hit: every shape goes back to width 5, and the POI markers
                                // are redrawn in their measurement colour.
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
                                BitmapDrawable bitmapDrawable_MrkBg = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_marker_bg);
                                BitmapDrawable bitmapDrawablecircle = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_circle);
                                for (int i = 0; i < alpoimarker.size(); i++) {
                                    // Each POI marker's tag holds a measure id as text. It is
                                    // parsed back to an int and used as an index into
                                    // Utils.commonList to pick the marker colour.
                                    int measureid = Integer.parseInt("" + alpoimarker.get(i).getTag());
                                    int fillcolor = Utils.commonList.get(measureid).color;
                                    // The marker icon is built at 100 x 113 from the circle and
                                    // background drawables, tinted with the measurement colour.
                                    bitmaps = convertToBitmap(bitmapDrawablecircle, bitmapDrawable_MrkBg, 100, 113, fillcolor);
                                    alpoimarker.get(i).setIcon(BitmapDescriptorFactory.fromBitmap(bitmaps));
                                }
                                // While walking, the current selection and layout are kept;
                                // otherwise both are cleared.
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
                        // A move is forwarded only when the pointer is at least 10 px from the
                        // down point on both axes. A drag of 30 px right and 4 px down is dropped,
                        // because the y condition fails.
                        if (!(Math.abs(mDownX - motionEvent.getX()) < 10) &&
                                !(Math.abs(mDownY - motionEvent.getY()) < 10)) {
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
        FindbyID();
        // This listener is registered on the "mapmeasure" preference file, not on the default
        // preferences read earlier.
        preferences = getSharedPreferences("mapmeasure", MODE_PRIVATE);
        preferences.registerOnSharedPreferenceChangeListener(this);
    }
    /**
     * Sizes the bottom-sheet views with Resizer. Resizer.getheightandwidth is called before any
     * setSize, setWidth or setMargin call.
     */
    public void resize() {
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
        // mainRl gets the same 1080 x 280 as the sheet root.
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
        // The export and info action views all share a width of 208.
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
}
