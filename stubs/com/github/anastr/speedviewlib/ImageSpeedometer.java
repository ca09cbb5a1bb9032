// Stand-in for anastr's ImageSpeedometer: a dial from 0 to 100 whose needle and number show the speed last given.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ImageSpeedometer extends View {
    private static final float MAX_SPEED = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float speed;

    public ImageSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Sets the speed at once and redraws, whereas the library's speedTo animates the needle over
     * time to the new speed.
     */
    public void speedTo(float speed) {
        this.speed = speed;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy) - paint.getStrokeWidth();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), 135, 270, false, paint);
        double angle = Math.toRadians(135 + 270 * Math.max(0, Math.min(speed, MAX_SPEED)) / MAX_SPEED);
        paint.setColor(Color.RED);
        canvas.drawLine(cx, cy, cx + (float) (0.9 * r * Math.cos(angle)), cy + (float) (0.9 * r * Math.sin(angle)), paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextSize(r / 4);
        canvas.drawText(String.valueOf(Math.round(speed)), cx, cy + r / 2, paint);
    }
}
