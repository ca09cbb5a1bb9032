package kbk.maparea.measure.geo.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;

/**
 * Recolours a drawable while keeping its shading: from(d) takes the drawable's average colour, and
 * to(color) gives a filter that scales each channel so that this average becomes color. Lighter and
 * darker parts stay lighter and darker, unlike a flat SRC_IN tint.
 */
public class ColorFilterGenerator {

    private final int source;

    private ColorFilterGenerator(int source) {
        this.source = source;
    }

    public static ColorFilterGenerator from(Drawable drawable) {
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Average of the visible pixels, each weighted by its alpha.
        long r = 0, g = 0, b = 0, a = 0;
        for (int p : pixels) {
            int alpha = Color.alpha(p);
            r += (long) Color.red(p) * alpha;
            g += (long) Color.green(p) * alpha;
            b += (long) Color.blue(p) * alpha;
            a += alpha;
        }
        if (a == 0) {
            return new ColorFilterGenerator(Color.WHITE);
        }
        return new ColorFilterGenerator(Color.rgb((int) (r / a), (int) (g / a), (int) (b / a)));
    }

    public ColorFilter to(int color) {
        ColorMatrix matrix = new ColorMatrix(new float[]{
                scale(Color.red(source), Color.red(color)), 0, 0, 0, offset(Color.red(source), Color.red(color)),
                0, scale(Color.green(source), Color.green(color)), 0, 0, offset(Color.green(source), Color.green(color)),
                0, 0, scale(Color.blue(source), Color.blue(color)), 0, offset(Color.blue(source), Color.blue(color)),
                0, 0, 0, 1, 0});
        return new ColorMatrixColorFilter(matrix);
    }

    // A channel the source lacks cannot be scaled up: it is set to the target value instead.
    private static float scale(int from, int to) {
        return from == 0 ? 0f : (float) to / from;
    }

    private static float offset(int from, int to) {
        return from == 0 ? to : 0f;
    }
}
