/*
 * Shows a two-photo collage from the fragment_collage_2_4 layout and keeps each image view, its
 * tag and the shared URI list in step. onCreateView loads the first two picked URIs into image1
 * and image2 with Picasso and stores each Uri as that view's tag. The public setters use the views
 * it finds, so they must only be called after it has run. A tap writes the slot key ("img1" or
 * "img2") and the tag's Uri into static fields of CollageEditingActivity, then starts
 * ImageEditActivity with request code 20; onActivityResult reads that key back to choose which
 * slot to replace. A long press starts a drag whose local state names the pressed view, and a drop
 * on either image passes both views to ImageSwapHelper to swap them.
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

public class Collage_2_4 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * After onCreateView this field points at the same list object as
     * ImagePickerActivity.selectedImageUris, so a slot replaced in onActivityResult changes the
     * picker's list too.
     */
    public static ArrayList<Uri> images = new ArrayList<>();
    /**
     * First slot, tied to list index 0 and the edit key "img1"; its tag holds the Uri it currently
     * shows.
     */
    public TouchImageView image1;
    /**
     * Second slot, tied to list index 1 and the edit key "img2".
     */
    public TouchImageView image2;
    public ImageView backgroundView;
    /**
     * Holds both slots; setContainerMargin casts its layout params to FrameLayout.LayoutParams, so
     * its parent in the layout must be a FrameLayout.
     */
    public LinearLayout container;
    public View rootView;

    // Setters
    public void setCornerRadius(int val) {

        // Each image gets a quarter of the value by integer division, so 30 gives 7 and any value
        // below 4 gives 0.
        image1.setCORNER_RADIUS(val / 4);
        image2.setCORNER_RADIUS(val / 4);
    }

    public void setBackground(int background, int color) {
        // The resource is drawn as the image and the color fills the view behind it, so
        // transparent parts of the resource show the color.
        backgroundView.setImageResource(background);
        backgroundView.setBackgroundColor(color);
    }

    public void setContainerMargin(int val) {
        FrameLayout.LayoutParams containerParam = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Half the value goes on every side by integer division, so 25 gives a 12 pixel margin on
        // each edge.
        containerParam.setMargins(val / 2, val / 2, val / 2, val / 2);
        // Setting the params again makes the new margins apply on the next layout pass.
        container.setLayoutParams(containerParam);
    }

    public void setImageRotation(int val) {

        // The sign is dropped, so -30 and 30 both turn each image 30 degrees clockwise.
        val = Math.abs(val);

        image1.setRotation(val);
        image2.setRotation(val);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // 20 is the code onClick passes when it starts ImageEditActivity; results for other
            // codes are ignored.
            if (requestCode == 20) {
                // A result is applied only while firstRun is true, and firstRun is cleared
                // afterwards, so any further result does nothing until the flag is set true again.
                if (CollageEditingActivity.firstRun) {
                    // savedPath names the slot that onClick recorded; any other value leaves both
                    // slots as they are but still clears firstRun.
                    if (CollageEditingActivity.savedPath.equals("img1")) {
                        // This writes through to the picker's list, and the new tag means the next
                        // tap edits the new Uri.
                        images.set(0, CollageEditingActivity.imageUri);
                        image1.setImageURI(CollageEditingActivity.imageUri);
                        image1.setTag(CollageEditingActivity.imageUri);
                        // Clearing the key stops a later result from landing in this slot again.
                        CollageEditingActivity.savedPath = "";
                    } else if (CollageEditingActivity.savedPath.equals("img2")) {
                        images.set(1, CollageEditingActivity.imageUri);
                        image2.setImageURI(CollageEditingActivity.imageUri);
                        image2.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.savedPath = "";
                    }
                    CollageEditingActivity.firstRun = false;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

        //Start Editing activity for the tapped image, its URI is handed over through CollageEditingActivity
        switch (v.getId()) {

            // Both static fields must be set before the activity starts, because onActivityResult
            // later reads savedPath to choose the slot.
            case R.id.iv_Image1:

                CollageEditingActivity.savedPath = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                Intent ieditActivityintent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(ieditActivityintent, 20);
                break;

            case R.id.iv_Image2:

                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();
                Intent ieditAcitvityintent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(ieditAcitvityintent, 20);
                break;

            default:
                break;
        }

    }

    /**
     * Passed as the drag's local state so the drop handler knows which view was long-pressed.
     */
    public class DragData {
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Every drag event is answered with true so the view keeps receiving the drag up to the
        // drop; only ACTION_DROP does any work.
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                // Swap the dragged image with the one it was dropped on
                ImageView target = (ImageView) v;
                // The local state must be the DragData created by LongClickDragStarter, or this
                // cast throws.
                ImageView source = (ImageView) ((DragData) event.getLocalState()).view;
                Drawable sourceDraw = source.getDrawable();
                // The helper's result is cast to Uri and handed to swapTags, so the tags that
                // onClick reads follow the drop.
                Uri temUri = (Uri) ImageSwapHelper.swapImages(target, source, sourceDraw, v);
                ImageSwapHelper.swapTags(source, v, temUri);
                break;
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_collage_2_4, container, false);

        // The static list now refers to the picker's own list object; it needs at least two
        // entries, or the get(0) and get(1) calls below throw.
        images = ImagePickerActivity.selectedImageUris;

        //  Widget Initialisation
        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);
        image1 = rootView.findViewById(R.id.iv_Image1);
        // Long press starts a drag, a tap opens the editor, and drops on this view are routed to
        // onDrag.
        image1.setOnLongClickListener(new LongClickDragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // setClipToOutline exists only from API 21, so older devices skip the outline clipping.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1.setClipToOutline(true);
        }

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongClickDragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2.setClipToOutline(true);
        }

        //    load Image in layer 1   ---->>
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(images.get(0).toString()));
        // The Uri's string form is read as a file path, and the result is decoded to fit 700 by 700
        // pixels whatever the source size.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        // The placeholder shows while loading, and the error drawable shows if the file is missing
        // or cannot be decoded.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Loading runs asynchronously with no callback, so the view may still show the placeholder
        // when onCreateView returns.
        request1.into(image1, null);

        //    load Image in layer 2   ---->>
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(images.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);

        // Tags are the Uri objects themselves, because onClick casts them back to Uri.
        image1.setTag(images.get(0));
        image2.setTag(images.get(1));
        return rootView;
    }

    public final class LongClickDragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The clip data is empty text; the dragged view travels only as local state, the
            // shadow is drawn from the pressed view, and flags of 0 keep the drag inside this app.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragData(view), 0);
            // Consuming the long press keeps the tap listener from also firing.
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
