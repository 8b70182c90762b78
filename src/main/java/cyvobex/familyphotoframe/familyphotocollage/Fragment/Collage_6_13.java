/*
 * A fragment that shows six photo slots from the fragment_collage_6_13 layout and loads each slot
 * from the shared list of picked image URIs. Tapping a slot stores the slot key and its tagged Uri
 * in static fields of CollageEditingActivity and starts ImageEditActivity for result.
 * onActivityResult uses those fields to write the returned Uri back into the matching slot, list
 * entry and tag. A long press drags a slot, and dropping it on another swaps their images and tags
 * through ImageSwapHelper. The public styling methods change every slot or the container at once,
 * and they work only after onCreateView has assigned the view fields.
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

public class Collage_6_13 extends Fragment implements View.OnClickListener,
        View.OnDragListener{
    /**
     * One list shared by every instance of this class; onCreateView swaps it for the picker's
     * list.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public View rootView;

    /**
     * Assigned in onCreateView; each slot's tag is the Uri it displays.
     */
    public TouchImageView image1, image2, image3, image4, image5, image6;
    public LinearLayout containerLayout;
    public ImageView backgroundView;


    /**
     * Runs its update only when the result is OK, the request code is 20 and firstRun is set.
     * savedPath "img1" through "img6" maps to list index 0 through 5. The Uri from
     * CollageEditingActivity.imageUri replaces that index, the image and the tag.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.firstRun) {
            if (CollageEditingActivity.savedPath.equals("img1")) {
                imageUris.set(0, CollageEditingActivity.imageUri);
                image1.setImageURI(CollageEditingActivity.imageUri);
                image1.setTag(CollageEditingActivity.imageUri);
                // With the key emptied, a later result without a new tap updates no slot.
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img2")) {
                imageUris.set(1, CollageEditingActivity.imageUri);
                image2.setImageURI(CollageEditingActivity.imageUri);
                image2.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img3")) {
                imageUris.set(2, CollageEditingActivity.imageUri);
                image3.setImageURI(CollageEditingActivity.imageUri);
                image3.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }else if (CollageEditingActivity.savedPath.equals("img4")) {
                imageUris.set(3, CollageEditingActivity.imageUri);
                image4.setImageURI(CollageEditingActivity.imageUri);
                image4.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }else if (CollageEditingActivity.savedPath.equals("img5")) {
                imageUris.set(4, CollageEditingActivity.imageUri);
                image5.setImageURI(CollageEditingActivity.imageUri);
                image5.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }else if (CollageEditingActivity.savedPath.equals("img6")) {
                imageUris.set(5, CollageEditingActivity.imageUri);
                image6.setImageURI(CollageEditingActivity.imageUri);
                image6.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }

            // Reset whether or not a slot matched, so any later result is skipped while firstRun
            // stays false.
            CollageEditingActivity.firstRun = false;
        }
    }

    /**
     * Before launching the editor, each case sets the slot key that onActivityResult tests and
     * copies the slot's tag Uri into the static field. Ids outside the six slots fall through with
     * no effect.
     */
    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                Intent intent1 = new Intent(getActivity(), ImageEditActivity.class);
                // This must match the request code 20 tested in onActivityResult.
                startActivityForResult(intent1, 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();
                Intent intent2 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent2, 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri = (Uri) image3.getTag();
                Intent intent3 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent3, 20);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.savedPath = "img4";
                CollageEditingActivity.imageUri = (Uri) image4.getTag();
                Intent intent4 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent4, 20);
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.savedPath = "img5";
                CollageEditingActivity.imageUri = (Uri) image5.getTag();
                Intent intent5 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent5, 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.savedPath = "img6";
                CollageEditingActivity.imageUri = (Uri) image6.getTag();
                Intent intent6 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent6, 20);
                break;

        }
    }

    /**
     * The steps run in a fixed order: inflate, take the picker's list, wire the slots, queue the
     * loads, then set the tags. Tags are set last, yet a tap before they are set would send a null
     * Uri.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_collage_6_13, container, false);

        // This assigns the picker's own list object, not a copy, so each set() in onActivityResult
        // also changes ImagePickerActivity.selectedImageUris. The list needs at least six entries or
        // get(5) below throws.
        imageUris = ImagePickerActivity.selectedImageUris;


        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);


        image1 = rootView.findViewById(R.id.iv_Image1);
        // Every slot gets a long-press drag starter and this fragment as click and drop listener,
        // so any pair of slots can swap.
        image1.setOnLongClickListener(new LongPressDragListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // setClipToOutline is only called from API 21 upward; older devices draw the slot
        // unclipped.
        if (Build.VERSION.SDK_INT >= 21) {
            image1.setClipToOutline(true);
        }


        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongPressDragListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            image2.setClipToOutline(true);
        }


        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongPressDragListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            image3.setClipToOutline(true);
        }

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new LongPressDragListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            image4.setClipToOutline(true);
        }

        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new LongPressDragListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            image5.setClipToOutline(true);
        }

        image6 = rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new LongPressDragListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            image6.setClipToOutline(true);
        }

        // Loads a File built from the Uri's string, scaled to fit within 700x700 and never
        // enlarged. A 1400x2100 photo becomes about 467x700, while a 500x500 photo is left as it
        // is.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700).centerInside().onlyScaleDown();
        // ic_add is shown while loading, and no_image replaces it if loading fails.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // No callback is given, so load completion and failure go unreported.
        request1.into(image1, null);


        RequestCreator request2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);

        RequestCreator request3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);

        RequestCreator request4 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4, null);

        RequestCreator request5 = Picasso.with(getActivity()).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside().onlyScaleDown();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5, null);

        RequestCreator request6 = Picasso.with(getActivity()).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700).centerInside().onlyScaleDown();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(image6, null);


        // onClick passes these tags to the editor, and a drop exchanges them.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));

        return rootView;
    }


    /**
     * Applies one radius to all six slots.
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
     * Every slot receives the raw progress value.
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
     * The colour becomes the view's background, so it sits behind the image resource.
     */
    public void setBackgroundImage(int bgId, int color) {
        backgroundView.setImageResource(bgId);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * The cast needs a FrameLayout parent. For example, a progress of 25 gives 12 on every side,
     * because integer division drops the half.
     */
    public void applyContainerMargin(int progress) {
        // Half the progress applies to each side of the container, which sits in a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        int temp = progress / 2;
        params.setMargins(temp, temp, temp, temp);
        containerLayout.setLayoutParams(params);
    }

    /**
     * -45 and 45 give the same angle. Math.abs(Integer.MIN_VALUE) overflows and stays negative.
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

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Begins a drag with an empty clip, a shadow copied from the view, and a DragData carrying the
     * view as local state. Returning true consumes the long press, so no click follows.
     */
    public final class LongPressDragListener implements View.OnLongClickListener {



        LongPressDragListener() {

        }

        @Override
        public boolean onLongClick(View v) {
            // A flags value of 0 keeps the drag in this window; the local state is only visible
            // inside the same activity.
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragData(v), 0);
            return true;
        }
    }


    public class DragData {
        /**
         * The view the drag started from, read back in onDrag.
         */
        public View view;

        /*
         * Carries the dragged view as the local state of the drag.
         */
        public DragData(View v) {
            view = v;
        }
    }

    /**
     * Only the drop is handled. Returning true for every event, including ACTION_DRAG_STARTED, is
     * what makes the system go on to deliver ACTION_DROP here.
     */
    @Override
    public boolean onDrag(View v, DragEvent de) {
        if (de.getAction() == DragEvent.ACTION_DROP) {
            // this op retrieves the data associated with the drag and drop operation
            DragData dragData = (DragData) de.getLocalState();
            // Both casts expect ImageViews; here only the six slots start drags or listen for
            // drops.
            ImageView target = (ImageView) v, source=(ImageView) dragData.view;


            // Passes the two views and the source's drawable to ImageSwapHelper. The returned
            // object is used as the Uri for the tag swap.
            Object retDrawable = ImageSwapHelper.swapImages(target, source,  source.getDrawable(),v);

            // The value from swapImages must be a Uri or this cast throws.
            Uri trgtTag =(Uri)retDrawable;

            // Swaps the tags, so each slot's tag matches the image it now shows.
            ImageSwapHelper.swapTags(source, v, trgtTag);


        }
        return true;
    }
}
