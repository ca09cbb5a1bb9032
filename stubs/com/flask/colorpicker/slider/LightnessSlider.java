// Stand-in for QuadFlask's LightnessSlider: sets the picker colour's lightness (HSV value) from black to full.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.util.AttributeSet;

public class LightnessSlider extends ColorSlider {
    public LightnessSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    float value() {
        return colorPicker.getLightness();
    }

    @Override
    int colorAt(float value) {
        return colorPicker.color(value, 255);
    }

    @Override
    void setValue(float value, boolean selected) {
        colorPicker.setFromSlider(value, null, selected);
    }
}
