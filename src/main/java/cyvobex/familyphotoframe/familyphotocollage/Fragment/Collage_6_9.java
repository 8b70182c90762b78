/*
 * Shows a six-photo collage whose photos can be edited, swapped and restyled. onCreateView
 * inflates the layout, points selectedUris at the picker's list, wires the six TouchImageViews for
 * tap, long press and drag, loads entries 0 to 5 with Picasso and stores each Uri as its view's
 * tag. A tap saves the slot name and Uri in CollageEditingActivity's static fields and opens
 * ImageEditActivity; onActivityResult reads them back to update that slot. A drag between slots
 * goes through ImageSwapHelper, and the apply methods restyle all six views, so onCreateView must
 * run before any of them.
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

public class Collage_6_9 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so all instances of this class share one reference; onCreateView replaces it with
     * the picker's list, and onActivityResult writes edited Uris into it at slot indexes 0 to 5.
     */
    public static ArrayList<Uri> selectedUris = new ArrayList<>();
    /**
     * Set in onCreateView; setBackgroundImage puts both an image and a colour on this one view.
     */
    public ImageView backgroundView;
    /**
     * applyContainerMargin casts its layout params to FrameLayout.LayoutParams, so its parent in
     * the layout must be a FrameLayout.
     */
    public LinearLayout containerLayout;

    /**
     * Slots 1 to 6 match list indexes 0 to 5; each view's tag holds the Uri it shows, which
     * onClick reads and onDrag passes to ImageSwapHelper.
     */
    public TouchImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6;
    public View rootView;


    /**
     * Handles only a successful result for request code 20, the code onClick uses, and only while
     * CollageEditingActivity.firstRun is true. savedPath names the tapped slot, e.g. "img3" writes
     * imageUri into index 2 and imageView3; the path is then emptied so it cannot match a later
     * result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.firstRun) {
            if (CollageEditingActivity.savedPath.equals("img1")) {
                selectedUris.set(0, CollageEditingActivity.imageUri);
                imageView1.setImageURI(CollageEditingActivity.imageUri);
                imageView1.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }
            else if (CollageEditingActivity.savedPath.equals("img2")) {
                selectedUris.set(1, CollageEditingActivity.imageUri);
                imageView2.setImageURI(CollageEditingActivity.imageUri);
                imageView2.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }
            else if (CollageEditingActivity.savedPath.equals("img3")) {
                selectedUris.set(2, CollageEditingActivity.imageUri);
                imageView3.setImageURI(CollageEditingActivity.imageUri);
                imageView3.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";

            }
            else if (CollageEditingActivity.savedPath.equals("img4")) {
                selectedUris.set(3, CollageEditingActivity.imageUri);
                imageView4.setImageURI(CollageEditingActivity.imageUri);
                imageView4.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";

            }
            else if (CollageEditingActivity.savedPath.equals("img5")) {
                selectedUris.set(4, CollageEditingActivity.imageUri);
                imageView5.setImageURI(CollageEditingActivity.imageUri);
                imageView5.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";

            }
            else if (CollageEditingActivity.savedPath.equals("img6")) {
                selectedUris.set(5, CollageEditingActivity.imageUri);
                imageView6.setImageURI(CollageEditingActivity.imageUri);
                imageView6.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";

            }
            // Cleared even when savedPath matched no slot, so further results are ignored until
            // the flag is true again.
            CollageEditingActivity.firstRun = false;

        }

    }


    /**
     * Stores which slot was tapped and its current Uri in CollageEditingActivity's static fields
     * before opening the editor, because onActivityResult learns from these fields alone where the
     * result belongs. The tag must be a Uri or null for the cast to succeed.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";

                CollageEditingActivity.imageUri = (Uri) imageView1.getTag();

                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) imageView2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);

                return;

            case R.id.iv_Image3:
                CollageEditingActivity.savedPath = "img3";

                CollageEditingActivity.imageUri = (Uri) imageView3.getTag();

                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image4:
                CollageEditingActivity.savedPath = "img4";

                CollageEditingActivity.imageUri = (Uri) imageView4.getTag();

                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image5:
                CollageEditingActivity.savedPath = "img5";

                CollageEditingActivity.imageUri = (Uri) imageView5.getTag();

                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image6:
                CollageEditingActivity.savedPath = "img6";

                CollageEditingActivity.imageUri = (Uri) imageView6.getTag();

                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;

            // Ids other than the six slots are ignored; in this class the listener is attached
            // only to those six views.
            default:
                return;
        }
    }


    /**
     * All view fields are null until this runs. selectedUris must hold at least six entries, or
     * the get calls below throw IndexOutOfBoundsException.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_collage_6_9, viewGroup, false);

        // Copies the reference, not the list, so later set calls through selectedUris change the
        // picker's list object.
        selectedUris = ImagePickerActivity.selectedImageUris;

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);

        imageView1 = rootView.findViewById(R.id.iv_Image1);
        imageView1.setOnLongClickListener(new Collage_6_9.DragStarter());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        // setClipToOutline exists only from API 21, so older devices skip clipping each slot to
        // its outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView1.setClipToOutline(true);
        }


        imageView2 = rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new Collage_6_9.DragStarter());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView2.setClipToOutline(true);
        }

        imageView3 = rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new Collage_6_9.DragStarter());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView3.setClipToOutline(true);
        }


        imageView4 = rootView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new Collage_6_9.DragStarter());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView4.setClipToOutline(true);
        }


        imageView5 = rootView.findViewById(R.id.iv_Image5);
        imageView5.setOnLongClickListener(new Collage_6_9.DragStarter());
        imageView5.setOnClickListener(this);
        imageView5.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView5.setClipToOutline(true);
        }

        imageView6 = rootView.findViewById(R.id.iv_Image6);
        imageView6.setOnLongClickListener(new Collage_6_9.DragStarter());
        imageView6.setOnClickListener(this);
        imageView6.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView6.setClipToOutline(true);
        }


        // The Uri's string form is used as a file path, so only entries that are plain paths name
        // a real file. The decoded image is resized to fit 700 by 700.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(selectedUris.get(0).toString()));
        // centerInside keeps the aspect ratio inside the box and onlyScaleDown leaves smaller
        // images alone: 1400x1050 becomes 700x525, while 500x300 stays 500x300.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        // ic_add shows while loading and no_image if the load fails; the null callback means no
        // code runs when it finishes.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(imageView1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(selectedUris.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(imageView2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(selectedUris.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(imageView3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(selectedUris.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(imageView4, null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(selectedUris.get(4).toString()));
        request5.resize(700, 700).centerInside().onlyScaleDown();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(imageView5, null);
        RequestCreator request6 = Picasso.with(getActivity()).load(new File(selectedUris.get(5).toString()));
        request6.resize(700, 700).centerInside().onlyScaleDown();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(imageView6, null);

        // Tags are set without waiting for the loads, so taps and drags read these Uris from the
        // start.
        imageView1.setTag(selectedUris.get(0));
        imageView2.setTag(selectedUris.get(1));
        imageView3.setTag(selectedUris.get(2));
        imageView4.setTag(selectedUris.get(3));
        imageView5.setTag(selectedUris.get(4));
        imageView6.setTag(selectedUris.get(5));

        return rootView;
    }


    /**
     * Acts only on events with action code 3; returning true for every event keeps this view
     * receiving the rest of the drag. The dragged view comes from the DragData local state set by
     * DragStarter, and the target is the view that gets the event.
     */
    public boolean onDrag(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == 3) {
            ImageView imageView = (ImageView) view;
            ImageView imageView2 = (ImageView) ((Collage_6_9.DragData) dragEvent.getLocalState()).dragView;
            // swapDrawables gets both views and the source's drawable; its result is cast to Uri,
            // so it must be a Uri or null, and is passed with the two views to swapTags.
            ImageSwapHelper.swapTags(imageView2, view, (Uri) ImageSwapHelper.swapDrawables(imageView, imageView2, imageView2.getDrawable(), view));
        }
        return true;
    }


    /**
     * Gives all six slots the same radius.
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
     * Passes progress unchanged, unlike applyCornerRadius and applyContainerMargin, which scale it
     * down first.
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
     * The colour is the view's background, drawn behind the image, so it shows where the image is
     * transparent or does not fill the view.
     */
    public void setBackgroundImage(int bgId, int color) {
        backgroundView.setImageResource(bgId);
        backgroundView.setBackgroundColor(color);
    }

    public void applyContainerMargin(int progress) {
        // Half the progress applies to each side of the container, which sits in a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        // Example: progress 25 gives 12 pixels on every side, since the halving drops the
        // remainder.
        int temp = progress / 2;
        params.setMargins(temp, temp, temp, temp);
        containerLayout.setLayoutParams(params);
    }

    /**
     * Negative input is mirrored, e.g. -30 becomes 30 degrees, and every slot turns by the same
     * angle about its own pivot.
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

    /**
     * Adds nothing beyond the superclass call.
     */
    public void onResume() {
        super.onResume();
    }

    /**
     * Long press starts a drag carrying an empty plain-text clip, a shadow drawn from the pressed
     * view and a DragData naming that view; returning true consumes the press so the click
     * listener does not also fire.
     */
    public final class DragStarter implements View.OnLongClickListener {
        public DragStarter() {
        }

        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new Collage_6_9.DragData(view), 0);
            return true;
        }
    }

    /**
     * Local state of a drag; onDrag reads dragView to find the slot the drag started from.
     */
    public class DragData {
        public View dragView;


        public DragData(View view) {
            this.dragView = view;
        }


    }
}
