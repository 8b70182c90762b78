/*
 * Shows an eight-photo collage and lets the user edit or rearrange its photos. onCreateView binds
 * the fragment to the picker's static URI list, loads each of the eight slots with Picasso, tags
 * every view with its Uri and attaches click, long-click and drag handlers. A click stores the
 * slot name and its Uri in CollageEditingActivity's static fields and opens ImageEditActivity with
 * request code 20; onActivityResult reads those same fields back to update that slot. A long press
 * drags one photo, and dropping it on another swaps the two through ImageSwapHelper. The public
 * styling methods touch views bound in onCreateView, so they must only be called after it has run.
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

/**
 * Serves as click listener and drag listener for all eight image slots, so onClick and onDrag tell
 * the slots apart by the view passed in.
 */
public class Collage_8_4 extends Fragment implements View.OnClickListener, View.OnDragListener{

    public View rootView;
    /**
     * Static, and replaced in onCreateView by the picker's list itself, not a copy. Writes made
     * here through set() are therefore seen through ImagePickerActivity.selectedImageUris too.
     */
    public static ArrayList<Uri> selectedImageUris = new ArrayList<>();
    /**
     * Slot N shows selectedImageUris entry N-1, and onClick and onActivityResult rely on that same
     * numbering.
     */
    public TouchImageView image1, image2, image3, image4, image5, image6, image7, image8;
    public ImageView backgroundImage;
    /**
     * Its layout params are cast to FrameLayout.LayoutParams in setContainerMargin, so this view's
     * parent must be a FrameLayout.
     */
    public LinearLayout container;

    /**
     * Passes the same margin unchanged to each of the eight slots.
     */
    public void applyInnerMargin(int margin){
        image1.setInnerMargin(margin);
        image2.setInnerMargin(margin);
        image3.setInnerMargin(margin);
        image4.setInnerMargin(margin);
        image5.setInnerMargin(margin);
        image6.setInnerMargin(margin);
        image7.setInnerMargin(margin);
        image8.setInnerMargin(margin);
    }

    /**
     * Each slot gets a quarter of the given radius by integer division, e.g. 30 gives 7 and
     * anything from 0 to 3 gives 0.
     */
    public void applyCornerRadius(int radius){
        int radius1 = radius/4;
        image1.setCORNER_RADIUS(radius1);
        image2.setCORNER_RADIUS(radius1);
        image3.setCORNER_RADIUS(radius1);
        image4.setCORNER_RADIUS(radius1);
        image5.setCORNER_RADIUS(radius1);
        image6.setCORNER_RADIUS(radius1);
        image7.setCORNER_RADIUS(radius1);
        image8.setCORNER_RADIUS(radius1);
    }

    public void setBackgroundImageAndColor(int backImageID, int backColor){
        backgroundImage.setImageResource(backImageID);
        backgroundImage.setBackgroundColor(backColor);
    }

    /**
     * Half the value goes on each of the four sides, e.g. 25 gives 12; setLayoutParams is called
     * again so the changed margins take effect.
     */
    public void setContainerMargin(int margin){
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        int margin1 = margin/2;
        params.setMargins(margin1,margin1,margin1,margin1);
        container.setLayoutParams(params);
    }

