/*
 * Builds a five-photo collage screen. onCreateView inflates the layout, wires each of the five
 * TouchImageView slots for click, long press and drop, loads the first five picked images with
 * Picasso and tags each slot with its Uri. A long press starts a drag that carries the pressed
 * view as local state, and onDrag passes source and target to ImageSwapHelper so they exchange
 * images and tags. A click writes the slot name and Uri into static fields of
 * CollageEditingActivity and opens ImageEditActivity with request code 20, and onActivityResult
 * reads those fields back to replace that slot. The remaining public setters apply collage
 * adjustments to every slot or to the container.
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

import unnamed.ImageSwapHelper;
import com.squareup.picasso.RequestCreator;

public class Collage_5_14 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so every instance of this class shares one list. onCreateView points it at the
     * picker's list object itself, so the set() calls in onActivityResult also change
     * ImagePickerActivity.selectedImageUris.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    /**
     * Parent of the five slots, resized by setContainerMargin; its layout params must be
     * FrameLayout.LayoutParams for the cast there to succeed.
     */
    public LinearLayout containerLayout;
    /**
     * Slots 1 to 5 match indexes 0 to 4 of imageUris and the names img1 to img5 used by onClick
     * and onActivityResult.
     */
    public TouchImageView imageView1;
    public TouchImageView imageView2;
    public TouchImageView imageView3;
    public TouchImageView imageView4;
    public TouchImageView imageView5;

    /**
     * Bottom layer of the collage; setBackgroundImageAndColor puts an overlay drawable on it and
     * fills behind it with a solid colour.
     */
    public ImageView backgroundView;
    public View rootView;

    //*************************************************************************************************************************
    //*****  Swap image  *****
    //*************************************************************************************************************************
    // on Drag Listener
    @Override
    public boolean onDrag(View layoutView, DragEvent dragEvent) {
        // Returned for every action, including ACTION_DRAG_STARTED; a view must accept that first
        // event to be sent the later ACTION_DROP.
        boolean dragEventIsHandled = true;
        switch (dragEvent.getAction()) {
            case DragEvent.ACTION_DROP:
                // In this class the listener is attached only to the five image slots, so the
                // target being dropped on is one of them.
                ImageView dropTarget = (ImageView) layoutView;
                // getLocalState returns the DragState object given to startDrag in
                // DragStartListener, which holds the slot the press began on.
                DragState dragState = (DragState) dragEvent.getLocalState();
                ImageView dragSrc = (ImageView) dragState.view;

                // Keep old image to assign it in another image view
                Drawable dragSrcDrawable = dragSrc.getDrawable();
                // The Uri returned here is handed to swapTags, so the two helper calls must
                // stay in this order. The source drawable is read before either call.
                Uri targetUri = (Uri) ImageSwapHelper.swapImages(dropTarget, dragSrc, dragSrcDrawable, layoutView); // Set tag given image view

                // Assign to another image view
                ImageSwapHelper.swapTags(dragSrc, layoutView, targetUri);
                break;

            // Entered, location, exited and ended events need no work; only the drop changes the
            // collage.
            default:
                break;
        }
        return dragEventIsHandled;
    }
    /**
     * Wraps the view a drag began on, so the drop handler finds the source slot without reading
     * the clip data.
     */
    public class DragState {
        public View view;

        public DragState(View v) {
            view = v;
        }
    }
    /**
     * Set on each slot, so a long press on any of them starts a drag of that slot.
     */
    public final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The clip is empty plain text because the drop reads the source from DragState; the
            // shadow is drawn from the pressed view, and flag 0 leaves the drag non-global, so it
            // stays within this app.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragState(view), 0);
            // Returning true consumes the long press, so lifting the finger afterwards does not
            // also fire onClick and open the editor.
            return true;
        }
    }


    //*************************************************************************************************************************
    //*****  OnCreate View (Edit Image)  *****
    //*************************************************************************************************************************
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_collage_5_14, container, false);

        // Precondition: the picker's list must hold at least five Uris, since indexes 0 to 4 are
        // read below; fewer entries throw IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);

        backgroundView = rootView.findViewById(R.id.iv_Background);

        // Each slot gets the same three listeners: long press to start a drag, click to open the
        // editor and drag to accept drops from the other slots.
        imageView1 = rootView.findViewById(R.id.iv_Image1);
        imageView1.setOnLongClickListener(new DragStartListener()); //******** Swap image **********//
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);                      //******** Swap image **********//
        // setClipToOutline exists only from API 21, so on older devices the slot is drawn without
        // clipping to its outline.
        if (Build.VERSION.SDK_INT >= 21) {
            imageView1.setClipToOutline(true);
        }

        imageView2 = rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new DragStartListener()); //******** Swap image **********//
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);                      //******** Swap image **********//
        if (Build.VERSION.SDK_INT >= 21) {
            imageView2.setClipToOutline(true);
        }

        imageView3 = rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new DragStartListener()); //******** Swap image **********//
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);                      //******** Swap image **********//
        if (Build.VERSION.SDK_INT >= 21) {
            imageView3.setClipToOutline(true);
        }

        imageView4 = rootView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new DragStartListener()); //******** Swap image **********//
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);                      //******** Swap image **********//
        if (Build.VERSION.SDK_INT >= 21) {
            imageView4.setClipToOutline(true);
        }

        imageView5 = rootView.findViewById(R.id.iv_Image5);
        imageView5.setOnLongClickListener(new DragStartListener()); //******** Swap image **********//
        imageView5.setOnClickListener(this);
        imageView5.setOnDragListener(this);                      //******** Swap image **********//
        if (Build.VERSION.SDK_INT >= 21) {
            imageView5.setClipToOutline(true);
        }

        //******** Display selected Images **********//
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // The bitmap is fitted inside 700 by 700 with its aspect ratio kept and is never enlarged:
        // a 1400 by 1000 photo loads as 700 by 500, while a 500 by 300 photo stays 500 by 300.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        // ic_add is shown while the request is pending; no_image takes its place if the file
        // cannot be read or decoded.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // The load finishes asynchronously, and the null callback means no code here is told of
        // success or failure.
        request1.into(imageView1, null);

        // Each Uri's string form is used as a file path, so a string that names no readable file
        // ends in the error drawable.
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(imageView2, null);

        RequestCreator request3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(imageView3, null);

        RequestCreator request4 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(imageView4, null);

        RequestCreator request5 = Picasso.with(getActivity()).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside().onlyScaleDown();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(imageView5, null);

        // Remember image uri so we can assign last one when swap.
        imageView1.setTag(imageUris.get(0));
        // Tags are the Uri source of truth for onClick and for the swap helper; they are set here,
        // before any drag or click can happen.
        imageView2.setTag(imageUris.get(1));
        imageView3.setTag(imageUris.get(2));
        imageView4.setTag(imageUris.get(3));
        imageView5.setTag(imageUris.get(4));

        return rootView;
    }
    //*************************************************************************************************************************
    //*****  Update Image after edit (Edit Image)  *****
    //*************************************************************************************************************************
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A slot is replaced only for a successful result of request 20, the code onClick uses,
        // and only while CollageEditingActivity.firstRun is true.
        if (resultCode == Activity.RESULT_OK) {
            if(20 == requestCode && CollageEditingActivity.firstRun) {
                // Get edited image and placed to original position
                if (CollageEditingActivity.savedPath.equals("img1")) {
                    // The list entry, the shown image and the tag are updated together; without
                    // the tag change, a later click or swap would still use the old Uri.
                    imageUris.set(0,CollageEditingActivity.imageUri);
                    // setImageURI decodes on the UI thread at full size, without the 700 by 700
                    // limit used in onCreateView.
                    imageView1.setImageURI(CollageEditingActivity.imageUri);
                    imageView1.setTag(CollageEditingActivity.imageUri);
                    // Emptying the slot name means a repeated result can match no branch.
                    CollageEditingActivity.savedPath = "";
                }
                else if (CollageEditingActivity.savedPath.equals("img2")) {
                    imageUris.set(1,CollageEditingActivity.imageUri);
                    imageView2.setImageURI(CollageEditingActivity.imageUri);
                    imageView2.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }
                else if (CollageEditingActivity.savedPath.equals("img3")) {
                    imageUris.set(2,CollageEditingActivity.imageUri);
                    imageView3.setImageURI(CollageEditingActivity.imageUri);
                    imageView3.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }
                else if (CollageEditingActivity.savedPath.equals("img4")) {
                    imageUris.set(3,CollageEditingActivity.imageUri);
                    imageView4.setImageURI(CollageEditingActivity.imageUri);
                    imageView4.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";

                }
                else if (CollageEditingActivity.savedPath.equals("img5")) {
                    imageUris.set(4,CollageEditingActivity.imageUri);
                    imageView5.setImageURI(CollageEditingActivity.imageUri);
                    imageView5.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }
                // Cleared even when savedPath matched no slot, so later results are skipped until
                // firstRun is set true again.
                CollageEditingActivity.firstRun = false;
            }
        }

    }

    //*************************************************************************************************************************
    //*****  Collage adjustments  *****
    //*************************************************************************************************************************
    public void setImageRotation(int imageRotation) {
        int rotateImage;
        // Negative input is mirrored, so -30 and 30 both turn every slot 30 degrees clockwise
        // about its centre.
        rotateImage = Math.abs(imageRotation);
        imageView1.setRotation(rotateImage);
        imageView2.setRotation(rotateImage);
        imageView3.setRotation(rotateImage);
        imageView4.setRotation(rotateImage);
        imageView5.setRotation(rotateImage);
    }
    public void setContainerMargin(int containerMarginProgressValue) {
        // The cast requires the container's parent to be a FrameLayout.
        FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) this.containerLayout.getLayoutParams();
        // Integer halving: a progress value of 15 gives 7 pixels on each side, and 1 gives 0.
        containerMarginProgressValue /= 2;
        lp1.setMargins(containerMarginProgressValue, containerMarginProgressValue, containerMarginProgressValue, containerMarginProgressValue);
        // Setting the params again is what requests a new layout; changing the margins in place
        // alone would not redraw.
        this.containerLayout.setLayoutParams(lp1);
    }
    public void setBackgroundImageAndColor(int Overlay, int bgColor){
        // Overlay is a drawable resource id shown as the image, and bgColor is an ARGB int that
        // fills the view behind it.
        backgroundView.setImageResource(Overlay);
        backgroundView.setBackgroundColor(bgColor);
    }
    public void applyInnerMargin(int innnerMarginProgressValue) {
        // The raw progress value is passed through unchanged to each TouchImageView.
        imageView1.setInnerMargin(innnerMarginProgressValue);
        imageView2.setInnerMargin(innnerMarginProgressValue);
        imageView3.setInnerMargin(innnerMarginProgressValue);
        imageView4.setInnerMargin(innnerMarginProgressValue);
        imageView5.setInnerMargin(innnerMarginProgressValue);
    }
    public void updateCornerRadius(int cornerRadiusProgressValue) {
        // Division is done in int before the cast, so fractions are lost: 10 gives 2.0, and 0 to 3
        // give 0.0.
        float CORNER_RADIUS = (float) (cornerRadiusProgressValue/4);
        imageView1.setCORNER_RADIUS(CORNER_RADIUS);
        imageView2.setCORNER_RADIUS(CORNER_RADIUS);
        imageView3.setCORNER_RADIUS(CORNER_RADIUS);
        imageView4.setCORNER_RADIUS(CORNER_RADIUS);
        imageView5.setCORNER_RADIUS(CORNER_RADIUS);
    }



    //*************************************************************************************************************************
    //*****  onClick for open Edit Image  *****
    //*************************************************************************************************************************

    @Override
    public void onClick(View view) {
        // Ids not listed here fall through with no action.
        switch (view.getId()) {
            // savedPath and imageUri are static fields used as the hand-off to onActivityResult,
            // which matches savedPath against these same names.
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";                // describe which image selected for edit
                CollageEditingActivity.imageUri = (Uri)imageView1.getTag(); // image uri for edit (Which image selected)
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);   // Open Edit image screen
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri)imageView2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri = (Uri)imageView3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.savedPath = "img4";
                CollageEditingActivity.imageUri = (Uri)imageView4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.savedPath = "img5";
                CollageEditingActivity.imageUri = (Uri)imageView5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
