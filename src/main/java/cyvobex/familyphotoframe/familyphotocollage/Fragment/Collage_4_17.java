/*
 * Presents four chosen photos in a four-slot collage layout, with restyling, drag rearrangement
 * and per-slot editing. onCreateView ties the slots to the first four URIs of the picker's shared
 * list, loads each through Picasso and keeps each URI in the slot's tag. Tapping a slot saves the
 * slot and its URI in static fields of CollageEditingActivity and opens ImageEditActivity;
 * onActivityResult uses those same fields to refresh that slot. Long-pressing drags a slot, and a
 * drop on another slot hands both views to ImageSwapHelper's swap methods. The apply and set
 * methods adjust slots, background and container after the view is built.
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

import unnamed.ImageSwapHelper;
import com.squareup.picasso.RequestCreator;

public class Collage_4_17 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public LinearLayout container;
    public View rootView;
    /**
     * Shared by every instance because it is static; onCreateView makes it refer to the picker's
     * list itself, so set calls in onActivityResult modify that very list.
     */
    public static ArrayList<Uri> selectedUris = new ArrayList<>();
    public TouchImageView image1, image2, image3, image4;
    public ImageView backgroundView;

    /**
     * Each slot receives the value divided by four in integer arithmetic, so 12 gives 3 and 2
     * gives 0. The slot fields stay null until onCreateView, so call this only afterwards.
     */
    public void applyCornerRadius(int cornerRadius){
        image1.setCORNER_RADIUS(cornerRadius/4);
        image2.setCORNER_RADIUS(cornerRadius/4);
        image3.setCORNER_RADIUS(cornerRadius/4);
        image4.setCORNER_RADIUS(cornerRadius/4);
    }
    public void applyInnerMargin(int margin){
        image1.setInnerMargin(margin);
        image2.setInnerMargin(margin);
        image3.setInnerMargin(margin);
        image4.setInnerMargin(margin);
    }
    /**
     * The resource becomes the image content, and the color paints the view background beneath it.
     */
    public void setBackgroundImage(int image,int color){
        backgroundView.setImageResource(image);
        backgroundView.setBackgroundColor(color);
    }
    /**
     * Uses half the value on every side, so 7 gives 3. The cast assumes the container sits in a
     * FrameLayout; reassigning the params applies the new margins.
     */
    public void setContainerMargin(int margin){
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        int appliedMargin = margin/2;
        layoutParams.setMargins(appliedMargin,appliedMargin,appliedMargin,appliedMargin);
        container.setLayoutParams(layoutParams);
    }

    /**
     * Drops the sign, so -45 and 45 both rotate every slot 45 degrees clockwise.
     */
    public void applyRotation(int rotation){
        int rotationFinal = Math.abs(rotation);
        image1.setRotation(rotationFinal);
        image2.setRotation(rotationFinal);
        image3.setRotation(rotationFinal);
        image4.setRotation(rotationFinal);
    }

    /**
     * Begins a drag of the pressed slot, with DragData as local state so that onDrag can identify
     * the source view; the clip data carries nothing.
     */
    public final class LongPressListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            ClipData data = ClipData.newPlainText("", "");
            view.startDrag(data, shadowBuilder, new DragData(view), 0);
            // Consuming the long press keeps the click handler from also running on release.
            return true;
        }
    }

    public Collage_4_17() {
        // Required empty public constructor
    }

    /**
     * Handles the return from the edit screen that onClick started with request code 20. Nothing
     * happens unless firstRun is true, and it is then set false, so further results are skipped
     * until firstRun is set again elsewhere. savedPath must not be null, and its value selects the
     * slot and index 0 to 3. The current imageUri is written to the list, the view and the tag,
     * and savedPath is emptied. If savedPath matches no slot, no slot changes but firstRun is
     * still cleared.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 20)) {
            if (CollageEditingActivity.firstRun) {
                // Put the edited image back into the slot that was opened for editing
                if (CollageEditingActivity.savedPath.equals("img1")) {
                    selectedUris.set(0,CollageEditingActivity.imageUri);
                    image1.setImageURI(CollageEditingActivity.imageUri);
                    image1.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img2")) {
                    selectedUris.set(1,CollageEditingActivity.imageUri);
                    image2.setImageURI(CollageEditingActivity.imageUri);
                    image2.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img3")) {
                    selectedUris.set(2,CollageEditingActivity.imageUri);
                    image3.setImageURI(CollageEditingActivity.imageUri);
                    image3.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img4")) {
                    selectedUris.set(3,CollageEditingActivity.imageUri);
                    image4.setImageURI(CollageEditingActivity.imageUri);
                    image4.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }
                CollageEditingActivity.firstRun = false;
            }
        }
    }

    /**
     * Writes the edited slot's name and current URI to the shared static fields before launching,
     * since onActivityResult depends on them and ignores the returned Intent. Because the URI is
     * read from the tag, it travels with the image after a drag swap.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath="img1";
                CollageEditingActivity.imageUri=(Uri) image1.getTag();
                startActivityForResult(new Intent(getActivity(),ImageEditActivity.class),20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedPath="img2";
                CollageEditingActivity.imageUri=(Uri) image2.getTag();
                startActivityForResult(new Intent(getActivity(),ImageEditActivity.class),20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedPath="img3";
                CollageEditingActivity.imageUri=(Uri) image3.getTag();
                startActivityForResult(new Intent(getActivity(),ImageEditActivity.class),20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedPath="img4";
                CollageEditingActivity.imageUri=(Uri) image4.getTag();
                startActivityForResult(new Intent(getActivity(),ImageEditActivity.class),20);
                break;
        }
    }

    /**
     * Wraps the dragged view as the drag's local state, which is visible only to drag events in
     * the same activity.
     */
    public class DragData {
        public View view;

        public DragData(View paramView) {
            this.view = paramView;
        }
    }

    /**
     * Every event returns true, including ACTION_DRAG_STARTED, so each slot continues to receive
     * events up to the drop. At the drop, the target and the dragged source are both slots. The
     * Uri returned by swapDrawables is passed to swapTags along with both views.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {
        // On drop, exchange the dragged image with the one under it
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView swipView = (ImageView) view;
            ImageView localView = (ImageView) ((DragData) event.getLocalState()).view;
            Drawable localDrawable = localView.getDrawable();
            ImageSwapHelper.swapTags(localView, view, (android.net.Uri) ImageSwapHelper.swapDrawables(swipView, localView, localDrawable, view));
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_collage_4_17, container, false);
        // At least four entries are needed; fewer make the get calls below throw
        // IndexOutOfBoundsException.
        selectedUris = ImagePickerActivity.selectedImageUris;
        this.container=rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);

        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new LongPressListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // setClipToOutline was added in API 21, so devices below it get no outline clipping.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1.setClipToOutline(true);
        }
        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongPressListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2.setClipToOutline(true);
        }
        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongPressListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image3.setClipToOutline(true);
        }
        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new LongPressListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image4.setClipToOutline(true);
        }
        // Each URI's string form is used as a file path. The image is fitted within 700 by 700
        // keeping its proportions, and it is never enlarged: 2100 by 1400 becomes 700 by about
        // 467, and 500 by 500 stays. The placeholder appears while loading and the error drawable
        // appears on failure; no callback is given.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(selectedUris.get(0).toString()));
        request1.resize(700,700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(image1,null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(selectedUris.get(1).toString()));
        request2.resize(700,700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2,null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(selectedUris.get(2).toString()));
        request3.resize(700,700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3,null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(selectedUris.get(3).toString()));
        request4.resize(700,700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4,null);
        // The tags keep the source URIs read by onClick and onDrag; they are assigned at once,
        // whether or not Picasso has finished loading.
        image1.setTag(selectedUris.get(0));
        image2.setTag(selectedUris.get(1));
        image3.setTag(selectedUris.get(2));
        image4.setTag(selectedUris.get(3));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
