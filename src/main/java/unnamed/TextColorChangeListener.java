package unnamed;

import com.flask.colorpicker.OnColorSelectedListener;

import cyvobex.familyphotoframe.familyphotocollage.CollageEditingActivity;
import cyvobex.familyphotoframe.familyphotocollage.CollageEditingActivity$TextDailog$11;

/**
 * The text colour wheel of the text dialog: a colour picked on the wheel colours the preview text
 * at once, as the ok button (CollageEditingActivity$TextDailog$11) does.
 */
public class TextColorChangeListener implements OnColorSelectedListener {
    public final CollageEditingActivity.TextDailog dialog;

    public TextColorChangeListener(CollageEditingActivity.TextDailog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onColorSelected(int selectedColor) {
        new CollageEditingActivity$TextDailog$11(dialog).onClick(null, selectedColor, null);
    }
}
