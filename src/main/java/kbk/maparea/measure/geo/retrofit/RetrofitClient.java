package kbk.maparea.measure.geo.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client of the places service. BaseUrl is the app's places_base_url setting, which SearchActivity
 * puts here before the first call; the client is built once and reused.
 */
public class RetrofitClient {
    public static String BaseUrl;
    private static PlacesApi placesApi;

    public static PlacesApi getPlaceApi() {
        if (placesApi == null) {
            placesApi = new Retrofit.Builder()
                    .baseUrl(BaseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(PlacesApi.class);
        }
        return placesApi;
    }
}
