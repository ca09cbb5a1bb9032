/*
 * Shows live readings from nine device sensors on one screen. onCreate inflates the layout, binds
 * the TextViews in init and builds a single SensorEventListener. onResume registers that one
 * listener for the default sensor of each type, and onPause unregisters it from all of them, so
 * readings flow only while the screen is in the foreground. Each event is routed by its sensor
 * type to that sensor's group of TextViews. The listener must exist before onResume runs, which
 * the activity lifecycle ensures by calling onCreate first.
 */
package kbk.maparea.measure.geo.Jan20;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import kbk.maparea.measure.geo.MyUtils;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.Resizer;

public class SensorPage extends BaseActivity {
    /**
     * Each group holds the x, y and z readouts for one sensor type; init fills them from the
     * layout and onSensorChanged writes to them.
     */
    TextView setacrx, setacry, setacrz;
    TextView setrotx, setroty, setrotz;
    TextView setgrax, setgray, setgraz;
    TextView setaccx, setaccy, setaccz;
    TextView setgyrx, setgyry, setgyrz;
    TextView setlight;
    TextView setmagx, setmagy, setmagz;
    TextView setorix, setoriy, setoriz;
    TextView setprex, setprey, setprez;
    TextView txtmag;
    /**
     * This is the sampling rate passed to registerListener. onCreate sets it to
     * SensorManager.SENSOR_DELAY_NORMAL, which is 3. A value above 3 would be read as a period in
     * microseconds, so 1000 would ask for events about every millisecond. The field is static, so
     * one assignment affects every instance.
     */
    static int sensorDelay = 1000;

