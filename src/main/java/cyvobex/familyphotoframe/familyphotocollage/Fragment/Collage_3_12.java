/*
 * Shows three picked photos in one collage layout and lets the user edit, restyle and rearrange
 * them. onCreateView binds the three TouchImageView slots to the first three Uris of
 * ImagePickerActivity.selectedImageUris, loads them with Picasso and keeps each slot's Uri in its
 * view tag. A tap stores the slot name and Uri in static fields of CollageEditingActivity and
 * opens ImageEditActivity; onActivityResult reads those fields back to replace that slot. A long
 * press starts a drag, and a drop onto another slot swaps the two. The public styling methods use
 * the bound views, so they only work after onCreateView.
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

public class Collage_3_12 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static, so every instance of this class shares it; onCreateView points it at the picker's
     * own list object, so the set calls in onActivityResult change that same list.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public View rootView;
    public LinearLayout containerLayout;
    public ImageView backgroundView;

    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;



    public void applyCornerRadius(int radius) {
        // radius / 4 is integer division done before widening to float, so the fraction is lost:
        // 10 gives 2.0 and 3 gives 0.0. All three slots get the same value.
        float cor = radius / 4;
        this.image1.setCORNER_RADIUS(cor);
        this.image2.setCORNER_RADIUS(cor);
        this.image3.setCORNER_RADIUS(cor);

    }

    public void setBackgroundStyle(int resourceId, int color) {
        this.backgroundView.setImageResource(resourceId);
        this.backgroundView.setBackgroundColor(color);
    }

    public void setContainerMargin(int margin) {
        // The cast needs the container's parent to supply FrameLayout.LayoutParams; any other
        // parent type throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.containerLayout.getLayoutParams();
        // Half the margin goes on each side, truncated: 30 gives 15 per side and 5 gives 2.
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        this.containerLayout.setLayoutParams(layoutParams);
    }

    public void applyRotation(int rotation) {
        // The sign is dropped, so -45 and 45 both turn every slot 45 degrees; Integer.MIN_VALUE
        // stays negative because its absolute value overflows.
        this.image1.setRotation(Math.abs(rotation));
        this.image2.setRotation(Math.abs(rotation));
        this.image3.setRotation(Math.abs(rotation));


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the editor started in onClick with request code 20 are handled, and
        // only while CollageEditingActivity.firstRun is true; it is cleared below, so further
        // results are ignored unless it is set true again.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 &&
                CollageEditingActivity.firstRun) {
            // savedPath, written by onClick, picks the slot; its list entry, picture and tag all
            // take the edited Uri so later taps and drags see it. A null savedPath would throw
            // here.
            if (CollageEditingActivity.savedPath.equals("img1")) {
                imageUris.set(0, CollageEditingActivity.imageUri);
                this.image1.setImageURI(CollageEditingActivity.imageUri);
                this.image1.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img2")) {
                imageUris.set(1, CollageEditingActivity.imageUri);
                this.image2.setImageURI(CollageEditingActivity.imageUri);
                this.image2.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img3")) {
                imageUris.set(2, CollageEditingActivity.imageUri);
                this.image3.setImageURI(CollageEditingActivity.imageUri);
                this.image3.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }

            // The flag is cleared even when savedPath named no slot.
            CollageEditingActivity.firstRun = false;
        }
    }

    @Override
    public void onClick(View v) {
        // The editor is started with no extras, so each case passes the tapped slot and its
        // current Uri through static fields of CollageEditingActivity for the editor and
        // onActivityResult to read.
        switch (v.getId()) {


            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";
                CollageEditingActivity.imageUri = (Uri) this.image1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) this.image2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri = (Uri) this.image3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        this.rootView = inflater.inflate(R.layout.fragment_collage_3_12, container, false);
        // The list object is shared, not copied; it must hold at least three Uris or the get calls
        // below throw IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;

        this.containerLayout = this.rootView.findViewById(R.id.fl_Container_Fragment);
        this.backgroundView = this.rootView.findViewById(R.id.iv_Background);


        this.image1 = this.rootView.findViewById(R.id.iv_Image1);
        // Each slot is both a drag source, through the long press, and a drop target, through this
        // fragment's onDrag.
        this.image1.setOnLongClickListener(new LongPressDragListener());
        this.image1.setOnClickListener(Collage_3_12.this);
        this.image1.setOnDragListener(this);
        // setClipToOutline exists only from API level 21, so older devices draw the slots without
        // outline clipping.
        if (Build.VERSION.SDK_INT >= 21) {
            this.image1.setClipToOutline(true);
        }


        this.image2 = this.rootView.findViewById(R.id.iv_Image2);
        this.image2.setOnLongClickListener(new LongPressDragListener());
        this.image2.setOnClickListener(Collage_3_12.this);
        this.image2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image2.setClipToOutline(true);


        }

        this.image3 = this.rootView.findViewById(R.id.iv_Image3);
        this.image3.setOnLongClickListener(new LongPressDragListener());
        this.image3.setOnClickListener(Collage_3_12.this);
        this.image3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image3.setClipToOutline(true);
        }

        // The Uri's string form is used as a file path. Each image is decoded to fit 700x700 and shows
        // ic_add while loading and no_image on failure.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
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


        // Tags carry the Uri each slot shows; onClick hands it to the editor and onDrag swaps tags
        // along with pictures. They are set at once while Picasso loads in the background.
        this.image1.setTag(imageUris.get(0));
        this.image2.setTag(imageUris.get(1));
        this.image3.setTag(imageUris.get(2));
        return this.rootView;
    }

    // Dropping one image onto another swaps them.
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            ImageView target = (ImageView) view;
            // The local state is the DragState built in onLongClick, holding the dragged view;
            // local state only reaches views in the same activity.
            ImageView source = (ImageView) ((DragState) dragEvent.getLocalState()).view;
            // swapDrawables gets both views and the source's current drawable; its result, cast to
            // Uri, goes to swapTags with the two views.
            ImageSwapHelper.swapTags(source, view, (Uri) ImageSwapHelper.swapDrawables(target, source, source.getDrawable(), view));
        }
        // Returning true for every event, including ACTION_DRAG_STARTED, keeps the slot receiving
        // events for the rest of the drag, so the drop reaches it.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final class LongPressDragListener implements View.OnLongClickListener {
        private LongPressDragListener() {
        }

        @Override
        public boolean onLongClick(View view) {
            // The clip data is an empty plain-text item; the real payload is the DragState, and
            // the shadow is drawn from the pressed view.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragState(view), 0);
            // Consuming the long press stops the tap listener from also opening the editor.
            return true;
        }
    }

    /**
     * Holds only the dragged view so onDrag can find the source when it lands on another slot.
     */
    public class DragState {
        public View view;

        public DragState(View view2) {
            this.view = view2;
        }
    }
}
