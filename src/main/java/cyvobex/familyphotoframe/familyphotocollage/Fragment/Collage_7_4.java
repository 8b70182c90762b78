/*
 * Shows a seven-photo collage: it loads each slot from the shared list of picked Uris and keeps
 * that slot's Uri in the view's tag. Public setters restyle every slot at once (background, inner
 * margin, rotation, corner radius and the container's outer margin), so they only work after
 * onCreateView has assigned the views. A long press starts a drag whose local state carries the
 * source view, and a drop on another slot passes both views to ImageSwapHelper. A tap stores the
 * slot name and Uri in CollageEditingActivity's static fields and opens ImageEditActivity with
 * request code 20. onActivityResult reads those same fields back to put the returned Uri into the
 * matching slot and list entry.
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
 * The fragment itself is the click and drag listener for all seven slots, so one onClick and one
 * onDrag serve every slot.
 */
public class Collage_7_4 extends Fragment implements View.OnClickListener,View.OnDragListener {
    public View rootView;

    /**
     * Slots 1 to 7 match layout ids iv_Image1 to iv_Image7 and list indexes 0 to 6; all are null
     * until onCreateView runs.
     */
    public TouchImageView photoView1, photoView2, photoView3, photoView4;
    public TouchImageView photoView5, photoView6, photoView7;
    public ImageView backgroundView;
    public LinearLayout containerLayout;

    /**
     * Static, so every instance of this class shares it; onCreateView replaces it with a reference
     * to ImagePickerActivity.selectedImageUris, so the set calls in onActivityResult write into
     * that same list object.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<Uri>();


    /**
     * The framework rebuilds fragments through a public no-argument constructor, so setup belongs
     * in onCreateView rather than here.
     */
    public Collage_7_4()
    {
        //required empty constructor
    }

    /**
     * The resource is set as the image and the colour as the view's background, which shows
     * through wherever the image does not cover or is transparent.
     */
    public void setBackgroundImage(int backgroundImageId, int color) {
        backgroundView.setImageResource(backgroundImageId);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * The same value goes unchanged to each of the seven slots; how it is applied inside a slot is
     * decided by TouchImageView.
     */
    public void applyInnerMargin(int innerMargin) {
        photoView1.setInnerMargin(innerMargin);
        photoView2.setInnerMargin(innerMargin);
        photoView3.setInnerMargin(innerMargin);
        photoView4.setInnerMargin(innerMargin);
        photoView5.setInnerMargin(innerMargin);
        photoView6.setInnerMargin(innerMargin);
        photoView7.setInnerMargin(innerMargin);

    }

    /**
     * Negative angles are made positive first, so -15 and 15 both give a 15-degree clockwise turn
     * of each slot about its own pivot, which defaults to the view's centre.
     */
    public void applyRotation(int rotation) {
        rotation = Math.abs(rotation);
        photoView1.setRotation(rotation);
        photoView2.setRotation(rotation);
        photoView3.setRotation(rotation);
        photoView4.setRotation(rotation);
        photoView5.setRotation(rotation);
        photoView6.setRotation(rotation);
        photoView7.setRotation(rotation);
    }

    /**
     * The input is quartered with integer division before it reaches any slot, so 30 becomes 7 and
     * any value from 0 to 3 becomes 0.
     */
    public void applyCornerRadius(int cornerRadius) {
        cornerRadius = cornerRadius/4;
        photoView1.setCORNER_RADIUS(cornerRadius);
        photoView2.setCORNER_RADIUS(cornerRadius);
        photoView3.setCORNER_RADIUS(cornerRadius);
        photoView4.setCORNER_RADIUS(cornerRadius);
        photoView5.setCORNER_RADIUS(cornerRadius);
        photoView6.setCORNER_RADIUS(cornerRadius);
        photoView7.setCORNER_RADIUS(cornerRadius);
    }

    /**
     * The value is halved with integer division and used on all four sides, so 25 gives 12 per
     * side. The cast needs the container's params to be FrameLayout.LayoutParams or it throws
     * ClassCastException. Setting the params back requests the new layout pass.
     */
    public void setContainerMargin(int outerMargin) {
        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        outerMargin = outerMargin/2;
        containerParams.setMargins(outerMargin, outerMargin, outerMargin, outerMargin);
        containerLayout.setLayoutParams(containerParams);

    }

    /**
     * Set as each slot's long-press handler; returning true consumes the long press, so the slot's
     * click listener does not also fire for it.
     */
    private final class DragStarter implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(final View view) {
            final View.DragShadowBuilder shadow = new View.DragShadowBuilder(view);
            // The clip holds empty text; the drop handler never reads it and takes the source from
            // the local state instead.
            final ClipData data = ClipData.newPlainText("", "");
            // Wraps the pressed view so onDrag can get it back from DragEvent.getLocalState(),
            // which is only delivered to views in the same activity.
            @SuppressWarnings("deprecation")
            final DragSourceData extra = new DragSourceData(view);
            // Flag 0 requests no global drag, so the drag stays within this app's windows.
            view.startDrag(data, shadow, extra, 0);
            return true;
        }
    }

