/*
 * Runs the fragment_collage_4_19 collage: four photo slots over a background image, each slot
 * restyled together, opened for editing on tap, or swapped with another by long-press and drop.
 * onCreateView sets up the shared URI list, the listeners, the Picasso loads and the URI tags that
 * the other handlers read. A tap stores the slot's key and URI in static fields on
 * CollageEditingActivity, and onActivityResult uses them to update that slot's list entry, picture
 * and tag. The styling methods each change a separate property and can run in any order once the
 * views exist.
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
 * One instance listens to all four slots: clicks are routed by view id, and drops by the view that
 * receives them.
 */
public class Collage_4_19 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    public ImageView backgroundView;  // Background Image View
    public LinearLayout containerLayout;
    /**
     * Slot n uses list index n-1 and the savedPath key "imgn", for n from 1 to 4.
     */
    public TouchImageView image1, image2, image3, image4;
    /**
     * Shared by every instance because it is static. After onCreateView it is the picker's own
     * list, not a copy.
     */
    public static ArrayList<Uri> selectedImages = new ArrayList<>();

    // Apply inner margin
    public void applyInnerMargin(int margin) {
        // The margin is passed to every slot unchanged, unlike the corner radius, which is divided
        // by four.
        image1.setInnerMargin(margin);
        image2.setInnerMargin(margin);
        image3.setInnerMargin(margin);
        image4.setInnerMargin(margin);
    }

    // Apply corner radius
    public void applyCornerRadius(int radius) {
        // Integer division rounds down, so 20 becomes 5 and 2 becomes 0.
        image1.setCORNER_RADIUS(radius/4);
        image2.setCORNER_RADIUS(radius/4);
        image3.setCORNER_RADIUS(radius/4);
        image4.setCORNER_RADIUS(radius/4);
    }

    // Apply background image and color
    public void setBackgroundImageAndColor(int backgroundImage, int color) {
        // The color is drawn behind the image, so it fills any transparent areas.
        backgroundView.setImageResource(backgroundImage);
        backgroundView.setBackgroundColor(color);
    }

    // Apply container margin
    public void applyContainerMargin(int margin) {
        // The container's parent must be a FrameLayout for this cast. Each side gets half the
        // margin: 12 gives 6 per side, and 7 gives 3.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        lp.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        containerLayout.setLayoutParams(lp);
    }

    // Apply rotation to images
    public void applyRotation(int rotation) {
        // Math.abs keeps every slot turning clockwise, so -30 and 30 give the same 30 degrees on
        // all four.
        image1.setRotation(Math.abs(rotation));
        image2.setRotation(Math.abs(rotation));
        image3.setRotation(Math.abs(rotation));
        image4.setRotation(Math.abs(rotation));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // All three must hold: success, the editor's request code 20, and firstRun still true. The
        // URI comes from CollageEditingActivity.imageUri, not from the intent.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.firstRun) {
            if (CollageEditingActivity.savedPath.equals("img1")) {
                selectedImages.set(0, CollageEditingActivity.imageUri);
                image1.setImageURI(CollageEditingActivity.imageUri);
                image1.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img2")) {
                selectedImages.set(1, CollageEditingActivity.imageUri);
                image2.setImageURI(CollageEditingActivity.imageUri);
                image2.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img3")) {
                selectedImages.set(2, CollageEditingActivity.imageUri);
                image3.setImageURI(CollageEditingActivity.imageUri);
                image3.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img4")) {
                selectedImages.set(3, CollageEditingActivity.imageUri);
                image4.setImageURI(CollageEditingActivity.imageUri);
                image4.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }
            // Cleared even when savedPath matched no slot, so nothing more is applied until
            // firstRun is set true again.
            CollageEditingActivity.firstRun = false;
        }
    }

    /**
     * Each case records the tapped slot's key and tag URI before launching ImageEditActivity,
     * because onActivityResult needs both to update the right slot. Other ids are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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

    /**
     * At least four URIs must be in the picker's list, or get(3) throws IndexOutOfBoundsException.
     * Each URI's string is loaded as a file path.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_4_19, container, false);
        selectedImages = ImagePickerActivity.selectedImageUris;

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);

        // Background ImageView
        backgroundView = rootView.findViewById(R.id.iv_Background);

        // Initialize images
        image1 = rootView.findViewById(R.id.iv_Image1);
        // A long press starts a drag, and every slot listens for drags here, so any slot can be
        // dropped on any other.
        image1.setOnLongClickListener(new LongClickDragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // API 21 added setClipToOutline, so earlier versions skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1.setClipToOutline(true);
        }

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongClickDragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2.setClipToOutline(true);
        }

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongClickDragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image3.setClipToOutline(true);
        }

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new LongClickDragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image4.setClipToOutline(true);
        }

        // Load images using Picasso
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(selectedImages.get(0).toString()));
        // Only oversized pictures shrink, keeping their shape to fit 700×700: 2100×900 becomes
        // 700×300, and 500×400 stays as it is. ic_add is the placeholder, and no_image appears on
        // failure.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(image1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(selectedImages.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(selectedImages.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(selectedImages.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4, null);

        // Set image tags
        image1.setTag(selectedImages.get(0));
        // Each tag holds the slot's URI, which onClick hands to the editor.
        image2.setTag(selectedImages.get(1));
        image3.setTag(selectedImages.get(2));
        image4.setTag(selectedImages.get(3));

        return rootView;
    }

    /**
     * True is returned for every action, since a view that declines ACTION_DRAG_STARTED would not
     * get the drop. Only ACTION_DROP does work. The receiving view is the target, and the source
     * is recovered from the DragState set by LongClickDragStarter.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                // Swap the dragged image with the one it was dropped on
                ImageView imgTwo = (ImageView) view;
                DragState state = (DragState) event.getLocalState();
                ImageView imgOne = (ImageView) state.view;

                // The source's drawable is captured before swapDrawables runs. The Uri it returns
                // is passed to swapTags.
                Drawable dTwo = imgOne.getDrawable();
                Uri path = (Uri) ImageSwapHelper.swapDrawables(imgTwo, imgOne, dTwo, view);
                ImageSwapHelper.swapTags(imgOne, view, path);
                break;
        }
        return true;
    }

    /**
     * Only calls the base implementation.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Consuming the long press with true keeps the click handler from also running when the finger
     * lifts.
     */
    public final class LongClickDragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // The ClipData is empty. The source view is sent as local state for onDrag and is also
            // used to draw the drag shadow.
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragState(v), 0);
            return true;
        }
    }

    /**
     * Holds the view where a drag began, carried as the drag's local state.
     */
    public class DragState {
        public View view;

        public DragState(View view2) {
            view = view2;
        }
    }
}
