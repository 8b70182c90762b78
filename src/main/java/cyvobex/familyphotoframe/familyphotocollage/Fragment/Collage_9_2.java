/*
 * Shows a collage of nine photo slots and lets the user edit, restyle and rearrange them.
 * onCreateView takes the picker's shared URI list, loads its first nine entries into the slots
 * with Picasso, and tags each slot with its Uri. A click writes a slot key and that Uri into
 * static fields on CollageEditingActivity and opens ImageEditActivity with request code 20.
 * onActivityResult reads those same statics to put the returned Uri into the slot and the list. A
 * long press starts a drag, and a drop passes both views to ImageSwapHelper. The apply and set
 * methods restyle all nine slots or the frame, and only work after onCreateView has found the
 * views.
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
 * The fragment is itself the click and drag listener for all nine slots, while long presses go to
 * the inner LongClickDragListener class.
 */
public class Collage_9_2 extends Fragment implements View.OnClickListener, View.OnDragListener{
    /**
     * Holds the inflated layout and is set only in onCreateView. Until then, every view field
     * below is null, so the styling methods throw NullPointerException if called earlier.
     */
    public View rootView;
    /**
     * Static, so every instance of this fragment shares one list. It holds the same list object as
     * ImagePickerActivity.selectedImageUris once onCreateView has run.
     */
    public static ArrayList<Uri> images = new ArrayList<>();
    /**
     * Found by the id fl_Container_Fragment. setContainerMargin casts its layout params to
     * FrameLayout.LayoutParams, so its parent in the layout must be a FrameLayout.
     */
    public LinearLayout container;
    /**
     * Slot n shows images.get(n - 1) and keeps that Uri as its tag. onClick reads the tag, and
     * onActivityResult and drops rewrite it.
     */
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;
    public TouchImageView image6;
    public TouchImageView image7;
    public TouchImageView image8;
    public TouchImageView image9;
    /**
     * Sits behind the slots and is styled only through setBackgroundImageAndColor.
     */
    public ImageView backgroundImage;
    public Collage_9_2() {
        // Required empty public constructor
    }

    /**
     * The value is divided by four with integer division before it reaches the slots, so 40 gives
     * 10, 7 gives 1 and 3 gives 0.
     */
    public void applyCornerRadius(int cornerRadius) {
        cornerRadius/=4;
        image1.setCORNER_RADIUS(cornerRadius);
        image2.setCORNER_RADIUS(cornerRadius);
        image3.setCORNER_RADIUS(cornerRadius);
        image4.setCORNER_RADIUS(cornerRadius);
        image5.setCORNER_RADIUS(cornerRadius);
        image6.setCORNER_RADIUS(cornerRadius);
        image7.setCORNER_RADIUS(cornerRadius);
        image8.setCORNER_RADIUS(cornerRadius);
        image9.setCORNER_RADIUS(cornerRadius);
    }

    /**
     * Unlike the corner radius and the container margin, this value reaches every slot unchanged.
     */
    public void applyInnerMargin(int margin) {
        image1.setInnerMargin(margin);
        image2.setInnerMargin(margin);
        image3.setInnerMargin(margin);
        image4.setInnerMargin(margin);
        image5.setInnerMargin(margin);
        image6.setInnerMargin(margin);
        image7.setInnerMargin(margin);
        image8.setInnerMargin(margin);
        image9.setInnerMargin(margin);
    }

