// Stand-in for an elevation web service: answers ?locations=lat,lng|lat,lng on 127.0.0.1 with each point's height from a terrain model.
package elevationserver;

import java.io.IOException;
import java.util.Map;

import localserver.LocalJsonServer;

/**
 * Answers {"results":[{"elevation":m,"location":{"lat":..,"lng":..}},…],"status":"OK"}, one result
 * per asked point in the asked order; a malformed point gives status INVALID_REQUEST (HTTP 400).
 */
public class ElevationServer extends LocalJsonServer {

    public ElevationServer(int port) throws IOException {
        super(port, "/v1/elevation");
    }

    public static void main(String[] args) throws IOException {
        ElevationServer s = new ElevationServer(args.length > 0 ? Integer.parseInt(args[0]) : 8767);
        s.start();
        System.out.println("elevation server on http://127.0.0.1:" + s.port() + "/v1/elevation");
    }

    /** Height in metres of a smooth made-up terrain: ridges and valleys a few kilometres wide. */
    static double elevation(double lat, double lng) {
        double h = 400 + 300 * Math.sin(Math.toRadians(lat) * 40) * Math.cos(Math.toRadians(lng) * 30)
                + 80 * Math.sin(lat * 90 + lng * 70) + 20 * Math.cos(lat * 700 - lng * 500);
        return Math.round(h * 100) / 100.0;
    }

    @Override
    protected String[] answer(String path, Map<String, String> q) {
        StringBuilder sb = new StringBuilder("{\"results\":[");
        try {
            String[] points = q.get("locations").split("\\|");
            for (int i = 0; i < points.length; i++) {
                String[] p = points[i].split(",");
                double lat = Double.parseDouble(p[0].trim()), lng = Double.parseDouble(p[1].trim());
                if (Math.abs(lat) > 90 || Math.abs(lng) > 180) throw new IllegalArgumentException();
                if (i > 0) sb.append(',');
                sb.append("{\"elevation\":").append(elevation(lat, lng)).append(",\"location\":{\"lat\":").append(lat)
                        .append(",\"lng\":").append(lng).append("},\"resolution\":30}");
            }
            return new String[]{"200", sb.append("],\"status\":\"OK\"}").toString()};
        } catch (RuntimeException e) {
            return new String[]{"400", "{\"results\":[],\"status\":\"INVALID_REQUEST\"}"};
        }
    }
}
