// Stand-in for the UV index web service: a small HTTP server on 127.0.0.1 computing the forecast.
package uvserver;

import java.io.IOException;
import java.time.LocalDate;
import java.util.Locale;
import java.util.Map;

import localserver.LocalJsonServer;

/**
 * GET /uvi/forecast?lat=..&lon=.. answers a JSON array of {"date": seconds, "value": index}, one
 * per day from the day of the request, each the clear-sky UV index at local solar noon:
 * 12.5 * cos(zenith)^2.42, with the zenith from the latitude and the sun's declination that day.
 * A missing or out-of-range lat/lon answers 400 with a JSON error object.
 */
public class UvIndexServer extends LocalJsonServer {

    static final int DAYS = 8;

    private UvIndexServer(int port) throws IOException {
        super(port, "/uvi/forecast");
    }

    public static UvIndexServer start(int port) throws IOException {
        return (UvIndexServer) new UvIndexServer(port).start();
    }

    @Override
    protected String[] answer(String path, Map<String, String> query) {
        try {
            double lat = Double.parseDouble(query.get("lat"));
            double lon = Double.parseDouble(query.get("lon"));
            if (Math.abs(lat) > 90 || Math.abs(lon) > 180) {
                throw new NumberFormatException();
            }
            return new String[]{"200", forecast(lat, lon, System.currentTimeMillis() / 1000)};
        } catch (NumberFormatException | NullPointerException e) {
            return new String[]{"400", "{\"cod\":\"400\",\"message\":\"wrong lat or lon\"}"};
        }
    }

    static String forecast(double lat, double lon, long now) {
        StringBuilder json = new StringBuilder("[");
        long today = Math.floorDiv(now, 86400);
        for (int i = 0; i < DAYS; i++) {
            long day = today + i;
            long noon = day * 86400 + 43200 - Math.round(lon / 15 * 3600);
            int dayOfYear = LocalDate.ofEpochDay(day).getDayOfYear();
            double declination = 23.44 * Math.sin(Math.toRadians(360.0 / 365 * (dayOfYear - 81)));
            double cosZenith = Math.cos(Math.toRadians(lat - declination));
            double uv = cosZenith > 0 ? 12.5 * Math.pow(cosZenith, 2.42) : 0;
            json.append(i == 0 ? "" : ",").append(String.format(Locale.US,
                    "{\"date\":%d,\"value\":%.2f}", noon, uv));
        }
        return json.append("]").toString();
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8041);
    }
}
