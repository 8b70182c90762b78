/*
 * Shows a nine-slot photo collage. onCreateView binds nine TouchImageView slots, loads the first
 * nine picked images into them and stores each slot's Uri in its tag. A tap records the slot name
 * and Uri in static fields of CollageEditingActivity and opens ImageEditActivity; when that
 * returns, onActivityResult reads the same static fields to put the resulting Uri into the
 * matching slot and list entry. A long press starts a drag that carries the pressed view, and a
 * drop onto another slot hands both views to ImageSwapHelper to exchange pictures and tags. The
 * remaining public methods apply one styling value to all nine slots, to the container or to the
 * background, and need onCreateView to have run first.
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
 * One instance serves as click and drag listener for all nine slots; onClick tells them apart by
 * view id, and onDrag by the view it is given.
 */
public class Collage_9_5 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static, so it outlives the fragment and is shared by every instance. onCreateView points it
     * at the picker's list, so index 0 belongs to image1 and index 8 to image9.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public ImageView backgroundImage;
    public LinearLayout containerLayout;
    public View rootView;
    /**
     * The nine slots stay null until onCreateView runs, so every apply or set method below throws
     * NullPointerException if it is called earlier.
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
     * Installed as the long-click listener on every slot; each slot gets its own instance, but the
     * instances hold no state.
     */
    public final class LongClickDragListener implements View.OnLongClickListener {

        public LongClickDragListener() {
        }


        @Override
        public boolean onLongClick(View v) {
            // The clip data is empty because the drop handler never reads it. The source view
            // travels instead as DragData local state, which onDrag casts back, so both sides must
            // use the same type.
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragData(v), 0);
            // Returning true marks the long press as handled.
            return true;
        }
    }

    /**
     * Quartered with integer division before use, so 40 gives 10, and any value from 0 to 3 gives
     * 0; the same radius goes to all nine slots.
     */
    public void applyCornerRadius(int value) {
        int actualCornerRadius = (int) (value / 4);
        image1.setCORNER_RADIUS(actualCornerRadius);
        image2.setCORNER_RADIUS(actualCornerRadius);
        image3.setCORNER_RADIUS(actualCornerRadius);
        image4.setCORNER_RADIUS(actualCornerRadius);
        image5.setCORNER_RADIUS(actualCornerRadius);
        image6.setCORNER_RADIUS(actualCornerRadius);
        image7.setCORNER_RADIUS(actualCornerRadius);
        image8.setCORNER_RADIUS(actualCornerRadius);
        image9.setCORNER_RADIUS(actualCornerRadius);
    }

    /**
     * Unlike the corner radius, the value is passed unchanged to each slot.
     */
    public void applyInnerMargin(int value) {
        image1.setInnerMargin(value);
        image2.setInnerMargin(value);
        image3.setInnerMargin(value);
        image4.setInnerMargin(value);
        image5.setInnerMargin(value);
        image6.setInnerMargin(value);
        image7.setInnerMargin(value);
        image8.setInnerMargin(value);
        image9.setInnerMargin(value);
    }

    /**
     * The resource is drawn as the image and the color as the view's background, so the color
     * shows wherever the drawable is transparent or does not fill the view.
     */
    public void setBackgroundImage(int drawableRes, int color) {
        backgroundImage.setImageResource(drawableRes);
        backgroundImage.setBackgroundColor(color);
    }

    /**
     * Each of the four sides gets half of value with integer division, so 15 gives 7 on every
     * side.
     */
    public void setContainerMargin(int value) {
        // The cast holds only while the container's parent is a FrameLayout; any other parent type
        // would throw ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        params.setMargins(value / 2, value / 2, value / 2, value / 2);
        // Setting the params back is what makes the view lay out again with the new margins.
        containerLayout.setLayoutParams(params);
    }


    /**
     * Math.abs makes negative input turn the same way as positive input, so -30 and 30 both give
     * 30 degrees. All nine slots get the same angle, each about its own pivot.
     */
    public void applyRotation(int value) {
        int actualRotate = Math.abs(value);
        image1.setRotation(actualRotate);
        image2.setRotation(actualRotate);
        image3.setRotation(actualRotate);
        image4.setRotation(actualRotate);
        image5.setRotation(actualRotate);
        image6.setRotation(actualRotate);
        image7.setRotation(actualRotate);
        image8.setRotation(actualRotate);
        image9.setRotation(actualRotate);
    }

    /**
     * Carries the view where a drag started from LongClickDragListener to onDrag, through the
     * drag's local state, which exists only within this process.
     */
    public class DragData {
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment framework adds the returned view to
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_collage_9_5, container, false);

        // Copies the reference, not the entries, so set() calls through imageUris change
        // ImagePickerActivity.selectedImageUris too. The list needs at least nine entries, or the
        // get calls below throw IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);

        backgroundImage = rootView.findViewById(R.id.iv_Background);

        image1 = rootView.findViewById(R.id.iv_Image1);
        // The same setup repeats for each slot: a long press starts a drag, a tap opens the
        // editor, the slot accepts drops, and from Lollipop on its drawing is clipped to its
        // outline.
        image1.setOnLongClickListener(new LongClickDragListener());
        image1.setOnClickListener(Collage_9_5.this);
        image1.setOnDragListener(Collage_9_5.this);
        // setClipToOutline exists only from API 21, so older devices skip the clipping.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1.setClipToOutline(true);
        }

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongClickDragListener());
        image2.setOnClickListener(Collage_9_5.this);
        image2.setOnDragListener(Collage_9_5.this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2.setClipToOutline(true);
        }

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongClickDragListener());
        image3.setOnClickListener(Collage_9_5.this);
        image3.setOnDragListener(Collage_9_5.this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image3.setClipToOutline(true);
        }

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new LongClickDragListener());
        image4.setOnClickListener(Collage_9_5.this);
        image4.setOnDragListener(Collage_9_5.this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image4.setClipToOutline(true);
        }

        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new LongClickDragListener());
        image5.setOnClickListener(Collage_9_5.this);
        image5.setOnDragListener(Collage_9_5.this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image5.setClipToOutline(true);
        }

        image6 = rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new LongClickDragListener());
        image6.setOnClickListener(Collage_9_5.this);
        image6.setOnDragListener(Collage_9_5.this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image6.setClipToOutline(true);
        }

        image7 = rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new LongClickDragListener());
        image7.setOnClickListener(Collage_9_5.this);
        image7.setOnDragListener(Collage_9_5.this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image7.setClipToOutline(true);
        }

        image8 = rootView.findViewById(R.id.iv_Image8);
        image8.setOnLongClickListener(new LongClickDragListener());
        image8.setOnClickListener(Collage_9_5.this);
        image8.setOnDragListener(Collage_9_5.this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image8.setClipToOutline(true);
        }

        image9 = rootView.findViewById(R.id.iv_Image9);
        image9.setOnLongClickListener(new LongClickDragListener());
        image9.setOnClickListener(Collage_9_5.this);
        image9.setOnDragListener(Collage_9_5.this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image9.setClipToOutline(true);
        }

        // Load each image to fit 700x700 with the add placeholder and the no-image fallback
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Each Uri's string form is used as a plain file path. centerInside keeps the aspect ratio
        // inside the box, and onlyScaleDown leaves smaller images at their own size.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Picasso loads asynchronously, so the slot shows the placeholder first. The null callback
        // means no code here runs when a load ends, and the error drawable is the only sign of a
        // failure.
        request1.into(image1, null);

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

        RequestCreator request8 = Picasso.with(getActivity()).load(new File(imageUris.get(7).toString()));
        request8.resize(700, 700).centerInside().onlyScaleDown();
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        request8.into(image8, null);

        RequestCreator request9 = Picasso.with(getActivity()).load(new File(imageUris.get(8).toString()));
        request9.resize(700, 700).centerInside().onlyScaleDown();
        request9.placeholder(R.drawable.ic_add);
        request9.error(R.drawable.no_image);
        request9.into(image9, null);

        // Each slot's tag holds the Uri it currently shows. onClick reads it to tell the editor
        // which image to open, and swapTags moves it during a drag, so it has to be set here before
        // any click or drop.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));
        image7.setTag(imageUris.get(6));
        image8.setTag(imageUris.get(7));
        image9.setTag(imageUris.get(8));

        return rootView;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // All three conditions must hold: a successful result, the request code that onClick uses,
        // and CollageEditingActivity.firstRun being true. Otherwise nothing changes here.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.firstRun) {

            // savedPath names the slot that onClick opened. The matching branch updates the list
            // entry, the picture and the tag together, so later clicks and drags see the edited
            // Uri. Clearing savedPath afterwards means a repeated result matches no branch until
            // another click.
            if (CollageEditingActivity.savedPath.equals("img1")) {
                imageUris.set(0, CollageEditingActivity.imageUri);
                // setImageURI loads the Uri straight into the view, without the Picasso resize,
                // placeholder or error drawable used in onCreateView.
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
            } else if (CollageEditingActivity.savedPath.equals("img8")) {
                imageUris.set(7, CollageEditingActivity.imageUri);
                image8.setImageURI(CollageEditingActivity.imageUri);
                image8.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img9")) {
                imageUris.set(8, CollageEditingActivity.imageUri);
                image9.setImageURI(CollageEditingActivity.imageUri);
                image9.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }
            // Cleared even when savedPath matched no slot, so later results are ignored until
            // firstRun is true again.
            CollageEditingActivity.firstRun = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        // Ids not listed fall through with no effect.
        switch (v.getId()) {
            case R.id.iv_Image1:
                // The slot name and the slot's current Uri are left in static fields for the
                // editor and for onActivityResult to read back. The Uri comes from the tag, not
                // from imageUris, because after a drop the tag and the list index may no longer
                // match.
                CollageEditingActivity.savedPath = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                // This request code must equal the one checked in onActivityResult.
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
            case R.id.iv_Image9:
                CollageEditingActivity.savedPath = "img9";
                CollageEditingActivity.imageUri = (Uri) image9.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }
    @Override
    public boolean onDrag(View view, DragEvent event) {
        // 3 is DragEvent.ACTION_DROP: swap the dragged image with the drop target
        if (event.getAction() == 3) {
            // Both casts assume ImageView views; this holds while only the nine slots carry this
            // listener and start drags. view is the slot under the finger, and the source is the
            // one recorded in DragData.
            ImageView target = (ImageView) view;
            ImageView source = (ImageView) ((DragData) event.getLocalState()).view;
            // The value returned here is cast to Uri and passed to swapTags, so the two calls must
            // stay in this order. The imageUris list is not changed by a drop; only the drawables
            // and tags move.
            Uri targetTag = (Uri) ImageSwapHelper.swapImages(target,source,source.getDrawable(),view);
            ImageSwapHelper.swapTags(source,view,targetTag);
        }
        // Returning true for every action, including the drag-start event, keeps each slot
        // registered for the later drop. Returning false at the start would stop drops from
        // reaching that view.
        return true;
    }



}
