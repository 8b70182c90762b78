/*
 * Lays four picked photos into the fragment_collage_4_20 layout and lets the user style, edit and
 * swap them. onCreateView finds the four TouchImageView slots, starts a Picasso load for each of
 * the first four URIs in the picker's shared list, and stores each URI as its slot's tag. Later
 * the tag, not the list, tells which photo a slot shows as drops and edits move photos around.
 * Tapping a slot passes its key and URI to the editor via static CollageEditingActivity fields,
 * which onActivityResult reads back to update that slot. The styling setters touch all four slots
 * and rely on onCreateView having set the fields.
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

public class Collage_4_20 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Shared by all instances of this class; the empty list is replaced by the picker's list in
     * onCreateView.
     */
    public static ArrayList<Uri> images = new ArrayList<>();
    public ImageView backgroundImage;
    public LinearLayout container;
    public View rootView;
    /**
     * A slot's tag is its current URI; onClick reads it, and drops and edit results rewrite it.
     */
    public TouchImageView iv_image1;
    public TouchImageView iv_image2;
    public TouchImageView iv_image3;
    public TouchImageView iv_image4;

    public void setCornerRadius(int size) {
        // size is divided as an int before becoming a float, so size 7 gives radius 1.0 and any
        // size below 4 gives 0.0.
        float radius = size / 4;
        iv_image1.setCORNER_RADIUS(radius);
        iv_image2.setCORNER_RADIUS(radius);
        iv_image3.setCORNER_RADIUS(radius);
        iv_image4.setCORNER_RADIUS(radius);
    }

    /**
     * The margin is passed unchanged to each slot; TouchImageView decides how to use it.
     */
    public void setInnerMargin(int margin) {
        iv_image1.setInnerMargin(margin);
        iv_image2.setInnerMargin(margin);
        iv_image3.setInnerMargin(margin);
        iv_image4.setInnerMargin(margin);
    }

    public void setBackgroundImage(int resId, int color) {
        // The solid color sits behind the resource image and shows through any transparent areas.
        backgroundImage.setImageResource(resId);
        backgroundImage.setBackgroundColor(color);
    }

    public void setContainerMargin(int size) {
        // Throws ClassCastException unless the container's parent is a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        // size 20 puts 10 on each edge, so width and height each lose 20.
        int margin = size / 2;
        layoutParams.setMargins(margin, margin, margin, margin);
        // Reassigning the params triggers a layout pass with the new margins.
        container.setLayoutParams(layoutParams);
    }

    public void setImageRotation(int rotation) {
        // The sign is dropped, so -30 rotates every slot by 30 degrees, the same as 30.
        float angle = Math.abs(rotation);
        iv_image1.setRotation(angle);
        iv_image2.setRotation(angle);
        iv_image3.setRotation(angle);
        iv_image4.setRotation(angle);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Consuming the long press with true keeps the release from also firing onClick.
     */
    public final class LongClickDragStarter implements View.OnLongClickListener {
        private LongClickDragStarter() {
        }

        public boolean onLongClick(View view) {
            // Nothing useful is in the clip data; onDrag takes the source view from the
            // DragPayload local state.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragPayload(view), 0);
            return true;
        }
    }

    /**
     * Carries the dragged view to the drop target through the drag event's local state.
     */
    public class DragPayload {
        public View view;

        public DragPayload(View v) {
            this.view = v;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // The framework attaches the returned view to the container, hence false.
        rootView = inflater.inflate(R.layout.fragment_collage_4_20, group, false);
        // This shares one list object with the picker, so images.set in onActivityResult also
        // changes ImagePickerActivity.selectedImageUris.
        images = ImagePickerActivity.selectedImageUris;
        container = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = rootView.findViewById(R.id.iv_Background);

        // Long press starts a drag, tap opens the editor, and the slot accepts drops; the next
        // three slots repeat this setup.
        iv_image1 = rootView.findViewById(R.id.iv_Image1);
        iv_image1.setOnLongClickListener(new LongClickDragStarter());
        iv_image1.setOnClickListener(this);
        iv_image1.setOnDragListener(this);
        // Outline clipping is only available on API 21 and later.
        if (Build.VERSION.SDK_INT >= 21) {
            iv_image1.setClipToOutline(true);
        }

        iv_image2 = rootView.findViewById(R.id.iv_Image2);
        iv_image2.setOnLongClickListener(new LongClickDragStarter());
        iv_image2.setOnClickListener(this);
        iv_image2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            iv_image2.setClipToOutline(true);
        }

        iv_image3 = rootView.findViewById(R.id.iv_Image3);
        iv_image3.setOnLongClickListener(new LongClickDragStarter());
        iv_image3.setOnClickListener(this);
        iv_image3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            iv_image3.setClipToOutline(true);
        }

        iv_image4 = rootView.findViewById(R.id.iv_Image4);
        iv_image4.setOnLongClickListener(new LongClickDragStarter());
        iv_image4.setOnClickListener(this);
        iv_image4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            iv_image4.setClipToOutline(true);
        }

        // Fewer than four entries in images makes get throw IndexOutOfBoundsException; each URI's
        // toString is opened as a File.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(images.get(0).toString()));
        // Fits inside 700 by 700 keeping aspect ratio and never enlarges: 2100x1400 loads as
        // 700x467, while 500x300 stays 500x300.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        // ic_add stays up until the load completes; no_image appears if reading or decoding fails.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // The load is asynchronous and reports to no callback.
        request1.into(iv_image1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(images.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(iv_image2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(images.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(iv_image3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(images.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(iv_image4, null);
        // Tags are set whether or not the matching load succeeds.
        iv_image1.setTag(images.get(0));
        iv_image2.setTag(images.get(1));
        iv_image3.setTag(images.get(2));
        iv_image4.setTag(images.get(3));
        return rootView;
    }

    @Override
    public void onClick(View view) {
        // Clicks on any other view match no case.
        switch (view.getId()) {
            case R.id.iv_Image1:
                // Static fields carry the slot key and URI across the editor round trip, since the
                // intent has no extras.
                CollageEditingActivity.savedPath = "img1";
                CollageEditingActivity.imageUri = (Uri) iv_image1.getTag();
                // onActivityResult only acts on request code 20.
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) iv_image2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri = (Uri) iv_image3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedPath = "img4";
                CollageEditingActivity.imageUri = (Uri) iv_image4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs RESULT_OK, request code 20 and firstRun still true; firstRun is then cleared, so
        // no further result is applied until other code sets it back.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.firstRun) {
            // The key chooses the list index and view for the URI the editor left, e.g. "img2"
            // writes index 1 and iv_image2.
            if (CollageEditingActivity.savedPath.equals("img1")) {
                images.set(0, CollageEditingActivity.imageUri);
                // setImageURI decodes the file at full size, unlike the downscaled Picasso load in
                // onCreateView.
                iv_image1.setImageURI(CollageEditingActivity.imageUri);
                iv_image1.setTag(CollageEditingActivity.imageUri);
                // An empty key matches no branch, so a stray later result changes nothing.
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img2")) {
                images.set(1, CollageEditingActivity.imageUri);
                iv_image2.setImageURI(CollageEditingActivity.imageUri);
                iv_image2.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img3")) {
                images.set(2, CollageEditingActivity.imageUri);
                iv_image3.setImageURI(CollageEditingActivity.imageUri);
                iv_image3.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img4")) {
                images.set(3, CollageEditingActivity.imageUri);
                iv_image4.setImageURI(CollageEditingActivity.imageUri);
                iv_image4.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }
            // Runs even if no branch matched.
            CollageEditingActivity.firstRun = false;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // 3 is DragEvent.ACTION_DROP
        if (event.getAction() == 3) {
            // Drag events other than ACTION_DROP skip to the final return.
            ImageView target = (ImageView) v;
            // Target and source are the same view when a photo is dropped back on its own slot.
            ImageView current = (ImageView) ((DragPayload) event.getLocalState()).view;
            // ImageSwapHelper gets both views and the source's drawable, and its result, cast to
            // Uri, goes to swapTags with both views.
            Uri uri = (Uri) ImageSwapHelper.swapImages(target, current, current.getDrawable(), v);
            ImageSwapHelper.swapTags(current, v, uri);
        }
        // true for every event, including ACTION_DRAG_STARTED, keeps this slot in the drag so it
        // receives the drop.
        return true;
    }
}
