/*
 * Runs a place search against the API from RetrofitClient.getPlaceApi() and publishes the returned
 * features through resultLive. The UI reads editSearchLive and resultLive, and calls search with
 * the query text and an optional location. Each search keeps at most one request in the call
 * field: the earlier one is cancelled before a new one is sent. Queries shorter than two
 * characters cancel the pending request and clear the results instead.
 */
package kbk.maparea.measure.geo.viewmodels;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import kbk.maparea.measure.geo.mapbox.BoxPlaces;
import kbk.maparea.measure.geo.mapbox.Feature;
import kbk.maparea.measure.geo.retrofit.PlacesApi;
import kbk.maparea.measure.geo.retrofit.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchViewModel extends ViewModel {
    private final static String TAG = "TAG12_SearchViewModel";
    private final MutableLiveData<String> editSearchLive = new MutableLiveData<>();
    private final MutableLiveData<List<Feature>> resultLive = new MutableLiveData<>();
    private final PlacesApi placesApi;
    /**
     * The only in-flight request, kept so a later search or a cleared query can cancel it.
     */
    private Call<BoxPlaces> call;

    public SearchViewModel() {
        placesApi = RetrofitClient.getPlaceApi();
    }

    public MutableLiveData<String> getEditSearchLive() {
        return editSearchLive;
    }

    public LiveData<List<Feature>> getResultLive() {
        return resultLive;
    }


    /**
     * The search argument must be non-null. A null location sends the query without a proximity
     * point or type filter.
     */
    public void search(String search, LatLng location) {
        // With length checked to be at least two, the emptiness test never decides the branch: "a"
        // goes to the clearing branch and "ab" goes to the request.
        if (!search.isEmpty() && search.length() >= 2) {

            // A call is cancelled unless it is both executed and cancelled, so an earlier request
            // cannot post its features after this one's.
            if (call != null && (!call.isExecuted() || !call.isCanceled()))
                call.cancel();
            if (location != null)
                call = placesApi.getMapPlace(search, getLatLng(location), getType());
            else
                call = placesApi.getMapPlace(search);
            // Only a successful response with a non-null body changes resultLive. HTTP errors and
            // network failures are logged and leave the previous results in place.
            call.enqueue(new Callback<BoxPlaces>() {
                @Override
                public void onResponse(Call<BoxPlaces> call, Response<BoxPlaces> response) {
                    if (response.isSuccessful()) {
                        BoxPlaces boxPlaces = response.body();
                        if (boxPlaces != null) {
                            // postValue can be used from any thread, unlike the setValue in the
                            // clearing branch.
                            resultLive.postValue(boxPlaces.getFeatures());
                            Log.i(TAG, "onResponse: success full" + boxPlaces);
                        }
                    } else {
                        Log.i(TAG, "onResponse: failed with " + response.code());
                        Log.i(TAG, "onResponse: failed with " + response.raw().request().url());
                    }
                }

                @Override
                public void onFailure(Call<BoxPlaces> call, Throwable t) {
                    Log.i(TAG, "onFailure: " + t);
                }
            });
        } else {
            if (call != null)
                call.cancel();
            // setValue requires search to be called on the main thread. Null tells observers there
            // are no results to show.
            resultLive.setValue(null);
        }
    }

    /**
     * Joins the arguments with commas and no trailing separator, so getType("poi", "address")
     * gives "poi,address". Called with no arguments, as in search, it returns an empty string.
     */
    private String getType(String... types) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < types.length; i++) {
            if (i == types.length - 1)
                stringBuilder.append(types[i]);
            else {
                stringBuilder.append(types[i]).append(",");
            }
        }
        return stringBuilder.toString();
    }

    private String getLatLng(LatLng latLng) {
        // Longitude comes first: latitude 12.5 and longitude 77.6 become "77.6,12.5".
        return latLng.longitude + "," + latLng.latitude;
    }
}