    /**
     * Sets both the image resource and the view's background colour, so the colour shows wherever
     * the drawable is transparent or does not fill the view.
     */
    public void setBackgroundImageAndColor(int resImage,int color){
        backgroundImage.setImageResource(resImage);
        backgroundImage.setBackgroundColor(color);
    }
    // sets margin between imageviews and background image
    public void setContainerMargin(int margin){
        // The cast needs the container to sit inside a FrameLayout; otherwise it throws
        // ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Each side gets half the value with integer division, so 10 gives 5 on every side and 7
        // gives 3.
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        // Setting the params back on the view is what makes it lay out again with the new margins.
        container.setLayoutParams(params);
    }
    public void applyRotation(int rotate) {
        // Negative input is turned positive, so -30 and 30 give the same clockwise turn. Each slot
        // spins about its own centre, which is the default pivot of a View.
        rotate = Math.abs(rotate);
        image1.setRotation(rotate);
        image2.setRotation(rotate);
        image3.setRotation(rotate);
        image4.setRotation(rotate);
        image5.setRotation(rotate);
        image6.setRotation(rotate);
        image7.setRotation(rotate);
        image8.setRotation(rotate);
        image9.setRotation(rotate);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request code 20, the code onClick uses, are handled. A
        // cancelled edit leaves the list, views and statics as they were.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // The flag is cleared at the end of this block, so a later result changes nothing
            // unless other code sets firstRun to true again.
            if (CollageEditingActivity.firstRun) {
                // savedPath was set by onClick to name the slot, and list index equals slot number
                // minus one (img1 to 0, img9 to 8). The key is reset to an empty string after use
                // so it cannot match again.
                if (CollageEditingActivity.savedPath.equals("img1")) {
                    images.set(0,CollageEditingActivity.imageUri);
                    // The view is loaded straight from the Uri, without Picasso's 700-pixel
                    // downscaling used in onCreateView. The tag is updated so later clicks and
                    // drops see the new Uri.
                    image1.setImageURI(CollageEditingActivity.imageUri);
                    image1.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img2")) {
                    images.set(1,CollageEditingActivity.imageUri);
                    image2.setImageURI(CollageEditingActivity.imageUri);
                    image2.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img3")) {
                    images.set(2,CollageEditingActivity.imageUri);
                    image3.setImageURI(CollageEditingActivity.imageUri);
                    image3.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img4")) {
                    images.set(3,CollageEditingActivity.imageUri);
                    image4.setImageURI(CollageEditingActivity.imageUri);
                    image4.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img5")) {
                    images.set(4,CollageEditingActivity.imageUri);
                    image5.setImageURI(CollageEditingActivity.imageUri);
                    image5.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img6")) {
                    images.set(5,CollageEditingActivity.imageUri);
                    image6.setImageURI(CollageEditingActivity.imageUri);
                    image6.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img7")) {
                    images.set(6,CollageEditingActivity.imageUri);
                    image7.setImageURI(CollageEditingActivity.imageUri);
                    image7.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img8")) {
                    images.set(7,CollageEditingActivity.imageUri);
                    image8.setImageURI(CollageEditingActivity.imageUri);
                    image8.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img9")) {
                    images.set(8,CollageEditingActivity.imageUri);
                    image9.setImageURI(CollageEditingActivity.imageUri);
                    image9.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }
                // Runs even when savedPath matches no slot, so an unmatched result still uses up
                // the flag.
                CollageEditingActivity.firstRun = false;
            }
        }
    }


    /**
     * Every case follows the same order: write the slot key and the slot's current Uri into the
     * statics, then start the editor. The statics must hold the right values before the result
     * arrives, because onActivityResult reads them.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath="img1";
                // The tag is read at click time, so after a drag the edited Uri belongs to
                // whatever image the slot now shows.
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                // Uses the fragment's own startActivityForResult so that the result comes back to
                // this fragment's onActivityResult.
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedPath="img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedPath="img3";
                CollageEditingActivity.imageUri = (Uri) image3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedPath="img4";
                CollageEditingActivity.imageUri = (Uri) image4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedPath="img5";
                CollageEditingActivity.imageUri = (Uri) image5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.savedPath="img6";
                CollageEditingActivity.imageUri = (Uri) image6.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.savedPath="img7";
                CollageEditingActivity.imageUri = (Uri) image7.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image8:
                CollageEditingActivity.savedPath="img8";
                CollageEditingActivity.imageUri = (Uri) image8.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image9:
                CollageEditingActivity.savedPath="img9";
                CollageEditingActivity.imageUri = (Uri) image9.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_collage_9_2, container, false);
        // This assigns the picker's list object, not a copy, so images.set in onActivityResult
        // also changes ImagePickerActivity.selectedImageUris. The list must hold at least nine
        // entries, or images.get(8) below throws IndexOutOfBoundsException.
        images = ImagePickerActivity.selectedImageUris;
        // The this qualifier is needed because the container parameter hides the field.
        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = rootView.findViewById(R.id.iv_Background);
        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new LongClickDragListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);

        // Clipping to the outline exists only from Lollipop on. It trims each image to the view's
        // outline shape, and older devices show it unclipped.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP)
            image1.setClipToOutline(true);


        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongClickDragListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP)
            image2.setClipToOutline(true);


        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongClickDragListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP)
            image3.setClipToOutline(true);


        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new LongClickDragListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);

        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP)
            image4.setClipToOutline(true);


        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new LongClickDragListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP)
            image5.setClipToOutline(true);


        image6 = rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new LongClickDragListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);

        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP)
            image6.setClipToOutline(true);


        image7 = rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new LongClickDragListener());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);

        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP)
            image7.setClipToOutline(true);


        image8 = rootView.findViewById(R.id.iv_Image8);
        image8.setOnLongClickListener(new LongClickDragListener());
        image8.setOnClickListener(this);
        image8.setOnDragListener(this);

        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP)
            image8.setClipToOutline(true);


        image9 = rootView.findViewById(R.id.iv_Image9);
        image9.setOnLongClickListener(new LongClickDragListener());
        image9.setOnClickListener(this);
        image9.setOnDragListener(this);

        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP)
            image9.setClipToOutline(true);


        // The Uri's string form is used as a file path. This only finds the image when the entry
        // is a plain path; other Uri forms fall through to the error drawable.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(images.get(0).toString()));
        // centerInside keeps the aspect ratio inside a 700 by 700 box, so a 1400x1050 photo
        // decodes at 700x525. onlyScaleDown leaves a 500x400 photo at its own size.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        // The add icon shows while the load runs, and no_image replaces it if the file cannot be
        // read.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // The load is asynchronous with no callback, so the tags below are set before the bitmap
        // appears.
        request1.into(image1, null);

        RequestCreator request2 = Picasso.with(getActivity()).load(new File(images.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);

        RequestCreator request3 = Picasso.with(getActivity()).load(new File(images.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);

        RequestCreator request4 = Picasso.with(getActivity()).load(new File(images.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4, null);

        RequestCreator request5 = Picasso.with(getActivity()).load(new File(images.get(4).toString()));
        request5.resize(700, 700).centerInside().onlyScaleDown();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5, null);

        RequestCreator request6 = Picasso.with(getActivity()).load(new File(images.get(5).toString()));
        request6.resize(700, 700).centerInside().onlyScaleDown();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(image6, null);

        RequestCreator request7 = Picasso.with(getActivity()).load(new File(images.get(6).toString()));
        request7.resize(700, 700).centerInside().onlyScaleDown();
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(image7, null);

        RequestCreator request8 = Picasso.with(getActivity()).load(new File(images.get(7).toString()));
        request8.resize(700, 700).centerInside().onlyScaleDown();
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        request8.into(image8, null);

        // The same request as the other eight slots, for the ninth list entry.
        RequestCreator request9 = Picasso.with(getActivity()).load(new File(images.get(8).toString()));
        request9.resize(700, 700).centerInside().onlyScaleDown();
        request9.placeholder(R.drawable.ic_add);
        request9.error(R.drawable.no_image);
        request9.into(image9, null);



        // Each slot is tagged with its original Uri, not the decoded file, because click and drop
        // handling read Uris from tags.
        image1.setTag(images.get(0));
        image2.setTag(images.get(1));
        image3.setTag(images.get(2));
        image4.setTag(images.get(3));
        image5.setTag(images.get(4));
        image6.setTag(images.get(5));
        image7.setTag(images.get(6));
        image8.setTag(images.get(7));
        image9.setTag(images.get(8));


        return rootView;
    }


    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Carries the dragged view as the drag's local state, which only this app's process can read
     * back through getLocalState.
     */
    public class DragData {
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }

    /**
     * The ClipData is empty because the source view travels in the local state instead. Returning
     * true consumes the long press, so the slot's click listener does not also fire.
     */
    public final class LongClickDragListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            ClipData clipData = ClipData.newPlainText("", "");
            View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(v);
            DragData dragData = new DragData(v);
            v.startDrag(clipData, dragShadowBuilder, dragData, 0);
            return true;
        }
    }

    /**
     * Returning true for every event, including ACTION_DRAG_STARTED, keeps each slot signed up for
     * the rest of the drag, so it can receive ACTION_DROP. Only the drop is acted on.
     */
    public boolean onDrag(View v, DragEvent event) {
        View view = null;
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                // This is the DragData object passed to startDrag in LongClickDragListener.
                DragData dragData = (DragData) event.getLocalState();

                // view is the dragged image, v the image it was dropped on
                view = (View) dragData.view;

                // The target, the dragged view, the dragged view's current drawable and the target
                // again go to swapDrawables first. Its result, cast to Uri, becomes the third
                // argument to swapTags along with the dragged view and the target. Dropping a slot
                // on itself passes the same view in both places.
                ImageSwapHelper.swapTags((ImageView) view, v, (Uri) ImageSwapHelper.swapDrawables((ImageView) v, (ImageView) view, ((ImageView) view).getDrawable(), v));

                break;
        }
        return true;
    }

}
