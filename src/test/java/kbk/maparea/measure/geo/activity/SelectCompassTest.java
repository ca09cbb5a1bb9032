package kbk.maparea.measure.geo.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import kbk.maparea.measure.geo.R;

@RunWith(RobolectricTestRunner.class)
public class SelectCompassTest {

    private static String picked(SelectCompass menu, int button) {
        menu.findViewById(button).performClick();
        Intent intent;
        do { // the permission requests come first, with no screen named
            intent = shadowOf(menu).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void eachButtonOpensItsCompass() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SelectCompass menu = Robolectric.buildActivity(SelectCompass.class).setup().get();
        assertEquals(Compass1.class.getName(), picked(menu, R.id.btncompass1));
        assertEquals(Compass2.class.getName(), picked(menu, R.id.btncompass2));
        assertEquals(CompassCam.class.getName(), picked(menu, R.id.btncompass3));
    }

    @Test
    public void cameraCompassWaitsForTheCameraPermission() {
        SelectCompass menu = Robolectric.buildActivity(SelectCompass.class).setup().get();
        // Asked for on opening, and again by the camera compass's button, which opens nothing yet.
        ShadowActivity.PermissionsRequest onOpening = shadowOf(menu).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, onOpening.requestedPermissions);
        assertNull(picked(menu, R.id.btncompass3));
        assertNotSame(onOpening, shadowOf(menu).getLastRequestedPermission());
        assertEquals(101, shadowOf(menu).getLastRequestedPermission().requestCode);
        assertEquals(Compass2.class.getName(), picked(menu, R.id.btncompass2));
    }
}
