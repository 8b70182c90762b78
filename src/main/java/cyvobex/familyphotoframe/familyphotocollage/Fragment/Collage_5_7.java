/*
 * Shows five picked photos in the slots of the fragment_collage_5_7 layout, over a background
 * image, and lets the host change the corner radius, inner margin, rotation, container margin and
 * background of all slots at once. Each slot's tag holds its photo Uri, which taps and drags read.
 * A tap stores the slot name and Uri in static fields of CollageEditingActivity and opens
 * ImageEditActivity with request code 20, and onActivityResult writes the result back into that
 * slot and into selectedImages. A long press starts a drag carrying the source view, and a drop
 * hands both views to ImageSwapHelper. onCreateView binds the view fields, so it must run before
 * any other method here.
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
 * Serves as the click and drag listener for all five slots, so one switch and one drop handler
 * cover them by view id or by the view passed in.
 */
public class Collage_5_7 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public ImageView backgroundView;
    public TouchImageView imageView1;
    public TouchImageView imageView2;
    public TouchImageView imageView3;
    public TouchImageView imageView4;
    public LinearLayout containerLayout;
    public TouchImageView imageView5;
    public View rootView;
    /**
     * Static, so every instance of this fragment shares one list, and onCreateView replaces it
     * with the picker's own list object; index i belongs to imageView(i+1).
     */
    public static ArrayList<Uri> selectedImages = new ArrayList<>();

    /**
     * The value is divided by four with integer division before it reaches each slot, e.g. 10
     * gives 2 and 3 gives 0.
     */
    public void applyCornerRadius(int value) {
        int radius = value / 4;
        this.imageView1.setCORNER_RADIUS(radius);
        this.imageView2.setCORNER_RADIUS(radius);
        this.imageView3.setCORNER_RADIUS(radius);
        this.imageView4.setCORNER_RADIUS(radius);
        this.imageView5.setCORNER_RADIUS(radius);
    }

    public void applyInnerMargin(int value) {
        this.imageView1.setInnerMargin(value);
        this.imageView2.setInnerMargin(value);
        this.imageView3.setInnerMargin(value);
        this.imageView4.setInnerMargin(value);
        this.imageView5.setInnerMargin(value);
    }

    /**
     * The resource becomes the image content and the color fills the view's background, so the
     * color shows only where the image is transparent or does not cover the view.
     */
    public void setBackgroundImage(int value,int color) {
        this.backgroundView.setImageResource(value);
        this.backgroundView.setBackgroundColor(color);
    }

    /**
     * Half the value goes on every side, e.g. 7 gives 3; the cast only works while the container's
     * parent is a FrameLayout, otherwise it throws ClassCastException.
     */
    public void setContainerMargin(int value) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.containerLayout.getLayoutParams();
        int margin = value / 2;
        params.setMargins(margin, margin, margin, margin);
        this.containerLayout.setLayoutParams(params);
    }

    /**
     * Math.abs makes negative input turn the same way as positive, e.g. -15 and 15 both give 15
     * degrees, and all five slots get the same angle.
     */
    public void applyRotation(int value) {
        this.imageView1.setRotation(Math.abs(value));
        this.imageView2.setRotation(Math.abs(value));
        this.imageView3.setRotation(Math.abs(value));
        this.imageView4.setRotation(Math.abs(value));
        this.imageView5.setRotation(Math.abs(value));
    }

    /**
     * Completes the edit flow that onClick starts: onClick records which slot was tapped in
     * CollageEditingActivity.savedPath, and the edited Uri comes back through
     * CollageEditingActivity.imageUri, not through the Intent.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // The firstRun check makes a result count only once: it is cleared below, so later results
        // are ignored while it stays false.
        if (resultCode == Activity.RESULT_OK && reqCode == 20 && CollageEditingActivity.firstRun) {
            // When savedPath matches no slot, for example after it was reset to "", no slot
            // changes, but firstRun is still cleared.
            if (CollageEditingActivity.savedPath.equals("img1")) {
                // selectedImages is the picker's list object, so this set also changes the list
                // ImagePickerActivity holds.
                selectedImages.set(0, CollageEditingActivity.imageUri);
                this.imageView1.setImageURI(CollageEditingActivity.imageUri);
                this.imageView1.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img2")) {
                selectedImages.set(1, CollageEditingActivity.imageUri);
                this.imageView2.setImageURI(CollageEditingActivity.imageUri);
                this.imageView2.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img3")) {
                selectedImages.set(2, CollageEditingActivity.imageUri);
                this.imageView3.setImageURI(CollageEditingActivity.imageUri);
                this.imageView3.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img4")) {
                selectedImages.set(3, CollageEditingActivity.imageUri);
                this.imageView4.setImageURI(CollageEditingActivity.imageUri);
                this.imageView4.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img5")) {
                selectedImages.set(4, CollageEditingActivity.imageUri);
                this.imageView5.setImageURI(CollageEditingActivity.imageUri);
                this.imageView5.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }
            // Cleared whether or not a slot matched, once the result code and request code have
            // passed.
            CollageEditingActivity.firstRun = false;
        }
    }

    /**
     * Both static fields are set before the activity starts, because ImageEditActivity and
     * onActivityResult read them instead of Intent extras.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";
                // The tag was set in onCreateView or after an edit; a view without a tag yields
                // null here.
                CollageEditingActivity.imageUri = (Uri) this.imageView1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) this.imageView2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image3:
                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri = (Uri) this.imageView3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image4:
                CollageEditingActivity.savedPath = "img4";
                CollageEditingActivity.imageUri = (Uri) this.imageView4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image5:
                CollageEditingActivity.savedPath = "img5";
                CollageEditingActivity.imageUri = (Uri) this.imageView5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            default:
                return;
        }
    }

    /**
     * selectedImages needs at least five entries, since get(0) to get(4) throw
     * IndexOutOfBoundsException otherwise.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_collage_5_7, container, false);
        // Shares the picker's list object rather than copying it, so edits made here show up there
        // too.
        selectedImages = ImagePickerActivity.selectedImageUris;
        this.containerLayout = this.rootView.findViewById(R.id.fl_Container_Fragment);
        this.backgroundView = this.rootView.findViewById(R.id.iv_Background);
        this.imageView1 = this.rootView.findViewById(R.id.iv_Image1);
        // A new DragStartListener per slot; its long press ends up in onDrag of whichever slot
        // gets the drop.
        this.imageView1.setOnLongClickListener(new DragStartListener());
        this.imageView1.setOnClickListener(this);
        this.imageView1.setOnDragListener(this);
        // Outline clipping only exists from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            this.imageView1.setClipToOutline(true);
        }
        this.imageView2 = this.rootView.findViewById(R.id.iv_Image2);
        this.imageView2.setOnLongClickListener(new DragStartListener());
        this.imageView2.setOnClickListener(this);
        this.imageView2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.imageView2.setClipToOutline(true);
        }
        this.imageView3 = this.rootView.findViewById(R.id.iv_Image3);
        this.imageView3.setOnLongClickListener(new DragStartListener());
        this.imageView3.setOnClickListener(this);
        this.imageView3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.imageView3.setClipToOutline(true);
        }
        this.imageView4 = this.rootView.findViewById(R.id.iv_Image4);
        this.imageView4.setOnLongClickListener(new DragStartListener());
        this.imageView4.setOnClickListener(this);
        this.imageView4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.imageView4.setClipToOutline(true);
        }
        this.imageView5 = this.rootView.findViewById(R.id.iv_Image5);
        this.imageView5.setOnLongClickListener(new DragStartListener());
        this.imageView5.setOnClickListener(this);
        this.imageView5.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.imageView5.setClipToOutline(true);
        }
        // The Uri's string form is used as a file path, so the loading works only for Uris whose
        // toString is a plain path.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(selectedImages.get(0).toString()));
        // Each photo is fit inside 700x700 keeping its aspect ratio and is never enlarged, e.g.
        // 2800x1400 becomes 700x350 and 500x300 stays as it is.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        // ic_add shows while the load runs, and no_image replaces it if the file cannot be read.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(this.imageView1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(selectedImages.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(this.imageView2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(selectedImages.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(this.imageView3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(selectedImages.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(this.imageView4, null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(selectedImages.get(4).toString()));
        request5.resize(700, 700).centerInside().onlyScaleDown();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(this.imageView5, null);
        // The tags carry the Uri objects that onClick and the drag swap read later, whatever
        // Picasso ends up showing.
        this.imageView1.setTag(selectedImages.get(0));
        this.imageView2.setTag(selectedImages.get(1));
        this.imageView3.setTag(selectedImages.get(2));
        this.imageView4.setTag(selectedImages.get(3));
        this.imageView5.setTag(selectedImages.get(4));
        return this.rootView;
    }

    /**
     * Returns true for every event, which keeps the view receiving the rest of the drag and
     * accepting the drop.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {
        // 3 is DragEvent.ACTION_DROP
        if (event.getAction() == 3) {
            ImageView imageViewTo = (ImageView) view;
            // The local state is the DragState built in DragStartListener, so the source view
            // arrives here without going through ClipData.
            ImageView imageViewFrom = (ImageView) ((DragState) event.getLocalState()).view;
            // The source drawable is read before ImageSwapHelper runs, so the helper gets it even
            // if it changes the source view.
            Drawable tempFromDrawable = imageViewFrom.getDrawable();
            // The result of swapImages is cast to Uri and passed with the two views to swapTags,
            // so swapImages has to return a Uri or null.
            ImageSwapHelper.swapTags(imageViewFrom, view, (Uri) ImageSwapHelper.swapImages(imageViewTo, imageViewFrom, tempFromDrawable, view));
        }
        return true;
    }

    /**
     * Returning true consumes the long press, so onClick does not also fire when the finger lifts.
     */
    public final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The ClipData is an empty plain-text placeholder; the data the drop needs travels in
            // the DragState local state, and flags are 0.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragState(view), 0);
            return true;
        }
    }

    /**
     * Holds the view a drag started from, so onDrag can find the source slot.
     */
    public class DragState {
        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
