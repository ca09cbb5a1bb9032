package kbk.maparea.measure.geo.newFun;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Asks the elevation service for the height of each point of a "lat,lng|lat,lng" list and hands
 * the heights, in the same order, to the listener on the main thread. Any failure (no reply, an
 * error status, a reply that does not parse) hands over an empty list.
 */
public class ElevationFetcher extends AsyncTask<Void, Void, ArrayList<Double>> {

    /**
     * The service address, ending where the locations follow. ElevationActivity sets it from
     * R.string.ElevationUrl when it is not set yet.
     */
    public static String ElevationUrl;

    private final String locations;
    private final ElevationListener listener;

    public ElevationFetcher(String locations, ElevationListener listener) {
        this.locations = locations;
        this.listener = listener;
    }

    @Override
    protected ArrayList<Double> doInBackground(Void... voids) {
        ArrayList<Double> elevations = new ArrayList<>();
        String response = HttpRequest.excuteGet(ElevationUrl + Uri.encode(locations, ","));
        try {
            JSONObject json = new JSONObject(response);
            if (json.getString("status").equals("OK")) {
                JSONArray results = json.getJSONArray("results");
                for (int i = 0; i < results.length(); i++) {
                    elevations.add(results.getJSONObject(i).getDouble("elevation"));
                }
            }
        } catch (Exception e) {
            Log.e("TAG", "ElevationFetcher: " + e);
            elevations.clear();
        }
        return elevations;
    }

    @Override
    protected void onPostExecute(ArrayList<Double> elevations) {
        listener.onElevationFetched(elevations);
    }

    public interface ElevationListener {
        void onElevationFetched(ArrayList<Double> elevations);
    }
}
