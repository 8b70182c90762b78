/*
 * Lays out four picked photos in a fragment and handles editing, swapping and styling of them.
 * When the view is created, each TouchImageView slot gets tap, long-press drag and drop listeners.
 * Picasso then fills the slots from the first four shared Uris, and each Uri is kept as its slot's
 * tag. Tapping a slot passes its name and tag through static CollageEditingActivity fields to
 * ImageEditActivity, and the returned result is written back into that slot, its tag and the list.
 * The styling methods change every slot together and must be called only after onCreateView has
 * assigned the view fields.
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

/**
 * Serves as the single click and drag listener for all four slots; onClick separates them by id,
 * and onDrag by the view it receives.
 */
public class Collage_4_15 extends Fragment implements View.OnClickListener, View.OnDragListener{

    public View rootView;
    /**
     * Looked up by fl_Container_Fragment; its layout params are cast to FrameLayout.LayoutParams
     * in applyContainerMargin, so it must sit inside a FrameLayout.
     */
    public LinearLayout container;
    public ImageView backgroundImage;
    public TouchImageView photoView1;
    public TouchImageView photoView2;
    public TouchImageView photoView3;
    public TouchImageView photoView4;
    /**
     * Static and shared by all instances. onCreateView points it at ImagePickerActivity.selectedImageUris and
     * reads indices 0 to 3, so fewer than four entries throw IndexOutOfBoundsException. Index n
     * backs photoView(n+1).
     */
    public static ArrayList<Uri> selectedImages = new ArrayList<>();

