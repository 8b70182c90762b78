/*
 * Lays out four photos in TouchImageView slots, swaps two slots when one is long-pressed and
 * dropped onto another, and sends a tapped slot to ImageEditActivity. The Uri behind each slot
 * lives in that view's tag, which taps, drops and edit results all read or update. The round trip
 * to the editor goes through static fields of CollageEditingActivity that onClick fills and
 * onActivityResult consumes. Background, corner radius and rotation can be changed later through
 * the public methods, but only after onCreateView has created the views.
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
import com.squareup.picasso.RequestCreator;

public class Collage_4_24 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;

    //Images
    public static ArrayList<Uri> selectedImages = new ArrayList<>();
    public TouchImageView image1,image2,image3,image4;

    public ImageView backgroundView;


    public LinearLayout container;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_collage_4_24, container, false);
        // The field now refers to the picker's own list, not a copy, so edits stored in
        // onActivityResult change ImagePickerActivity.selectedImageUris too; fewer than four
        // entries makes the get calls below throw.
        selectedImages = ImagePickerActivity.selectedImageUris;

        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);
        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new LongClickDragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // Clipping to the outline is only available from API 21; on older versions the slot draws
        // unclipped.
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

        // The Uri string is opened as a plain file path; an unreadable path leaves the no_image
        // drawable in the slot after the placeholder.
        RequestCreator request1 = Picasso.with(getActivity())
                .load(new File(selectedImages.get(0).toString()));
        // Scales down to fit a 700x700 box with the aspect ratio kept, never up: 3000x2000 decodes
        // at 700x467, and 600x400 stays unchanged.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(image1, null);


        RequestCreator request2 = Picasso.with(getActivity())
                .load(new File(selectedImages.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);


        RequestCreator request3 = Picasso.with(getActivity())
                .load(new File(selectedImages.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);


        RequestCreator request4 = Picasso.with(getActivity())
                .load(new File(selectedImages.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4, null);

        // Tags are what onClick hands to the editor, and they move with the pictures when slots
        // are swapped by dragging.
        image1.setTag(selectedImages.get(0));
        image2.setTag(selectedImages.get(1));
        image3.setTag(selectedImages.get(2));
        image4.setTag(selectedImages.get(3));

        return rootView;
    }

    // ## ---------------------- Drag And Swap Images Starts Here ------------------- ## //
    public final class LongClickDragStarter implements View.OnLongClickListener {

        /**
         * Consuming the long press keeps the same touch from also reaching onClick.
         */
        @Override
        public boolean onLongClick(View v) {
            // Nothing is carried in the clip itself; the dragged view rides along as DragData
            // local state for onDrag.
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v),
                    new DragData(v), 0);
            return true;
        }
    }

    public class DragData {

        public View dragView;

        public DragData(View dragView) {
            this.dragView = dragView;
        }
    }


    /**
     * Returning true for every action keeps this view receiving the drag through to the drop; only
     * ACTION_DROP does anything.
     */
    @Override
    public boolean onDrag(View v, DragEvent e) {
        if (e.getAction() == DragEvent.ACTION_DROP) {


            ImageView droppedImage = (ImageView) v;
            ImageView currentImage = (ImageView) ((DragData) e.getLocalState()).dragView;

            // Here v is the slot released over and currentImage the slot where the drag began;
            // swapTags then uses the Uri returned by this call.
            Uri localUri = (Uri) ImageSwapHelper.swapDrawables(droppedImage, currentImage, currentImage.getDrawable(), v);

            ImageSwapHelper.swapTags(currentImage, v, localUri);
        }
        return true;
    }


    /**
     * Stores the slot key and the tag Uri statically before the editor is launched with request
     * code 20, since onActivityResult reads them back from there.
     */
    @Override
    public void onClick(View view) {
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 20 while firstRun is true changes anything; other results are
        // dropped.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                if (CollageEditingActivity.firstRun) {
                    if (CollageEditingActivity.savedPath.equals("img1")) {
                        // The list index is fixed per slot name: img1 goes to index 0 through img4
                        // to index 3.
                        selectedImages.set(0, CollageEditingActivity.imageUri);
                        // The edited image is loaded straight into the view on the UI thread, with
                        // no Picasso downscaling.
                        image1.setImageURI(CollageEditingActivity.imageUri);
                        image1.setTag(CollageEditingActivity.imageUri);

                        // Resetting savedPath keeps a result that arrives without a new tap from
                        // matching a slot.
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
                    // Cleared whether or not a slot matched, which blocks further results until
                    // firstRun is set true again.
                    CollageEditingActivity.firstRun = false;
                }
            }

        }
    }



    /**
     * The color shows behind the drawable wherever it is transparent or leaves the view uncovered.
     */
    public void setBackgroundImage(int id,int background) {
        backgroundView.setImageResource(id);
        backgroundView.setBackgroundColor(background);
    }



    /**
     * Integer division by 4: 40 yields 10, 10 yields 2, and 0 to 3 yield 0.
     */
    public void applyCornerRadius(int ROUND_SIZE) {
        image1.setCORNER_RADIUS(ROUND_SIZE / 4);
        image2.setCORNER_RADIUS(ROUND_SIZE / 4);
        image3.setCORNER_RADIUS(ROUND_SIZE / 4);
        image4.setCORNER_RADIUS(ROUND_SIZE / 4);
    }

    public void applyRotation(int rotation) {
        // Math.abs turns -30 into 30, so negative input rotates every slot clockwise just like
        // positive input.
        int rotation_value = Math.abs(rotation);
        image1.setRotation(rotation_value);
        image2.setRotation(rotation_value);
        image3.setRotation(rotation_value);
        image4.setRotation(rotation_value);

    }

}
