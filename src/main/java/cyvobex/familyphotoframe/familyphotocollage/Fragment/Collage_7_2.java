/*
 * Shows seven photo slots for one collage layout, each filled from the picker's shared Uri list,
 * and lets the user restyle, edit or rearrange them. onCreateView must run first: it inflates the
 * layout, binds the view fields that every other method uses, and points the static imageUris at
 * ImagePickerActivity.selectedImageUris. Tapping a slot writes its key and Uri into static fields
 * of CollageEditingActivity and opens ImageEditActivity, and onActivityResult reads those same
 * fields back to update that slot. Long-pressing a slot starts a drag carrying a DragPayload, and
 * dropping it on a slot hands both views to ImageSwapHelper. The apply, set and rotate methods
 * change all seven slots or the container in one call.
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
 * Implements both listeners itself, so one instance handles clicks and drops for all seven slots,
 * telling them apart by view id or by the drag's local state.
 */
public class Collage_7_2 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so all instances of this class share it. It starts empty and only gets entries once
     * onCreateView points it at the picker's list, so a set(0..6) in onActivityResult before that
     * throws IndexOutOfBoundsException.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    /**
     * Slot n (layout id iv_ImageN) pairs with index n-1 of imageUris and with the key "imgN" used
     * by onClick and onActivityResult, and its tag holds its current Uri. All seven stay null
     * until onCreateView runs.
     */
    public TouchImageView photoView1;
    public TouchImageView photoView2;
    public TouchImageView photoView3;
    public TouchImageView photoView4;
    public TouchImageView photoView5;
    public TouchImageView photoView6;
    public TouchImageView photoView7;

    public ImageView backgroundView;

    /**
     * setContainerMargin casts this view's layout params to FrameLayout.LayoutParams, so it must
     * sit directly in a FrameLayout.
     */
    public LinearLayout containerLayout;

    public View rootView;

    public Collage_7_2() {
        // Required empty public constructor
    }

    /**
     * Passes the same value to all seven slots. It needs onCreateView to have bound the views
     * first, or it throws NullPointerException.
     */
    public void applyInnerMargin(int innerMargin) {
        photoView1.setInnerMargin(innerMargin);
        photoView2.setInnerMargin(innerMargin);
        photoView3.setInnerMargin(innerMargin);
        photoView4.setInnerMargin(innerMargin);
        photoView5.setInnerMargin(innerMargin);
        photoView6.setInnerMargin(innerMargin);
        photoView7.setInnerMargin(innerMargin);
    }

    /**
     * Each slot gets a quarter of the value by integer division, so 10 gives 2 and 3 gives 0.
     */
    public void applyCornerRadius(int cornerRadius) {
        photoView1.setCORNER_RADIUS(cornerRadius / 4);
        photoView2.setCORNER_RADIUS(cornerRadius / 4);
        photoView3.setCORNER_RADIUS(cornerRadius / 4);
        photoView4.setCORNER_RADIUS(cornerRadius / 4);
        photoView5.setCORNER_RADIUS(cornerRadius / 4);
        photoView6.setCORNER_RADIUS(cornerRadius / 4);
        photoView7.setCORNER_RADIUS(cornerRadius / 4);
    }

    /**
     * The color is the view's background, so it shows wherever the image resource is transparent
     * or does not cover the view.
     */
    public void setBackgroundImage(int resourceId, int color) {
        backgroundView.setImageResource(resourceId);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Halves the value and uses it on all four sides: 30 gives 15 on each side, and 31 also gives
     * 15.
     */
    public void setContainerMargin(int containerMargin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        params.setMargins(containerMargin / 2, containerMargin / 2, containerMargin / 2, containerMargin / 2);
        containerLayout.setLayoutParams(params);
    }

    /**
     * Negative angles are made positive first, so -30 and 30 both turn every slot 30 degrees
     * clockwise. Math.abs leaves Integer.MIN_VALUE negative.
     */
    public void rotatePhotos(int degrees) {
        degrees = Math.abs(degrees);
        photoView1.setRotation(degrees);
        photoView2.setRotation(degrees);
        photoView3.setRotation(degrees);
        photoView4.setRotation(degrees);
        photoView5.setRotation(degrees);
        photoView6.setRotation(degrees);
        photoView7.setRotation(degrees);
    }

    /**
     * Set as the long-click listener of all seven slots. The ClipData is an empty placeholder: the
     * receiving onDrag finds the source view through the DragPayload passed as local state, not
     * through the clip.
     */
    public final class DragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            v.startDrag(
                    ClipData.newPlainText("", ""),
                    new View.DragShadowBuilder(v),
                    new DragPayload(v), // Include a reference to the source view for identification.
                    0);
            // Returning true consumes the long press, so the slot's click handler does not also
            // fire.
            return true;
        }
    }

    /**
     * Carries the view being dragged; onDrag reads it back from getLocalState() to learn which
     * slot the drop came from.
     */
    public class DragPayload {
        public View dragSource;

        public DragPayload(View view) {
            this.dragSource = view;
        }
    }

    /**
     * Applies an edit only when the result is OK, the request code is the 20 that onClick sends,
     * and CollageEditingActivity.firstRun is true. savedPath, set by onClick, picks the slot:
     * "img3", for example, writes CollageEditingActivity.imageUri to index 2 of imageUris (and so
     * into the picker's list), shows it in photoView3 and stores it as that view's tag.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        super.onActivityResult(requestCode, resultCode, dataIntent);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20 && CollageEditingActivity.firstRun) {
                if (CollageEditingActivity.savedPath.equals("img1")) {
                    Collage_7_2.imageUris.set(0, CollageEditingActivity.imageUri);
                    // setImageURI shows the edited image directly, without the 700 x 700 Picasso
                    // resize used in onCreateView.
                    this.photoView1.setImageURI(CollageEditingActivity.imageUri);
                    this.photoView1.setTag(CollageEditingActivity.imageUri);
                    // Clearing the key means a later result that arrives without a new click
                    // matches no slot.
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img2")) {
                    Collage_7_2.imageUris.set(1, CollageEditingActivity.imageUri);
                    this.photoView2.setImageURI(CollageEditingActivity.imageUri);
                    this.photoView2.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img3")) {
                    Collage_7_2.imageUris.set(2, CollageEditingActivity.imageUri);
                    this.photoView3.setImageURI(CollageEditingActivity.imageUri);
                    this.photoView3.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img4")) {
                    Collage_7_2.imageUris.set(3, CollageEditingActivity.imageUri);
                    this.photoView4.setImageURI(CollageEditingActivity.imageUri);
                    this.photoView4.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img5")) {
                    Collage_7_2.imageUris.set(4, CollageEditingActivity.imageUri);
                    this.photoView5.setImageURI(CollageEditingActivity.imageUri);
                    this.photoView5.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img6")) {
                    Collage_7_2.imageUris.set(5, CollageEditingActivity.imageUri);
                    this.photoView6.setImageURI(CollageEditingActivity.imageUri);
                    this.photoView6.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img7")) {
                    Collage_7_2.imageUris.set(6, CollageEditingActivity.imageUri);
                    this.photoView7.setImageURI(CollageEditingActivity.imageUri);
                    this.photoView7.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }

                // Cleared even when savedPath matched no slot, so no later result is applied here
                // until firstRun is set true again.
                CollageEditingActivity.firstRun = false;
            }


        }


    }

    /**
     * All seven slots share this handler. The view id picks which key and Uri go into
     * CollageEditingActivity's static fields before ImageEditActivity starts, and onActivityResult
     * later reads those same fields; other ids do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";
                // The tag is the slot's current Uri, set in onCreateView, onActivityResult or by a
                // drop; the cast throws ClassCastException if anything other than a Uri or null is
                // stored there.
                CollageEditingActivity.imageUri = (Uri) this.photoView1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) this.photoView2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri = (Uri) this.photoView3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedPath = "img4";
                CollageEditingActivity.imageUri = (Uri) this.photoView4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedPath = "img5";
                CollageEditingActivity.imageUri = (Uri) this.photoView5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.savedPath = "img6";
                CollageEditingActivity.imageUri = (Uri) this.photoView6.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.savedPath = "img7";
                CollageEditingActivity.imageUri = (Uri) this.photoView7.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }

    /**
     * Must run before any other method here, because it binds every view field. Each slot gets the
     * drag starter for long presses, this fragment as click handler and this fragment as drop
     * handler.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_collage_7_2, container, false);

        // This assigns the same list object, not a copy, so later set() calls here also change
        // ImagePickerActivity.selectedImageUris. It must hold at least seven entries or the get(0..6)
        // calls below throw IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;

        this.containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);

        this.backgroundView = rootView.findViewById(R.id.iv_Background);


        photoView1 = rootView.findViewById(R.id.iv_Image1);
        photoView1.setOnLongClickListener(new DragStarter());
        this.photoView1.setOnClickListener(this);
        this.photoView1.setOnDragListener(this);
        // setClipToOutline only exists from API 21, so older devices skip clipping the slot to its
        // outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.photoView1.setClipToOutline(true);
        }

        photoView2 = rootView.findViewById(R.id.iv_Image2);
        photoView2.setOnLongClickListener(new DragStarter());
        this.photoView2.setOnClickListener(this);
        this.photoView2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.photoView2.setClipToOutline(true);
        }


        photoView3 = rootView.findViewById(R.id.iv_Image3);
        photoView3.setOnLongClickListener(new DragStarter());
        this.photoView3.setOnClickListener(this);
        this.photoView3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.photoView3.setClipToOutline(true);
        }

        photoView4 = rootView.findViewById(R.id.iv_Image4);
        photoView4.setOnLongClickListener(new DragStarter());
        this.photoView4.setOnClickListener(this);
        this.photoView4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.photoView4.setClipToOutline(true);
        }

        photoView5 = rootView.findViewById(R.id.iv_Image5);
        photoView5.setOnLongClickListener(new DragStarter());
        this.photoView5.setOnClickListener(this);
        this.photoView5.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.photoView5.setClipToOutline(true);
        }

        photoView6 = rootView.findViewById(R.id.iv_Image6);
        photoView6.setOnLongClickListener(new DragStarter());
        this.photoView6.setOnClickListener(this);
        this.photoView6.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.photoView6.setClipToOutline(true);
        }

        photoView7 = rootView.findViewById(R.id.iv_Image7);
        photoView7.setOnLongClickListener(new DragStarter());
        this.photoView7.setOnClickListener(this);
        this.photoView7.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.photoView7.setClipToOutline(true);
        }


        // The Uri's string form is used as a file path, so only a Uri that is a plain path names a
        // real file; for any other Uri Picasso shows the no_image drawable. ic_add shows while the
        // image loads.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Every slot is decoded to fit 700 x 700, whatever the slot's on-screen size.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // No callback is passed, so this method is never told whether a load succeeded or failed.
        request1.into(this.photoView1, null);

        RequestCreator request2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(this.photoView2, null);

        RequestCreator request3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(this.photoView3, null);

        RequestCreator request4 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(this.photoView4, null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside().onlyScaleDown();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(this.photoView5, null);
        RequestCreator request6 = Picasso.with(getActivity()).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700).centerInside().onlyScaleDown();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(this.photoView6, null);
        RequestCreator request7 = Picasso.with(getActivity()).load(new File(imageUris.get(6).toString()));
        request7.resize(700, 700).centerInside().onlyScaleDown();
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(photoView7, null);

        // onClick and the drop swap read each slot's Uri from these tags, not from imageUris.
        this.photoView1.setTag(imageUris.get(0));
        this.photoView2.setTag(imageUris.get(1));
        this.photoView3.setTag(imageUris.get(2));
        this.photoView4.setTag(imageUris.get(3));
        this.photoView5.setTag(imageUris.get(4));
        this.photoView6.setTag(imageUris.get(5));
        this.photoView7.setTag(imageUris.get(6));

        return rootView;
    }

    /**
     * Receives every drag event for all seven slots, but only a drop changes anything. The target
     * is the view being dropped on and the source comes from the DragPayload, so a drag that
     * DragStarter did not start fails here. A drop on the starting slot passes the same view as
     * both source and target.
     */
    @Override
    public boolean onDrag(View v, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {

            ImageView target = (ImageView) v;
            ImageView source = (ImageView) ((DragPayload) dragEvent.getLocalState()).dragSource;
            // swapImages gets the target, the source, the source's current drawable and the target
            // view. Its result is cast to Uri and passed, with both views, to swapTags.
            ImageSwapHelper.swapTags(source, v, (Uri) ImageSwapHelper.swapImages(target, source, source.getDrawable(), v));

        }
        // Returning true for every event, the drag's start included, keeps this view receiving the
        // rest of the drag and reports each drop as handled.
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

}
