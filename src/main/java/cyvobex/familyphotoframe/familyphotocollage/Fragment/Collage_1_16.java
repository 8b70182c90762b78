/*
 * Shows one photo over a background image, drawn from the picker's URI list. onCreateView wires
 * the photo view for click, long-press drag and drop, loads the first URI with Picasso and keeps
 * that URI in the view's tag. Clicking hands the tag to ImageEditActivity via static fields of
 * CollageEditingActivity; onActivityResult takes the edited URI from the same fields and writes it
 * to slot 0 and the view. applyCornerRadius and setBackgroundImageAndColor assume onCreateView has
 * already set the view fields.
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

public class Collage_1_16 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public static ArrayList<Uri> photoUris = new ArrayList<>();
    public LinearLayout container;
    public View rootView;
    public ImageView backgroundImage;
    public TouchImageView photoView;

    public void applyCornerRadius(int radius) {
    	int applyCorner = radius / 4;
        photoView.setCORNER_RADIUS(applyCorner);
    }

    public void setBackgroundImageAndColor(int r, int color) {
        // r is a drawable resource id and color an ARGB int; the ImageView draws the color behind
        // the image.
        backgroundImage.setImageResource(r);
        backgroundImage.setBackgroundColor(color);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            if (CollageEditingActivity.firstRun) {
                if (CollageEditingActivity.savedPath.equals("img1")) {
                    Collage_1_16.photoUris.set(0, CollageEditingActivity.imageUri);
                    // Set straight from the URI, bypassing Picasso, so the 700-pixel bound and
                    // placeholder from onCreateView do not apply to the edited image.
                    photoView.setImageURI(CollageEditingActivity.imageUri);
                    photoView.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }
                // firstRun is cleared whether or not the slot matched, so later results are
                // ignored until it is set true again.
                CollageEditingActivity.firstRun = false;
            }
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.iv_Image1) {
            CollageEditingActivity.savedPath = "img1";
            // The cast assumes the tag is a Uri, as set in onCreateView and onActivityResult.
            CollageEditingActivity.imageUri = (Uri) photoView.getTag();
            Intent intent = new Intent(getActivity(), ImageEditActivity.class);
            startActivityForResult(intent, 20);
        }
    }


    public final class LongPressDragStarter implements View.OnLongClickListener {
        LongPressDragStarter() {
        }

        /**
         * Returning true consumes the long press so no click fires when the finger lifts.
         */
        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragPayload(view), 0);
            return true;
        }
    }

    public class DragPayload {
        public View view;

        public DragPayload(View view) {
            this.view = view;
        }
    }

    /**
     * Returning true to every event, including ACTION_DRAG_STARTED, is what keeps the drop coming
     * to this view.
     */
    public boolean onDrag(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == 3) {
            ImageView imageView = (ImageView) view;
            // Assumes the drag began in LongPressDragStarter; other local state would fail the
            // cast.
            ImageView draggedView = (ImageView) ((DragPayload) dragEvent.getLocalState()).view;
            ImageSwapHelper.swapTags(draggedView, view, (Uri) ImageSwapHelper.swapImages(imageView, draggedView, draggedView.getDrawable(), view));
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_1_16, container, false);
        // Both names now refer to the same list object, so edits here reach
        // ImagePickerActivity.selectedImageUris.
        photoUris = ImagePickerActivity.selectedImageUris;
        this.container = rootView.findViewById(R.id.fl_Container_Fragment);

        this.backgroundImage = rootView.findViewById(R.id.iv_Background);

        this.photoView = rootView.findViewById(R.id.iv_Image1);
        this.photoView.setOnLongClickListener(new LongPressDragStarter());
        this.photoView.setOnClickListener(this);
        this.photoView.setOnDragListener(this);
        // setClipToOutline exists only from API 21, so older devices skip the clipping.
        if (Build.VERSION.SDK_INT >= 21) {
            this.photoView.setClipToOutline(true);
        }
        RequestCreator request = Picasso.with(getActivity()).load(new File(photoUris.get(0).toString()));
        // centerInside with onlyScaleDown fits the photo within 700x700 without enlarging it:
        // 1400x700 loads at 700x350, 600x300 is unchanged.
        request.resize(700, 700).centerInside().onlyScaleDown();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(photoView, null);
        // The tag is set before the asynchronous load completes, so clicks work during loading.
        photoView.setTag(photoUris.get(0));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
