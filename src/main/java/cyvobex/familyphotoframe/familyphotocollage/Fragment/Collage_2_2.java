/*
 * Shows a layout of two photo slots. onCreateView inflates it, sets the static photoUris to the
 * picker's selected list, and fills both TouchImageViews from the first two Uris with Picasso,
 * storing each Uri as that view's tag. A tap saves the slot name "img1" or "img2" and the tag in
 * CollageEditingActivity's static fields and launches ImageEditActivity with code 20. The result
 * handler uses that name to pick which index, view and tag get the new Uri. Long-press drags
 * between slots end in ImageSwapHelper, and the four styling setters depend on the views found in
 * onCreateView.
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
import android.widget.FrameLayout;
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

public class Collage_2_2 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public TouchImageView imageView1;
    public TouchImageView imageView2;
    public ImageView backgroundView;
    public LinearLayout container;
    public View fragmentView;
    /**
     * One list for every instance. onCreateView makes it the same object as
     * ImagePickerActivity.selectedImageUris, so changes here reach the picker's list.
     */
    public static ArrayList<Uri> photoUris = new ArrayList<>();

    public void applyCornerRadius(int radius) {
        // Truncating integer division happens first: 7 becomes 1, then 1.0f.
        int scaledRadius = radius / 4;
        float f = scaledRadius;
        imageView1.setCORNER_RADIUS(f);
        imageView2.setCORNER_RADIUS(f);
    }

    public void setBackgroundImage(int imageId, int color) {
        backgroundView.setImageResource(imageId);
        backgroundView.setBackgroundColor(color);
    }

    public void setContainerMargin(int margin) {
        // This cast is valid only while the container's parent layout is a FrameLayout; anything
        // else throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Each side gets half the margin, rounded down: 5 gives 2.
        int halfMargin = margin / 2;
        layoutParams.setMargins(halfMargin, halfMargin, halfMargin, halfMargin);
        // Setting the params again applies the changed margins.
        container.setLayoutParams(layoutParams);
    }

    public void setImageRotation(int rotation) {
        // The sign is dropped, so -40 and 40 give the same 40-degree turn, applied equally to both
        // slots.
        int abs = Math.abs(rotation);
        imageView1.setRotation(abs);
        imageView2.setRotation(abs);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of ImageEditActivity for the tapped image
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            if (CollageEditingActivity.firstRun) {
                // "img1" maps to index 0 and imageView1, "img2" to index 1 and imageView2,
                // matching what onClick stored.
                if (CollageEditingActivity.savedPath.equals("img1")) {
                    photoUris.set(0, CollageEditingActivity.imageUri);
                    imageView1.setImageURI(CollageEditingActivity.imageUri);
                    imageView1.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img2")) {
                    photoUris.set(1, CollageEditingActivity.imageUri);
                    imageView2.setImageURI(CollageEditingActivity.imageUri);
                    imageView2.setTag(CollageEditingActivity.imageUri);
                    // An emptied name cannot match a result meant for another tap.
                    CollageEditingActivity.savedPath = "";
                }
                CollageEditingActivity.firstRun = false;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";
                // The tag holds the slot's current Uri, which drags and earlier edits can change.
                // It reaches the editor only through the static imageUri field.
                CollageEditingActivity.imageUri = (Uri) imageView1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) imageView2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_collage_2_2, container, false);
        // Needs at least two entries for get(0) and get(1) below; with fewer,
        // IndexOutOfBoundsException is thrown.
        photoUris = ImagePickerActivity.selectedImageUris;
        this.container = fragmentView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = fragmentView.findViewById(R.id.iv_Background);
        imageView1 = fragmentView.findViewById(R.id.iv_Image1);
        imageView1.setOnLongClickListener(new DragLongClickListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        // Outline clipping is available from API 21 only.
        if (Build.VERSION.SDK_INT >= 21) {
            imageView1.setClipToOutline(true);
        }

        imageView2 = fragmentView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new DragLongClickListener());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            imageView2.setClipToOutline(true);
        }

        // Loading is asynchronous, with ic_add until done and no_image on error. Images shrink to
        // fit 700x700 keeping proportions and are never scaled up: 3000x1500 becomes 700x350 and
        // 300x300 stays the same.
        RequestCreator request = Picasso.with(getActivity()).load(new File(photoUris.get(0).toString()));
        request.resize(700, 700).centerInside().onlyScaleDown();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(imageView1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(photoUris.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(imageView2, null);
        // The tags are set straight away, so the Uris are readable before loading completes.
        imageView1.setTag(photoUris.get(0));
        imageView2.setTag(photoUris.get(1));
        return fragmentView;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // True comes back for all actions, keeping both slots registered for the drag after
        // ACTION_DRAG_STARTED; only ACTION_DROP acts, with v as the drop target.
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                ImageView vw = (ImageView) v;

                // This DragData is the local state DragLongClickListener passed to startDrag, so
                // state.view is the slot being dragged.
                DragData state = (DragData) event.getLocalState();
                ImageView view2 = (ImageView) state.view;
                // Exchange the images of the dragged view and the drop target
                Uri drgDrop = (Uri) ImageSwapHelper.swapDrawables(vw, view2, view2.getDrawable(), v);
                // The returned Uri and both views are passed on to swapTags.
                ImageSwapHelper.swapTags(view2, v, drgDrop);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final class DragLongClickListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // The clip is empty; only the local state matters to the drop.
            ClipData dragData = ClipData.newPlainText("", "");

            View.DragShadowBuilder myShadow = new View.DragShadowBuilder(view);

            // Returning true marks the long press as consumed, so no click follows it.
            view.startDrag(dragData, myShadow, new DragData(view), 0);
            return true;
        }
    }

    /**
     * Lets onDrag find the slot a drag started from.
     */
    public class DragData {
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }
}
