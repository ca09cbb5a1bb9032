/*
 * Opens the spirit level's MainActivity with a shadow accelerometer, sends it tilt readings, and
 * draws the first child of bubble_container onto a 1080×1920 bitmap. What that draw shows is read
 * from two logs: the canvas's text history gives the readouts, and the legacy bitmap's description
 * lists each image drawn with its position. bubbleAt reads the bubble_normal position out of that
 * description. openLevel adds the sensor before it builds the activity, so the sensor is already
 * there when the activity starts.
 */
package rox.spirit.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class SpiritLevelTest {

    private SensorManager sensors;
    private Sensor accelerometer;
    private View bubbles;
    /** What the last frame drew: the readouts, and the legacy bitmap's log of the images drawn. */
    private List<String> readouts;
    private String images;

    @Before
    public void openLevel() {
        sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // ShadowSensor.newInstance creates an accelerometer, since Robolectric's SensorManager has
        // none until one is added.
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        MainActivity level = Robolectric.buildActivity(MainActivity.class).setup().get();
        bubbles = ((LinearLayout) level.findViewById(R.id.bubble_container)).getChildAt(0);
    }

    private void tilt(float x, float y) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{x, y, 9.7f}).build());
    }

    /**
     * Each frame draws into a new bitmap and canvas, so readouts and images describe only the last
     * frame; 80 frames give the eased tilt time to reach the reading.
     */
    private void drawFrames(int frames) {
        for (int i = 0; i < frames; i++) {
            Bitmap screen = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(screen);
            bubbles.draw(canvas);
            readouts = new ArrayList<>();
            // Only this canvas's text events, in draw order, which is why the Y readout comes
            // before the X readout.
            for (int t = 0; t < shadowOf(canvas).getTextHistoryCount(); t++) {
                readouts.add(shadowOf(canvas).getDrawnTextEvent(t).text);
            }
            images = shadowOf(screen).getDescription();
        }
    }

    private int[] bubbleAt() {
        // Matches the first bubble_normal entry with integer coordinates that may be negative;
        // images is the failure message, so a miss prints the whole log.
        Matcher m = Pattern.compile("drawable/bubble_normal at \\((-?\\d+),(-?\\d+)\\)").matcher(images);
        assertTrue(images, m.find());
        return new int[]{Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))};
    }

    @Test
    public void bubbleAndReadoutsFollowTheTilt() {
        tilt(1f, 0.5f);
        drawFrames(1);
        assertEquals(List.of("Y: 3.0", "X: 6.2"), readouts);
        int[] first = bubbleAt();

        tilt(-1.5f, -0.5f);
        drawFrames(80);
        assertEquals(List.of("Y: -3.0", "X: -9.2"), readouts);
        int[] second = bubbleAt();
        // After settling on negative x and y, the bubble is drawn further left (smaller x) and
        // lower on the bitmap (larger y) than after the first reading.
        assertTrue(second[0] < first[0]);
        assertTrue(second[1] > first[1]);
    }

    @Test
    public void tiltEasesInAndLeavesTheScale() {
        tilt(1f, 0f);
        drawFrames(1);
        // A new reading moves the shown tilt a sixth of the way: 1 + (-1.5 - 1) / 6 = 0.583 → 3.6.
        tilt(-1.5f, 0f);
        drawFrames(1);
        // Uses contains because only the X readout is checked here.
        assertTrue(readouts.toString(), readouts.contains("X: 3.6"));

        // Past 46 units the readout goes; the bubble is pinned to the dial's edge.
        tilt(8f, 0f);
        drawFrames(80);
        // Only "Y: 0.0" is left: the X readout is gone past the scale, while Y, with y at 0, is
        // still drawn.
        assertEquals(List.of("Y: 0.0"), readouts);
        assertTrue(images.contains("drawable/bubble_normal"));

        // Past 58 units on both axes together the edge bubble turns and margin bubbles show.
        tilt(8f, 5f);
        drawFrames(80);
        // With both axes past the limit, the edge bubble_normal is no longer drawn and
        // bubble_margin images are drawn instead.
        assertFalse(images.contains("drawable/bubble_normal"));
        assertTrue(images.contains("drawable/bubble_margin"));
    }
}
