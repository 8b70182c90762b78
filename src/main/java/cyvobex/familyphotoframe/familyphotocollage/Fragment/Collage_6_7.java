/*
 * Runs a collage screen with six photo slots over a background view. onCreateView binds the six
 * TouchImageViews, makes each one respond to clicks, long presses and drops, loads the first six
 * picked URIs into them with Picasso, and stores each Uri in its view's tag. A click writes the
 * slot token and tagged Uri into static fields of CollageEditingActivity and opens
 * ImageEditActivity with request code 20. onActivityResult reads those same static fields back to
 * update that slot's list entry, view and tag. A long press starts a drag that carries the source
 * view, and a drop hands source and target to ImageSwapHelper; the public apply and background
 * setters push one setting to all slots and need onCreateView to have run, since they use the
 * views it assigns.
 */
package cyvobex.familyphotoframe.familyphotocollage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipDescription;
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
 * The fragment is the click and drag listener for all six slots, so onClick tells slots apart by
 * view id and onDrag by the view it is given.
 */
public class Collage_6_7 extends Fragment implements View.OnClickListener, View.OnDragListener{

    /**
     * Static, so all instances share it. onCreateView points it at the same list object as
     * ImagePickerActivity.selectedImageUris, so set() calls here change that list too.
     */
    public static ArrayList<Uri> selectedUris = new ArrayList<>();

    public View rootView;

    public ImageView backgroundView;
    /**
     * Assigned from fl_Container_Fragment in onCreateView; applyContainerMargin edits its layout
     * params in place and sets them back.
     */
    public LinearLayout containerLayout;

    /**
     * Slot imageN matches index N-1 of selectedUris, both when loaded and when updated by
     * onActivityResult, and its tag holds that entry's Uri for onClick to read.
     */
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;
    public TouchImageView image6;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with code 20, the code onClick uses to open ImageEditActivity,
        // touches a slot, so a cancelled edit leaves the collage unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {

