/*
 * Shows four picked photos in a collage layout, swaps two photos when one is dragged onto another,
 * and opens an image editor when a photo is tapped. onCreateView binds the shared picker list,
 * loads each of its first four entries into a TouchImageView through Picasso, and keeps each Uri
 * in that view's tag. A tap stores the slot name and its Uri in static fields of
 * CollageEditingActivity before starting the editor with request code 20, and onActivityResult
 * reads those same static fields to put the result back into the list, view and tag. The public
 * setters restyle all four views at once and only work after onCreateView has assigned the view
 * fields.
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
 * Acts as the click and drag listener for all four photo views, so onClick tells slots apart by
 * view id and onDrag by the view it receives.
 */
public class Collage_4_13 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    /**
     * Static, so all instances share one list; the empty list here is replaced in onCreateView,
     * and index i belongs to imageView(i+1).
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public ImageView backgroundImage;
    public LinearLayout containerLayout;
    /**
     * Null until onCreateView runs, and each setter below dereferences them directly.
     */
    public TouchImageView imageView1,imageView2,imageView3,imageView4;

    /**
     * Every photo gets a quarter of the radius by integer division: 40 gives 10, 3 gives 0.
     */
    public void setImagesCornerRadius(int radius) {
        int temp = radius / 4;
        imageView1.setCORNER_RADIUS(temp);
        imageView2.setCORNER_RADIUS(temp);
        imageView3.setCORNER_RADIUS(temp);
        imageView4.setCORNER_RADIUS(temp);
    }

    /**
     * The margin reaches each view unchanged, unlike the corner and container setters, which
     * divide theirs.
     */
    public void setImagesInnerMargin(int margin) {
        imageView1.setInnerMargin(margin);
        imageView2.setInnerMargin(margin);
        imageView3.setInnerMargin(margin);
        imageView4.setInnerMargin(margin);
    }

    /**
     * The resource is the view's image, drawn over the background colour, so the colour shows only
     * where the image is transparent or absent.
     */
    public void setBackgroundImageAndColor(int imageResource, int color) {
        backgroundImage.setImageResource(imageResource);
        backgroundImage.setBackgroundColor(color);

    }

    /**
     * Half the value goes on each side with integer division, so 30 gives 15 per side and 5 gives
     * 2. The cast requires the container's parent to be a FrameLayout.
     */
    public void setContainerMargin(int margin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        containerLayout.setLayoutParams(params);
    }
    /**
     * Negative angles become positive first, so -15 and 15 both turn each view 15 degrees
     * clockwise.
     */
    public void setImagesRotation(int rotation) {
        rotation = Math.abs(rotation);
        imageView1.setRotation(rotation);
        imageView2.setRotation(rotation);
        imageView3.setRotation(rotation);
        imageView4.setRotation(rotation);
    }
    /**
     * Acts only on a successful result for request code 20 while CollageEditingActivity.firstRun
     * is true. The slot comes from the savedPath that onClick stored, and the new Uri is the
     * static CollageEditingActivity.imageUri as it stands now, not anything in the returned
     * Intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.firstRun) {

            if (CollageEditingActivity.savedPath.equals("img1")) {
                imageUris.set(0,CollageEditingActivity.imageUri);
                imageView1.setImageURI(CollageEditingActivity.imageUri);
                imageView1.setTag(CollageEditingActivity.imageUri);
                // Clearing savedPath makes a later result without a fresh tap match none of the
                // branches.
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img2")) {
                imageUris.set(1,CollageEditingActivity.imageUri);
                imageView2.setImageURI(CollageEditingActivity.imageUri);
                imageView2.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img3")) {
                imageUris.set(2,CollageEditingActivity.imageUri);
                imageView3.setImageURI(CollageEditingActivity.imageUri);
                imageView3.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }else if (CollageEditingActivity.savedPath.equals("img4")) {
                imageUris.set(3,CollageEditingActivity.imageUri);
                imageView4.setImageURI(CollageEditingActivity.imageUri);
                imageView4.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }
            // Reset whenever the outer condition held, even if no slot matched, so later results
            // are ignored until something sets firstRun true again.
            CollageEditingActivity.firstRun = false;
        }
    }

    /**
     * Starts a drag of the pressed view with a DragData wrapper as local state; returning true
     * consumes the long press, so no click fires on release.
     */
    public final class ImageLongClickListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // The clip data stays empty because the drop handler reads only the local state.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            view.startDrag(data, shadowBuilder, new DragData(view), 0);

            return true;
        }
    }

    /**
     * Each branch stores the slot name and that view's tagged Uri, then launches ImageEditActivity
     * with request code 20, the code onActivityResult checks. The cast needs the tag to be a Uri,
     * which onCreateView and onActivityResult both store.
     */
    @Override
    public void onClick(View v) {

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
        }
    }

    /**
     * Views are wired first, then each photo is requested from Picasso, then tags are set, so tap
     * and drop handlers find a Uri once this returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_4_13, container, false);
        // This assigns the picker's own list, not a copy, so the set calls in onActivityResult
        // also change ImagePickerActivity.selectedImageUris. It must hold at least four entries, or the
        // get calls below throw IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = rootView.findViewById(R.id.iv_Background);

        imageView1 = rootView.findViewById(R.id.iv_Image1);
        imageView1.setOnLongClickListener(new ImageLongClickListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        // Outline clipping exists only from API 21 on; older devices skip it.
        if (Build.VERSION.SDK_INT >= 21)
            imageView1.setClipToOutline(true);

        imageView2 = rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new ImageLongClickListener());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21)
            imageView2.setClipToOutline(true);

        imageView3 = rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new ImageLongClickListener());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21)
            imageView3.setClipToOutline(true);

        imageView4 = rootView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new ImageLongClickListener());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21)
            imageView4.setClipToOutline(true);



        // The Uri's string form is treated as a file path. Each image is shrunk to fit inside
        // 700x700 keeping its aspect ratio and never enlarged: 1400x1050 becomes 700x525, while
        // 500x300 is left as it is. ic_add shows while loading and no_image if loading fails.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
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

        // These tags are what onClick passes to the editor and what the drop swap exchanges.
        imageView1.setTag(imageUris.get(0));
        imageView2.setTag(imageUris.get(1));
        imageView3.setTag(imageUris.get(2));
        imageView4.setTag(imageUris.get(3));

        return rootView;
    }

    /**
     * Returning true for every event, the drag start included, keeps this view receiving the drop;
     * only the drop itself changes anything.
     */
    @Override
    public boolean onDrag(View v, DragEvent dragEvent) {

        // On drop, swap the dragged image with the one it was dropped on
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            ImageView destImage = (ImageView) v;
            DragData data = (DragData) dragEvent.getLocalState();
            // The source comes from the DragData set by ImageLongClickListener and is the target
            // itself when a photo is dropped on its own slot.
            ImageView sourceImage = (ImageView) data.view;
            // swapImages gets the target twice, as destImage and as v, plus the source's current
            // drawable; its result, cast to Uri, is what swapTags receives.
            Uri uri = (Uri) ImageSwapHelper.swapImages(destImage, sourceImage, sourceImage.getDrawable(), v);
            ImageSwapHelper.swapTags(sourceImage, v, uri);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Carries the view a drag started from, passed to onDrag as drag local state instead of
     * through clip data.
     */
    public class DragData {

        public View view;

        public DragData(View v) {

            view = v;
        }
    }

}
