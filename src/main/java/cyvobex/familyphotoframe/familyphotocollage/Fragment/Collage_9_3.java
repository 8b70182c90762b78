/*
 * Shows a nine-photo collage in an Android fragment and lets the user edit, swap and restyle each
 * photo slot. When the view is created, the first nine Uris of the picker's shared list are loaded
 * into nine TouchImageView slots through Picasso, and each slot keeps its Uri in its view tag.
 * Tapping a slot writes a slot key and that Uri into static fields of CollageEditingActivity and
 * starts ImageEditActivity with request code 20. onActivityResult later reads those fields back to
 * replace that slot's image, tag and list entry. Long-pressing a slot starts a drag, and a drop on
 * another slot hands both views to ImageSwapHelper. The apply and set methods restyle all slots at
 * once and dereference the view fields, so they only work after onCreateView has run.
 */
package cyvobex.familyphotoframe.familyphotocollage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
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
 * The fragment itself is the click and drag listener for all nine slots, so one onClick switch and
 * one onDrag handler serve every slot. onClick tells the slots apart by view id, and onDrag by the
 * view passed in.
 */
public class Collage_9_3 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Slot views, all null until onCreateView finds them in the inflated layout.
     */
    public TouchImageView photo1;
    public TouchImageView photo2;
    public TouchImageView photo3;
    public TouchImageView photo4;
    public TouchImageView photo5;
    public TouchImageView photo6;
    public TouchImageView photo7;
    public TouchImageView photo8;
    public TouchImageView photo9;
    /**
     * Holds iv_Background, which sits behind the slots and takes both a drawable and a colour.
     */
    public ImageView backgroundImage;
    public View rootView;
    /**
     * Holds fl_Container_Fragment. setContainerMargin casts its layout params to
     * FrameLayout.LayoutParams, so the cast only succeeds while its parent in the layout is a
     * FrameLayout.
     */
    public LinearLayout container;
    /**
     * Static, so it is shared by every instance. onCreateView points it at the picker's own list
     * object, so the index updates in onActivityResult change that same list.
     */
    public static ArrayList<Uri> photoUris = new ArrayList<>();


    /**
     * Apply the given corner radius, divided by four, to all photos in this layout.
     */
    public void applyCornerRadius(int radiusPx) {
        // The division is done in ints before widening to float, so 10 gives 2.0, not 2.5, and any
        // value from 0 to 3 gives 0.
        float r = radiusPx/4;

        photo1.setCORNER_RADIUS(r);
        photo2.setCORNER_RADIUS(r);
        photo3.setCORNER_RADIUS(r);
        photo4.setCORNER_RADIUS(r);
        photo5.setCORNER_RADIUS(r);
        photo6.setCORNER_RADIUS(r);
        photo7.setCORNER_RADIUS(r);
        photo8.setCORNER_RADIUS(r);
        photo9.setCORNER_RADIUS(r);

    }

    // ✅ Set inner margin for all ImageViews
    public void applyInnerMargin(int marginPx) {

        // Unlike the corner radius and the container margin, the value reaches every slot
        // unscaled.
        photo1.setInnerMargin(marginPx);
        photo2.setInnerMargin(marginPx);
        photo3.setInnerMargin(marginPx);
        photo4.setInnerMargin(marginPx);
        photo5.setInnerMargin(marginPx);
        photo6.setInnerMargin(marginPx);
        photo7.setInnerMargin(marginPx);
        photo8.setInnerMargin(marginPx);
        photo9.setInnerMargin(marginPx);

    }

    /**
     * Set background image and color.
     */
    public void setBackgroundImageAndColor(int imageResId, int color) {
        // The drawable is drawn on top of the background colour, so the colour only shows where
        // the image is transparent or does not cover the view.
        backgroundImage.setImageResource(imageResId);
        backgroundImage.setBackgroundColor(color);
    }

    /**
     * Apply half of the given margin to the container on every side.
     */
    public void setContainerMargin(int marginDp) {
        // Editing the existing params object keeps its width, height and gravity; only the margins
        // change below.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Integer halving truncates, so 15 gives 7 on each side and 1 gives 0.
        int marginPx = marginDp / 2;
        lp.setMargins(marginPx, marginPx, marginPx, marginPx);
        // Handing the params back requests a new layout, which makes the changed margins take
        // effect.
        container.setLayoutParams(lp);
    }

    /**
     * Apply a rotation (in degrees) to all image views.
     * <p>
     * This is just simple visual rotation of the ImageViews; it does
     * NOT change any saved files. Negative values are treated as their
     * absolute value.
     */
    public void applyRotation(int degrees) {
        // For example, -30 and 30 both give 30, so every photo turns the same way.
        int angle = Math.abs(degrees);

        // setRotation turns each view about its own pivot, which is the view centre unless a pivot
        // is set. The nine slots spin in place rather than around the collage.
        photo1.setRotation(angle);
        photo2.setRotation(angle);
        photo3.setRotation(angle);
        photo4.setRotation(angle);
        photo5.setRotation(angle);
        photo6.setRotation(angle);
        photo7.setRotation(angle);
        photo8.setRotation(angle);
        photo9.setRotation(angle);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // parent itself.
        rootView = inflater.inflate(R.layout.fragment_collage_9_3,
                container, false);
        // The list must hold at least nine entries. The get calls below read indexes 0 to 8 and
        // throw IndexOutOfBoundsException on a shorter list.
        photoUris = ImagePickerActivity.selectedImageUris;

        // The parameter named container is the parent ViewGroup, so "this." is needed to assign
        // the field.
        this.container = rootView.findViewById(R.id.fl_Container_Fragment);

        backgroundImage = rootView.findViewById(R.id.iv_Background);

        photo1 = rootView.findViewById(R.id.iv_Image1);
        // Each slot gets its own starter for long press, this fragment for taps, and this fragment
        // for drops. A slot therefore both starts drags and accepts them.
        photo1.setOnLongClickListener(new LongPressDragStarter());
        photo1.setOnClickListener(this);
        photo1.setOnDragListener(this);
        // setClipToOutline lets the view's drawing be clipped to its outline. The call exists only
        // from Lollipop on, so older versions skip it.
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            photo1.setClipToOutline(true);
        }

        photo2 = rootView.findViewById(R.id.iv_Image2);
        photo2.setOnLongClickListener(new LongPressDragStarter());
        photo2.setOnClickListener(this);
        photo2.setOnDragListener(this);
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            photo2.setClipToOutline(true);
        }

        photo3 = rootView.findViewById(R.id.iv_Image3);
        photo3.setOnLongClickListener(new LongPressDragStarter());
        photo3.setOnClickListener(this);
        photo3.setOnDragListener(this);
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            photo3.setClipToOutline(true);
        }


        photo4 = rootView.findViewById(R.id.iv_Image4);
        photo4.setOnLongClickListener(new LongPressDragStarter());
        photo4.setOnClickListener(this);
        photo4.setOnDragListener(this);
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            photo4.setClipToOutline(true);
        }

        photo5 = rootView.findViewById(R.id.iv_Image5);
        photo5.setOnLongClickListener(new LongPressDragStarter());
        photo5.setOnClickListener(this);
        photo5.setOnDragListener(this);
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            photo5.setClipToOutline(true);
        }

        photo6 = rootView.findViewById(R.id.iv_Image6);
        photo6.setOnLongClickListener(new LongPressDragStarter());
        photo6.setOnClickListener(this);
        photo6.setOnDragListener(this);
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            photo6.setClipToOutline(true);
        }

        photo7 = rootView.findViewById(R.id.iv_Image7);
        photo7.setOnLongClickListener(new LongPressDragStarter());
        photo7.setOnClickListener(this);
        photo7.setOnDragListener(this);
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            photo7.setClipToOutline(true);
        }

        photo8 = rootView.findViewById(R.id.iv_Image8);
        photo8.setOnLongClickListener(new LongPressDragStarter());
        photo8.setOnClickListener(this);
        photo8.setOnDragListener(this);
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            photo8.setClipToOutline(true);
        }

        photo9 = rootView.findViewById(R.id.iv_Image9);
        photo9.setOnLongClickListener(new LongPressDragStarter());
        photo9.setOnClickListener(this);
        photo9.setOnDragListener(this);
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            photo9.setClipToOutline(true);
        }

        // The Uri's string form is taken as a file-system path for Picasso to load.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(photoUris.get(0).toString()));
        // Each slot is decoded to fit 700 by 700. While loading it shows ic_add, and on failure it
        // shows no_image.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // into starts an asynchronous load. With a null callback, nothing here runs when the load
        // finishes or fails.
        request1.into(photo1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(photoUris.get(1).toString()));
        // centerInside keeps the aspect ratio within the 700 box, so a 1400 by 1000 photo decodes
        // as 700 by 500. With onlyScaleDown, a 500 by 300 photo is not enlarged.
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(photo2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(photoUris.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(photo3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(photoUris.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(photo4, null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(photoUris.get(4).toString()));
        request5.resize(700, 700).centerInside().onlyScaleDown();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(photo5, null);
        RequestCreator request6 = Picasso.with(getActivity()).load(new File(photoUris.get(5).toString()));
        request6.resize(700, 700).centerInside().onlyScaleDown();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(photo6, null);
        RequestCreator request7 = Picasso.with(getActivity()).load(new File(photoUris.get(6).toString()));
        request7.resize(700, 700).centerInside().onlyScaleDown();
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(photo7, null);
        RequestCreator request8 = Picasso.with(getActivity()).load(new File(photoUris.get(7).toString()));
        request8.resize(700, 700).centerInside().onlyScaleDown();
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        request8.into(photo8, null);
        RequestCreator request9 = Picasso.with(getActivity()).load(new File(photoUris.get(8).toString()));
        request9.resize(700, 700).centerInside().onlyScaleDown();
        request9.placeholder(R.drawable.ic_add);
        request9.error(R.drawable.no_image);
        request9.into(photo9, null);

        // The tags hold the Uri even when Picasso fails to load it. onClick reads these tags for
        // editing, and drops swap them between slots.
        photo1.setTag(photoUris.get(0));
        photo2.setTag(photoUris.get(1));
        photo3.setTag(photoUris.get(2));
        photo4.setTag(photoUris.get(3));
        photo5.setTag(photoUris.get(4));
        photo6.setTag(photoUris.get(5));
        photo7.setTag(photoUris.get(6));
        photo8.setTag(photoUris.get(7));
        photo9.setTag(photoUris.get(8));




        return rootView;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 20 is the request code onClick uses. Cancelled results and other codes leave every slot
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // Results are applied only while this flag is true. It is cleared at the end whether
            // or not a slot key matched.
            if (CollageEditingActivity.firstRun) {
                // The key written by onClick picks the slot: "img1" to "img9" map to indexes 0 to
                // 8. For example, "img4" updates index 3 and photo4.
                if (CollageEditingActivity.savedPath.equals("img1")) {

                    // CollageEditingActivity.imageUri is read as the new image for this slot.
                    photoUris.set(0, CollageEditingActivity.imageUri);
                    // setImageURI decodes the image directly on the calling thread, without
                    // Picasso's 700 by 700 resize or its placeholder and error drawables.
                    photo1.setImageURI(CollageEditingActivity.imageUri);
                    photo1.setTag(CollageEditingActivity.imageUri);
                    // Clearing the key means a later result cannot match any branch until another
                    // slot is tapped.
                    CollageEditingActivity.savedPath = "";

                } else if (CollageEditingActivity.savedPath.equals("img2")) {

                    photoUris.set(1, CollageEditingActivity.imageUri);
                    photo2.setImageURI(CollageEditingActivity.imageUri);
                    photo2.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";

                } else if (CollageEditingActivity.savedPath.equals("img3")) {

                    photoUris.set(2, CollageEditingActivity.imageUri);
                    photo3.setImageURI(CollageEditingActivity.imageUri);
                    photo3.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";

                } else if (CollageEditingActivity.savedPath.equals("img4")) {

                    photoUris.set(3, CollageEditingActivity.imageUri);
                    photo4.setImageURI(CollageEditingActivity.imageUri);
                    photo4.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";

                } else if (CollageEditingActivity.savedPath.equals("img5")) {

                    photoUris.set(4, CollageEditingActivity.imageUri);
                    photo5.setImageURI(CollageEditingActivity.imageUri);
                    photo5.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";

                } else if (CollageEditingActivity.savedPath.equals("img6")) {

                    photoUris.set(5, CollageEditingActivity.imageUri);
                    photo6.setImageURI(CollageEditingActivity.imageUri);
                    photo6.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";

                } else if (CollageEditingActivity.savedPath.equals("img7")) {

                    photoUris.set(6, CollageEditingActivity.imageUri);
                    photo7.setImageURI(CollageEditingActivity.imageUri);
                    photo7.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";

                } else if (CollageEditingActivity.savedPath.equals("img8")) {

                    photoUris.set(7, CollageEditingActivity.imageUri);
                    photo8.setImageURI(CollageEditingActivity.imageUri);
                    photo8.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";

                } else if (CollageEditingActivity.savedPath.equals("img9")) {

                    photoUris.set(8, CollageEditingActivity.imageUri);
                    photo9.setImageURI(CollageEditingActivity.imageUri);
                    photo9.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";

                }


                CollageEditingActivity.firstRun = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The view id identifies which of the nine slots was tapped. Any other view falls through
        // to default and does nothing.
        switch (v.getId()) {

            case R.id.iv_Image1:
                // The slot key and current Uri are stored in static fields before launching, and
                // onActivityResult reads them back.
                CollageEditingActivity.savedPath = "img1";
                CollageEditingActivity.imageUri = (Uri) photo1.getTag();
                Intent intenti = new Intent(getActivity(), ImageEditActivity.class);
                // Starting from the fragment routes the result back to this fragment's
                // onActivityResult.
                startActivityForResult(intenti, 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) photo2.getTag();
                Intent intenti2 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intenti2, 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri = (Uri) photo3.getTag();
                Intent intenti3 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intenti3, 20);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.savedPath = "img4";
                CollageEditingActivity.imageUri = (Uri) photo4.getTag();
                Intent intenti4 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intenti4, 20);
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.savedPath = "img5";
                CollageEditingActivity.imageUri = (Uri) photo5.getTag();
                Intent intenti5 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intenti5, 20);
                break;

            case R.id.iv_Image6:
                CollageEditingActivity.savedPath = "img6";
                CollageEditingActivity.imageUri = (Uri) photo6.getTag();
                Intent intenti6 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intenti6, 20);
                break;

            case R.id.iv_Image7:
                CollageEditingActivity.savedPath = "img7";
                CollageEditingActivity.imageUri = (Uri) photo7.getTag();
                Intent intenti7 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intenti7, 20);
                break;

            case R.id.iv_Image8:
                CollageEditingActivity.savedPath = "img8";
                CollageEditingActivity.imageUri = (Uri) photo8.getTag();
                Intent intenti8 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intenti8, 20);
                break;

            case R.id.iv_Image9:
                CollageEditingActivity.savedPath = "img9";
                CollageEditingActivity.imageUri = (Uri) photo9.getTag();
                Intent intenti9 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intenti9, 20);
                break;

            default:
                break;
        }
    }


    /**
     * Shared by all nine slots through separate instances. The view passed in is the one that was
     * long-pressed.
     */
    public final class LongPressDragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // The clip data is empty, so the drop handler finds the source view through the drag's
            // local state instead.
            ClipData clipData = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            // The DragPayload is passed as local state, which only reaches drag listeners in this
            // process. A flag value of 0 sets no extra drag options.
            v.startDrag(clipData, shadowBuilder, new DragPayload(v), 0);
            // Returning true consumes the long press, so no tap fires when the finger lifts and
            // the edit screen does not open.
            return true;
        }
    }

    /**
     * Carries the view that started a drag so onDrag can get it back from DragEvent.getLocalState.
     */
    public class DragPayload {

        public View view;

        public DragPayload(View view) {
            this.view = view;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent myEvent) {
        // 3 is DragEvent.ACTION_DROP
        if (myEvent.getAction() == 3) {
            // The handler expects both views to be ImageViews and the local state to be a
            // DragPayload, as LongPressDragStarter sets it up.
            ImageView imageView = (ImageView) v;
            ImageView draggedView = (ImageView) ((DragPayload) myEvent.getLocalState()).view;
            // swapImages runs first because it is an argument. Its return value is cast to Uri and
            // passed to swapTags with the dragged view and the drop target. Dropping a slot on
            // itself passes the same view as both.
            ImageSwapHelper.swapTags(draggedView, v, (Uri) ImageSwapHelper.swapImages(imageView, draggedView, draggedView.getDrawable(), v));
        }
        // Returning true for every event, including drag start, keeps each slot receiving later
        // events of the drag. Without that, the drop would never arrive here.
        return true;
    }

    @Override
    public void onResume() {
        // Only the base behaviour runs. Slots keep the images and tags they had before the pause.
        super.onResume();
    }

}