    /**
     * The ClipData is empty since the drop side reads the dragged slot from the DragPayload local
     * state. Returning true consumes the long press, so no click follows on release.
     */
    public final class LongClickDragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            view.startDrag(
                    ClipData.newPlainText("", ""),
                    new View.DragShadowBuilder(view),
                    new DragPayload(view),
                    0
            );
            return true;
        }
    }

    /**
     * Uses integer division by four, e.g. 18 becomes 4, and anything below 4 becomes 0.
     */
    public void applyCornerRadius(int value){
        photoView1.setCORNER_RADIUS(value/4);
        photoView2.setCORNER_RADIUS(value/4);
        photoView3.setCORNER_RADIUS(value/4);
        photoView4.setCORNER_RADIUS(value/4);
    }
    public void applyInnerMargin(int value) {
        photoView1.setInnerMargin(value);
        photoView2.setInnerMargin(value);
        photoView3.setInnerMargin(value);
        photoView4.setInnerMargin(value);
    }
    /**
     * setBackgroundColor expects a packed color, so colorId must not be a color resource id.
     */
    public void setImageAndBackgroundColor(int drawableId,int colorId) {
        backgroundImage.setImageResource(drawableId);
        backgroundImage.setBackgroundColor(colorId);
    }
    /**
     * Half of newMargin is applied to each side: 40 gives 20 all round, and an odd 7 gives 3.
     * Reassigning the params triggers the relayout.
     */
    public void applyContainerMargin(int newMargin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        params.setMargins(newMargin/2, newMargin/2, newMargin/2, newMargin/2);
        container.setLayoutParams(params);
    }
    /**
     * Math.abs makes -15 and 15 the same, so every slot turns 15 degrees either way.
     */
    public void applyRotation(int angle){
        angle = Math.abs(angle);
        photoView1.setRotation(angle);
        photoView2.setRotation(angle);
        photoView3.setRotation(angle);
        photoView4.setRotation(angle);
    }
    /**
     * Given to startDrag as local state so the drop handler can find the slot that started the
     * drag.
     */
    public class DragPayload {
        public View view;
        public DragPayload(View view) {
            this.view = view;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot stays false because the fragment manager attaches the returned view to
        // container.
        rootView = inflater.inflate(R.layout.fragment_collage_4_15,container,false);

        // The field now refers to the picker's own list rather than a copy, so the writes in
        // onActivityResult change ImagePickerActivity.selectedImageUris too.
        selectedImages = ImagePickerActivity.selectedImageUris;

        // The container parameter shadows the field, so this. is required.
        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = rootView.findViewById(R.id.iv_Background);
        photoView1 = rootView.findViewById(R.id.iv_Image1);
        photoView2 = rootView.findViewById(R.id.iv_Image2);
        photoView3 = rootView.findViewById(R.id.iv_Image3);
        photoView4 = rootView.findViewById(R.id.iv_Image4);

        photoView1.setOnLongClickListener(new LongClickDragStarter());
        photoView1.setOnClickListener(this);
        photoView1.setOnDragListener(this);
        // setClipToOutline was added in API 21, so older versions leave the slot unclipped.
        if (Build.VERSION.SDK_INT >= 21) {
            photoView1.setClipToOutline(true);
        }

        photoView2.setOnLongClickListener(new LongClickDragStarter());
        photoView2.setOnClickListener(this);
        photoView2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            photoView2.setClipToOutline(true);
        }

        photoView3.setOnLongClickListener(new LongClickDragStarter());
        photoView3.setOnClickListener(this);
        photoView3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            photoView3.setClipToOutline(true);
        }

        photoView4.setOnLongClickListener(new LongClickDragStarter());
        photoView4.setOnClickListener(this);
        photoView4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            photoView4.setClipToOutline(true);
        }

        // The Uri's string form is treated as a file path. ic_add is shown during the load and
        // no_image when it fails.
        RequestCreator request1 = Picasso.with(getActivity())
                .load(new File(selectedImages.get(0).toString()));
        // Fits inside 700 by 700 with the aspect ratio kept, only shrinking: 2100 by 1400 becomes
        // 700 by 467, and 600 by 300 is left alone.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(photoView1,null);

        RequestCreator request2 = Picasso.with(getActivity())
                .load(new File(selectedImages.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(photoView2,null);

        RequestCreator request3 = Picasso.with(getActivity())
                .load(new File(selectedImages.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(photoView3,null);

        RequestCreator request4 = Picasso.with(getActivity())
                .load(new File(selectedImages.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(photoView4,null);

        // A slot's tag is the Uri it currently shows; onClick reads it and onDrag exchanges it
        // when slots are swapped.
        photoView1.setTag(selectedImages.get(0));
        photoView2.setTag(selectedImages.get(1));
        photoView3.setTag(selectedImages.get(2));
        photoView4.setTag(selectedImages.get(3));

        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Both static fields must be set before startActivityForResult, since the result handler
        // reads them. Request code 20 matches the check in onActivityResult.
        switch (view.getId()){
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath="img1";
                CollageEditingActivity.imageUri = (Uri) photoView1.getTag();
                startActivityForResult(new Intent(getActivity(),ImageEditActivity.class),20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedPath="img2";
                CollageEditingActivity.imageUri = (Uri) photoView2.getTag();
                startActivityForResult(new Intent(getActivity(),ImageEditActivity.class),20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedPath="img3";
                CollageEditingActivity.imageUri = (Uri) photoView3.getTag();
                startActivityForResult(new Intent(getActivity(),ImageEditActivity.class),20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedPath="img4";
                CollageEditingActivity.imageUri = (Uri) photoView4.getTag();
                startActivityForResult(new Intent(getActivity(),ImageEditActivity.class),20);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that were cancelled or carry another request code do nothing.
        if(resultCode == Activity.RESULT_OK && requestCode == 20){

            // Runs only while firstRun is true and then sets it false, so repeat results are
            // dropped until firstRun is set true again.
            if(CollageEditingActivity.firstRun) {
                // The stored slot name selects the index, view and tag to update; for example,
                // img2 writes the editor's imageUri into index 1 and photoView2.
                if (CollageEditingActivity.savedPath.equals("img1")) {
                    selectedImages.set(0, CollageEditingActivity.imageUri);
                    photoView1.setImageURI(CollageEditingActivity.imageUri);
                    photoView1.setTag(CollageEditingActivity.imageUri);
                    // An empty savedPath keeps an old slot name from matching again.
                    CollageEditingActivity.savedPath="";


                } else if (CollageEditingActivity.savedPath.equals("img2")) {
                    selectedImages.set(1, CollageEditingActivity.imageUri);
                    photoView2.setImageURI(CollageEditingActivity.imageUri);
                    photoView2.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath="";


                } else if (CollageEditingActivity.savedPath.equals("img3")) {
                    selectedImages.set(2, CollageEditingActivity.imageUri);
                    photoView3.setImageURI(CollageEditingActivity.imageUri);
                    photoView3.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath="";


                } else if (CollageEditingActivity.savedPath.equals("img4")) {
                    selectedImages.set(3, CollageEditingActivity.imageUri);
                    photoView4.setImageURI(CollageEditingActivity.imageUri);
                    photoView4.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath="";


                }

                CollageEditingActivity.firstRun = false;
            }


        }
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {

        // Only ACTION_DROP does work; all other events just return true.
        if(event.getAction() == DragEvent.ACTION_DROP) {

            ImageView target = (ImageView) view;
            // The DragPayload from LongClickDragStarter identifies the slot being dragged.
            DragPayload payload = (DragPayload) event.getLocalState();
            ImageView source = (ImageView) payload.view;

            Drawable drawableTemp = source.getDrawable();
            Object swapResult = ImageSwapHelper.swapDrawables(target, source, drawableTemp, view);

            // Casting to Uri requires the helper to return a Uri or null, otherwise
            // ClassCastException is thrown. The value is then passed to swapTags with the source
            // and the target.
            Uri tag = (Uri) swapResult;
            ImageSwapHelper.swapTags(source, view, tag);
        }

        // Returning true for each event, ACTION_DRAG_STARTED included, keeps drag events such as
        // the drop arriving at this view.
        return true;
    }
}
