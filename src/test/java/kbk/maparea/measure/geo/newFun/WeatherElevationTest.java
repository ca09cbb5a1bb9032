/*
 * Runs the weather and elevation screens against local HTTP servers, pointing the screens' static
 * URL fields at them before each activity is built. The tests wait through TestSupport.until for
 * the screen's background load to finish. They then either compare what is shown with what the
 * same server returns to a direct request, or check what is shown when nothing listens on the
 * port. tearDown stops whichever server a test started and nulls every static URL, because static
 * fields outlive the test instance and would otherwise carry one test's address into the next.
 */
package kbk.maparea.measure.geo.newFun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;

import kbk.maparea.measure.geo.R;
import elevationserver.ElevationServer;
import kbk.maparea.measure.geo.map.Geo_CommonData;
import weatherserver.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherElevationTest {
    /**
     * Stays null in the tests that use an unused port, so tearDown stops a server only when one
     * was started.
     */
    private WeatherServer weather;
    private ElevationServer elevation;

    @After
    public void tearDown() {
        if (weather != null) weather.stop();
        if (elevation != null) elevation.stop();
        ElevationFetcher.ElevationUrl = null;
        WeatherActivity.CurrentWeatherUrl = null;
        WeatherActivity.SixteenDayWeatherUrl = null;
        WeatherActivity.HourlyUrl = null;
    }

    private WeatherActivity openWeather(String base) {
        WeatherActivity.CurrentWeatherUrl = base + "weather?";
        WeatherActivity.SixteenDayWeatherUrl = base + "forecast/daily?";
        WeatherActivity.HourlyUrl = base + "onecall?";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherActivity.class)
                .putExtra("latitude", 48.85).putExtra("longitude", 2.35);
        ActivityController<WeatherActivity> c = Robolectric.buildActivity(WeatherActivity.class, intent).setup();
        return c.get();
    }

    private static String text(WeatherActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void weatherOfThePointComesFromTheWeatherServer() throws IOException {
        // The URL is built from port() after start(), so the screen calls the port the running
        // server actually holds.
        weather = new WeatherServer(0);
        weather.start();
        WeatherActivity a = openWeather("http://127.0.0.1:" + weather.port() + "/data/2.5/");
        // Waits on dt and also on the daily list having an adapter, so both the current-weather
        // load and the forecast loads have completed before anything is read.
        TestSupport.until(() -> a.dt != null && a.findViewById(R.id.daily_weather) != null
                && ((RecyclerView) a.findViewById(R.id.daily_weather)).getAdapter() != null);

        // The area name is built from the intent's coordinates, so 48.85 and 2.35 become "48.85N
        // 2.35E".
        assertEquals("48.85N 2.35E", a.areaName);
        // The " C°" suffix is stripped so the number can be parsed. A reading between -40 and 50
        // rules out a Fahrenheit figure.
        double temp = Double.parseDouble(text(a, R.id.temp).replace(" C°", ""));
        assertTrue("metric units", temp > -40 && temp < 50);
        double min = Double.parseDouble(text(a, R.id.min_temp).replace(" C°", ""));
        // The tolerance of 0.011 absorbs rounding in the two shown temperatures.
        assertEquals(temp - 2, min, 0.011);
        assertTrue(text(a, R.id.humidity).matches("\\d+ %"));
        assertTrue(text(a, R.id.pressure).matches("\\d+ hPa"));
        assertTrue(text(a, R.id.visibility).matches("\\d+ m"));
        // There are 15 forecast days in arrayList, 48 hourly rows and 8 entries in arrayListDaily.
        assertEquals(15, a.arrayList.size());
        assertEquals(48, ((RecyclerView) a.findViewById(R.id.hourly_weather)).getAdapter().getItemCount());
        assertEquals(8, a.arrayListDaily.size());
    }

    @Test
    public void forecastDaysWithoutAGustAreAllListed() throws IOException {
        weather = new WeatherServer(0);
        weather.start();
        WeatherActivity a = openWeather("http://127.0.0.1:" + weather.port() + "/data/2.5/");
        TestSupport.until(() -> a.dt != null);
        // the service leaves "gust" out of many days
        String days = HttpRequest.excuteGet(WeatherActivity.SixteenDayWeatherUrl + "lat=48.85&lon=2.35&units=metric&cnt=15")
                .replaceAll(",\"gust\":[^,}]*", "");
        // The screen's parser is fed the server's daily answer with every ,"gust":value pair
        // removed by the regex, so {"speed":3,"gust":5.1} becomes {"speed":3}. All 15 days must
        // still land in arrayList, meaning a day without a gust is not dropped.
        a.loadDailyWeather(days);
        assertEquals(15, a.arrayList.size());
    }

    @Test
    public void withTheWeatherServerDownOnlyAnErrorIsShown() throws IOException {
        // The port comes from freePort, so nothing is listening on it and every request fails.
        WeatherActivity a = openWeather("http://127.0.0.1:" + freePort() + "/data/2.5/");
        // Waits until the latest dialog is no longer showing, then checks that a toast appeared,
        // no temperature was set and no hourly adapter was attached.
        TestSupport.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(a.getString(R.string.something_wrong), ShadowToast.getTextOfLatestToast());
        assertNull(a.temp);
        assertEquals("", text(a, R.id.temp));
        assertNull(((RecyclerView) a.findViewById(R.id.hourly_weather)).getAdapter());
    }

    /**
     * The socket is closed by try-with-resources before the port is returned, so the port is free
     * again but has no listener.
     */
    private static int freePort() throws IOException {
        try (ServerSocket free = new ServerSocket(0)) {
            return free.getLocalPort();
        }
    }

    /**
     * Both the fetch URL and the static selectedData are set before the activity is built.
     * fourPointArea holds eight points: each corner followed by its edge midpoint.
     */
    private ElevationActivity openElevation(String url) {
        ElevationFetcher.ElevationUrl = url;
        ElevationActivity.selectedData = TestSupport.fourPointArea();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ElevationActivity.class).putExtra("MAP_TYPE", 1);
        return Robolectric.buildActivity(ElevationActivity.class, intent).setup().get();
    }

    @Test
    public void elevationOfEachCornerComesFromTheElevationServer() throws Exception {
        elevation = new ElevationServer(0);
        elevation.start();
        // The URL ends in "locations=" so that a location list can be appended directly.
        String url = "http://127.0.0.1:" + elevation.port() + "/v1/elevation?locations=";
        ElevationActivity a = openElevation(url);
        TestSupport.until(() -> a.binding.chart.getData() != null);

        // the server asked for the four corners on its own
        StringBuilder corners = new StringBuilder();
        // Joins the corners as "lat,lng" pairs separated by "%7C", the URL-encoded '|', e.g.
        // "48.858,2.294%7C48.858,2.296%7C...". Four chart entries confirm the screen sent only the
        // corners and skipped the midpoints.
        for (LatLng c : TestSupport.CORNERS) {
            corners.append(corners.length() == 0 ? "" : "%7C").append(c.latitude).append(',').append(c.longitude);
        }
        JSONArray results = new JSONObject(HttpRequest.excuteGet(url + corners)).getJSONArray("results");
        ArrayList<Double> heights = new ArrayList<>();
        double sum = 0;
        for (int i = 0; i < results.length(); i++) {
            heights.add(results.getJSONObject(i).getDouble("elevation"));
            sum += heights.get(i);
        }
        assertEquals(4, a.binding.chart.getData().getDataSet().getEntries().size());
        // Values are compared as String.valueOf text, so the screen must show Java's default
        // double form, e.g. "35.0" rather than "35".
        assertEquals(String.valueOf(java.util.Collections.max(heights)), a.binding.highest.getText().toString());
        assertEquals(String.valueOf(java.util.Collections.min(heights)), a.binding.lowest.getText().toString());
        assertEquals(String.valueOf(sum / 4), a.binding.mean.getText().toString());
    }

    @Test
    public void withTheElevationServerDownTheStatsShowTheirStartValues() throws IOException {
        ElevationActivity a = openElevation("http://127.0.0.1:" + freePort() + "/v1/elevation?locations=");
        TestSupport.until(() -> a.binding.highest.getText().length() > 0);
        // With no heights received, the highest and lowest labels keep the extreme seed values
        // that a max and min search starts from.
        assertEquals(String.valueOf(-Double.MAX_VALUE), a.binding.highest.getText().toString());
        assertEquals(String.valueOf(Double.MAX_VALUE), a.binding.lowest.getText().toString());
    }
}
