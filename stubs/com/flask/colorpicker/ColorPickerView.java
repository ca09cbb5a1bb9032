// Stand-in for QuadFlask's ColorPickerView: a hue/saturation wheel; lightness and alpha come from its sliders.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the colour as HSV plus alpha. Touches on the wheel set hue from the angle and saturation
 * from the distance to the centre. Bound sliders read lightness and alpha through the getters and
 * write them through setFromSlider. Each change redraws the wheel and every slider, then tells the
 * change listeners; selected listeners hear only when the finger lifts.
 */
public class ColorPickerView extends View {
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = {0, 0, 1};
    private int alpha = 255;
    private final List<OnColorChangedListener> changedListeners = new ArrayList<>();
    private final List<OnColorSelectedListener> selectedListeners = new ArrayList<>();
    private final List<View> sliders = new ArrayList<>();

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The sliders always show this view's lightness and alpha, so updateSliders only redraws them. */
    public void setInitialColor(int color, boolean updateSliders) {
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
        invalidate();
        if (updateSliders) {
            for (View slider : sliders) slider.invalidate();
        }
    }

    public void addOnColorChangedListener(OnColorChangedListener listener) {
        changedListeners.add(listener);
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        selectedListeners.add(listener);
    }

    /** Called by a slider bound to this view. */
    public void addSlider(View slider) {
        sliders.add(slider);
    }

    public int color(float lightness, int alpha) {
        return Color.HSVToColor(alpha, new float[]{hsv[0], hsv[1], lightness});
    }

    public float getLightness() {
        return hsv[2];
    }

    public float getAlphaFraction() {
        return alpha / 255f;
    }

    /** lightness or alpha (0..1) from a slider; null leaves it. selected: the finger was lifted. */
    public void setFromSlider(Float lightness, Float alphaFraction, boolean selected) {
        if (lightness != null) hsv[2] = lightness;
        if (alphaFraction != null) alpha = Math.round(alphaFraction * 255);
        changed(selected);
    }

    private void changed(boolean selected) {
        invalidate();
        for (View slider : sliders) slider.invalidate();
        int color = color(hsv[2], alpha);
        for (OnColorChangedListener l : changedListeners) l.onColorChanged(color);
        if (selected) {
            for (OnColorSelectedListener l : selectedListeners) l.onColorSelected(color);
        }
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - getResources().getDisplayMetrics().density * 8;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        hsv[1] = (float) Math.min(1, Math.hypot(dx, dy) / radius());
        changed(event.getActionMasked() == MotionEvent.ACTION_UP);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
        if (r <= 0) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new SweepGradient(cx, cy, HUES, null));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setShader(new RadialGradient(cx, cy, r, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setShader(null);
        paint.setColor(Color.argb(Math.round(255 * (1 - hsv[2])), 0, 0, 0));
        canvas.drawCircle(cx, cy, r, paint);
        double a = Math.toRadians(hsv[0]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(cx + (float) (hsv[1] * r * Math.cos(a)), cy + (float) (hsv[1] * r * Math.sin(a)), r / 20, paint);
    }
}
