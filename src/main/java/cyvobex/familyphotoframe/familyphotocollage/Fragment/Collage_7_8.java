/*
 * Shows a seven-slot photo collage in a Fragment, filling each slot from the picker's URI list
 * through Picasso and keeping each slot's current Uri in its view tag. A tap writes a slot key and
 * that slot's Uri into static fields of CollageEditingActivity, then starts ImageEditActivity with
 * request code 20. onActivityResult reads the same static fields back to update the list, the
 * image and the tag, so those fields carry state between the two calls. A long press starts a drag
 * that carries the pressed view, and a drop on another slot hands both views to ImageSwapHelper.
 * Public setters let the host apply margin, rotation, corner radius, inner margin and background
 * to every slot.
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
 * The fragment is its own click and drag listener, so onClick and onDrag tell the slots apart by
 * the view or view id they receive.
 */
public class Collage_7_8 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Slot N lines up with imageUris index N-1 and with the key "imgN" used in onClick and
     * onActivityResult, and all three must stay in step.
     */
    public TouchImageView slot1, slot2, slot3, slot4, slot5, slot6, slot7;
    public LinearLayout containerLayout;
    public ImageView backgroundImage;

    public View rootView;
    /**
     * Static, so every instance of this class shares it; each onCreateView replaces it with the
     * picker's list.
     */
    public static ArrayList<Uri> imageUris = new ArrayList();


    /**
     * Passed as the drag's local state so the drop handler can recover the view that was
     * long-pressed.
     */
    public class DragPayload {

        public View view;

        public DragPayload(View v) {
            view = v;
        }
    }

    /**
     * Returning true consumes the long press, so the slot's click listener does not also fire and
     * open the editor.
     */
    public final class LongPressDragStarter implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // The ClipData is empty because onDrag reads only the local state, never the clip.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragPayload(view), 0);
            return true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_collage_7_8, container, false);

        // This assigns the picker's list itself, not a copy, so the set() calls in
        // onActivityResult also change ImagePickerActivity.selectedImageUris. The list must hold at
        // least seven URIs, or the get(0) to get(6) calls below throw IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = rootView.findViewById(R.id.iv_Background);


        slot1 = rootView.findViewById(R.id.iv_Image1);
        slot1.setOnLongClickListener(new LongPressDragStarter());
        slot1.setOnClickListener(this);
        slot1.setOnDragListener(this);
        // setClipToOutline exists only from API 21, so older devices skip the clipping and keep
        // square slot edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            slot1.setClipToOutline(true);
        }


        slot2 = rootView.findViewById(R.id.iv_Image2);
        slot2.setOnLongClickListener(new LongPressDragStarter());
        slot2.setOnClickListener(this);
        slot2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            slot2.setClipToOutline(true);
        }

        slot3 = rootView.findViewById(R.id.iv_Image3);
        slot3.setOnLongClickListener(new LongPressDragStarter());
        slot3.setOnClickListener(this);
        slot3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            slot3.setClipToOutline(true);
        }

        slot4 = rootView.findViewById(R.id.iv_Image4);
        slot4.setOnLongClickListener(new LongPressDragStarter());
        slot4.setOnClickListener(this);
        slot4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            slot4.setClipToOutline(true);
        }

        slot5 = rootView.findViewById(R.id.iv_Image5);
        slot5.setOnLongClickListener(new LongPressDragStarter());
        slot5.setOnClickListener(this);
        slot5.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            slot5.setClipToOutline(true);
        }

        slot6 = rootView.findViewById(R.id.iv_Image6);
        slot6.setOnLongClickListener(new LongPressDragStarter());
        slot6.setOnClickListener(this);
        slot6.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            slot6.setClipToOutline(true);
        }

        slot7 = rootView.findViewById(R.id.iv_Image7);
        slot7.setOnLongClickListener(new LongPressDragStarter());
        slot7.setOnClickListener(this);
        slot7.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            slot7.setClipToOutline(true);
        }


        // The Uri's string form is used directly as a file path. The placeholder shows while the
        // load runs, and the error drawable shows if it fails.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Decoding to fit 700 by 700 keeps memory bounded with seven images on screen at once.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // A null callback means nothing here learns when the load succeeds or fails.
        request1.into(slot1, null);

        RequestCreator request2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(slot2, null);

        RequestCreator request3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(slot3, null);

        RequestCreator request4 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(slot4, null);

        RequestCreator request5 = Picasso.with(getActivity()).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside().onlyScaleDown();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(slot5, null);

        RequestCreator request6 = Picasso.with(getActivity()).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700).centerInside().onlyScaleDown();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(slot6, null);

        RequestCreator request7 = Picasso.with(getActivity()).load(new File(imageUris.get(6).toString()));
        request7.resize(700, 700).centerInside().onlyScaleDown();
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(slot7, null);



        // These tags are the source of truth that onClick reads and that drop swaps exchange, so
        // each tag must always match the image in its slot.
        slot1.setTag(imageUris.get(0));
        slot2.setTag(imageUris.get(1));
        slot3.setTag(imageUris.get(2));
        slot4.setTag(imageUris.get(3));
        slot5.setTag(imageUris.get(4));
        slot6.setTag(imageUris.get(5));
        slot7.setTag(imageUris.get(6));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {

        // Request code 20 is shared by all seven slots, so the key stored in savedPath is the only
        // way onActivityResult knows which slot to update.
        switch (v.getId()) {

            case R.id.iv_Image1:
                // The key and Uri are written before startActivityForResult because the editor and
                // the result handler read them from these static fields, not from the Intent.
                CollageEditingActivity.savedPath = "img1";
                CollageEditingActivity.imageUri = (Uri) slot1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) slot2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri = (Uri) slot3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedPath = "img4";
                CollageEditingActivity.imageUri = (Uri) slot4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedPath = "img5";
                CollageEditingActivity.imageUri = (Uri) slot5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.savedPath = "img6";
                CollageEditingActivity.imageUri = (Uri) slot6.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.savedPath = "img7";
                CollageEditingActivity.imageUri = (Uri) slot7.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            default:
                break;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must pass. firstRun is cleared at the end of this block, so a second
        // result is ignored unless other code sets it back to true.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.firstRun) {
            // If savedPath is empty, no branch matches and no slot changes, but firstRun is still
            // cleared.
            if (CollageEditingActivity.savedPath.equals("img1")) {
                // Writing into the shared list keeps index 0 in step with slot1 for any later
                // reader of imageUris.
                imageUris.set(0, CollageEditingActivity.imageUri);
                // Unlike the first load, this decodes through setImageURI directly, with no
                // 700-pixel bound and no placeholder.
                slot1.setImageURI(CollageEditingActivity.imageUri);
                slot1.setTag(CollageEditingActivity.imageUri);
                // Clearing the key stops a later result from being applied to this slot again.
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img2")) {
                imageUris.set(1, CollageEditingActivity.imageUri);
                slot2.setImageURI(CollageEditingActivity.imageUri);
                slot2.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";

            } else if (CollageEditingActivity.savedPath.equals("img3")) {
                imageUris.set(2, CollageEditingActivity.imageUri);
                slot3.setImageURI(CollageEditingActivity.imageUri);
                slot3.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img4")) {
                imageUris.set(3, CollageEditingActivity.imageUri);
                slot4.setImageURI(CollageEditingActivity.imageUri);
                slot4.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }else  if (CollageEditingActivity.savedPath.equals("img5")) {
                imageUris.set(4, CollageEditingActivity.imageUri);
                slot5.setImageURI(CollageEditingActivity.imageUri);
                slot5.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }else  if (CollageEditingActivity.savedPath.equals("img6")) {
                imageUris.set(5, CollageEditingActivity.imageUri);
                slot6.setImageURI(CollageEditingActivity.imageUri);
                slot6.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }else  if (CollageEditingActivity.savedPath.equals("img7")) {
                imageUris.set(6, CollageEditingActivity.imageUri);
                slot7.setImageURI(CollageEditingActivity.imageUri);
                slot7.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }
            CollageEditingActivity.firstRun = false;
        }

    }

    public void setContainerMargin(int border) {
        // The cast needs the container's parent to be a FrameLayout, or a ClassCastException is
        // thrown.
        FrameLayout.LayoutParams imageParam = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        // Half the border goes on each side, with integer division: a border of 10 gives 5 pixels
        // per side, and 7 gives 3.
        imageParam.setMargins(border / 2, border / 2, border / 2, border / 2);
        containerLayout.setLayoutParams(imageParam);
    }

    public void applyRotation(int degree) {
        // Negative values are mirrored, so -15 rotates the slots by 15 degrees, the same as +15.
        degree = Math.abs(degree);
        slot1.setRotation(degree);
        slot2.setRotation(degree);
        slot3.setRotation(degree);
        slot4.setRotation(degree);
        slot5.setRotation(degree);
        slot6.setRotation(degree);
        slot7.setRotation(degree);
    }

    public void applyCornerRadius(int cornerRadius) {
        // The radius is quartered with integer division: 50 gives 12, and anything below 4 gives
        // 0.
        slot1.setCORNER_RADIUS(cornerRadius / 4);
        slot2.setCORNER_RADIUS(cornerRadius / 4);
        slot3.setCORNER_RADIUS(cornerRadius / 4);
        slot4.setCORNER_RADIUS(cornerRadius / 4);
        slot5.setCORNER_RADIUS(cornerRadius / 4);
        slot6.setCORNER_RADIUS(cornerRadius / 4);
        slot7.setCORNER_RADIUS(cornerRadius / 4);
    }

    public void applyInnerMargin(int margin) {

        // Unlike the corner radius, the margin goes to every slot unchanged.
        slot1.setInnerMargin(margin);
        slot2.setInnerMargin(margin);
        slot3.setInnerMargin(margin);
        slot4.setInnerMargin(margin);
        slot5.setInnerMargin(margin);
        slot6.setInnerMargin(margin);
        slot7.setInnerMargin(margin);
    }

    public void setBackgroundImage(int id, int bgResource) {
        // id is a drawable resource for the image itself. bgResource goes to setBackgroundColor,
        // so it is read as a color value, not as a resource id.
        backgroundImage.setImageResource(id);
        backgroundImage.setBackgroundColor(bgResource);
    }

    @Override
    public boolean onDrag(View v, DragEvent event)
    {
        // Only ACTION_DROP does any work. The method still returns true for every action,
        // including ACTION_DRAG_STARTED, which Android requires before it sends a view the later
        // events of that drag.
        switch (event.getAction())
        {
            case DragEvent.ACTION_DROP:
                // Swap the dragged image with the one it was dropped on
                ImageView destinationImage = (ImageView)v;
                Object dragObject = event.getLocalState();
                // This relies on the drag having started in LongPressDragStarter, the only shown
                // place that supplies a DragPayload as local state.
                View view = (View) ((DragPayload) dragObject).view;
                ImageView sourceImage = (ImageView) view;
                // v is passed in both as the target ImageView and as a plain View. The returned
                // object is cast to Uri and handed to swapTags, so the tags follow the swapped
                // images.
                Uri uri = (Uri) ImageSwapHelper.swapImages(destinationImage, sourceImage , sourceImage.getDrawable(), v);
                ImageSwapHelper.swapTags(sourceImage, v, uri);
        }

        return true;
    }

}
