/*
 * Shows eight photos in a collage layout and lets the user edit or rearrange each one.
 * onCreateView inflates the layout and gives every slot a flat rectangular background. It then
 * loads the first eight entries of the picker's shared list into the slots with Picasso and tags
 * each slot with its Uri. A tap records the slot name and its Uri in static fields on
 * FrameEditActivity and opens ImageEditActivity with request code 20; onActivityResult reads those
 * same fields back to put the returned image into that slot and into the shared list. A long press
 * starts a drag whose local state names the source slot, and a drop on another slot hands both
 * views to ImageSwapHelper.
 */
package cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.Fragmentsall;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.activity.FrameEditActivity;
import cyvobex.familyphotoframe.familyphotocollage.ImageEditActivity;
import cyvobex.familyphotoframe.familyphotocollage.multiselect.ImagePickerActivity;
import cyvobex.familyphotoframe.familyphotocollage.Custom.TouchImageView;
import cyvobex.familyphotoframe.familyphotocollage.R;

import java.io.File;
import java.util.ArrayList;

import com.squareup.picasso.RequestCreator;
import unnamed.ImageSwapHelper;

/**
 * The fragment is its own click and drag listener for all eight slots, so onClick tells slots
 * apart by view id and onDrag works on the view it is handed.
 */
