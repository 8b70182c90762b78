/*
 * Shows four picked photos in a fixed collage and lets the user edit, rearrange and restyle them.
 * onCreateView points the static imageUris at the picker's selected list, loads entries 0 to 3
 * into the slots through Picasso and tags each slot with its Uri. A tap stores the slot name and
 * tagged Uri in static fields of CollageEditingActivity and opens ImageEditActivity with request
 * code 20; onActivityResult reads those same fields back to refresh that slot. A long press starts
 * a drag carrying the source slot, and a drop on a slot passes both views to ImageSwapHelper. The
 * styling methods need onCreateView to have run first.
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

@SuppressWarnings("ALL")
public class Collage_4_9 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so every instance shares it, and onCreateView replaces it. The slots use indexes 0
     * to 3, so a list with fewer than four entries makes get or set throw
     * IndexOutOfBoundsException.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public View rootView;
    public ImageView backgroundView;
    public LinearLayout container;


    /**
     * These stay null until onCreateView binds them, and every styling method dereferences all
     * four.
     */
    public TouchImageView image1, image2, image3, image4;

    public final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // The clip data is empty because the drop handler finds the source slot through the
            // DragData local state. Returning true consumes the long press.
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragData(v), 0);
            return true;
        }
    }

    public class DragData {
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }

    public void applyCornerRadius(int radius) {
        // One integer division is shared by every slot: a radius of 10 gives 2, and anything below
        // 4 gives 0.
        int per = radius / 4;
        image1.setCORNER_RADIUS(per);
        image2.setCORNER_RADIUS(per);
        image3.setCORNER_RADIUS(per);
        image4.setCORNER_RADIUS(per);

    }

    public void applyInnerMargin(int margin) {
        image1.setInnerMargin(margin);
        image2.setInnerMargin(margin);
        image3.setInnerMargin(margin);
        image4.setInnerMargin(margin);

    }

    public void setBackgroundImage(int resourceId, int bgcolor) {
        backgroundView.setImageResource(resourceId);
        backgroundView.setBackgroundColor(bgcolor);
    }

    public void setContainerMargin(int margin) {
        // The cast needs the container's parent to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Each edge gets half the margin, so 30 gives 15 and 31 also gives 15.
        int innerMargin = margin / 2;
        params.setMargins(innerMargin, innerMargin, innerMargin, innerMargin);
        container.setLayoutParams(params);
    }

    public void applyRotation(int rotation) {
        // The sign is dropped, so -15 and 15 both turn every slot 15 degrees.
        rotation = Math.abs(rotation);
        image1.setRotation(rotation);
        image2.setRotation(rotation);
        image3.setRotation(rotation);
        image4.setRotation(rotation);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 20 is the one onClick uses. The result Intent is not read, because the edited Uri
        // arrives through CollageEditingActivity.imageUri.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // The result is applied only while firstRun is true, and firstRun is cleared below
            // whether or not a slot matched.
            if (CollageEditingActivity.firstRun) {
                if (CollageEditingActivity.savedPath.equals("img1")) {
                    imageUris.set(0, CollageEditingActivity.imageUri);
                    // setImageURI decodes the image directly, without the 700-pixel Picasso resize
                    // used in onCreateView.
                    image1.setImageURI(CollageEditingActivity.imageUri);
                    // Keeping the tag and the list in step lets the next tap see the edited Uri.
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

                }
            }
            CollageEditingActivity.firstRun = false;
        }

    }

    /**
     * Android recreates fragments through a public no-argument constructor, so this constructor
     * must remain.
     */
    public Collage_4_9() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";
                // The tag holds the slot's current Uri, and ImageEditActivity receives it through
                // this static field.
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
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


        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_4_9, container, false);
        // imageUris now points at the picker's own list rather than a copy, so the set calls in
        // onActivityResult also change ImagePickerActivity.selectedImageUris. The field is static and
        // shared by every instance.
        imageUris = ImagePickerActivity.selectedImageUris;
        // The container parameter shadows the field, hence the explicit this.
        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);
        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // setClipToOutline exists only from API 21, so older devices leave the slot contents
        // unclipped.
        if (Build.VERSION.SDK_INT >= 21)
            image1.setClipToOutline(true);
        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStartListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21)
            image2.setClipToOutline(true);

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStartListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21)
            image3.setClipToOutline(true);
        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStartListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21)
            image4.setClipToOutline(true);

        // The Uri's string is used as a file path, and a failed load shows no_image. centerInside
        // fits the image within 700 by 700 and keeps its proportions, so 1400 by 1000 becomes 700
        // by 500; onlyScaleDown leaves smaller images at their own size.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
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
        // The tags come from the same list entries the slots were loaded from.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));

        return rootView;
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {

        // Returning true for every event, ACTION_DRAG_STARTED included, is what lets a slot
        // receive the drop.
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                ImageView target = (ImageView) view;
                // The source comes from DragData, so a drag carrying any other local state fails
                // here.
                ImageView source = (ImageView) ((DragData) event.getLocalState()).view;
                // The source drawable and both views go to swapImages. Its result, cast to Uri,
                // goes with both views to swapTags.
                ImageSwapHelper.swapTags(source, view, (Uri) ImageSwapHelper.swapImages(target, source, source.getDrawable(), view));
                break;
            default:
                break;
        }


        return true;

    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
