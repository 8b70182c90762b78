/*
 * Shows a six-photo collage. The photos come from the shared selection list, and Picasso loads
 * them into six TouchImageViews that each keep their Uri as the view tag. Tapping a slot records
 * the slot name and Uri in static fields of CollageEditingActivity and opens ImageEditActivity,
 * and onActivityResult writes the returned Uri into the list, the view and the tag. A long press
 * starts a drag that carries the source view, and a drop hands both views to ImageSwapHelper to
 * swap. The public apply methods and setBackgroundImage let the host change corner radius,
 * spacing, rotation, outer margin and background on all six slots at once.
 */
package cyvobex.familyphotoframe.familyphotocollage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

public class Collage_6_14 extends Fragment implements View.OnClickListener, View.OnDragListener{

    public View rootView;
    public LinearLayout containerLayout;

    public ImageView backgroundView;

    /**
     * These are the six photo slots. The layout must hold a TouchImageView under each id from
     * iv_Image1 to iv_Image6, or the casts in onCreateView throw ClassCastException. Each view's
     * tag carries the Uri it shows.
     */
    public TouchImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6;

    /**
     * The field is static, so every instance of this fragment shares one reference, and
     * onCreateView replaces the initial empty list with the picker's list.
     */
    public static ArrayList<Uri> photoUris = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_collage_6_14, container, false);
        // This assigns a reference, so photoUris and ImagePickerActivity.selectedImageUris are the same
        // list, and the set calls in onActivityResult change the picker's selection as well.
        photoUris = ImagePickerActivity.selectedImageUris;

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);

        backgroundView = rootView.findViewById(R.id.iv_Background);

        imageView1 = ((TouchImageView) rootView.findViewById(R.id.iv_Image1));
        // A long press starts a drag, a tap opens the editor, and every slot is also a drop
        // target. The same setup repeats for all six views.
        imageView1.setOnLongClickListener(new DragStartListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        // Outline clipping exists only from API 21, so older devices skip this call and draw
        // without clipping to the view's outline.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            imageView1.setClipToOutline(true);
        }

        imageView2 = ((TouchImageView) rootView.findViewById(R.id.iv_Image2));
        imageView2.setOnLongClickListener(new DragStartListener());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            imageView2.setClipToOutline(true);
        }

        imageView3 = ((TouchImageView) rootView.findViewById(R.id.iv_Image3));
        imageView3.setOnLongClickListener(new DragStartListener());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            imageView3.setClipToOutline(true);
        }

        imageView4 = ((TouchImageView) rootView.findViewById(R.id.iv_Image4));
        imageView4.setOnLongClickListener(new DragStartListener());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            imageView4.setClipToOutline(true);
        }

        imageView5 = ((TouchImageView) rootView.findViewById(R.id.iv_Image5));
        imageView5.setOnLongClickListener(new DragStartListener());
        imageView5.setOnClickListener(this);
        imageView5.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            imageView5.setClipToOutline(true);
        }

        imageView6 = ((TouchImageView) rootView.findViewById(R.id.iv_Image6));
        imageView6.setOnLongClickListener(new DragStartListener());
        imageView6.setOnClickListener(this);
        imageView6.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            imageView6.setClipToOutline(true);
        }

        // Slots are filled in list order, so the list needs at least six entries. With five,
        // get(5) throws IndexOutOfBoundsException and no view is returned. Each Uri's string form
        // is used as a file path, and every image is resized to fit 700 by 700 pixels.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(photoUris.get(0).toString()));
        // centerInside keeps the aspect ratio, and onlyScaleDown never enlarges. A 1400x1050 photo
        // becomes 700x525, while a 400x300 photo stays 400x300. ic_add shows while loading, and
        // no_image shows if the file can't be read or decoded.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // The load finishes asynchronously, so the slot may still show the placeholder when
        // onCreateView returns. The null callback means nothing is notified on completion.
        request1.into(imageView1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(photoUris.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(imageView2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(photoUris.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(imageView3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(photoUris.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(imageView4, null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(photoUris.get(4).toString()));
        request5.resize(700, 700).centerInside().onlyScaleDown();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(imageView5, null);
        RequestCreator request6 = Picasso.with(getActivity()).load(new File(photoUris.get(5).toString()));
        request6.resize(700, 700).centerInside().onlyScaleDown();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(imageView6, null);


        // The tags are set at once, without waiting for the pending loads. onClick and the drop
        // handler read each slot's Uri back from these tags.
        imageView1.setTag(photoUris.get(0));
        imageView2.setTag(photoUris.get(1));
        imageView3.setTag(photoUris.get(2));
        imageView4.setTag(photoUris.get(3));
        imageView5.setTag(photoUris.get(4));
        imageView6.setTag(photoUris.get(5));


        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This acts only on an OK result for request code 20 and only while
        // CollageEditingActivity.firstRun is true. savedPath must not be null here, because equals
        // is called on it.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.firstRun) {
            // savedPath names the slot that onClick recorded before launching the editor, so
            // "img3" updates index 2 and imageView3. The Uri is read from
            // CollageEditingActivity.imageUri now, so whatever that field holds at this point
            // becomes the slot's image.
            if (CollageEditingActivity.savedPath.equals("img1")) {
                photoUris.set(0, CollageEditingActivity.imageUri);
                // setImageURI sets the picture directly, without Picasso's 700 by 700 resize,
                // placeholder or error image.
                imageView1.setImageURI(CollageEditingActivity.imageUri);
                imageView1.setTag(CollageEditingActivity.imageUri);
                // Clearing savedPath stops a later result from updating this slot again without a
                // new tap.
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img2")) {
                photoUris.set(1, CollageEditingActivity.imageUri);
                imageView2.setImageURI(CollageEditingActivity.imageUri);
                imageView2.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img3")) {
                photoUris.set(2, CollageEditingActivity.imageUri);
                imageView3.setImageURI(CollageEditingActivity.imageUri);
                imageView3.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img4")) {
                photoUris.set(3, CollageEditingActivity.imageUri);
                imageView4.setImageURI(CollageEditingActivity.imageUri);
                imageView4.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img5")) {
                photoUris.set(4, CollageEditingActivity.imageUri);
                imageView5.setImageURI(CollageEditingActivity.imageUri);
                imageView5.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img6")) {
                photoUris.set(5, CollageEditingActivity.imageUri);
                imageView6.setImageURI(CollageEditingActivity.imageUri);
                imageView6.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }
            // firstRun is cleared even when savedPath matches no slot, so no further result is
            // handled until something sets it to true again.
            CollageEditingActivity.firstRun = false;
        }
    }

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
     * The progress value goes to every view unchanged, unlike the corner radius and container
     * margin, which are scaled down.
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
     * The resource is the view's content and is drawn over the background colour, so the colour
     * shows wherever the image is transparent or doesn't fill the view.
     */
    public void setBackgroundImage(int bgId, int color) {
        backgroundView.setImageResource(bgId);
        backgroundView.setBackgroundColor(color);
    }

    public void applyContainerMargin(int progress) {
        // Half the progress applies to each side of the container, which sits in a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        // For example, 25 gives 12 on every side, because an odd value loses one unit.
        // setLayoutParams then lays out the container again with the new margins.
        int temp = progress / 2;
        params.setMargins(temp, temp, temp, temp);
        containerLayout.setLayoutParams(params);
    }

    public void applyRotation(int rotation) {
        // A negative value turns the same way as a positive one, so -30 and 30 both give 30
        // degrees, but Integer.MIN_VALUE stays negative. Each view rotates about its own pivot,
        // not about the collage as a whole.
        rotation = Math.abs(rotation);
        this.imageView1.setRotation(rotation);
        this.imageView2.setRotation(rotation);
        this.imageView3.setRotation(rotation);
        this.imageView4.setRotation(rotation);
        this.imageView5.setRotation(rotation);
        this.imageView6.setRotation(rotation);
    }

    /**
     * This adds nothing to the base lifecycle, since the slots are filled only in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        // Each case stores the slot name and the Uri from that view's tag in static fields of
        // CollageEditingActivity before starting ImageEditActivity. onActivityResult reads both
        // back when the editor returns.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";
                CollageEditingActivity.imageUri = (Uri) imageView1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) imageView2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri = (Uri) imageView3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedPath = "img4";
                CollageEditingActivity.imageUri = (Uri) imageView4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedPath = "img5";
                CollageEditingActivity.imageUri = (Uri) imageView5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.savedPath = "img6";
                CollageEditingActivity.imageUri = (Uri) imageView6.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }

    /**
     * A long press on any photo slot triggers this listener. It is an inner class, so each
     * instance keeps a reference to this fragment.
     */
    public final class DragStartListener implements View.OnLongClickListener {

        public DragStartListener() {
        }

        @Override
        public boolean onLongClick(View view) {
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            // The clip data is empty, because the source view travels in the local state instead,
            // which is only delivered to views in this same activity.
            ClipData data = ClipData.newPlainText("", "");
            DragData dragData = new DragData(view);

            // Flags of 0 start an ordinary drag within this app's window.
            view.startDrag(data, shadowBuilder, dragData, 0);
            // Returning true consumes the long press, so lifting the finger does not also fire
            // onClick and open the editor.
            return true;
        }
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        // The method returns true for every action, including ACTION_DRAG_STARTED, which keeps
        // each slot receiving events for the rest of the drag. Only ACTION_DROP changes anything.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            // Swap the image of the dragged view with the one it was dropped on
            ImageView imageView1 = (ImageView) view;
            // The cast expects a drag begun by DragStartListener, since local state from any other
            // drag is not a DragData.
            DragData dragData = (DragData) event.getLocalState();
            ImageView imageView2 = (ImageView) dragData.view;

            // The dragged view's drawable is read before the helper call, and parent holds the
            // drop target itself. The Uri that swapImages returns goes with the dragged view to
            // swapTags. Dropping a slot on itself passes the same view twice.
            Drawable drawable2 = imageView2.getDrawable();
            View parent = view;

            Uri uri = (Uri) ImageSwapHelper.swapImages(imageView1, imageView2, drawable2, parent);
            ImageSwapHelper.swapTags(imageView2, parent, uri);
        }

        return true;
    }

    /**
     * This is the drag's local state and holds the view the drag began on, so the drop target can
     * find the other half of the swap.
     */
    public class DragData {
        public DragData(View view) {
            this.view = view;
        }

        public View view;
    }
}