public class Collage_8_1 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public View rootView;
    public ImageView backgroundImage;

    public LinearLayout containerLayout;
    /**
     * Slot N matches index N-1 of selectedImageUris and the string "imgN" used in onClick and
     * onActivityResult; the three must stay in step if slots are added or reordered.
     */
    public TouchImageView photoView1, photoView2, photoView3, photoView4, photoView5, photoView6, photoView7, photoView8;

    public ImageView previewImage;
    /**
     * frameBackground1 is the drawable returned by ImageSwapHelper.loadPreview, while the other
     * seven are created here; all eight are then styled alike in onCreateView.
     */
    public GradientDrawable frameBackground1, frameBackground2, frameBackground3, frameBackground4, frameBackground5, frameBackground6, frameBackground7, frameBackground8;

    /**
     * Static, so every instance shares one list; onCreateView replaces this initial empty list
     * with the picker's list before any slot reads from it.
     */
    public static ArrayList<Uri> selectedImageUris = new ArrayList();


    @Override
    public void onClick(View v) {
        // Every case writes lastImagePath and lastImageUri on FrameEditActivity; onActivityResult
        // depends on both still holding these values when the editor returns. The getTag cast
        // needs the tag to be a Uri, which onCreateView, onDrag and onActivityResult each set.
        switch (v.getId()) {
            case R.id.iv_Image1: {
                FrameEditActivity.lastImagePath = "img1";
                FrameEditActivity.lastImageUri = (Uri) photoView1.getTag();
                // Request code 20 must match the check in onActivityResult, or the edited image is
                // ignored.
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            }
            case R.id.iv_Image2: {
                FrameEditActivity.lastImagePath = "img2";
                FrameEditActivity.lastImageUri = (Uri) photoView2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            }
            case R.id.iv_Image3: {

                FrameEditActivity.lastImagePath = "img3";
                FrameEditActivity.lastImageUri = (Uri) photoView3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            }
            case R.id.iv_Image4: {

                FrameEditActivity.lastImagePath = "img4";
                FrameEditActivity.lastImageUri = (Uri) photoView4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            }
            case R.id.iv_Image5: {

                FrameEditActivity.lastImagePath = "img5";
                FrameEditActivity.lastImageUri = (Uri) photoView5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            }
            case R.id.iv_Image6: {

                FrameEditActivity.lastImagePath = "img6";
                FrameEditActivity.lastImageUri = (Uri) photoView6.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            }
            case R.id.iv_Image7: {


                FrameEditActivity.lastImagePath = "img7";
                FrameEditActivity.lastImageUri = (Uri) photoView7.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            }
            case R.id.iv_Image8: {

                FrameEditActivity.lastImagePath = "img8";
                FrameEditActivity.lastImageUri = (Uri) photoView8.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            }
            // Taps on any other view are ignored.
            default:
                break;
        }
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so this must stay even
     * though it does nothing.
     */
    public Collage_8_1() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // attachToRoot is false because the platform adds the returned view to the container
        // itself; passing true would add it twice.
        rootView = inflater.inflate(R.layout.fragment_collage_8_1_family, container, false);

        // Assigning shares the picker's list object rather than copying it, so the set() calls in
        // onActivityResult also change ImagePickerActivity.selectedImageUris. The list needs at least
        // eight entries, or the get(0) to get(7) calls below throw IndexOutOfBoundsException.
        selectedImageUris = ImagePickerActivity.selectedImageUris;


        // loadPreview gets the preview view and an asset path, and its returned GradientDrawable
        // becomes the first slot's background.
        previewImage = rootView.findViewById(R.id.image);
        frameBackground1 = ImageSwapHelper.loadPreview(getActivity(), previewImage, "treepreview8/tree_8_2.png");
        frameBackground1.setShape(GradientDrawable.RECTANGLE);
        // 0 * 1f is a radius of 0, so every slot keeps square corners; changing the factor rounds
        // the slot and, through setClipToOutline, the photo inside it.
        frameBackground1.setCornerRadius(0 * 1f);
        frameBackground1.setColor(getResources().getColor(R.color.colorPrimary));
        frameBackground2 = new GradientDrawable();
        frameBackground2.setShape(GradientDrawable.RECTANGLE);
        frameBackground2.setCornerRadius(0 * 1f);
        frameBackground2.setColor(getResources().getColor(R.color.colorPrimary));
        frameBackground3 = new GradientDrawable();
        frameBackground3.setShape(GradientDrawable.RECTANGLE);
        frameBackground3.setCornerRadius(0 * 1f);
        frameBackground3.setColor(getResources().getColor(R.color.colorPrimary));
        frameBackground4 = new GradientDrawable();
        frameBackground4.setShape(GradientDrawable.RECTANGLE);
        frameBackground4.setCornerRadius(0 * 1f);
        frameBackground4.setColor(getResources().getColor(R.color.colorPrimary));
        frameBackground5 = new GradientDrawable();
        frameBackground5.setShape(GradientDrawable.RECTANGLE);
        frameBackground5.setCornerRadius(0 * 1f);
        frameBackground5.setColor(getResources().getColor(R.color.colorPrimary));
        frameBackground6 = new GradientDrawable();
        frameBackground6.setShape(GradientDrawable.RECTANGLE);
        frameBackground6.setCornerRadius(0 * 1f);
        frameBackground6.setColor(getResources().getColor(R.color.colorPrimary));
        frameBackground7 = new GradientDrawable();
        frameBackground7.setShape(GradientDrawable.RECTANGLE);
        frameBackground7.setCornerRadius(0 * 1f);
        frameBackground7.setColor(getResources().getColor(R.color.colorPrimary));
        frameBackground8 = new GradientDrawable();
        frameBackground8.setShape(GradientDrawable.RECTANGLE);
        frameBackground8.setCornerRadius(0 * 1f);
        frameBackground8.setColor(getResources().getColor(R.color.colorPrimary));
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = rootView.findViewById(R.id.iv_Background);


        photoView1 = rootView.findViewById(R.id.iv_Image1);
        // A new DragStartListener per slot starts a drag on long press, while this fragment
        // handles taps and drops for the same view.
        photoView1.setOnLongClickListener(new DragStartListener());
        photoView1.setOnClickListener(this);
        photoView1.setOnDragListener(this);
        photoView1.setBackground(frameBackground1);
        // setClipToOutline exists only from API 21, so the check keeps older devices from calling
        // a missing method; there the photo is not clipped to the background shape.
        if (Build.VERSION.SDK_INT >= 21) {
            photoView1.setClipToOutline(true);
        }

        photoView2 = rootView.findViewById(R.id.iv_Image2);

        photoView2.setOnLongClickListener(new DragStartListener());
        photoView2.setOnClickListener(this);
        photoView2.setOnDragListener(this);
        photoView2.setBackground(frameBackground2);
        if (Build.VERSION.SDK_INT >= 21) {
            photoView2.setClipToOutline(true);
        }
        photoView3 = rootView.findViewById(R.id.iv_Image3);

        photoView3.setOnLongClickListener(new DragStartListener());
        photoView3.setOnClickListener(this);
        photoView3.setOnDragListener(this);
        photoView3.setBackground(frameBackground3);
        if (Build.VERSION.SDK_INT >= 21) {
            photoView3.setClipToOutline(true);
        }
        photoView4 = rootView.findViewById(R.id.iv_Image4);

        photoView4.setOnLongClickListener(new DragStartListener());
        photoView4.setOnClickListener(this);
        photoView4.setOnDragListener(this);
        photoView4.setBackground(frameBackground4);
        if (Build.VERSION.SDK_INT >= 21) {
            photoView4.setClipToOutline(true);
        }
        photoView5 = rootView.findViewById(R.id.iv_Image5);

        photoView5.setOnLongClickListener(new DragStartListener());
        photoView5.setOnClickListener(this);
        photoView5.setOnDragListener(this);
        photoView5.setBackground(frameBackground5);
        if (Build.VERSION.SDK_INT >= 21) {
            photoView5.setClipToOutline(true);
        }
        photoView6 = rootView.findViewById(R.id.iv_Image6);

        photoView6.setOnLongClickListener(new DragStartListener());
        photoView6.setOnClickListener(this);
        photoView6.setOnDragListener(this);
        photoView6.setBackground(frameBackground6);
        if (Build.VERSION.SDK_INT >= 21) {
            photoView6.setClipToOutline(true);
        }
        photoView7 = rootView.findViewById(R.id.iv_Image7);

        photoView7.setOnLongClickListener(new DragStartListener());
        photoView7.setOnClickListener(this);
        photoView7.setOnDragListener(this);
        photoView7.setBackground(frameBackground7);
        if (Build.VERSION.SDK_INT >= 21) {
            photoView7.setClipToOutline(true);
        }
        photoView8 = rootView.findViewById(R.id.iv_Image8);

        photoView8.setOnLongClickListener(new DragStartListener());
        photoView8.setOnClickListener(this);
        photoView8.setOnDragListener(this);
        photoView8.setBackground(frameBackground8);
        if (Build.VERSION.SDK_INT >= 21) {
            photoView8.setClipToOutline(true);
        }


        // Each image is loaded resized to fit 700x700
        RequestCreator request1 = Picasso.with(getActivity())
                .load(new File(Collage_8_1.selectedImageUris.get(0).toString()));
        // centerInside keeps the aspect ratio within 700x700, so a 1400x1050 photo loads as
        // 700x525, and onlyScaleDown leaves a 500x300 photo at 500x300 instead of enlarging it.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        // ic_add shows while the load is pending and no_image if it fails. The Uri's string is
        // used as a file path, so each entry is expected to be a plain path; a string that names
        // no readable file shows no_image.
        request1.placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(photoView1, null);

        RequestCreator request2 = Picasso.with(getActivity())
                .load(new File(Collage_8_1.selectedImageUris.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(photoView2, null);
        RequestCreator request3 = Picasso.with(getActivity())
                .load(new File(Collage_8_1.selectedImageUris.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(photoView3, null);
        RequestCreator request4 = Picasso.with(getActivity())
                .load(new File(Collage_8_1.selectedImageUris.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(photoView4, null);
        RequestCreator request5 = Picasso.with(getActivity())
                .load(new File(Collage_8_1.selectedImageUris.get(4).toString()));
        request5.resize(700, 700).centerInside().onlyScaleDown();
        request5.placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(photoView5, null);
        RequestCreator request6 = Picasso.with(getActivity())
                .load(new File(Collage_8_1.selectedImageUris.get(5).toString()));
        request6.resize(700, 700).centerInside().onlyScaleDown();
        request6.placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(photoView6, null);
        RequestCreator request7 = Picasso.with(getActivity())
                .load(new File(Collage_8_1.selectedImageUris.get(6).toString()));
        request7.resize(700, 700).centerInside().onlyScaleDown();
        request7.placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(photoView7, null);
        RequestCreator request8 = Picasso.with(getActivity())
                .load(new File(Collage_8_1.selectedImageUris.get(7).toString()));
        request8.resize(700, 700).centerInside().onlyScaleDown();
        request8.placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(photoView8, null);


        // Tags are set right away even though Picasso loads later, so taps and drops made before a
        // photo appears already see the right Uri.
        photoView1.setTag(Collage_8_1.selectedImageUris.get(0));
        photoView2.setTag(Collage_8_1.selectedImageUris.get(1));
        photoView3.setTag(Collage_8_1.selectedImageUris.get(2));
        photoView4.setTag(Collage_8_1.selectedImageUris.get(3));
        photoView5.setTag(Collage_8_1.selectedImageUris.get(4));
        photoView6.setTag(Collage_8_1.selectedImageUris.get(5));
        photoView7.setTag(Collage_8_1.selectedImageUris.get(6));
        photoView8.setTag(Collage_8_1.selectedImageUris.get(7));


        return rootView;
    }

    /**
     * Long press starts a drag that carries the pressed slot, so onDrag knows which slot the drop
     * came from.
     */
    private final class DragStartListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // Create a drag shadow for the drag operation
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            // Start the drag operation
            view.startDrag(ClipData.newPlainText("", ""), shadowBuilder, new DragSource(view), 0);
            // Returning true consumes the long press, so a tap does not also fire and open the
            // editor after the drag starts.
            return true;
        }
    }

    /**
     * Holder for the view being dragged, passed as drag local state and read back in onDrag.
     */
    public class DragSource {

        public View view;

        public DragSource(View view) {
            this.view = view;
        }

    }

    /**
     * Returns true for every event because a listener that returns false on ACTION_DRAG_STARTED
     * gets no further events for that drag, including the drop. Only ACTION_DROP does work, and it
     * needs the target to be an ImageView and the local state to be a DragSource from
     * DragStartListener.
     */
    @Override
    public boolean onDrag(View targetView, DragEvent event) {
        if (event.getAction() ==
                DragEvent.ACTION_DROP) {
            ImageView targetImageView = (ImageView) targetView;
            ImageView sourceImageView = (ImageView) ((DragSource) event.getLocalState()).view;
            // swapImages runs first with both views and the source drawable, and its result, cast
            // to Uri, is the last argument to swapTags; dropping a slot onto itself passes the
            // same view as source and target.
            ImageSwapHelper.swapTags(sourceImageView, targetView, (Uri) ImageSwapHelper.swapImages(targetImageView, sourceImageView, sourceImageView.getDrawable(), targetView));
        }
        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // When the result is not OK, the request code differs, or showAd is false, nothing below
        // runs, so slots and both static fields stay as they were.
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && FrameEditActivity.showAd) {
            // The string chosen in onClick picks the slot: "img3" writes index 2 and photoView3.
            // set writes through to the picker's list, because onCreateView shares that object.
            // setImageURI decodes straight from the Uri, with no 700x700 resize as in
            // onCreateView.
            if (FrameEditActivity.lastImagePath.equals("img1")) {
                selectedImageUris.set(0, FrameEditActivity.lastImageUri);
                photoView1.setImageURI(FrameEditActivity.lastImageUri);
                photoView1.setTag(FrameEditActivity.lastImageUri);
                // Clearing the name makes a later result without a new tap match no branch, so it
                // cannot overwrite this slot again.
                FrameEditActivity.lastImagePath = "";
            } else if (FrameEditActivity.lastImagePath.equals("img2")) {
                selectedImageUris.set(1, FrameEditActivity.lastImageUri);
                photoView2.setImageURI(FrameEditActivity.lastImageUri);
                photoView2.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            } else if (FrameEditActivity.lastImagePath.equals("img3")) {
                selectedImageUris.set(2, FrameEditActivity.lastImageUri);
                photoView3.setImageURI(FrameEditActivity.lastImageUri);
                photoView3.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            } else if (FrameEditActivity.lastImagePath.equals("img4")) {
                selectedImageUris.set(3, FrameEditActivity.lastImageUri);
                photoView4.setImageURI(FrameEditActivity.lastImageUri);
                photoView4.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            } else if (FrameEditActivity.lastImagePath.equals("img5")) {
                selectedImageUris.set(4, FrameEditActivity.lastImageUri);
                photoView5.setImageURI(FrameEditActivity.lastImageUri);
                photoView5.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            } else if (FrameEditActivity.lastImagePath.equals("img6")) {
                selectedImageUris.set(5, FrameEditActivity.lastImageUri);
                photoView6.setImageURI(FrameEditActivity.lastImageUri);
                photoView6.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            } else if (FrameEditActivity.lastImagePath.equals("img7")) {
                selectedImageUris.set(6, FrameEditActivity.lastImageUri);
                photoView7.setImageURI(FrameEditActivity.lastImageUri);
                photoView7.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            } else if (FrameEditActivity.lastImagePath.equals("img8")) {
                selectedImageUris.set(7, FrameEditActivity.lastImageUri);
                photoView8.setImageURI(FrameEditActivity.lastImageUri);
                photoView8.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            }
            // Cleared after every result that passes the check, even when no branch matched, so
            // the next result is ignored until showAd is set true again.
            FrameEditActivity.showAd = false;
        }
    }


    @Override
    public void onResume() {
        // Only calls super; slots are filled in onCreateView, not here.
        super.onResume();
    }
}
