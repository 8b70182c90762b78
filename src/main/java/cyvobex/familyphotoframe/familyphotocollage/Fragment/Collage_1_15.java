/*
 * Shows one photo over a background image, taking it from the picker's URI list. onCreateView
 * points the static photoUris at ImagePickerActivity.selectedImageUris, wires the photo view for
 * click, long-press drag and drop, loads the first URI through Picasso and tags the view with it.
 * A click passes that tag to ImageEditActivity through static fields of CollageEditingActivity,
 * and onActivityResult reads the edited URI back from them into slot 0. The setters need
 * onCreateView to have run first.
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

public class Collage_1_15 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public static ArrayList<Uri> photoUris = new ArrayList<>();
    public LinearLayout container;
    public View rootView;
    public ImageView backgroundImage;
    public TouchImageView photoView;

    public void applyCornerRadius(int radius) {
    	// Integer division quarters the radius: 30 gives 7, and 0 to 3 give 0.
    	int applyCorner = radius / 4;
        photoView.setCORNER_RADIUS(applyCorner);
    }

    public void setBackgroundImageAndColor(int r, int color) {
        backgroundImage.setImageResource(r);
        backgroundImage.setBackgroundColor(color);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 20, the one onClick uses, with RESULT_OK is handled; the edited URI is
        // taken from CollageEditingActivity.imageUri, not from data.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            if (CollageEditingActivity.firstRun) {
                if (CollageEditingActivity.savedPath.equals("img1")) {
                    Collage_1_15.photoUris.set(0, CollageEditingActivity.imageUri);
                    photoView.setImageURI(CollageEditingActivity.imageUri);
                    photoView.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }
                CollageEditingActivity.firstRun = false;
            }
        }
    }

    /**
     * Records the tapped slot and its URI in static fields before starting the editor, because
     * onActivityResult reads them back from there.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_Image1) {
            CollageEditingActivity.savedPath = "img1";
            CollageEditingActivity.imageUri = (Uri) photoView.getTag();
            Intent intent = new Intent(getActivity(), ImageEditActivity.class);
            startActivityForResult(intent, 20);
        }
    }


    public final class LongPressDragStarter implements View.OnLongClickListener {
        LongPressDragStarter() {
        }

        public boolean onLongClick(View view) {
            // The ClipData is empty because the drop finds the source view through the DragPayload
            // local state; returning true keeps a click from following the long press.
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
     * Returning true for every event, ACTION_DRAG_STARTED included, keeps this view receiving the
     * drag until its drop.
     */
    public boolean onDrag(View view, DragEvent dragEvent) {
        // 3 is DragEvent.ACTION_DROP, so only the drop does work.
        if (dragEvent.getAction() == 3) {
            ImageView imageView = (ImageView) view;
            ImageView draggedView = (ImageView) ((DragPayload) dragEvent.getLocalState()).view;
            ImageSwapHelper.swapTags(draggedView, view, (Uri) ImageSwapHelper.swapImages(imageView, draggedView, draggedView.getDrawable(), view));
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_1_15, container, false);
        photoUris = ImagePickerActivity.selectedImageUris;
        this.container = rootView.findViewById(R.id.fl_Container_Fragment);

        this.backgroundImage = rootView.findViewById(R.id.iv_Background);

        this.photoView = rootView.findViewById(R.id.iv_Image1);
        this.photoView.setOnLongClickListener(new LongPressDragStarter());
        this.photoView.setOnClickListener(this);
        this.photoView.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.photoView.setClipToOutline(true);
        }
        // The URI's string is used as a file path, and get(0) throws IndexOutOfBoundsException if
        // the picker list is empty.
        RequestCreator request = Picasso.with(getActivity()).load(new File(photoUris.get(0).toString()));
        // Fits inside 700x700 keeping the aspect ratio without enlarging: 1400x1050 loads at
        // 700x525, while 500x400 stays as is.
        request.resize(700, 700).centerInside().onlyScaleDown();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(photoView, null);
        // Tagged at once rather than when the asynchronous load ends, so a click during loading
        // still edits this URI.
        photoView.setTag(photoUris.get(0));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
