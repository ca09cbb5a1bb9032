// Stand-in for QuadFlask's colour picker listener: told the colour when the user lifts the finger.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
