// Stand-in for QuadFlask's colour picker listener: told each colour while the user drags on the wheel or a slider.
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