                // The update runs only while firstRun is true and ends by setting it false, so a
                // further result is ignored for as long as the flag stays false.
                if (CollageEditingActivity.firstRun) {

                    // savedPath is the token onClick stored, and CollageEditingActivity.imageUri
                    // is read as it stands when the result arrives. For example, "img3" writes
                    // that Uri to index 2, repaints image3 and retags it, keeping list, view and
                    // tag in step. The token is cleared only on a match.
                    if (CollageEditingActivity.savedPath.equals("img1")) {
                        selectedUris.set(0, CollageEditingActivity.imageUri);
                        image1.setImageURI(CollageEditingActivity.imageUri);
                        image1.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.savedPath = "";
                    } else if (CollageEditingActivity.savedPath.equals("img2")) {
                        selectedUris.set(1, CollageEditingActivity.imageUri);
                        image2.setImageURI(CollageEditingActivity.imageUri);
                        image2.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.savedPath = "";
                    } else if (CollageEditingActivity.savedPath.equals("img3")) {
                        selectedUris.set(2, CollageEditingActivity.imageUri);
                        image3.setImageURI(CollageEditingActivity.imageUri);
                        image3.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.savedPath = "";
                    } else if (CollageEditingActivity.savedPath.equals("img4")) {
                        selectedUris.set(3, CollageEditingActivity.imageUri);
                        image4.setImageURI(CollageEditingActivity.imageUri);
                        image4.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.savedPath = "";
                    } else if (CollageEditingActivity.savedPath.equals("img5")) {
                        selectedUris.set(4, CollageEditingActivity.imageUri);
                        image5.setImageURI(CollageEditingActivity.imageUri);
                        image5.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.savedPath = "";
                    } else if (CollageEditingActivity.savedPath.equals("img6")) {
                        selectedUris.set(5, CollageEditingActivity.imageUri);
                        image6.setImageURI(CollageEditingActivity.imageUri);
                        image6.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.savedPath = "";
                    }
                    // Reset whether or not a token matched, so an unknown savedPath still uses up
                    // the flag.
                    CollageEditingActivity.firstRun = false;

                }
            }

        }

    }

    @Override
    public void onClick(View v) {

        // Every case stores a token and the slot's current Uri in CollageEditingActivity's static
        // fields before launching, because the Intent carries no extras and onActivityResult finds
        // the slot only through that token.
        switch (v.getId()) {

            case R.id.iv_Image1:

                CollageEditingActivity.savedPath = "img1";
                // The tag holds the Uri set in onCreateView or onActivityResult; a slot with no
                // tag hands null on as imageUri.
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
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
     * ImagePickerActivity.selectedImageUris must hold at least six entries, or get(0) to get(5)
     * throw.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns this view and the framework adds it
        // to container itself.
        rootView = inflater.inflate(R.layout.fragment_collage_6_7, container, false);

        // Re-read on every view creation, so the slots follow the picker's current list rather
        // than one captured earlier.
        selectedUris = ImagePickerActivity.selectedImageUris;

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);

        backgroundView = rootView.findViewById(R.id.iv_Background);

        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new Collage_6_7.DragStarter()); // Listen for long press
        image1.setOnClickListener(this);
        image1.setOnDragListener(this); // What to do with the data
        // setClipToOutline exists from API 21 on, so older devices skip clipping each slot to its
        // outline.
        if (Build.VERSION.SDK_INT >= 21) {
            image1.setClipToOutline(true);
        }

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new Collage_6_7.DragStarter()); // Listen for long press
        image2.setOnClickListener(this);
        image2.setOnDragListener(this); // What to do with the data
        if (Build.VERSION.SDK_INT >= 21) {
            image2.setClipToOutline(true);
        }

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new Collage_6_7.DragStarter()); // Listen for long press
        image3.setOnClickListener(this);
        image3.setOnDragListener(this); // What to do with the data
        if (Build.VERSION.SDK_INT >= 21) {
            image3.setClipToOutline(true);
        }

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new Collage_6_7.DragStarter()); // Listen for long press
        image4.setOnClickListener(this);
        image4.setOnDragListener(this); // What to do with the data
        if (Build.VERSION.SDK_INT >= 21) {
            image4.setClipToOutline(true);
        }


        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new Collage_6_7.DragStarter()); // Listen for long press
        image5.setOnClickListener(this);
        image5.setOnDragListener(this); // What to do with the data
        if (Build.VERSION.SDK_INT >= 21) {
            image5.setClipToOutline(true);
        }


        image6 = rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new Collage_6_7.DragStarter()); // Listen for long press
        image6.setOnClickListener(this);
        image6.setOnDragListener(this); // What to do with the data
        if (Build.VERSION.SDK_INT >= 21) {
            image6.setClipToOutline(true);
        }

        // The Uri's string form is used as a file path. The image is resized to fit 700 by 700 pixels.
        // ic_add shows while it loads and no_image if the load fails.
        RequestCreator request1 = Picasso.with(getActivity())
                .load(new File(selectedUris.get(0).toString()));
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(image1, null);

        RequestCreator request2 = Picasso.with(getActivity())
                .load(new File(selectedUris.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);

        RequestCreator request3 = Picasso.with(getActivity())
                .load(new File(selectedUris.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);

        RequestCreator request4 = Picasso.with(getActivity())
                .load(new File(selectedUris.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4, null);

        RequestCreator request5 = Picasso.with(getActivity())
                .load(new File(selectedUris.get(4).toString()));
        request5.resize(700, 700).centerInside().onlyScaleDown();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5, null);

        RequestCreator request6 = Picasso.with(getActivity())
                .load(new File(selectedUris.get(5).toString()));
        request6.resize(700, 700).centerInside().onlyScaleDown();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(image6, null);

        // Picasso loads asynchronously, so these tags are set at once rather than waiting for the
        // images; onClick and the drop handling depend on them being Uris.
        image1.setTag(selectedUris.get(0));
        image2.setTag(selectedUris.get(1));
        image3.setTag(selectedUris.get(2));
        image4.setTag(selectedUris.get(3));
        image5.setTag(selectedUris.get(4));
        image6.setTag(selectedUris.get(5));

        return rootView;
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {

        // Only the drop does any work, but the method returns true for every event, including
        // ACTION_DRAG_STARTED, which is what keeps each slot receiving events up to the drop.
        if(event.getAction() == DragEvent.ACTION_DROP){
            ImageView imageView1 = (ImageView) view;
            // The local state is the DragData built in DragStarter, which gives the source view
            // directly without reading the clip.
            ImageView imageView2 = (ImageView)((DragData)event.getLocalState()).view;
            Drawable drawable = imageView2.getDrawable();
            // view is the drop target and imageView2 the source. The value swapImages returns is
            // cast to Uri and passed to swapTags with the same two views, so tags are handled
            // after the drawables.
            Uri uri = (Uri) ImageSwapHelper.swapImages(imageView1, imageView2, drawable, view);
            ImageSwapHelper.swapTags(imageView2, view, uri);
        }

        return true;

    }

    /**
     * Each slot gets its own instance, but the listener keeps no state and acts only on the view
     * it is handed.
     */
    public final class DragStarter implements View.OnLongClickListener{

        public boolean onLongClick(View v){
            // Create a new object containing the view who started the drag
            // and pass it in as local data so you know who started it
            ClipData.Item item = new ClipData.Item("");
            // The clip is a placeholder holding one empty plain-text item; onDrag never reads it,
            // only the local state.
            ClipData dragData = new ClipData("", new String[] { ClipDescription.MIMETYPE_TEXT_PLAIN }, item);
            View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(v);
            DragData data = new DragData(v);

            // Flags of 0 keep the drag inside this app window. Returning true consumes the long
            // press, so the slot's click listener does not also fire and open the editor.
            v.startDrag(dragData, dragShadowBuilder, data, 0);

            return true;
        }
    }
    /**
     * Holder passed as drag local state so that onDrag can recover the view that started the drag.
     */
    public class DragData{

        public View view;

        public DragData(View view){
            this.view = view;
        }
    }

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

    public void applyInnerMargin(int progress) {
        // The progress value goes to every slot unscaled, unlike the corner radius and container
        // margin setters, which divide it first.
        this.image1.setInnerMargin(progress);
        this.image2.setInnerMargin(progress);
        this.image3.setInnerMargin(progress);
        this.image4.setInnerMargin(progress);
        this.image5.setInnerMargin(progress);
        this.image6.setInnerMargin(progress);
    }

    public void setBackgroundImage(int bgId, int color) {
        // The resource is drawn as image content on top of the background color, so the color
        // shows wherever bgId is transparent or does not fill the view.
        backgroundView.setImageResource(bgId);
        backgroundView.setBackgroundColor(color);
    }

    public void applyContainerMargin(int progress) {
        // Half the progress applies to each side of the container, which sits in a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        // Odd values round down, e.g. 31 gives 15 on each side and 0 removes the margins.
        int temp = progress / 2;
        params.setMargins(temp, temp, temp, temp);
        containerLayout.setLayoutParams(params);
    }

    public void applyRotation(int rotation) {
        // Negative input is made positive, so -30 and 30 both turn every slot 30 degrees clockwise
        // about its own pivot.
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
}
