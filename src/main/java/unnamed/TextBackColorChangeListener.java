package unnamed;

import com.flask.colorpicker.OnColorSelectedListener;

import cyvobex.familyphotoframe.familyphotocollage.CollageEditingActivity;
import cyvobex.familyphotoframe.familyphotocollage.CollageEditingActivity$TextDailog$8;

/**
 * The background colour wheel of the text dialog: a colour picked on the wheel goes behind the
 * preview text at once, as the ok button (CollageEditingActivity$TextDailog$8) does.
 */
public class TextBackColorChangeListener implements OnColorSelectedListener {
    public final CollageEditingActivity.TextDailog dialog;

    public TextBackColorChangeListener(CollageEditingActivity.TextDailog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onColorSelected(int selectedColor) {
        new CollageEditingActivity$TextDailog$8(dialog).onClick(null, selectedColor, null);
    }
}
