/*
 * Shows a nine-slot photo collage inside a fragment, fills each slot from a shared list of picked
 * image Uris, and lets the user edit or rearrange the slots. onCreateView binds the nine
 * TouchImageViews, loads each one with Picasso from the matching list entry, and stores that Uri
 * as the view's tag. A tap puts the slot key and the tagged Uri into static fields of
 * CollageEditingActivity and opens ImageEditActivity; onActivityResult reads those fields back to
 * update that slot's list entry, view and tag. A long press starts a drag that carries the source
 * view, and a drop on another slot swaps the two images and their tags. The public apply and set
 * methods restyle every slot at once, so they work only after onCreateView has assigned the views.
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

public class Collage_9_4 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so every instance shares one list. onCreateView points it at ImagePickerActivity.selectedImageUris,
     * so the set calls in onActivityResult write into that same list object. Slot N always maps to
     * index N-1.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * Holds the background drawable and colour set by setBackgroundImage. It is null until
     * onCreateView runs.
     */
    public ImageView backgroundImage;
    /**
     * The container whose outer margin setContainerMargin changes. Its layout params are cast to
     * FrameLayout.LayoutParams, so its parent in the layout must be a FrameLayout.
     */
    public LinearLayout fragmentContainer;
    public View rootView;
    /**
     * The nine slot views, bound in onCreateView. Each one's tag holds the Uri it currently shows,
     * and onClick and the drag swap read that tag. Calling any apply method before onCreateView
     * hits null fields.
     */
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;
    public TouchImageView image6;
    public TouchImageView image7;
    public TouchImageView image8;
    public TouchImageView image9;

    /**
     * Integer division scales the value down before it reaches each view, so a corner of 10 gives
     * a radius of 2, and any value from 0 to 3 gives 0.
     */
    public void applyCornerRadius(int corner) {
        int r = corner / 4;
        image1.setCORNER_RADIUS(r);
        image2.setCORNER_RADIUS(r);
        image3.setCORNER_RADIUS(r);
        image4.setCORNER_RADIUS(r);
        image5.setCORNER_RADIUS(r);
        image6.setCORNER_RADIUS(r);
        image7.setCORNER_RADIUS(r);
        image8.setCORNER_RADIUS(r);
        image9.setCORNER_RADIUS(r);

    }

       /**
        * Passes the value to every slot unchanged, with no scaling, unlike the corner radius.
        */
       public void applyInnerMargin(int inner) {
        image1.setInnerMargin(inner);
        image2.setInnerMargin(inner);
        image3.setInnerMargin(inner);
        image4.setInnerMargin(inner);
        image5.setInnerMargin(inner);
        image6.setInnerMargin(inner);
        image7.setInnerMargin(inner);
        image8.setInnerMargin(inner);
        image9.setInnerMargin(inner);
    }
    /**
     * Sets both the drawable and the view background colour, so the colour shows wherever the
     * drawable is transparent or doesn't cover the view.
     */
    public void setBackgroundImage(int resource, int color) {
        backgroundImage.setImageResource(resource);
        backgroundImage.setBackgroundColor(color);
    }


    /**
     * Halves the value and applies it to all four sides, so a margin of 15 gives 7 on each side
     * after integer division. The params must be set back on the view so it lays out again with
     * the new margins.
     */
    public void setContainerMargin(int margin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fragmentContainer.getLayoutParams();
        int i = margin / 2;
        layoutParams.setMargins(i, i, i, i);
        fragmentContainer.setLayoutParams(layoutParams);
    }

    /**
     * Negative input is made positive first, so -30 and 30 both rotate each slot 30 degrees. Every
     * slot turns about its own pivot, not about the collage as a whole.
     */
    public void applyRotation(int inner) {
        image1.setRotation(Math.abs(inner));
        image2.setRotation(Math.abs(inner));
        image3.setRotation(Math.abs(inner));
        image4.setRotation(Math.abs(inner));
        image5.setRotation(Math.abs(inner));
        image6.setRotation(Math.abs(inner));
        image7.setRotation(Math.abs(inner));
        image8.setRotation(Math.abs(inner));
        image9.setRotation(Math.abs(inner));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the request code that onClick uses, and only while
        // CollageEditingActivity.firstRun is true. A cancelled edit skips this block and leaves
        // savedPath and firstRun as they were.
        if (resultCode==Activity.RESULT_OK && requestCode==20&& CollageEditingActivity.firstRun){
            // The "imgN" key written in onClick picks the slot. The same index is written into the
            // shared list, so the collage's data matches what is drawn.
            if (CollageEditingActivity.savedPath.equals("img1")) {
                imageUris.set(0,CollageEditingActivity.imageUri);
                image1.setImageURI(CollageEditingActivity.imageUri);
                image1.setTag(CollageEditingActivity.imageUri);
                // Clearing the key keeps a later result from overwriting this slot again.
                CollageEditingActivity.savedPath="";

            } else if (CollageEditingActivity.savedPath.equals("img2")) {
                imageUris.set(1,CollageEditingActivity.imageUri);
                image2.setImageURI(CollageEditingActivity.imageUri);
                image2.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath="";


            } else if (CollageEditingActivity.savedPath.equals("img3")) {
                imageUris.set(2,CollageEditingActivity.imageUri);
                image3.setImageURI(CollageEditingActivity.imageUri);
                image3.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath="";

            } else if (CollageEditingActivity.savedPath.equals("img4")) {
                imageUris.set(3,CollageEditingActivity.imageUri);
                image4.setImageURI(CollageEditingActivity.imageUri);
                image4.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath="";
            }else if (CollageEditingActivity.savedPath.equals("img5")) {
                imageUris.set(4,CollageEditingActivity.imageUri);
                image5.setImageURI(CollageEditingActivity.imageUri);
                image5.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath="";
            }  else if (CollageEditingActivity.savedPath.equals("img6")) {
                imageUris.set(5,CollageEditingActivity.imageUri);
                image6.setImageURI(CollageEditingActivity.imageUri);
                image6.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath="";
            }   else if (CollageEditingActivity.savedPath.equals("img7")) {
                imageUris.set(6,CollageEditingActivity.imageUri);
                image7.setImageURI(CollageEditingActivity.imageUri);
                image7.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath="";
            }   else if (CollageEditingActivity.savedPath.equals("img8")) {
                imageUris.set(7,CollageEditingActivity.imageUri);
                image8.setImageURI(CollageEditingActivity.imageUri);
                image8.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath="";
            }  else if (CollageEditingActivity.savedPath.equals("img9")) {
                imageUris.set(8,CollageEditingActivity.imageUri);
                image9.setImageURI(CollageEditingActivity.imageUri);
                image9.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath="";
            }

            // Cleared after any accepted result, even when savedPath matched no slot, so a second
            // result with this code is ignored until firstRun is set to true again.
            CollageEditingActivity.firstRun=false;
        }

    }

    @Override
    public void onClick(View view) {
        // Every slot runs the same steps: record its key and current Uri in
        // CollageEditingActivity's static fields, then start ImageEditActivity with request code
        // 20. onActivityResult relies on both fields still holding these values when the result
        // comes back.
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath="img1";
                // The tag was set to a Uri in onCreateView or by a later edit or swap. A tag of
                // any other type would throw ClassCastException here.
                CollageEditingActivity.imageUri= (Uri) image1.getTag();
                startActivityForResult(new Intent(getActivity(),ImageEditActivity.class),20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedPath="img2";
                CollageEditingActivity.imageUri= (Uri) image2.getTag();
                startActivityForResult(new Intent(getActivity(),ImageEditActivity.class),20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedPath="img3";
                CollageEditingActivity.imageUri= (Uri) image3.getTag();
                startActivityForResult(new Intent(getActivity(),ImageEditActivity.class),20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedPath="img4";
                CollageEditingActivity.imageUri= (Uri) image4.getTag();
                startActivityForResult(new Intent(getActivity(),ImageEditActivity.class),20);
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.savedPath="img5";
                CollageEditingActivity.imageUri= (Uri) image5.getTag();
                startActivityForResult(new Intent(getActivity(),ImageEditActivity.class),20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.savedPath="img6";
                CollageEditingActivity.imageUri= (Uri) image6.getTag();
                startActivityForResult(new Intent(getActivity(),ImageEditActivity.class),20);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.savedPath="img7";
                CollageEditingActivity.imageUri= (Uri) image7.getTag();
                startActivityForResult(new Intent(getActivity(),ImageEditActivity.class),20);
                break;
            case R.id.iv_Image8:
                CollageEditingActivity.savedPath="img8";
                CollageEditingActivity.imageUri= (Uri) image8.getTag();
                startActivityForResult(new Intent(getActivity(),ImageEditActivity.class),20);
                break;
            case R.id.iv_Image9:
                CollageEditingActivity.savedPath="img9";
                CollageEditingActivity.imageUri= (Uri) image9.getTag();
                startActivityForResult(new Intent(getActivity(),ImageEditActivity.class),20);
                break;

        }
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        rootView = layoutInflater.inflate(R.layout.fragment_collage_9_4, viewGroup, false);
        // Rebinds the static list to the picker's list, so edits made through onActivityResult
        // land in that same list. The list needs at least nine entries, or the get calls below
        // throw IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;

        fragmentContainer = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = rootView.findViewById(R.id.iv_Background);
        image1 = rootView.findViewById(R.id.iv_Image1);
        // Each slot gets its own long-press handler to start a drag, a tap handler to open the
        // editor, and a drag listener, so any slot can be a drag source or a drop target.
        image1.setOnLongClickListener(new LongClickDragStarter());
        image1.setOnClickListener(this);

        image1.setOnDragListener(this);
        // setClipToOutline exists only from API 21, so older devices skip it and draw without
        // outline clipping.
        if (Build.VERSION.SDK_INT >= 21)
            image1.setClipToOutline(true);

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongClickDragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21)
            image2.setClipToOutline(true);

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongClickDragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21)
            image3.setClipToOutline(true);

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new LongClickDragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21)
            image4.setClipToOutline(true);

        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new LongClickDragStarter());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21)
            image5.setClipToOutline(true);

        image6 = rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new LongClickDragStarter());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21)
            image6.setClipToOutline(true);

        image7 = rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new LongClickDragStarter());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21)
            image7.setClipToOutline(true);

        image8 = rootView.findViewById(R.id.iv_Image8);
        image8.setOnLongClickListener(new LongClickDragStarter());
        image8.setOnClickListener(this);
        image8.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21)
            image8.setClipToOutline(true);

        image9 = rootView.findViewById(R.id.iv_Image9);
        image9.setOnLongClickListener(new LongClickDragStarter());
        image9.setOnClickListener(this);
        image9.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21)
            image9.setClipToOutline(true);

        // The Uri's string form is used directly as a file path. Images are decoded to fit 700x700,
        // with ic_add shown while loading and no_image shown if loading fails.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // centerInside keeps the aspect ratio within the 700x700 box, and onlyScaleDown leaves
        // smaller images at their own size. For example, a 1400x700 image is decoded at 700x350,
        // and a 500x300 one stays 500x300.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // A null callback means no action runs when loading succeeds or fails. Picasso loads in
        // the background, so the tags below are set before the images appear.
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
        RequestCreator request7 = Picasso.with(getActivity()).load(new File(imageUris.get(6).toString()));
        request7.resize(700, 700).centerInside().onlyScaleDown();
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(image7, null);
        RequestCreator request8 = Picasso.with(getActivity()).load(new File(imageUris.get(7).toString()));
        request8.resize(700, 700).centerInside().onlyScaleDown();
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        request8.into(image8, null);
        RequestCreator request9 = Picasso.with(getActivity()).load(new File(imageUris.get(8).toString()));
        request9.resize(700, 700).centerInside().onlyScaleDown();
        request9.placeholder(R.drawable.ic_add);
        request9.error(R.drawable.no_image);
        request9.into(image9, null);

        // Each tag records the Uri behind its view. onClick reads it to tell the editor which
        // image to open, and the drag swap moves it along with the drawable.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));
        image7.setTag(imageUris.get(6));
        image8.setTag(imageUris.get(7));
        image9.setTag(imageUris.get(8));
        return rootView;
    }

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // 3 == DragEvent.ACTION_DROP: swap the images of the source and target views
        if (dragEvent.getAction() == 3) {
            // The view receiving the drop is the target, and the view that started the drag comes
            // from the DragState that LongClickDragStarter passed as local state. A drop on the
            // same slot that started the drag passes the same view as both source and target.
            ImageView targetView = (ImageView) view;
            ImageView sourceView = (ImageView) ((DragState) dragEvent.getLocalState()).view;
            // The value returned from the drawable swap is cast to Uri and then handed to the tag
            // swap, so the tags follow the images they now show.
            Uri uri = (Uri) ImageSwapHelper.swapDrawables(targetView, sourceView, sourceView.getDrawable(), view);
            ImageSwapHelper.swapTags(sourceView, view, uri);

        }
        // Returning true for every event, including ACTION_DRAG_STARTED, makes this view accept
        // the drag. Without it the view would never receive the later drop event.
        return true;
    }

    /**
     * Turns a long press on a slot into a drag of that slot.
     */
    public final class LongClickDragStarter implements View.OnLongClickListener {
        public LongClickDragStarter() {
        }

        @Override
        public boolean onLongClick(View view) {
            // The ClipData carries only empty text because the source view travels as local state,
            // which is delivered only to views in the same activity. The shadow is drawn from the
            // pressed view itself, and flags are 0.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragState(view), 0);
            // Consuming the long press keeps the tap handler from also firing when the finger
            // lifts, so a drag doesn't open the editor.
            return true;
        }
    }

    /**
     * Wraps the view that started a drag so onDrag can find the source when the drop arrives on
     * another slot.
     */
    public class DragState {
        public View view;

        public DragState(View view_) {
            view = view_;
        }
    }

    /**
     * Adds nothing beyond the superclass; slot contents are not reloaded on resume and change only
     * through onCreateView, edit results and drops.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
