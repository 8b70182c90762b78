/*
 * Shows five photos in a collage layout and lets the user edit or rearrange them. When the view is
 * created it inflates the layout and wires all five image slots. It then loads the first five
 * entries of the picker's shared URI list into the slots through Picasso and tags each slot with
 * its URI. Tapping a slot stores the slot name and URI in static fields of CollageEditingActivity,
 * then starts ImageEditActivity with request code 20; onActivityResult reads those same fields
 * back to update that slot's image, tag and list entry. Long-pressing a slot starts a drag, and
 * dropping it on another slot swaps their images and tags through ImageSwapHelper, while the
 * public apply methods restyle every slot at once.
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
 * The fragment itself is the click and drag listener for all five slots, so each handler tells the
 * slots apart by view id or by the drag's receiver.
 */
public class Collage_5_3 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;

    public ImageView imageBackground;
    /**
     * applyContainerMargin casts this view's layout params to FrameLayout.LayoutParams, so its
     * parent in the layout must be a FrameLayout.
     */
    public LinearLayout fragmentContainer;
    /**
     * Static, so every instance of this class shares one reference, and onCreateView replaces it
     * each time a view is created.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<Uri>();
    /**
     * TouchImageView provides setCORNER_RADIUS and setInnerMargin, which the apply methods below
     * call on each slot.
     */
    public TouchImageView imageView1, imageView2, imageView3, imageView4, imageView5;

    @Override
    public View onCreateView( LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState ) {

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        rootView = layoutInflater.inflate(R.layout.fragment_collage_5_3, viewGroup, false);
        // This assigns the picker's own list, not a copy, so the set calls in onActivityResult
        // also change ImagePickerActivity.selectedImageUris. It needs at least five entries, or
        // get(4) below throws IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;

        fragmentContainer = rootView.findViewById(R.id.fl_Container_Fragment);
        imageBackground = rootView.findViewById(R.id.iv_Background);


        imageView1 = rootView.findViewById(R.id.iv_Image1);
        // Each slot gets its own LongPressDragStarter, while this fragment handles its taps and
        // drops.
        imageView1.setOnLongClickListener(new LongPressDragStarter());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        // setClipToOutline only exists from API 21, so the guard keeps older devices from calling
        // a missing method.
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


        // The Uri's string form is wrapped in a File, so entries are expected to be plain file
        // paths rather than scheme-prefixed URIs.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // centerInside keeps the aspect ratio inside a 700x700 box, and onlyScaleDown leaves small
        // images alone; for example, 3000x2000 becomes about 700x467, while 500x400 stays 500x400.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        // ic_add shows while the load is running, and no_image replaces it if the file cannot be
        // decoded.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // The load is asynchronous with no callback, so the slot may still show the placeholder
        // when this method returns.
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


        // Tags are each slot's record of its URI: onClick reads them to choose what to edit, and a
        // drop moves them along with the pictures.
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
        // The resource is drawn as the image content, and the color fills the view behind it,
        // showing through any transparent parts.
        imageBackground.setImageResource(imagePath);
        imageBackground.setBackgroundColor(backgroundColor);
    }

    //this will change the corner radius of images in fragment
    public void applyCornerRadius( int value ) {

        // Integer division, so 10 gives 2 and any value from 0 to 3 gives 0.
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

        // If the container's parent is not a FrameLayout, this cast throws ClassCastException.
        FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) fragmentContainer.getLayoutParams();
        // Halved with integer division, so 25 gives a 12-pixel margin on all four sides.
        value = value / 2;
        fl.setMargins(value, value, value, value);
        // The params are set again so the view requests a new layout and the margin change shows.
        fragmentContainer.setLayoutParams(fl);
    }

    //this will apply rotation to all images
    public void applyRotation( int value ){

        // Negative angles become positive, so -30 rotates by 30 degrees; Integer.MIN_VALUE stays
        // negative because its absolute value overflows int.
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

        // Request code 20 matches onClick. Because firstRun is set false at the end, later results
        // are ignored until firstRun is true again.
        if( resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.firstRun)
        {
            // savedPath was set by onClick to name the tapped slot; a null savedPath would throw
            // NullPointerException here.
            if( CollageEditingActivity.savedPath.equals("img1") ) {

                // This writes through to the picker's list, which imageUris refers to. setImageURI
                // loads the URI directly, without Picasso's 700-pixel downscaling.
                imageUris.set(0, CollageEditingActivity.imageUri);
                imageView1.setImageURI(CollageEditingActivity.imageUri);
                imageView1.setTag(CollageEditingActivity.imageUri);
                // Clearing the slot name stops a later result from being applied to this slot
                // again.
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

            // This runs even when savedPath matched no slot, so that result is used up without any
            // change.
            CollageEditingActivity.firstRun = false;
        }
    }


    @Override
    public void onClick(View view) {

        // Each case stores the slot name and its current URI in CollageEditingActivity's static
        // fields before starting the editor; onActivityResult relies on both.
        switch (view.getId()){


            case R.id.iv_Image1 :
                CollageEditingActivity.savedPath = "img1";
                // The cast needs the tag to be a Uri, as set in onCreateView or replaced after an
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

        // Returning true for ACTION_DRAG_STARTED is what keeps each slot receiving the later
        // events of the drag, including ACTION_DROP.
        switch (dropEvent.getAction()){

            case DragEvent.ACTION_DRAG_ENTERED:
            case DragEvent.ACTION_DRAG_ENDED:
            case DragEvent.ACTION_DRAG_EXITED:
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DROP:
                ImageView target = (ImageView) receiver;
                // The local state is the DragPayload made by LongPressDragStarter; a drag started
                // with any other local state would fail this cast.
                DragPayload payload = (DragPayload)dropEvent.getLocalState();
                ImageView source = (ImageView)payload.view;
                // The source's drawable is read before the swap so its picture can be handed to
                // the target.
                Drawable tempDrawable = source.getDrawable();
                // The returned object is cast to Uri and passed to swapTags with the source and
                // receiver, so the tags follow the pictures.
                Uri imageUri = (Uri) ImageSwapHelper.swapImages(target, source, tempDrawable, receiver );
                ImageSwapHelper.swapTags(source, receiver, imageUri);
        }
        return true;
    }

    /**
     * Carries the dragged view as the drag's local state so onDrag can find the source slot. As a
     * non-static inner class, it also holds a reference to this fragment.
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

            // The ClipData is an empty placeholder because the drop only uses the local state,
            // which is readable only in the activity that started the drag; flags of 0 keep the
            // drag inside it.
            p1.startDrag( ClipData.newPlainText("",""), new View.DragShadowBuilder( p1 ), new DragPayload( p1 ), 0 );

            // Returning true consumes the long press, so the tap listener does not also open the
            // editor after a drag begins.
            return true;
        }
    }
}
