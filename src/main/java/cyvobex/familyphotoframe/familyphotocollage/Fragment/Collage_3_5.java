/*
 * Shows three photos in the fragment_collage_3_5 layout and lets the user edit, rearrange and
 * style them. onCreateView binds three TouchImageView slots and loads the first three entries of
 * the picker's shared Uri list into them with Picasso. It also tags each view with its Uri. A tap
 * records the slot key and Uri in CollageEditingActivity's static fields and starts
 * ImageEditActivity, and onActivityResult reads the key back to write the returned Uri into that
 * slot and into the list. A long press starts a drag whose local state names the source view, and
 * a drop on a slot hands both views to ImageSwapHelper. The public setters restyle all three slots
 * at once.
 */
package cyvobex.familyphotoframe.familyphotocollage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

public class Collage_3_5 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public View rootView;
    public LinearLayout containerLayout;
    public TouchImageView image1, image2, image3;
    public ImageView backgroundView;

    /**
     * Static, so every instance of this fragment shares it; onCreateView points it at the picker's
     * list object itself, so set() in onActivityResult writes into that same list.
     */
    public static ArrayList<Uri> selectedImageUris = new ArrayList<>();

    /**
     * Each slot gets a quarter of brad by integer division: 10 gives 2, and any value from -3 to 3
     * gives 0.
     */
    public void applyCornerRadius(int brad) {
        int radius = brad / 4;
        this.image1.setCORNER_RADIUS(radius);
        this.image2.setCORNER_RADIUS(radius);
        this.image3.setCORNER_RADIUS(radius);
    }

    public void setBackgroundImage(int resId, int color) {
        this.backgroundView.setImageResource(resId);
        this.backgroundView.setBackgroundColor(color);
    }

    /**
     * The cast requires containerLayout's parent to be a FrameLayout, else ClassCastException.
     * Half the margin goes on every side, so 25 gives 12 per side. setLayoutParams is called again
     * so the view re-lays out with the new values.
     */
    public void setContainerMargin(int margin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.containerLayout.getLayoutParams();
        int halfMargin = margin / 2;
        layoutParams.setMargins(halfMargin, halfMargin, halfMargin, halfMargin);
        this.containerLayout.setLayoutParams(layoutParams);
    }

    /**
     * Negative angles are made positive, so -30 and 30 both turn every slot 30 degrees clockwise;
     * Math.abs leaves Integer.MIN_VALUE negative.
     */
    public void setImageRotation(int n) {
        int abs = Math.abs(n);
        this.image1.setRotation(abs);
        this.image2.setRotation(abs);
        this.image3.setRotation(abs);
    }

    /**
     * Acts only on request code 20 from onClick, RESULT_OK and a true firstRun. savedPath picks
     * the slot: after the second image is tapped, the returned imageUri replaces index 1 of the
     * list, the picture and the tag of image2.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Put the edited image back into the slot that was opened for editing
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.firstRun) {
            if (CollageEditingActivity.savedPath.equals("img1")) {
                selectedImageUris.set(0, CollageEditingActivity.imageUri);
                image1.setImageURI(CollageEditingActivity.imageUri);
                image1.setTag(CollageEditingActivity.imageUri);
                // Clearing the key stops a later result from landing in this slot again.
                CollageEditingActivity.savedPath = "";
            } else {
                if (CollageEditingActivity.savedPath.equals("img2")) {
                    selectedImageUris.set(1, CollageEditingActivity.imageUri);
                    image2.setImageURI(CollageEditingActivity.imageUri);
                    image2.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img3")) {
                    selectedImageUris.set(2, CollageEditingActivity.imageUri);
                    image3.setImageURI(CollageEditingActivity.imageUri);
                    image3.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }
            }
            // Cleared whenever the outer test passes, even if savedPath matched no slot, so
            // further results are ignored until firstRun is set true again.
            CollageEditingActivity.firstRun = false;
        }
    }

    @Override
    public void onClick(View v) {
        // Records the tapped slot and its current Uri in static fields before launching, because
        // the result callback gets only the request code and reads the slot back from savedPath.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                // Request code 20 must match the check in onActivityResult.
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri = (Uri) image3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            default:
                break;
        }
    }

    /**
     * ImagePickerActivity.selectedImageUris must have at least three entries, or get() throws
     * IndexOutOfBoundsException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_collage_3_5, container, false);

        // Must run before the loads below, which read indexes 0 to 2 of this list.
        selectedImageUris = ImagePickerActivity.selectedImageUris;
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);


        image1 = rootView.findViewById(R.id.iv_Image1);
        // Each slot gets its own LongClickDragStarter, while this fragment is the single click and
        // drag listener for all three.
        image1.setOnLongClickListener(new LongClickDragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);

        // Clipping to the outline exists only from API 21; older devices draw the image without
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1.setClipToOutline(true);
        }

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongClickDragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2.setClipToOutline(true);
        }

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongClickDragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image3.setClipToOutline(true);
        }

        // The Uri's string form is used as a file path.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(selectedImageUris.get(0).toString()));
        // Fits the decoded bitmap within 700 by 700 keeping its aspect ratio and never enlarges: a
        // 1400 by 1050 photo becomes 700 by 525, while 500 by 300 stays as is.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        // ic_add shows while loading and no_image if the file cannot be decoded; the null callback
        // means nothing else reacts to the outcome.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(image1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(selectedImageUris.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(selectedImageUris.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);

        // The tags carry each slot's Uri for onClick and for the swap in onDrag. They are set at
        // once, without waiting for Picasso's asynchronous loads.
        image1.setTag(selectedImageUris.get(0));
        image2.setTag(selectedImageUris.get(1));
        image3.setTag(selectedImageUris.get(2));

        return rootView;
    }

    /**
     * Returns true for every event, including ACTION_DRAG_STARTED, which Android requires for this
     * view to go on receiving the drop.
     */
    @Override
    public boolean onDrag(View v, DragEvent dragEvent) {
        // Swap the dragged image with the one it was dropped on
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            ImageView targetView = (ImageView) v;
            // The local state is the DragSource that LongClickDragStarter passed to startDrag;
            // source and target are the same view when a slot is dropped on itself.
            DragSource source = (DragSource) dragEvent.getLocalState();
            ImageView srcView = (ImageView) source.view;

            Drawable d = srcView.getDrawable();
            // The Uri returned by swapImages is passed on to swapTags together with the source
            // view and the drop target.
            Uri oldUri = (Uri) ImageSwapHelper.swapImages(targetView, srcView, d, v);

            ImageSwapHelper.swapTags(srcView, v, oldUri);
        }
        return true;
    }

    /**
     * Adds nothing to the default lifecycle step.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Begins a drag when a slot is long-pressed.
     */
    public final class LongClickDragStarter implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {

            // The clip carries no data; the dragged view travels as local state, which only
            // listeners in this same activity can read.
            ClipData emptyClip = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadow = new View.DragShadowBuilder(view);
            view.startDrag(emptyClip, shadow, new DragSource(view), 0);
            // Returning true consumes the long press, so the slot's click listener does not also
            // fire.
            return true;
        }
    }

    /**
     * Wraps the long-pressed view so onDrag can recover it from the drag's local state.
     */
    public class DragSource {
        public View view;

        public DragSource(View view) {
            this.view = view;
        }
    }
}
