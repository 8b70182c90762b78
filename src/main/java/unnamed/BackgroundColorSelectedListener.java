package unnamed;

import android.widget.TextView;

import com.flask.colorpicker.OnColorSelectedListener;

import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.activity.FrameEditActivity;

/**
 * The background colour wheel of FrameEditActivity's text dialog: a colour picked on the wheel
 * goes behind the preview text at once, as the dialog's "ok" button does.
 */
public class BackgroundColorSelectedListener implements OnColorSelectedListener {

    public final FrameEditActivity.TextDailog dialog;

    public BackgroundColorSelectedListener(FrameEditActivity.TextDailog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onColorSelected(int selectedColor) {
        TextView text = ((FrameEditActivity) dialog.activity).TV_Text;
        text.getPaint().setMaskFilter(null);
        text.getPaint().setShader(null);
        text.setBackgroundColor(selectedColor);
    }
}
