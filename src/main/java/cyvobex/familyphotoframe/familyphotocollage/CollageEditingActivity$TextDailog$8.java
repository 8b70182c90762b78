/*
 * Colour picker callback that sets the background colour of the dialog's preview text after
 * clearing the paint's mask filter and shader. It then walks the picker's colour array and builds
 * a "Color List:" string with one upper-case hex line for each non-null colour.
 */
package cyvobex.familyphotoframe.familyphotocollage;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

import unnamed.ImageSwapHelper;

public class CollageEditingActivity$TextDailog$8 implements ColorPickerClickListener {

    public final CollageEditingActivity.TextDailog dialog;

    public CollageEditingActivity$TextDailog$8(CollageEditingActivity.TextDailog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int selectedColor, Integer[] allColors) {
        this.dialog.activity.previewText.getPaint().setMaskFilter(null);
        this.dialog.activity.previewText.getPaint().setShader(null);
        this.dialog.activity.previewText.setBackgroundColor(selectedColor);
        StringBuilder sb = null;
        // Collects the picked colours as hex strings
        if (allColors != null) {
            int i = 0;
            for (int j = allColors.length; i < j; i++)
            {
                Integer color = allColors[i];
                // Null entries are skipped. The builder appears only at the first non-null colour,
                // so an empty or all-null array leaves sb null.
                if (color == null) {
                    continue;
                }
                if (sb == null) {
                    sb = new StringBuilder("Color List:");
                }
                // For example, 0xFF00FF00 yields "ff00ff00", which is upper-cased to FF00FF00.
                // toHexString writes no leading zeros, so 0x0000000A gives just A.
                sb.append(ImageSwapHelper.newStringBuilder("\r\n#").append(Integer.toHexString(color.intValue()).toUpperCase())
                        .toString());
            }
        }
    }
}
