package kbk.maparea.measure.geo.Jan20.AsynckFol;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import kbk.maparea.measure.geo.Jan20.ModelFol.UvModel;
import kbk.maparea.measure.geo.Jan20.OnCommonProgress;
import kbk.maparea.measure.geo.newFun.HttpRequest;

/**
 * Asks the UV server for the UV index forecast of one place. The answer is a JSON array of
 * objects with "value" and "date" (seconds). Reports true with an ArrayList of UvModel, or false
 * with null when there is no answer or it is not such an array.
 */
public class AsynckGetUv extends AsyncTask<Void, Void, ArrayList<UvModel>> {

    /**
     * The UV server on this machine; the request appends lat and lon.
     */
    public static String UvUrl = "http://127.0.0.1:8041/uvi/forecast?";

    Context context;
    LatLng latLng;
    OnCommonProgress onCommonProgress;

    public AsynckGetUv(Context context, LatLng latLng, OnCommonProgress onCommonProgress) {
        this.context = context;
        this.latLng = latLng;
        this.onCommonProgress = onCommonProgress;
    }

    @Override
    protected ArrayList<UvModel> doInBackground(Void... voids) {
        String response = HttpRequest.excuteGet(UvUrl + "lat=" + latLng.latitude + "&lon=" + latLng.longitude);
        if (response == null) {
            return null;
        }
        try {
            JSONArray jsonArray = new JSONArray(response);
            ArrayList<UvModel> alluv = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                alluv.add(new UvModel(object.getDouble("value"), object.getInt("date")));
            }
            return alluv;
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<UvModel> alluv) {
        onCommonProgress.OnComplete(alluv != null, alluv);
    }
}
