/*
 * Shows nine picked photos in a collage layout and lets the user rearrange, edit and style them.
 * onCreateView binds nine image slots, loads the first nine Uris from the picker's shared list
 * with Picasso, and stores each slot's Uri as its view tag. A long press starts a drag whose local
 * state carries the source view, and dropping it on another slot swaps images and tags through
 * ImageSwapHelper. A tap stores the slot key and Uri in static fields of CollageEditingActivity,
 * opens ImageEditActivity with request code 20, and onActivityResult reads those fields back to
 * update that slot, the list and the tag. Public setters let the host apply background, outer
 * margin, corner radius, inner margin and rotation to all slots.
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

public class Collage_9_7 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public View rootView;
    public TouchImageView touchImage1, touchImage2, touchImage3, touchImage4, touchImage5, touchImage6, touchImage7, touchImage8, touchImage9;
    /**
     * Static, so every instance of this fragment shares it; onCreateView replaces it with the
     * picker's list object, so later set calls also change ImagePickerActivity.selectedImageUris.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public ImageView backgroundView;
    /**
     * Its layout params are read as FrameLayout.LayoutParams in setContainerMargin, so its parent
     * in the layout must be a FrameLayout.
     */
    public LinearLayout container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each of the nine slots gets the same three listeners: long press to start a drag, tap to
        // open the editor, and drop target for swaps.
        rootView = inflater.inflate(R.layout.fragment_collage_9_7, container, false);
        imageUris = ImagePickerActivity.selectedImageUris;
        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);
        touchImage1 = rootView.findViewById(R.id.iv_Image1);
        touchImage1.setOnLongClickListener(new LongClickDragListener());
        touchImage1.setOnClickListener(this);
        touchImage1.setOnDragListener(this);
        // setClipToOutline exists only from API 21, so older devices skip clipping each slot to
        // its outline.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            touchImage1.setClipToOutline(true);
        }
        touchImage2 = rootView.findViewById(R.id.iv_Image2);
        touchImage2.setOnLongClickListener(new LongClickDragListener());
        touchImage2.setOnClickListener(this);
        touchImage2.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            touchImage2.setClipToOutline(true);
        }

        touchImage3 = rootView.findViewById(R.id.iv_Image3);
        touchImage3.setOnLongClickListener(new LongClickDragListener());
        touchImage3.setOnClickListener(this);
        touchImage3.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            touchImage3.setClipToOutline(true);
        }

        touchImage4 = rootView.findViewById(R.id.iv_Image4);
        touchImage4.setOnLongClickListener(new LongClickDragListener());
        touchImage4.setOnClickListener(this);
        touchImage4.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            touchImage4.setClipToOutline(true);
        }

        touchImage5 = rootView.findViewById(R.id.iv_Image5);
        touchImage5.setOnLongClickListener(new LongClickDragListener());
        touchImage5.setOnClickListener(this);
        touchImage5.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            touchImage5.setClipToOutline(true);
        }

        touchImage6 = rootView.findViewById(R.id.iv_Image6);
        touchImage6.setOnLongClickListener(new LongClickDragListener());
        touchImage6.setOnClickListener(this);
        touchImage6.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            touchImage6.setClipToOutline(true);
        }
        touchImage7 = rootView.findViewById(R.id.iv_Image7);
        touchImage7.setOnLongClickListener(new LongClickDragListener());
        touchImage7.setOnClickListener(this);
        touchImage7.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            touchImage7.setClipToOutline(true);
        }

        touchImage8 = rootView.findViewById(R.id.iv_Image8);
        touchImage8.setOnLongClickListener(new LongClickDragListener());
        touchImage8.setOnClickListener(this);
        touchImage8.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            touchImage8.setClipToOutline(true);
        }

        touchImage9 = rootView.findViewById(R.id.iv_Image9);
        touchImage9.setOnLongClickListener(new LongClickDragListener());
        touchImage9.setOnClickListener(this);
        touchImage9.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            touchImage9.setClipToOutline(true);
        }

        // The Uri's string form is used as a file path, so the picker must supply plain paths. The
        // list needs at least nine entries, or get(8) throws IndexOutOfBoundsException.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // centerInside fits the bitmap inside a 700x700 box keeping its aspect ratio, and
        // onlyScaleDown leaves smaller images alone: 1400x1050 becomes 700x525, while 500x400
        // stays 500x400.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        // ic_add shows while loading and no_image if the file can't be decoded; the null argument
        // means no callback runs on either outcome.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(touchImage1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(touchImage2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(touchImage3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(touchImage4, null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside().onlyScaleDown();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(touchImage5, null);
        RequestCreator request6 = Picasso.with(getActivity()).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700).centerInside().onlyScaleDown();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(touchImage6, null);
        RequestCreator request7 = Picasso.with(getActivity()).load(new File(imageUris.get(6).toString()));
        request7.resize(700, 700).centerInside().onlyScaleDown();
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(touchImage7, null);
        RequestCreator request8 = Picasso.with(getActivity()).load(new File(imageUris.get(7).toString()));
        request8.resize(700, 700).centerInside().onlyScaleDown();
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        request8.into(touchImage8, null);
        RequestCreator request9 = Picasso.with(getActivity()).load(new File(imageUris.get(8).toString()));
        request9.resize(700, 700).centerInside().onlyScaleDown();
        request9.placeholder(R.drawable.ic_add);
        request9.error(R.drawable.no_image);
        request9.into(touchImage9, null);
        // Tags are each slot's record of which image it holds; onClick reads them to pass the Uri
        // to the editor and the drop handler exchanges them, so they must stay in step with the
        // displayed images.
        touchImage1.setTag(imageUris.get(0));
        touchImage2.setTag(imageUris.get(1));
        touchImage3.setTag(imageUris.get(2));
        touchImage4.setTag(imageUris.get(3));
        touchImage5.setTag(imageUris.get(4));
        touchImage6.setTag(imageUris.get(5));
        touchImage7.setTag(imageUris.get(6));
        touchImage8.setTag(imageUris.get(7));
        touchImage9.setTag(imageUris.get(8));
        return rootView;
    }

    /**
     * Starts a drag from whichever slot was long-pressed.
     */
    public final class LongClickDragListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // The clip data is empty because the drop handler reads only the local state, not the
            // clip contents.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            // The DragPayload is passed as local state so onDrag can reach the source view
            // directly; flags 0 keeps the drag within this app.
            v.startDrag(data, shadowBuilder, new DragPayload(v), 0);
            // Returning true consumes the long press so no click follows it.
            return true;
        }
    }
    @Override
    public boolean onDrag(View dropTarget, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            // The casts assume the drag began from LongClickDragListener and that both views are
            // ImageViews; a drag from elsewhere would fail here.
            DragPayload dropPayload = (DragPayload) event.getLocalState();
            View dragView = dropPayload.v;

            ImageView dropImageView = (ImageView) dropTarget;
            ImageView dragImageView = (ImageView) dragView;

            // Despite its name, this is the drawable of the dragged view, handed to the helper
            // together with both views.
            Drawable dropImage = dragImageView.getDrawable();
            // Whatever swapDrawables returns is cast to Uri and passed on to swapTags, so the two
            // helper calls must run in this order.
            Uri dropImageUri = (Uri) ImageSwapHelper.swapDrawables(dropImageView, dragImageView, dropImage, dropTarget);
            ImageSwapHelper.swapTags(dragImageView, dropTarget, dropImageUri);
        }
        return true;
    }
    // Carries the view being dragged as the drag event's local state
    public class DragPayload {
        /**
         * The view the drag started from.
         */
        public View v;
        public DragPayload(View v) {
            this.v = v;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The image resource draws over the solid color, so the color shows through any transparent
     * parts.
     */
    public void setBackgroundImage(int backImage, int bgColor) {
        backgroundView.setImageResource(backImage);
        backgroundView.setBackgroundColor(bgColor);
    }

    /**
     * Half the value goes on each side, so the total horizontal and vertical shrink equals the
     * given margin: 30 gives 15 per side. Integer division drops odd remainders, so 5 gives 2 per
     * side.
     */
    public void setContainerMargin(int margin) {
        // Throws ClassCastException unless the container's parent is a FrameLayout, since the
        // params type follows the parent.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        int marg = margin / 2;
        params.setMargins(marg, marg, marg, marg);
        // Setting the params again makes the container lay out with the new margins.
        container.setLayoutParams(params);
    }

    public void applyCornerRadius(int corner_radius) {
        // The division is done in integers before widening to float, so 10 gives 2.0 rather than
        // 2.5, and inputs 0 to 3 give 0.
        float radius = corner_radius / 4;
        touchImage1.setCORNER_RADIUS(radius);
        touchImage2.setCORNER_RADIUS(radius);
        touchImage3.setCORNER_RADIUS(radius);
        touchImage4.setCORNER_RADIUS(radius);
        touchImage5.setCORNER_RADIUS(radius);
        touchImage6.setCORNER_RADIUS(radius);
        touchImage7.setCORNER_RADIUS(radius);
        touchImage8.setCORNER_RADIUS(radius);
        touchImage9.setCORNER_RADIUS(radius);
    }

    public void applyInnerMargin(int inner_padding) {
        // Each slot receives the same unscaled value; any conversion happens inside
        // TouchImageView.
        touchImage1.setInnerMargin(inner_padding);
        touchImage2.setInnerMargin(inner_padding);
        touchImage3.setInnerMargin(inner_padding);
        touchImage4.setInnerMargin(inner_padding);
        touchImage5.setInnerMargin(inner_padding);
        touchImage6.setInnerMargin(inner_padding);
        touchImage7.setInnerMargin(inner_padding);
        touchImage8.setInnerMargin(inner_padding);
        touchImage9.setInnerMargin(inner_padding);
    }

    public void applyRotation(int rotationDeg) {
        // The sign is dropped, so -15 and 15 both rotate every slot 15 degrees clockwise about its
        // own pivot, which is the view center unless set otherwise.
        int deg = Math.abs(rotationDeg);
        touchImage1.setRotation(deg);
        touchImage2.setRotation(deg);
        touchImage3.setRotation(deg);
        touchImage4.setRotation(deg);
        touchImage5.setRotation(deg);
        touchImage6.setRotation(deg);
        touchImage7.setRotation(deg);
        touchImage8.setRotation(deg);
        touchImage9.setRotation(deg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 20 matches every launch in onClick, so the slot is identified only by
        // savedPath, not by the code.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // Handles one result while firstRun is true, then clears it, so later results are
            // ignored until something else sets it true again. A savedPath that matches no slot
            // changes nothing but still clears the flag.
            if (CollageEditingActivity.firstRun) {
                if (CollageEditingActivity.savedPath.equals("img1")) {
                    // The list, the displayed image and the tag are updated together so a later
                    // edit or drag sees the new Uri. setImageURI bypasses Picasso, so no 700-pixel
                    // downscale applies here.
                    imageUris.set(0, CollageEditingActivity.imageUri);
                    touchImage1.setImageURI(CollageEditingActivity.imageUri);
                    touchImage1.setTag(CollageEditingActivity.imageUri);
                    // Clearing the key keeps a stale slot name from matching a later result.
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img2")) {
                    imageUris.set(1, CollageEditingActivity.imageUri);
                    touchImage2.setImageURI(CollageEditingActivity.imageUri);
                    touchImage2.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img3")) {
                    imageUris.set(2, CollageEditingActivity.imageUri);
                    touchImage3.setImageURI(CollageEditingActivity.imageUri);
                    touchImage3.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img4")) {
                    imageUris.set(3, CollageEditingActivity.imageUri);
                    touchImage4.setImageURI(CollageEditingActivity.imageUri);
                    touchImage4.setTag(CollageEditingActivity.imageUri);

                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img5")) {
                    imageUris.set(4, CollageEditingActivity.imageUri);
                    touchImage5.setImageURI(CollageEditingActivity.imageUri);
                    touchImage5.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img6")) {
                    imageUris.set(5, CollageEditingActivity.imageUri);
                    touchImage6.setImageURI(CollageEditingActivity.imageUri);
                    touchImage6.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img7")) {
                    imageUris.set(6, CollageEditingActivity.imageUri);
                    touchImage7.setImageURI(CollageEditingActivity.imageUri);
                    touchImage7.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img8")) {
                    imageUris.set(7, CollageEditingActivity.imageUri);
                    touchImage8.setImageURI(CollageEditingActivity.imageUri);
                    touchImage8.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img9")) {
                    imageUris.set(8, CollageEditingActivity.imageUri);
                    touchImage9.setImageURI(CollageEditingActivity.imageUri);
                    touchImage9.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }
                CollageEditingActivity.firstRun = false;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // savedPath and imageUri are static fields on CollageEditingActivity that carry the slot
        // key and current Uri to the editor; onActivityResult later reads imageUri back as the
        // edited image. Views with other ids fall through with no action.
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";
                // The tag may come from onCreateView, from a drag swap or from an earlier edit,
                // and always reflects what the slot shows.
                CollageEditingActivity.imageUri = (Uri) touchImage1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) touchImage2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri = (Uri) touchImage3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedPath = "img4";
                CollageEditingActivity.imageUri = (Uri) touchImage4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedPath = "img5";
                CollageEditingActivity.imageUri = (Uri) touchImage5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.savedPath = "img6";
                CollageEditingActivity.imageUri = (Uri) touchImage6.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.savedPath = "img7";
                CollageEditingActivity.imageUri = (Uri) touchImage7.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image8:
                CollageEditingActivity.savedPath = "img8";
                CollageEditingActivity.imageUri = (Uri) touchImage8.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image9:
                CollageEditingActivity.savedPath = "img9";
                CollageEditingActivity.imageUri = (Uri) touchImage9.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }
}
