package kbk.maparea.measure.geo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.mapbox.BoxPlaces;
import kbk.maparea.measure.geo.mapbox.Feature;
import kbk.maparea.measure.geo.retrofit.RetrofitClient;
import placeserver.PlaceServer;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private static PlaceServer server;

    /**
     * The places server runs on a free port (test runs share this machine); the app's setting is
     * pointed at it before the client is first built.
     */
    @Before
    public void startServer() throws Exception {
        if (server == null) server = new PlaceServer(0);
        String url = RuntimeEnvironment.getApplication().getString(R.string.places_base_url);
        RetrofitClient.BaseUrl = Uri.parse(url).buildUpon().encodedAuthority("127.0.0.1:" + server.port()).toString();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void typedNameListsTheServersMatchesAndATapReturnsThePlace() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("my_location_lat_lng", new LatLng(51.5, -0.12));
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        EditText search = activity.findViewById(R.id.search_view);
        RecyclerView list = activity.findViewById(R.id.search_recycle);

        search.setText("lond");
        waitFor(list, true);
        assertEquals(3, list.getAdapter().getItemCount());
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item);
        assertTrue(first.getText().toString().startsWith("London\nLondon, Greater London"));

        search.setText("l");
        waitFor(list, false);

        search.setText("paris");
        waitFor(list, true);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(new LatLng(48.8566, 2.3522), result.getParcelableExtra(SearchActivity.PLACE_LATLNG));
        assertEquals("Paris, Ile-de-France, France", result.getStringExtra(SearchActivity.PLACE_NAME));
    }

    @Test
    public void theResponseIsReadIntoFeaturesOfTheAskedTypes() throws Exception {
        BoxPlaces places = RetrofitClient.getPlaceApi().getMapPlace("london", "-0.12,51.5", "poi").execute().body();
        List<Feature> features = places.getFeatures();
        assertEquals(1, features.size());
        assertEquals("London Bridge", features.get(0).getText());
        assertEquals("poi", features.get(0).getDefType());
        assertEquals(51.5079, features.get(0).getCenter().get(1), 1e-9);
    }

    /** Lets the request run and its answer reach the list. */
    private static void waitFor(RecyclerView list, boolean rows) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if ((list.getAdapter().getItemCount() > 0) == rows) {
                list.measure(0, 0);
                list.layout(0, 0, 480, 800);
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no answer from the places server");
    }
}
