/*
 * Places five chosen photos in a collage layout where each can be edited, moved by dragging and
 * styled. onCreateView finds the five TouchImageViews, attaches drag, click and drop handlers to
 * each, loads the picker's first five Uris into them through Picasso and tags each view with its
 * Uri. Tapping an image stores a slot key and its Uri in static fields of CollageEditingActivity
 * and starts ImageEditActivity; onActivityResult later reads the same fields to update that slot.
 * The set and apply methods forward background, margin, corner and rotation values to the views.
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

/**
 * One fragment object acts as click and drag listener for all five images, distinguishing them by
 * id or by the view passed in.
 */
public class Collage_5_2 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static and shared by every instance; after onCreateView it is the picker's list, with index
     * i feeding image i+1.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public ImageView backgroundView;
    public LinearLayout containerLayout;
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;
    public View rootView;

    // Starts dragging the long-pressed image; the view travels as the drag's local state.
    public final class LongClickDragListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // The clip data carries nothing since the source view rides along as the DragData
            // local state, readable only within the same activity.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder builder = new View.DragShadowBuilder(v);
            v.startDrag(data, builder, new DragData(v), 0);
            // Consuming the long press with true stops the following release from also triggering
            // onClick.
            return true;
        }
    }

    /**
     * Carries the dragged view so onDrag can find the source through getLocalState().
     */
    public class DragData {
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }

    // Opens the editor for the tapped image; the result comes back in onActivityResult.
    @Override
    public void onClick(View view) {
        // Both shared fields must be written before the launch because onActivityResult reads them
        // back; code 20 has to match the one checked there.
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";
                CollageEditingActivity.imageUri = (Uri) this.image1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) this.image2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri = (Uri) this.image3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedPath = "img4";
                CollageEditingActivity.imageUri = (Uri) this.image4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedPath = "img5";
                CollageEditingActivity.imageUri = (Uri) this.image5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_collage_5_2, container, false);
        // Only the reference is copied, so set() calls later also change the picker's list; fewer
        // than five entries make get(4) below throw IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;
        this.containerLayout = this.rootView.findViewById(R.id.fl_Container_Fragment);
        this.backgroundView = this.rootView.findViewById(R.id.iv_Background);
        this.image1 = this.rootView.findViewById(R.id.iv_Image1);
        this.image1.setOnLongClickListener(new LongClickDragListener());
        this.image1.setOnClickListener(this);
        this.image1.setOnDragListener(this);
        // setClipToOutline was added in API 21, so earlier devices leave the image unclipped.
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
        // The Uri string is treated as a file path. Every slot is resized to fit 700 by 700, with
        // ic_add as placeholder and no_image as error image.
        RequestCreator request = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // RequestCreator returns itself, so these separate calls still configure the request; a
        // 2100 by 1400 photo becomes 700 by 466, and a 600 by 300 one is left alone by
        // onlyScaleDown.
        request.resize(700, 700).centerInside().onlyScaleDown();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        // Loading runs asynchronously, and passing null as callback means no code learns when it
        // ends or fails.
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
        // Tags use the same indexes as the loaded images, and onClick reads them to pick the file
        // to edit.
        this.image1.setTag(imageUris.get(0));
        this.image2.setTag(imageUris.get(1));
        this.image3.setTag(imageUris.get(2));
        this.image4.setTag(imageUris.get(3));
        this.image5.setTag(imageUris.get(4));
        return this.rootView;
    }

    // On a drop (action 3), swaps the dragged image with the one it was dropped on.
    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Answering true to the other actions, ACTION_DRAG_STARTED among them, is what lets this
        // view go on to receive the drop.
        if (event.getAction() != 3) {
            return true;
        }
        ImageView view = (ImageView) v;
        // v is where the drop landed and the local state is where the drag began, so targetImage
        // is really the source.
        View targetView = ((DragData) event.getLocalState()).view;
        ImageView targetImage = (ImageView) targetView;
        Drawable drawable = targetImage.getDrawable();
        Object objectDrop = ImageSwapHelper.swapDrawables(view, targetImage, drawable, v);
        // The cast needs swapDrawables to have returned a Uri or null.
        ImageSwapHelper.swapTags(targetImage, v, (Uri) objectDrop);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 20 while firstRun is true updates a slot; firstRun
        // is cleared afterwards, so further results are ignored until it is true again.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.firstRun) {
            // For "img2" the Uri replaces index 1, is shown in image2 and becomes its tag, so
            // list, picture and tag agree.
            if (CollageEditingActivity.savedPath.equals("img1")) {
                imageUris.set(0, CollageEditingActivity.imageUri);
                // Unlike onCreateView, setImageURI decodes synchronously and without the 700 by
                // 700 limit.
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
            }
            // Reached even when no slot key matched.
            CollageEditingActivity.firstRun = false;
        }
    }

    /**
     * The color shows through wherever the drawable is transparent.
     */
    public void setBackgroundImage(int drawable, int color) {
        this.backgroundView.setImageResource(drawable);
        this.backgroundView.setBackgroundColor(color);
    }

    public void setContainerMargin(int margin) {
        // This cast holds only if containerLayout sits inside a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.containerLayout.getLayoutParams();
        // Halved with integer division: 40 yields 20 per side, 41 yields 20 as well.
        int halfMargin = margin / 2;
        layoutParams.setMargins(halfMargin, halfMargin, halfMargin, halfMargin);
        this.containerLayout.setLayoutParams(layoutParams);
    }

    public void applyInnerMargin(int progress) {
        // Every image gets the identical progress value.
        this.image1.setInnerMargin(progress);
        this.image2.setInnerMargin(progress);
        this.image3.setInnerMargin(progress);
        this.image4.setInnerMargin(progress);
        this.image5.setInnerMargin(progress);
    }

    public void applyCornerRadius(int progress) {
        // Progress divided by 4 and truncated: 50 becomes 12, 3 becomes 0.
        int radius = progress / 4;
        this.image1.setCORNER_RADIUS(radius);
        this.image2.setCORNER_RADIUS(radius);
        this.image3.setCORNER_RADIUS(radius);
        this.image4.setCORNER_RADIUS(radius);
        this.image5.setCORNER_RADIUS(radius);
    }

    public void applyRotation(int progress) {
        // Negative progress is mirrored: -45 and 45 both turn each image 45 degrees clockwise
        // about its center pivot by default.
        this.image1.setRotation(Math.abs(progress));
        this.image2.setRotation(Math.abs(progress));
        this.image3.setRotation(Math.abs(progress));
        this.image4.setRotation(Math.abs(progress));
        this.image5.setRotation(Math.abs(progress));
    }
}
