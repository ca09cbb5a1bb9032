// Stand-in for the geocoding server behind retrofit.PlacesApi: an HTTP server on 127.0.0.1 that answers "GET .../<query>.json" from the places it holds, in the mapbox.* JSON format.
package placeserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import localserver.LocalJsonServer;

public final class PlaceServer extends LocalJsonServer {
    /** name, full place name, place type, latitude, longitude */
    private static final Object[][] PLACES = {
            {"London", "London, Greater London, England, United Kingdom", "place", 51.5073, -0.1276},
            {"London Bridge", "London Bridge, London, England, United Kingdom", "poi", 51.5079, -0.0877},
            {"Londonderry", "Londonderry, Northern Ireland, United Kingdom", "place", 54.9966, -7.3086},
            {"Paris", "Paris, Ile-de-France, France", "place", 48.8566, 2.3522},
            {"Berlin", "Berlin, Germany", "place", 52.5200, 13.4050},
            {"Mumbai", "Mumbai, Maharashtra, India", "place", 19.0760, 72.8777},
            {"Ahmedabad", "Ahmedabad, Gujarat, India", "place", 23.0225, 72.5714},
            {"Central Park", "Central Park, New York, United States", "poi", 40.7829, -73.9654},
            {"New York", "New York, New York, United States", "place", 40.7128, -74.0060},
            {"Bangkok", "Bangkok, Thailand", "place", 13.7563, 100.5018},
    };

    /** Starts listening at once; port 0 takes a free port (see {@link #port()}). */
    public PlaceServer(int port) throws IOException {
        super(port, "/");
        start();
    }

    /** Runs the server on its own: {@code java placeserver.PlaceServer [port]}. */
    public static void main(String[] args) throws IOException {
        new PlaceServer(args.length > 0 ? Integer.parseInt(args[0]) : 8391);
    }

    @Override
    protected String[] answer(String path, Map<String, String> params) {
        if (!path.endsWith(".json")) {
            return new String[]{"404", "{\"message\":\"Not Found\"}"};
        }
        // Any access_token or other parameter besides types, proximity and limit is ignored;
        // Mapbox rejects a request that lacks a valid token.
        String query = path.substring(path.lastIndexOf('/') + 1, path.length() - 5);
        return new String[]{"200", search(query, params).toString()};
    }

    /**
     * Places whose name or full name holds every word of the query, names starting with the query
     * first; "types" keeps only those place types, "proximity" (lon,lat) orders equal matches by
     * distance, "limit" caps the count.
     */
    static JsonObject search(String query, Map<String, String> params) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        String[] words = q.split("\\s+");
        List<String> types = new ArrayList<>();
        for (String t : params.getOrDefault("types", "").split(",")) {
            if (!t.isEmpty()) types.add(t);
        }
        double[] near = null;
        String proximity = params.getOrDefault("proximity", "");
        if (proximity.contains(",")) {
            String[] p = proximity.split(",");
            near = new double[]{Double.parseDouble(p[1]), Double.parseDouble(p[0])};
        }
        List<Object[]> found = new ArrayList<>();
        for (Object[] place : PLACES) {
            String text = (place[0] + " " + place[1]).toLowerCase(Locale.ROOT);
            boolean all = !q.isEmpty() && (types.isEmpty() || types.contains((String) place[2]));
            for (String w : words) all &= text.contains(w);
            if (all) found.add(place);
        }
        final double[] from = near;
        // Relevance is only ever 1.0 or 0.8, and proximity only breaks ties within the same score;
        // Mapbox scores matches more finely and lets proximity bias the ranking.
        found.sort(Comparator.comparingDouble((Object[] p) -> -relevance(p, q))
                .thenComparingDouble(p -> from == null ? 0 : Math.hypot((double) p[3] - from[0], (double) p[4] - from[1])));
        // The default is 10, with no upper cap; Mapbox defaults to 5 and allows at most 10.
        int limit = Integer.parseInt(params.getOrDefault("limit", "10"));
        JsonArray features = new JsonArray();
        for (Object[] place : found.subList(0, Math.min(limit, found.size()))) {
            JsonArray center = new JsonArray();
            center.add((double) place[4]);
            center.add((double) place[3]);
            JsonObject geometry = new JsonObject();
            geometry.addProperty("type", "Point");
            geometry.add("coordinates", center);
            JsonArray placeType = new JsonArray();
            placeType.add((String) place[2]);
            JsonObject feature = new JsonObject();
            feature.addProperty("id", place[2] + "." + Arrays.asList(PLACES).indexOf(place));
            feature.addProperty("type", "Feature");
            feature.add("place_type", placeType);
            feature.addProperty("relevance", relevance(place, q));
            feature.addProperty("text", (String) place[0]);
            feature.addProperty("place_name", (String) place[1]);
            feature.add("center", center);
            feature.add("geometry", geometry);
            features.add(feature);
        }
        JsonArray queryWords = new JsonArray();
        for (String w : words) queryWords.add(w);
        JsonObject result = new JsonObject();
        result.addProperty("type", "FeatureCollection");
        result.add("query", queryWords);
        result.add("features", features);
        result.addProperty("attribution", "place list of the local stand-in server");
        return result;
    }

    private static double relevance(Object[] place, String q) {
        return ((String) place[0]).toLowerCase(Locale.ROOT).startsWith(q) ? 1.0 : 0.8;
    }
}
