/*
 * Shows four photos from the picker's shared Uri list in four TouchImageView slots of the
 * fragment_collage_4_6 layout, and applies frame styling to all four together. The public styling
 * methods use view fields assigned in onCreateView, so they only work after the view exists. A tap
 * writes the slot key and Uri into static CollageEditingActivity fields and opens
 * ImageEditActivity with request code 20. When the editor returns, onActivityResult reads the same
 * fields back to update that slot's list entry, picture and tag. A long press starts a drag that,
 * when dropped on a slot, passes both views to ImageSwapHelper.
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

public class Collage_4_6 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Shared by all instances because it is static. onCreateView points it at the picker's list,
     * and positions 0 to 3 feed image1 to image4, so at least four entries are needed.
     */
    public static ArrayList<Uri> selectedImages = new ArrayList<>();
    public View rootView;
    public LinearLayout containerLayout;
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public ImageView backgroundView;

    /**
     * Each slot gets progress / 4 by integer division, so 30 gives 7 and 0 to 3 give 0.
     */
    public void applyCornerRadius(int progress) {

        image1.setCORNER_RADIUS(progress / 4);
        image2.setCORNER_RADIUS(progress / 4);
        image3.setCORNER_RADIUS(progress / 4);
        image4.setCORNER_RADIUS(progress / 4);
    }

    /**
     * Unlike the corner radius, progress is applied undivided.
     */
    public void applyInnerMargin(int progress) {
        image1.setInnerMargin(progress);
        image2.setInnerMargin(progress);
        image3.setInnerMargin(progress);
        image4.setInnerMargin(progress);
    }

    /**
     * Sets both the overlay resource and the background colour.
     */
    public void setImageBackground(int resId, int color) {
        backgroundView.setImageResource(resId);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Works only when the container's layout params are FrameLayout.LayoutParams. Every side gets
     * progress / 2, so 41 gives 20.
     */
    public void setContainerMargin(int progress) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        int frameSize = (progress / 2);
        int margin = frameSize;
        params.setMargins(margin, margin, margin, margin);
        // Setting the params again applies the changed margins.
        containerLayout.setLayoutParams(params);
    }

    /**
     * Math.abs drops the sign, so -45 rotates each slot by 45 degrees.
     */
    public void applyRotation(int rotation) {
        int abs = Math.abs(rotation);
        image1.setRotation(abs);
        image2.setRotation(abs);
        image3.setRotation(abs);
        image4.setRotation(abs);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                if (CollageEditingActivity.firstRun) {
                    // The slot key comes from onClick. After tapping image2, "img2" routes the
                    // edited Uri to index 1 and image2. The Uri comes from
                    // CollageEditingActivity.imageUri, not from the returned Intent.
                    if (CollageEditingActivity.savedPath.equals("img1")) {
                        selectedImages.set(0, CollageEditingActivity.imageUri);
                        image1.setImageURI(CollageEditingActivity.imageUri);
                        image1.setTag(CollageEditingActivity.imageUri);
                        // Resetting the key stops a later result from hitting this slot again
                        // without a new tap.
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

                    // Cleared even when no slot key matched.
                    CollageEditingActivity.firstRun = false;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Saves the slot key and the slot's current Uri tag before starting the editor, so the
        // result can be routed back to this slot.
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();

                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image3:
                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri = (Uri) image3.getTag();

                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image4:
                CollageEditingActivity.savedPath = "img4";
                CollageEditingActivity.imageUri = (Uri) image4.getTag();

                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        rootView = layoutInflater.inflate(R.layout.fragment_collage_4_6, viewGroup, false);
        // Shares the picker's list object, so edits made with set are seen through both
        // references.
        selectedImages = ImagePickerActivity.selectedImageUris;
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);
        image1 = rootView.findViewById(R.id.iv_Image1);

        // Each slot gets its own long-press drag starter, and this fragment handles its taps and
        // drops.
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // setClipToOutline needs API 21 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1.setClipToOutline(true);
        }
        image2 = rootView.findViewById(R.id.iv_Image2);

        image2.setOnLongClickListener(new DragStartListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2.setClipToOutline(true);
        }
        image3 = rootView.findViewById(R.id.iv_Image3);

        image3.setOnLongClickListener(new DragStartListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image3.setClipToOutline(true);
        }
        image4 = rootView.findViewById(R.id.iv_Image4);

        image4.setOnLongClickListener(new DragStartListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image4.setClipToOutline(true);
        }
        // The Uri's string form is read as a file path. The image is fitted within 700x700 with
        // its aspect ratio kept, so 900x1800 becomes 350x700, and smaller images are not enlarged.
        // ic_add shows while loading and no_image shows on error.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(selectedImages.get(0).toString()));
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

        // Slot tags hold the Uris that onClick later sends to the editor.
        image1.setTag(selectedImages.get(0));
        image2.setTag(selectedImages.get(1));
        image3.setTag(selectedImages.get(2));
        image4.setTag(selectedImages.get(3));
        return this.rootView;
    }

    /**
     * Turns a long press on a slot into a drag.
     */
    private final class DragStartListener implements View.OnLongClickListener {
        private DragStartListener() {
        }

        @Override
        public boolean onLongClick(View view) {
            // The ClipData is empty. The DragPayload passed as local state carries the source view
            // to onDrag. Returning true marks the long press as handled.
            view.startDrag(ClipData.newPlainText("", ""),
                    new View.DragShadowBuilder(view), new DragPayload(view), 0);
            return true;
        }
    }

    @Override
    public boolean onDrag(View view, DragEvent de) {
        switch (de.getAction()) {

            case DragEvent.ACTION_DROP:

                // Swap the images of the dragged view and the drop target
                final ImageView targetImageView = (ImageView) view;
                // The local state must be the DragPayload created by DragStartListener.
                final ImageView sourceImageView = ((ImageView) ((DragPayload) de.getLocalState()).sourceView);
                Drawable sourceDrawable = sourceImageView.getDrawable();
                // swapImages receives both views and the source's drawable. Its result, cast to
                // Uri, goes to swapTags, so each tag follows its picture.
                ImageSwapHelper.swapTags(sourceImageView, view, (Uri) ImageSwapHelper.swapImages(targetImageView, sourceImageView, sourceDrawable, view));

                break;
        }

        return true;

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Holds the view a drag began on, so the drop target can find it.
     */
    public class DragPayload {
        public View sourceView;

        public DragPayload(View v) {
            sourceView = v;
        }
    }
}
