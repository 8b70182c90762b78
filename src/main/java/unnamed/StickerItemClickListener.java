/*
 * Decodes the drawable id at the tapped position into a new StickerView and wires it to a
 * StickerOperationListener for the same editor. It adds the view to that editor's mainFrame and
 * sticker list. It then clears the previous edit selection before marking the new sticker active
 * and in edit.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import cyvobex.familyphotoframe.familyphotocollage.CollageEditingActivity;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.activity.FrameEditActivity;
import cyvobex.familyphotoframe.familyphotocollage.TextDemo.StickerView;

/**
 * A tap in a sticker list (a StickerAdapter of drawable ids) adds that sticker over the editor's
 * frame, filling it, and makes it the one sticker in edit mode. Exactly one of activity and
 * frameEditActivity is set.
 */
public class StickerItemClickListener implements AdapterView.OnItemClickListener {
    public final CollageEditingActivity activity;
    public final FrameEditActivity frameEditActivity;

    public StickerItemClickListener(CollageEditingActivity activity) {
        this.activity = activity;
        this.frameEditActivity = null;
    }

    public StickerItemClickListener(FrameEditActivity frameEditActivity) {
        this.activity = null;
        this.frameEditActivity = frameEditActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StickerView sticker = new StickerView(parent.getContext());
        // The cast needs every adapter item to be an Integer drawable id, as StickerAdapter holds;
        // any other item throws ClassCastException here.
        sticker.setBitmap(BitmapFactory.decodeResource(parent.getResources(), (Integer) parent.getItemAtPosition(position)));
        // Both sizes are MATCH_PARENT, so the sticker view covers the whole frame.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        if (activity != null) {
            sticker.setOperationListener(new StickerOperationListener(activity, sticker));
            activity.mainFrame.addView(sticker, params);
            activity.stickerViews.add(sticker);
            // Deselecting comes after the add and before activeSticker is reassigned, so the
            // sticker that was active leaves edit mode and the new one is left alone.
            activity.stickerDeselectorListener.deselect();
            activity.activeSticker = sticker;
        } else {
            sticker.setOperationListener(new StickerOperationListener(frameEditActivity, sticker));
            frameEditActivity.mainFrame.addView(sticker, params);
            frameEditActivity.mBitmapViewList.add(sticker);
            frameEditActivity.onDeselectListener.onDeselect();
            frameEditActivity.inEditView = sticker;
        }
        // Set last, after both branches, so the deselect call cannot clear it.
        sticker.setInEdit(true);
    }
}
