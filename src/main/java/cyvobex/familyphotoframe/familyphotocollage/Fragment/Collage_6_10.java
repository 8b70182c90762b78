/*
 * Builds a six-photo collage screen from the fragment_collage_6_10 layout. It fills six
 * TouchImageView cells from the picker's Uri list, and public methods let the host screen change
 * corner radius, inner margin, outer margin, rotation and background. Each cell keeps its current
 * Uri as its view tag, which taps and drops read. A tap stores the cell key and Uri in static
 * fields of CollageEditingActivity and opens ImageEditActivity, and onActivityResult reads those
 * statics back to update the cell. A long press starts a drag naming the source cell, and a drop
 * on another cell swaps pictures and tags through ImageSwapHelper.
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

public class Collage_6_10 extends Fragment implements View.OnClickListener,View.OnDragListener {
    /**
     * Static, so all instances share one reference. onCreateView points it at
     * ImagePickerActivity.selectedImageUris, so the set calls below change that same list. Index 0
     * to 5 maps to image1 through image6.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public ImageView backgroundView;
    /**
     * Each cell's tag holds the Uri of its picture, set in onCreateView and replaced after an
     * edit.
     */
    public TouchImageView image1, image2, image3, image4, image5, image6;
    public LinearLayout containerLayout;
    public View rootView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // All six cells share request code 20, so savedPath, not the code, tells them apart.
        // savedPath must be non-null here or equals throws.
        if( resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.firstRun){
            if(CollageEditingActivity.savedPath.equals("img1")){
                // Updating the list slot, the shown picture and the tag together means the next
                // tap sends the edited Uri. Emptying savedPath stops a repeat result from matching
                // this cell.
                imageUris.set(0,CollageEditingActivity.imageUri);
                image1.setImageURI(CollageEditingActivity.imageUri);
                image1.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath="";
            }
            else if(CollageEditingActivity.savedPath.equals("img2")){
                imageUris.set(1,CollageEditingActivity.imageUri);
                image2.setImageURI(CollageEditingActivity.imageUri);
                image2.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath="";
            }
            else if(CollageEditingActivity.savedPath.equals("img3")){
                imageUris.set(2,CollageEditingActivity.imageUri);
                image3.setImageURI(CollageEditingActivity.imageUri);
                image3.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath="";
            }
            else if(CollageEditingActivity.savedPath.equals("img4")){
                imageUris.set(3,CollageEditingActivity.imageUri);
                image4.setImageURI(CollageEditingActivity.imageUri);
                image4.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath="";
            }
            else if(CollageEditingActivity.savedPath.equals("img5")){
                imageUris.set(4,CollageEditingActivity.imageUri);
                image5.setImageURI(CollageEditingActivity.imageUri);
                image5.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath="";
            }
            else if(CollageEditingActivity.savedPath.equals("img6")){
                imageUris.set(5,CollageEditingActivity.imageUri);
                image6.setImageURI(CollageEditingActivity.imageUri);
                image6.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath="";
            }
            // This runs for any savedPath, so a key other than img1 to img6 clears the flag
            // without changing any cell.
            CollageEditingActivity.firstRun=false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath="img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedPath="img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedPath="img3";
                CollageEditingActivity.imageUri = (Uri) image3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedPath="img4";
                CollageEditingActivity.imageUri = (Uri) image4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedPath="img5";
                CollageEditingActivity.imageUri = (Uri) image5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.savedPath="img6";
                CollageEditingActivity.imageUri = (Uri) image6.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(
                R.layout.fragment_collage_6_10, container, false);
        // Shares the picker's list rather than copying it. The list needs at least six non-null
        // entries: get(0) to get(5) below throw IndexOutOfBoundsException otherwise, and toString
        // needs a non-null Uri.
        imageUris=ImagePickerActivity.selectedImageUris;

        // Held as a LinearLayout, but applyContainerMargin casts its params to
        // FrameLayout.LayoutParams, so its parent must be a FrameLayout.
        containerLayout=rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);
        image1=rootView.findViewById(R.id.iv_Image1);
        // Each cell gets a DragStartListener for long press and this fragment for taps and drops.
        // Outline clipping is applied only on API 21 and up, where setClipToOutline exists.
        image1.setOnLongClickListener(new Collage_6_10.DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1.setClipToOutline(true);
        }
        image2=rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new Collage_6_10.DragStartListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2.setClipToOutline(true);
        }
        image3=rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new Collage_6_10.DragStartListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image3.setClipToOutline(true);
        }
        image4=rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new Collage_6_10.DragStartListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image4.setClipToOutline(true);
        }
        image5=rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new Collage_6_10.DragStartListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image5.setClipToOutline(true);
        }
        image6=rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new Collage_6_10.DragStartListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image6.setClipToOutline(true);
        }
        // The Uri's string form is loaded as a file path. With centerInside and onlyScaleDown, the
        // image is fitted within 700 by 700 and never enlarged: a 1400 by 1000 photo becomes 700
        // by 500, while a 500 by 300 one stays as is. ic_add shows while loading and no_image on
        // failure.
        RequestCreator request1 = Picasso.with(getActivity())
                .load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(image1, null);

        RequestCreator request2 = Picasso.with(getActivity())
                .load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);

        RequestCreator request3 = Picasso.with(getActivity())
                .load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);

        RequestCreator request4 = Picasso.with(getActivity())
                .load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4, null);

        RequestCreator request5 = Picasso.with(getActivity())
                .load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside().onlyScaleDown();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5, null);

        RequestCreator request6 = Picasso.with(getActivity())
                .load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700).centerInside().onlyScaleDown();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(image6, null);

        // The Picasso loads finish asynchronously, but the tags are set now. onClick and drops
        // read these Uris, not the drawn images.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));

        return rootView;
    }

    /**
     * Returning true for every event, including the drag start, keeps each cell receiving the drag
     * until ACTION_DROP. On a drop, v is the target cell and the local state is the DragPayload
     * for the source cell. The Uri that swapDrawables returns is passed to swapTags.
     */
    @Override
    public boolean onDrag(View v, DragEvent event)
    {
        //handle the dragged view being dropped over a target view
        if (event.getAction() == event.ACTION_DROP)
        {
            ImageView view1 = (ImageView) v;
            DragPayload state = (DragPayload) event.getLocalState();
            ImageView view = (ImageView) state.view;
            Uri uri=(Uri) ImageSwapHelper.swapDrawables(view1,view,view.getDrawable(),v);
            ImageSwapHelper.swapTags(view,v,uri);
        }
        return true;
    }

    /**
     * Java division truncates toward zero, so a negative progress such as -5 gives -1.
     */
    public void applyCornerRadius(int progress) {
        // Integer division makes the radius change once per 4 units, e.g. 50 -> 12.
        int temp = progress / 4;
        this.image1.setCORNER_RADIUS(temp);
        this.image2.setCORNER_RADIUS(temp);
        this.image3.setCORNER_RADIUS(temp);
        this.image4.setCORNER_RADIUS(temp);
        this.image5.setCORNER_RADIUS(temp);
        this.image6.setCORNER_RADIUS(temp);
    }

    /**
     * The value is passed on unchanged, while corner radius and outer margin scale it down.
     */
    public void applyInnerMargin(int progress) {
        this.image1.setInnerMargin(progress);
        this.image2.setInnerMargin(progress);
        this.image3.setInnerMargin(progress);
        this.image4.setInnerMargin(progress);
        this.image5.setInnerMargin(progress);
        this.image6.setInnerMargin(progress);
    }

    /**
     * The image resource is drawn over the solid background color, so any transparent parts show
     * that color.
     */
    public void setBackgroundImage(int bgId, int color) {
        backgroundView.setImageResource(bgId);
        backgroundView.setBackgroundColor(color);
    }

    public void applyContainerMargin(int progress) {
        // Half the progress applies to each side of the container, which sits in a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        // Odd values round down, so 31 gives 15 pixels on each side.
        int temp = progress / 2;
        params.setMargins(temp, temp, temp, temp);
        // Setting the params again makes the layout apply the new margins.
        containerLayout.setLayoutParams(params);
    }

    /**
     * Every cell turns by the same angle in degrees about its own pivot. Math.abs maps -30 to 30,
     * but Integer.MIN_VALUE stays negative.
     */
    public void applyRotation(int rotation) {
        rotation = Math.abs(rotation);
        this.image1.setRotation(rotation);
        this.image2.setRotation(rotation);
        this.image3.setRotation(rotation);
        this.image4.setRotation(rotation);
        this.image5.setRotation(rotation);
        this.image6.setRotation(rotation);
    }

    /**
     * Adds nothing beyond the base lifecycle call.
     */
    @Override
    public void onResume() {

        super.onResume();
    }

    /**
     * On long press, starts a drag with an empty plain-text ClipData, a shadow drawn from the
     * pressed cell, and a DragPayload naming that cell as local state. Returning true consumes the
     * long press, so the tap handler does not also run when the finger lifts.
     */
    public final class DragStartListener implements View.OnLongClickListener
    {

        @Override
        public boolean onLongClick(View v)
        {
            //start dragging the item touched
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragPayload(v),
                    0);
            return true;
        }
    }
    /**
     * Holds the cell a drag started from. onDrag casts it back to ImageView as the swap source.
     */
    public class DragPayload {
        public View view;

        public DragPayload(View view) {
            this.view = view;
        }
    }
}
