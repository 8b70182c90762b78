/*
 * Shows a four-photo collage and lets the user edit any photo or swap two by dragging one onto
 * another. onCreateView binds the static list to ImagePickerActivity.selectedImageUris and styles
 * each TouchImageView with a square primary-colour background. It then queues Picasso loads for
 * list entries 0 to 3 and records each Uri in the matching view's tag. A tap saves the slot key
 * and tag Uri in FrameEditActivity's static fields and opens ImageEditActivity with request code
 * 20, and onActivityResult reads them back to put the returned Uri into the list, view and tag.
 * Long-press drags end in onDrag, which hands both views to ImageSwapHelper.
 */
package cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.Fragmentsall;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.activity.FrameEditActivity;
import cyvobex.familyphotoframe.familyphotocollage.ImageEditActivity;
import cyvobex.familyphotoframe.familyphotocollage.multiselect.ImagePickerActivity;
import cyvobex.familyphotoframe.familyphotocollage.Custom.TouchImageView;
import cyvobex.familyphotoframe.familyphotocollage.R;

import java.io.File;
import java.util.ArrayList;

import com.squareup.picasso.RequestCreator;
import unnamed.ImageSwapHelper;

/**
 * The tag on each photo view is the Uri currently shown in that slot. The editor reads it and
 * drag-and-drop exchanges it, so any image change needs a matching tag change.
 */
