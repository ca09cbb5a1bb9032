/*
 * Declares two Retrofit GET calls that fetch at most ten places for a search text, parsed as
 * BoxPlaces; the query text fills the path segment placed before ".json".
 */
package kbk.maparea.measure.geo.retrofit;

import kbk.maparea.measure.geo.mapbox.BoxPlaces;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PlacesApi {

    @GET("{query}.json?&limit=10&access_token=YOUR_MAPBOX_ACCESS_TOKEN")
    Call<BoxPlaces> getMapPlace(@Path("query") String query, @Query("proximity") String proximity, @Query("types") String types);

    /**
     * This overload fixes proximity to "ip" and sends no types filter.
     */
    @GET("{query}.json?proximity=ip&limit=10&access_token=YOUR_MAPBOX_ACCESS_TOKEN")
    Call<BoxPlaces> getMapPlace(@Path("query") String query);

}
