package kbk.maparea.measure.geo.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes views from a 1080 x 1920 design to this screen. getheightandwidth stores the screen size
 * that setSize and setMargin scale with (MyApplication also stores it when the app starts).
 */
public class Resizer {

    static int width, height;

    public static void getheightandwidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    /** A length of the 1080-pixel-wide design on this screen's width. */
    static int w(int size) {
        return width * size / 1080;
    }

    /** A length of the 1920-pixel-high design on this screen's height. */
    static int h(int size) {
        return height * size / 1920;
    }

    /**
     * With sameRatio the height is scaled like the width, so the view keeps the design's shape;
     * without it the height follows the screen's height.
     */
    public static void setSize(View view, int w, int h, boolean sameRatio) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = w(w);
        params.height = sameRatio ? w(h) : h(h);
        view.setLayoutParams(params);
    }

    public static void setMargin(View view, int left, int top, int right, int bottom) {
        MyApplication.setMargin(view, left, top, right, bottom, true);
    }

    public static void setWidth(Context context, View view, int w) {
        getheightandwidth(context);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = w(w);
        view.setLayoutParams(params);
    }

    public static void setHeight(Context context, View view, int h) {
        getheightandwidth(context);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = w(h);
        view.setLayoutParams(params);
    }

    /** Analytics is not part of this build: the screen event is only logged. */
    public static void sendFirebaseEvent(Context context, String event) {
        Log.d("Resizer", "screen event: " + event);
    }
}