public class Collage_4_1 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static, so all instances share it. onCreateView repoints it at
     * ImagePickerActivity.selectedImageUris, so set() here writes into that same list object.
     */
    public static ArrayList<Uri> selectedImages = new ArrayList<>();
    public LinearLayout container;
    public ImageView background;
    /**
     * Per-slot backgrounds; with clipToOutline on API 21+, their zero-radius outline also crops
     * the photo.
     */
    public GradientDrawable frame1Shape, frame2Shape, frame3Shape, frame4Shape;
    public View rootView;
    public ImageView previewImage;
    public TouchImageView photoView1;
    public TouchImageView photoView2;
    public TouchImageView photoView3;
    public TouchImageView photoView4;

    /* Carries the dragged view as the drag's local state. */
    public class DragPayload {
        public View view;

        public DragPayload(View v) {
            this.view = v;
        }
    }

    /**
     * Applies the editor's result only when resultCode is RESULT_OK, requestCode is 20 and
     * FrameEditActivity.showAd is true. The key saved by onClick selects the slot, e.g. "img3"
     * writes lastImageUri to index 2, into photoView3 and into its tag.
     */
    @Override // android.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20 && FrameEditActivity.showAd) {
                if (FrameEditActivity.lastImagePath.equals("img1")) {
                    // set() replaces an existing element, so index 0 must be present;
                    // onCreateView's get(0) already requires that.
                    this.selectedImages.set(0, FrameEditActivity.lastImageUri);
                    photoView1.setImageURI(FrameEditActivity.lastImageUri);
                    photoView1.setTag(FrameEditActivity.lastImageUri);
                    // Emptying the key keeps a later result from hitting this slot again without a
                    // new tap.
                    FrameEditActivity.lastImagePath = "";
                } else if (FrameEditActivity.lastImagePath.equals("img2")) {
                    this.selectedImages.set(1, FrameEditActivity.lastImageUri);
                    photoView2.setImageURI(FrameEditActivity.lastImageUri);
                    photoView2.setTag(FrameEditActivity.lastImageUri);
                    FrameEditActivity.lastImagePath = "";
                } else if (FrameEditActivity.lastImagePath.equals("img3")) {
                    this.selectedImages.set(2, FrameEditActivity.lastImageUri);
                    this.photoView3.setImageURI(FrameEditActivity.lastImageUri);
                    this.photoView3.setTag(FrameEditActivity.lastImageUri);
                    FrameEditActivity.lastImagePath = "";
                } else if (FrameEditActivity.lastImagePath.equals("img4")) {
                    // Index 3 is only valid if the list had four entries, the same condition
                    // onCreateView needs.
                    this.selectedImages.set(3, FrameEditActivity.lastImageUri);
                    photoView4.setImageURI(FrameEditActivity.lastImageUri);
                    photoView4.setTag(FrameEditActivity.lastImageUri);
                    FrameEditActivity.lastImagePath = "";
                }
                // Reset even if no key matched, so further results with code 20 do nothing until
                // showAd is set true elsewhere.
                FrameEditActivity.showAd = false;
            }
        }
    }

    /**
     * The slot key and the slot's current Uri are the only link to the editor result, so they must
     * be stored before startActivityForResult is called.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Image1:
                FrameEditActivity.lastImagePath = "img1";
                FrameEditActivity.lastImageUri = (Uri) photoView1.getTag();
                // 20 is the request code onActivityResult checks for; keep the two in step.
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image2:
                FrameEditActivity.lastImagePath = "img2";
                FrameEditActivity.lastImageUri = (Uri) photoView2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image3:
                FrameEditActivity.lastImagePath = "img3";
                FrameEditActivity.lastImageUri = (Uri) photoView3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image4:
                FrameEditActivity.lastImagePath = "img4";
                FrameEditActivity.lastImageUri = (Uri) photoView4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            // Clicks from other views fall through and do nothing.
            default:
                return;
        }
    }

    /**
     * Requires at least four Uris in ImagePickerActivity.selectedImageUris: get(0..3) throws
     * IndexOutOfBoundsException on a shorter list, and a null element fails at toString().
     */
    @Override // android.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_collage_4_1_family, container, false);
        // From here on, set() in onActivityResult writes into the picker's list object itself.
        selectedImages = ImagePickerActivity.selectedImageUris;
        this.previewImage = this.rootView.findViewById(R.id.image);
        // Slot 1's shape is the GradientDrawable that loadPreview returns for previewImage and the
        // asset path. It then gets the same styling as the other three.
        this.frame1Shape = ImageSwapHelper.loadPreview(getActivity(), previewImage, "treepreview4/tree_4_2.png");
        this.frame1Shape.setShape(GradientDrawable.RECTANGLE);
        this.frame1Shape.setCornerRadius(0.0f);
        this.frame1Shape.setColor(getResources().getColor(R.color.colorPrimary));
        this.frame2Shape = new GradientDrawable();
        this.frame2Shape.setShape(GradientDrawable.RECTANGLE);
        this.frame2Shape.setCornerRadius(0.0f);
        this.frame2Shape.setColor(getResources().getColor(R.color.colorPrimary));
        this.frame3Shape = new GradientDrawable();
        this.frame3Shape.setShape(GradientDrawable.RECTANGLE);
        this.frame3Shape.setCornerRadius(0.0f);
        this.frame3Shape.setColor(getResources().getColor(R.color.colorPrimary));
        this.frame4Shape = new GradientDrawable();
        this.frame4Shape.setShape(GradientDrawable.RECTANGLE);
        this.frame4Shape.setCornerRadius(0.0f);
        this.frame4Shape.setColor(getResources().getColor(R.color.colorPrimary));
        this.container = this.rootView.findViewById(R.id.fl_Container_Fragment);
        this.background = this.rootView.findViewById(R.id.iv_Background);
        this.photoView1 = this.rootView.findViewById(R.id.iv_Image1);
        // Each view gets a separate DragStartListener for starting drags, while this fragment is
        // its drop handler.
        photoView1.setOnLongClickListener(new DragStartListener());
        photoView1.setOnClickListener(this);
        this.photoView1.setOnDragListener(this);
        photoView1.setBackground(frame1Shape);
        // setClipToOutline arrived in API 21; older devices show photos without clipping.
        if (Build.VERSION.SDK_INT >= 21) {
            photoView1.setClipToOutline(true);
        }
        this.photoView2 = this.rootView.findViewById(R.id.iv_Image2);
        photoView2.setOnLongClickListener(new DragStartListener());
        photoView2.setOnClickListener(this);
        this.photoView2.setOnDragListener(this);
        photoView2.setBackground(frame2Shape);
        if (Build.VERSION.SDK_INT >= 21) {
            photoView2.setClipToOutline(true);
        }
        this.photoView3 = this.rootView.findViewById(R.id.iv_Image3);
        photoView3.setOnLongClickListener(new DragStartListener());
        photoView3.setOnClickListener(this);
        this.photoView3.setOnDragListener(this);
        photoView3.setBackground(frame3Shape);


        if (Build.VERSION.SDK_INT >= 21) {
            photoView3.setClipToOutline(true);
        }

        this.photoView4 = this.rootView.findViewById(R.id.iv_Image4);
        photoView4.setOnLongClickListener(new DragStartListener());
        photoView4.setOnClickListener(this);
        this.photoView4.setOnDragListener(this);
        photoView4.setBackground(frame4Shape);


        if (Build.VERSION.SDK_INT >= 21) {
            photoView4.setClipToOutline(true);
        }

        // Picasso works asynchronously, showing ic_add until decoding ends and no_image on
        // failure. centerInside with onlyScaleDown keeps the aspect ratio and only shrinks, e.g.
        // 1050x1400 becomes 525x700 while 600x600 is unchanged.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(selectedImages.get(0).toString()));
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // The null callback means nothing is notified on success or failure.
        request1.into(photoView1, null);

        RequestCreator request2 = Picasso.with(getActivity()).load(new File(selectedImages.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(photoView2, null);

        RequestCreator request3 = Picasso.with(getActivity()).load(new File(selectedImages.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(photoView3, null);

        RequestCreator request4 = Picasso.with(getActivity()).load(new File(selectedImages.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(photoView4, null);
        // The tags are set immediately, without waiting for the loads, so an early tap still
        // passes the slot's Uri to the editor.
        photoView1.setTag(selectedImages.get(0));
        photoView2.setTag(selectedImages.get(1));
        photoView3.setTag(selectedImages.get(2));
        photoView4.setTag(selectedImages.get(3));
        return this.rootView;
    }

    /**
     * Returning true for all actions, including ACTION_DRAG_STARTED, keeps every photo view
     * receiving the drag through ACTION_DROP. Actions other than the drop are ignored.
     */
    @Override // android.view.View.OnDragListener
    public boolean onDrag(View dropView, DragEvent dragEvent) {
        switch (dragEvent.getAction()) {
            case DragEvent.ACTION_DROP:
                ImageView dropImageView = (ImageView) dropView;
                // Recovers the dragged view from the DragPayload set as local state in
                // onLongClick.
                ImageView dragImageView = (ImageView) ((DragPayload) dragEvent.getLocalState()).view;
                // Read before the helper runs, so the dragged slot's drawable is passed as it was
                // at the moment of the drop.
                Drawable dragImageDrawable = dragImageView.getDrawable();
                // The helper's Object result is cast to Uri and passed on to swapTags, which runs
                // after the image exchange; a drop onto the dragged view itself goes through both
                // calls as well.
                Uri uri = (Uri) ImageSwapHelper.swapImages(dropImageView, dragImageView, dragImageDrawable, dropView);
                ImageSwapHelper.swapTags(dragImageView, dropView, uri);
                break;
        }
        return true;
    }

    /**
     * Consuming the long press by returning true keeps the same gesture from also firing onClick
     * and opening the editor.
     */
    public final class DragStartListener implements View.OnLongClickListener {
        public DragStartListener() {
        }

        @Override // android.view.View.OnLongClickListener
        public boolean onLongClick(final View view) {
            // startDrag gets an empty plain-text clip, and the view travels in the DragPayload
            // local state; flags 0 keep the drag within this app.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragPayload(view), 0);
            return true;
        }
    }

    /**
     * Adds nothing beyond Fragment.onResume.
     */
    @Override // android.app.Fragment
    public void onResume() {
        super.onResume();
    }
}
