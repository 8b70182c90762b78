/*
 * Manages a single collage photo slot, from the initial load through editing and drag-and-drop
 * swaps. The slot's Uri lives in three places: the shared static list, the view's tag and, while
 * the editor is open, CollageEditingActivity's static imageUri. onClick fills the statics and
 * starts the editor with code 20, and onActivityResult writes the edited Uri back into the list,
 * the view and the tag. Long presses start drags that are resolved in onDrag through
 * ImageSwapHelper.
 */
package cyvobex.familyphotoframe.familyphotocollage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import cyvobex.familyphotoframe.familyphotocollage.CollageEditingActivity;
import cyvobex.familyphotoframe.familyphotocollage.Custom.TouchImageView;
import cyvobex.familyphotoframe.familyphotocollage.ImageEditActivity;
import cyvobex.familyphotoframe.familyphotocollage.R;
import cyvobex.familyphotoframe.familyphotocollage.multiselect.ImagePickerActivity;

import java.io.File;
import java.util.ArrayList;

import com.squareup.picasso.RequestCreator;
import unnamed.ImageSwapHelper;

public class Collage_1_13 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    /**
     * Static and shared across instances, then repointed at the picker's list in onCreateView.
     */
    public static ArrayList<Uri> photoUris = new ArrayList<>();
    public LinearLayout containerLayout;
    public TouchImageView photoView;
    public ImageView backgroundView;

    /**
     * Integer division by 4: 6 gives 1, and 16 gives 4.
     */
    public void applyCornerRadius(int conrnerRadius) {
        photoView.setCORNER_RADIUS(conrnerRadius / 4);
    }

    public void setBackgroundImage(int resId, int color) {
        backgroundView.setImageResource(resId);
        backgroundView.setBackgroundColor(color);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 20 ties this to onClick; cancelled results leave everything unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // firstRun is turned off even when the slot did not match, so only the first result
            // after it is set gets applied.
            if (CollageEditingActivity.firstRun) {
                if (CollageEditingActivity.savedPath.equals("img1")) {
                    // All three are written so the tag-based paths see the new Uri.
                    photoUris.set(0, CollageEditingActivity.imageUri);
                    photoView.setImageURI(CollageEditingActivity.imageUri);
                    photoView.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }

                CollageEditingActivity.firstRun = false;
            }
        }
    }

    @Override
    public void onClick(View view) {

        // The editor receives its input through these statics, not through Intent extras.
        if (view.getId() == R.id.iv_Image1) {
            CollageEditingActivity.savedPath = "img1";
            CollageEditingActivity.imageUri = (Uri) photoView.getTag();

            startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_collage_1_13, viewGroup, false);

        // Assigns the reference, sharing the picker's list, which must not be empty because get(0)
        // follows.
        photoUris = ImagePickerActivity.selectedImageUris;
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);
        photoView = rootView.findViewById(R.id.iv_Image1);

        photoView.setOnLongClickListener(new DragStarter());
        photoView.setOnClickListener(this);
        photoView.setOnDragListener(this);

        // Devices below API 21 lack setClipToOutline and skip the clipping.
        if (Build.VERSION.SDK_INT >= 21) {
            photoView.setClipToOutline(true);
        }

        RequestCreator request = Picasso.with(getActivity()).load(new File(photoUris.get(0).toString()));
        // Fits inside 700 by 700 with the aspect ratio kept, and never enlarged: 1000x1000 becomes
        // 700x700.
        request.resize(700, 700).centerInside().onlyScaleDown();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(photoView, null);
        // Set at queue time, so it holds the Uri even when the image fails to load.
        photoView.setTag(photoUris.get(0));
        return rootView;
    }

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {

        // Returning true on every action, not just drop, keeps the drop event coming to this view.
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {

            ImageView receiverView = (ImageView) view;
            // Expects the DragData that this class's DragStarter attaches.
            ImageView draggedView = (ImageView) ((DragData) dragEvent.getLocalState()).dragView;

            // The helper's result is cast to Uri and becomes the tag value in swapTags.
            Uri returnedUri = (Uri) ImageSwapHelper.swapImages(receiverView, draggedView, draggedView.getDrawable(), view);

            ImageSwapHelper.swapTags(draggedView, view, returnedUri);
        }
        return true;
    }

    /**
     * Uses an empty clip and puts the payload in the local state, which is readable only inside
     * the same activity.
     */
    public final class DragStarter implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragData(view), 0);
            return true;
        }

    }
    /**
     * Passes the drag source view from the long-press handler to onDrag.
     */
    public class DragData {
        public View dragView;

        public DragData(View view) {
            dragView = view;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
