package unnamed;

import cyvobex.familyphotoframe.familyphotocollage.CollageEditingActivity;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.activity.FrameEditActivity;
import cyvobex.familyphotoframe.familyphotocollage.TextDemo.StickerView;

/**
 * What a sticker's handles do in the two editors: delete takes it off the editor's frame, and a
 * touch brings it to the front and makes it the one sticker in edit mode. Exactly one of activity
 * and frameEditActivity is set.
 */
public class StickerOperationListener implements StickerView.OperationListener {
    public final CollageEditingActivity activity;
    public final FrameEditActivity frameEditActivity;
    public final StickerView sticker;

    public StickerOperationListener(CollageEditingActivity activity, StickerView sticker) {
        this.activity = activity;
        this.frameEditActivity = null;
        this.sticker = sticker;
    }

    public StickerOperationListener(CollageEditingActivity.TextDailog dialog, StickerView sticker) {
        this(dialog.activity, sticker);
    }

    public StickerOperationListener(FrameEditActivity frameEditActivity, StickerView sticker) {
        this.activity = null;
        this.frameEditActivity = frameEditActivity;
        this.sticker = sticker;
    }

    /**
     * The text dialog of FrameEditActivity holds that activity as its activity field.
     */
    public StickerOperationListener(FrameEditActivity.TextDailog dialog, StickerView sticker) {
        this((FrameEditActivity) dialog.activity, sticker);
    }

    @Override
    public void onDeleteClick() {
        if (activity != null) {
            activity.stickerViews.remove(sticker);
            activity.mainFrame.removeView(sticker);
        } else {
            frameEditActivity.mBitmapViewList.remove(sticker);
            frameEditActivity.mainFrame.removeView(sticker);
        }
    }

    @Override
    public void onEdit(StickerView stickerView) {
        if (activity != null) {
            activity.stickerDeselectorListener.deselect();
            activity.activeSticker = stickerView;
        } else {
            frameEditActivity.onDeselectListener.onDeselect();
            frameEditActivity.inEditView = stickerView;
        }
        stickerView.setInEdit(true);
    }

    @Override
    public void onTop(StickerView stickerView) {
        stickerView.bringToFront();
    }
}
