/*
 * Lays out three photos in the fragment_collage_3_10 arrangement and lets the user edit, drag-swap
 * and style them. On creation it shares the picker's Uri list through the static selectedUris and
 * fills each slot from entries 0 to 2 with Picasso, tagging the slot with its Uri. Tapping a slot
 * passes the slot name and Uri to ImageEditActivity through CollageEditingActivity's statics, and
 * onActivityResult uses those statics to write the edited Uri back. Dropping one slot on another
 * exchanges them, and the apply methods restyle every slot together.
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

import unnamed.ImageSwapHelper;
import com.squareup.picasso.RequestCreator;

public class Collage_3_10 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Photo slots whose tags carry the Uri each one displays; onClick and the drop handling both
     * rely on those tags.
     */
    public TouchImageView iv_Image1;
    public TouchImageView iv_Image2;
    public TouchImageView iv_Image3;

    /**
     * Backdrop image, set by applyBackground.
     */
    public ImageView backgroundImage;

    /**
     * Must have a FrameLayout parent, since applyContainerMargin casts its layout params to
     * FrameLayout.LayoutParams.
     */
    public LinearLayout containerLayout;
    public View rootView;


    /**
     * onCreateView replaces this with ImagePickerActivity.selectedImageUris, so both names point to one list. The
     * set calls in onActivityResult therefore change the picker's list as well.
     */
    public static ArrayList<Uri> selectedUris = new ArrayList<>();

    /**
     * Needed by Android to re-create the fragment, which it does through a public no-argument
     * constructor.
     */
    public Collage_3_10() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The framework attaches the returned view to container, hence attachToRoot false.
        rootView = inflater.inflate(R.layout.fragment_collage_3_10, container, false);

        selectedUris = ImagePickerActivity.selectedImageUris;

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);

        backgroundImage = rootView.findViewById(R.id.iv_Background);

        iv_Image1 = rootView.findViewById(R.id.iv_Image1);
        iv_Image1.setOnLongClickListener(new LongPressDragStarter());
        iv_Image1.setOnClickListener(this);
        iv_Image1.setOnDragListener(this);

        // The API 21 check guards setClipToOutline, which older releases lack; it keeps each
        // slot's drawing inside its outline.
        if (Build.VERSION.SDK_INT >= 21) {
            iv_Image1.setClipToOutline(true);
        }

        iv_Image2 = rootView.findViewById(R.id.iv_Image2);
        iv_Image2.setOnLongClickListener(new LongPressDragStarter());
        iv_Image2.setOnClickListener(this);
        iv_Image2.setOnDragListener(this);

        if (Build.VERSION.SDK_INT >= 21) {
            iv_Image2.setClipToOutline(true);
        }

        iv_Image3 = rootView.findViewById(R.id.iv_Image3);
        iv_Image3.setOnLongClickListener(new LongPressDragStarter());
        iv_Image3.setOnClickListener(this);
        iv_Image3.setOnDragListener(this);

        if (Build.VERSION.SDK_INT >= 21) {
            iv_Image3.setClipToOutline(true);
        }

        // The Uri's string form is opened as a plain file path. Each slot is requested to fit
        // 700 by 700.
        RequestCreator image1Request = Picasso.with(getActivity()).load(new File(selectedUris.get(0).toString()));
        // Fitting inside 700 by 700 keeps proportions, so a 2100 by 1400 photo becomes 700 by 467,
        // and onlyScaleDown leaves a 600 by 300 photo as it is.
        image1Request.resize(700, 700).centerInside().onlyScaleDown();
        // ic_add stands in during loading and no_image after a failed load.
        image1Request.placeholder(R.drawable.ic_add);
        image1Request.error(R.drawable.no_image);
        image1Request.into(iv_Image1, null);
        RequestCreator image2Request = Picasso.with(getActivity()).load(new File(selectedUris.get(1).toString()));
        image2Request.resize(700, 700).centerInside().onlyScaleDown();
        image2Request.placeholder(R.drawable.ic_add);
        image2Request.error(R.drawable.no_image);
        image2Request.into(iv_Image2, null);
        RequestCreator image3Request = Picasso.with(getActivity()).load(new File(selectedUris.get(2).toString()));
        image3Request.resize(700, 700).centerInside().onlyScaleDown();
        image3Request.placeholder(R.drawable.ic_add);
        image3Request.error(R.drawable.no_image);
        image3Request.into(iv_Image3, null);

        // The get calls above need at least three entries in selectedUris, otherwise
        // IndexOutOfBoundsException. Tags are set at once even though Picasso finishes loading
        // later.
        iv_Image1.setTag(selectedUris.get(0));
        iv_Image2.setTag(selectedUris.get(1));
        iv_Image3.setTag(selectedUris.get(2));

        return rootView;

    }


    @Override
    public void onClick(View view) {
        // The slot name goes into savedPath and its tag Uri into imageUri; with no extras on the
        // Intent, onActivityResult learns which slot was edited only from these statics.
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";
                CollageEditingActivity.imageUri = (Uri) iv_Image1.getTag();
                // Code 20 matches the check in onActivityResult.
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) iv_Image2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri = (Uri) iv_Image3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }


    @Override
    public boolean onDrag(View src, DragEvent event) {
        // Every action other than a drop just returns true.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView dropTarget = (ImageView) src;
            // Holds the DragPayload set by LongPressDragStarter, giving the dragged slot directly.
            DragPayload dragPayload = (DragPayload) event.getLocalState();
            ImageView dragSource = (ImageView) dragPayload.view;

            Drawable dragSourceDraw = dragSource.getDrawable();

            // Exchange the dragged image with the one on the drop target
            Uri targetTag = (Uri) ImageSwapHelper.swapDrawables(dropTarget, dragSource, dragSourceDraw, src);

            // After the exchange the tags decide which Uri onClick sends to the editor, so they
            // must travel with the pictures.
            ImageSwapHelper.swapTags(dragSource, src, targetTag);
        }
        // True for ACTION_DRAG_STARTED keeps this slot receiving later drag events, including the
        // drop.
        return true;
    }


    /**
     * On a long press, drags the slot using an empty text ClipData, the slot as its own shadow and
     * a DragPayload as local state.
     */
    public final class LongPressDragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragPayload(view), 0);
            // Consuming the long press keeps the click listener from firing after it.
            return true;
        }
    }

    /**
     * Wraps the dragged view so onDrag can reach it through getLocalState.
     */
    public class DragPayload {
        public View view;

        public DragPayload(View view) {
            this.view = view;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves the collage as it was.
        if (resultCode == Activity.RESULT_OK) {
            // firstRun is set false after one handled result, so further code-20 results are
            // ignored until firstRun is true again.
            if (requestCode == 20 && CollageEditingActivity.firstRun) {
                if (CollageEditingActivity.savedPath.equals("img1")) {
                    // List entry, picture and tag all take the edited Uri, keeping later loads,
                    // taps and drags consistent; clearing savedPath stops the slot name from
                    // matching twice.
                    selectedUris.set(0, CollageEditingActivity.imageUri);
                    // Loaded with setImageURI, so the 700 by 700 limit used at creation does not
                    // apply here.
                    iv_Image1.setImageURI(CollageEditingActivity.imageUri);
                    iv_Image1.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img2")) {
                    selectedUris.set(1, CollageEditingActivity.imageUri);
                    iv_Image2.setImageURI(CollageEditingActivity.imageUri);
                    iv_Image2.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img3")) {
                    selectedUris.set(2, CollageEditingActivity.imageUri);
                    iv_Image3.setImageURI(CollageEditingActivity.imageUri);
                    iv_Image3.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }
                // Also reached when savedPath named no slot, which still clears firstRun.
                CollageEditingActivity.firstRun = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Integer division by 4: 20 gives 5 and 2 gives 0, applied to all three slots.
     */
    public void applyCornerRadius(int cornerRadius) {
        int dpToPx = cornerRadius / 4;
        iv_Image1.setCORNER_RADIUS(dpToPx);
        iv_Image2.setCORNER_RADIUS(dpToPx);
        iv_Image3.setCORNER_RADIUS(dpToPx);
    }

    /**
     * The background colour sits behind the image resource and shows wherever it is transparent.
     */
    public void applyBackground(int backgroundResId, int bgColor) {
        backgroundImage.setImageResource(backgroundResId);
        backgroundImage.setBackgroundColor(bgColor);
    }

    /**
     * Each side gets margin / 2, so 40 gives 20 per side and 9 gives 4. Reassigning the params
     * makes the container lay out again.
     */
    public void applyContainerMargin(int margin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        containerLayout.setLayoutParams(params);
    }

    /**
     * Math.abs turns -45 into 45, so every slot rotates clockwise by the same amount.
     */
    public void applyRotation(int angle) {
        angle = Math.abs(angle);
        iv_Image1.setRotation(angle);
        iv_Image2.setRotation(angle);
        iv_Image3.setRotation(angle);
    }


}