    /**
     * onDrag casts the local state of every drop to this type, so any drag that ends on a slot
     * must carry one.
     */
    public class DragSourceData {
        public View view;
        public DragSourceData(final View x) {
            view = x;
        }
    }

    /**
     * Returns true for every action. Returning true on ACTION_DRAG_STARTED is what makes the
     * framework keep sending this view the rest of the drag, including ACTION_DROP.
     */
    @Override
    public boolean onDrag(final View dragTarget, final DragEvent event) {

        final int action = event.getAction();
        switch(action) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                break;
            case DragEvent.ACTION_DROP:

                // collect data and swap the image resources:
                final ImageView target = (ImageView) dragTarget;
                // The source view comes from the DragStarter that began the drag, and the target
                // is the view this listener was called for. Dropping a slot onto itself therefore
                // passes the same view as both source and target.
                final Collage_7_4.DragSourceData data = (Collage_7_4.DragSourceData) event.getLocalState();
                final ImageView src = (ImageView) data.view;
                final Drawable srcDrawable = src.getDrawable();
                // The source drawable is read before the helper runs, and the Uri it returns is
                // passed to swapTags along with the source and target views.
                final Uri uri = (Uri) ImageSwapHelper.swapImages(target, src, srcDrawable, dragTarget);

                ImageSwapHelper.swapTags(src,dragTarget,uri);
            // ACTION_DROP has no break and falls into this case, which only breaks, so it ends the
            // same way an explicit break would.
            case DragEvent.ACTION_DRAG_ENDED:
                break;
        }

        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_collage_7_4, container, false);

        // Must run before the loads below. Those read indexes 0 to 6, so the picker's list needs
        // at least seven entries or get throws IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);

        // Every slot gets the same wiring: a new DragStarter for long presses, and this fragment
        // for clicks and drops.
        photoView1 = rootView.findViewById(R.id.iv_Image1);

        photoView1.setOnLongClickListener(new Collage_7_4.DragStarter());
        photoView1.setOnClickListener(this);
        photoView1.setOnDragListener(this);

        // setClipToOutline exists from API 21 on, so older devices skip it; on newer ones the
        // slot's drawing is clipped to its outline.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            photoView1.setClipToOutline(true);
        }

        photoView2 = rootView.findViewById(R.id.iv_Image2);

        photoView2.setOnLongClickListener(new Collage_7_4.DragStarter());
        photoView2.setOnClickListener(this);
        photoView2.setOnDragListener(this);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            photoView2.setClipToOutline(true);
        }

        photoView3 = rootView.findViewById(R.id.iv_Image3);

        photoView3.setOnLongClickListener(new Collage_7_4.DragStarter());
        photoView3.setOnClickListener(this);
        photoView3.setOnDragListener(this);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            photoView3.setClipToOutline(true);
        }

        photoView4 = rootView.findViewById(R.id.iv_Image4);

        photoView4.setOnLongClickListener(new Collage_7_4.DragStarter());
        photoView4.setOnClickListener(this);
        photoView4.setOnDragListener(this);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            photoView4.setClipToOutline(true);
        }

        photoView5 = rootView.findViewById(R.id.iv_Image5);

        photoView5.setOnLongClickListener(new Collage_7_4.DragStarter());
        photoView5.setOnClickListener(this);
        photoView5.setOnDragListener(this);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            photoView5.setClipToOutline(true);
        }

        photoView6 = rootView.findViewById(R.id.iv_Image6);

        photoView6.setOnLongClickListener(new Collage_7_4.DragStarter());
        photoView6.setOnClickListener(this);
        photoView6.setOnDragListener(this);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            photoView6.setClipToOutline(true);
        }

        photoView7 = rootView.findViewById(R.id.iv_Image7);

        photoView7.setOnLongClickListener(new Collage_7_4.DragStarter());
        photoView7.setOnClickListener(this);
        photoView7.setOnDragListener(this);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            photoView7.setClipToOutline(true);
        }

        // Each Uri's string form is used as a file path. Every slot is loaded to fit 700 by 700, with
        // ic_add and no_image given as the placeholder and error images.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // centerInside with onlyScaleDown fits the image in the box while keeping its aspect ratio
        // and never enlarges it: 2800 by 1400 becomes 700 by 350, while 500 by 300 stays
        // unchanged.
        request1.resize(700,700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // With a null callback, nothing is notified when this load finishes or fails.
        request1.into(photoView1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        request2.resize(700,700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(photoView2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request3.resize(700,700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(photoView3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        request4.resize(700,700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(photoView4, null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(imageUris.get(4).toString()));
        request5.resize(700,700).centerInside().onlyScaleDown();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(photoView5, null);
        RequestCreator request6 = Picasso.with(getActivity()).load(new File(imageUris.get(5).toString()));
        request6.resize(700,700).centerInside().onlyScaleDown();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(photoView6, null);
        RequestCreator request7 = Picasso.with(getActivity()).load(new File(imageUris.get(6).toString()));
        request7.resize(700,700).centerInside().onlyScaleDown();
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(photoView7, null);
        // Tags are set straight after the asynchronous loads are queued, whether or not they
        // succeed. onClick reads these tags, not imageUris, to choose the Uri to edit.
        photoView1.setTag(imageUris.get(0));
        photoView2.setTag(imageUris.get(1));
        photoView3.setTag(imageUris.get(2));
        photoView4.setTag(imageUris.get(3));
        photoView5.setTag(imageUris.get(4));
        photoView6.setTag(imageUris.get(5));
        photoView7.setTag(imageUris.get(6));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Slots are matched by view id, and a click on any other view does nothing. Each case stores
     * its slot name and tag Uri in CollageEditingActivity's static fields, because
     * onActivityResult reads them from there rather than from Intent extras.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";
                CollageEditingActivity.imageUri = (Uri) photoView1.getTag();
                // 20 is the request code onActivityResult checks for.
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) photoView2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri = (Uri) photoView3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedPath = "img4";
                CollageEditingActivity.imageUri = (Uri) photoView4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedPath = "img5";
                CollageEditingActivity.imageUri = (Uri) photoView5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.savedPath = "img6";
                CollageEditingActivity.imageUri = (Uri) photoView6.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.savedPath = "img7";
                CollageEditingActivity.imageUri = (Uri) photoView7.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }

    /**
     * The returned Intent is never read; the new Uri comes from CollageEditingActivity.imageUri.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // When firstRun is already false, a RESULT_OK for request 20 changes no slot, yet
            // firstRun is still set to false below.
            if (CollageEditingActivity.firstRun) {
                // savedPath chooses the slot. A tap on iv_Image3 stored "img3", so the returned
                // Uri replaces list index 2, photoView3's image and its tag. Clearing savedPath
                // then means a result with no new tap matches no branch.
                if(CollageEditingActivity.savedPath.equals("img1")){
                    imageUris.set(0,CollageEditingActivity.imageUri);
                    // setImageURI loads the image directly, without the 700 by 700 Picasso request
                    // used in onCreateView.
                    photoView1.setImageURI(CollageEditingActivity.imageUri);
                    photoView1.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }else if(CollageEditingActivity.savedPath.equals("img2")){
                    imageUris.set(1,CollageEditingActivity.imageUri);
                    photoView2.setImageURI(CollageEditingActivity.imageUri);
                    photoView2.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }else if(CollageEditingActivity.savedPath.equals("img3")){
                    imageUris.set(2,CollageEditingActivity.imageUri);
                    photoView3.setImageURI(CollageEditingActivity.imageUri);
                    photoView3.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }else if(CollageEditingActivity.savedPath.equals("img4")){
                    imageUris.set(3,CollageEditingActivity.imageUri);
                    photoView4.setImageURI(CollageEditingActivity.imageUri);
                    photoView4.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }else if(CollageEditingActivity.savedPath.equals("img5")){
                    imageUris.set(4,CollageEditingActivity.imageUri);
                    photoView5.setImageURI(CollageEditingActivity.imageUri);
                    photoView5.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }else if(CollageEditingActivity.savedPath.equals("img6")){
                    imageUris.set(5,CollageEditingActivity.imageUri);
                    photoView6.setImageURI(CollageEditingActivity.imageUri);
                    photoView6.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }else if(CollageEditingActivity.savedPath.equals("img7")){
                    imageUris.set(6,CollageEditingActivity.imageUri);
                    photoView7.setImageURI(CollageEditingActivity.imageUri);
                    photoView7.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }
            }

            // Runs for every accepted result, whether or not a slot matched; this class only ever
            // sets firstRun to false.
            CollageEditingActivity.firstRun = false;
        }
    }
}
