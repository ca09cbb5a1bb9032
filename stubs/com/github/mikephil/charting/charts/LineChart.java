// Stand-in for MPAndroidChart's LineChart: draws its data set as a polyline with axes, labels, legend and a tap highlight.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Draws the one data set as a polyline with dots, value labels, five Y labels, grid lines and a
 * legend swatch, and highlights the point nearest a tap. Unlike MPAndroidChart, it never draws the
 * description or a no-data message, and it cannot zoom or pan.
 */
public class LineChart extends View {
    private static final int Y_LABELS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final DecimalFormat format = new DecimalFormat("#.#");
    private LineData data;
    private boolean touchEnabled = true, dragEnabled = true, scaleEnabled = true;
    private int highlighted = -1;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * dp);
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** Kept only: the chart is always drawn whole (no zoom), so there is nothing to drag. */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** Kept only: pinch zoom is not rebuilt here. */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    private List<Entry> entries() {
        return data == null ? null : data.getDataSet().getEntries();
    }

    /** A tap highlights the nearest point, if touch and highlighting are on. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        List<Entry> entries = entries();
        if (!touchEnabled || entries == null || entries.isEmpty()) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_UP && data.isHighlightEnabled()) {
            float[] b = bounds(entries);
            float x = b[0] + (event.getX() - left()) / (getWidth() - left() - right()) * (b[1] - b[0]);
            for (int i = 0; i < entries.size(); i++) {
                // The point nearest the tap becomes highlighted. A second tap on the same point
                // keeps it highlighted, whereas MPAndroidChart clears the highlight in that case.
                if (highlighted < 0 || Math.abs(entries.get(i).getX() - x) < Math.abs(entries.get(highlighted).getX() - x)) highlighted = i;
            }
            invalidate();
        }
        return true;
    }

    private float left() {
        return axisLeft.isEnabled() ? 40 * dp : 8 * dp;
    }

    private float right() {
        return axisRight.isEnabled() ? 40 * dp : 8 * dp;
    }

    /** xmin, xmax, ymin, ymax; a flat range is widened by one so it can be scaled. */
    private static float[] bounds(List<Entry> entries) {
        float[] b = {Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};
        for (Entry e : entries) {
            b[0] = Math.min(b[0], e.getX());
            b[1] = Math.max(b[1], e.getX());
            b[2] = Math.min(b[2], e.getY());
            b[3] = Math.max(b[3], e.getY());
        }
        if (b[1] == b[0]) b[1] += 1;
        if (b[3] == b[2]) b[3] += 1;
        return b;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<Entry> entries = entries();
        if (entries == null || entries.isEmpty()) return;
        LineDataSet set = data.getDataSet();
        float[] b = bounds(entries);
        float text = paint.getTextSize(), l = left(), r = getWidth() - right();
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float t = (xAxis.isEnabled() && !bottom ? text * 2 : text), h = getHeight() - (xAxis.isEnabled() && bottom ? text * 2 : text) - (legend.isEnabled() ? text * 2 : 0);
        float sx = (r - l) / (b[1] - b[0]), sy = (h - t) / (b[3] - b[2]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(dp);
        for (int i = 0; i < Y_LABELS; i++) {
            float v = b[2] + (b[3] - b[2]) * i / (Y_LABELS - 1), y = h - (v - b[2]) * sy;
            paint.setColor(Color.LTGRAY);
            if (axisLeft.isDrawGridLinesEnabled() && axisLeft.isEnabled() || axisRight.isDrawGridLinesEnabled() && axisRight.isEnabled()) canvas.drawLine(l, y, r, y, paint);
            paint.setColor(Color.GRAY);
            if (axisLeft.isEnabled()) canvas.drawText(format.format(v), 2 * dp, y + text / 3, paint);
            if (axisRight.isEnabled()) canvas.drawText(format.format(v), r + 2 * dp, y + text / 3, paint);
        }
        int step = Math.max(1, entries.size() / 6);
        for (int i = 0; xAxis.isEnabled() && i < entries.size(); i += step) {
            float v = entries.get(i).getX(), x = l + (v - b[0]) * sx;
            paint.setColor(Color.LTGRAY);
            if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(x, t, x, h, paint);
            paint.setColor(Color.GRAY);
            String label = xAxis.getValueFormatter() != null ? xAxis.getValueFormatter().getFormattedValue(v) : format.format(v);
            canvas.drawText(label, x - paint.measureText(label) / 2, bottom ? h + text * 1.5f : text * 1.5f, paint);
        }
        Path path = new Path();
        for (int i = 0; i < entries.size(); i++) {
            float x = l + (entries.get(i).getX() - b[0]) * sx, y = h - (entries.get(i).getY() - b[2]) * sy;
            if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, 3 * dp, paint);
            paint.setColor(data.getValueTextColor());
            if (set.isDrawValuesEnabled()) canvas.drawText(format.format(entries.get(i).getY()), x, y - 5 * dp, paint);
            // Only a vertical line marks the highlighted point, drawn in the value text colour,
            // whereas MPAndroidChart draws a crosshair by default.
            if (i == highlighted) canvas.drawLine(x, t, x, h, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * dp);
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);
        if (legend.isEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(l, getHeight() - text * 1.5f, l + text, getHeight() - text / 2, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(set.getLabel() == null ? "" : set.getLabel(), l + text * 1.5f, getHeight() - text / 2, paint);
        }
    }
}
