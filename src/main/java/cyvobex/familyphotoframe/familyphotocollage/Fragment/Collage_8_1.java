/*
 * Shows an eight-slot photo collage as an Android Fragment. onCreateView binds eight
 * TouchImageView slots, loads the first eight entries of the picker's shared URI list into them
 * with Picasso, and tags each slot with its URI. Tapping a slot stores that slot's key and URI in
 * static fields on CollageEditingActivity and starts ImageEditActivity; onActivityResult reads
 * those fields back to update one slot and its list entry. A long press starts a drag whose local
 * state carries the pressed view, and a drop hands both views to ImageSwapHelper. The public apply
 * and set methods restyle all slots or the frame at once and need onCreateView to have run first.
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
import android.view.View.DragShadowBuilder;
import android.view.View.OnClickListener;
import android.view.View.OnDragListener;
import android.view.View.OnLongClickListener;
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

public class Collage_8_1 extends Fragment implements OnClickListener, OnDragListener {
    /**
     * Static, so every instance shares it. onCreateView points it at
     * ImagePickerActivity.selectedImageUris itself, so later set() calls write into the picker's
     * list too. It must hold at least eight entries, or the get(7) in onCreateView throws
     * IndexOutOfBoundsException.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * Its layout params must be FrameLayout.LayoutParams, because setContainerMargin casts them to
     * that type.
     */
    public LinearLayout containerLayout;
    public ImageView backgroundImage;
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;
    public TouchImageView image6;
    public TouchImageView image7;
    public TouchImageView image8;
    public View rootView;

    /**
     * Integer division by four scales the radius down for each slot. For example, 30 becomes 7,
     * and any value from 0 to 3 becomes 0.
     */
    public void applyCornerRadius(int radius) {
        int scaledRadius = radius / 4;
        this.image1.setCORNER_RADIUS(scaledRadius);
        this.image2.setCORNER_RADIUS(scaledRadius);
        this.image3.setCORNER_RADIUS(scaledRadius);
        this.image4.setCORNER_RADIUS(scaledRadius);
        this.image5.setCORNER_RADIUS(scaledRadius);
        this.image6.setCORNER_RADIUS(scaledRadius);
        this.image7.setCORNER_RADIUS(scaledRadius);
        this.image8.setCORNER_RADIUS(scaledRadius);
    }

    /**
     * Each slot gets the margin exactly as passed, with no scaling, unlike the corner radius.
     */
    public void applyInnerMargin(int margin) {
        this.image1.setInnerMargin(margin);
        this.image2.setInnerMargin(margin);
        this.image3.setInnerMargin(margin);
        this.image4.setInnerMargin(margin);
        this.image5.setInnerMargin(margin);
        this.image6.setInnerMargin(margin);
        this.image7.setInnerMargin(margin);
        this.image8.setInnerMargin(margin);
    }

    /**
     * Sets both the drawable and the background color, so a resource with transparent areas shows
     * the color through them.
     */
    public void setPlaceholder(int resId, int color) {
        this.backgroundImage.setImageResource(resId);
        this.backgroundImage.setBackgroundColor(color);
    }

    /**
     * Half the value goes on each of the four sides. For example, 25 gives 12 pixels per side
     * after integer division. The params are set again so the new margins take effect on the next
     * layout pass.
     */
    public void setContainerMargin(int margin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.containerLayout.getLayoutParams();
        int halfMargin = margin / 2;
        layoutParams.setMargins(halfMargin, halfMargin, halfMargin, halfMargin);
        this.containerLayout.setLayoutParams(layoutParams);
    }

    /**
     * Math.abs makes -15 and 15 give the same 15-degree rotation, so negative input never rotates
     * the other way. Each slot turns about its own pivot, not about the collage as a whole.
     */
    public void applyRotation(int angle) {
        int abs = Math.abs(angle);
        this.image1.setRotation(abs);
        this.image2.setRotation(abs);
        this.image3.setRotation(abs);
        this.image4.setRotation(abs);
        this.image5.setRotation(abs);
        this.image6.setRotation(abs);
        this.image7.setRotation(abs);
        this.image8.setRotation(abs);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The update runs only when three things hold: the result is OK, the request code matches
        // the 20 used in onClick, and firstRun is true. savedPath, set in onClick, picks the slot.
        // For example, "img3" writes list index 2 and image3.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.firstRun) {
            // Clearing savedPath after a match stops a later result from landing in the same slot
            // by mistake.
            if (CollageEditingActivity.savedPath.equals("img1")) {
                imageUris.set(0, CollageEditingActivity.imageUri);
                this.image1.setImageURI(CollageEditingActivity.imageUri);
                this.image1.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img2")) {
                imageUris.set(1, CollageEditingActivity.imageUri);
                this.image2.setImageURI(CollageEditingActivity.imageUri);
                this.image2.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img3")) {
                imageUris.set(2, CollageEditingActivity.imageUri);
                this.image3.setImageURI(CollageEditingActivity.imageUri);
                this.image3.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img4")) {
                imageUris.set(3, CollageEditingActivity.imageUri);
                this.image4.setImageURI(CollageEditingActivity.imageUri);
                this.image4.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img5")) {
                imageUris.set(4, CollageEditingActivity.imageUri);
                this.image5.setImageURI(CollageEditingActivity.imageUri);
                this.image5.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img6")) {
                imageUris.set(5, CollageEditingActivity.imageUri);
                this.image6.setImageURI(CollageEditingActivity.imageUri);
                this.image6.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img7")) {
                imageUris.set(6, CollageEditingActivity.imageUri);
                this.image7.setImageURI(CollageEditingActivity.imageUri);
                this.image7.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img8")) {
                imageUris.set(7, CollageEditingActivity.imageUri);
                this.image8.setImageURI(CollageEditingActivity.imageUri);
                this.image8.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }
            // firstRun is cleared even when no slot key matched, so later results are ignored
            // until some other code sets it to true again.
            CollageEditingActivity.firstRun = false;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";
                // The tag is whatever onCreateView, an earlier edit result or ImageSwapHelper last
                // stored on this view.
                CollageEditingActivity.imageUri = (Uri) this.image1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) this.image2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image3:
                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri = (Uri) this.image3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image4:
                CollageEditingActivity.savedPath = "img4";
                CollageEditingActivity.imageUri = (Uri) this.image4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image5:
                CollageEditingActivity.savedPath = "img5";
                CollageEditingActivity.imageUri = (Uri) this.image5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image6:
                CollageEditingActivity.savedPath = "img6";
                CollageEditingActivity.imageUri = (Uri) this.image6.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image7:
                CollageEditingActivity.savedPath = "img7";
                CollageEditingActivity.imageUri = (Uri) this.image7.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image8:
                CollageEditingActivity.savedPath = "img8";
                CollageEditingActivity.imageUri = (Uri) this.image8.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            // Clicks from any other view id do nothing.
            default:
                return;
        }
    }

    /**
     * Long-press handler used by every slot. It begins a drag so that onDrag on another slot can
     * receive the drop.
     */
    public final class LongClickDragListener implements OnLongClickListener {
        public LongClickDragListener() {
        }

        @Override
        public boolean onLongClick(View view) {
            // The ClipData is an empty plain-text placeholder. The real payload is the DragState
            // local state, which holds the pressed view; local state reaches only drag listeners
            // in this same activity. The shadow copies the view's own look.
            view.startDrag(ClipData.newPlainText("", ""), new DragShadowBuilder(view), new DragState(view), 0);
            // Returning true consumes the long press, so no click fires and the editor does not
            // open after a drag starts.
            return true;
        }
    }

    /**
     * Wrapper carrying the drag source view, which onDrag unpacks from the drag event's local
     * state.
     */
    public class DragState {
        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }

    /**
     * Adds nothing beyond the superclass behavior.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        this.rootView = layoutInflater.inflate(R.layout.fragment_collage_8_1, viewGroup, false);
        // This is a reference assignment, not a copy, so changes through imageUris show up in the
        // picker's list.
        imageUris = ImagePickerActivity.selectedImageUris;
        this.containerLayout = this.rootView.findViewById(R.id.fl_Container_Fragment);
        this.backgroundImage = this.rootView.findViewById(R.id.iv_Background);
        this.image1 = this.rootView.findViewById(R.id.iv_Image1);
        // All eight slots get the same setup: a fresh long-press drag starter, this fragment as
        // click and drag listener, and outline clipping.
        this.image1.setOnLongClickListener(new LongClickDragListener());
        this.image1.setOnClickListener(this);
        this.image1.setOnDragListener(this);
        // setClipToOutline exists only from API 21. The version check keeps older devices from
        // calling a method they lack, and on those devices slot contents are not clipped to the
        // outline.
        if (Build.VERSION.SDK_INT >= 21) {
            this.image1.setClipToOutline(true);
        }
        this.image2 = this.rootView.findViewById(R.id.iv_Image2);
        this.image2.setOnLongClickListener(new LongClickDragListener());
        this.image2.setOnClickListener(this);
        this.image2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image2.setClipToOutline(true);
        }
        this.image3 = this.rootView.findViewById(R.id.iv_Image3);
        this.image3.setOnLongClickListener(new LongClickDragListener());
        this.image3.setOnClickListener(this);
        this.image3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image3.setClipToOutline(true);
        }
        this.image4 = this.rootView.findViewById(R.id.iv_Image4);
        this.image4.setOnLongClickListener(new LongClickDragListener());
        this.image4.setOnClickListener(this);
        this.image4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image4.setClipToOutline(true);
        }
        this.image5 = this.rootView.findViewById(R.id.iv_Image5);
        this.image5.setOnLongClickListener(new LongClickDragListener());
        this.image5.setOnClickListener(this);
        this.image5.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image5.setClipToOutline(true);
        }
        this.image6 = this.rootView.findViewById(R.id.iv_Image6);
        this.image6.setOnLongClickListener(new LongClickDragListener());
        this.image6.setOnClickListener(this);
        this.image6.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image6.setClipToOutline(true);
        }
        this.image7 = this.rootView.findViewById(R.id.iv_Image7);
        this.image7.setOnLongClickListener(new LongClickDragListener());
        this.image7.setOnClickListener(this);
        this.image7.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image7.setClipToOutline(true);
        }
        this.image8 = this.rootView.findViewById(R.id.iv_Image8);
        this.image8.setOnLongClickListener(new LongClickDragListener());
        this.image8.setOnClickListener(this);
        this.image8.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image8.setClipToOutline(true);
        }
        // Each URI's string form is used as a file path, so entries are expected to hold plain
        // paths. The image is scaled to fit inside 700x700 with its aspect ratio kept, and only
        // large images shrink. For example, 1400x1000 becomes 700x500, while 500x300 stays as it
        // is. ic_add shows while loading and no_image shows on failure.
        RequestCreator request = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request.resize(700, 700).centerInside().onlyScaleDown();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        // No callback is passed, so loading happens asynchronously and this method does not wait
        // for it.
        request.into(this.image1, null);
        request = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        request.resize(700, 700).centerInside().onlyScaleDown();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(this.image2, null);
        request = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request.resize(700, 700).centerInside().onlyScaleDown();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(this.image3, null);
        request = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        request.resize(700, 700).centerInside().onlyScaleDown();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(this.image4, null);
        request = Picasso.with(getActivity()).load(new File(imageUris.get(4).toString()));
        request.resize(700, 700).centerInside().onlyScaleDown();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(this.image5, null);
        request = Picasso.with(getActivity()).load(new File(imageUris.get(5).toString()));
        request.resize(700, 700).centerInside().onlyScaleDown();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(this.image6, null);
        request = Picasso.with(getActivity()).load(new File(imageUris.get(6).toString()));
        request.resize(700, 700).centerInside().onlyScaleDown();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(this.image7, null);
        request = Picasso.with(getActivity()).load(new File(imageUris.get(7).toString()));
        request.resize(700, 700).centerInside().onlyScaleDown();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(this.image8, null);
        // Tags are set right after the loads are queued, so onClick and onDrag can read a slot's
        // URI before its bitmap has arrived.
        this.image1.setTag(imageUris.get(0));
        this.image2.setTag(imageUris.get(1));
        this.image3.setTag(imageUris.get(2));
        this.image4.setTag(imageUris.get(3));
        this.image5.setTag(imageUris.get(4));
        this.image6.setTag(imageUris.get(5));
        this.image7.setTag(imageUris.get(6));
        this.image8.setTag(imageUris.get(7));
        return this.rootView;
    }

    /**
     * Every slot shares this listener. Returning true for every action, including the drag start,
     * tells the system the slot wants later events; without that, it would never get the drop.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // On drop, swap the dragged image with the one it was dropped on
        if (dragEvent.getAction() == 3) {
            // Both views are cast to ImageView, so every view registered for drags or long presses
            // must be one.
            ImageView targetImage = (ImageView) view;
            ImageView sourceImage = (ImageView) ((DragState) dragEvent.getLocalState()).view;
            // swapDrawables runs first, and its return value is cast to Uri and passed to
            // swapTags. The drawable step therefore has to finish before the tags are touched.
            ImageSwapHelper.swapTags(sourceImage, view, (Uri) ImageSwapHelper.swapDrawables(targetImage, sourceImage, sourceImage.getDrawable(), view));
        }
        // Only the drop changes anything; every other drag action is accepted and otherwise
        // ignored.
        return true;
    }
}
