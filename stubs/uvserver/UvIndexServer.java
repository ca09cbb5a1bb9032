// Stand-in for the UV index web service: a small HTTP server on 127.0.0.1 computing the forecast.
package uvserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * GET /uvi/forecast?lat=..&lon=.. answers a JSON array of {"date": seconds, "value": index}, one
 * per day from the day of the request, each the clear-sky UV index at local solar noon:
 * 12.5 * cos(zenith)^2.42, with the zenith from the latitude and the sun's declination that day.
 * A missing or out-of-range lat/lon answers 400 with a JSON error object.
 */
public class UvIndexServer {

    static final int DAYS = 8;
    HttpServer server;

    public static UvIndexServer start(int port) throws IOException {
        UvIndexServer uv = new UvIndexServer();
        uv.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        uv.server.createContext("/uvi/forecast", uv::answer);
        uv.server.start();
        return uv;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        int code = 200;
        String body;
        try {
            double lat = Double.parseDouble(query.get("lat"));
            double lon = Double.parseDouble(query.get("lon"));
            if (Math.abs(lat) > 90 || Math.abs(lon) > 180) {
                throw new NumberFormatException();
            }
            body = forecast(lat, lon, System.currentTimeMillis() / 1000);
        } catch (NumberFormatException | NullPointerException e) {
            code = 400;
            body = "{\"cod\":\"400\",\"message\":\"wrong lat or lon\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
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
