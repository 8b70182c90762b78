/*
 * Displays four picked photos as a collage, taking the first four Uris from ImagePickerActivity
 * and storing each in its view's tag. A tap saves the slot key and Uri into static fields of
 * CollageEditingActivity and opens ImageEditActivity with request code 20; the result handler then
 * uses those fields to pick the slot to overwrite. Long-pressing a photo starts a drag carrying
 * the source view as local state, and dropping it onto another photo passes both views to
 * ImageSwapHelper. The styling methods act on views found in onCreateView and so need it to have
 * run first.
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

import unnamed.ImageSwapHelper;

public class Collage_4_11 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    /**
     * Shared by all instances because it is static; onCreateView aliases it to the picker's list
     * object, so replacing an entry here changes ImagePickerActivity.selectedImageUris as well.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public TouchImageView image1, image2, image3, image4;
    public ImageView backgroundView;
    public LinearLayout containerLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_4_11, container, false);

        // Needs four or more entries; with fewer, get(3) below throws IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);

        backgroundView = rootView.findViewById(R.id.iv_Background);

        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // Outline clipping only exists from API 21, so older devices draw the photos unclipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            image1.setClipToOutline(true);

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStartListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            image2.setClipToOutline(true);

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStartListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            image3.setClipToOutline(true);

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStartListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            image4.setClipToOutline(true);

        // The Uri string is treated as a file path. Picasso decodes to fit 700x700, showing ic_add
        // while loading and no_image on failure.
        Picasso.with(getActivity())
                .load(new File(imageUris.get(0).toString()))
                .resize(700, 700).centerInside().onlyScaleDown()
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(image1);

        Picasso.with(getActivity())
                .load(new File(imageUris.get(1).toString()))
                .resize(700, 700).centerInside().onlyScaleDown()
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(image2);

        Picasso.with(getActivity())
                .load(new File(imageUris.get(2).toString()))
                .resize(700, 700).centerInside().onlyScaleDown()
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(image3);

        Picasso.with(getActivity())
                .load(new File(imageUris.get(3).toString()))
                .resize(700, 700).centerInside().onlyScaleDown()
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(image4);

        // Each tag holds its Uri even when Picasso fell back to no_image; onClick sends this tag,
        // not the list entry, to the editor.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));


        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK for request code 20 are dropped; the Intent is unused, and
        // the target slot comes from the static savedPath.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // Work happens only while firstRun is true, and it is set false afterwards even if no
            // key matched, so later results are skipped while it remains false. A savedPath of
            // "img1", for example, writes the current CollageEditingActivity.imageUri into index
            // 0, image1's picture and image1's tag.
            if (CollageEditingActivity.firstRun) {
                if (CollageEditingActivity.savedPath.equals("img1")) {

                    imageUris.set(0, CollageEditingActivity.imageUri);

                    image1.setImageURI(CollageEditingActivity.imageUri);
                    image1.setTag(CollageEditingActivity.imageUri);
                    // Resetting the key stops a later result without a new tap from overwriting
                    // this slot again.
                    CollageEditingActivity.savedPath = "";

                } else if (CollageEditingActivity.savedPath.equals("img2")) {

                    imageUris.set(1, CollageEditingActivity.imageUri);

                    image2.setImageURI(CollageEditingActivity.imageUri);
                    image2.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";

                } else if (CollageEditingActivity.savedPath.equals("img3")) {

                    imageUris.set(2, CollageEditingActivity.imageUri);

                    image3.setImageURI(CollageEditingActivity.imageUri);
                    image3.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";

                } else if (CollageEditingActivity.savedPath.equals("img4")) {

                    imageUris.set(3, CollageEditingActivity.imageUri);

                    image4.setImageURI(CollageEditingActivity.imageUri);
                    image4.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";

                }
                CollageEditingActivity.firstRun = false;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Every case writes a slot key that onActivityResult checks for and the slot's tagged Uri
        // before starting the editor, since the static fields are the only link between tap and
        // result.
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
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

            case R.id.iv_Image4:
                CollageEditingActivity.savedPath = "img4";
                CollageEditingActivity.imageUri = (Uri) image4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }

    }

    @Override
    public boolean onDrag(View dropped, DragEvent dragEvent) {
        // Only drops are acted on; returning true for all events, including ACTION_DRAG_STARTED,
        // keeps this view subscribed to the rest of the drag.
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            // Works only for drags started by DragStartListener, whose local state is a DragState;
            // both views are then treated as ImageViews.
            View dragged = (View) ((DragState) dragEvent.getLocalState()).view;
            ImageView droppedImageView = (ImageView) dropped;
            Drawable draggedDrawable = ((ImageView) dragged).getDrawable();
            ImageView draggedImageView = (ImageView) dragged;
            // The target goes in both as ImageView and as View with the source drawable captured
            // beforehand; the returned object is cast to Uri and handed to swapTags with both
            // views.
            Uri draggedImageUri = (Uri) ImageSwapHelper.swapImages(droppedImageView, draggedImageView, draggedDrawable, dropped);
            ImageSwapHelper.swapTags(draggedImageView, dropped, draggedImageUri);
        }
        return true;
    }

    /**
     * A true return consumes the long press, so no click follows on release. The clip data is
     * empty; the source view is carried only as local state, visible only to views in this
     * activity.
     */
    public final class DragStartListener implements View.OnLongClickListener {
        public DragStartListener() {}
        @Override
        public boolean onLongClick(View view) {
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            String text = "";
            ClipData clipData = ClipData.newPlainText(text, text);
            DragState dragState = new DragState(view);
            view.startDrag(clipData, shadowBuilder, dragState, 0);
            return true;
        }
    }

    /**
     * Carries the drag's source view from onLongClick to onDrag.
     */
    public class DragState {
        public View view;
        public DragState(View view) {
            this.view = view;
        }
    }

    // for changing margin
    public void applyContainerMargin(int marginValue) {
        // Requires containerLayout to sit in a FrameLayout, or the cast fails. The value is halved
        // per side with integer division: 20 gives 10 on each side, 21 gives 10 as well.
        FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        layoutParam.setMargins(marginValue / 2, marginValue / 2, marginValue / 2, marginValue / 2);
        containerLayout.setLayoutParams(layoutParam);
    }

    // for changing radius
    public void applyCornerRadius(int radiusValue) {
        // Only a quarter reaches the views, rounded toward zero: 48 becomes 12, and 2 becomes 0.
        radiusValue = radiusValue / 4;
        image1.setCORNER_RADIUS(radiusValue);
        image2.setCORNER_RADIUS(radiusValue);
        image3.setCORNER_RADIUS(radiusValue);
        image4.setCORNER_RADIUS(radiusValue);
    }

    // for changing Inner margin
    public void applyInnerMargin(int innerMarginValue) {
        image1.setInnerMargin(innerMarginValue);
        image2.setInnerMargin(innerMarginValue);
        image3.setInnerMargin(innerMarginValue);
        image4.setInnerMargin(innerMarginValue);
    }

    public void applyRotation(int progress) {
        // Sign is dropped, so -30 and 30 each turn every photo 30 degrees clockwise about its own
        // pivot rather than rotating the collage as a whole.
        progress = Math.abs(progress);
        image1.setRotation(progress);
        image2.setRotation(progress);
        image3.setRotation(progress);
        image4.setRotation(progress);
    }

    public void setBackgroundImage(int mainBackgound, int colorBackgound) {
        // The colour fills the view background behind the drawn resource and shows through any
        // transparent or uncovered area.
        backgroundView.setImageResource(mainBackgound);
        backgroundView.setBackgroundColor(colorBackgound);

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
