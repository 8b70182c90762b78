package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cyvobex.familyphotoframe.familyphotocollage.CollageEditingActivity;

/**
 * A touch on the collage frame that no sticker takes takes the active sticker out of edit mode.
 * The touch is not consumed.
 */
public class MainFrameTouchListener implements View.OnTouchListener {
    public final CollageEditingActivity activity;

    public MainFrameTouchListener(CollageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.stickerDeselectorListener.deselect();
        return false;
    }
}
