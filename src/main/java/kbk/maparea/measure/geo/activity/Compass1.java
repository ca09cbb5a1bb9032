/*
 * Shows a rotating compass dial and heading text over a Google map, and centres the map on the
 * device's location. The Compass helper reports azimuths to a listener, which hands each value to
 * the UI thread to animate the dial image and update the label. The map arrives through
 * getMapAsync. Once it is ready, onMapReady asks LocationHelper for a fix, and the first non-null
 * fix animates the camera there; the my-location button repeats that request. onCreate must run
 * compassactivity before the orientation sensor is registered, and setupCompass before onStart
 * starts the compass, which onPause stops again.
 */
package kbk.maparea.measure.geo.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import kbk.maparea.measure.geo.ModuleSpeedoMeter.LocationHelper;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.Compass;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.SOTWFormatter;
import kbk.maparea.measure.geo.utils.Utils;

public class Compass1 extends BaseActivity implements OnMapReadyCallback, SensorEventListener {

    /**
     * The activity itself, used as the Context for toasts, layout sizing and LocationHelper
     * requests.
     */
    Context context = Compass1.this;
    TextView settitle;

    ImageView btnback, btnnext;
    MyLoc myLoc;
    GoogleMap gmap;
    LocationManager locationManager;
    private SensorManager magneticManager;

    private Sensor accelerometer, magneticSensor;
    private SensorManager accelerometerManager;

    TextView tvheading;
    ImageView img_compass, btnmyloc;

