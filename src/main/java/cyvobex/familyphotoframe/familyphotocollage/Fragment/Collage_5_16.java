/*
 * Shows five picked photos in a collage and lets the user edit, rearrange and style them.
 * onCreateView binds the five TouchImageViews and gives each a long-press drag, a tap-to-edit and
 * a drop handler. It loads the first five Uris of the picker's list into them with Picasso and
 * stores each Uri as that view's tag. A tap records the slot and its Uri in static fields of
 * CollageEditingActivity and launches ImageEditActivity; onActivityResult reads those same fields
 * back to replace that slot. The set and apply methods push background, margins, corner radius and
 * rotation onto the views.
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
 * The fragment is itself the click and drag listener, so one object serves all five images,
 * telling them apart by view id or by the view passed in.
 */
public class Collage_5_16 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static, so all instances share it; onCreateView points it at the picker's list, and index i
     * belongs to image i+1.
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
            // The clip data is empty because the payload travels as the DragData local state,
            // which only views in the same activity can read.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder builder = new View.DragShadowBuilder(v);
            v.startDrag(data, builder, new DragData(v), 0);
            // Returning true consumes the long press, so releasing the finger does not also fire
            // onClick and open the editor.
            return true;
        }
    }

    /**
     * Wraps the view where the drag began so onDrag can recover it from getLocalState().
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
        // savedPath and imageUri must be set before launching, since onActivityResult reads both
        // back; request code 20 must match the check there.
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
        this.rootView = inflater.inflate(R.layout.fragment_collage_5_16, container, false);
        // This assigns the reference, not a copy, so later set() calls change the picker's list
        // too; it needs at least five entries or get(4) below throws IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;
        this.containerLayout = this.rootView.findViewById(R.id.fl_Container_Fragment);
        this.backgroundView = this.rootView.findViewById(R.id.iv_Background);
        this.image1 = this.rootView.findViewById(R.id.iv_Image1);
        this.image1.setOnLongClickListener(new LongClickDragListener());
        this.image1.setOnClickListener(this);
        this.image1.setOnDragListener(this);
        // setClipToOutline exists only from API 21, so older devices draw the image unclipped.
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
        // The Uri's string form is used as a file path. Each slot is resized to fit 700 by 700, with
        // ic_add as placeholder and no_image as error image.
        RequestCreator request = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // These unchained calls still shape the request because RequestCreator returns itself; a
        // 1400 by 1050 photo is decoded at 700 by 525, while a 500 by 400 one stays as is because
        // of onlyScaleDown.
        request.resize(700, 700).centerInside().onlyScaleDown();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        // into() loads asynchronously and the null callback means nothing is notified on success
        // or failure.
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
        // Each tag comes from the same index as the image it shows; onClick relies on the tag to
        // know which file to edit.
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
        // Returning true for every other action, including ACTION_DRAG_STARTED, keeps this view
        // registered to receive the drop.
        if (event.getAction() != 3) {
            return true;
        }
        ImageView view = (ImageView) v;
        // v is the view receiving the drop, while the local state holds the view where the drag
        // started, so targetImage is the dragged source.
        View targetView = ((DragData) event.getLocalState()).view;
        ImageView targetImage = (ImageView) targetView;
        Drawable drawable = targetImage.getDrawable();
        Object objectDrop = ImageSwapHelper.swapDrawables(view, targetImage, drawable, v);
        // The result of swapDrawables must be a Uri or null to pass this cast.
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
        // The slot is only replaced if the result is OK, carries request code 20 and the shared
        // firstRun flag is true; clearing the flag afterwards makes a later result ignored until
        // it is true again.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.firstRun) {
            // savedPath picks the slot: "img3" writes index 2, shows the Uri in image3 and sets it
            // as that view's tag, keeping list, picture and tag in step.
            if (CollageEditingActivity.savedPath.equals("img1")) {
                imageUris.set(0, CollageEditingActivity.imageUri);
                // setImageURI decodes on the calling thread and skips the 700 by 700 downscale
                // used in onCreateView.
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
            // The flag is cleared even when savedPath matched no slot.
            CollageEditingActivity.firstRun = false;
        }
    }

    /**
     * The drawable is drawn over the background color, so its transparent parts show the color.
     */
    public void setBackgroundImage(int drawable, int color) {
        this.backgroundView.setImageResource(drawable);
        this.backgroundView.setBackgroundColor(color);
    }

    public void setContainerMargin(int margin) {
        // The cast requires containerLayout's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.containerLayout.getLayoutParams();
        // Integer halving: margin 30 puts 15 on every side, and margin 31 also gives 15.
        int halfMargin = margin / 2;
        layoutParams.setMargins(halfMargin, halfMargin, halfMargin, halfMargin);
        this.containerLayout.setLayoutParams(layoutParams);
    }

    public void applyInnerMargin(int progress) {
        // The same progress is handed unchanged to all five images.
        this.image1.setInnerMargin(progress);
        this.image2.setInnerMargin(progress);
        this.image3.setInnerMargin(progress);
        this.image4.setInnerMargin(progress);
        this.image5.setInnerMargin(progress);
    }

    public void applyCornerRadius(int progress) {
        // A quarter of progress, truncated: 50 gives radius 12 and 3 gives 0.
        int radius = progress / 4;
        this.image1.setCORNER_RADIUS(radius);
        this.image2.setCORNER_RADIUS(radius);
        this.image3.setCORNER_RADIUS(radius);
        this.image4.setCORNER_RADIUS(radius);
        this.image5.setCORNER_RADIUS(radius);
    }

    public void applyRotation(int progress) {
        // Math.abs makes -30 and 30 both turn each image 30 degrees clockwise about its own pivot,
        // the center by default.
        this.image1.setRotation(Math.abs(progress));
        this.image2.setRotation(Math.abs(progress));
        this.image3.setRotation(Math.abs(progress));
        this.image4.setRotation(Math.abs(progress));
        this.image5.setRotation(Math.abs(progress));
    }
}
