/*
 * Feeds fake accelerometer and light readings through ShadowSensorManager to the sensor screen. It
 * checks that the rows show them to one decimal, and that the screen's listener is dropped while
 * paused and registered again on resume. addSensors adds both sensors before any page is built.
 */
package kbk.maparea.measure.geo.Jan20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import kbk.maparea.measure.geo.R;

@RunWith(RobolectricTestRunner.class)
public class SensorPageTest {

    Sensor accelerometer, light;
    ShadowSensorManager sensors;

    @Before
    public void addSensors() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        sensors = shadowOf(manager);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        sensors.addSensor(accelerometer);
        sensors.addSensor(light);
    }

    private void send(Sensor sensor, float... values) {
        // The assertions follow each send with no looper idling, so the tests rely on listeners
        // getting the event during this call.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build());
    }

    private String text(SensorPage page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEachSensorsLiveValuesInItsRow() {
        SensorPage page = Robolectric.buildActivity(SensorPage.class, GpsAlarmTest.fromMoreModule(R.id.btnsensor, SensorPage.class)).setup().get();

        send(accelerometer, 0.04f, -9.81f, 1.26f);
        send(light, 320.56f);

        // Rounding to one decimal: 0.04 becomes "0.0", -9.81 becomes "-9.8", 1.26 becomes "1.3"
        // and 320.56 becomes "320.6".
        assertEquals("0.0", text(page, R.id.setaccx));
        assertEquals("-9.8", text(page, R.id.setaccy));
        assertEquals("1.3", text(page, R.id.setaccz));
        assertEquals("320.6", text(page, R.id.setlight));
        // No gravity sensor was added, so its field stays empty.
        assertEquals("", text(page, R.id.setgrax));

        send(accelerometer, 1f, 2f, 3f);
        assertEquals("2.0", text(page, R.id.setaccy));
    }

    @Test
    public void stopsReadingWhileInTheBackground() {
        // Built without the MoreModule intent, then paused straight after setup.
        ActivityController<SensorPage> controller = Robolectric.buildActivity(SensorPage.class).setup();
        controller.pause();

        // Reads the page's listener field to prove it was unregistered. The event sent while
        // paused must leave the field empty.
        assertFalse(sensors.hasListener(controller.get().listener));
        send(accelerometer, 5f, 5f, 5f);
        assertEquals("", text(controller.get(), R.id.setaccx));

        controller.resume();
        send(accelerometer, 5f, 5f, 5f);
        assertEquals("5.0", text(controller.get(), R.id.setaccx));
    }
}
