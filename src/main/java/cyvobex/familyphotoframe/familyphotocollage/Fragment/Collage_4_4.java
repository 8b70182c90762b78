/*
 * Shows a four-slot photo collage from the first four Uris in the picker's shared list, and lets
 * outside code restyle it through the apply* setters once the views exist. A tap hands the slot
 * name and Uri to ImageEditActivity through static fields of CollageEditingActivity, and
 * onActivityResult reads them back into that slot. A long press drags a slot, and a drop on
 * another slot swaps their pictures and tags.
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

public class Collage_4_4 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * The inflated layout that onCreateView builds and returns.
     */
    public View rootView;
    /**
     * onCreateView points this at ImagePickerActivity.selectedImageUris, so set() here writes into
     * that same list object.
     */
    public static ArrayList<Uri> images = new ArrayList<>();
    /**
     * Cast to FrameLayout.LayoutParams in applyContainerMargin, so its parent must be a
     * FrameLayout.
     */
    public LinearLayout container;
    public ImageView backgroundView;
    /**
     * Slot n pairs with list index n-1, id iv_Imagen and savedPath "imgn", and its tag holds the
     * slot's current Uri. The views stay null before onCreateView, so styling calls must come
     * after it.
     */
    public TouchImageView imageView1, imageView2, imageView3, imageView4;

    /**
     * The radius is quartered by integer division, so 20 gives 5 and 3 gives 0.
     */
    public void applyCornerRadius(int radius) {
        imageView1.setCORNER_RADIUS((radius / 4));
        imageView2.setCORNER_RADIUS((radius / 4));
        imageView3.setCORNER_RADIUS((radius / 4));
        imageView4.setCORNER_RADIUS((radius / 4));
    }

    /**
     * Passed to each slot unchanged, unlike the quartered corner radius.
     */
    public void applyInnerMargin(int margin) {
        imageView1.setInnerMargin(margin);
        imageView2.setInnerMargin(margin);
        imageView3.setInnerMargin(margin);
        imageView4.setInnerMargin(margin);
    }

    /**
     * The color fills the view background behind the resource, so it appears wherever that image
     * is transparent.
     */
    public void applyBackground(int resId, int color) {
        backgroundView.setImageResource(resId);
        backgroundView.setBackgroundColor(color);

    }

    /**
     * Each side gets half, so 20 and 21 both give 10 per side.
     */
    public void applyContainerMargin(int margin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        container.setLayoutParams(layoutParams);
    }

    public void applyRotation(int degree) {
        // Negative angles become positive, so -90 and 90 rotate every slot identically.
        int temp = Math.abs((int) degree);
        imageView1.setRotation(temp);
        imageView2.setRotation(temp);
        imageView3.setRotation(temp);
        imageView4.setRotation(temp);
    }

    /**
     * Needed so the framework can recreate the fragment.
     */
    public Collage_4_4() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only an OK result for request code 20 while firstRun is set. Clearing the flag
        // at the end makes any repeat result a no-op until the flag is set again.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.firstRun) {
            // The branch chosen by savedPath puts imageUri into the shared list, the view and the
            // tag, then empties savedPath so a later result cannot reach this slot.
            if (CollageEditingActivity.savedPath.equals("img1")) {
                images.set(0, CollageEditingActivity.imageUri);
                imageView1.setImageURI(CollageEditingActivity.imageUri);
                imageView1.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img2")) {
                images.set(1, CollageEditingActivity.imageUri);
                imageView2.setImageURI(CollageEditingActivity.imageUri);
                imageView2.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img3")) {
                images.set(2, CollageEditingActivity.imageUri);
                imageView3.setImageURI(CollageEditingActivity.imageUri);
                imageView3.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img4")) {
                images.set(3, CollageEditingActivity.imageUri);
                imageView4.setImageURI(CollageEditingActivity.imageUri);
                imageView4.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }

            // Cleared even if no branch matched.
            CollageEditingActivity.firstRun = false;
        }
    }

    @Override
    public void onClick(View v) {
        // Each tap saves the slot name and its tagged Uri in static fields before opening the
        // editor. The result handler expects them unchanged when it runs.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";
                CollageEditingActivity.imageUri = (Uri) imageView1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) imageView2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri = (Uri) imageView3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedPath = "img4";
                CollageEditingActivity.imageUri = (Uri) imageView4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_4_4, container, false);
        // After this line the class reads and writes the picker's own list. Fewer than four
        // entries makes the get() calls below throw IndexOutOfBoundsException.
        images = ImagePickerActivity.selectedImageUris;
        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);
        imageView1 = rootView.findViewById(R.id.iv_Image1);
        imageView1.setOnLongClickListener(new DragStartListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        // Outline clipping only runs on API 21 and later, where the method exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView1.setClipToOutline(true);
        }
        imageView2 = rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new DragStartListener());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView2.setClipToOutline(true);
        }
        imageView3 = rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new DragStartListener());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView3.setClipToOutline(true);
        }
        imageView4 = rootView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new DragStartListener());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView4.setClipToOutline(true);
        }
        // The Uri's string form is used as a file path. The image is scaled down to fit inside
        // 700x700 with its aspect ratio kept and is never enlarged, so 2100x1400 becomes 700x467
        // and 600x400 is left alone. ic_add shows while loading and no_image if the load fails.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(images.get(0).toString()));
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(imageView1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(images.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(imageView2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(images.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(imageView3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(images.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(imageView4, null);
        // Tags hold each slot's Uri for tap editing and drag swaps, and are set before any load
        // completes.
        imageView1.setTag(images.get(0));
        imageView2.setTag(images.get(1));
        imageView3.setTag(images.get(2));
        imageView4.setTag(images.get(3));
        return rootView;
    }

    @Override
    public boolean onDrag(View receivingView, DragEvent event) {
        // Only ACTION_DROP does work. Answering true to every event, ACTION_DRAG_STARTED included,
        // keeps this view eligible to receive the drop.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView receiverView = (ImageView) receivingView;

            // The cast relies on DragStartListener having set a DragState as local state. Any
            // other local state would throw here.
            View draggedView = ((DragState) event.getLocalState()).view;
            ImageView senderView = (ImageView) draggedView;

            // Exchange images and tags between the dragged view and the drop target
            ImageSwapHelper.swapTags(senderView, receivingView, (Uri) ImageSwapHelper.swapDrawables(receiverView, senderView, senderView.getDrawable(), receivingView));
        }

        return true;
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Starts a drag with the pressed view as its shadow and as the DragState. The ClipData is
     * empty because the source is passed as local state, which stays within this app's process.
     * Returning true consumes the long press.
     */
    public final class DragStartListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            ClipData dragData = ClipData.newPlainText("", "");
            View.DragShadowBuilder myShadow = new View.DragShadowBuilder(view);

            view.startDrag(dragData, myShadow, new DragState(view), 0);
            return true;
        }
    }

    /**
     * Carries the dragged view to onDrag through the event's local state.
     */
    public class DragState {
        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }
}
