package kbk.maparea.measure.geo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.animation.Animation;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kbk.maparea.measure.geo.activity.Compass1;
import kbk.maparea.measure.geo.activity.Compass2;
import kbk.maparea.measure.geo.activity.CompassCam;
import kbk.maparea.measure.geo.utils.Compass;
import kbk.maparea.measure.geo.utils.SOTWFormatter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CompassTest {

    private SensorManager sensors;
    private Sensor accelerometer, magnetic;

    @Before
    public void addSensors() {
        sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetic);
    }

    private void send(Sensor sensor, float x, float y, float z) {
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{x, y, z}).build());
    }

    /** Device lying flat with its top turned `azimuth` degrees east of magnetic north. */
    private void lieFlatFacing(double azimuth) {
        double a = Math.toRadians(azimuth);
        send(accelerometer, 0f, 0f, 9.81f);
        // The field's horizontal part points north: seen from the device that is (-sin a, cos a).
        send(magnetic, (float) (-20 * Math.sin(a)), (float) (20 * Math.cos(a)), -40f);
    }

    @Test
    public void azimuthComesFromGravityAndTheMagneticField() {
        List<Float> reported = new ArrayList<>();
        Compass compass = new Compass(RuntimeEnvironment.getApplication());
        compass.setListener(reported::add);
        compass.start();

        send(accelerometer, 0f, 0f, 9.81f);
        assertTrue("no azimuth before the magnetic sensor has reported", reported.isEmpty());

        lieFlatFacing(0);
        assertEquals(0f, (last(reported) + 180f) % 360f - 180f, 0.5f);
        lieFlatFacing(90);
        assertEquals(90f, last(reported), 0.5f);
        lieFlatFacing(225);
        assertEquals(225f, last(reported), 0.5f);

        // A field parallel to gravity gives no direction: nothing is reported.
        int before = reported.size();
        send(magnetic, 0f, 0f, -40f);
        assertEquals(before, reported.size());

        compass.stop();
        lieFlatFacing(90);
        assertEquals(before, reported.size());
    }

    private static float last(List<Float> values) {
        return values.get(values.size() - 1);
    }

    @Test
    public void headingTextSwitchesDirectionHalfwayBetweenThem() {
        SOTWFormatter formatter = new SOTWFormatter(RuntimeEnvironment.getApplication());
        assertEquals("0° N", formatter.format(0f));
        assertEquals("22° N", formatter.format(22.4f));
        assertEquals("23° NE", formatter.format(22.5f));
        assertEquals("67° NE", formatter.format(67.4f));
        assertEquals("180° S", formatter.format(180f));
        assertEquals("337° NW", formatter.format(337.4f));
        assertEquals("338° N", formatter.format(337.5f));
        assertEquals("0° N", formatter.format(359.6f));
    }

    private static String heading(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_heading)).getText().toString();
    }

    /** The angle the dial's last turn ends on. */
    private static float dial(Activity screen) {
        Animation turn = screen.findViewById(R.id.img_compass).getAnimation();
        return ReflectionHelpers.getField(turn, "mToDegrees");
    }

    private void headingFollowsTheDevice(Activity screen) {
        lieFlatFacing(90);
        assertEquals("90° E", heading(screen));
        assertEquals(-90f, dial(screen), 0.5f);
        lieFlatFacing(225);
        assertEquals("225° SW", heading(screen));
        assertEquals(-225f, dial(screen), 0.5f);
    }

    @Test
    public void compassScreenShowsTheHeading() {
        headingFollowsTheDevice(Robolectric.buildActivity(Compass2.class).setup().get());
    }

    @Test
    public void mapCompassShowsTheHeading() {
        headingFollowsTheDevice(Robolectric.buildActivity(Compass1.class).setup().get());
    }

    @Test
    public void cameraCompassShowsTheHeadingOverThePreview() {
        headingFollowsTheDevice(Robolectric.buildActivity(CompassCam.class).setup().get());
    }
}
