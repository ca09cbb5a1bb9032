/*
 * Shows a compass dial and heading text driven by the Compass helper, with no map or camera.
 * Compass azimuths arrive on a listener, are handed to the UI thread, rotate the dial image along
 * the shortest arc and update the label through SOTWFormatter. onCreate looks up the views and
 * sizes them, checks for a compass sensor and obtains the orientation sensor manager. Only then
 * does it register for orientation events and build the compass. The compass starts in onStart and
 * onResume and stops in onPause, where the accelerometer and magnetic listeners added in onResume
 * are also removed.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.Compass;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.SOTWFormatter;
import kbk.maparea.measure.geo.utils.Utils;

public class Compass2 extends BaseActivity implements SensorEventListener {

    Context context = Compass2.this;
    TextView settitle;

    ImageView btnback, btnnext;

    private SensorManager magneticManager;

    private Sensor accelerometer, magneticSensor;
    private SensorManager accelerometerManager;

    TextView tvheading;
    ImageView img_compass;
    // record the compass picture angle turned
    private float currentDegree = 0f;
    private SensorManager orientationSensorManager;
    /**
     * The latest azimuth from the compass listener, set on the UI thread.
     */
    float rotation;
    /**
     * The dial's last target angle. Each new turn is measured from it.
     */
    private float currentAzimuth;
    private SOTWFormatter sotwFormatter;
    private Compass compass;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_compass2);
        Resizer.sendFirebaseEvent(Compass2.this, "NormalCompassActivity");
        init();
        // resize needs the views that init looks up, so init has to run first.
        resize();

        // Must run before the registerListener call below, because it is what assigns
        // orientationSensorManager.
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

        btnback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Gives brief press feedback by dimming the back button for 100 ms before leaving
                // the activity.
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

    @Override
    protected void onStart() {
        super.onStart();
        compass.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops azimuth delivery and removes the foreground-only sensor listeners that onResume
        // adds again.
        compass.stop();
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
        Compass.CompassListener cl = getCompassListener();
        // The listener is attached in onCreate, before onStart starts the compass.
        compass.setListener(cl);
    }

    private void adjustArrow(float azimuth) {

        float delta = azimuth - currentAzimuth;
        // Wraps the difference into -180..180. For example, with current 10 and new 350: delta
        // 340, plus 540 gives 880, 880 % 360 = 160, minus 180 gives -20, a short turn backwards.
        delta = ((delta % 360f) + 540f) % 360f - 180f;
        // The angles are negated so the dial counter-rotates against the heading, pivoting on the
        // image centre.
        Animation an = new RotateAnimation(-currentAzimuth, -(currentAzimuth + delta),
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        currentAzimuth = azimuth;

        an.setDuration(500);
        an.setRepeatCount(0);
        // The end angle is kept after the animation finishes. It matches the next animation's
        // start angle modulo 360.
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
        btnback = (ImageView) findViewById(R.id.btnback);
        btnnext = (ImageView) findViewById(R.id.btnnext);
        // The next button is hidden, but it still takes up space in the layout.
        btnnext.setVisibility(View.INVISIBLE);
        settitle = (TextView) findViewById(R.id.settitle);
        settitle.setText(R.string.compass);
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
        // The dial and back button are sized through the Utils layout helpers.
        param = Utils.getParaml(context, 60, 60);
        btnback.setLayoutParams(param);
    }
}
