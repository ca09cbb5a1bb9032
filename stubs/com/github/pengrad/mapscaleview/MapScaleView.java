// Stand-in for pengrad's MapScaleView: draws a metric (and, unless metersOnly, imperial) scale bar for a zoom and latitude.
package com.github.pengrad.mapscaleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one metric scale bar and, unless metersOnly was called, an imperial one as well. Each bar
 * is the longest 1, 2 or 5 times a power of ten that fits the view width, which counts as 100 dp
 * before layout.
 */
public class MapScaleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private boolean metersOnly;
    private final float[] lengths = new float[2];
    private final String[] labels = new String[2];

    public MapScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(2 * density);
        paint.setTextSize(12 * density);
    }

    public void metersOnly() {
        metersOnly = true;
        requestLayout();
        invalidate();
    }

    /** A map is 256 dp wide around the equator at zoom 0, each zoom level doubles it. */
    public void update(float zoom, double latitude) {
        double metersPerPx = 40075016.686 * Math.cos(Math.toRadians(latitude)) / (256 * Math.pow(2, zoom)) / density;
        float maxPx = getWidth() > 0 ? getWidth() : 100 * density;
        scale(0, metersPerPx, maxPx, 1000, "m", "km");
        scale(1, metersPerPx / 0.3048, maxPx, 5280, "ft", "mi");
        invalidate();
    }

    /** The longest round length (1, 2 or 5 times a power of ten) of the unit that fits in maxPx. */
    private void scale(int i, double unitsPerPx, float maxPx, double big, String smallName, String bigName) {
        double units = unitsPerPx * maxPx;
        double factor = units >= big ? big : 1;
        double v = units / factor;
        double p = Math.pow(10, Math.floor(Math.log10(v)));
        v = (v / p >= 5 ? 5 : v / p >= 2 ? 2 : 1) * p;
        lengths[i] = (float) (v * factor / unitsPerPx);
        labels[i] = (v >= 1 ? String.valueOf(Math.round(v)) : String.valueOf((float) v)) + " " + (factor == 1 ? smallName : bigName);
    }

    private int lines() {
        return metersOnly ? 1 : 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (100 * density), widthMeasureSpec), resolveSize((int) (20 * density * lines()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < lines() && labels[i] != null; i++) {
            float y = 20 * density * (i + 1) - paint.getStrokeWidth();
            canvas.drawLine(0, y, lengths[i], y, paint);
            canvas.drawLine(lengths[i], y, lengths[i], y - 6 * density, paint);
            canvas.drawText(labels[i], 2 * density, y - 4 * density, paint);
        }
    }
}
