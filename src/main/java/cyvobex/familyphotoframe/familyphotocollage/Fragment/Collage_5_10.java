/*
 * Builds a five-photo collage screen as a Fragment. onCreateView inflates the layout, wires five
 * TouchImageView slots, loads each slot from the first five Uris of
 * ImagePickerActivity.selectedImageUris with Picasso, and stores each slot's Uri as its view tag.
 * A tap records the slot name and its tagged Uri in static fields of CollageEditingActivity and
 * starts ImageEditActivity with request code 20. onActivityResult then writes the Uri found in
 * those statics back into the list, the view and the tag. A long press starts a drag that carries
 * the source view, and a drop on a slot hands both views to ImageSwapHelper. The public styling
 * setters dereference the views, so they only work after onCreateView has run.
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

// ImageSwap for image dragging and drop

public class Collage_5_10 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Slots one to five. Each slot's tag holds the Uri it currently shows, which onClick and the
     * drop handler read.
     */
    public TouchImageView image1, image2, image3, image4, image5;
    public ImageView backgroundImage;
    /**
     * Static, so all instances see one list. onCreateView replaces this empty list with the
     * picker's list, and indexes 0 to 4 map to image1 to image5.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public View rootView;
    /**
     * setContainerMargin casts this view's params to FrameLayout.LayoutParams, so its parent must
     * give it that type.
     */
    public LinearLayout container;

    /**
     * Android re-creates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public Collage_5_10() {

    }

    // Set CORNER radius
    public void applyCornerRadius(int radius) {
        // The division is done on ints before widening to float, so a radius of 10 gives 2.0 and a
        // radius of 3 gives 0.0.
        float setCornerRadius = radius / 4;
        image1.setCORNER_RADIUS(setCornerRadius);
        image2.setCORNER_RADIUS(setCornerRadius);
        image3.setCORNER_RADIUS(setCornerRadius);
        image4.setCORNER_RADIUS(setCornerRadius);
        image5.setCORNER_RADIUS(setCornerRadius);
    }

    // Set inner margin between images
    public void applyInnerMargin(int margin) {
        // All five slots get the same value; how it is drawn is up to TouchImageView.
        image1.setInnerMargin(margin);
        image2.setInnerMargin(margin);
        image3.setInnerMargin(margin);
        image4.setInnerMargin(margin);
        image5.setInnerMargin(margin);
    }


    // Set BACKGROUND image with color
    public void setBackgroundImage(int resource, int back_color) {
        // The resource and the color are set separately: one as the view's image, the other as its
        // background.
        backgroundImage.setImageResource(resource);
        backgroundImage.setBackgroundColor(back_color);
    }

    // Set margin of container
    public void setContainerMargin(int margin) {
        // A ClassCastException follows if the parent gives the container any other LayoutParams
        // type.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Each side gets half the value, using int division, so a margin of 15 becomes 7 on all
        // four sides.
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        container.setLayoutParams(params);
    }

    // Rotate all images by the absolute angle
    public void applyRotation(int rotation) {
        // Negative angles become positive, so -30 and 30 both rotate every slot by 30 degrees.
        rotation = Math.abs(rotation);
        image1.setRotation(rotation);
        image2.setRotation(rotation);
        image3.setRotation(rotation);
        image4.setRotation(rotation);
        image5.setRotation(rotation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request code 20 is the one onClick uses. firstRun must be true, and this method sets
            // it to false whichever slot matched, so later results are skipped while it stays
            // false.
            if (requestCode == 20 && CollageEditingActivity.firstRun) {
                // savedPath names the tapped slot. The new Uri is read from the static
                // CollageEditingActivity.imageUri, not from the returned Intent.
                if (CollageEditingActivity.savedPath.equals("img1")) {
                    // This writes through to the picker's list (see onCreateView). The tag is
                    // updated too, so a later tap or drag uses the edited Uri.
                    imageUris.set(0, CollageEditingActivity.imageUri);
                    image1.setImageURI(CollageEditingActivity.imageUri);
                    image1.setTag(CollageEditingActivity.imageUri);
                    // Clearing the slot name means a repeated result can match no branch.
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
                }
                CollageEditingActivity.firstRun = false;
            }
        }
    }

    @Override
    public void onClick(View v) {

        // The static fields are the only hand-off to the editor, because the Intent carries no
        // extras. The cases differ only in the slot name and in the view whose tag is read.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                Intent intent_edit1 = new Intent(getActivity(), ImageEditActivity.class);
                // Request code 20 routes the result to onActivityResult's slot branches.
                startActivityForResult(intent_edit1, 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();
                Intent intent_edit2 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent_edit2, 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri = (Uri) image3.getTag();
                Intent intent_edit3 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent_edit3, 20);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.savedPath = "img4";
                CollageEditingActivity.imageUri = (Uri) image4.getTag();
                Intent intent_edit4 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent_edit4, 20);
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.savedPath = "img5";
                CollageEditingActivity.imageUri = (Uri) image5.getTag();
                Intent intent_edit5 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent_edit5, 20);
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_collage_5_10, container, false);

        // The static field now refers to the picker's own list, so the set() calls in
        // onActivityResult also change ImagePickerActivity.selectedImageUris. Every Collage_5_10
        // instance shares it. It must hold at least five Uris or get(4) below throws.
        imageUris = ImagePickerActivity.selectedImageUris;

        // The this prefix is needed because the container parameter hides the field.
        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = rootView.findViewById(R.id.iv_Background);
        image1 = rootView.findViewById(R.id.iv_Image1);
        // Each slot gets its own DragStartListener, while this fragment handles clicks and drops
        // for all five.
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // setClipToOutline only exists from API 21, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1.setClipToOutline(true);
        }
        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStartListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2.setClipToOutline(true);
        }
        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStartListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image3.setClipToOutline(true);
        }
        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStartListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image4.setClipToOutline(true);
        }
        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragStartListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image5.setClipToOutline(true);
        }

        // Load image from Uri to ImageView
        RequestCreator request1 = Picasso.with(getActivity())
                .load(new File(imageUris.get(0).toString()));
        // The Uri's string form is used as a file path. The bitmap is scaled to fit inside 700 by
        // 700, keeping its aspect ratio, and is never enlarged: 1400x1000 becomes 700x500, while
        // 400x300 stays as it is.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        // ic_add shows while loading and no_image shows if the load fails. Passing null to into
        // means no callback runs.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(image1, null);

        RequestCreator request2 = Picasso.with(getActivity())
                .load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);

        RequestCreator request3 = Picasso.with(getActivity())
                .load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);

        RequestCreator request4 = Picasso.with(getActivity())
                .load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4, null);

        RequestCreator request5 = Picasso.with(getActivity())
                .load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside().onlyScaleDown();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5, null);

        // Tags are set at once, without waiting for Picasso to finish, so a tap before the bitmap
        // appears still finds the Uri.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));

        return rootView;
    }

    // ------------------- | Drag and Drop swap | ----------------------

    public final class DragStartListener implements View.OnLongClickListener {
        /**
         * Returning true consumes the long press, so no click follows it. The drag carries an
         * empty plain-text clip, and the DragPayload passed as local state is what onDrag reads to
         * find the source view.
         */
        @Override
        public boolean onLongClick(View v) {

            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            v.startDrag(ClipData.newPlainText("", ""), shadowBuilder, new DragPayload(v), 0);
            return true;
        }
    }

    /**
     * Wraps the dragged view so that it can travel as the drag's local state.
     */
    public class DragPayload {
        public View view;

        public DragPayload(View v) {
            this.view = v;
        }
    }

    /**
     * Returning true for every action, ACTION_DRAG_STARTED included, keeps each slot receiving the
     * drag's later events, the drop among them. Enter, exit and end need no handling.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {

        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_ENTERED:
            case DragEvent.ACTION_DRAG_ENDED:
            case DragEvent.ACTION_DRAG_EXITED:
                break;

            case DragEvent.ACTION_DROP:

                ImageView hoverHolder = (ImageView) view;
                // Only drags begun by DragStartListener carry a DragPayload, so this cast assumes
                // the drag started on one of these slots.
                ImageView draggingHolder = (ImageView) ((DragPayload) event.getLocalState()).view;

                // swapImages receives the drop target, the dragged view, the dragged view's
                // drawable and the target again. Its result, cast to Uri, goes to swapTags along
                // with both views. imageUris is not touched here.
                ImageSwapHelper.swapTags(
                        draggingHolder, view, (Uri) ImageSwapHelper.swapImages(hoverHolder, draggingHolder, draggingHolder.getDrawable(), view));

                break;
        }
        return true;
    }
}
