/*
 * Builds an eight-slot photo collage from the shared list of picked images. Tapping a slot opens
 * the image editor for that slot's picture, and dragging one slot onto another trades their
 * pictures. onCreateView binds imageUris to ImagePickerActivity.selectedImageUris, loads entry i
 * into slot i+1 with Picasso and stores the same Uri as that slot's tag. A tap passes the slot's
 * key and tagged Uri to the editor through static fields on FrameEditActivity, and
 * onActivityResult reads those fields back to update the slot's image, its tag and its list entry.
 * A long press starts a drag carrying the source view, and a drop on any slot hands both views to
 * ImageSwapHelper.
 */
package cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.Fragmentsall;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.activity.FrameEditActivity;
import cyvobex.familyphotoframe.familyphotocollage.ImageEditActivity;
import cyvobex.familyphotoframe.familyphotocollage.multiselect.ImagePickerActivity;
import cyvobex.familyphotoframe.familyphotocollage.Custom.TouchImageView;
import cyvobex.familyphotoframe.familyphotocollage.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.ImageSwapHelper;

/**
 * Acts as its own click and drag listener for all eight slots, so onClick tells slots apart by
 * view id and onDrag by the view it is called with. Each slot's tag holds the Uri it currently
 * shows, and that tag is what a tap sends to the editor.
 */
public class Collage_8_0 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public LinearLayout containerLayout;
    public ImageView backgroundView;
    public TouchImageView slotView1;
    public TouchImageView slotView2;
    public TouchImageView slotView3;
    public TouchImageView slotView4;
    public TouchImageView slotView5;
    public TouchImageView slotView6;
    public TouchImageView slotView7;
    public TouchImageView slotView8;
    public View rootView;
    /**
     * Static, so every instance of this fragment shares one list. onCreateView points it at the
     * picker's list, and onActivityResult writes into it by slot index, 0 for the first slot
     * through 7 for the eighth.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
/**
 * One background per slot. Each becomes a square-cornered rectangle filled with colorPrimary, and
 * on Lollipop and later it is also the outline each slot clips its content to.
 */
