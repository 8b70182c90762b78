/*
 * Shows a six-cell photo collage built from the first six Uris of
 * ImagePickerActivity.selectedImageUris. Picasso loads each Uri into a TouchImageView, and the
 * cell keeps that Uri as its view tag. The host changes all six cells or the container at once
 * through the public apply methods and setBackgroundImage. A long press drags a cell, and a drop
 * on another cell hands both views to ImageSwapHelper. A tap stores a slot name and the cell's Uri
 * in static fields of CollageEditingActivity and opens ImageEditActivity with request code 20, and
 * onActivityResult reads those same fields back to update one cell.
 */
package cyvobex.familyphotoframe.familyphotocollage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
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

public class Collage_6_5 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Kept so onCreateView can look up the other views from it and then return it.
     */
    public View rootView;

    public LinearLayout containerLayout;
    /**
     * Null until onCreateView runs, and every setter below calls all six, so calling a setter
     * earlier throws NullPointerException.
     */
    public TouchImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6;
    public ImageView backgroundView;

    /**
     * Static, so every instance of this class shares it. onCreateView points it at the picker's
     * own list object, so set() in onActivityResult also changes
     * ImagePickerActivity.selectedImageUris.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    /**
     * Gives all six cells one radius. Java division truncates toward zero, so progress 0 to 3
     * gives 0 and -5 gives -1.
     */
    public void applyCornerRadius(int progress) {
        // Integer division makes the radius change once per 4 units, e.g. 50 -> 12.
        int temp = progress / 4;
        this.imageView1.setCORNER_RADIUS(temp);
        this.imageView2.setCORNER_RADIUS(temp);
        this.imageView3.setCORNER_RADIUS(temp);
        this.imageView4.setCORNER_RADIUS(temp);
        this.imageView5.setCORNER_RADIUS(temp);
        this.imageView6.setCORNER_RADIUS(temp);
    }

    /**
     * Passes progress to each cell unscaled, unlike the halved container margin and the quartered
     * corner radius.
     */
    public void applyInnerMargin(int progress) {
        this.imageView1.setInnerMargin(progress);
        this.imageView2.setInnerMargin(progress);
        this.imageView3.setInnerMargin(progress);
        this.imageView4.setInnerMargin(progress);
        this.imageView5.setInnerMargin(progress);
        this.imageView6.setInnerMargin(progress);
    }

    /**
     * bgId is a drawable resource drawn by the ImageView, with color filling the view's background
     * behind it, so transparent parts of the drawable show the color.
     */
    public void setBackgroundImage(int bgId, int color) {
        backgroundView.setImageResource(bgId);
        backgroundView.setBackgroundColor(color);
    }

    public void applyContainerMargin(int progress) {
        // Half the progress applies to each side of the container, which sits in a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        // Odd values lose one, e.g. 25 gives 12 on every side.
        int temp = progress / 2;
        params.setMargins(temp, temp, temp, temp);
        // Setting the params back makes the container request a new layout, which changing the
        // margins in place does not do.
        containerLayout.setLayoutParams(params);
    }

    /**
     * A negative angle becomes its positive mirror, e.g. -30 becomes 30 degrees, and each cell
     * turns by itself rather than the collage turning as a whole.
     */
    public void applyRotation(int rotation) {
        rotation = Math.abs(rotation);
        this.imageView1.setRotation(rotation);
        this.imageView2.setRotation(rotation);
        this.imageView3.setRotation(rotation);
        this.imageView4.setRotation(rotation);
        this.imageView5.setRotation(rotation);
        this.imageView6.setRotation(rotation);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reads indices 0 to 5 of the picker's list, so a list with fewer than six Uris throws
     * IndexOutOfBoundsException here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to container itself,
        // and attaching it here as well would add it twice.
        rootView = inflater.inflate(R.layout.fragment_collage_6_5, container, false);

        // Shares the list rather than copying it, so changes made through either reference are
        // seen by both.
        imageUris = ImagePickerActivity.selectedImageUris;

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);

        // Every cell gets the same three hooks: a new long-press listener that starts a drag, and
        // this fragment for both taps and drops.
        imageView1 = rootView.findViewById(R.id.iv_Image1);
        imageView1.setOnLongClickListener(new ImageLongClickListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        // setClipToOutline exists only from API 21, so older devices skip the call and draw the
        // cells unclipped.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            imageView1.setClipToOutline(true);
        }

        imageView2 = rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new ImageLongClickListener());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            imageView2.setClipToOutline(true);
        }

        imageView3 = rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new ImageLongClickListener());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            imageView3.setClipToOutline(true);
        }

        imageView4 = rootView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new ImageLongClickListener());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            imageView4.setClipToOutline(true);
        }

        imageView5 = rootView.findViewById(R.id.iv_Image5);
        imageView5.setOnLongClickListener(new ImageLongClickListener());
        imageView5.setOnClickListener(this);
        imageView5.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            imageView5.setClipToOutline(true);
        }

        imageView6 = rootView.findViewById(R.id.iv_Image6);
        imageView6.setOnLongClickListener(new ImageLongClickListener());
        imageView6.setOnClickListener(this);
        imageView6.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            imageView6.setClipToOutline(true);
        }

        // The Uri's string form is used as a file path. The image is decoded to fit 700 x 700. ic_add
        // shows while loading, and no_image shows if the file can't be loaded.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // The null callback means nothing is told when the load ends. The load runs
        // asynchronously, so the picture may appear after onCreateView has returned.
        request1.into(imageView1, null);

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

        RequestCreator request6 = Picasso.with(getActivity()).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700).centerInside().onlyScaleDown();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(imageView6, null);

        // The tags are set at once, whether or not the Picasso loads succeed, and onClick reads
        // them back as the Uri to edit.
        imageView1.setTag(imageUris.get(0));
        imageView2.setTag(imageUris.get(1));
        imageView3.setTag(imageUris.get(2));
        imageView4.setTag(imageUris.get(3));
        imageView5.setTag(imageUris.get(4));
        imageView6.setTag(imageUris.get(5));

        return rootView;
    }

    /**
     * One instance per cell. It holds no state, so it does the same work for every cell.
     */
    public final class ImageLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // Create a new ClipData.
            ClipData data = ClipData.newPlainText("", "");

            // Instantiates the drag shadow builder.
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);

            // Starts the drag
            view.startDrag(data, // the data to be dragged
                    shadowBuilder, // the drag shadow builder
                    new DragState(view), // the dragged view as local state
                    0        // flags
            );
            // Returning true consumes the long press, so lifting the finger does not also fire
            // onClick and open the editor.
            return true;
        }
    }

    /**
     * Every cell receives every drag event. Only the drop is handled, but a view must return true
     * for ACTION_DRAG_STARTED to get the later drop at all.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            final ImageView target = (ImageView) view;
            // The local state is the DragState from ImageLongClickListener, so swap is the pressed
            // cell and target is the cell under the finger. Dropping a cell on itself makes them
            // the same view.
            DragState state = (DragState) event.getLocalState();
            final ImageView swap = (ImageView) state.view;

            // The result of swapImages is cast to Uri and passed, with both views, to swapTags.
            Uri sourceUri = (Uri) ImageSwapHelper.swapImages(target, swap, swap.getDrawable(), view);
            ImageSwapHelper.swapTags(swap, view, sourceUri);
        }
        return true;
    }

    /**
     * Carries the long-pressed view as the drag's local state. Local state reaches only views in
     * the same app, so the ClipData can stay empty.
     */
    public class DragState {
        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }

    /**
     * Each case sets both CollageEditingActivity fields before starting the editor, because
     * onActivityResult later picks the cell by savedPath. A tap on any other view id does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath="img1";
                // The tag is the Uri set in onCreateView, by an earlier edit result, or whatever
                // ImageSwapHelper.swapTags left after a drop.
                CollageEditingActivity.imageUri= (Uri) imageView1.getTag();
                // Request code 20 must match the case in onActivityResult, or the result is
                // ignored.
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.savedPath="img2";
                CollageEditingActivity.imageUri= (Uri) imageView2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.savedPath="img3";
                CollageEditingActivity.imageUri= (Uri) imageView3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.savedPath="img4";
                CollageEditingActivity.imageUri= (Uri) imageView4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.savedPath="img5";
                CollageEditingActivity.imageUri= (Uri) imageView5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image6:
                CollageEditingActivity.savedPath="img6";
                CollageEditingActivity.imageUri= (Uri) imageView6.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        // Any result other than RESULT_OK, such as a cancel, returns here and leaves savedPath and
        // firstRun untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 20:
                // firstRun gates the update and is cleared below. Nothing in this class sets it
                // back to true, so later results change nothing until other code does.
                if (CollageEditingActivity.firstRun) {
                    // savedPath picks the slot. For example, "img3" writes index 2 and imageView3,
                    // using CollageEditingActivity.imageUri as it stands when the result arrives.
                    if (CollageEditingActivity.savedPath.equals("img1")) {
                        imageUris.set(0, CollageEditingActivity.imageUri);
                        // setImageURI decodes on the UI thread, without the 700 x 700 downscaling,
                        // placeholder or error image that Picasso gives in onCreateView.
                        imageView1.setImageURI(CollageEditingActivity.imageUri);
                        imageView1.setTag(CollageEditingActivity.imageUri);
                        // Clearing savedPath makes a later result that follows no new tap match
                        // none of the slots.
                        CollageEditingActivity.savedPath = "";
                    } else if (CollageEditingActivity.savedPath.equals("img2")) {
                        imageUris.set(1, CollageEditingActivity.imageUri);
                        imageView2.setImageURI(CollageEditingActivity.imageUri);
                        imageView2.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.savedPath = "";
                    } else if (CollageEditingActivity.savedPath.equals("img3")) {
                        imageUris.set(2, CollageEditingActivity.imageUri);
                        imageView3.setImageURI(CollageEditingActivity.imageUri);
                        imageView3.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.savedPath = "";
                    } else if (CollageEditingActivity.savedPath.equals("img4")) {
                        imageUris.set(3, CollageEditingActivity.imageUri);
                        imageView4.setImageURI(CollageEditingActivity.imageUri);
                        imageView4.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.savedPath = "";
                    } else if (CollageEditingActivity.savedPath.equals("img5")) {
                        imageUris.set(4, CollageEditingActivity.imageUri);
                        imageView5.setImageURI(CollageEditingActivity.imageUri);
                        imageView5.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.savedPath = "";
                    } else if (CollageEditingActivity.savedPath.equals("img6")) {
                        imageUris.set(5, CollageEditingActivity.imageUri);
                        imageView6.setImageURI(CollageEditingActivity.imageUri);
                        imageView6.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.savedPath = "";
                    }
                    // Cleared even when savedPath matched none of the six names.
                    CollageEditingActivity.firstRun = false;
                }
                break;
        }
    }

}
