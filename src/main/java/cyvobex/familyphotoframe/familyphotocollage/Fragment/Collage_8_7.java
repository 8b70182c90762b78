/*
 * Shows an eight-slot photo collage. Each TouchImageView is filled from the Uri list shared with
 * ImagePickerActivity, and the user can restyle, edit and rearrange the photos. onCreateView must
 * run first: it binds the views, wires click, long-click and drag listeners, loads each slot
 * through Picasso and stores each slot's Uri as that view's tag. A click writes the slot name and
 * Uri into static fields of CollageEditingActivity and opens ImageEditActivity, and
 * onActivityResult reads those same fields back to update that slot's list entry, picture and tag.
 * A long press starts a drag, and a drop on a slot hands both views to ImageSwapHelper.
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

public class Collage_8_7 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * onCreateView points this at ImagePickerActivity.selectedImageUris, so set() calls here also
     * change the picker's list. Index k always belongs to photo k+1.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * Image view behind the photos, set through setBackground.
     */
    public ImageView background;
    /**
     * Its layout params are cast to FrameLayout.LayoutParams in setBorderMargin, so its parent in
     * the layout must be a FrameLayout.
     */
    public LinearLayout container;
    public View rootView;
    /**
     * The photo fields stay null until onCreateView runs, so calling any setter below earlier
     * throws a NullPointerException.
     */
    public TouchImageView photo1;
    public TouchImageView photo2;
    public TouchImageView photo3;
    public TouchImageView photo4;
    public TouchImageView photo5;
    public TouchImageView photo6;
    public TouchImageView photo7;
    public TouchImageView photo8;

    /**
     * Each slot gets its own instance, though the listener keeps no state of its own. Being a
     * non-static inner class with a private constructor, only code in this fragment can create it.
     */
    public final class DragStarter implements View.OnLongClickListener {

        private DragStarter() {
        }

        @Override
        public boolean onLongClick(View view) {
            // The ClipData carries only empty text. The payload that matters is the DragPayload
            // local state, which onDrag reads back and which is visible only inside the app that
            // started the drag. Flags 0 keep the drag local.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragPayload(view), 0);
            // Returning true consumes the long press, so lifting the finger does not also fire
            // onClick and open the editor.
            return true;
        }
    }

    /**
     * Carries the view being dragged so the drop target can find it. onDrag casts source to
     * ImageView, so only image views should be wrapped.
     */
    public class DragPayload {

        public View source;

        public DragPayload(View view) {
            this.source = view;
        }
    }

    /**
     * Half the value goes on each side of the container, so 30 gives 15 on all four sides, and an
     * odd 31 also gives 15 because integer division drops the remainder.
     */
    public void setBorderMargin(int margin) {
        int halfMargin = margin / 2;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.container.getLayoutParams();
        layoutParams.setMargins(halfMargin, halfMargin, halfMargin, halfMargin);
        // Setting the params again is what makes the new margins take effect on the next layout.
        this.container.setLayoutParams(layoutParams);
    }

    /**
     * The same value is passed unchanged to all eight slots, unlike setCornerRadius, which divides
     * by four first.
     */
    public void setInnerMargin(int margin) {
        this.photo1.setInnerMargin(margin);
        this.photo2.setInnerMargin(margin);
        this.photo3.setInnerMargin(margin);
        this.photo4.setInnerMargin(margin);
        this.photo5.setInnerMargin(margin);
        this.photo6.setInnerMargin(margin);
        this.photo7.setInnerMargin(margin);
        this.photo8.setInnerMargin(margin);
    }

    public void setCornerRadius(int radius) {
        // Integer division drops the fraction. A value of 40 gives a radius of 10f, and
        // anything below 4 gives 0f.
        int scaledRadius = radius / 4;
        this.photo1.setCORNER_RADIUS(scaledRadius);
        this.photo2.setCORNER_RADIUS(scaledRadius);
        this.photo3.setCORNER_RADIUS(scaledRadius);
        this.photo4.setCORNER_RADIUS(scaledRadius);
        this.photo5.setCORNER_RADIUS(scaledRadius);
        this.photo6.setCORNER_RADIUS(scaledRadius);
        this.photo7.setCORNER_RADIUS(scaledRadius);
        this.photo8.setCORNER_RADIUS(scaledRadius);
    }

    /**
     * Negative angles become positive, so -30 and 30 both turn every photo 30 degrees clockwise.
     * Each photo turns around its own pivot, which is its centre by default, not around the
     * collage.
     */
    public void setImageRotation(int rotation) {
        int abs = Math.abs(rotation);
        this.photo1.setRotation(abs);
        this.photo2.setRotation(abs);
        this.photo3.setRotation(abs);
        this.photo4.setRotation(abs);
        this.photo5.setRotation(abs);
        this.photo6.setRotation(abs);
        this.photo7.setRotation(abs);
        this.photo8.setRotation(abs);
    }

    /**
     * The colour fills the view behind the drawable, so it shows only where the image is
     * transparent or does not cover the view.
     */
    public void setBackground(int imageId, int color) {
        this.background.setImageResource(imageId);
        this.background.setBackgroundColor(color);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // All three must hold: a successful result, request code 20 as sent by onClick, and
        // firstRun set to true.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.firstRun) {
            // savedPath names the slot that was clicked, and the list index is the slot number
            // minus one, so "img3" updates index 2 and photo3.
            if (CollageEditingActivity.savedPath.equals("img1")) {
                // set() replaces the entry in the list shared with ImagePickerActivity, so the
                // list must already hold at least index+1 entries.
                imageUris.set(0, CollageEditingActivity.imageUri);
                // setImageURI loads the picture directly rather than through Picasso, so the
                // 700x700 resize and the placeholder from onCreateView do not apply here.
                this.photo1.setImageURI(CollageEditingActivity.imageUri);
                // Updating the tag keeps later clicks and drops working with the new Uri instead
                // of the old one.
                this.photo1.setTag(CollageEditingActivity.imageUri);
                // Clearing the slot name stops a repeated result from matching the same slot
                // again.
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img2")) {
                imageUris.set(1, CollageEditingActivity.imageUri);
                this.photo2.setImageURI(CollageEditingActivity.imageUri);
                this.photo2.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img3")) {
                imageUris.set(2, CollageEditingActivity.imageUri);
                this.photo3.setImageURI(CollageEditingActivity.imageUri);
                this.photo3.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img4")) {
                imageUris.set(3, CollageEditingActivity.imageUri);
                this.photo4.setImageURI(CollageEditingActivity.imageUri);
                this.photo4.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img5")) {
                imageUris.set(4, CollageEditingActivity.imageUri);
                this.photo5.setImageURI(CollageEditingActivity.imageUri);
                this.photo5.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img6")) {
                imageUris.set(5, CollageEditingActivity.imageUri);
                this.photo6.setImageURI(CollageEditingActivity.imageUri);
                this.photo6.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img7")) {
                imageUris.set(6, CollageEditingActivity.imageUri);
                this.photo7.setImageURI(CollageEditingActivity.imageUri);
                this.photo7.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img8")) {
                imageUris.set(7, CollageEditingActivity.imageUri);
                this.photo8.setImageURI(CollageEditingActivity.imageUri);
                this.photo8.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }
            // firstRun is cleared even when no slot name matched, so any later result is ignored
            // until firstRun is true again.
            CollageEditingActivity.firstRun = false;
        }
    }

    @Override
    public void onClick(View view) {
        // Ids not listed below fall through and do nothing.
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";
                // The tag was set in onCreateView, onActivityResult or a drop. The cast fails if
                // the tag holds anything other than a Uri.
                CollageEditingActivity.imageUri = (Uri) this.photo1.getTag();
                // Starting from the fragment routes the result back to this fragment's
                // onActivityResult, which checks for this same code 20.
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) this.photo2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image3:
                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri = (Uri) this.photo3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image4:
                CollageEditingActivity.savedPath = "img4";
                CollageEditingActivity.imageUri = (Uri) this.photo4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image5:
                CollageEditingActivity.savedPath = "img5";
                CollageEditingActivity.imageUri = (Uri) this.photo5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image6:
                CollageEditingActivity.savedPath = "img6";
                CollageEditingActivity.imageUri = (Uri) this.photo6.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image7:
                CollageEditingActivity.savedPath = "img7";
                CollageEditingActivity.imageUri = (Uri) this.photo7.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image8:
                CollageEditingActivity.savedPath = "img8";
                CollageEditingActivity.imageUri = (Uri) this.photo8.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        this.rootView = layoutInflater.inflate(R.layout.fragment_collage_8_7, viewGroup, false);
        // This must come before the get() calls below. The shared list needs at least eight
        // entries, or get(7) throws an IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;
        this.container = this.rootView.findViewById(R.id.fl_Container_Fragment);
        this.background = this.rootView.findViewById(R.id.iv_Background);

        this.photo1 = this.rootView.findViewById(R.id.iv_Image1);
        // Every slot gets the same click and drag listener (this), so each photo is both a drag
        // source and a drop target.
        this.photo1.setOnLongClickListener(new DragStarter());
        this.photo1.setOnClickListener(this);
        this.photo1.setOnDragListener(this);
        // setClipToOutline exists only from API 21. The guard skips it on older devices, where
        // photos are not clipped to their outline.
        if (Build.VERSION.SDK_INT >= 21) {
            this.photo1.setClipToOutline(true);
        }
        this.photo2 = this.rootView.findViewById(R.id.iv_Image2);
        this.photo2.setOnLongClickListener(new DragStarter());
        this.photo2.setOnClickListener(this);
        this.photo2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.photo2.setClipToOutline(true);
        }
        this.photo3 = this.rootView.findViewById(R.id.iv_Image3);
        this.photo3.setOnLongClickListener(new DragStarter());
        this.photo3.setOnClickListener(this);
        this.photo3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.photo3.setClipToOutline(true);
        }
        this.photo4 = this.rootView.findViewById(R.id.iv_Image4);
        this.photo4.setOnLongClickListener(new DragStarter());
        this.photo4.setOnClickListener(this);
        this.photo4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.photo4.setClipToOutline(true);
        }
        this.photo5 = this.rootView.findViewById(R.id.iv_Image5);
        this.photo5.setOnLongClickListener(new DragStarter());
        this.photo5.setOnClickListener(this);
        this.photo5.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.photo5.setClipToOutline(true);
        }
        this.photo6 = this.rootView.findViewById(R.id.iv_Image6);
        this.photo6.setOnLongClickListener(new DragStarter());
        this.photo6.setOnClickListener(this);
        this.photo6.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.photo6.setClipToOutline(true);
        }
        this.photo7 = this.rootView.findViewById(R.id.iv_Image7);
        this.photo7.setOnLongClickListener(new DragStarter());
        this.photo7.setOnClickListener(this);
        this.photo7.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.photo7.setClipToOutline(true);
        }
        this.photo8 = this.rootView.findViewById(R.id.iv_Image8);
        this.photo8.setOnLongClickListener(new DragStarter());
        this.photo8.setOnClickListener(this);
        this.photo8.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.photo8.setClipToOutline(true);
        }
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Decoding to fit 700x700 limits memory use for eight bitmaps on screen at once.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Loading runs asynchronously with no callback, so the slot shows ic_add until the bitmap
        // arrives.
        request1.into(this.photo1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        // With centerInside and onlyScaleDown, a 1400x1050 photo is decoded at 700x525, while a
        // 500x300 photo stays 500x300.
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(this.photo2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(this.photo3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(this.photo4, null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside().onlyScaleDown();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(this.photo5, null);
        RequestCreator request6 = Picasso.with(getActivity()).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700).centerInside().onlyScaleDown();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(this.photo6, null);
        RequestCreator request7 = Picasso.with(getActivity()).load(new File(imageUris.get(6).toString()));
        request7.resize(700, 700).centerInside().onlyScaleDown();
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(this.photo7, null);
        RequestCreator request8 = Picasso.with(getActivity()).load(new File(imageUris.get(7).toString()));
        request8.resize(700, 700).centerInside().onlyScaleDown();
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        request8.into(this.photo8, null);
        // The tags are set right away, while the loads are still running. Clicks and drops read
        // the tag, not the drawable, to find a slot's Uri.
        this.photo1.setTag(imageUris.get(0));
        this.photo2.setTag(imageUris.get(1));
        this.photo3.setTag(imageUris.get(2));
        this.photo4.setTag(imageUris.get(3));
        this.photo5.setTag(imageUris.get(4));
        this.photo6.setTag(imageUris.get(5));
        this.photo7.setTag(imageUris.get(6));
        this.photo8.setTag(imageUris.get(7));
        return this.rootView;
    }

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // On drop, swap the images of the dragged view and the target view
        if (dragEvent.getAction() == 3) {
            ImageView imageView = (ImageView) view;
            // The local state is the DragPayload built in DragStarter. Its source is the same view
            // as the target when a photo is dropped on itself.
            ImageView imageView2 = (ImageView) ((DragPayload) dragEvent.getLocalState()).source;
            // swapDrawables receives both views and the source drawable, its result is cast to
            // Uri, and that Uri goes to swapTags with the source and target views.
            ImageSwapHelper.swapTags(imageView2, view, (Uri) ImageSwapHelper.swapDrawables(imageView, imageView2, imageView2.getDrawable(), view));
        }
        // Returning true for ACTION_DRAG_STARTED is what keeps this view receiving events for the
        // drag, including the drop. Returning false would stop them.
        return true;
    }

    /**
     * Nothing is reloaded on resume, so a slot changes only through an edit result or a drop, or
     * when the view is created again.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