public GradientDrawable slotDrawable1,slotDrawable2,slotDrawable3,slotDrawable4,slotDrawable5,slotDrawable6,slotDrawable7,slotDrawable8;
    /**
     * Handed to ImageSwapHelper.loadPreview together with an asset path when the first slot's
     * drawable is built.
     */
    public ImageView previewImage;

    /**
     * Handles the return from ImageEditActivity. The result Intent is ignored: the slot key and
     * the new Uri come from the static fields FrameEditActivity.lastImagePath and lastImageUri.
     * For example, after a tap on the third slot, the key is "img3", so index 2 of imageUris, the
     * third slot's image and its tag all take lastImageUri.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only request code 20, the code onClick uses, is handled, and only while
            // FrameEditActivity.showAd is true. Otherwise the method returns early, leaving showAd
            // and lastImagePath as they are.
            if (requestCode != 20||!FrameEditActivity.showAd)
                return;
            // lastImagePath must not be null here, because equals is called on it. A key that
            // matches none of the eight branches, such as an empty string, changes no slot.
            if (FrameEditActivity.lastImagePath.equals("img1")){
                imageUris.set(0,FrameEditActivity.lastImageUri);
                // The edited image is set directly, without the 700x700 Picasso scaling used in
                // onCreateView.
                slotView1.setImageURI(FrameEditActivity.lastImageUri);
                slotView1.setTag(FrameEditActivity.lastImageUri);
                // Clearing the key after use means a later result with no new tap matches no slot.
                FrameEditActivity.lastImagePath = "";
            }
            else if (FrameEditActivity.lastImagePath.equals("img2")){
                imageUris.set(1,FrameEditActivity.lastImageUri);
                slotView2.setImageURI(FrameEditActivity.lastImageUri);
                slotView2.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            }
            else if (FrameEditActivity.lastImagePath.equals("img3")){
                imageUris.set(2,FrameEditActivity.lastImageUri);
                 slotView3.setImageURI(FrameEditActivity.lastImageUri);
                 slotView3.setTag(FrameEditActivity.lastImageUri);
                 FrameEditActivity.lastImagePath = "";
            }
            else if (FrameEditActivity.lastImagePath.equals("img4")){
                imageUris.set(3,FrameEditActivity.lastImageUri);
                slotView4.setImageURI(FrameEditActivity.lastImageUri);
                slotView4.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            }
            else if (FrameEditActivity.lastImagePath.equals("img5")){
                imageUris.set(4,FrameEditActivity.lastImageUri);
                slotView5.setImageURI(FrameEditActivity.lastImageUri);
                slotView5.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            }
            else if (FrameEditActivity.lastImagePath.equals("img6")){
                imageUris.set(5,FrameEditActivity.lastImageUri);
                slotView6.setImageURI(FrameEditActivity.lastImageUri);
                slotView6.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            }
            else if (FrameEditActivity.lastImagePath.equals("img7")){
                imageUris.set(6,FrameEditActivity.lastImageUri);
                slotView7.setImageURI(FrameEditActivity.lastImageUri);
                slotView7.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            }
            else if (FrameEditActivity.lastImagePath.equals("img8")){
                imageUris.set(7,FrameEditActivity.lastImageUri);
                slotView8.setImageURI(FrameEditActivity.lastImageUri);
                slotView8.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            }
            // Reached for any key, including one that matched no slot, so a second result without
            // a new tap returns early at the check above.
            FrameEditActivity.showAd = false;
        }
    }

    /**
     * Each branch records a key from "img1" to "img8" and the slot's tagged Uri, then starts
     * ImageEditActivity with request code 20. onActivityResult relies on both the key and the
     * code.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Image1:
                FrameEditActivity.lastImagePath = "img1";
                // The tag is cast to Uri. onCreateView and onActivityResult store only Uri values
                // there, but a tag that had not been set would pass null on.
                FrameEditActivity.lastImageUri = (Uri)slotView1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2:
                FrameEditActivity.lastImagePath = "img2";
                FrameEditActivity.lastImageUri = (Uri)slotView2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image3:
                FrameEditActivity.lastImagePath = "img3";
                FrameEditActivity.lastImageUri = (Uri)slotView3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image4:
                FrameEditActivity.lastImagePath = "img4";
                FrameEditActivity.lastImageUri = (Uri)slotView4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image5:
                FrameEditActivity.lastImagePath = "img5";
                FrameEditActivity.lastImageUri = (Uri)slotView5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image6:
                FrameEditActivity.lastImagePath = "img6";
                FrameEditActivity.lastImageUri = (Uri)slotView6.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image7:
                FrameEditActivity.lastImagePath = "img7";
                FrameEditActivity.lastImageUri = (Uri)slotView7.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image8:
                FrameEditActivity.lastImagePath = "img8";
                FrameEditActivity.lastImageUri = (Uri)slotView8.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            default:
                break;
        }
    }

    /**
     * Needs ImagePickerActivity.selectedImageUris to hold at least eight non-null entries. get(7)
     * throws IndexOutOfBoundsException on a shorter list, and toString() on a null entry throws
     * NullPointerException. The drawables are built before the views are looked up because each
     * slot's background is assigned in the binding step.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_8_0_family, container, false);
        // This assigns a reference, not a copy, so later set() calls in onActivityResult write
        // into the picker's list object.
        imageUris = ImagePickerActivity.selectedImageUris;
        previewImage = rootView.findViewById(R.id.image);

        // Unlike the other seven, the first drawable comes from ImageSwapHelper.loadPreview,
        // which also receives previewImage and an asset path. It is then restyled like the rest.
        slotDrawable1 = ImageSwapHelper.loadPreview(getActivity(), previewImage, "treepreview8/tree_8_1.png");
        // The drawable returned by loadPreview is restyled here so the first slot matches the
        // other seven.
        slotDrawable1.setShape(GradientDrawable.RECTANGLE);
        slotDrawable1.setCornerRadius(0f);
        slotDrawable1.setColor(getResources().getColor(R.color.colorPrimary));

        slotDrawable2 = new GradientDrawable();
        slotDrawable2.setShape(GradientDrawable.RECTANGLE);
        slotDrawable2.setCornerRadius(0f);
        slotDrawable2.setColor(getResources().getColor(R.color.colorPrimary));

        slotDrawable3 = new GradientDrawable();
        slotDrawable3.setShape(GradientDrawable.RECTANGLE);
        slotDrawable3.setCornerRadius(0f);
        slotDrawable3.setColor(getResources().getColor(R.color.colorPrimary));

        slotDrawable4 = new GradientDrawable();
        slotDrawable4.setShape(GradientDrawable.RECTANGLE);
        slotDrawable4.setCornerRadius(0f);
        slotDrawable4.setColor(getResources().getColor(R.color.colorPrimary));

        slotDrawable5 = new GradientDrawable();
        slotDrawable5.setShape(GradientDrawable.RECTANGLE);
        slotDrawable5.setCornerRadius(0f);
        slotDrawable5.setColor(getResources().getColor(R.color.colorPrimary));

        slotDrawable6 = new GradientDrawable();
        slotDrawable6.setShape(GradientDrawable.RECTANGLE);
        slotDrawable6.setCornerRadius(0f);
        slotDrawable6.setColor(getResources().getColor(R.color.colorPrimary));

        slotDrawable7 = new GradientDrawable();
        slotDrawable7.setShape(GradientDrawable.RECTANGLE);
        slotDrawable7.setCornerRadius(0f);
        slotDrawable7.setColor(getResources().getColor(R.color.colorPrimary));

        slotDrawable8= new GradientDrawable();
        slotDrawable8.setShape(GradientDrawable.RECTANGLE);
        slotDrawable8.setCornerRadius(0f);
        slotDrawable8.setColor(getResources().getColor(R.color.colorPrimary));

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);
        slotView1 = rootView.findViewById(R.id.iv_Image1);
        // Each slot gets its own DragStartListener for long presses and shares this fragment for
        // taps and drops. A long press therefore starts a drag, and a short tap opens the editor.
        slotView1.setOnLongClickListener(new DragStartListener());
        slotView1.setOnClickListener(this);
        slotView1.setOnDragListener(this);
        slotView1.setBackground(slotDrawable1);
        // setClipToOutline exists only from API 21, hence the version check. With a corner radius
        // of 0 the clip is a plain rectangle matching the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            slotView1.setClipToOutline(true);
        }

        slotView2 = rootView.findViewById(R.id.iv_Image2);
        slotView2.setOnLongClickListener(new DragStartListener());
        slotView2.setOnClickListener(this);
        slotView2.setOnDragListener(this);
        slotView2.setBackground(slotDrawable2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            slotView2.setClipToOutline(true);
        }

        slotView3 = rootView.findViewById(R.id.iv_Image3);
        slotView3.setOnLongClickListener(new DragStartListener());
        slotView3.setOnClickListener(this);
        slotView3.setOnDragListener(this);
        slotView3.setBackground(slotDrawable3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            slotView3.setClipToOutline(true);
        }

        slotView4 = rootView.findViewById(R.id.iv_Image4);
        slotView4.setOnLongClickListener(new DragStartListener());
        slotView4.setOnClickListener(this);
        slotView4.setOnDragListener(this);
        slotView4.setBackground(slotDrawable4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            slotView4.setClipToOutline(true);
        }

        slotView5 = rootView.findViewById(R.id.iv_Image5);
        slotView5.setOnLongClickListener(new DragStartListener());
        slotView5.setOnClickListener(this);
        slotView5.setOnDragListener(this);
        slotView5.setBackground(slotDrawable5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            slotView5.setClipToOutline(true);
        }

        slotView6 = rootView.findViewById(R.id.iv_Image6);
        slotView6.setOnLongClickListener(new DragStartListener());
        slotView6.setOnClickListener(this);
        slotView6.setOnDragListener(this);
        slotView6.setBackground(slotDrawable6);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            slotView6.setClipToOutline(true);
        }

        slotView7 = rootView.findViewById(R.id.iv_Image7);
        slotView7.setOnLongClickListener(new DragStartListener());
        slotView7.setOnClickListener(this);
        slotView7.setOnDragListener(this);
        slotView7.setBackground(slotDrawable7);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            slotView7.setClipToOutline(true);
        }

        slotView8 = rootView.findViewById(R.id.iv_Image8);
        slotView8.setOnLongClickListener(new DragStartListener());
        slotView8.setOnClickListener(this);
        slotView8.setOnDragListener(this);
        slotView8.setBackground(slotDrawable8);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            slotView8.setClipToOutline(true);
        }

        // The Uri's string form is used as a file path. Each image is scaled to fit 700x700 px, with
        // ic_add shown while loading and no_image if the load fails. Loads are asynchronous, so a
        // slot may still show the placeholder when this method returns.
        Picasso.with(getActivity())
                .load(new File(imageUris.get(0).toString()))
                .resize(700,700).centerInside().onlyScaleDown()
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(slotView1, null);

        Picasso.with(getActivity())
                .load(new File(imageUris.get(1).toString()))
                .resize(700,700).centerInside().onlyScaleDown()
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(slotView2, null);

        Picasso.with(getActivity())
                .load(new File(imageUris.get(2).toString()))
                .resize(700,700).centerInside().onlyScaleDown()
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(slotView3, null);

        Picasso.with(getActivity())
                .load(new File(imageUris.get(3).toString()))
                .resize(700,700).centerInside().onlyScaleDown()
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(slotView4, null);

        Picasso.with(getActivity())
                .load(new File(imageUris.get(4).toString()))
                .resize(700,700).centerInside().onlyScaleDown()
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(slotView5, null);

        Picasso.with(getActivity())
                .load(new File(imageUris.get(5).toString()))
                .resize(700,700).centerInside().onlyScaleDown()
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(slotView6, null);

        Picasso.with(getActivity())
                .load(new File(imageUris.get(6).toString()))
                .resize(700,700).centerInside().onlyScaleDown()
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(slotView7, null);

        Picasso.with(getActivity())
                .load(new File(imageUris.get(7).toString()))
                .resize(700,700).centerInside().onlyScaleDown()
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(slotView8, null);

        // The tags are set right away, before the asynchronous Picasso loads finish, so a tap
        // during loading already sends the right Uri.
        slotView1.setTag(imageUris.get(0));
        slotView2.setTag(imageUris.get(1));
        slotView3.setTag(imageUris.get(2));
        slotView4.setTag(imageUris.get(3));
        slotView5.setTag(imageUris.get(4));
        slotView6.setTag(imageUris.get(5));
        slotView7.setTag(imageUris.get(6));
        slotView8.setTag(imageUris.get(7));

        return rootView;
    }

    // Swaps the images of the dragged slot and the slot it is dropped on.
    @Override
    public boolean onDrag(View view, DragEvent event) {
        // Every action is answered with true, which makes each slot accept the drag from
        // ACTION_DRAG_STARTED onward. Only ACTION_DROP does any work.
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP: {
                ImageView dstView = (ImageView) view;
                // The receiving view is the drop target. The source comes from the DragPayload
                // passed as local state in onLongClick, which is why the cast to DragPayload holds
                // for drags started by this fragment's slots.
                ImageView srcView = (ImageView) ((DragPayload) event.getLocalState()).view;
                // swapImages gets both views plus the source's current drawable, and its result,
                // cast to Uri, is handed to swapTags with the two views. Only the views and their
                // tags change here; imageUris is not updated in this method.
                ImageSwapHelper.swapTags(srcView, view, (Uri) ImageSwapHelper.swapImages(dstView, srcView, srcView.getDrawable(), view));
            }
        }
        // Returning true for the drop as well as the other actions reports every drop as handled.
        return true;
    }

    /**
     * Attached to each slot in onCreateView, so any of the eight can start a drag.
     */
    public final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            // The clip itself carries nothing this fragment reads. The source view travels in the
            // local state instead, where onDrag picks it up.
            ClipData data = ClipData.newPlainText("", "");
            // The shadow is drawn from the pressed view itself, and the flags are 0.
            view.startDrag(data, shadowBuilder, new DragPayload(view), 0);
            // Returning true consumes the long press, so the click listener on the same view does
            // not also fire for it.
            return true;
        }
    }

    // Carries the dragged source view as the drag's local state.
    public class DragPayload {
        /**
         * Read in onDrag as the source view and cast to ImageView there.
         */
        public View view;

        public DragPayload(View view) {
            this.view = view;
        }
    }

    /**
     * Adds nothing beyond the base class. The slots are filled in onCreateView, not here.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
