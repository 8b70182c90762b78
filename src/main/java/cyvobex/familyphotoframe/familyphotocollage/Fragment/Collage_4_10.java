/*
 * Shows a four-photo collage built from the first four Uris picked in ImagePickerActivity, loading
 * each into a TouchImageView and keeping that Uri in the view's tag. Tapping a photo records its
 * slot key and Uri in CollageEditingActivity's static fields and opens ImageEditActivity for
 * request code 20. onActivityResult reads those same fields back to decide which list entry and
 * view to replace. A long press starts a drag whose local state names the source view, and a drop
 * on another photo hands both views to ImageSwapHelper. The apply methods and setBackgroundImage
 * restyle views found in onCreateView, so they need it to have run first.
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

public class Collage_4_10 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    /**
     * Static, so all instances of this fragment share it; onCreateView points it at the picker's
     * own list object, so the set calls in onActivityResult also change
     * ImagePickerActivity.selectedImageUris.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public ImageView backgroundView;
    public LinearLayout containerLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_4_10, container, false);

        // The list must hold at least four entries, or get(3) below throws
        // IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);

        backgroundView = rootView.findViewById(R.id.iv_Background);

        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // setClipToOutline only exists from API 21; on older devices the photos are drawn without
        // being clipped to the view outline.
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

        // Each Uri's string form is used as a file path. Picasso shows ic_add while loading and
        // no_image if the load fails, decoding to fit 700x700 whatever the source size.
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

        // Tags are set whatever the Picasso outcome, so a slot showing no_image still carries its
        // Uri; onClick reads this tag, not imageUris, to choose the photo to edit.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));


        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 20, the code every onClick case uses, is
        // handled; the returned Intent is ignored and the slot comes from the static savedPath.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // The result is applied only while firstRun is true, and firstRun is cleared whether
            // or not a slot matched, so further results are ignored while it stays false. For
            // example, savedPath "img3" puts the current CollageEditingActivity.imageUri into
            // index 2, image3's picture and image3's tag.
            if (CollageEditingActivity.firstRun) {
                if (CollageEditingActivity.savedPath.equals("img1")) {

                    imageUris.set(0, CollageEditingActivity.imageUri);

                    // setImageURI decodes directly, without the 700x700 downscaling or placeholder
                    // used at creation.
                    image1.setImageURI(CollageEditingActivity.imageUri);
                    image1.setTag(CollageEditingActivity.imageUri);
                    // Clearing the key means a later result with no new tap matches no slot.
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
        // Each case stores a slot key matching one of the four checked in onActivityResult, plus
        // the slot's tagged Uri; these static fields are how the edit screen and the result
        // handler learn which photo is meant.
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
        // Only the drop does work; returning true for every event, including ACTION_DRAG_STARTED,
        // keeps this view receiving the rest of the drag.
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            // The local state must be the DragState that DragStartListener creates; a drag started
            // elsewhere fails this cast, and both views must be ImageViews.
            View dragged = (View) ((DragState) dragEvent.getLocalState()).view;
            ImageView droppedImageView = (ImageView) dropped;
            Drawable draggedDrawable = ((ImageView) dragged).getDrawable();
            ImageView draggedImageView = (ImageView) dragged;
            // The target is passed twice, as ImageView and as View, along with the source drawable
            // read before the call; the result is cast to Uri and passed with both views to
            // swapTags.
            Uri draggedImageUri = (Uri) ImageSwapHelper.swapImages(
                    droppedImageView,
                    draggedImageView,
                    draggedDrawable,
                    dropped);
            ImageSwapHelper.swapTags(draggedImageView, dropped, draggedImageUri);
        }
        return true;
    }

    /**
     * Returning true consumes the long press, so lifting the finger does not also fire onClick.
     * The ClipData label and text are empty; the source view travels only as local state, which
     * Android gives only to views in the same activity.
     */
    public final class DragStartListener implements View.OnLongClickListener {
        public DragStartListener() {
        }

        @Override
        public boolean onLongClick(View v) {
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            String text = "";
            ClipData clipData = ClipData.newPlainText(text, text);

            DragState dragState = new DragState(v);
            v.startDrag(clipData, shadowBuilder, dragState, 0);
            return true;
        }
    }

    /**
     * Holds the view a drag began on, for onDrag to read back through getLocalState.
     */
    public class DragState {
        public View view;
        public DragState(View v) {
            view = v;
        }
    }

    // for changing margin
    public void applyContainerMargin(int marginValue) {
        // The cast needs containerLayout's parent to be a FrameLayout, else ClassCastException.
        // Each side gets half the value by integer division: 30 gives 15 per side, and 31 also
        // gives 15.
        FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        layoutParam.setMargins(marginValue / 2, marginValue / 2, marginValue / 2, marginValue / 2);
        containerLayout.setLayoutParams(layoutParam);
    }

    // for changing radius
    public void applyCornerRadius(int radiusValue) {
        // A quarter of the input is used, rounded toward zero: 40 becomes 10 and 3 becomes 0.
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
        // Negative input is mirrored, so -15 and 15 both turn each photo 15 degrees clockwise
        // about its own pivot; the photos do not rotate as a group.
        progress = Math.abs(progress);
        image1.setRotation(progress);
        image2.setRotation(progress);
        image3.setRotation(progress);
        image4.setRotation(progress);
    }

    public void setBackgroundImage(int mainBackgound, int colorBackgound) {
        // The resource is drawn as image content over the colour set as background, so the colour
        // shows wherever the image is transparent or leaves the view uncovered.
        backgroundView.setImageResource(mainBackgound);
        backgroundView.setBackgroundColor(colorBackgound);

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
