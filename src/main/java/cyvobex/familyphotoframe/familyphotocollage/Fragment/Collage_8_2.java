/*
 * Shows eight photo slots filled from the picker's chosen images and lets the user edit or
 * rearrange them. onCreateView inflates the layout, wires each slot to this fragment's click and
 * drag handlers, loads the first eight Uris of photoPaths into the slots and stores each Uri as
 * its slot's tag. A click saves the slot key and tagged Uri in CollageEditingActivity's static
 * fields and opens ImageEditActivity. onActivityResult reads those fields back to place the
 * returned Uri. A long press starts a drag, and dropping it on another slot hands both views to
 * ImageSwapHelper.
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
 * Every view field is null until onCreateView runs, so the apply and set styling methods below may
 * only be called after it.
 */
public class Collage_8_2 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static, and after onCreateView it is the same list object as
     * ImagePickerActivity.selectedImageUris, so set() here also changes the picker's list.
     */
    public static ArrayList<Uri> photoPaths = new ArrayList<>();

    /**
     * Frame background, styled only through setPlaceholder.
     */
    public ImageView backgroundView;
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;
    public TouchImageView image6;
    public TouchImageView image7;
    public TouchImageView image8;
    /**
     * setContainerMargin casts its layout params to FrameLayout.LayoutParams, which only works
     * while its parent is a FrameLayout.
     */
    public LinearLayout containerLayout;
    public View fragmentView;

    /**
     * All eight slots get the same quartered value, so no slot keeps a radius of its own after
     * this call.
     */
    public void applyCornerRadius(int cornerRadius) {
        // Integer division drops the fraction: 10 gives 2.0
        // and 3 gives 0.0.
        cornerRadius /= 4;
        image1.setCORNER_RADIUS(cornerRadius);
        image2.setCORNER_RADIUS(cornerRadius);
        image3.setCORNER_RADIUS(cornerRadius);
        image4.setCORNER_RADIUS(cornerRadius);
        image5.setCORNER_RADIUS(cornerRadius);
        image6.setCORNER_RADIUS(cornerRadius);
        image7.setCORNER_RADIUS(cornerRadius);
        image8.setCORNER_RADIUS(cornerRadius);
    }

    /**
     * The margin is passed to each slot unchanged, unlike setContainerMargin, which halves its
     * value.
     */
    public void applyInnerMargin(int innerMargin) {
        image1.setInnerMargin(innerMargin);
        image2.setInnerMargin(innerMargin);
        image3.setInnerMargin(innerMargin);
        image4.setInnerMargin(innerMargin);
        image5.setInnerMargin(innerMargin);
        image6.setInnerMargin(innerMargin);
        image7.setInnerMargin(innerMargin);
        image8.setInnerMargin(innerMargin);
    }

    /**
     * Styles only backgroundView: the drawable becomes its image and the color fills the view
     * behind that image.
     */
    public void setPlaceholder(int drawableId, int backgroundColor) {
        backgroundView.setImageResource(drawableId);
        backgroundView.setBackgroundColor(backgroundColor);
    }

    /**
     * Splits the given margin over the four sides, so 20 gives 10 on each side and 15 gives 7,
     * dropping the remainder. The params object is changed in place and set back so the new
     * margins take effect in the next layout.
     */
    public void setContainerMargin(int containerMargin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        layoutParams.setMargins(containerMargin / 2, containerMargin / 2, containerMargin / 2, containerMargin / 2);
        containerLayout.setLayoutParams(layoutParams);
    }

    /**
     * Negative angles become positive, so -30 and 30 both turn every slot 30 degrees clockwise
     * about its pivot, using View's rotation property in degrees.
     */
    public void applyRotation(int rotation) {
        rotation = Math.abs(rotation);
        image1.setRotation(rotation);
        image2.setRotation(rotation);
        image3.setRotation(rotation);
        image4.setRotation(rotation);
        image5.setRotation(rotation);
        image6.setRotation(rotation);
        image7.setRotation(rotation);
        image8.setRotation(rotation);
    }
    /**
     * Ends the edit round trip started in onClick. Only a RESULT_OK reply to request code 20 is
     * handled, and only while CollageEditingActivity.firstRun is true; savedPath then picks the
     * slot, so "img3" writes imageUri to photoPaths index 2, to image3 and to its tag.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 20 ) {

                if (CollageEditingActivity.firstRun) {

                    // savedPath is cleared after a match so a later result cannot refill the same
                    // slot; a key matching no slot leaves every slot as it was.
                    if (CollageEditingActivity.savedPath.equals("img1")) {

                        photoPaths.set(0, CollageEditingActivity.imageUri);
                        // Shown with setImageURI directly rather than through Picasso, so this
                        // image skips the 700x700 downscaling used in onCreateView.
                        image1.setImageURI(CollageEditingActivity.imageUri);
                        // The tag must follow the new image because onClick reads the slot's
                        // current Uri from it.
                        image1.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.savedPath = "";
                    }

                    else if (CollageEditingActivity.savedPath.equals("img2")) {

                        photoPaths.set(1, CollageEditingActivity.imageUri);
                        image2.setImageURI(CollageEditingActivity.imageUri);
                        image2.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.savedPath = "";
                    }

                    else if (CollageEditingActivity.savedPath.equals("img3")) {

                        photoPaths.set(2, CollageEditingActivity.imageUri);
                        image3.setImageURI(CollageEditingActivity.imageUri);
                        image3.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.savedPath = "";
                    }

                    else if (CollageEditingActivity.savedPath.equals("img4")) {

                        photoPaths.set(3, CollageEditingActivity.imageUri);
                        image4.setImageURI(CollageEditingActivity.imageUri);
                        image4.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.savedPath = "";
                    }

                    else if (CollageEditingActivity.savedPath.equals("img5")) {

                        photoPaths.set(4, CollageEditingActivity.imageUri);
                        image5.setImageURI(CollageEditingActivity.imageUri);
                        image5.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.savedPath = "";
                    }

                    else if (CollageEditingActivity.savedPath.equals("img6")) {

                        photoPaths.set(5, CollageEditingActivity.imageUri);
                        image6.setImageURI(CollageEditingActivity.imageUri);
                        image6.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.savedPath = "";
                    }

                    else if (CollageEditingActivity.savedPath.equals("img7")) {

                        photoPaths.set(6, CollageEditingActivity.imageUri);
                        image7.setImageURI(CollageEditingActivity.imageUri);
                        image7.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.savedPath = "";
                    }

                    else if (CollageEditingActivity.savedPath.equals("img8")) {

                        photoPaths.set(7, CollageEditingActivity.imageUri);
                        image8.setImageURI(CollageEditingActivity.imageUri);
                        image8.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.savedPath = "";
                    }

                    // Cleared whether or not a slot matched, so further results are ignored until
                    // something sets firstRun true again.
                    CollageEditingActivity.firstRun = false;
                }
            }
        }
    }



    /**
     * Long-press handler for the slots; onCreateView gives each slot its own instance.
     */
    public final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {

            // The clip data carries only empty text; the source view travels as the drag's local
            // state, which Android only delivers within the same activity.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            v.startDrag(data, shadowBuilder, new DragData(v), 0);

            // Returning true consumes the long press, so the slot's onClick does not also fire
            // when the finger lifts.
            return true;
        }
    }

    /**
     * Local state of a drag, holding the view it started from so onDrag can find the source.
     */
    public class DragData {

        public View view;

        public DragData(View v) {
            view = v;
        }
    }

    /**
     * Each case stores the slot's key and current Uri in CollageEditingActivity's static fields
     * before opening the editor; onActivityResult later reads the same fields to find the slot.
     * Views whose id matches no case are ignored.
     */
    @Override
    public void onClick(View v) {

        Intent intent;

        switch (v.getId()) {

            case R.id.iv_Image1:

                CollageEditingActivity.savedPath = "img1";
                // Taken from the tag rather than photoPaths, so it is whatever Uri was last stored
                // on this view; the cast expects the tag to hold a Uri.
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult with code 20.
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image2:

                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image3:

                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri = (Uri) image3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image4:

                CollageEditingActivity.savedPath = "img4";
                CollageEditingActivity.imageUri = (Uri) image4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image5:

                CollageEditingActivity.savedPath = "img5";
                CollageEditingActivity.imageUri = (Uri) image5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image6:

                CollageEditingActivity.savedPath = "img6";
                CollageEditingActivity.imageUri = (Uri) image6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image7:

                CollageEditingActivity.savedPath = "img7";
                CollageEditingActivity.imageUri = (Uri) image7.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image8:

                CollageEditingActivity.savedPath = "img8";
                CollageEditingActivity.imageUri = (Uri) image8.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
        }
    }

    /**
     * photoPaths must hold at least eight entries, since indexes 0 to 7 are read with get(); a
     * shorter list throws IndexOutOfBoundsException before the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragmentView = inflater.inflate(R.layout.fragment_collage_8_2, container, false);
        // Must run before the loads below, which read the picker's list through this field.
        photoPaths = ImagePickerActivity.selectedImageUris;
        containerLayout = fragmentView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = fragmentView.findViewById(R.id.iv_Background);

        image1 = fragmentView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);

        // setClipToOutline exists only from API 21, so older devices draw the slot without
        // clipping to its outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1.setClipToOutline(true);
        }

        image2 = fragmentView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStartListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2.setClipToOutline(true);
        }

        image3 = fragmentView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStartListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image3.setClipToOutline(true);
        }

        image4 = fragmentView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStartListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image4.setClipToOutline(true);
        }

        image5 = fragmentView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragStartListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image5.setClipToOutline(true);
        }

        image6 = fragmentView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new DragStartListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image6.setClipToOutline(true);
        }

        image7 = fragmentView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new DragStartListener());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image7.setClipToOutline(true);
        }

        image8 = fragmentView.findViewById(R.id.iv_Image8);
        image8.setOnLongClickListener(new DragStartListener());
        image8.setOnClickListener(this);
        image8.setOnDragListener(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image8.setClipToOutline(true);
        }

        // Each slot decodes to fit 700x700, shows ic_add while loading and no_image if the load fails.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(photoPaths.get(0).toString()));
        // The Uri's string form is used as a file path. centerInside keeps the aspect ratio inside
        // the 700 box, so a 1400x1050 photo decodes at 700x525, while onlyScaleDown leaves a
        // 500x400 photo at its own size.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // With a null callback, success or failure is not reported here; a failed slot just shows
        // the error drawable.
        request1.into(image1, null);

        // Same settings as the first slot, repeated for slots two to eight with their own indexes.
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(photoPaths.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);

        RequestCreator request3 = Picasso.with(getActivity()).load(new File(photoPaths.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);

        RequestCreator request4 = Picasso.with(getActivity()).load(new File(photoPaths.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4, null);

        RequestCreator request5 = Picasso.with(getActivity()).load(new File(photoPaths.get(4).toString()));
        request5.resize(700, 700).centerInside().onlyScaleDown();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5, null);

        RequestCreator request6 = Picasso.with(getActivity()).load(new File(photoPaths.get(5).toString()));
        request6.resize(700, 700).centerInside().onlyScaleDown();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(image6, null);

        RequestCreator request7 = Picasso.with(getActivity()).load(new File(photoPaths.get(6).toString()));
        request7.resize(700, 700).centerInside().onlyScaleDown();
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(image7, null);

        RequestCreator request8 = Picasso.with(getActivity()).load(new File(photoPaths.get(7).toString()));
        request8.resize(700, 700).centerInside().onlyScaleDown();
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        request8.into(image8, null);

        // Tags are set at once while the Picasso loads finish later, so each slot's tag holds its
        // Uri even before its image appears.
        image1.setTag(photoPaths.get(0));
        image2.setTag(photoPaths.get(1));
        image3.setTag(photoPaths.get(2));
        image4.setTag(photoPaths.get(3));
        image5.setTag(photoPaths.get(4));
        image6.setTag(photoPaths.get(5));
        image7.setTag(photoPaths.get(6));
        image8.setTag(photoPaths.get(7));

        return fragmentView;
    }

    /**
     * Returning true for every event, including ACTION_DRAG_STARTED, keeps each slot receiving
     * events for the rest of the drag; otherwise no ACTION_DROP would reach it.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {

        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {

            // Swap the dragged image with the one it was dropped on
            ImageView targetView = (ImageView) view;
            // Only drags started by DragStartListener carry a DragData local state, and this cast
            // relies on that.
            DragData dragData = (DragData) dragEvent.getLocalState();
            ImageView sourceView = (ImageView) dragData.view;

            // targetView and view are the same drop target, seen as ImageView and as View.
            // swapDrawables runs first, because its result, cast to Uri, is the last argument
            // passed to swapTags.
            ImageSwapHelper.swapTags(sourceView, view,
                    (Uri) ImageSwapHelper.swapDrawables(targetView,
                            sourceView,
                            sourceView.getDrawable(),
                            view));
        }

        return true;
    }

    /**
     * Adds nothing beyond the framework's own onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
