// Stand-in for QuadFlask's slider base: a bar of the picker's colour that the user drags to set one value (0..1).
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.ColorPickerView;

/**
 * setColorPicker must come first: until then touches are refused and nothing draws. A touch maps x
 * across the width to 0..1, selected when the finger lifts.
 */
public abstract class ColorSlider extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    ColorPickerView colorPicker;

    ColorSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorPicker(ColorPickerView colorPicker) {
        this.colorPicker = colorPicker;
        colorPicker.addSlider(this);
        invalidate();
    }

    abstract float value();

    abstract int colorAt(float value);

    abstract void setValue(float value, boolean selected);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (colorPicker == null || getWidth() == 0) return false;
        setValue(Math.max(0, Math.min(1, event.getX() / getWidth())), event.getActionMasked() == MotionEvent.ACTION_UP);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (colorPicker == null) return;
        float w = getWidth(), h = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new LinearGradient(0, 0, w, 0, colorAt(0), colorAt(1), Shader.TileMode.CLAMP));
        canvas.drawRect(0, h / 4, w, h * 3 / 4, paint);
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(value() * w, h / 2, h / 3, paint);
    }
}
