/*
 * Shows a single-photo collage layout. onCreateView inflates it, points the static photoUris at
 * the picker's selected list, loads the first Uri into the one TouchImageView with Picasso, and
 * stores that Uri as the view's tag. A tap records the slot name and Uri in
 * CollageEditingActivity's static fields and starts ImageEditActivity with request code 20;
 * onActivityResult reads those same fields back to put the edited Uri into the list, the view and
 * its tag. A long press starts a drag carrying a DragData, and a drop passes both views to
 * ImageSwapHelper. applyCornerRadius and setBackgroundImage need onCreateView to have run first,
 * since the view fields are null until then.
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

public class Collage_1_8 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public TouchImageView imageView1;
    public ImageView backgroundView;
    public LinearLayout container;
    public View fragmentView;
    /**
     * Static, so it is shared by every instance of this class. onCreateView assigns the picker's
     * list object itself, so set() here also changes ImagePickerActivity.selectedImageUris.
     */
    public static ArrayList<Uri> photoUris = new ArrayList<>();

    public void applyCornerRadius(int radius) {
        // Integer division quarters the value and drops the remainder, e.g. 10 gives 2 and 3 gives
        // 0.
        int scaledRadius = radius / 4;
        imageView1.setCORNER_RADIUS(scaledRadius);

    }

    public void setBackgroundImage(int imageId, int color) {
        backgroundView.setImageResource(imageId);
        backgroundView.setBackgroundColor(color);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of ImageEditActivity for the tapped image
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            if (CollageEditingActivity.firstRun) {
                if (CollageEditingActivity.savedPath.equals("img1")) {
                    photoUris.set(0, CollageEditingActivity.imageUri);
                    imageView1.setImageURI(CollageEditingActivity.imageUri);
                    imageView1.setTag(CollageEditingActivity.imageUri);
                    // Clearing the name keeps a stale "img1" from matching a later result.
                    CollageEditingActivity.savedPath = "";
                }
                CollageEditingActivity.firstRun = false;
            }
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";
                // The tag holds the Uri now shown in the slot, whether it was set on load, after
                // an edit or by a drag swap. It reaches the editor through the static field, not
                // through the Intent.
                CollageEditingActivity.imageUri = (Uri) imageView1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_collage_1_8, container, false);
        // The list must hold at least one Uri, or get(0) below throws IndexOutOfBoundsException.
        photoUris = ImagePickerActivity.selectedImageUris;

        this.container = fragmentView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = fragmentView.findViewById(R.id.iv_Background);
        imageView1 = fragmentView.findViewById(R.id.iv_Image1);
        imageView1.setOnLongClickListener(new DragLongClickListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        // setClipToOutline exists only from API 21, so older devices show the image unclipped.
        if (Build.VERSION.SDK_INT >= 21) {
            imageView1.setClipToOutline(true);
        }


        // Picasso loads in the background, showing ic_add until the bitmap arrives and no_image if
        // it fails. The bitmap is fitted inside 700x700 with its aspect ratio kept and never
        // enlarged, e.g. 1400x1050 becomes 700x525 while 500x400 stays as is.
        RequestCreator request = Picasso.with(getActivity()).load(new File(photoUris.get(0).toString()));
        request.resize(700, 700).centerInside().onlyScaleDown();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(imageView1, null);
        // The tag is set at once rather than when loading ends, so a tap or drag sees the Uri even
        // while the placeholder shows.
        imageView1.setTag(photoUris.get(0));
        return fragmentView;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Returns true for every action, including ACTION_DRAG_STARTED, which keeps this view
        // receiving the drag up to the drop; only ACTION_DROP does any work.
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                ImageView vw = (ImageView) v;

                // The cast holds for drags begun by DragLongClickListener, whose startDrag call
                // supplies this DragData as local state.
                DragData state = (DragData) event.getLocalState();
                ImageView view2 = (ImageView) state.view;
                // Exchange the images of the dragged view and the drop target
                Uri drgDrop = (Uri) ImageSwapHelper.swapDrawables(vw, view2, view2.getDrawable(), v);
                // The Uri returned by swapDrawables is handed to swapTags along with both views.
                ImageSwapHelper.swapTags(view2, v, drgDrop);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final class DragLongClickListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // The clip carries no data; the drop reads only the local state.
            ClipData dragData = ClipData.newPlainText("", "");

            View.DragShadowBuilder myShadow = new View.DragShadowBuilder(view);

            // Returning true consumes the long press, so the same touch does not also fire onClick
            // and open the editor.
            view.startDrag(dragData, myShadow, new DragData(view), 0);
            return true;
        }
    }

    /**
     * Wraps the view the drag began on, so onDrag can reach the source view through the event's
     * local state.
     */
    public class DragData {
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }
}
