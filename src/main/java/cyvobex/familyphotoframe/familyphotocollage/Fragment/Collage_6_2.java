/*
 * Runs the six-cell collage inflated from fragment_collage_6_2, filling its cells from the
 * picker's shared URI list and letting the user edit, swap and style them. The order matters:
 * onCreateView binds the views, attaches listeners, starts the image loads and tags each cell with
 * its Uri before anything else uses them. A tap sends the cell through static fields of
 * CollageEditingActivity to ImageEditActivity. onActivityResult reads those fields back to write
 * the edited Uri into the list and the cell. Dragging one cell onto another swaps them through
 * ImageSwapHelper. The apply methods change radius, inner margin, container margin and rotation
 * for all cells together.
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

public class Collage_6_2 extends Fragment implements View.OnClickListener,View.OnDragListener
{
    /**
     * A single static list that all instances of this class share. onCreateView sets it to the
     * same object as ImagePickerActivity.selectedImageUris, so writes here are seen there too.
     * Position i maps to imageView(i + 1).
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public ImageView backgroundView;
    public View rootView;
    public LinearLayout containerLayout;
    /**
     * The six collage cells. The tag on each one is the Uri of the picture it shows, kept in step
     * by loading, editing and drop swaps.
     */
    public TouchImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6;

    /**
     * Applies an edit only for RESULT_OK, request code 20 as sent by onClick, and a true
     * CollageEditingActivity.firstRun. The saved key selects the cell; "img5", for instance,
     * updates index 4 and imageView5. List entry, picture and tag are updated together. When no
     * key matches, no cell changes, but firstRun still becomes false and later results are ignored
     * until it is set true again.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.firstRun)
        {
            if (CollageEditingActivity.savedPath.equals("img1"))
            {
                imageUris.set(0, CollageEditingActivity.imageUri);
                // The edited image goes straight in through setImageURI, without the 700x700
                // Picasso resize used at creation.
                imageView1.setImageURI(CollageEditingActivity.imageUri);
                imageView1.setTag(CollageEditingActivity.imageUri);
                // Emptying the key ensures a result not preceded by a new tap matches no cell.
                CollageEditingActivity.savedPath = "";
            }
            else if (CollageEditingActivity.savedPath.equals("img2"))
            {
                imageUris.set(1, CollageEditingActivity.imageUri);
                imageView2.setImageURI(CollageEditingActivity.imageUri);
                imageView2.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }
            else if (CollageEditingActivity.savedPath.equals("img3"))
            {
                imageUris.set(2, CollageEditingActivity.imageUri);
                imageView3.setImageURI(CollageEditingActivity.imageUri);
                imageView3.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }
            else if (CollageEditingActivity.savedPath.equals("img4"))
            {
                imageUris.set(3, CollageEditingActivity.imageUri);
                imageView4.setImageURI(CollageEditingActivity.imageUri);
                imageView4.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }
            else if (CollageEditingActivity.savedPath.equals("img5"))
            {
                imageUris.set(4, CollageEditingActivity.imageUri);
                imageView5.setImageURI(CollageEditingActivity.imageUri);
                imageView5.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }
            else if (CollageEditingActivity.savedPath.equals("img6"))
            {
                imageUris.set(5, CollageEditingActivity.imageUri);
                imageView6.setImageURI(CollageEditingActivity.imageUri);
                imageView6.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }
            CollageEditingActivity.firstRun = false;
        }
    }

    /**
     * Passes the tapped cell to ImageEditActivity through static fields of CollageEditingActivity
     * rather than Intent extras. The key "img1" to "img6" and the tag's Uri must still be there
     * when onActivityResult runs. Any other id reaches default and nothing happens.
     */
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";
                CollageEditingActivity.imageUri = (Uri) imageView1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) imageView2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image3:
                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri = (Uri) imageView3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image4:
                CollageEditingActivity.savedPath = "img4";
                CollageEditingActivity.imageUri = (Uri) imageView4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image5:
                CollageEditingActivity.savedPath = "img5";
                CollageEditingActivity.imageUri = (Uri) imageView5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image6:
                CollageEditingActivity.savedPath = "img6";
                CollageEditingActivity.imageUri = (Uri) imageView6.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            default:
                return;
        }
    }

    /**
     * The picker's list must have six or more entries, or get(0) to get(5) throw
     * IndexOutOfBoundsException.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        rootView = layoutInflater.inflate(R.layout.fragment_collage_6_2, viewGroup, false);
        imageUris = ImagePickerActivity.selectedImageUris;
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);
        imageView1 = rootView.findViewById(R.id.iv_Image1);
        // With the long-press listener and this fragment's drag listener, each cell can both start
        // a drag and accept a drop.
        imageView1.setOnLongClickListener(new LongPressDragListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        // setClipToOutline was added in API 21, so below that the cell content is not clipped to
        // the outline.
        if (Build.VERSION.SDK_INT >= 21) {
            imageView1.setClipToOutline(true);
        }
        imageView2 = rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new LongPressDragListener());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            imageView2.setClipToOutline(true);
        }
        imageView3 = rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new LongPressDragListener());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            imageView3.setClipToOutline(true);
        }
        imageView4 = rootView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new LongPressDragListener());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            imageView4.setClipToOutline(true);
        }
        imageView5 = rootView.findViewById(R.id.iv_Image5);
        imageView5.setOnLongClickListener(new LongPressDragListener());
        imageView5.setOnClickListener(this);
        imageView5.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            imageView5.setClipToOutline(true);
        }
        imageView6 = rootView.findViewById(R.id.iv_Image6);
        imageView6.setOnLongClickListener(new LongPressDragListener());
        imageView6.setOnClickListener(this);
        imageView6.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            imageView6.setClipToOutline(true);
        }

        // Picasso treats the Uri string as a file path and fits the bitmap within 700x700 with its
        // proportions kept. onlyScaleDown leaves smaller images at their own size. ic_add is shown
        // during the load and no_image on failure, and no callback is given.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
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
        RequestCreator request6 = Picasso.with(getActivity()).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700).centerInside().onlyScaleDown();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(imageView6, null);
        // The tags are set immediately even though the loads finish later, so onClick and onDrag
        // can read a Uri straight after creation.
        imageView1.setTag(imageUris.get(0));
        imageView2.setTag(imageUris.get(1));
        imageView3.setTag(imageUris.get(2));
        imageView4.setTag(imageUris.get(3));
        imageView5.setTag(imageUris.get(4));
        imageView6.setTag(imageUris.get(5));
        return rootView;
    }

    /**
     * Answers true to every event. A view returning false at ACTION_DRAG_STARTED would receive
     * nothing more for that drag, including the drop. Only action 3, DragEvent.ACTION_DROP,
     * changes anything.
     */
    public boolean onDrag(View view, DragEvent dragEvent)
    {
        if (dragEvent.getAction() == 3)
        {
            // The field names are shadowed. Here imageView1 is the drop target and imageView2 is
            // the source held in the DragData local state. swapDrawables' result is cast to Uri
            // and passed to swapTags.
            ImageView imageView1 = (ImageView) view;
            ImageView imageView2 = (ImageView) ((DragData) dragEvent.getLocalState()).view;
            ImageSwapHelper.swapTags(
                    imageView2,
                    view,
                    (Uri) ImageSwapHelper.swapDrawables(imageView1,   imageView2, imageView2.getDrawable(), view)
            );
        }
        return true;
    }

    /**
     * Every cell gets the same truncated radius; progress 0 to 3 all give 0.
     */
    public void applyCornerRadius(int progress)
    {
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
     * The progress is passed through unchanged, while radius and container margin divide it first.
     */
    public void applyInnerMargin(int progress)
    {
        this.imageView1.setInnerMargin(progress);
        this.imageView2.setInnerMargin(progress);
        this.imageView3.setInnerMargin(progress);
        this.imageView4.setInnerMargin(progress);
        this.imageView5.setInnerMargin(progress);
        this.imageView6.setInnerMargin(progress);
    }

    /**
     * The background color is painted behind the drawable and appears wherever the image leaves
     * the view uncovered or transparent.
     */
    public void setBackgroundImage(int bgId, int color)
    {
        backgroundView.setImageResource(bgId);
        backgroundView.setBackgroundColor(color);
    }

    public void applyContainerMargin(int progress)
    {
        // Half the progress applies to each side of the container, which sits in a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        // Odd progress rounds down, so 31 gives 15 pixels on each side.
        int temp = progress / 2;
        params.setMargins(temp, temp, temp, temp);
        // Assigning the params back triggers a layout pass that applies the new margins.
        containerLayout.setLayoutParams(params);
    }

    /**
     * Math.abs maps -45 and 45 to the same 45-degree clockwise turn for each cell about its own
     * pivot.
     */
    public void applyRotation(int rotation)
    {
        rotation = Math.abs(rotation);
        this.imageView1.setRotation(rotation);
        this.imageView2.setRotation(rotation);
        this.imageView3.setRotation(rotation);
        this.imageView4.setRotation(rotation);
        this.imageView5.setRotation(rotation);
        this.imageView6.setRotation(rotation);
    }

    public void onResume()
    {
        super.onResume();
    }

    /**
     * Holds the dragged view so onDrag can find it through getLocalState(), which only views in
     * the same activity receive.
     */
    public class DragData
    {
        public View view;

        public DragData(View view1) {
            view = view1;
        }
    }

    /**
     * A separate instance is set on each cell. The private constructor limits creation to this
     * fragment.
     */
    public final class LongPressDragListener implements View.OnLongClickListener
    {
        private LongPressDragListener()
        {

        }

        /**
         * The clip data is empty because the drop handler uses only the local state, and the
         * shadow comes from the pressed view. Returning true marks the long press as handled.
         */
        public boolean onLongClick(View view)
            {
                view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragData(view), 0);
                return true;
            }

    }
}
