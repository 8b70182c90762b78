package com.flask.colorpicker;

/**
 * Stand-in for com.flask.colorpicker.OnColorSelectedListener (not served here): hears each colour
 * chosen in the picker, before OK.
 */
public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
