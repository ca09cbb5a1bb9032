/*
 * Drives LocCamera under Robolectric with location and camera permissions granted, a shadowed
 * geocoder and simulated GPS fixes. A photo is then taken through CameraPage's shutter, and the
 * test checks the file saved in MyCon.BaseFolder and the text drawn onto it. TextCanvas replaces
 * the Canvas shadow so that every drawText call is logged in one static list, and gpsOn clears
 * that list before each test. Tests call open before moveTo, because the geocoder answer is set on
 * the built screen and fixes go to the listeners that already exist.
 */
package my.com.dorbetix.ActivityFol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import my.com.dorbetix.MyCon;
import my.com.dorbetix.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowToast;

/**
 * Installs TextCanvas for every Canvas that this class's tests create, including the one that
 * stamps the photo.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocCameraTest.TextCanvas.class)
public class LocCameraTest {

    /** Records the text drawn on any canvas (the legacy canvas keeps no pixels). */
    @Implements(Canvas.class)
    public static class TextCanvas extends ShadowLegacyCanvas {
        /**
         * Static and shared by all canvases, so it gathers text from every screen; gpsOn empties
         * it so each test sees only its own drawing.
         */
        static final List<String> drawn = new ArrayList<>();

        @Implementation
        @Override
        protected void drawText(String text, float x, float y, Paint paint) {
            drawn.add(text);
            // Calling super keeps the legacy canvas's own text history as well as this list.
            super.drawText(text, x, y, paint);
        }
    }

    private LocationManager locations;

    @Before
    public void gpsOn() {
        TextCanvas.drawn.clear();
        Context app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front, so neither screen meets a denial.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA);
        locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is switched on before any screen opens; moveTo sends its fixes through this
        // provider.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private LocCamera open(Address... addresses) {
        LocCamera screen = Robolectric.buildActivity(LocCamera.class).setup().get();
        List<Address> list = new ArrayList<>();
        Collections.addAll(list, addresses);
        // The shadow geocoder answers every reverse lookup on this screen with this list; calling
        // open() with no arguments gives an empty list, which is the case with no address.
        shadowOf(screen.geocoder).setFromLocation(list);
        return screen;
    }

    private void moveTo(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        // Idling the main looper runs the location callback and any work it posts, so the caller
        // can check the screen straight away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Takes the photo the way a person does: capture on LocCamera, then the shutter on CameraPage. */
    private Bitmap takePhoto(LocCamera screen) {
        screen.findViewById(R.id.btncapture).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // A click on capture must start CameraPage for a result; a null request here would throw
        // instead of failing cleanly.
        assertEquals(CameraPage.class.getName(), request.intent.getComponent().getClassName());
        CameraPage camera = Robolectric.buildActivity(CameraPage.class, request.intent).setup().get();
        camera.findViewById(R.id.btnnext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The shutter must finish CameraPage, because its result intent is what LocCamera receives
        // next.
        assertTrue(camera.isFinishing());
        Intent result = shadowOf(camera).getResultIntent();
        // Hands CameraPage's result code and intent to LocCamera's result handling, as the system
        // would when the page closes.
        shadowOf(screen).receiveResult(request.intent, shadowOf(camera).getResultCode(), result);
        // Decodes the picture that CameraPage wrote at the "path" extra; the caller uses its size
        // to compare with the saved copy.
        return BitmapFactory.decodeFile(result.getStringExtra("path"));
    }

    @Test
    public void photoIsSavedWithTheAddressAndCoordinatesStampedOnIt() {
        Address place = new Address(Locale.US);
        place.setAddressLine(0, "12 Market Street");
        place.setAddressLine(1, "Springfield");
        LocCamera screen = open(place);
        moveTo(48.8584, 2.2945);

        // The two address lines are joined with ", ".
        assertEquals("12 Market Street, Springfield", text(screen, R.id.tvaddress));
        // Builds the expected coordinate text with the app's own format string, so the test does
        // not depend on how many decimals it shows.
        String coordinates = screen.getString(R.string.cam_lat_lng, 48.8584, 2.2945);
        assertEquals(coordinates, text(screen, R.id.tvlatlng));

        Bitmap taken = takePhoto(screen);

        // Exactly one file must be saved: the stamped copy.
        File[] saved = MyCon.BaseFolder.listFiles();
        assertEquals(1, saved.length);
        Bitmap photo = BitmapFactory.decodeFile(saved[0].getPath());
        // The saved photo keeps the camera picture's width and height, so the stamp is drawn over
        // it without scaling or cropping.
        assertEquals(taken.getWidth(), photo.getWidth());
        assertEquals(taken.getHeight(), photo.getHeight());
        // The drawn-text list is the failure message, so a failure shows what was actually drawn.
        assertTrue(TextCanvas.drawn.toString(), TextCanvas.drawn.contains("12 Market Street, Springfield"));
        assertTrue(TextCanvas.drawn.toString(), TextCanvas.drawn.contains(coordinates));
    }

    @Test
    public void noPhotoBeforeTheFirstFixAndCoordinatesOnlyWithoutAnAddress() {
        LocCamera screen = open();
        screen.findViewById(R.id.btncapture).performClick();
        // Before any fix, capture starts nothing and a waiting toast is shown instead.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        assertEquals(screen.getString(R.string.cam_waiting_location), ShadowToast.getTextOfLatestToast());

        moveTo(-33.8568, 151.2153);
        // With a fix but an empty geocoder answer, the address field shows cam_no_address, while
        // the photo still gets the coordinates stamped on it.
        assertEquals(screen.getString(R.string.cam_no_address), text(screen, R.id.tvaddress));
        takePhoto(screen);
        assertTrue(TextCanvas.drawn.toString(), TextCanvas.drawn.contains(screen.getString(R.string.cam_lat_lng, -33.8568, 151.2153)));
        assertEquals(1, MyCon.BaseFolder.listFiles().length);
    }
}
