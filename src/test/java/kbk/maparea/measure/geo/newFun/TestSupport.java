package kbk.maparea.measure.geo.newFun;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import kbk.maparea.measure.geo.map.Geo_CommonData;

/**
 * What the screen tests share: waiting for background work, a file listed in the media store, an
 * export's file, and a measure as the map hands it over.
 */
public final class TestSupport {
    /** The four corners of the area in {@link #fourPointArea()}. */
    public static final LatLng[] CORNERS = {new LatLng(48.8580, 2.2940), new LatLng(48.8580, 2.2960),
            new LatLng(48.8590, 2.2960), new LatLng(48.8590, 2.2940)};

    /** Lets background work and the main thread run until done holds (10 s at most). */
    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The media store lists file, as a device's scanner does for the files it finds. */
    public static void listInMediaStore(File file) {
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor c = new MatrixCursor(projection);
                c.addRow(new Object[]{file.getAbsolutePath(), file.getName(), file.lastModified() / 1000});
                return c;
            }

            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }

    /** Taps an export screen's button and answers the file the screen reports in its toast. */
    public static File export(Activity activity, int button) {
        ShadowToast.reset();
        activity.findViewById(button).performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        File file = new File(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast(), file.isFile());
        return file;
    }

    /** An area of four corners, stored as the map stores it: corner, edge midpoint, corner, … */
    public static Geo_CommonData fourPointArea() {
        Geo_CommonData data = new Geo_CommonData();
        data.measureid = 7;
        data.measurename = "North field";
        data.mygroup = "Farm";
        data.maptype = 1;
        data.measuretype = 1;
        data.unittype = "Square Meter";
        data.units = "8000";
        data.perimeter = "370";
        data.zoomlevel = "17.0";
        data.color = Color.RED;
        data.tagname = "";
        data.points = new ArrayList<>();
        for (int i = 0; i < CORNERS.length; i++) {
            data.points.add(CORNERS[i]);
            data.points.add(SphericalUtil.interpolate(CORNERS[i], CORNERS[(i + 1) % CORNERS.length], 0.5));
        }
        return data;
    }
}
