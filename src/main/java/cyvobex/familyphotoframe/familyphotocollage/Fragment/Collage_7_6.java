/*
 * Shows seven photo slots filled from the picker's shared Uri list. A tap sends one slot to
 * ImageEditActivity and writes the returned Uri back, and a long-press drag swaps two slots
 * through ImageSwapHelper. Slots are matched by position: image1..image7 pair with list indexes
 * 0..6 and with the savedPath keys "img1".."img7", and each slot's tag holds its current Uri.
 * Static fields on CollageEditingActivity carry the chosen slot and Uri across the edit round
 * trip, so onClick has to run before onActivityResult. The layout setters dereference the view
 * fields, so they only work after onCreateView.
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

public class Collage_7_6 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /** Each image comes here to store. */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * Root inflated from fragment_collage_7_6 in onCreateView and returned to the framework; it is
     * null before that call.
     */
    public View rootView;
    /**
     * The seven slots: imageN pairs with imageUris index N-1 and with the savedPath key "imgN".
     * All stay null until onCreateView binds them, so every setter below fails if called earlier.
     */
    public TouchImageView image1, image2, image3, image4, image5, image6, image7;
    /**
     * Bound to fl_Container_Fragment. setContainerMargin casts its layout params to
     * FrameLayout.LayoutParams, so its parent in the layout has to be a FrameLayout.
     */
    public LinearLayout container;
    /**
     * Bound to iv_Background and changed only through setBackgroundImageAndColor.
     */
    public ImageView backgroundView;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one has to
     * stay public and take no arguments.
     */
    public Collage_7_6() { /* Required empty public constructor */ }

    /* Set dynamic corner radius. */
    public void updateCornerRadius(int customCorner) {
        // The input is quartered with integer division before it reaches every slot, e.g. 40 gives
        // 10 and 3 gives 0.
        int Corner = customCorner / 4;
        image1.setCORNER_RADIUS(Corner);
        image2.setCORNER_RADIUS(Corner);
        image3.setCORNER_RADIUS(Corner);
        image4.setCORNER_RADIUS(Corner);
        image5.setCORNER_RADIUS(Corner);
        image6.setCORNER_RADIUS(Corner);
        image7.setCORNER_RADIUS(Corner);
    }

    /** Set dynamic inner margin to collage layout. */
    public void updateInnerMargin(int customInnerMargin) {
        // Unlike the corner radius, the margin is passed to all seven slots unscaled.
        image1.setInnerMargin(customInnerMargin);
        image2.setInnerMargin(customInnerMargin);
        image3.setInnerMargin(customInnerMargin);
        image4.setInnerMargin(customInnerMargin);
        image5.setInnerMargin(customInnerMargin);
        image6.setInnerMargin(customInnerMargin);
        image7.setInnerMargin(customInnerMargin);
    }

    /** Set Image and Color in background image. */
    public void setBackgroundImageAndColor(int drawable, int color) {
        // The drawable is the view's image content and the color is painted as its background, so
        // the color shows wherever the drawable is transparent or does not cover the view.
        backgroundView.setImageResource(drawable);
        backgroundView.setBackgroundColor(color);
    }

    public void setContainerMargin(int customOuterMargin) {
        // The cast throws ClassCastException if the container's parent is not a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        // The outer margin is halved with integer division and used on all four sides, e.g. 30
        // gives 15 per side and an odd 31 also gives 15.
        layoutParams.setMargins(customOuterMargin / 2, customOuterMargin / 2, customOuterMargin / 2, customOuterMargin / 2);
        // Setting the params back is what makes the container pick up the new margins and request
        // a fresh layout.
        container.setLayoutParams(layoutParams);
    }

    public void setImageRotation(int degree) {
        // Negative angles are folded to positive, so -30 and 30 both turn every slot by 30
        // degrees. Math.abs leaves Integer.MIN_VALUE negative.
        degree = Math.abs(degree);

        image1.setRotation(degree);
        image2.setRotation(degree);
        image3.setRotation(degree);
        image4.setRotation(degree);
        image5.setRotation(degree);
        image6.setRotation(degree);
        image7.setRotation(degree);
    }

    /**
     * Receives the result of the editor launched in onClick; request code 20 is what ties the two
     * together.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, such as a cancelled editor, leaves the slots, their tags and the list
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 20){
            // Writes back only while firstRun is true and sets it false at the end, so later
            // results are skipped while the flag stays false.
            if (CollageEditingActivity.firstRun) {
                // savedPath names the slot that onClick stored. The matching branch updates the
                // list entry, the drawn image and the tag together so all three stay in step, then
                // empties savedPath. A null savedPath would throw at equals.
                if (CollageEditingActivity.savedPath.equals("img1")) {
                    // imageUris refers to the picker's own list after onCreateView, so this set
                    // also changes ImagePickerActivity.selectedImageUris.
                    imageUris.set(0, CollageEditingActivity.imageUri);
                    image1.setImageURI(CollageEditingActivity.imageUri);
                    image1.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";

                } else if (CollageEditingActivity.savedPath.equals("img2")) {

                    imageUris.set(1, CollageEditingActivity.imageUri);
                    image2.setImageURI(CollageEditingActivity.imageUri);
                    image2.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";

                } else if (CollageEditingActivity.savedPath.equals("img3")) {

                    imageUris.set(2, CollageEditingActivity.imageUri);
                    image3.setImageURI(CollageEditingActivity.imageUri);
                    image3.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";

                } else if (CollageEditingActivity.savedPath.equals("img4")) {

                    imageUris.set(3, CollageEditingActivity.imageUri);
                    image4.setImageURI(CollageEditingActivity.imageUri);
                    image4.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";

                } else if (CollageEditingActivity.savedPath.equals("img5")) {

                    imageUris.set(4, CollageEditingActivity.imageUri);
                    image5.setImageURI(CollageEditingActivity.imageUri);
                    image5.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";

                } else if (CollageEditingActivity.savedPath.equals("img6")) {

                    imageUris.set(5, CollageEditingActivity.imageUri);
                    image6.setImageURI(CollageEditingActivity.imageUri);
                    image6.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";

                } else if (CollageEditingActivity.savedPath.equals("img7")) {

                    imageUris.set(6, CollageEditingActivity.imageUri);
                    image7.setImageURI(CollageEditingActivity.imageUri);
                    image7.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";

                }
                // Cleared whichever branch ran, including the case where savedPath matched none of
                // the seven keys.
                CollageEditingActivity.firstRun = false;
            }
        }
    }

    /**
     * Only the seven slot ids start the edit round trip; any other id falls through the switch
     * with no effect.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_Image1:
                // The key and the slot's current Uri go into static fields because the editor
                // intent carries no extras, and onActivityResult reads the same fields back.
                CollageEditingActivity.savedPath = "img1";
                // The tag is cast to Uri, so slot tags must only ever hold a Uri or null.
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                // Code 20 must match the check in onActivityResult. Calling the fragment's own
                // startActivityForResult routes the result back to this fragment.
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

            case R.id.iv_Image5:
                CollageEditingActivity.savedPath = "img5";
                CollageEditingActivity.imageUri = (Uri) image5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image6:
                CollageEditingActivity.savedPath = "img6";
                CollageEditingActivity.imageUri = (Uri) image6.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image7:
                CollageEditingActivity.savedPath = "img7";
                CollageEditingActivity.imageUri = (Uri) image7.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }

    /**
     * Builds the view, wires every slot and starts loading the seven images. The picker list has
     * to hold at least seven entries by this point.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_collage_7_6, container, false);
        // Assigns the picker's list itself, not a copy, so this static field and
        // ImagePickerActivity.selectedImageUris share one list from here on.
        imageUris = ImagePickerActivity.selectedImageUris;

        // The parameter named container is the parent ViewGroup and shadows the field, so the
        // field is reached through this.
        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);

        // Every slot gets the same wiring: a long press starts a drag, a tap opens the editor, and
        // the slot accepts drops.
        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new LongClickDragListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // setClipToOutline exists only from API 21, so older devices skip outline clipping.
        if (Build.VERSION.SDK_INT >= 21) {
            image1.setClipToOutline(true);
        }

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongClickDragListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            image2.setClipToOutline(true);
        }

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongClickDragListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            image3.setClipToOutline(true);
        }

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new LongClickDragListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            image4.setClipToOutline(true);
        }

        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new LongClickDragListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            image5.setClipToOutline(true);
        }

        image6 = rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new LongClickDragListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            image6.setClipToOutline(true);
        }

        image7 = rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new LongClickDragListener());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            image7.setClipToOutline(true);
        }

        // The Uri's string is used as a file path, so entries are expected to be plain paths. The
        // bitmap is resized to fit 700 x 700, ic_add shows while loading and no_image shows if loading
        // fails.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // centerInside with onlyScaleDown keeps the aspect ratio, shrinking large photos to fit
        // inside 700 x 700 and leaving smaller ones at their own size.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Picasso loads asynchronously, and with no callback, success or failure shows only
        // through the placeholder and error drawables.
        request1.into(image1, null);

        // Reading index 6 below needs seven entries; fewer throws IndexOutOfBoundsException, and a
        // null entry throws NullPointerException at toString.
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);

        RequestCreator request3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);

        RequestCreator request4 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4, null);

        RequestCreator request5 = Picasso.with(getActivity()).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside().onlyScaleDown();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5, null);

        RequestCreator request6 = Picasso.with(getActivity()).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700).centerInside().onlyScaleDown();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(image6, null);

        RequestCreator request7 = Picasso.with(getActivity()).load(new File(imageUris.get(6).toString()));
        request7.resize(700, 700).centerInside().onlyScaleDown();
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(image7, null);

        // onClick hands these tags to the editor and the drag swap exchanges them, so each tag
        // starts as its list entry.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));
        image7.setTag(imageUris.get(6));
        // inflate was called with attachToRoot false, so the view is returned unattached and the
        // framework adds it to the parent.
        return rootView;
    }

    /**
     * Set drag listener for each FrameImage.
     */
    public final class LongClickDragListener implements View.OnLongClickListener {

        /**
         * Starts a drag whose payload is the DragSource local state. Returning true consumes the
         * long press, so the tap listener does not also fire.
         */
        @Override
        public boolean onLongClick(View view) {
            // The clip data is left empty because onDrag reads only the local state.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);
            // With flags 0 the drag stays inside this window, and the DragSource travels as local
            // state to whichever slot receives the drop.
            view.startDrag(data, dragShadowBuilder, new DragSource(view), 0);
            return true;
        }
    }

    /**
     * One handler serves all seven slots; only ACTION_DROP changes anything, and view is the slot
     * that was dropped on.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {
        // On drop, swap the dragged image with the one it was dropped on
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView targetImageView = (ImageView) view;
            // The cast assumes the drag was started by LongClickDragListener, since only that path
            // puts a DragSource into the local state.
            DragSource drag = (DragSource) event.getLocalState();
            ImageView sourceImageView = (ImageView) drag.view;
            // swapImages gets the target, the source, the source's current drawable and the target
            // again as a plain View. Its Object result is cast to Uri and becomes the third
            // argument of swapTags.
            Uri tempPathToSwap = (Uri) ImageSwapHelper.swapImages(targetImageView, sourceImageView, sourceImageView.getDrawable(), view);
            ImageSwapHelper.swapTags(sourceImageView, view, tempPathToSwap);
        }
        // Returning true for every event, ACTION_DRAG_STARTED included, is what keeps each slot
        // eligible to receive the later drop.
        return true;
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the default Fragment behaviour.
        super.onResume();
    }

    /**
     * Carries the dragged view from onLongClick to onDrag through the drag's local state. As an
     * inner class, each instance also holds a reference to this fragment.
     */
    public class DragSource {
        /**
         * The slot the drag started from; onDrag casts it to ImageView.
         */
        public View view;

        public DragSource(View view) {
            this.view = view;
        }
    }
}
