/*
 * Supplies the thumbnail strip of picked photos, held as Uri items. Each thumbnail has a close
 * button that asks ImagePickerActivity to remove that photo.
 */
package cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.multiselect;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.multiselect.adapter.BaseRecyclerViewAdapter;
import cyvobex.familyphotoframe.familyphotocollage.R;
import cyvobex.familyphotoframe.familyphotocollage.multiselect.ImagePickerActivity;

public class Adapter_SelectedPhoto extends BaseRecyclerViewAdapter<Uri, Adapter_SelectedPhoto.SelectedPhotoHolder> {
    public ImagePickerActivity activity;

    public Adapter_SelectedPhoto(ImagePickerActivity imagePickerActivity, int imageLength) {
        super(imagePickerActivity);
        activity = imagePickerActivity;
    }


    @Override
    public SelectedPhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attach set to false gives the row the RecyclerView's
        // layout params and leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.picker_list_item_selected_thumbnail, parent, false);
        return new SelectedPhotoHolder(view);
    }

    public class SelectedPhotoHolder extends RecyclerView.ViewHolder {
        public ImageView photoView, closeButton;

        public SelectedPhotoHolder(View itemView) {
            super(itemView);

            photoView = itemView.findViewById(R.id.selected_photo);
            closeButton = itemView.findViewById(R.id.iv_close);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close button's tag must hold the photo's Uri. A tag of another type
                    // makes this cast throw, and a missing tag passes null to removeImage.
                    Uri selectedlId = (Uri) v.getTag();
                    activity.removeImage(selectedlId);
                }
            });
        }
    }
}
