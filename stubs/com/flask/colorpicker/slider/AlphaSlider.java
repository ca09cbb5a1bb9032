// Stand-in for QuadFlask's AlphaSlider: sets the picker colour's alpha from transparent to opaque.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.util.AttributeSet;

public class AlphaSlider extends ColorSlider {
    public AlphaSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    float value() {
        return colorPicker.getAlphaFraction();
    }

    @Override
    int colorAt(float value) {
        return colorPicker.color(colorPicker.getLightness(), Math.round(value * 255));
    }

    @Override
    void setValue(float value, boolean selected) {
        colorPicker.setFromSlider(null, value, selected);
    }
}
