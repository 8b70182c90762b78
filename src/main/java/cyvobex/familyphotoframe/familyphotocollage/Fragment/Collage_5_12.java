/*
 * Shows a five-photo collage. onCreateView loads the first five Uris of the shared picker list
 * into five TouchImageView slots with Picasso and stores each Uri as that slot's view tag. A tap
 * records a slot key and the slot's tagged Uri in static fields of CollageEditingActivity, then
 * opens ImageEditActivity with request code 20. onActivityResult reads those same fields back to
 * update the list, the view and the tag. A long press starts a drag whose local state names the
 * source view, and a drop on a slot hands both views to ImageSwapHelper.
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

/**
 * Slots numbered 1 to 5 map to list indexes 0 to 4 and to the savedPath keys img1 to img5
 * throughout the class.
 */
public class Collage_5_12 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static, so every instance shares it. onCreateView replaces it with the ImagePickerActivity.selectedImageUris
     * list object itself, so later set() calls write into that same list.
     */
    public static ArrayList<Uri> selectedUris = new ArrayList<>();

    //DrawingBoard Components
    public LinearLayout containerLayout;
    /**
     * Gets both its drawable and its background colour from setBackgroundImage.
     */
    public ImageView backgroundView;

    /**
     * Each slot's view tag holds the Uri it currently shows: onClick reads it, and
     * onActivityResult rewrites it.
     */
    public TouchImageView Image1View;
    public TouchImageView Image2View;
    public TouchImageView Image3View;
    public TouchImageView Image4View;
    public TouchImageView Image5View;


    public View rootView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_collage_5_12, container, false);

        // The get(0) to get(4) calls below need at least five entries in the picker's list, and
        // fewer entries throw IndexOutOfBoundsException.
        selectedUris = ImagePickerActivity.selectedImageUris;

        //Setup Container view
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);

        //Setup Background View
        backgroundView = rootView.findViewById(R.id.iv_Background);

        //Setup Image1View
        Image1View = rootView.findViewById(R.id.iv_Image1);
        // Every slot gets the same three listeners: a long press starts a drag, a tap opens the
        // editor, and this fragment's onDrag receives drops.
        Image1View.setOnLongClickListener(new LongClickDragStarter());
        Image1View.setOnClickListener(this);
        Image1View.setOnDragListener(this);
        // setClipToOutline exists only from API 21, so older devices skip outline clipping.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Image1View.setClipToOutline(true);
        }

        //Setup Image2View
        Image2View = rootView.findViewById(R.id.iv_Image2);
        Image2View.setOnLongClickListener(new LongClickDragStarter());
        Image2View.setOnClickListener(this);
        Image2View.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Image2View.setClipToOutline(true);
        }
        //Setup Image3View
        Image3View = rootView.findViewById(R.id.iv_Image3);
        Image3View.setOnLongClickListener(new LongClickDragStarter());
        Image3View.setOnClickListener(this);
        Image3View.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Image3View.setClipToOutline(true);
        }

        //Setup Image4View
        Image4View = rootView.findViewById(R.id.iv_Image4);
        Image4View.setOnLongClickListener(new LongClickDragStarter());
        Image4View.setOnClickListener(this);
        Image4View.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Image4View.setClipToOutline(true);
        }

        //Setup Image5View
        Image5View = rootView.findViewById(R.id.iv_Image5);
        Image5View.setOnLongClickListener(new LongClickDragStarter());
        Image5View.setOnClickListener(this);
        Image5View.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Image5View.setClipToOutline(true);
        }


        //Set Image Resource
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(selectedUris.get(0).toString()));
        // The Uri's string form is used as a file path. centerInside with onlyScaleDown fits the
        // picture within 700 by 700, keeps its aspect ratio and never enlarges it: 1400 by 1050
        // becomes 700 by 525, while 400 by 300 stays as it is.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // With a null callback nothing here learns when loading ends; on failure the no_image
        // drawable is what the slot shows.
        request1.into(Image1View, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(selectedUris.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(Image2View, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(selectedUris.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(Image3View, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(selectedUris.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(Image4View, null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(selectedUris.get(4).toString()));
        request5.resize(700, 700).centerInside().onlyScaleDown();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(Image5View, null);


        // Tags come from the same list entries as the loads, so slot N starts with list index N-1
        // both on screen and in its tag.
        Image1View.setTag(selectedUris.get(0));
        Image2View.setTag(selectedUris.get(1));
        Image3View.setTag(selectedUris.get(2));
        Image4View.setTag(selectedUris.get(3));
        Image5View.setTag(selectedUris.get(4));

        return rootView;
    }

    /**
     * Like the other set and apply methods, this uses views found in onCreateView and must be
     * called after it. The cast needs the container's parent to supply FrameLayout.LayoutParams,
     * or it throws ClassCastException.
     */
    public void setContainerMargin(int margin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        // Half the margin goes on each side, with integer division: margin 15 gives 7 per side,
        // and margin 1 gives 0.
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        containerLayout.setLayoutParams(params);
    }

    /**
     * Sets both the drawable and the colour on one view, so the colour shows wherever the drawable
     * is transparent.
     */
    public void setBackgroundImage(int imageId, int color) {
        backgroundView.setImageResource(imageId);
        backgroundView.setBackgroundColor(color);
    }


    /**
     * Passes the same value unchanged to all five slots, unlike setContainerMargin and
     * applyCornerRadius, which divide theirs.
     */
    public void applyInnerMargin(int margin) {
        Image1View.setInnerMargin(margin);
        Image2View.setInnerMargin(margin);
        Image3View.setInnerMargin(margin);
        Image4View.setInnerMargin(margin);
        Image5View.setInnerMargin(margin);
    }

    public void applyCornerRadius(int angle) {


        // Integer division by 4: angle 50 gives radius 12, and any value from -3 to 3 gives 0.
        int radius = angle / 4;

        Image1View.setCORNER_RADIUS(radius);
        Image2View.setCORNER_RADIUS(radius);
        Image3View.setCORNER_RADIUS(radius);
        Image4View.setCORNER_RADIUS(radius);
        Image5View.setCORNER_RADIUS(radius);

    }


    public void applyRotation(int value) {
        // Negative values are mirrored, so -30 and 30 both turn every slot by 30 degrees;
        // Math.abs(Integer.MIN_VALUE) stays negative.
        value = Math.abs(value);
        Image1View.setRotation(value);
        Image2View.setRotation(value);
        Image3View.setRotation(value);
        Image4View.setRotation(value);
        Image5View.setRotation(value);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold: a successful result, the request code 20 used by
        // onClick, and firstRun still true. Because firstRun is cleared at the end, later results
        // are ignored here until something sets it true again.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.firstRun) {


            // savedPath, written by onClick, picks the slot: img1 to img5 update index 0 to 4 of
            // the shared list, that slot's image and its tag, then clear savedPath. Any other
            // value changes no slot.
            if (CollageEditingActivity.savedPath.equals("img1")) {
                selectedUris.set(0, CollageEditingActivity.imageUri);
                Image1View.setImageURI(CollageEditingActivity.imageUri);
                // Refreshing the tag means a second tap on this slot sends the edited Uri to the
                // editor, not the original.
                Image1View.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img2")) {
                selectedUris.set(1, CollageEditingActivity.imageUri);
                Image2View.setImageURI(CollageEditingActivity.imageUri);
                Image2View.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img3")) {
                selectedUris.set(2, CollageEditingActivity.imageUri);
                Image3View.setImageURI(CollageEditingActivity.imageUri);
                Image3View.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img4")) {
                selectedUris.set(3, CollageEditingActivity.imageUri);
                Image4View.setImageURI(CollageEditingActivity.imageUri);
                Image4View.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img5")) {
                selectedUris.set(4, CollageEditingActivity.imageUri);
                Image5View.setImageURI(CollageEditingActivity.imageUri);
                Image5View.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }
            // Cleared even when savedPath matched no slot.
            CollageEditingActivity.firstRun = false;

        }
    }


    @Override
    public void onClick(View v) {
        // Ids other than the five slot ids fall through and do nothing.
        switch (v.getId()) {
            case R.id.iv_Image1: {
                // Both static fields are written before the editor starts, because
                // onActivityResult relies on them to know which slot and which Uri were sent.
                CollageEditingActivity.savedPath = "img1";
                CollageEditingActivity.imageUri = (Uri) Image1View.getTag();
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // Started from the fragment, so the result returns to this fragment's
                // onActivityResult, where request code 20 is checked.
                startActivityForResult(intent, 20);
                break;
            }
            case R.id.iv_Image2: {
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) Image2View.getTag();
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            }
            case R.id.iv_Image3: {
                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri = (Uri) Image3View.getTag();
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            }
            case R.id.iv_Image4: {
                CollageEditingActivity.savedPath = "img4";
                CollageEditingActivity.imageUri = (Uri) Image4View.getTag();
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            }
            case R.id.iv_Image5: {
                CollageEditingActivity.savedPath = "img5";
                CollageEditingActivity.imageUri = (Uri) Image5View.getTag();
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            }
        }
    }

    /**
     * Starts the drag operation on a long press on an image view.
     */
    public final class LongClickDragStarter implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            // The clip data is empty; the real payload is the DragData local state, which reaches
            // only views in this same app.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            v.startDrag(data, shadowBuilder, new DragData(v), 0);
            // Returning true consumes the long press, so it does not also fire a click that would
            // open the editor.
            return true;
        }
    }

    /**
     * This object will hold the data that is being dragged in a drag event.
     */
    public class DragData {

        /**
         * Stores the source view so onDrag can tell which slot the drag started from.
         */
        public DragData(View v) {
            this.v = v;
        }

        public View v;

    }

    @Override
    public boolean onDrag(View v, DragEvent e) {
        // Only ACTION_DROP does any work; every other action falls through to the return.
        if (e.getAction() == DragEvent.ACTION_DROP) {
            ImageView imageEndView = (ImageView) v;
            // The local state must be a DragData from LongClickDragStarter and both views must be
            // ImageViews, or these casts throw ClassCastException.
            ImageView imageStartView = (ImageView) ((DragData) e.getLocalState()).v;

            // The returned Uri goes, together with the source and the target, to swapTags.
            Uri dropped = (Uri) ImageSwapHelper.swapDrawables(imageEndView, imageStartView, imageStartView.getDrawable(), v);

            ImageSwapHelper.swapTags(imageStartView, v, dropped);

        }

        // Returning true, including for ACTION_DRAG_STARTED, is what lets this view go on to
        // receive the drop.
        return true;
    }
}
