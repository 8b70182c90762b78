/*
 * Presents a five-photo collage in which each slot can be opened for editing or swapped with
 * another by dragging. On view creation it inflates fragment_collage_5_4 and gives each of the
 * five slots click, long-click and drag listeners. It then fills them from positions 0 to 4 of the
 * picker's shared URI list through Picasso and records each URI as the slot's tag. A tap hands the
 * slot name and URI to ImageEditActivity through static CollageEditingActivity fields under
 * request code 20, and the result handler reads those fields back. A drop swaps pictures and tags
 * through ImageSwapHelper, and the apply methods let the host restyle all slots together.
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

/**
 * One instance listens for clicks and drops on all five slots and tells them apart by view id or
 * by the receiving view.
 */
public class Collage_5_4 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;


    public ImageView imageBackground;
    /**
     * Its layout params are cast to FrameLayout.LayoutParams in applyContainerMargin, which needs
     * a FrameLayout parent here.
     */
    public LinearLayout fragmentContainer;
    /**
     * This field is static and separate from Collage_5_3's. However, both are pointed at the same
     * ImagePickerActivity.selectedImageUris list once created.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<Uri>();
    /**
     * The TouchImageView type supplies the setCORNER_RADIUS and setInnerMargin calls used by the
     * styling methods.
     */
    public TouchImageView imageView1, imageView2, imageView3, imageView4, imageView5;

    @Override
    public View onCreateView( LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState ) {

        // The view is not attached here because the fragment manager attaches the returned view to
        // its container.
        rootView = layoutInflater.inflate(R.layout.fragment_collage_5_4, viewGroup, false);
        // Positions 0 to 4 are read below, so the picker list must already hold five entries or
        // get throws IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;

        fragmentContainer = rootView.findViewById(R.id.fl_Container_Fragment);
        imageBackground = rootView.findViewById(R.id.iv_Background);


        imageView1 = rootView.findViewById(R.id.iv_Image1);
        imageView1.setOnLongClickListener(new LongPressDragStarter());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        // This is guarded because View.setClipToOutline was added in API 21 and would be a missing
        // method on earlier versions.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            imageView1.setClipToOutline(true);
        }

        imageView2 = rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new LongPressDragStarter());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            imageView2.setClipToOutline(true);
        }

        imageView3 = rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new LongPressDragStarter());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            imageView3.setClipToOutline(true);
        }

        imageView4 = rootView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new LongPressDragStarter());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            imageView4.setClipToOutline(true);
        }

        imageView5 = rootView.findViewById(R.id.iv_Image5);
        imageView5.setOnLongClickListener(new LongPressDragStarter());
        imageView5.setOnClickListener(this);
        imageView5.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            imageView5.setClipToOutline(true);
        }


        // Each entry's string form becomes a File path, so entries are expected to name files
        // directly rather than carry a URI scheme.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // The image is fitted inside 700x700 keeping its proportions, but never enlarged; for
        // example, 1400x700 loads as 700x350, and 600x300 stays as it is.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        // ic_add is shown until decoding finishes, and no_image is shown if it fails.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // The request runs in the background without a callback, so the slot can still hold the
        // placeholder after onCreateView returns.
        request1.into(imageView1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(imageView2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(imageView3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(imageView4, null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside().onlyScaleDown();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(imageView5, null);


        // These tags are what onClick reads and what a drop swaps, so they must stay matched to
        // the pictures shown.
        imageView1.setTag(imageUris.get(0));
        imageView2.setTag(imageUris.get(1));
        imageView3.setTag(imageUris.get(2));
        imageView4.setTag(imageUris.get(3));
        imageView5.setTag(imageUris.get(4));


        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    //this sets the background image n background color
    public void setBackgroundImage( int imagePath, int backgroundColor ) {
        // The image comes from a drawable resource, and the background color shows wherever that
        // image is transparent.
        imageBackground.setImageResource(imagePath);
        imageBackground.setBackgroundColor(backgroundColor);
    }

    //this will change the corner radius of images in fragment
    public void applyCornerRadius( int value ) {

        // Quartered with integer division, so 18 gives 4 and 3 gives 0.
        value = value / 4;
        imageView1.setCORNER_RADIUS(value);
        imageView2.setCORNER_RADIUS(value);
        imageView3.setCORNER_RADIUS(value);
        imageView4.setCORNER_RADIUS(value);
        imageView5.setCORNER_RADIUS(value);
    }

    //this will change the margin of image Containers
    public void applyInnerMargin( int value ){
        imageView1.setInnerMargin(value);
        imageView2.setInnerMargin(value);
        imageView3.setInnerMargin(value);
        imageView4.setInnerMargin(value);
        imageView5.setInnerMargin(value);
    }

    //this will change the border margin of Parent Layout
    public void applyContainerMargin( int value ){

        // This throws ClassCastException if the container's parent is not a FrameLayout.
        FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) fragmentContainer.getLayoutParams();
        // Halved with integer division, so 15 gives 7 pixels on each side.
        value = value / 2;
        fl.setMargins(value, value, value, value);
        // Setting the params again triggers a new layout; changing the object alone does not show.
        fragmentContainer.setLayoutParams(fl);
    }

    //this will apply rotation to all images
    public void applyRotation( int value ){

        // Taking the absolute value makes -45 rotate by 45 degrees, though Integer.MIN_VALUE stays
        // negative after the overflow.
        value = Math.abs(value);
        imageView1.setRotation(value);
        imageView2.setRotation(value);
        imageView3.setRotation(value);
        imageView4.setRotation(value);
        imageView5.setRotation(value);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 20 from onClick counts, and only while firstRun is true; it is cleared
        // below, so later results are skipped until it is true again.
        if( resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.firstRun)
        {
            // The slot name comes from onClick; a null savedPath would throw NullPointerException
            // on this call.
            if( CollageEditingActivity.savedPath.equals("img1") ) {

                // This changes the shared picker list as well, because imageUris refers to it.
                // setImageURI bypasses Picasso's resizing.
                imageUris.set(0, CollageEditingActivity.imageUri);
                imageView1.setImageURI(CollageEditingActivity.imageUri);
                imageView1.setTag(CollageEditingActivity.imageUri);
                // Resetting the name keeps a later result from being applied to this slot again.
                CollageEditingActivity.savedPath = "";
            }
            else if( CollageEditingActivity.savedPath.equals("img2") ) {

                imageUris.set(1, CollageEditingActivity.imageUri);
                imageView2.setImageURI(CollageEditingActivity.imageUri);
                imageView2.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }
            else if( CollageEditingActivity.savedPath.equals("img3")){

                imageUris.set(2, CollageEditingActivity.imageUri);
                imageView3.setImageURI(CollageEditingActivity.imageUri);
                imageView3.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }
            else if( CollageEditingActivity.savedPath.equals("img4")){

                imageUris.set(3, CollageEditingActivity.imageUri);
                imageView4.setImageURI(CollageEditingActivity.imageUri);
                imageView4.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }
            else if( CollageEditingActivity.savedPath.equals("img5")){

                imageUris.set(4, CollageEditingActivity.imageUri);
                imageView5.setImageURI(CollageEditingActivity.imageUri);
                imageView5.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }

            // This is reached even if no slot name matched, so that result is dropped without
            // changes.
            CollageEditingActivity.firstRun = false;
        }
    }


    @Override
    public void onClick(View view) {

        // Each case stores the slot's name and tagged URI in static CollageEditingActivity fields
        // before starting the editor, and onActivityResult reads both on return.
        switch (view.getId()){


            case R.id.iv_Image1 :
                CollageEditingActivity.savedPath = "img1";
                // The tag must be a Uri for this cast, as set in onCreateView or replaced after an
                // edit or a drop.
                CollageEditingActivity.imageUri = (Uri)imageView1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri =  (Uri)imageView2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri =  (Uri)imageView3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.savedPath = "img4";
                CollageEditingActivity.imageUri =  (Uri)imageView4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.savedPath = "img5";
                CollageEditingActivity.imageUri =  (Uri)imageView5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;


        }

    }

    @Override
    public boolean onDrag(View receiver, DragEvent dropEvent) {

        // Every action returns true, and true for ACTION_DRAG_STARTED is needed for this slot to
        // receive ACTION_DROP later.
        switch (dropEvent.getAction()){

            case DragEvent.ACTION_DRAG_ENTERED:
            case DragEvent.ACTION_DRAG_ENDED:
            case DragEvent.ACTION_DRAG_EXITED:
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DROP:
                ImageView target = (ImageView) receiver;
                // Expects the DragPayload set by LongPressDragStarter; other local state makes
                // this cast throw ClassCastException.
                DragPayload payload = (DragPayload)dropEvent.getLocalState();
                ImageView source = (ImageView)payload.view;
                // The source's drawable is captured first so it can be placed on the target during
                // the swap.
                Drawable tempDrawable = source.getDrawable();
                // The Uri that swapImages returns goes to swapTags with both views, keeping each
                // slot's tag matched to its picture.
                Uri imageUri = (Uri) ImageSwapHelper.swapImages(target, source, tempDrawable, receiver );
                ImageSwapHelper.swapTags(source, receiver, imageUri);
        }
        return true;
    }

    /**
     * Holds the dragged view so the drop handler can find where the drag began. Being a non-static
     * inner class, it also keeps a reference to this fragment.
     */
    public class DragPayload {
        public View view;
        public DragPayload( View v ){
            view = v;
        }
    }

    public final class LongPressDragStarter  implements View.OnLongClickListener {

        @Override
        public boolean onLongClick( View p1 ){

            // The clip text is empty because only the local state is read on drop, and local state
            // is visible only within the activity that began the drag.
            p1.startDrag( ClipData.newPlainText("",""), new View.DragShadowBuilder( p1 ), new DragPayload( p1 ), 0 );

            // The long press is consumed so that releasing it does not also count as a tap that
            // opens the editor.
            return true;
        }
    }
}
