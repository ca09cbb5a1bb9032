// Stand-in for the OpenWeatherMap server: answers /weather, /forecast/daily and /onecall on 127.0.0.1, computed from the request.
package weatherserver;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import localserver.LocalJsonServer;

/**
 * Weather from a simple model of the sun: temperature, UV and daylight follow the sun's height
 * at the asked place and time; clouds, wind and pressure vary smoothly with place and time.
 * Units follow "units" (metric, imperial, standard) as OpenWeatherMap's do; any appid is taken.
 */
public class WeatherServer extends LocalJsonServer {

    public WeatherServer(int port) throws IOException {
        super(port, "/data/2.5/");
    }

    public static void main(String[] args) throws IOException {
        WeatherServer s = new WeatherServer(args.length > 0 ? Integer.parseInt(args[0]) : 8766);
        s.start();
        System.out.println("weather server on http://127.0.0.1:" + s.port() + "/data/2.5/");
    }

    @Override
    protected String[] answer(String path, Map<String, String> q) {
        try {
            // Only lat and lon locate the place. OpenWeatherMap's q (city name), id and zip
            // queries are not read, and lang is ignored, so descriptions are always in English.
            double lat = Double.parseDouble(q.get("lat"));
            double lon = Double.parseDouble(q.get("lon"));
            if (Math.abs(lat) > 90 || Math.abs(lon) > 180) throw new IllegalArgumentException();
            long now = System.currentTimeMillis() / 1000;
            String units = q.getOrDefault("units", "standard");
            if (path.endsWith("/weather")) {
                return new String[]{"200", current(lat, lon, now, units)};
            } else if (path.endsWith("/forecast/daily")) {
                // cnt has no cap here; OpenWeatherMap's daily forecast returns at most 16 days.
                return new String[]{"200", daily(lat, lon, now, units, Integer.parseInt(q.getOrDefault("cnt", "7")))};
            } else if (path.endsWith("/onecall")) {
                return new String[]{"200", onecall(lat, lon, now, units)};
            }
            return new String[]{"404", "{\"cod\":\"404\",\"message\":\"Internal error\"}"};
        } catch (RuntimeException e) {
            return new String[]{"400", "{\"cod\":\"400\",\"message\":\"wrong latitude or longitude\"}"};
        }
    }

    // ---- the model ----

    /** Sun's declination in degrees on the day of t (seconds). */
    static double declination(long t) {
        double day = (t / 86400.0) % 365.25;
        return 23.44 * Math.sin(Math.toRadians(360.0 / 365.25 * (day - 80)));
    }

    /** Sun's height above the horizon in degrees at lat/lon and time t. */
    static double sunHeight(double lat, double lon, long t) {
        double solarHour = ((t % 86400) / 3600.0 + lon / 15.0 + 48) % 24;
        double h = Math.toRadians(15 * (solarHour - 12));
        double d = Math.toRadians(declination(t));
        double p = Math.toRadians(lat);
        return Math.toDegrees(Math.asin(Math.sin(p) * Math.sin(d) + Math.cos(p) * Math.cos(d) * Math.cos(h)));
    }

