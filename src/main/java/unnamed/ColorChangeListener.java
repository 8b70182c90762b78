package unnamed;

import com.flask.colorpicker.OnColorSelectedListener;

import cyvobex.familyphotoframe.familyphotocollage.CollageEditingActivity;
import cyvobex.familyphotoframe.familyphotocollage.CollageEditingActivity$22;

/**
 * The background colour wheel: a colour picked on the wheel goes straight to the current collage
 * fragment's background, through the same dispatch as the dialog's ok button
 * (CollageEditingActivity$22).
 */
public class ColorChangeListener implements OnColorSelectedListener {
    public final CollageEditingActivity activity;

    public ColorChangeListener(CollageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int selectedColor) {
        new CollageEditingActivity$22(activity).onClick(null, selectedColor, null);
    }
}
