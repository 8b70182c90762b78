/*
 * Shows an eight-slot photo collage in which each slot is a TouchImageView filled from a shared
 * list of photo Uris. onCreateView inflates the layout, attaches click, long-click and drag
 * listeners to each slot, starts Picasso loads and tags every slot with its Uri. A click stores
 * the slot name and Uri in static fields of CollageEditingActivity and opens ImageEditActivity;
 * onActivityResult reads the same fields back to replace that slot. A long click starts a drag,
 * and dropping on another slot swaps images and tags through ImageSwapHelper. The styling methods
 * act on fields set in onCreateView, so calling them earlier throws NullPointerException.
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

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import cyvobex.familyphotoframe.familyphotocollage.CollageEditingActivity;
import cyvobex.familyphotoframe.familyphotocollage.Custom.TouchImageView;
import cyvobex.familyphotoframe.familyphotocollage.ImageEditActivity;
import cyvobex.familyphotoframe.familyphotocollage.R;
import cyvobex.familyphotoframe.familyphotocollage.multiselect.ImagePickerActivity;

import java.io.File;
import java.util.ArrayList;

import unnamed.ImageSwapHelper;

/**
 * The fragment itself is the click and drag listener for all eight slots, and onClick tells them
 * apart by view id.
 */
public class Collage_8_5 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public LinearLayout container;
    /**
     * Static, so every instance of this fragment shares one reference; the empty list created here
     * is replaced in onCreateView before any index is read.
     */
    public static ArrayList<Uri> selectedPhotos = new ArrayList<>();
    /**
     * Each slot's tag holds the Uri of the photo it shows; onClick reads it, onActivityResult
     * rewrites it and a drop moves it between slots.
     */
    public TouchImageView image6, image8, image7, image5, image4, image3, image2, image1;
    public View rootView;
    public ImageView backgroundView;

    /**
     * The integer division runs before the float cast, so fractions are dropped: radius 10 gives
     * 2.0f, and any radius from 0 to 3 gives 0.0f.
     */
    public void applyCornerRadius(int radius) {
        float f = (float) (radius / 4);
        this.image1.setCORNER_RADIUS(f);
        this.image2.setCORNER_RADIUS(f);
        this.image3.setCORNER_RADIUS(f);
        this.image4.setCORNER_RADIUS(f);
        this.image5.setCORNER_RADIUS(f);
        this.image6.setCORNER_RADIUS(f);
        this.image7.setCORNER_RADIUS(f);
        this.image8.setCORNER_RADIUS(f);
    }

    /**
     * The same margin value goes unchanged to all eight slots, with no scaling.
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
     * The drawable is shown as the view's image content, and the color fills the view background
     * behind it.
     */
    public void setBackgroundImageAndColor(int drawableID, int colorID) {
        backgroundView.setImageResource(drawableID);
        this.backgroundView.setBackgroundColor(colorID);
    }

    /**
     * The cast assumes the container sits in a FrameLayout, since layout params come from the
     * parent; any other parent throws ClassCastException. Half the margin goes on each side, so
     * margin 10 gives 5 per side and 10 in total across the width; an odd margin such as 7 gives 3
     * per side. Setting the params again makes the change take effect in layout.
     */
    public void setContainerMargin(int margin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.container.getLayoutParams();
        int halfMargin = margin / 2;
        layoutParams.setMargins(halfMargin, halfMargin, halfMargin, halfMargin);
        this.container.setLayoutParams(layoutParams);
    }

    /**
     * Math.abs makes -15 and 15 both give 15 degrees, and every slot turns by the same angle about
     * its own pivot.
     */
    public void applyRotation(int rotation) {
        int intValue = Math.abs(rotation);
        this.image1.setRotation(intValue);
        this.image2.setRotation(intValue);
        this.image3.setRotation(intValue);
        this.image4.setRotation(intValue);
        this.image5.setRotation(intValue);
        this.image6.setRotation(intValue);
        this.image7.setRotation(intValue);
        this.image8.setRotation(intValue);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 20 is the only one onClick uses. firstRun must be true for the result to be
        // applied, and this method only ever clears it, so a second result is ignored unless other
        // code sets the flag again.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.firstRun) {
            // savedPath names the slot chosen in onClick, "img1" to "img8", which maps to list
            // index 0 to 7. selectedPhotos is the same list object as
            // ImagePickerActivity.selectedImageUris, so set() changes the picker's list too. If
            // savedPath matches no slot, nothing changes except the flag below.
            if (CollageEditingActivity.savedPath.equals("img1")) {
                selectedPhotos.set(0, CollageEditingActivity.imageUri);
                this.image1.setImageURI(CollageEditingActivity.imageUri);
                this.image1.setTag(CollageEditingActivity.imageUri);
                // Clearing savedPath means a later result with no new click matches no slot.
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img2")) {
                selectedPhotos.set(1, CollageEditingActivity.imageUri);
                this.image2.setImageURI(CollageEditingActivity.imageUri);
                this.image2.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img3")) {
                selectedPhotos.set(2, CollageEditingActivity.imageUri);
                this.image3.setImageURI(CollageEditingActivity.imageUri);
                this.image3.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img4")) {
                selectedPhotos.set(3, CollageEditingActivity.imageUri);
                this.image4.setImageURI(CollageEditingActivity.imageUri);
                this.image4.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img5")) {
                selectedPhotos.set(4, CollageEditingActivity.imageUri);
                this.image5.setImageURI(CollageEditingActivity.imageUri);
                this.image5.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img6")) {
                selectedPhotos.set(5, CollageEditingActivity.imageUri);
                this.image6.setImageURI(CollageEditingActivity.imageUri);
                this.image6.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img7")) {
                selectedPhotos.set(6, CollageEditingActivity.imageUri);
                this.image7.setImageURI(CollageEditingActivity.imageUri);
                this.image7.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img8")) {
                selectedPhotos.set(7, CollageEditingActivity.imageUri);
                this.image8.setImageURI(CollageEditingActivity.imageUri);
                this.image8.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }
            // Cleared whether or not a slot matched.
            CollageEditingActivity.firstRun = false;
        }
    }

    @Override
    public void onClick(View view) {
        // Every slot case follows the same three steps and returns; only the slot name, view and
        // list index differ.
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";
                // The tag is cast to Uri, so it must always hold a Uri or null; onCreateView,
                // onActivityResult and a drop are the places that set it.
                CollageEditingActivity.imageUri = (Uri) this.image1.getTag();
                // The request code here must stay equal to the value tested in onActivityResult,
                // or the edited image is never applied.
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
            // Views with any other id that reach this listener are ignored.
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to its
        // container itself.
        this.rootView = layoutInflater.inflate(R.layout.fragment_collage_8_5, viewGroup, false);
        // After this assignment the fragment and the picker share one list, so a change through
        // either reference is seen by the other.
        selectedPhotos = ImagePickerActivity.selectedImageUris;
        // setContainerMargin later casts this view's layout params to FrameLayout.LayoutParams, so
        // the view's parent in the layout file must be a FrameLayout.
        this.container = this.rootView.findViewById(R.id.fl_Container_Fragment);
        this.backgroundView = this.rootView.findViewById(R.id.iv_Background);
        this.image1 = this.rootView.findViewById(R.id.iv_Image1);
        // Each slot gets its own long-click listener instance, while click and drag handling all
        // go through this fragment.
        this.image1.setOnLongClickListener(new ImageLongClickListener());
        this.image1.setOnClickListener(this);
        this.image1.setOnDragListener(this);
        // setClipToOutline exists only from API 21, so on older devices the slot content is not
        // clipped to the view outline.
        if (Build.VERSION.SDK_INT >= 21) {
            this.image1.setClipToOutline(true);
        }
        this.image2 = this.rootView.findViewById(R.id.iv_Image2);
        this.image2.setOnLongClickListener(new ImageLongClickListener());
        this.image2.setOnClickListener(this);
        this.image2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image2.setClipToOutline(true);
        }
        this.image3 = this.rootView.findViewById(R.id.iv_Image3);
        this.image3.setOnLongClickListener(new ImageLongClickListener());
        this.image3.setOnClickListener(this);
        this.image3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image3.setClipToOutline(true);
        }
        this.image4 = this.rootView.findViewById(R.id.iv_Image4);
        this.image4.setOnLongClickListener(new ImageLongClickListener());
        this.image4.setOnClickListener(this);
        this.image4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image4.setClipToOutline(true);
        }
        this.image5 = this.rootView.findViewById(R.id.iv_Image5);
        this.image5.setOnLongClickListener(new ImageLongClickListener());
        this.image5.setOnClickListener(this);
        this.image5.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image5.setClipToOutline(true);
        }
        this.image6 = this.rootView.findViewById(R.id.iv_Image6);
        this.image6.setOnLongClickListener(new ImageLongClickListener());
        this.image6.setOnClickListener(this);
        this.image6.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image6.setClipToOutline(true);
        }
        this.image7 = this.rootView.findViewById(R.id.iv_Image7);
        this.image7.setOnLongClickListener(new ImageLongClickListener());
        this.image7.setOnClickListener(this);
        this.image7.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image7.setClipToOutline(true);
        }
        this.image8 = this.rootView.findViewById(R.id.iv_Image8);
        this.image8.setOnLongClickListener(new ImageLongClickListener());
        this.image8.setOnClickListener(this);
        this.image8.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image8.setClipToOutline(true);
        }
        // The list must hold at least eight entries, or get(7) throws IndexOutOfBoundsException.
        // Each Uri's toString() is used as a file path, so only plain path Uris load; anything
        // else shows no_image. Images are resized to fit 700 x 700 before display.
        Picasso.with(getActivity()).load(new File(this.selectedPhotos.get(0).toString())).resize(700, 700).centerInside().onlyScaleDown().placeholder((int) R.drawable.ic_add)
                .error((int) R.drawable.no_image).into(this.image1, (Callback) null);
        // Same request as slot 1, for list index 1. Picasso loads asynchronously, so the ic_add
        // placeholder shows until the load ends, and the tags below are set before the images
        // appear.
        Picasso.with(getActivity()).load(new File(this.selectedPhotos.get(1).toString())).resize(700, 700).centerInside().onlyScaleDown().placeholder((int) R.drawable.ic_add)
                .error((int) R.drawable.no_image).into(this.image2, (Callback) null);
        Picasso.with(getActivity()).load(new File(this.selectedPhotos.get(2).toString())).resize(700, 700).centerInside().onlyScaleDown().placeholder((int) R.drawable.ic_add)
                .error((int) R.drawable.no_image).into(this.image3, (Callback) null);
        Picasso.with(getActivity()).load(new File(this.selectedPhotos.get(3).toString())).resize(700, 700).centerInside().onlyScaleDown().placeholder((int) R.drawable.ic_add)
                .error((int) R.drawable.no_image).into(this.image4, (Callback) null);
        Picasso.with(getActivity()).load(new File(this.selectedPhotos.get(4).toString())).resize(700, 700).centerInside().onlyScaleDown().placeholder((int) R.drawable.ic_add)
                .error((int) R.drawable.no_image).into(this.image5, (Callback) null);
        Picasso.with(getActivity()).load(new File(this.selectedPhotos.get(5).toString())).resize(700, 700).centerInside().onlyScaleDown().placeholder((int) R.drawable.ic_add)
                .error((int) R.drawable.no_image).into(this.image6, (Callback) null);
        Picasso.with(getActivity()).load(new File(this.selectedPhotos.get(6).toString())).resize(700, 700).centerInside().onlyScaleDown().placeholder((int) R.drawable.ic_add)
                .error((int) R.drawable.no_image).into(this.image7, (Callback) null);
        Picasso.with(getActivity()).load(new File(this.selectedPhotos.get(7).toString())).resize(700, 700).centerInside().onlyScaleDown().placeholder((int) R.drawable.ic_add)
                .error((int) R.drawable.no_image).into(this.image8, (Callback) null);
        // Tags hold the Uri objects themselves, not File paths, because onClick casts each tag
        // back to Uri.
        this.image1.setTag(this.selectedPhotos.get(0));
        this.image2.setTag(this.selectedPhotos.get(1));
        this.image3.setTag(this.selectedPhotos.get(2));
        this.image4.setTag(this.selectedPhotos.get(3));
        this.image5.setTag(this.selectedPhotos.get(4));
        this.image6.setTag(this.selectedPhotos.get(5));
        this.image7.setTag(this.selectedPhotos.get(6));
        this.image8.setTag(this.selectedPhotos.get(7));
        return this.rootView;
    }

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // 3 is DragEvent.ACTION_DROP: swap the dragged image with the one it was dropped on
        if (dragEvent.getAction() == 3) {
            // The local state is the DragState made in ImageLongClickListener, so its view is the
            // drag source and the view argument is the drop target. swapDrawables runs first with
            // the source's current drawable, and its return value, cast to Uri, becomes the third
            // argument of swapTags. A drag started anywhere else with another kind of local state
            // would throw ClassCastException at the cast.
            ImageSwapHelper.swapTags((ImageView) ((DragState) dragEvent.getLocalState()).view, view, (Uri) ImageSwapHelper.swapDrawables((ImageView) view, (ImageView) ((DragState) dragEvent.getLocalState()).view, ((ImageView) ((DragState) dragEvent.getLocalState()).view).getDrawable(), view));
        }
        // Returning true for every event, including the start of a drag, keeps each slot
        // registered for the events that follow, which is what lets it receive the drop.
        return true;
    }

    @Override
    public void onResume() {
        // Only calls the superclass; images are loaded in onCreateView, not when the fragment
        // resumes.
        super.onResume();
    }

    /**
     * The private constructor means only code inside Collage_8_5 can create these listeners, and
     * onCreateView creates one per slot.
     */
    public final class ImageLongClickListener implements View.OnLongClickListener {
        private ImageLongClickListener() {
        }

        @Override
        public boolean onLongClick(View view) {
            // The ClipData is an empty placeholder; the real payload is the DragState passed as
            // local state, which only views in this activity can read during the drag. Flags 0
            // keep the drag inside this app.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragState(view), 0);
            // Returning true marks the long click as consumed, so releasing the finger does not
            // also fire onClick and open the editor.
            return true;
        }
    }

    /**
     * Carries the slot that started a drag, so onDrag can find the source view from the event's
     * local state.
     */
    public class DragState {
        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }
}