    Context context = this;
    SensorManager sensorManager;
    SensorEventListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sensor_page);
        Resizer.sendFirebaseEvent(this, "SensorPageActivity");
        // init must follow setContentView, because findViewById searches the layout that was just
        // inflated; called earlier, every lookup would return null.
        init();

        sensorDelay = SensorManager.SENSOR_DELAY_NORMAL;
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // One listener serves all nine sensors, which is why onSensorChanged branches on the
        // sensor type and why onPause can detach everything with a single call.
        listener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // Each branch passes the event's values, with 1 as the second argument, through
                // MyUtils.getDecimalPoint and shows the result, using concatenation with "" to
                // turn it into text. An exception in a branch is caught and logged, so the
                // readouts keep their last text and later events still update them.
                if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    try {
                        float[] values = event.values;
                        // For these vector sensors, values[0], values[1] and values[2] are the x,
                        // y and z axes in the device's frame.
                        setaccx.setText("" + MyUtils.getDecimalPoint(values[0], 1));
                        setaccy.setText("" + MyUtils.getDecimalPoint(values[1], 1));
                        setaccz.setText("" + MyUtils.getDecimalPoint(values[2], 1));

                    } catch (Exception e) {
                        Log.e("AAA", "");
                    }
                } else if (event.sensor.getType() == Sensor.TYPE_GRAVITY) {
                    try {
                        float[] values = event.values;
                        setgrax.setText("" + MyUtils.getDecimalPoint(values[0], 1));
                        setgray.setText("" + MyUtils.getDecimalPoint(values[1], 1));
                        setgraz.setText("" + MyUtils.getDecimalPoint(values[2], 1));

                    } catch (Exception e) {
                        Log.e("AAA", "");
                    }
                } else if (event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
                    try {
                        float[] values = event.values;
                        setacrx.setText("" + MyUtils.getDecimalPoint(values[0], 1));
                        setacry.setText("" + MyUtils.getDecimalPoint(values[1], 1));
                        setacrz.setText("" + MyUtils.getDecimalPoint(values[2], 1));

                    } catch (Exception e) {
                        Log.e("AAA", "");
                    }
                } else if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
                    try {
                        float[] values = event.values;
                        setlight.setText("" + MyUtils.getDecimalPoint(values[0], 1));
                        Log.e("AAA", "");
                    } catch (Exception e) {
                        Log.e("AAA", "");
                    }
                } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                    try {
                        float[] values = event.values;
                        setgyrx.setText("" + MyUtils.getDecimalPoint(values[0], 1));
                        setgyry.setText("" + MyUtils.getDecimalPoint(values[1], 1));
                        setgyrz.setText("" + MyUtils.getDecimalPoint(values[2], 1));
                        Log.e("AAA", "");
                    } catch (Exception e) {
                        Log.e("AAA", "");
                    }
                } else if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                    try {
                        float[] values = event.values;
                        setorix.setText("" + MyUtils.getDecimalPoint(values[0], 1));
                        setoriy.setText("" + MyUtils.getDecimalPoint(values[1], 1));
                        setoriz.setText("" + MyUtils.getDecimalPoint(values[2], 1));
                        Log.e("AAA", "");
                    } catch (Exception e) {
                        Log.e("AAA", "");
                    }
                } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                    try {
                        float[] values = event.values;
                        setmagx.setText("" + MyUtils.getDecimalPoint(values[0], 1));
                        setmagy.setText("" + MyUtils.getDecimalPoint(values[1], 1));
                        setmagz.setText("" + MyUtils.getDecimalPoint(values[2], 1));
                        Log.e("AAA", "");
                    } catch (Exception e) {
                        Log.e("AAA", "");
                    }
                } else if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
                    try {
                        float[] values = event.values;
                        setrotx.setText("" + MyUtils.getDecimalPoint(values[0], 1));
                        setroty.setText("" + MyUtils.getDecimalPoint(values[1], 1));
                        setrotz.setText("" + MyUtils.getDecimalPoint(values[2], 1));
                        Log.e("AAA", "");
                    } catch (Exception e) {
                        Log.e("AAA", "");
                    }
                } else if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {
                    try {
                        float[] values = event.values;
                        setprex.setText("" + MyUtils.getDecimalPoint(values[0], 1));
                        setprey.setText("" + MyUtils.getDecimalPoint(values[1], 1));
                        setprez.setText("" + MyUtils.getDecimalPoint(values[2], 1));
                        Log.e("AAA", "");
                    } catch (Exception e) {
                        Log.e("AAA", "");
                    }

                }
            }

            // Accuracy changes are ignored, so readings are shown whatever their accuracy status.
            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };
    }

    /**
     * Registering here pairs with the unregister in onPause, so each return to the screen
     * registers every sensor again. No Handler is passed, so events arrive on the main thread,
     * which lets onSensorChanged call setText directly.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // On a device without this sensor type, getDefaultSensor returns null; registerListener
        // then returns false and registers nothing, so the matching readouts keep their layout
        // text. The same holds for each pair below.
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(listener, accelerometer, sensorDelay);

        Sensor gravity = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        sensorManager.registerListener(listener, gravity, sensorDelay);

        Sensor linearAcceleration = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        sensorManager.registerListener(listener, linearAcceleration, sensorDelay);

        Sensor light = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        sensorManager.registerListener(listener, light, sensorDelay);

        Sensor gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        sensorManager.registerListener(listener, gyroscope, sensorDelay);

        Sensor orientation = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        sensorManager.registerListener(listener, orientation, sensorDelay);

        Sensor magneticField = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        sensorManager.registerListener(listener, magneticField, sensorDelay);

        Sensor rotationVector = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        sensorManager.registerListener(listener, rotationVector, sensorDelay);

        Sensor pressure = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        sensorManager.registerListener(listener, pressure, sensorDelay);

    }

    @Override
    protected void onPause() {
        // A call that names only the listener removes it from every sensor it was registered for,
        // which stops updates while the screen is hidden.
        sensorManager.unregisterListener(listener);
        super.onPause();
    }

    /**
     * Binds each readout field to the view with the same id; it must run after setContentView.
     */
    private void init() {
        setaccx = (TextView) findViewById(R.id.setaccx);
        setaccy = (TextView) findViewById(R.id.setaccy);
        setaccz = (TextView) findViewById(R.id.setaccz);
        setgrax = (TextView) findViewById(R.id.setgrax);
        setgray = (TextView) findViewById(R.id.setgray);
        setgraz = (TextView) findViewById(R.id.setgraz);
        setacrx = (TextView) findViewById(R.id.setacrx);
        setacry = (TextView) findViewById(R.id.setacry);
        setacrz = (TextView) findViewById(R.id.setacrz);
        setgyrx = (TextView) findViewById(R.id.setgyrx);
        setgyry = (TextView) findViewById(R.id.setgyry);
        setgyrz = (TextView) findViewById(R.id.setgyrz);
        setorix = (TextView) findViewById(R.id.setorix);
        setoriy = (TextView) findViewById(R.id.setoriy);
        setoriz = (TextView) findViewById(R.id.setoriz);
        setmagx = (TextView) findViewById(R.id.setmagx);
        setmagy = (TextView) findViewById(R.id.setmagy);
        setmagz = (TextView) findViewById(R.id.setmagz);
        setrotx = (TextView) findViewById(R.id.setrotx);
        setroty = (TextView) findViewById(R.id.setroty);
        setrotz = (TextView) findViewById(R.id.setrotz);
        setprex = (TextView) findViewById(R.id.setprex);
        setprey = (TextView) findViewById(R.id.setprey);
        setprez = (TextView) findViewById(R.id.setprez);

        setlight = (TextView) findViewById(R.id.setlight);

        // Marks the view selected, which a TextView set to marquee ellipsizing needs before its
        // text will scroll.
        findViewById(R.id.txtmag).setSelected(true);

    }

}
