/*
 * Fills a three-photo collage layout from the picker's selection. Photos can be swapped by
 * long-pressing one and dropping it on another, and a tap sends the photo to ImageEditActivity for
 * editing. onClick leaves the slot name and URI in static fields of CollageEditingActivity, and
 * onActivityResult applies the result to that slot when request code 20 returns. Corner, margin,
 * rotation and background setters use the views bound in onCreateView, so calling them earlier
 * meets null fields.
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

public class Collage_3_3 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Assigned the picker's list itself in onCreateView, so writes here also change
     * ImagePickerActivity.selectedImageUris.
     */
    public static ArrayList<Uri> selectedImages = new ArrayList<>();
    public View rootView;

    public LinearLayout fragmentContainer;
    public TouchImageView image1View;
    public TouchImageView image2View;
    public TouchImageView image3View;
    public ImageView backgroundView;

    /**
     * Integer division comes before the cast, so 10 becomes 2.0 and any value below 4 becomes 0.0.
     */
    public void applyCornerRadius(int cornerRadiusInImageView) {
        int divideCornersBy = 4;
        image1View.setCORNER_RADIUS((float) (cornerRadiusInImageView/divideCornersBy));
        image2View.setCORNER_RADIUS((float) (cornerRadiusInImageView/divideCornersBy));
        image3View.setCORNER_RADIUS((float) (cornerRadiusInImageView/divideCornersBy));
    }

    public void setBackgroundImage(int drawable, int color) {
        backgroundView.setImageResource(drawable);
        backgroundView.setBackgroundColor(color);
    }
    /**
     * The cast works only when the container's parent supplies FrameLayout.LayoutParams. Every
     * side gets half the margin, rounded down for positives, so 9 gives 4. setLayoutParams applies
     * the change.
     */
    public void applyContainerMargin(int containerMargin) {
        FrameLayout.LayoutParams
                lp = (FrameLayout.LayoutParams) fragmentContainer.getLayoutParams();
        int divideMarginBy = 2;
        lp.setMargins(containerMargin/divideMarginBy, containerMargin/divideMarginBy, containerMargin/divideMarginBy, containerMargin/divideMarginBy);
        fragmentContainer.setLayoutParams(lp);
    }

    /**
     * Math.abs makes -30 and 30 the same, and all three photos get that one angle.
     */
    public void rotateImages(int rotationInImageView) {
        int angle = Math.abs(rotationInImageView);
        image1View.setRotation(angle);
        image2View.setRotation(angle);
        image3View.setRotation(angle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK under request code 20, the code onClick uses, is handled.
        if (resultCode == Activity.RESULT_OK && requestCode == 20){

            // After any handled result firstRun becomes false, even if savedPath named no slot.
            // This class never sets it true again.
            if(CollageEditingActivity.firstRun){

                // The list, the picture and the tag change together so that later taps and drags
                // see the edited photo. savedPath is then emptied.
                if(CollageEditingActivity.savedPath.equals("img1")){
                    selectedImages.set(0,CollageEditingActivity.imageUri);
                    image1View.setImageURI(CollageEditingActivity.imageUri);
                    image1View.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath="";
                }
                else if(CollageEditingActivity.savedPath.equals("img2")){
                    selectedImages.set(1,CollageEditingActivity.imageUri);
                    image2View.setImageURI(CollageEditingActivity.imageUri);
                    image2View.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath="";
                }
                else if(CollageEditingActivity.savedPath.equals("img3")){
                    selectedImages.set(2,CollageEditingActivity.imageUri);
                    image3View.setImageURI(CollageEditingActivity.imageUri);
                    image3View.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath="";
                }
                CollageEditingActivity.firstRun=false;
            }
        }
    }

    @Override
    public void onClick(View v) {

        // The slot name and its tag's URI go into CollageEditingActivity's static fields, because
        // the launched Intent has no extras and the result handler reads them back from there.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath="img1";
                CollageEditingActivity.imageUri = (Uri) image1View.getTag();
                startActivityForResult(new Intent(getActivity(),
                                ImageEditActivity.class),
                        20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedPath="img2";
                CollageEditingActivity.imageUri = (Uri) image2View.getTag();
                startActivityForResult(new Intent(getActivity(),
                                ImageEditActivity.class),
                        20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedPath="img3";
                CollageEditingActivity.imageUri = (Uri) image3View.getTag();
                startActivityForResult(new Intent(getActivity(),
                                ImageEditActivity.class),
                        20);
                break;

            default:
                break;

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_collage_3_3, container, false);
        // The list must now hold at least three URIs, or the get calls below throw
        // IndexOutOfBoundsException.
        selectedImages = ImagePickerActivity.selectedImageUris;

        fragmentContainer = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);

        image1View = rootView.findViewById(R.id.iv_Image1);
        image1View.setOnLongClickListener(new LongPressDragStarter());
        image1View.setOnClickListener(this);
        image1View.setOnDragListener(this);
        // setClipToOutline is available only from API 21, and older devices skip the clipping.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1View.setClipToOutline(true);
        }

        image2View = rootView.findViewById(R.id.iv_Image2);
        image2View.setOnLongClickListener(new LongPressDragStarter());
        image2View.setOnClickListener(this);
        image2View.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2View.setClipToOutline(true);
        }

        image3View = rootView.findViewById(R.id.iv_Image3);
        image3View.setOnLongClickListener(new LongPressDragStarter());
        image3View.setOnClickListener(this);
        image3View.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image3View.setClipToOutline(true);
        }

        File imageFromPath = new File(selectedImages.get(0).toString());

        // Each URI's string is treated as a file path. Picasso loads in the background, and the
        // null passes no callback.
        RequestCreator request1 = Picasso.with(getActivity()).load(imageFromPath);
        // Images are decoded to fit 700 by 700, with ic_add shown while loading and no_image shown on
        // failure.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(image1View, null);

        RequestCreator request2 = Picasso.with(getActivity()).load(new File(selectedImages.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2View, null);

        RequestCreator request3 = Picasso.with(getActivity()).load(new File(selectedImages.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3View, null);

        // These tags are what onClick sends to the editor and what a drop swaps, so each must
        // match the picture its view shows.
        image1View.setTag(selectedImages.get(0));
        image2View.setTag(selectedImages.get(1));
        image3View.setTag(selectedImages.get(2));

        return rootView;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Every event returns true. Returning true on ACTION_DRAG_STARTED is what lets a photo
        // receive the rest of that drag and the drop.
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DROP:
                // The local state is the DragLocalState from the long press, so source is the
                // pressed photo. swapDrawables' result is cast to Uri for swapTags. Dropping a
                // photo on itself makes source and target one view.
                ImageView target = (ImageView) v;
                ImageView source = (ImageView) ((DragLocalState) event.getLocalState()).view;
                ImageSwapHelper.swapTags(source, v, (Uri) ImageSwapHelper.swapDrawables(target, source, source.getDrawable(), v));
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                break;
            default:
                break;
        }

        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Helper class to make it easier to keep track of what is being dragged.
     */
    public class DragLocalState {
        /**
         * Holds the view whose long press started the drag, so onDrag can find the source photo.
         */
        public View view;

        public DragLocalState(View view) {
            this.view = view;
        }
    }

    /**
     * Utility listener that can be used to start a drag.
     */
    public final class LongPressDragStarter implements View.OnLongClickListener {
        /**
         * Starts a drag with an empty plain-text clip and the view's own image as its shadow.
         * Returning true consumes the long press, so the tap handler does not also fire.
         */
        @Override
        public boolean onLongClick(View view) {

            // make it possible to drag the image we just pressed
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view),new DragLocalState(view), 0);

            return true;
        }
    }
}
