/*
 * Colour picker callback that applies the chosen colour to the preview text of the dialog's
 * activity. It first clears the paint's mask filter and shader, then sets the text colour. Finally
 * it walks the picker's colour array and builds a "Color List:" string with one upper-case hex
 * line for each non-null colour.
 */
package cyvobex.familyphotoframe.familyphotocollage;

import android.content.DialogInterface;
import android.text.TextPaint;

import com.flask.colorpicker.builder.ColorPickerClickListener;

import unnamed.ImageSwapHelper;

public class CollageEditingActivity$TextDailog$11 implements ColorPickerClickListener {

    public final CollageEditingActivity.TextDailog dialog;

    public CollageEditingActivity$TextDailog$11(final CollageEditingActivity.TextDailog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int selectedColor, final Integer[] allColors) {
        TextPaint paint = this.dialog.activity.previewText.getPaint();
        StringBuilder sb = null;
        // Clearing the shader matters because a paint that has a shader draws with the shader
        // instead of its plain colour, so the new text colour would not show.
        paint.setMaskFilter(null);
        this.dialog.activity.previewText.getPaint().setShader(null);
        this.dialog.activity.previewText.setTextColor(selectedColor);
        // Collects the picked colours as hex strings
        if (allColors != null) {
            final int length = allColors.length;
            int i = 0;
            while (i < length) {
                final Integer color = allColors[i];
                if (color != null) {
                    // The builder is created only at the first non-null colour, so a null, empty
                    // or all-null array leaves sb null.
                    if (sb == null) {
                        sb = new StringBuilder("Color List:");
                    }
                    // Integer.toHexString treats the value as unsigned and writes no leading
                    // zeros. Opaque red 0xFFFF0000 gives "ffff0000", which is upper-cased to
                    // FFFF0000, while 0x000000FF gives just FF.
                    sb.append(ImageSwapHelper.newStringBuilder("\r\n#").append(Integer.toHexString(color.intValue()).toUpperCase())
                            .toString());
                }
                ++i;
            }
        }
    }
}
