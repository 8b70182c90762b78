/*
 * Shows a nine-cell photo collage and lets the user restyle, reorder and edit its images.
 * onCreateView inflates the layout, wires every cell to this fragment's click and drag handlers,
 * loads each cell's image from the shared Uri list with Picasso, and tags each cell with its Uri.
 * A click records the cell key and its Uri in static fields of CollageEditingActivity and opens
 * ImageEditActivity; onActivityResult reads those same fields back to update the cell, its tag and
 * the list. Dropping one cell on another swaps their images and tags through ImageSwapHelper. The
 * public apply methods and the background setter touch view fields that are null until
 * onCreateView has run.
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
 * Serves as the click listener and drag listener for all nine cells, so both callbacks tell cells
 * apart only by the view they receive.
 */
public class Collage_9_6 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    /**
     * Static, so every instance of this fragment shares it. Entry i belongs to collageImage(i+1):
     * index 0 is cell 1 and index 8 is cell 9.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * Full-size background behind the cells, changed only through setBackgroundImageAndColor.
     */
    public ImageView backgroundImage;
    /**
     * Holds the cells. applyContainerMargin casts its layout params to FrameLayout.LayoutParams,
     * so its parent in the layout must be a FrameLayout.
     */
    public LinearLayout containerLayout;
    /**
     * Each cell's tag holds the Uri it currently shows. onClick reads the tag, and
     * onActivityResult and the drag swap write it.
     */
    public TouchImageView collageImage1;
    public TouchImageView collageImage2;
    public TouchImageView collageImage3;
    public TouchImageView collageImage4;
    public TouchImageView collageImage5;
    public TouchImageView collageImage6;
    public TouchImageView collageImage7;
    public TouchImageView collageImage8;
    public TouchImageView collageImage9;

    /**
     * Only defers to the base class; no state is refreshed on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Passes m unchanged to every cell. It must not be called before onCreateView, or the first
     * cell field is still null and this throws NullPointerException.
     */
    public void applyInnerMargin(int m) {
        collageImage1.setInnerMargin(m);
        collageImage2.setInnerMargin(m);
        collageImage3.setInnerMargin(m);
        collageImage4.setInnerMargin(m);
        collageImage5.setInnerMargin(m);
        collageImage6.setInnerMargin(m);
        collageImage7.setInnerMargin(m);
        collageImage8.setInnerMargin(m);
        collageImage9.setInnerMargin(m);
    }

    public void applyCornerRadius(int r) {
        // Integer division quarters the input and truncates toward zero: 10 gives 2, 3 gives 0,
        // and -5 gives -1.
        r = (r/4);
        collageImage1.setCORNER_RADIUS(r);
        collageImage2.setCORNER_RADIUS(r);
        collageImage3.setCORNER_RADIUS(r);
        collageImage4.setCORNER_RADIUS(r);
        collageImage5.setCORNER_RADIUS(r);
        collageImage6.setCORNER_RADIUS(r);
        collageImage7.setCORNER_RADIUS(r);
        collageImage8.setCORNER_RADIUS(r);
        collageImage9.setCORNER_RADIUS(r);
    }

    public void applyRotation(int currentAngle) {
        // Drops the sign, so -30 and 30 both rotate every cell by 30 degrees. Each cell is rotated
        // on its own; the container stays upright.
        currentAngle = Math.abs(currentAngle);
        collageImage1.setRotation(currentAngle);
        collageImage2.setRotation(currentAngle);
        collageImage3.setRotation(currentAngle);
        collageImage4.setRotation(currentAngle);
        collageImage5.setRotation(currentAngle);
        collageImage6.setRotation(currentAngle);
        collageImage7.setRotation(currentAngle);
        collageImage8.setRotation(currentAngle);
        collageImage9.setRotation(currentAngle);
    }

    public void applyContainerMargin(int m) {
        // Throws ClassCastException if the container's parent is not a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        // Halves the value for each side. For example, 25 becomes 12 on all four sides, so the
        // container loses 24 pixels of width and 24 of height.
        m = m/2;
        params.setMargins(m, m, m, m);
        // Setting the params again makes the view lay out with the new margins; changing the
        // params object alone does not.
        containerLayout.setLayoutParams(params);
    }

    /**
     * res is drawn as the image content and color fills the view behind it. Both are replaced on
     * every call.
     */
    public void setBackgroundImageAndColor(int res, int color) {
        backgroundImage.setImageResource(res);
        backgroundImage.setBackgroundColor(color);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 20 matches the request code from onClick. firstRun must also be true, and it is
        // cleared below, so any further result is ignored until something else sets it back to
        // true. savedPath picks the cell and CollageEditingActivity.imageUri supplies the new
        // image.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.firstRun) {

            if (CollageEditingActivity.savedPath.equals("img1")) {
                // The list, the displayed image and the tag are all updated, so later clicks and
                // drags on this cell use the new Uri.
                imageUris.set(0, CollageEditingActivity.imageUri);
                collageImage1.setImageURI(CollageEditingActivity.imageUri);
                collageImage1.setTag(CollageEditingActivity.imageUri);
                // Clearing the key stops a later result from being applied to this cell again.
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img2")) {
                imageUris.set(1, CollageEditingActivity.imageUri);
                collageImage2.setImageURI(CollageEditingActivity.imageUri);
                collageImage2.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }  else if (CollageEditingActivity.savedPath.equals("img3")) {
                imageUris.set(2, CollageEditingActivity.imageUri);
                collageImage3.setImageURI(CollageEditingActivity.imageUri);
                collageImage3.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }  else if (CollageEditingActivity.savedPath.equals("img4")) {
                imageUris.set(3, CollageEditingActivity.imageUri);
                collageImage4.setImageURI(CollageEditingActivity.imageUri);
                collageImage4.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img5")) {
                imageUris.set(4, CollageEditingActivity.imageUri);
                collageImage5.setImageURI(CollageEditingActivity.imageUri);
                collageImage5.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img6")) {
                imageUris.set(5, CollageEditingActivity.imageUri);
                collageImage6.setImageURI(CollageEditingActivity.imageUri);
                collageImage6.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }  else if (CollageEditingActivity.savedPath.equals("img7")) {
                imageUris.set(6, CollageEditingActivity.imageUri);
                collageImage7.setImageURI(CollageEditingActivity.imageUri);
                collageImage7.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img8")) {
                imageUris.set(7, CollageEditingActivity.imageUri);
                collageImage8.setImageURI(CollageEditingActivity.imageUri);
                collageImage8.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img9")) {
                imageUris.set(8, CollageEditingActivity.imageUri);
                collageImage9.setImageURI(CollageEditingActivity.imageUri);
                collageImage9.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }
            // This is cleared even when savedPath matched none of the nine keys, so that result is
            // dropped.
            CollageEditingActivity.firstRun = false;
        }
    }

    /**
     * Passed as the drag's local state so the drop handler can find the source view with
     * event.getLocalState().
     */
    public class DragPayload {
        public View dragView;

        public DragPayload(View v) {
            dragView = v;
        }
    }

    /**
     * Each cell gets its own instance. The ClipData is empty because the drop handler uses only
     * the local state.
     */
    public final class DragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // create a new ClipData holding MIMETYPE_TEXT_PLAIN
            ClipData data = ClipData.newPlainText("", "");

            // create a View.DragShadowBuilder to construct the drag shadow from the view being dragged
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);

            // object we want to pass to a receiver.
            DragPayload dragPayload = new DragPayload(v);

            // start the drag
            v.startDrag(data, shadowBuilder, dragPayload, 0);
            // Returning true consumes the long press, so the same gesture does not also fire
            // onClick.
            return true;
        }
    }

    /**
     * Every cell is both a drag source and a drop target. On a drop, the receiving view and the
     * payload's source view are both cast to ImageView before their drawables and tags are
     * swapped.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {

        // A view gets later events for a drag only if it returns true for ACTION_DRAG_STARTED.
        // Every branch here returns true, so every cell stays a target.
        switch (event.getAction()) {
            // the drag operation has started
            case DragEvent.ACTION_DRAG_STARTED:
                // Returning false here would stop this cell from receiving the drop.
                return true;

            // view being dragged is now within the boundaries of the view that's
            // listening for the event
            case DragEvent.ACTION_DRAG_ENTERED:
                // There is no visual highlight on enter or exit; both are just accepted.
                return true;

            // view being dragged has left the boundaries of the listening view
            case DragEvent.ACTION_DRAG_EXITED:
                // Leaving a cell needs no cleanup because nothing was changed on enter.
                return true;

            // view being dragged has been let go of (dropped)
            case DragEvent.ACTION_DROP:
                // get the receiving view
                ImageView dropView = (ImageView) view;

                // get the payload object passed when the drag started
                DragPayload dragPayload = (DragPayload) event.getLocalState();

                // get the drag view fom the payload object
                ImageView dragView = (ImageView) dragPayload.dragView;

                // for now the only data we need is the Drawable
                Drawable dragDrawable = dragView.getDrawable();

                // swap drawables in the event view
                Uri uri = (Uri) ImageSwapHelper.swapImages(dropView, dragView, dragDrawable, view);

                // swap tags
                ImageSwapHelper.swapTags(dragView, view, uri);

                // Returning true reports the drop as handled, which the system then passes to the
                // source in ACTION_DRAG_ENDED as the drag result.
                return true;

            // the drag operation has ended
            case DragEvent.ACTION_DRAG_ENDED:
                // The swap is already done at the drop, so the end of the drag needs no work.
                return true;

            // any other action
            default:
                // Any other action, such as ACTION_DRAG_LOCATION, falls through to the return
                // below.
                break;
        }

        // every drag event is accepted
        return true;
    }

    /**
     * The nine cells are set up the same way: find the view, attach the listeners, clip to its
     * outline, start an async image load, then tag it with its Uri.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_collage_9_6, container, false);
        // This makes imageUris point at the same list as ImagePickerActivity.selectedImageUris, so the set calls
        // in onActivityResult write into that list too. It must hold at least nine entries, or the
        // get(8) calls below throw IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;


        // The lookups rely on these ids existing in fragment_collage_9_6; a missing id gives null
        // and a NullPointerException on the next call.
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);

        backgroundImage = rootView.findViewById(R.id.iv_Background);

        // The long press starts a drag and the tap opens the editor. The drag listener lets this
        // cell accept drops from any of the nine.
        collageImage1 = rootView.findViewById(R.id.iv_Image1);
        collageImage1.setOnLongClickListener(new DragStarter());
        collageImage1.setOnClickListener(this);
        collageImage1.setOnDragListener(this);
        // setClipToOutline exists only from API 21. On older devices the call is skipped and the
        // image is not clipped to the view's outline.
        if (Build.VERSION.SDK_INT >= 21) {
            collageImage1.setClipToOutline(true);
        }

        collageImage2 = rootView.findViewById(R.id.iv_Image2);
        collageImage2.setOnLongClickListener(new DragStarter());
        collageImage2.setOnClickListener(this);
        collageImage2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            collageImage2.setClipToOutline(true);
        }

        collageImage3 = rootView.findViewById(R.id.iv_Image3);
        collageImage3.setOnLongClickListener(new DragStarter());
        collageImage3.setOnClickListener(this);
        collageImage3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            collageImage3.setClipToOutline(true);
        }

        collageImage4 = rootView.findViewById(R.id.iv_Image4);
        collageImage4.setOnLongClickListener(new DragStarter());
        collageImage4.setOnClickListener(this);
        collageImage4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            collageImage4.setClipToOutline(true);
        }

        collageImage5 = rootView.findViewById(R.id.iv_Image5);
        collageImage5.setOnLongClickListener(new DragStarter());
        collageImage5.setOnClickListener(this);
        collageImage5.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            collageImage5.setClipToOutline(true);
        }

        collageImage6 = rootView.findViewById(R.id.iv_Image6);
        collageImage6.setOnLongClickListener(new DragStarter());
        collageImage6.setOnClickListener(this);
        collageImage6.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            collageImage6.setClipToOutline(true);
        }

        collageImage7 = rootView.findViewById(R.id.iv_Image7);
        collageImage7.setOnLongClickListener(new DragStarter());
        collageImage7.setOnClickListener(this);
        collageImage7.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            collageImage7.setClipToOutline(true);
        }

        collageImage8 = rootView.findViewById(R.id.iv_Image8);
        collageImage8.setOnLongClickListener(new DragStarter());
        collageImage8.setOnClickListener(this);
        collageImage8.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            collageImage8.setClipToOutline(true);
        }

        collageImage9 = rootView.findViewById(R.id.iv_Image9);
        collageImage9.setOnLongClickListener(new DragStarter());
        collageImage9.setOnClickListener(this);
        collageImage9.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            collageImage9.setClipToOutline(true);
        }


        // The Uri string is used as a file path. Each image is resized to fit 700 by 700 pixels, shows
        // ic_add while loading and no_image if loading fails.
        RequestCreator b1=Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // centerInside keeps the aspect ratio, so a 1400x700 image becomes 700x350. onlyScaleDown
        // leaves a 500x300 image at its own size.
        b1.resize(700,700).centerInside().onlyScaleDown();
        b1.placeholder(R.drawable.ic_add);
        b1.error(R.drawable.no_image);
        // The load is asynchronous and the callback is null, so nothing here learns when the image
        // is shown or whether it failed.
        b1.into(collageImage1,null);

        // Same request as the first cell, reading list index 1 into the second cell; the remaining
        // cells follow this pattern up to index 8.
        RequestCreator b2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        b2.resize(700,700).centerInside().onlyScaleDown();
        b2.placeholder(R.drawable.ic_add);
        b2.error(R.drawable.no_image);
        b2.into(collageImage2,null);

        RequestCreator b3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        b3.resize(700,700).centerInside().onlyScaleDown();
        b3.placeholder(R.drawable.ic_add);
        b3.error(R.drawable.no_image);
        b3.into(collageImage3,null);

        RequestCreator b4 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        b4.resize(700,700).centerInside().onlyScaleDown();
        b4.placeholder(R.drawable.ic_add);
        b4.error(R.drawable.no_image);
        b4.into(collageImage4,null);

        RequestCreator b5 = Picasso.with(getActivity()).load(new File(imageUris.get(4).toString()));
        b5.resize(700,700).centerInside().onlyScaleDown();
        b5.placeholder(R.drawable.ic_add);
        b5.error(R.drawable.no_image);
        b5.into(collageImage5,null);

        RequestCreator b6 = Picasso.with(getActivity()).load(new File(imageUris.get(5).toString()));
        b6.resize(700,700).centerInside().onlyScaleDown();
        b6.placeholder(R.drawable.ic_add);
        b6.error(R.drawable.no_image);
        b6.into(collageImage6,null);

        RequestCreator b7 = Picasso.with(getActivity()).load(new File(imageUris.get(6).toString()));
        b7.resize(700,700).centerInside().onlyScaleDown();
        b7.placeholder(R.drawable.ic_add);
        b7.error(R.drawable.no_image);
        b7.into(collageImage7,null);

        RequestCreator b8= Picasso.with(getActivity()).load(new File(imageUris.get(7).toString()));
        b8.resize(700,700).centerInside().onlyScaleDown();
        b8.placeholder(R.drawable.ic_add);
        b8.error(R.drawable.no_image);
        b8.into(collageImage8,null);

        RequestCreator b9 = Picasso.with(getActivity()).load(new File(imageUris.get(8).toString()));
        b9.resize(700,700).centerInside().onlyScaleDown();
        b9.placeholder(R.drawable.ic_add);
        b9.error(R.drawable.no_image);
        b9.into(collageImage9,null);

        // Tags are set right away, before Picasso finishes, so each cell's tag matches its list
        // entry even while the image is loading or after it fails to load.
        collageImage1.setTag(imageUris.get(0));
        collageImage2.setTag(imageUris.get(1));
        collageImage3.setTag(imageUris.get(2));
        collageImage4.setTag(imageUris.get(3));
        collageImage5.setTag(imageUris.get(4));
        collageImage6.setTag(imageUris.get(5));
        collageImage7.setTag(imageUris.get(6));
        collageImage8.setTag(imageUris.get(7));
        collageImage9.setTag(imageUris.get(8));

        // The listeners hold references to this fragment, so clicks and drops reach its methods
        // while the view exists.
        return rootView;
    }

    /**
     * Dispatches on the clicked view's id. Each case writes the cell key and the cell's tag into
     * the static fields before opening the editor, because onActivityResult reads them back to
     * find the cell.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_Image1:

                CollageEditingActivity.savedPath = "img1";

                // The cast expects the tag to be a Uri. The tag is set in onCreateView, by
                // onActivityResult, and by the drag swap.
                CollageEditingActivity.imageUri = (Uri) collageImage1.getTag();

                Intent intent = new Intent(getActivity(), ImageEditActivity.class);

                // Started from the fragment so the result comes back to this fragment's
                // onActivityResult. The 20 must match the check there.
                startActivityForResult(intent, 20);

                break;

            case R.id.iv_Image2:

                CollageEditingActivity.savedPath = "img2";

                CollageEditingActivity.imageUri = (Uri) collageImage2.getTag();

                Intent intent2 = new Intent(getActivity(), ImageEditActivity.class);

                startActivityForResult(intent2, 20);

                break;

            case R.id.iv_Image3:

                CollageEditingActivity.savedPath = "img3";

                CollageEditingActivity.imageUri = (Uri) collageImage3.getTag();

                Intent intent3 = new Intent(getActivity(), ImageEditActivity.class);

                startActivityForResult(intent3, 20);

                break;

            case R.id.iv_Image4:

                CollageEditingActivity.savedPath = "img4";

                CollageEditingActivity.imageUri = (Uri) collageImage4.getTag();

                Intent intent4 = new Intent(getActivity(), ImageEditActivity.class);

                startActivityForResult(intent4, 20);

                break;

            case R.id.iv_Image5:

                CollageEditingActivity.savedPath = "img5";

                CollageEditingActivity.imageUri = (Uri) collageImage5.getTag();

                Intent intent5 = new Intent(getActivity(), ImageEditActivity.class);

                startActivityForResult(intent5, 20);

                break;

            case R.id.iv_Image6:

                CollageEditingActivity.savedPath = "img6";

                CollageEditingActivity.imageUri = (Uri) collageImage6.getTag();

                Intent intent6 = new Intent(getActivity(), ImageEditActivity.class);

                startActivityForResult(intent6, 20);

                break;

            case R.id.iv_Image7:

                CollageEditingActivity.savedPath = "img7";

                CollageEditingActivity.imageUri = (Uri) collageImage7.getTag();

                Intent intent7 = new Intent(getActivity(), ImageEditActivity.class);

                startActivityForResult(intent7, 20);

                break;

            case R.id.iv_Image8:

                CollageEditingActivity.savedPath = "img8";

                CollageEditingActivity.imageUri = (Uri) collageImage8.getTag();

                Intent intent8 = new Intent(getActivity(), ImageEditActivity.class);

                startActivityForResult(intent8, 20);

                break;

            case R.id.iv_Image9:

                CollageEditingActivity.savedPath = "img9";

                CollageEditingActivity.imageUri = (Uri) collageImage9.getTag();

                Intent intent9 = new Intent(getActivity(), ImageEditActivity.class);

                startActivityForResult(intent9, 20);

                break;

            // Clicks from any view other than the nine cells are ignored.
            default:
                break;
        }

    }
}
