package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.activity.FrameEditActivity;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.activity.TreeFrameActivity;
import cyvobex.familyphotoframe.familyphotocollage.R;
import cyvobex.familyphotoframe.familyphotocollage.multiselect.ImagePickerActivity;

/**
 * Tap on a frame. For the tree frames the key of the tapped frame is the folder of the listed
 * previews plus the position, e.g. "treepreview3" and 0 give "treepreview30", the key
 * FrameEditActivity.showSelectedCollage reads: in TreeFrameActivity's grid the tap opens the photo
 * picker for the family flow (FrameConfig.photoCount photos, then FrameEditActivity), in
 * FrameEditActivity's frame list it shows the tapped frame over the same photos. In the collage
 * editor's frame list (a FrameAdapter) the tapped FrameItem's drawable goes onto the frame layer.
 */
public class FrameItemClickListener implements AdapterView.OnItemClickListener {

    public final Activity activity;

    public FrameItemClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity instanceof TreeFrameActivity) {
            FileCounter.selectedCollage = FileCounter.selectedFolder + position;
            // The frame editor lists the frames of the same folder.
            FileCounter.collageNameFolder = FileCounter.selectedFolder;
            Intent intent = new Intent(activity, ImagePickerActivity.class);
            intent.putExtra(ImagePickerActivity.EXTRA_FAMILY_FRAME, true);
            activity.startActivity(intent);
        } else if (activity instanceof FrameEditActivity) {
            FileCounter.selectedCollage = FileCounter.collageNameFolder + position;
            ((FrameEditActivity) activity).showSelectedCollage();
        } else {
            FrameItem item = (FrameItem) parent.getItemAtPosition(position);
            ((ImageView) activity.findViewById(R.id.Iv_FrameLayer)).setImageResource(item.value);
        }
    }
}
