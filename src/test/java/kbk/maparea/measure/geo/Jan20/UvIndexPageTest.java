/*
 * Runs the UV index screen and AsynckGetUv against a local UvIndexServer. The static
 * AsynckGetUv.UvUrl is pointed at the server's port and restored after each test, since later
 * tests share it. Requests run on real threads, so waitFor sleeps and idles the main looper until
 * results posted back arrive.
 */
package kbk.maparea.measure.geo.Jan20;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kbk.maparea.measure.geo.Jan20.AsynckFol.AsynckGetUv;
import kbk.maparea.measure.geo.R;
import uvserver.UvIndexServer;

@RunWith(RobolectricTestRunner.class)
public class UvIndexPageTest {

    UvIndexServer server;
    /**
     * Captured when the test instance is created, before startServer changes the static URL.
     */
    String url = AsynckGetUv.UvUrl;
    Application app;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port, which port() then reports.
        server = UvIndexServer.start(0);
        AsynckGetUv.UvUrl = "http://127.0.0.1:" + server.port() + "/uvi/forecast?";
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void stopServer() {
        server.stop();
        AsynckGetUv.UvUrl = url;
    }

    private void moveTo(String provider, double lat, double lng) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart (about 5 s). The final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private UvIndexPage open() {
        return Robolectric.buildActivity(UvIndexPage.class, GpsAlarmTest.fromMoreModule(R.id.btnuvindex, UvIndexPage.class)).setup().get();
    }

    /** The rows shown once the request is done: "date value" each. */
    private List<String> rows(UvIndexPage page) throws InterruptedException {
        // The hidden progress layout is taken as the sign that the request has finished.
        waitFor(() -> page.layprogress.getVisibility() == View.GONE);
        RecyclerView list = GpsAlarmTest.layOut(page.recyclerView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.setdate)).getText() + " " + ((TextView) row.findViewById(R.id.setuvindex)).getText());
        }
        return rows;
    }

    private static double value(String row) {
        // The value after the space, parsed as a number.
        return Double.parseDouble(row.split(" ")[1]);
    }

    @Test
    public void listsTheUvIndexForTwoPlaces() throws InterruptedException {
        UvIndexPage equator = open();
        moveTo(LocationManager.NETWORK_PROVIDER, 0.5, 32.5);
        List<String> near = rows(equator);

        // The page also asks the best provider for its last fix.
        moveTo(LocationManager.GPS_PROVIDER, 60.2, 24.9);
        // A fresh page is opened after the GPS fix, so it gets the new position.
        List<String> north = rows(open());

        assertEquals(8, near.size());
        assertEquals(8, north.size());
        for (String row : near) {
            // Each row must be a two-digit day, a three-letter month and a four-digit year, then a
            // decimal value.
            assertTrue(row, row.matches("\\d\\d-\\w{3}-\\d{4} \\d+\\.\\d+"));
        }
        assertEquals("one row a day", 8, near.stream().map(row -> row.split(" ")[0]).distinct().count());
        // The first values must differ by place, above 9 at latitude 0.5 and below 8 at 60.2,
        // which shows each request carried its own position.
        assertTrue(near + " " + north, value(near.get(0)) > 9 && value(north.get(0)) < 8);
    }

    @Test
    public void answerThatIsNoListIsAFailure() throws InterruptedException {
        // A path the local server doesn't answer with a list.
        AsynckGetUv.UvUrl = "http://127.0.0.1:" + server.port() + "/no/such/page?";
        // An array, so the anonymous callback can store success and data; result[0] stays null
        // until the callback runs.
        Object[] result = new Object[2];
        new AsynckGetUv(app, new LatLng(0.5, 32.5), new OnCommonProgress() {
            @Override
            public void OnComplete(Boolean success, Object data) {
                result[0] = success;
                result[1] = data;
            }
        }).execute();
        waitFor(() -> result[0] != null);

        assertEquals(false, result[0]);
        assertNull(result[1]);
    }

    @Test
    public void offlineThePageSaysToConnect() throws InterruptedException {
        // Stops the server and clears the active network, so the page has no connection.
        server.stop();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        moveTo(LocationManager.GPS_PROVIDER, 0.5, 32.5);

        UvIndexPage page = open();
        // rows still waits for the progress to hide, and expects no rows alongside the connect
        // toast.
        assertEquals(0, rows(page).size());
        assertEquals(app.getString(R.string.connect_internet), ShadowToast.getTextOfLatestToast());
    }
}
