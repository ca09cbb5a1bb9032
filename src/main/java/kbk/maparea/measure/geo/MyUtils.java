package kbk.maparea.measure.geo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kbk.maparea.measure.geo.BackupFol.UtilsBackup;
import kbk.maparea.measure.geo.utils.Utils;

/**
 * Helpers shared by the tool screens. Layout sizes are given for a 1080 x 1920 design. Creating a
 * MyUtils opens the "MyUtils" preferences in pref and editor (the GPS alarm keeps its place there).
 */
public class MyUtils {

    public static SharedPreferences pref;
    public static SharedPreferences.Editor editor;

    /** Which screen opened the current tool; each tool resets it to 0 when it closes. */
    public static int isFromScreen;

    public MyUtils(Context context) {
        pref = context.getSharedPreferences("MyUtils", Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    /** Width scaled to the screen's width and height to the screen's height. */
    public static LinearLayout.LayoutParams getParamsL(Context context, int width, int height) {
        return Utils.getParaml(context, width, height);
    }

    /** Both sides scaled to the screen's width, so the design's shape is kept. */
    public static LinearLayout.LayoutParams getParamsLsame(Context context, int width, int height) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new LinearLayout.LayoutParams(metrics.widthPixels * width / 1080, metrics.widthPixels * height / 1080);
    }

    public static RelativeLayout.LayoutParams getParamsR(Context context, int width, int height) {
        return Utils.getParam(context, width, height);
    }

    /** The value rounded half up to the given number of decimals. */
    public static double getDecimalPoint(double value, int decimals) {
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }

    public static String gettimestring(long time, String format) {
        return UtilsBackup.gettimestring(time, format);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void Toast(Context context, String message) {
        Utils.Toast(context, message);
    }

    public static void Toast(Context context, int messageRes) {
        Utils.Toast(context, messageRes);
    }

    /** Opens this app's page in the store app, or in the browser when there is no store app. */
    public static void rate(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    public static void sharetext(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }

    /** Shares this app's store link (the spirit level's share button). */
    public static void share(Context context) {
        sharetext(context, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
    }

    /** The preferences Home keeps. */
    public static class AppPreferences {
        SharedPreferences preferences;

        public AppPreferences(Context context) {
            preferences = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        }
    }
}
