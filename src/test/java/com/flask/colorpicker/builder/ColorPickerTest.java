package com.flask.colorpicker.builder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.flask.colorpicker.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerTest {

    @Test
    public void chosenColourGoesToTheSelectedListenerAndToOk() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] selected = {0};
        final int[] ok = {0};
        AlertDialog dialog = ColorPickerDialogBuilder.with(activity)
                .initialColor(Color.WHITE)
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                .density(12)
                .setOnColorSelectedListener(color -> selected[0] = color)
                .setPositiveButton("ok", (d, color, all) -> ok[0] = color)
                .setNegativeButton("cancel", null)
                .showColorEdit(true)
                .build();
        dialog.show();

        EditText edit = find(dialog.getWindow().getDecorView());
        assertEquals("#FFFFFFFF", edit.getText().toString());
        edit.setText("#FF00FF00");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Color.GREEN, selected[0]);
        assertEquals(Color.GREEN, ok[0]);
    }

    private static EditText find(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