    // record the compass picture angle turned
    private float currentDegree = 0f;
    private SensorManager orientationSensorManager;
    /**
     * The latest azimuth received from the compass listener. It is written on the UI thread.
     */
    float rotation;
    /**
     * The angle, in degrees, that the dial was last animated to. adjustArrow measures each new
     * turn from it and then replaces it with the new azimuth.
     */
    private float currentAzimuth;
    private SOTWFormatter sotwFormatter;
    private Compass compass;
    int focus = 0;
    private LocationHelper locationHelper;
    /**
     * The single callback passed to LocationHelper by both the map-ready path and the my-location
     * button, so both kinds of request end in gotLocation.
     */
    private LocationHelper.LocationResult locationResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_compass1);
        Resizer.sendFirebaseEvent(Compass1.this, "MapCompassActivity");
        // init must run before click and resize, because both use the views it looks up (btnmyloc,
        // img_compass, btnback).
        init();
        click();
        resize();

        magneticManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometerManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        accelerometer = accelerometerManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magneticSensor = magneticManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        //init the compass picture
        setupCompass();
        myLoc = new MyLoc();
        // compassactivity assigns orientationSensorManager, so it must run before the
        // registerListener call below, which would otherwise dereference null.
        compassactivity();

        // register this activity for orientation sensor events
        orientationSensorManager.registerListener(this, orientationSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME);

        SupportMapFragment fragmentById = (SupportMapFragment) getSupportFragmentManager().
                findFragmentById(R.id.map);

        // The map is delivered later to onMapReady. Until then gmap stays null, and movemap skips
        // the camera move.
        fragmentById.getMapAsync(this);
        locationResult = new LocationHelper.LocationResult() {
            @Override
            public void gotLocation(Location loc) {
                // A null fix is only logged, and updates keep running. The first non-null fix
                // moves the camera and stops updates, so each request recentres the map once.
                if (loc != null) {

                    movemap(loc);
                    locationHelper.stopGettingLocationUpdates();
                } else {
                    Log.e("AAA", "loc null");
                }
            }
        };
        // onMapReady, the my-location button and gotLocation all call into locationHelper, so it
        // has to exist before any of them run.
        locationHelper = new LocationHelper();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The compass reports azimuths only between start and stop. Start is called here and again
        // in onResume; stop is called in onPause.
        compass.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        compass.stop();
        // Removes the accelerometer and magnetic listeners that onResume registers, so they are
        // active only while the activity is in the foreground.
        accelerometerManager.unregisterListener(this);
        magneticManager.unregisterListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        compass.start();
        accelerometerManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        magneticManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    private void setupCompass() {
        sotwFormatter = new SOTWFormatter(this);
        compass = new Compass(this);
        // The listener has to be attached here, before onStart calls compass.start, so that no
        // azimuth is produced without a receiver.
        Compass.CompassListener cl = getCompassListener();
        compass.setListener(cl);
    }

    private void adjustArrow(float azimuth) {

        // Normalises the turn into -180..180 so the dial takes the short way round. For example,
        // with current 350 and new 10: delta -340, -340 % 360 = -340 (Java keeps the sign), plus
        // 540 gives 200, 200 % 360 = 200, minus 180 gives 20.
        float delta = azimuth - currentAzimuth;
        delta = ((delta % 360f) + 540f) % 360f - 180f;
        // Both angles are negated so the dial turns opposite to the heading. The pivot is the
        // image centre (0.5, 0.5 of its own size).
        Animation an = new RotateAnimation(-currentAzimuth, -(currentAzimuth + delta),
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        currentAzimuth = azimuth;

        an.setDuration(500);
        an.setRepeatCount(0);
        // Fill-after keeps the dial at its end angle, -(old + delta). That equals the next start
        // angle, -currentAzimuth, modulo 360, so consecutive animations join without a jump.
        an.setFillAfter(true);

        img_compass.startAnimation(an);
    }

    private void adjustShowLabel(float azimuth) {
        // SOTWFormatter converts the azimuth in degrees into the heading text.
        tvheading.setText(sotwFormatter.format(azimuth));
    }

    private Compass.CompassListener getCompassListener() {
        return new Compass.CompassListener() {
            @Override
            public void onNewAzimuth(float azimuth) {
                // UI updates only in UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rotation = azimuth;
                        adjustArrow(azimuth);
                        adjustShowLabel(azimuth);
                    }
                });
            }
        };
    }

    void click() {
        btnmyloc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each press starts a new location request, which gotLocation completes by
                // recentring the map and stopping updates.
                locationHelper.getLocation(context, locationResult);
            }
        });
    }

    void init() {
        img_compass = (ImageView) findViewById(R.id.img_compass);
        tvheading = findViewById(R.id.tv_heading);
        btnmyloc = (ImageView) findViewById(R.id.btnmyloc);
        btnback = (ImageView) findViewById(R.id.btnback);
        btnnext = (ImageView) findViewById(R.id.btnnext);
        btnnext.setVisibility(View.INVISIBLE);
        settitle = (TextView) findViewById(R.id.settitle);
        settitle.setText(getResources().getString(R.string.map_compass));

        btnback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dims the back button as press feedback and restores it 100 ms later, while the
                // activity is already finishing.
                btnback.setAlpha(0.5f);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnback.setAlpha(1.0f);
                    }
                }, 100);
                onBackPressed();
            }
        });
    }

    public void compassactivity() {
        // Without a compass feature the user only sees a toast. The manager is still assigned, and
        // setup continues.
        if (!getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_SENSOR_COMPASS)) {
            Log.d("COMPASS_SENSOR", "Device has no compass");
            Utils.Toast(context, getString(R.string.no_compass_sensor));
        }
        // for the system's orientation sensor registered listeners
        orientationSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * Forwards each location update to movemap. The provider and status callbacks only log.
     */
    class MyLoc implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            movemap(location);
        }

        @Override
        public void onProviderDisabled(String provider) {
            Log.e("AAA", "");
        }

        @Override
        public void onProviderEnabled(String provider) {
            Log.e("AAA", "");
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.e("AAA", "");
        }

    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        gmap = googleMap;
        // Turns on traffic and turns off 3D buildings if they are enabled, then requests the first
        // location fix.
        gmap.setTrafficEnabled(true);
        if (gmap.isBuildingsEnabled()) {
            gmap.setBuildingsEnabled(false);
        }

        getLoactionService();
    }

    void resize() {
        LinearLayout.LayoutParams param = Utils.getParaml(context, 813, 802);
        img_compass.setLayoutParams(param);
        param = Utils.getParamsquareW(context, 108);
        btnmyloc.setLayoutParams(param);
        param = Utils.getParaml(context, 60, 60);
        btnback.setLayoutParams(param);
    }

    private boolean isGooglePlayServicesAvailable() {
        // Any result other than SUCCESS shows the Play Services error dialog with request code 0
        // and returns false.
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (ConnectionResult.SUCCESS == resultCode) {
            return true;
        } else {
            GooglePlayServicesUtil.getErrorDialog(resultCode, this, 0).show();
            return false;
        }
    }

    public void getLoactionService() {
        // Missing internet only produces a warning toast, and the request still proceeds. Missing
        // Play Services ends the method before any location is requested.
        if (!Utils.isInternetConnected(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), R.string.internet_for_location, Toast.LENGTH_SHORT).show();
        }
        if (!isGooglePlayServicesAvailable())
            return;

        locationHelper.getLocation(context, locationResult);
    }

    void movemap(Location mLastLocation) {
        LatLng latLng = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
        // A fix can arrive before onMapReady, for example from the button, so the camera moves
        // only once gmap is set. Zoom is four levels below the map's maximum, so a maximum of 21
        // gives 17.
        if (gmap != null)
            gmap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, gmap.getMaxZoomLevel() - 4));
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes this activity.
        finish();

    }
}
