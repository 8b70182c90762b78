package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * Stand-in for com.flask.colorpicker.builder.ColorPickerClickListener (not served here): the
 * picker dialog's OK button, handed the chosen colour (allColors: the chosen one; the stand-in keeps
 * no other colour slots).
 */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
