/*
 * Shows an eight-slot photo collage built from the first eight entries of the picker's shared Uri
 * list, loading each into a TouchImageView and tagging that view with its Uri. A long press starts
 * a drag, and dropping it on another slot passes both views to ImageSwapHelper. A tap writes the
 * slot label and the view's tagged Uri into static fields of CollageEditingActivity, then opens
 * ImageEditActivity with request code 20. onActivityResult reads those same static fields back to
 * update the matching list entry, view and tag. Other public methods set the background, the
 * container margin, and the inner margin, rotation and corner radius of all eight slots.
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

public class Collage_8_6 extends Fragment implements View.OnClickListener,View.OnDragListener {
    public View rootView;
    /**
     * Static, so every instance of this fragment sees the same reference; the empty list made here
     * is replaced by the picker's list in onCreateView before any read.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    public LinearLayout container;
    public ImageView backgroundImage;
    /**
     * Slot n maps to list index n - 1 throughout: image1 to index 0, image8 to index 7, and the
     * labels "img1" to "img8" used by onClick and onActivityResult.
     */
    public TouchImageView image1, image2, image3, image4, image5, image6, image7, image8;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_8_6, container, false);
        // This shares the picker's list object rather than copying it, so the set calls in
        // onActivityResult also change ImagePickerActivity.selectedImageUris. The list must hold at least eight
        // entries or the get calls below throw IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;
        // Kept so setContainerMargin can change its layout params later.
        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = rootView.findViewById(R.id.iv_Background);

        image1 =  rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new Collage_8_6.DragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // setClipToOutline exists only from API 21, so older devices skip it and leave the
        // drawable unclipped by the view's outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1.setClipToOutline(true);
        }

        image2 =  rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new Collage_8_6.DragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2.setClipToOutline(true);
        }

        image3 =  rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new Collage_8_6.DragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image3.setClipToOutline(true);
        }

        image4 =  rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new Collage_8_6.DragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image4.setClipToOutline(true);
        }

        image5 =  rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new Collage_8_6.DragStarter());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image5.setClipToOutline(true);
        }

        image6 =  rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new Collage_8_6.DragStarter());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image6.setClipToOutline(true);
        }

        image7 =  rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new Collage_8_6.DragStarter());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image7.setClipToOutline(true);
        }

        image8 =  rootView.findViewById(R.id.iv_Image8);
        image8.setOnLongClickListener(new Collage_8_6.DragStarter());
        image8.setOnClickListener(this);
        image8.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image8.setClipToOutline(true);
        }

        // Each Uri's string form is opened as a plain file path, so entries must be file paths,
        // not content URIs. Images are scaled to fit 700x700, the placeholder shows while loading, and
        // no_image shows on failure.
        Picasso.with(getActivity())
                .load(new File(imageUris.get(0).toString()))
                .resize(700, 700).centerInside().onlyScaleDown()
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(image1);
        Picasso.with(getActivity())
                .load(new File(imageUris.get(1).toString()))
                .resize(700, 700).centerInside().onlyScaleDown()
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(image2);
        Picasso.with(getActivity())
                .load(new File(imageUris.get(2).toString()))
                .resize(700, 700).centerInside().onlyScaleDown()
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(image3);
        Picasso.with(getActivity())
                .load(new File(imageUris.get(3).toString()))
                .resize(700, 700).centerInside().onlyScaleDown()
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(image4);
        Picasso.with(getActivity())
                .load(new File(imageUris.get(4).toString()))
                .resize(700, 700).centerInside().onlyScaleDown()
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(image5);
        Picasso.with(getActivity())
                .load(new File(imageUris.get(5).toString()))
                .resize(700, 700).centerInside().onlyScaleDown()
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(image6);
        Picasso.with(getActivity())
                .load(new File(imageUris.get(6).toString()))
                .resize(700, 700).centerInside().onlyScaleDown()
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(image7);
        Picasso.with(getActivity())
                .load(new File(imageUris.get(7).toString()))
                .resize(700, 700).centerInside().onlyScaleDown()
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(image8);
        // Tags hold the slot's current Uri; onClick casts them back to Uri, so anything else
        // stored as a tag would throw ClassCastException there.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));
        image7.setTag(imageUris.get(6));
        image8.setTag(imageUris.get(7));
        return rootView;

    }

    /**
     * One instance is attached to each of the eight slots as its long-click listener.
     */
    public final class DragStarter implements View.OnLongClickListener
    {
        /**
         * The ClipData carries empty text; the view itself travels as local state, which
         * getLocalState only returns to listeners in this app, so onDrag reads it from there.
         */
        @Override
        public boolean onLongClick (View pSrc)
        {
            // Begins a drag and drop.
            pSrc.startDrag (ClipData.newPlainText ("", ""), new View.DragShadowBuilder (pSrc),
                    new Collage_8_6.DragPayload (pSrc), 0);
            // Returning true consumes the long press, so the slot's click listener does not also
            // fire and open the editor.
            return (true);
        }
    }

    // Payload for drag events, carrying the dragged view.
    public class DragPayload
    {
        public View view; // Moved view

        public DragPayload(View pView)
        {
            view = pView;
        }
    }

    /**
     * Attached to each of the eight slots, so pView is the slot under the drop point and the cast
     * to ImageView holds for them.
     */
    @Override
    public boolean onDrag(View pView, DragEvent pEvent)
    {
        // Called by every drag and drop event; always returns true.
        if(pEvent.getAction() == DragEvent.ACTION_DROP)
        {
            // Get the view being targeted when then payload was dropped.
            ImageView lDest = (ImageView)pView; // Dropped to
            // The local state is expected to be the DragPayload built by DragStarter; a drag
            // started elsewhere with other local state would fail this cast.
            ImageView lSrc = (ImageView)((DragPayload)pEvent.getLocalState()).view; // Dropped from

            // The inner call runs first with the source's drawable taken before any change, and
            // its result, cast to Uri, becomes the last argument to swapTags; imageUris is not
            // touched here, so after a drop the tags and the list can disagree.
            ImageSwapHelper.swapTags(lSrc, pView, (Uri) ImageSwapHelper.swapImages(lDest, lSrc, lSrc.getDrawable(), pView));
        }

        // Returning true on ACTION_DRAG_STARTED is what keeps the view receiving later events of
        // the same drag, including ACTION_DROP.
        return (true);
    } // onDrag

    /**
     * The colour is set as the view's background, so it shows wherever the drawable is transparent
     * or does not cover the view.
     */
    public void setBackgroundImage(int background, int color){
        backgroundImage.setImageResource(background);
        backgroundImage.setBackgroundColor(color);
    }

    /**
     * The value passes unchanged to each slot, unlike setContainerMargin and applyCornerRadius,
     * which divide it first.
     */
    public void applyInnerMargin(int margin ){
        image1.setInnerMargin(margin);
        image2.setInnerMargin(margin);
        image3.setInnerMargin(margin);
        image4.setInnerMargin(margin);
        image5.setInnerMargin(margin);
        image6.setInnerMargin(margin);
        image7.setInnerMargin(margin);
        image8.setInnerMargin(margin);
    }

    // Change container margin
    public void setContainerMargin(int margin) {
        // The cast holds only while the container sits in a FrameLayout, since its layout params
        // come from its parent.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Half the value goes on each side, using integer division: 20 gives 10 per side, 15 gives
        // 7.
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        // Setting the params back makes the view lay out again with the new margins.
        container.setLayoutParams(params);
    }

    public void applyRotation(int rotation) {
        // The sign is dropped, so -30 and 30 both give a 30 degree rotation; no negative angle is
        // ever applied.
        int angle = Math.abs(rotation);
        image1.setRotation(angle);
        image2.setRotation(angle);
        image3.setRotation(angle);
        image4.setRotation(angle);
        image5.setRotation(angle);
        image6.setRotation(angle);
        image7.setRotation(angle);
        image8.setRotation(angle);
    }

    // Change corner radius
    public void applyCornerRadius(int radius) {
        // Each slot gets a quarter of the value with integer division: 10 gives 2, and any value
        // from 0 to 3 gives 0.
        image1.setCORNER_RADIUS(radius / 4);
        image2.setCORNER_RADIUS(radius / 4);
        image3.setCORNER_RADIUS(radius / 4);
        image4.setCORNER_RADIUS(radius / 4);
        image5.setCORNER_RADIUS(radius / 4);
        image6.setCORNER_RADIUS(radius / 4);
        image7.setCORNER_RADIUS(radius / 4);
        image8.setCORNER_RADIUS(radius / 4);
    }

    /**
     * Handles the result of the editor opened by onClick, putting CollageEditingActivity.imageUri
     * into the slot named by savedPath.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 20 matches the request code onClick uses, so results of other requests are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {

            // firstRun is cleared at the end of this block, so a second RESULT_OK with code 20
            // changes nothing unless firstRun is set true again.
            if (CollageEditingActivity.firstRun) {

                // savedPath must be non-null here or equals throws; a value matching none of
                // "img1" to "img8" changes no slot but still clears firstRun.
                if (CollageEditingActivity.savedPath.equals("img1")) {
                    // The list, the view's image and its tag are updated together so later taps
                    // and the list agree on what the slot shows.
                    imageUris.set(0,CollageEditingActivity.imageUri);
                    // setImageURI loads the image directly, without the 700x700 Picasso resize or
                    // placeholder used in onCreateView.
                    image1.setImageURI(CollageEditingActivity.imageUri);
                    image1.setTag(CollageEditingActivity.imageUri);
                    // Clearing the label stops a later result from writing into this same slot
                    // again.
                    CollageEditingActivity.savedPath = "";
                }
                else if (CollageEditingActivity.savedPath.equals("img2")) {
                    imageUris.set(1,CollageEditingActivity.imageUri);
                    image2.setImageURI(CollageEditingActivity.imageUri);
                    image2.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }
                else if (CollageEditingActivity.savedPath.equals("img3")) {
                    imageUris.set(2,CollageEditingActivity.imageUri);
                    image3.setImageURI(CollageEditingActivity.imageUri);
                    image3.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }
                else if (CollageEditingActivity.savedPath.equals("img4")) {
                    imageUris.set(3,CollageEditingActivity.imageUri);
                    image4.setImageURI(CollageEditingActivity.imageUri);
                    image4.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }
                else if (CollageEditingActivity.savedPath.equals("img5")) {
                    imageUris.set(4,CollageEditingActivity.imageUri);
                    image5.setImageURI(CollageEditingActivity.imageUri);
                    image5.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }
                else if (CollageEditingActivity.savedPath.equals("img6")) {
                    imageUris.set(5,CollageEditingActivity.imageUri);
                    image6.setImageURI(CollageEditingActivity.imageUri);
                    image6.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }
                else if (CollageEditingActivity.savedPath.equals("img7")) {
                    imageUris.set(6,CollageEditingActivity.imageUri);
                    image7.setImageURI(CollageEditingActivity.imageUri);
                    image7.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }
                else if (CollageEditingActivity.savedPath.equals("img8")) {
                    imageUris.set(7,CollageEditingActivity.imageUri);
                    image8.setImageURI(CollageEditingActivity.imageUri);
                    image8.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }

                // Runs whether or not a slot matched.
                CollageEditingActivity.firstRun = false;
            }
        }
    }

    /**
     * Each case stores the slot label and the view's current tag before starting the editor, since
     * onActivityResult reads savedPath to choose which slot to update.
     */
    @Override
    public void onClick(View view) {
        Intent mIntent;
        // Views other than the eight slots fall through with no action.
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";
                // Reads the tag, not imageUris, so the Uri sent follows the tag this view holds
                // after any drag and drop.
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                mIntent = new Intent(getActivity(), ImageEditActivity.class);
                // Starting from the fragment rather than the activity sends the result back to
                // this fragment's onActivityResult.
                startActivityForResult(mIntent, 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();
                mIntent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(mIntent, 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri = (Uri) image3.getTag();
                mIntent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(mIntent, 20);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.savedPath = "img4";
                CollageEditingActivity.imageUri = (Uri) image4.getTag();
                mIntent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(mIntent, 20);
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.savedPath = "img5";
                CollageEditingActivity.imageUri = (Uri) image5.getTag();
                mIntent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(mIntent, 20);
                break;

            case R.id.iv_Image6:
                CollageEditingActivity.savedPath = "img6";
                CollageEditingActivity.imageUri = (Uri) image6.getTag();
                mIntent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(mIntent, 20);
                break;

            case R.id.iv_Image7:
                CollageEditingActivity.savedPath = "img7";
                CollageEditingActivity.imageUri = (Uri) image7.getTag();
                mIntent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(mIntent, 20);
                break;

            case R.id.iv_Image8:
                CollageEditingActivity.savedPath = "img8";
                CollageEditingActivity.imageUri = (Uri) image8.getTag();
                mIntent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(mIntent, 20);
                break;
        }
    }

    /**
     * Adds nothing to the default behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