    /** Sunrise (index 0) and sunset (1) in epoch seconds of the UTC day holding t. */
    static long[] sunTimes(double lat, double lon, long t) {
        double x = -Math.tan(Math.toRadians(lat)) * Math.tan(Math.toRadians(declination(t)));
        double halfDay = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, x)))) / 15.0;
        long noon = t - t % 86400 + Math.round((12 - lon / 15.0) * 3600);
        return new long[]{noon - Math.round(halfDay * 3600), noon + Math.round(halfDay * 3600)};
    }

    /** Cloud cover 0..100 that drifts with place and time. */
    static int clouds(double lat, double lon, long t) {
        return (int) Math.round(50 + 50 * Math.sin(lat * 0.7 + lon * 0.3 + t / 43200.0));
    }

    /** Air temperature in °C: colder toward the poles, warmer with a high sun, less spread under clouds. */
    static double celsius(double lat, double lon, long t) {
        double season = declination(t) * lat / 90 * 0.8;
        double sun = Math.max(-10, sunHeight(lat, lon, t)) / 90.0;
        return 30 - 0.5 * Math.abs(lat) + season + 8 * sun * (1 - clouds(lat, lon, t) / 200.0);
    }

    static double uvi(double lat, double lon, long t) {
        double s = Math.sin(Math.toRadians(Math.max(0, sunHeight(lat, lon, t))));
        return round(12 * s * s * (1 - clouds(lat, lon, t) / 150.0));
    }

    static double wind(double lat, double lon, long t) {
        return round(4 + 3 * Math.sin(lat + lon * 0.5 + t / 21600.0));
    }

    static int windDeg(double lat, double lon, long t) {
        return (int) (((Math.round(180 + 180 * Math.sin(lon - lat + t / 86400.0)) % 360) + 360) % 360);
    }

    static int pressure(double lat, double lon, long t) {
        return (int) Math.round(1013 + 12 * Math.sin(lat * 0.2 - lon * 0.1 + t / 172800.0));
    }

    static int humidity(double lat, double lon, long t) {
        return 30 + (int) Math.round(0.6 * clouds(lat, lon, t));
    }

    static String temp(double c, String units) {
        if ("imperial".equals(units)) return num(c * 9 / 5 + 32);
        if ("metric".equals(units)) return num(c);
        return num(c + 273.15);
    }

    static String speed(double ms, String units) {
        return num("imperial".equals(units) ? ms * 2.23694 : ms);
    }

    /** OpenWeatherMap's main, description and icon for the cloud cover and the sun. */
    static String weather(double lat, double lon, long t) {
        int c = clouds(lat, lon, t);
        String[] kind = c > 90 ? new String[]{"Rain", "light rain", "10"}
                : c > 70 ? new String[]{"Clouds", "overcast clouds", "04"}
                : c > 45 ? new String[]{"Clouds", "scattered clouds", "03"}
                : c > 20 ? new String[]{"Clouds", "few clouds", "02"}
                : new String[]{"Clear", "clear sky", "01"};
        String dn = sunHeight(lat, lon, t) > 0 ? "d" : "n";
        // The condition id is always 800, OpenWeatherMap's code for clear sky, even when main says
        // Rain or Clouds. The real service gives other codes, such as 500 for light rain and 804
        // for overcast clouds.
        return "[{\"id\":800,\"main\":\"" + kind[0] + "\",\"description\":\"" + kind[1] + "\",\"icon\":\"" + kind[2] + dn + "\"}]";
    }

    static String current(double lat, double lon, long t, String u) {
        long[] sun = sunTimes(lat, lon, t);
        double c = celsius(lat, lon, t);
        // This reply has no timezone, id or base field, unlike OpenWeatherMap's, and name is the
        // formatted coordinates rather than a city name.
        return "{\"coord\":{\"lon\":" + num(lon) + ",\"lat\":" + num(lat) + "},"
                + "\"weather\":" + weather(lat, lon, t) + ","
                + "\"main\":{\"temp\":" + temp(c, u) + ",\"feels_like\":" + temp(c - wind(lat, lon, t) / 3, u)
                + ",\"temp_min\":" + temp(c - 2, u) + ",\"temp_max\":" + temp(c + 2, u)
                + ",\"pressure\":" + pressure(lat, lon, t) + ",\"humidity\":" + humidity(lat, lon, t) + "},"
                + "\"visibility\":" + (10000 - 50 * Math.max(0, clouds(lat, lon, t) - 60)) + ","
                + "\"wind\":{\"speed\":" + speed(wind(lat, lon, t), u) + ",\"deg\":" + windDeg(lat, lon, t) + "},"
                + "\"clouds\":{\"all\":" + clouds(lat, lon, t) + "},\"dt\":" + t + ","
                + "\"sys\":{\"sunrise\":" + sun[0] + ",\"sunset\":" + sun[1] + "},"
                + "\"name\":\"" + placeName(lat, lon) + "\",\"cod\":200}";
    }

    static String daily(double lat, double lon, long now, String u, int cnt) {
        StringBuilder sb = new StringBuilder("{\"city\":{\"name\":\"" + placeName(lat, lon) + "\",\"coord\":{\"lon\":"
                + num(lon) + ",\"lat\":" + num(lat) + "}},\"cod\":\"200\",\"cnt\":" + cnt + ",\"list\":[");
        for (int i = 0; i < cnt; i++) {
            long day = now - now % 86400 + i * 86400L;
            long[] sun = sunTimes(lat, lon, day);
            long noon = (sun[0] + sun[1]) / 2;
            double dayT = celsius(lat, lon, noon + 7200), night = celsius(lat, lon, noon + 43200);
            double morn = celsius(lat, lon, noon - 18000), eve = celsius(lat, lon, noon + 21600);
            double w = wind(lat, lon, noon);
            if (i > 0) sb.append(',');
            sb.append("{\"dt\":").append(noon).append(",\"sunrise\":").append(sun[0]).append(",\"sunset\":").append(sun[1])
                    .append(",\"temp\":{\"day\":").append(temp(dayT, u)).append(",\"min\":").append(temp(Math.min(night, morn), u))
                    .append(",\"max\":").append(temp(Math.max(dayT, eve), u)).append(",\"night\":").append(temp(night, u))
                    .append(",\"eve\":").append(temp(eve, u)).append(",\"morn\":").append(temp(morn, u)).append("}")
                    .append(",\"feels_like\":{\"day\":").append(temp(dayT - w / 3, u)).append(",\"night\":").append(temp(night - w / 3, u))
                    .append(",\"eve\":").append(temp(eve - w / 3, u)).append(",\"morn\":").append(temp(morn - w / 3, u)).append("}")
                    .append(",\"pressure\":").append(pressure(lat, lon, noon)).append(",\"humidity\":").append(humidity(lat, lon, noon))
                    .append(",\"weather\":").append(weather(lat, lon, noon))
                    .append(",\"speed\":").append(speed(w, u)).append(",\"deg\":").append(windDeg(lat, lon, noon))
                    .append(",\"gust\":").append(speed(w * 1.6, u)).append(",\"clouds\":").append(clouds(lat, lon, noon))
                    .append(",\"pop\":").append(num(Math.max(0, clouds(lat, lon, noon) - 60) / 40.0)).append('}');
        }
        return sb.append("]}").toString();
    }

    static String onecall(double lat, double lon, long now, String u) {
        // timezone_offset is always 0 rather than the place's UTC offset. The reply holds only
        // hourly and daily, while One Call also returns timezone, current and minutely.
        StringBuilder sb = new StringBuilder("{\"lat\":" + num(lat) + ",\"lon\":" + num(lon) + ",\"timezone_offset\":0,\"hourly\":[");
        long hour = now - now % 3600;
        for (int i = 0; i < 48; i++) {
            long t = hour + i * 3600L;
            double c = celsius(lat, lon, t), w = wind(lat, lon, t);
            if (i > 0) sb.append(',');
            sb.append("{\"dt\":").append(t).append(",\"temp\":").append(temp(c, u)).append(",\"feels_like\":").append(temp(c - w / 3, u))
                    .append(",\"pressure\":").append(pressure(lat, lon, t)).append(",\"humidity\":").append(humidity(lat, lon, t))
                    .append(",\"dew_point\":").append(temp(c - (100 - humidity(lat, lon, t)) / 5.0, u))
                    .append(",\"uvi\":").append(num(uvi(lat, lon, t))).append(",\"clouds\":").append(clouds(lat, lon, t))
                    .append(",\"visibility\":10000,\"wind_speed\":").append(speed(w, u)).append(",\"wind_deg\":").append(windDeg(lat, lon, t))
                    .append(",\"wind_gust\":").append(speed(w * 1.6, u)).append(",\"weather\":").append(weather(lat, lon, t))
                    .append(",\"pop\":").append(num(Math.max(0, clouds(lat, lon, t) - 60) / 40.0)).append('}');
        }
        sb.append("],\"daily\":[");
        for (int i = 0; i < 8; i++) {
            long[] sun = sunTimes(lat, lon, now + i * 86400L);
            long noon = (sun[0] + sun[1]) / 2;
            if (i > 0) sb.append(',');
            // Daily entries carry only dt and uvi; One Call's daily entries also hold
            // temperatures, sunrise, sunset and the weather.
            sb.append("{\"dt\":").append(noon).append(",\"uvi\":").append(num(uvi(lat, lon, noon))).append('}');
        }
        return sb.append("]}").toString();
    }

    static String placeName(double lat, double lon) {
        return String.format(Locale.US, "%.2f%s %.2f%s", Math.abs(lat), lat < 0 ? "S" : "N", Math.abs(lon), lon < 0 ? "W" : "E");
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String num(double v) {
        return String.valueOf(round(v));
    }
}