    /**
     * The sign is dropped, so -45 and 45 both turn every slot 45 degrees clockwise about its own
     * pivot; counter-clockwise rotation can't be set here.
     */
    public void applyRotation(int rotate){
        rotate = Math.abs(rotate);
        image1.setRotation(rotate);
        image2.setRotation(rotate);
        image3.setRotation(rotate);
        image4.setRotation(rotate);
        image5.setRotation(rotate);
        image6.setRotation(rotate);
        image7.setRotation(rotate);
        image8.setRotation(rotate);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code onClick uses is handled, and only on RESULT_OK; a cancelled edit
        // leaves the slot as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // The firstRun flag is cleared at the end of this block, so a later result arriving
            // while it is still false changes nothing.
            if (CollageEditingActivity.firstRun) {
                // savedPath, written by onClick, names the slot: "imgN" updates list index N-1 and
                // image N. If it matches none of the eight, no slot changes, but firstRun is still
                // cleared.
                if (CollageEditingActivity.savedPath.equals("img1")) {
                    // Because the list is the picker's own object, this set() also changes the
                    // entry the picker sees.
                    selectedImageUris.set(0, CollageEditingActivity.imageUri);
                    image1.setImageURI(CollageEditingActivity.imageUri);
                    image1.setTag(CollageEditingActivity.imageUri);
                    // Cleared so the slot name can't be reused by a later result.
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img2")) {
                    selectedImageUris.set(1, CollageEditingActivity.imageUri);
                    image2.setImageURI(CollageEditingActivity.imageUri);
                    image2.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img3")) {
                    selectedImageUris.set(2, CollageEditingActivity.imageUri);
                    image3.setImageURI(CollageEditingActivity.imageUri);
                    image3.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img4")) {
                    selectedImageUris.set(3, CollageEditingActivity.imageUri);
                    image4.setImageURI(CollageEditingActivity.imageUri);
                    image4.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img5")) {
                    selectedImageUris.set(4, CollageEditingActivity.imageUri);
                    image5.setImageURI(CollageEditingActivity.imageUri);
                    image5.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img6")) {
                    selectedImageUris.set(5, CollageEditingActivity.imageUri);
                    image6.setImageURI(CollageEditingActivity.imageUri);
                    image6.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img7")) {
                    selectedImageUris.set(6, CollageEditingActivity.imageUri);
                    image7.setImageURI(CollageEditingActivity.imageUri);
                    image7.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img8")) {
                    selectedImageUris.set(7, CollageEditingActivity.imageUri);
                    image8.setImageURI(CollageEditingActivity.imageUri);
                    image8.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }
                CollageEditingActivity.firstRun = false;
            }
        }
    }

    /**
     * A long press starts a drag whose local state carries the pressed view; returning true
     * consumes the long press, so the click that opens the editor does not fire as well.
     */
    public final class DragStartListener implements View.OnLongClickListener {
        public DragStartListener() {}
        @Override
        public boolean onLongClick(View v) {
            // The ClipData is empty plain text; the view itself travels in the DragData, which
            // onDrag reads back through getLocalState.
            v.startDrag(ClipData.newPlainText("",""),
                    new View.DragShadowBuilder(v),
                    new DragData(v),
                    0);

            return true;
        }
    }

    /**
     * Holds the source view of a drag so the drop target can find it.
     */
    public class DragData {
        public View dragView;
        public DragData(View dragView) {
            this.dragView = dragView;
        }
    }

    /**
     * Returns true for every action, including ACTION_DRAG_STARTED, which is what keeps each slot
     * receiving events up to ACTION_DROP.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Dropping one image onto another exchanges their images and tags
        if (event.getAction() == DragEvent.ACTION_DROP) {
            // Both casts assume the drop comes from a drag started by DragStartListener on one of
            // these image views.
            ImageView layoutTo = (ImageView) v;
            ImageView layoutFrom = (ImageView) ((DragData) event.getLocalState()).dragView;
            ImageSwapHelper.swapTags(layoutFrom, v, (Uri) ImageSwapHelper.swapDrawables(layoutTo, layoutFrom, layoutFrom.getDrawable(), v));
        }

        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_collage_8_4, container, false);
        // The static field now refers to the picker's list, not a copy; it must hold at least
        // eight entries, since get(7) below throws otherwise.
        selectedImageUris = ImagePickerActivity.selectedImageUris;

        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = rootView.findViewById(R.id.iv_Background);
        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // setClipToOutline only exists from API 21, so older devices skip it and slots are not
        // clipped to their outline.
        if (android.os.Build.VERSION.SDK_INT >= 21)
            image1.setClipToOutline(true);
        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStartListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= 21)
            image2.setClipToOutline(true);
        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStartListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= 21)
            image3.setClipToOutline(true);
        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStartListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= 21)
            image4.setClipToOutline(true);
        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragStartListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= 21)
            image5.setClipToOutline(true);
        image6 = rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new DragStartListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= 21)
            image6.setClipToOutline(true);
        image7 = rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new DragStartListener());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= 21)
            image7.setClipToOutline(true);
        image8 = rootView.findViewById(R.id.iv_Image8);
        image8.setOnLongClickListener(new DragStartListener());
        image8.setOnClickListener(this);
        image8.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= 21)
            image8.setClipToOutline(true);

        // The File is built from the Uri's string form, so the image loads only when that string
        // is a plain file path; a string with a scheme names no existing file, and the slot shows
        // no_image instead.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(selectedImageUris.get(0).toString()));
        // Scales to fit inside 700 by 700 keeping the aspect ratio, and only shrinks: a 1400x1050
        // photo becomes 700x525, while a 500x400 one is left as is.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        // ic_add shows while loading, no_image if the load fails.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Loading is asynchronous with no callback, so the tags set below are in place before any
        // bitmap arrives.
        request1.into(image1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(selectedImageUris.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(selectedImageUris.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(selectedImageUris.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4, null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(selectedImageUris.get(4).toString()));
        request5.resize(700, 700).centerInside().onlyScaleDown();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5, null);
        RequestCreator request6 = Picasso.with(getActivity()).load(new File(selectedImageUris.get(5).toString()));
        request6.resize(700, 700).centerInside().onlyScaleDown();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(image6, null);
        RequestCreator request7 = Picasso.with(getActivity()).load(new File(selectedImageUris.get(6).toString()));
        request7.resize(700, 700).centerInside().onlyScaleDown();
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(image7, null);
        RequestCreator request8 = Picasso.with(getActivity()).load(new File(selectedImageUris.get(7).toString()));
        request8.resize(700, 700).centerInside().onlyScaleDown();
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        request8.into(image8, null);

        // Each view's tag holds its own Uri; onClick reads it to tell the editor which image to
        // open, and a drop swaps tags along with drawables.
        image1.setTag(selectedImageUris.get(0));
        image2.setTag(selectedImageUris.get(1));
        image3.setTag(selectedImageUris.get(2));
        image4.setTag(selectedImageUris.get(3));
        image5.setTag(selectedImageUris.get(4));
        image6.setTag(selectedImageUris.get(5));
        image7.setTag(selectedImageUris.get(6));
        image8.setTag(selectedImageUris.get(7));

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Each case records the slot name that onActivityResult matches and the slot's current
        // Uri, then opens the editor. Both are static fields, so only one edit can be pending at a
        // time; a second click before the result returns overwrites them.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                // Request code 20 is the value onActivityResult checks before applying a result.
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
            case R.id.iv_Image8:
                CollageEditingActivity.savedPath = "img8";
                CollageEditingActivity.imageUri = (Uri) image8.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }

    @Override
    public void onResume() {
        // Only defers to the base class; no slot is reloaded on resume.
        super.onResume();
    }
}
