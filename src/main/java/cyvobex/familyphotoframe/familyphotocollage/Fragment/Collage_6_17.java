/*
 * Runs a six-slot photo collage whose slots can be edited, rearranged by drag and drop, and
 * restyled together. onCreateView points the static photoUris at the picker's list, loads entries
 * 0 to 5 into six TouchImageView slots with Picasso, and tags each slot with its Uri. Tapping a
 * slot saves "img1" to "img6" and the tagged Uri in CollageEditingActivity's static fields before
 * starting ImageEditActivity with request code 20. onActivityResult uses those fields to find
 * which slot to refresh. Long presses start drags that carry the pressed view, and drops pass
 * source and target to ImageSwapHelper; the public apply methods and setBackgroundImage set one
 * value on all six slots.
 */
package cyvobex.familyphotoframe.familyphotocollage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

public class Collage_6_17 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Shared by all instances because it is static. After onCreateView it is the same list object
     * as ImagePickerActivity.selectedImageUris, so writes through this field change the picker's
     * list too. Slot n uses index n-1.
     */
    public static ArrayList<Uri> photoUris = new ArrayList<Uri>();



    public ImageView backgroundView;

    /**
     * Each slot's tag is the Uri it displays. onClick reads the tag; onActivityResult and
     * onDrop-driven swaps write it.
     */
    public TouchImageView photoView1;
    public TouchImageView photoView2;
    public TouchImageView photoView3;
    public TouchImageView photoView4;
    public TouchImageView photoView5;
    public TouchImageView photoView6;
    public LinearLayout containerLayout;
    public View rootView;

    /**
     * Called when ImageEditActivity finishes. The Intent is ignored: which slot to update and its
     * new Uri come from CollageEditingActivity's static savedPath and imageUri.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // All three conditions must hold. firstRun is reset to false at the end even if no slot
        // name matched, so further results do nothing until it becomes true again.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.firstRun) {



            // The slot name picks both the list index and the view; for example, "img5" writes
            // index 4 and photoView5. Emptying savedPath means a repeated result matches no
            // branch.
            if (CollageEditingActivity.savedPath.equals("img1")) {
                this.photoUris.set(0, CollageEditingActivity.imageUri);
                // setImageURI loads the image directly, bypassing the 700 by 700 Picasso resize
                // and the placeholder and error images used in onCreateView.
                this.photoView1.setImageURI(CollageEditingActivity.imageUri);
                this.photoView1.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img2")) {
                photoUris.set(1, CollageEditingActivity.imageUri);
                photoView2.setImageURI(CollageEditingActivity.imageUri);
                photoView2.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img3")) {
                photoUris.set(2, CollageEditingActivity.imageUri);
                photoView3.setImageURI(CollageEditingActivity.imageUri);
                photoView3.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img4")) {
                photoUris.set(3, CollageEditingActivity.imageUri);
                photoView4.setImageURI(CollageEditingActivity.imageUri);
                photoView4.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img5")) {
                photoUris.set(4, CollageEditingActivity.imageUri);
                photoView5.setImageURI(CollageEditingActivity.imageUri);
                photoView5.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img6")) {
                photoUris.set(5, CollageEditingActivity.imageUri);
                photoView6.setImageURI(CollageEditingActivity.imageUri);
                photoView6.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }
            CollageEditingActivity.firstRun = false;
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the framework adds the returned view to the container.
        rootView = layoutInflater.inflate(R.layout.fragment_collage_6_17, viewGroup, false);
        // Reference assignment, not a copy. The list needs at least six entries, since get(0) to
        // get(5) below throw IndexOutOfBoundsException on a shorter list.
        photoUris = ImagePickerActivity.selectedImageUris;

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);


        photoView1 = rootView.findViewById(R.id.iv_Image1);
        // Every slot gets a fresh DragStarter for long presses and uses this fragment for taps and
        // drops, so a drag from any slot can land on any other.
        photoView1.setOnLongClickListener(new DragStarter());
        photoView1.setOnClickListener(this);
        photoView1.setOnDragListener(this);
        // API level 21 is the first with setClipToOutline, so earlier devices leave the slots
        // unclipped.
        if (Build.VERSION.SDK_INT >= 21) {
            photoView1.setClipToOutline(true);
        }

        photoView2 = rootView.findViewById(R.id.iv_Image2);
        photoView2.setOnLongClickListener(new DragStarter());
        photoView2.setOnClickListener(this);
        photoView2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            photoView2.setClipToOutline(true);
        }

        photoView3 = rootView.findViewById(R.id.iv_Image3);
        photoView3.setOnLongClickListener(new DragStarter());
        photoView3.setOnClickListener(this);
        photoView3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            photoView3.setClipToOutline(true);
        }

        photoView4 = rootView.findViewById(R.id.iv_Image4);
        photoView4.setOnLongClickListener(new DragStarter());
        photoView4.setOnClickListener(this);
        photoView4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            photoView4.setClipToOutline(true);
        }

        photoView5 = rootView.findViewById(R.id.iv_Image5);
        photoView5.setOnLongClickListener(new DragStarter());
        photoView5.setOnClickListener(this);
        photoView5.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            photoView5.setClipToOutline(true);
        }

        photoView6 = rootView.findViewById(R.id.iv_Image6);
        photoView6.setOnLongClickListener(new DragStarter());
        photoView6.setOnClickListener(this);
        photoView6.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            photoView6.setClipToOutline(true);
        }

        // Each Uri's toString() is taken as a file path, so entries must be bare paths with no
        // scheme. Every slot is resized to fit 700 by 700.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(photoUris.get(0).toString()));
        // centerInside fits the image inside 700 by 700 without changing its aspect ratio, and
        // onlyScaleDown never enlarges. For example, 1050 by 1400 becomes 525 by 700, while 600 by
        // 400 stays the same.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        // ic_add is shown until the load finishes, and no_image is shown if the file cannot be
        // read.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // The request completes asynchronously, and passing null means nothing is notified when it
        // does.
        request1.into(photoView1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(photoUris.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(photoView2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(photoUris.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(photoView3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(photoUris.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(photoView4, null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(photoUris.get(4).toString()));
        request5.resize(700, 700).centerInside().onlyScaleDown();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(photoView5, null);
        RequestCreator request6 = Picasso.with(getActivity()).load(new File(photoUris.get(5).toString()));
        request6.resize(700, 700).centerInside().onlyScaleDown();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(photoView6, null);

        // Tags use the same indices as the Picasso loads, so each slot's tag is the Uri it was
        // asked to show.
        photoView1.setTag(photoUris.get(0));
        photoView2.setTag(photoUris.get(1));
        photoView3.setTag(photoUris.get(2));
        photoView4.setTag(photoUris.get(3));
        photoView5.setTag(photoUris.get(4));
        photoView6.setTag(photoUris.get(5));

        return rootView;
    }

    /**
     * Gives all six slots one shared corner radius.
     */
    public void applyCornerRadius(int progress) {
        // Integer division makes the radius change once per 4 units, e.g. 50 -> 12.
        int temp = progress / 4;
        this.photoView1.setCORNER_RADIUS(temp);
        this.photoView2.setCORNER_RADIUS(temp);
        this.photoView3.setCORNER_RADIUS(temp);
        this.photoView4.setCORNER_RADIUS(temp);
        this.photoView5.setCORNER_RADIUS(temp);
        this.photoView6.setCORNER_RADIUS(temp);
    }

    /**
     * Sends progress to every slot without scaling, unlike the corner radius and container margin.
     */
    public void applyInnerMargin(int progress) {
        this.photoView1.setInnerMargin(progress);
        this.photoView2.setInnerMargin(progress);
        this.photoView3.setInnerMargin(progress);
        this.photoView4.setInnerMargin(progress);
        this.photoView5.setInnerMargin(progress);
        this.photoView6.setInnerMargin(progress);
    }

    /**
     * The background color lies behind the drawable, so it shows through transparent parts of the
     * image and around any area the image leaves uncovered.
     */
    public void setBackgroundImage(int bgId, int color) {
        backgroundView.setImageResource(bgId);
        backgroundView.setBackgroundColor(color);
    }

    public void applyContainerMargin(int progress) {
        // Half the progress applies to each side of the container, which sits in a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        int temp = progress / 2;
        // Integer halving drops any odd unit: 31 gives 15 on every side.
        params.setMargins(temp, temp, temp, temp);
        // Reassigning the params triggers a fresh layout; editing them in place alone would not.
        containerLayout.setLayoutParams(params);
    }

    public void applyRotation(int rotation) {
        // The sign is dropped, so -45 and 45 both turn every slot 45 degrees. Each view turns
        // about its own pivot, not the collage's centre.
        rotation = Math.abs(rotation);
        this.photoView1.setRotation(rotation);
        this.photoView2.setRotation(rotation);
        this.photoView3.setRotation(rotation);
        this.photoView4.setRotation(rotation);
        this.photoView5.setRotation(rotation);
        this.photoView6.setRotation(rotation);
    }

    public void onResume() {
        super.onResume();
    }

    @Override // android.view.View.OnDragListener
    public boolean onDrag(View view, DragEvent dragEvent) {
        // Only ACTION_DROP changes anything. Returning true for every action, including
        // ACTION_DRAG_STARTED, keeps the slot receiving events for the rest of the drag.
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            ImageView imageView = (ImageView) view;
            // The local state is the DragData from DragStarter, so this is the slot the drag began
            // on; imageView is the slot receiving the drop.
            ImageView imageView2 = (ImageView) ((DragData) dragEvent.getLocalState()).view;
            Drawable drawable = imageView2.getDrawable();
            // The source drawable is captured before swapDrawables runs. The Uri it returns is
            // passed to swapTags with the source and target views.
            ImageSwapHelper.swapTags(imageView2, view, (Uri) ImageSwapHelper.swapDrawables(imageView, imageView2, drawable, view));
        }
        return true;
    }

    /**
     * Carries the drag's source view from DragStarter to onDrag.
     */
    public class DragData {
        public View view;

        public DragData(View view2) {
            this.view = view2;
        }
    }

    /**
     * The drag payload is the pressed view, wrapped as local state, which only listeners in this
     * app can read. The ClipData stays empty.
     */
    public final class DragStarter implements View.OnLongClickListener {
        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragData(view), 0);
            // Consuming the long press stops a click, and so the edit screen, from following the
            // drag.
            return true;
        }
    }


    @Override
    public void onClick(View view) {
        // The slot and its Uri are passed to ImageEditActivity and back only through
        // CollageEditingActivity's static savedPath and imageUri. onActivityResult must check the
        // same request code, 20, to receive the answer.
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";
                CollageEditingActivity.imageUri = (Uri) this.photoView1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) photoView2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri = (Uri) photoView3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedPath = "img4";
                CollageEditingActivity.imageUri = (Uri) photoView4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedPath = "img5";
                CollageEditingActivity.imageUri = (Uri) photoView5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.savedPath = "img6";
                CollageEditingActivity.imageUri = (Uri) photoView6.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }
}
