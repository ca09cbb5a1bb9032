/*
 * Runs a blocking HTTP GET and returns the whole response body as one string, or null if any
 * exception is thrown. A status other than 200 switches reading to the error stream. The
 * connection is disconnected in every case.
 */
package kbk.maparea.measure.geo.newFun;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequest {

    public static String excuteGet(String url_string) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(url_string);
            Log.d("TAG", "excuteGet: " + url.toString());
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            InputStream in;
            // Any status other than exactly 200, including other 2xx codes, makes the method read
            // the server's error body.
            if (connection.getResponseCode() != 200) {
                in = connection.getErrorStream();
            } else {
                in = connection.getInputStream();
            }
            BufferedReader Reader = new BufferedReader(new InputStreamReader(in));

            StringBuffer buffer = new StringBuffer();
            String line = "";

            while ((line = Reader.readLine()) != null) {
                // readLine strips line terminators, so each line is re-terminated with a carriage
                // return; a body "a\nb" comes back as "a\rb\r".
                buffer.append(line).append('\r');
            }

            Reader.close();
            return buffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
