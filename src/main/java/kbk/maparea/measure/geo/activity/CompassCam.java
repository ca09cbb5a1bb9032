/*
 * Shows a compass dial and heading text over a live camera preview, with a flash toggle. The
 * Compass helper sends azimuths to a listener, which moves to the UI thread to animate the dial
 * along the shortest arc and set the label through SOTWFormatter. onCreate looks up the views,
 * checks for a compass sensor, obtains the orientation sensor manager and then registers for
 * orientation events. The camera and compass are started in onResume and stopped in onPause,
 * together with the accelerometer and magnetic listeners; the compass is also started in onStart.
 */
package kbk.maparea.measure.geo.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.cameraview.CameraView;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.Compass;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.SOTWFormatter;
import kbk.maparea.measure.geo.utils.Utils;

public class CompassCam extends BaseActivity implements SensorEventListener {

    Context context = CompassCam.this;
    TextView settitlte;

    ImageView btnback, btnnext;

    private SensorManager magneticManager;

    private Sensor accelerometer, magneticSensor;
    private SensorManager accelerometerManager;
    CameraView cameraView;
    TextView tvheading;
    ImageView img_compass;
    Button btnflash;
    // record the compass picture angle turned
    private float currentDegree = 0f;
    private SensorManager orientationSensorManager;
    /**
     * The latest azimuth from the compass listener, written on the UI thread.
     */
    float rotation;
    /**
     * The angle the dial was last animated to. It is the starting point for the next turn.
     */
    private float currentAzimuth;
    private SOTWFormatter sotwFormatter;
    private Compass compass;
    /**
     * Tracks whether the flash is on. It starts off and is flipped by each press of the flash
     * button.
     */
    Boolean isflash = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_compass_cam);
        Resizer.sendFirebaseEvent(CompassCam.this, "CameraCompassActivity");
        init();
        // resize uses the views that init assigns.
        resize();

        // Assigns orientationSensorManager, which the registration below dereferences.
        compassactivity();

        magneticManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometerManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        accelerometer = accelerometerManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magneticSensor = magneticManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        //init the compass picture
        setupCompass();

        // register this activity for orientation sensor events
        orientationSensorManager.registerListener(this, orientationSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME);
        btnflash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press flips the state and applies it: the first press turns the flash on,
                // and the second turns it off.
                isflash = !isflash;
                if (isflash) {
                    cameraView.setFlash(CameraView.FLASH_ON);
                } else {
                    cameraView.setFlash(CameraView.FLASH_OFF);
                }
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        compass.start();
    }

    @Override
    protected void onPause() {
        // The camera preview is stopped first, before the rest of the pause handling and before
        // the compass and sensors are released.
        cameraView.stop();
        super.onPause();
        compass.stop();
        accelerometerManager.unregisterListener(this);
        magneticManager.unregisterListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception from starting the camera is logged and skipped, so the compass and sensor
        // listeners below still start.
        try {
            if (cameraView != null)
                cameraView.start();
        } catch (Exception e) {
            Log.e("CompassCam", "Camera failed to start", e);
        }
        // The compass and sensor listeners are restarted here because onPause stopped them.
        compass.start();
        accelerometerManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        magneticManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    private void setupCompass() {
        sotwFormatter = new SOTWFormatter(this);
        compass = new Compass(this);
        Compass.CompassListener cl = getCompassListener();
        // Must be attached before onStart starts the compass.
        compass.setListener(cl);
    }

    private void adjustArrow(float azimuth) {

        float delta = azimuth - currentAzimuth;
        // Keeps the turn within -180..180. For example, with current 350 and new 10: delta -340
        // becomes 200 after adding 540 and taking modulo 360, then 20 after subtracting 180, so
        // the dial moves 20 degrees instead of 340.
        delta = ((delta % 360f) + 540f) % 360f - 180f;
        // The negated angles make the dial turn against the heading, pivoting on its centre.
        Animation an = new RotateAnimation(-currentAzimuth, -(currentAzimuth + delta),
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        currentAzimuth = azimuth;

        an.setDuration(500);
        an.setRepeatCount(0);
        // The end angle stays applied after the animation. It equals the next start angle modulo
        // 360.
        an.setFillAfter(true);

        img_compass.startAnimation(an);
    }

    private void adjustShowLabel(float azimuth) {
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

    void init() {
        img_compass = (ImageView) findViewById(R.id.img_compass);
        tvheading = findViewById(R.id.tv_heading);
        // The preview that onResume starts and onPause stops, and whose flash the button toggles.
        cameraView = (CameraView) findViewById(R.id.cameraPreview);
        btnflash = findViewById(R.id.btnflash);
        btnback = (ImageView) findViewById(R.id.btnback);
        btnnext = (ImageView) findViewById(R.id.btnnext);
        settitlte = (TextView) findViewById(R.id.settitle);
        settitlte.setText(getResources().getString(R.string.camera_compass));
        btnnext.setVisibility(View.INVISIBLE);

        btnback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dims the back button for 100 ms as press feedback, then leaves the activity.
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
        if (!getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_SENSOR_COMPASS)) {
            Log.d("COMPASS_SENSOR", "Device has no compass");
            Utils.Toast(context, R.string.no_compass_sensor);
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

    void resize() {
        LinearLayout.LayoutParams param = Utils.getParaml(context, 813, 802);
        img_compass.setLayoutParams(param);
        param = Utils.getParaml(context, 60, 60);
        btnback.setLayoutParams(param);
    }
}
