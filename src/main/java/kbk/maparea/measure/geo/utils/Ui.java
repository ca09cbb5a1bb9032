/*
 * Reads the display metrics from the context on every call, with no stored screen size, and
 * multiplies before dividing so fractions are lost only at the end. Each setter edits the view's
 * current layout params or padding in place and then hands the params back with setLayoutParams so
 * the view lays itself out again.
 */
package kbk.maparea.measure.geo.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes, margins and paddings given for a 1080 x 1920 design, scaled to the screen of the context.
 * Lengths follow the screen's width, except the height in setWidthAsHeight.
 */
public class Ui {

    /**
     * Truncating integer maths. On a 720-pixel-wide screen, 100 gives 720 * 100 / 1080 = 66.
     */
    static int w(Context context, int size) {
        return context.getResources().getDisplayMetrics().widthPixels * size / 1080;
    }

    /**
     * On a 2340-pixel-high screen, 100 gives 2340 * 100 / 1920 = 121.
     */
    static int h(Context context, int size) {
        return context.getResources().getDisplayMetrics().heightPixels * size / 1920;
    }

    public static void setHeightWidth(Context context, View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = w(context, width);
        // The height is scaled by the width too, so the design's shape is kept. On a 1440-wide
        // screen, 200 x 100 becomes 266 x 133.
        params.height = w(context, height);
        view.setLayoutParams(params);
    }

    /** The width follows the screen's width and the height the screen's height. */
    public static void setWidthAsHeight(Context context, View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = w(context, width);
        // On a 1080 x 2340 screen, 100 x 100 becomes 100 x 121, so the view stretches with a
        // taller screen.
        params.height = h(context, height);
        view.setLayoutParams(params);
    }

    public static void setHeight(Context context, View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Like the others here, this follows the screen's width, not its height.
        params.height = w(context, height);
        view.setLayoutParams(params);
    }

    /** A square of the given side. */
    public static void setHeightAsBoth(Context context, View view, int height) {
        setHeightWidth(context, view, height, height);
    }

    public static void setMargins(Context context, View view, int left, int top, int right, int bottom) {
        // The cast throws ClassCastException unless the parent gives the view margin params; the
        // same holds in setMarginTop and setMarginRight.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(w(context, left), w(context, top), w(context, right), w(context, bottom));
        view.setLayoutParams(params);
    }

    public static void setMarginTop(Context context, View view, int top) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = w(context, top);
        view.setLayoutParams(params);
    }

    public static void setMarginRight(Context context, View view, int right) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.rightMargin = w(context, right);
        view.setLayoutParams(params);
    }

    public static void setPadding(Context context, View view, int padding) {
        // The same scaled value goes on all four sides.
        setPadding(context, view, padding, padding, padding, padding);
    }

    public static void setPadding(Context context, View view, int left, int top, int right, int bottom) {
        view.setPadding(w(context, left), w(context, top), w(context, right), w(context, bottom));
    }

    public static void setPaddingTop(Context context, View view, int top) {
        // Only the top is scaled; the other three paddings keep their current pixel values.
        view.setPadding(view.getPaddingLeft(), w(context, top), view.getPaddingRight(), view.getPaddingBottom());
    }
}
