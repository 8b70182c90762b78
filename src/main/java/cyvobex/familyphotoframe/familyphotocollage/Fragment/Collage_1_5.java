/*
 * Puts one photo slot above a background image view, loaded from the first URI in the list the
 * picker shares. onCreateView attaches long-press, click and drag listeners to the only photo
 * view. Clicking writes "img1" and the view's tag into CollageEditingActivity's static savedPath
 * and imageUri, then opens ImageEditActivity for request code 20. onActivityResult later consults
 * those statics to update the view, its tag and the list entry. A long press starts a drag that
 * names the pressed view, and a drop passes both views to ImageSwapHelper.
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
import android.view.View.OnClickListener;
import android.view.View.OnDragListener;
import android.view.View.OnLongClickListener;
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

public class Collage_1_5 extends Fragment implements OnDragListener, OnClickListener {

    /**
     * Reassigned in onCreateView to the picker's own list, so writes here also change
     * ImagePickerActivity.selectedImageUris.
     */
    public static ArrayList<Uri> photoUris = new ArrayList<>();
    public View rootView;
    public ImageView backgroundView;
    public TouchImageView photoView;
    public LinearLayout containerLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_1_5, container, false);
        // An empty list makes get(0) below throw IndexOutOfBoundsException, so at least one URI is
        // required.
        photoUris = ImagePickerActivity.selectedImageUris;
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);
        photoView = rootView.findViewById(R.id.iv_Image1);
        photoView.setOnLongClickListener(new LongClickDragStarter());
        photoView.setOnClickListener(this);
        photoView.setOnDragListener(this);
        // Clipping to the outline is available only from API 21 onward.
        if (Build.VERSION.SDK_INT >= 21) {
            photoView.setClipToOutline(true);
        }
        RequestCreator request = Picasso.with(getActivity()).load(new File(photoUris.get(0).toString()));
        // Keeps the whole image within 700x700, preserving aspect ratio and never enlarging:
        // 900x1800 loads as 350x700, and 200x100 stays unchanged.
        request.resize(700, 700).centerInside().onlyScaleDown();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(photoView, null);
        // Set straight away regardless of whether Picasso succeeds, so onClick always has the
        // list's URI to send to the editor.
        photoView.setTag(photoUris.get(0));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void applyCornerRadius(int screenWidth) {
        // Truncated quarter: 1440 gives 360, and 1443 gives 360 too.
        int CORNER_RADIUS = screenWidth / 4;
        photoView.setCORNER_RADIUS(CORNER_RADIUS);
    }

    public void setBackgroundStyle(int imageResource, int color) {
        backgroundView.setImageResource(imageResource);
        backgroundView.setBackgroundColor(color);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Matches only the code-20 request from onClick, and only a RESULT_OK outcome.
        if (resultCode != Activity.RESULT_OK || requestCode != 20) return;

        // Gated on firstRun, which is cleared whether savedPath matched or not. Any later result
        // is skipped until other code sets firstRun back to true.
        if (CollageEditingActivity.firstRun)
        {
            if (CollageEditingActivity.savedPath.equals("img1"))
            {
                // Since photoUris is the picker's list object, this also changes the picker's
                // entry, and the fresh tag is what the next click edits.
                photoUris.set(0, CollageEditingActivity.imageUri);
                photoView.setImageURI(CollageEditingActivity.imageUri);
                photoView.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }
            CollageEditingActivity.firstRun = false;
        }
    }

    public final class LongClickDragStarter
            implements OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // An empty ClipData; the dragged view is carried only by the local state. True
            // consumes the long press.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            DragLocalState localState = new DragLocalState(view);
            view.startDrag(data, shadowBuilder, localState, 0);
            return true;
        }
    }

    public class DragLocalState {
        public View view;

        public DragLocalState(View view) {
            this.view = view;
        }
    }

    @Override
    public boolean onDrag(View targetView, DragEvent dragEvent) {
        // Only the drop is handled. Every event returns true, including ACTION_DRAG_STARTED, so
        // drag events keep arriving. The cast needs local state from this class's
        // LongClickDragStarter.
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            ImageView imageView = (ImageView) targetView;
            DragLocalState dragLocalState = (DragLocalState) dragEvent.getLocalState();
            ImageView DragView = (ImageView) dragLocalState.view;
            Drawable targetImage = DragView.getDrawable();
            Uri currentUri = (Uri) ImageSwapHelper.swapDrawables(imageView, DragView, targetImage, targetView);
            ImageSwapHelper.swapTags(DragView, targetView, currentUri);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_Image1)
        {
            // These statics carry the slot marker and URI to onActivityResult once editing ends.
            CollageEditingActivity.savedPath = "img1";
            CollageEditingActivity.imageUri = (Uri) photoView.getTag();
            Intent intent = new Intent(getActivity(), ImageEditActivity.class);
            startActivityForResult(intent, 20);
        }
    }
}
