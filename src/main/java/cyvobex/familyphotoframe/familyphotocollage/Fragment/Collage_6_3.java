/*
 * Shows a six-photo collage whose slots are TouchImageViews filled from the picker's selected
 * Uris, and lets the user edit, rearrange and restyle them. A tap stores the slot name and its
 * current Uri in static fields of CollageEditingActivity and opens ImageEditActivity with request
 * code 20. onActivityResult reads those same fields back to decide which list entry, view and tag
 * to replace. A long press starts a drag carrying a DragState, and a drop on another slot hands
 * both views to ImageSwapHelper. The apply methods and setBackgroundImage restyle every slot or
 * the backdrop at once, so they rely on onCreateView having bound the views first.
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

public class Collage_6_3 extends Fragment implements View.OnClickListener, View.OnDragListener {


    /**
     * The inflated layout, returned from onCreateView and used for every view lookup; it stays
     * null until onCreateView runs.
     */
    public View rootView;

    /**
     * Holds the slots. applyContainerMargin casts its layout params to FrameLayout.LayoutParams,
     * so a parent of any other type would throw ClassCastException there.
     */
    public LinearLayout containerLayout;
    /**
     * Backdrop behind the slots. setBackgroundImage sets both its image and its background colour,
     * and the colour shows through any transparent part of the image.
     */
    public ImageView backgroundView;
    /**
     * Slot n reads and writes index n-1 of imageUris, and its tag holds the Uri it currently
     * shows; onClick reads that tag and onActivityResult rewrites it.
     */
    public TouchImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6;
    /**
     * Static, so every instance of this class shares it. onCreateView replaces this empty list
     * with the picker's own list object, so set() in onActivityResult also changes
     * ImagePickerActivity.selectedImageUris.
     */
    public static ArrayList<Uri> imageUris=new ArrayList<>();


    public Collage_6_3() {
        // Required empty public constructor
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful return from the request started in onClick (code 20), and only
        // while firstRun is true. The branch ends by clearing firstRun, so further results are
        // ignored until firstRun is true again.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.firstRun) {


            // savedPath names the slot that was tapped. For example, a tap on iv_Image3 stored
            // "img3", so this chain writes index 2, imageView3 and its tag from whatever Uri
            // CollageEditingActivity.imageUri holds on return.
            if (CollageEditingActivity.savedPath.equals("img1")) {

                imageUris.set(0, CollageEditingActivity.imageUri);
                // The view loads this Uri itself through setImageURI. The tag is updated as well,
                // so a later tap on this slot opens the new Uri.
                imageView1.setImageURI(CollageEditingActivity.imageUri);
                imageView1.setTag(CollageEditingActivity.imageUri);
                // Cleared so a stale slot name cannot match on a later result.
                CollageEditingActivity.savedPath = "";


            } else if (CollageEditingActivity.savedPath.equals("img2")) {

                imageUris.set(1, CollageEditingActivity.imageUri);
                imageView2.setImageURI(CollageEditingActivity.imageUri);
                imageView2.setTag(CollageEditingActivity.imageUri);

                CollageEditingActivity.savedPath = "";


            } else if (CollageEditingActivity.savedPath.equals("img3")) {

                imageUris.set(2, CollageEditingActivity.imageUri);
                imageView3.setImageURI(CollageEditingActivity.imageUri);
                imageView3.setTag(CollageEditingActivity.imageUri);

                CollageEditingActivity.savedPath = "";


            } else if (CollageEditingActivity.savedPath.equals("img4")) {

                imageUris.set(3, CollageEditingActivity.imageUri);
                imageView4.setImageURI(CollageEditingActivity.imageUri);
                imageView4.setTag(CollageEditingActivity.imageUri);

                CollageEditingActivity.savedPath = "";


            } else if (CollageEditingActivity.savedPath.equals("img5")) {
                imageUris.set(4, CollageEditingActivity.imageUri);
                imageView5.setImageURI(CollageEditingActivity.imageUri);
                imageView5.setTag(CollageEditingActivity.imageUri);

                CollageEditingActivity.savedPath = "";


            } else if (CollageEditingActivity.savedPath.equals("img6")) {
                imageUris.set(5, CollageEditingActivity.imageUri);
                imageView6.setImageURI(CollageEditingActivity.imageUri);
                imageView6.setTag(CollageEditingActivity.imageUri);

                CollageEditingActivity.savedPath = "";

            }
            // Cleared even when savedPath matched no slot; in that case nothing is replaced.
            CollageEditingActivity.firstRun = false;
        }
    }

    @Override
    public void onClick(View v) {
        // Each case stores which slot was tapped and its tag Uri in static fields, then opens the
        // editor. onActivityResult reads the same fields, so nothing may change them between these
        // two calls.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";
                CollageEditingActivity.imageUri = (Uri) imageView1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) imageView2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri = (Uri) imageView3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedPath = "img4";
                CollageEditingActivity.imageUri = (Uri) imageView4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedPath = "img5";
                CollageEditingActivity.imageUri = (Uri) imageView5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.savedPath = "img6";
                CollageEditingActivity.imageUri = (Uri) imageView6.getTag();
                // The last case needs no break. A click from any view other than the six slots
                // matches no case and does nothing.
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
        }
    }

    // Collect the drag parameters and start the drag event
    // Executes when the user long-presses an image
    public final class DragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // The drag carries no clip text. The source view travels as local state in a
            // DragState, which only views in the same activity can read.
            ClipData dragData = ClipData.newPlainText("", "");
            View.DragShadowBuilder imageViewShadowBuilder = new View.DragShadowBuilder(v);
            // Flags 0 starts an ordinary drag within this activity. Returning true marks the long
            // press as handled, so the tap listener does not also fire.
            v.startDrag(dragData, imageViewShadowBuilder, new DragState(v), 0);
            return true;
        }
    }

    /**
     * Wraps the view where a drag began, so onDrag can recover it from event.getLocalState() on
     * drop.
     */
    public class DragState {
        public View view;


        public DragState(View view) {
            this.view = view;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to container itself.
        rootView = inflater.inflate(R.layout.fragment_collage_6_3, container, false);
        // The list must hold at least six entries here, or the get calls below throw
        // IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);
        imageView1 = rootView.findViewById(R.id.iv_Image1);
        // Every slot gets the same three listeners: a long press starts a drag, a tap opens the
        // editor, and this fragment handles drops onto it.
        imageView1.setOnLongClickListener(new DragStarter());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        // setClipToOutline exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView1.setClipToOutline(true);

        }

        imageView2 = rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new DragStarter());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView2.setClipToOutline(true);

        }

        imageView3 = rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new DragStarter());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView3.setClipToOutline(true);

        }

        imageView4 = rootView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new DragStarter());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView4.setClipToOutline(true);

        }

        imageView5 = rootView.findViewById(R.id.iv_Image5);
        imageView5.setOnLongClickListener(new DragStarter());
        imageView5.setOnClickListener(this);
        imageView5.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView5.setClipToOutline(true);

        }

        imageView6 = rootView.findViewById(R.id.iv_Image6);
        imageView6.setOnLongClickListener(new DragStarter());
        imageView6.setOnClickListener(this);
        imageView6.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView6.setClipToOutline(true);

        }

        // The Uri's string form is used as a file path. Each slot is decoded to fit 700x700, shows
        // ic_add while loading and no_image if loading fails. No callback is passed.
        RequestCreator request1 = Picasso.with(getActivity())
                .load(new File(imageUris.get(0).toString()));
        // centerInside keeps the aspect ratio and onlyScaleDown never enlarges. A 1400x1050 photo
        // comes out 700x525, while a 500x400 one stays 500x400.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(imageView1, null);

        RequestCreator request2 = Picasso.with(getActivity())
                .load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(imageView2, null);

        RequestCreator request3 = Picasso.with(getActivity())
                .load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(imageView3, null);

        RequestCreator request4 = Picasso.with(getActivity())
                .load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(imageView4, null);

        RequestCreator request5 = Picasso.with(getActivity())
                .load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside().onlyScaleDown();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(imageView5, null);

        RequestCreator request6 = Picasso.with(getActivity())
                .load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700).centerInside().onlyScaleDown();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(imageView6, null);

        // The tags mirror the list, so onClick can read each slot's Uri from its own view.
        imageView1.setTag(imageUris.get(0));
        imageView2.setTag(imageUris.get(1));
        imageView3.setTag(imageUris.get(2));
        imageView4.setTag(imageUris.get(3));
        imageView5.setTag(imageUris.get(4));
        imageView6.setTag(imageUris.get(5));
        return rootView;
    }


    /**
     * Swaps the dragged image with the target image when it is dropped.
     */
    @Override
    public boolean onDrag(View targetView, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                // targetView is the slot receiving the drop. The casts assume both views are
                // ImageViews and that the drag began in DragStarter, which supplies the DragState.
                ImageView targetImageView = (ImageView) targetView;
                DragState draggedImageState = (DragState) event.getLocalState();
                ImageView draggedImageView = (ImageView) draggedImageState.view;
                Drawable sourceDrawable = draggedImageView.getDrawable();
                // The dragged view's drawable and both views go to swapImages. Its result is cast
                // to Uri and passed to swapTags together with both views.
                Uri sourceImageUri = (Uri) ImageSwapHelper.swapImages(targetImageView, draggedImageView, sourceDrawable, targetView);
                ImageSwapHelper.swapTags(draggedImageView, targetView, sourceImageUri);

                break;

            default:
                break;
        }


        // Returning true for every action, including ACTION_DRAG_STARTED, keeps each slot
        // receiving events for the rest of the drag, so it can get ACTION_DROP.
        return true;
    }

    /**
     * Like every apply method here, this assumes onCreateView has run. Before that the view fields
     * are null and the call throws NullPointerException.
     */
    public void applyCornerRadius(int progress) {
        // Integer division makes the radius change once per 4 units, e.g. 50 -> 12.
        int temp = progress / 4;
        this.imageView1.setCORNER_RADIUS(temp);
        this.imageView2.setCORNER_RADIUS(temp);
        this.imageView3.setCORNER_RADIUS(temp);
        this.imageView4.setCORNER_RADIUS(temp);
        this.imageView5.setCORNER_RADIUS(temp);
        this.imageView6.setCORNER_RADIUS(temp);
    }

    /**
     * The value reaches every slot unchanged; for example, 20 gives each slot an inner margin of
     * 20. TouchImageView decides how the margin is drawn.
     */
    public void applyInnerMargin(int progress) {
        this.imageView1.setInnerMargin(progress);
        this.imageView2.setInnerMargin(progress);
        this.imageView3.setInnerMargin(progress);
        this.imageView4.setInnerMargin(progress);
        this.imageView5.setInnerMargin(progress);
        this.imageView6.setInnerMargin(progress);
    }

    /**
     * bgId is a drawable resource and color a packed ARGB int. The colour is painted behind the
     * image.
     */
    public void setBackgroundImage(int bgId, int color) {
        backgroundView.setImageResource(bgId);
        backgroundView.setBackgroundColor(color);
    }

    public void applyContainerMargin(int progress) {
        // Half the progress applies to each side of the container, which sits in a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        // For example, progress 30 gives 15 on all four sides, so the container shrinks by 30 in
        // each dimension.
        int temp = progress / 2;
        params.setMargins(temp, temp, temp, temp);
        // Setting the params again requests a new layout, so the margin change appears without
        // further calls.
        containerLayout.setLayoutParams(params);
    }

    public void applyRotation(int rotation) {
        // Negative input is mirrored, so -45 and 45 give the same rotation. Each slot turns about
        // its own pivot, by default its centre, so the slots are not rotated as one group.
        rotation = Math.abs(rotation);
        this.imageView1.setRotation(rotation);
        this.imageView2.setRotation(rotation);
        this.imageView3.setRotation(rotation);
        this.imageView4.setRotation(rotation);
        this.imageView5.setRotation(rotation);
        this.imageView6.setRotation(rotation);
    }

    /**
     * Only forwards to super and reloads nothing, so slot contents come solely from onCreateView
     * and onActivityResult.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
