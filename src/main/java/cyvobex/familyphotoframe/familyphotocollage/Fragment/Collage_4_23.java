/*
 * Shows four photos in TouchImageView slots, swaps two slots when one is long-pressed and dropped
 * on another, and opens ImageEditActivity when a slot is tapped. Each slot keeps its current Uri
 * in its view tag: taps read it, drops hand it to ImageSwapHelper, and edit results overwrite it.
 * The trip to the editor runs through static fields of CollageEditingActivity, so onClick must set
 * them before the editor starts and onActivityResult reads and clears them. The public apply and
 * set methods change margins, background, corner radius and rotation, and need onCreateView to
 * have run first, since the view fields are null before that.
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

import unnamed.ImageSwapHelper;
import com.squareup.picasso.RequestCreator;

public class Collage_4_23 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;

    //Images
    public static ArrayList<Uri> selectedImages = new ArrayList<>();
    /**
     * Each slot holds the Uri it currently shows in its tag, and onClick reads it from there
     * rather than from selectedImages.
     */
    public TouchImageView image1,image2,image3,image4;
    public ImageView backgroundView;

    /**
     * Layout whose margins setContainerMargin changes; assigned through this. because the
     * onCreateView parameter of the same name shadows it.
     */
    public LinearLayout container;


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Wires every slot for tap, long-press and drop, then starts four asynchronous Picasso loads,
     * so the slots show the placeholder first and are filled in later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_collage_4_23, container, false);
        // This shares the picker's list rather than copying it, so edits saved in onActivityResult
        // also change ImagePickerActivity.selectedImageUris. The list must hold at least four Uris, or
        // the get calls below throw.
        selectedImages = ImagePickerActivity.selectedImageUris;

        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);


        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new LongClickDragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);

        // View.setClipToOutline exists only from API 21, so older devices skip it and draw the
        // slot without clipping to its outline.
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

        RequestCreator request1 = Picasso.with(getActivity())
                .load(new File(selectedImages.get(0).toString()));
        // The bitmap is fitted inside 700x700 keeping its aspect ratio and is never enlarged: a
        // 1400x1050 photo becomes 700x525, while a 500x300 one stays as it is.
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

        // Tags are set before the loads finish, so taps and drags already work on the Uri while
        // the placeholder is still shown.
        image1.setTag(selectedImages.get(0));
        image2.setTag(selectedImages.get(1));
        image3.setTag(selectedImages.get(2));
        image4.setTag(selectedImages.get(3));

        return rootView;
    }

    // ## ---------------------- Drag And Swap Images Starts Here ------------------- ## //
    public final class LongClickDragStarter implements View.OnLongClickListener {

        /**
         * Returning true consumes the long press, so lifting the finger does not also fire onClick
         * and open the editor.
         */
        @Override
        public boolean onLongClick(View v) {
            // The clip data is empty; the source view travels as the DragData local state, which
            // onDrag reads back on drop.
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
     * Returns true for every event, including ACTION_DRAG_STARTED, which Android needs in order to
     * keep delivering the later drop to this view; only ACTION_DROP does any work.
     */
    @Override
    public boolean onDrag(View v, DragEvent e) {
        if (e.getAction() == DragEvent.ACTION_DROP) {


            ImageView droppedImage = (ImageView) v;
            ImageView currentImage = (ImageView) ((DragData) e.getLocalState()).dragView;

            // The value returned here is cast and passed to swapTags as the Uri, so the two calls
            // must stay in this order.
            Uri localUri = (Uri) ImageSwapHelper.swapDrawables(droppedImage, currentImage, currentImage.getDrawable(), v);

            ImageSwapHelper.swapTags(currentImage, v, localUri);
        }
        return true;
    }


    /**
     * Records which slot was tapped and its current tag Uri in static fields of
     * CollageEditingActivity before starting the editor with request code 20; onActivityResult
     * uses the same fields to put the result back.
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
        // Acts only on a successful result for request 20 while CollageEditingActivity.firstRun is
        // true; any other result leaves slots, tags and the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                if (CollageEditingActivity.firstRun) {
                    if (CollageEditingActivity.savedPath.equals("img1")) {
                        selectedImages.set(0, CollageEditingActivity.imageUri);
                        // setImageURI decodes the edited image directly on the UI thread, without
                        // the 700x700 Picasso downscale used at startup.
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
                    // firstRun is cleared even when savedPath matched no slot, so later results
                    // are ignored until something sets it true again.
                    CollageEditingActivity.firstRun = false;
                }
            }
        }
    }


    public void applyInnerMargin(int value){
        image1.setInnerMargin(value);
        image2.setInnerMargin(value);
        image3.setInnerMargin(value);
        image4.setInnerMargin(value);
    }

    /**
     * id is a drawable resource and background a color int; the color shows wherever the drawable
     * is transparent or does not cover the view.
     */
    public void setBackgroundImage(int id,int background) {
        backgroundView.setImageResource(id);
        backgroundView.setBackgroundColor(background);
    }

    public void setContainerMargin(int margin) {
        // The cast needs the container's parent to be a FrameLayout; layout params of any other
        // parent type throw ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Half the value goes on each side, so the total inset per axis equals margin: 20 gives 10
        // on every side, and an odd 5 gives 2 through integer division.
        layoutParams.setMargins(margin/2,margin/2,margin/2,margin/2);
        this.container.setLayoutParams(layoutParams);

    }

    /**
     * The value is quartered with integer division: 40 gives a radius of 10, and 0 to 3 give 0.
     */
    public void applyCornerRadius(int ROUND_SIZE) {
        image1.setCORNER_RADIUS(ROUND_SIZE / 4);
        image2.setCORNER_RADIUS(ROUND_SIZE / 4);
        image3.setCORNER_RADIUS(ROUND_SIZE / 4);
        image4.setCORNER_RADIUS(ROUND_SIZE / 4);
    }

    public void applyRotation(int rotation) {
        // Negative angles are made positive, so -15 and 15 both turn every slot 15 degrees
        // clockwise about its own pivot.
        int rotation_value = Math.abs(rotation);
        image1.setRotation(rotation_value);
        image2.setRotation(rotation_value);
        image3.setRotation(rotation_value);
        image4.setRotation(rotation_value);

    }
}
