/*
 * Lays out a collage of three photos. onCreateView inflates the layout, obtains the first tile's
 * backdrop from ImageSwapHelper.loadPreview with a frame asset, and fills three tiles from the
 * picker's shared Uri list, tagging each tile with its Uri. A tap records the tile name and Uri in
 * static FrameEditActivity fields and opens ImageEditActivity with request code 20.
 * onActivityResult uses those fields to write the edited Uri back to the matching tile, tag and
 * list slot. Long-press starts a drag carrying the source tile, and a drop swaps images and tags
 * through ImageSwapHelper.
 */
package cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.Fragmentsall;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

public class Collage_3_3 extends Fragment implements View.OnClickListener, View.OnDragListener {


    /**
     * Static and shared by every instance; until onCreateView reassigns it, it is an empty list.
     */
    public static ArrayList<Uri> selectedImages = new ArrayList<Uri>();
    public ImageView backgroundView;
    public GradientDrawable drawable1;
    public GradientDrawable drawable2;
    public GradientDrawable drawable3;
    public LinearLayout container;
    /**
     * Each tile's tag is the Uri it shows; onClick reads the tag to choose what to edit.
     */
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public View rootView;
    public ImageView frameImage;

    /**
     * Must run before any click, drag or result, since it assigns every view and listener the
     * other methods use.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_collage_3_3_family, viewGroup, false);
        // The static now refers to the picker's own list, so later set() calls write through to
        // ImagePickerActivity.selectedImageUris.
        selectedImages = ImagePickerActivity.selectedImageUris;
        frameImage = rootView.findViewById(R.id.image);
        // drawable1 comes from ImageSwapHelper.loadPreview, which is handed the frame view and the
        // asset path; it then gets the same rectangle shape, square corners and colour as the
        // other two backdrops.
        drawable1 = ImageSwapHelper.loadPreview(getActivity(), frameImage, "treepreview3/prevframe7.png");
        drawable1.setShape(GradientDrawable.RECTANGLE);
        drawable1.setCornerRadius(0);
        drawable1.setColor(getResources().getColor(R.color.colorPrimary));
        // The second and third backdrops are separate instances, so each tile draws and clips
        // against its own background.
        drawable2 = new GradientDrawable();
        drawable2.setShape(GradientDrawable.RECTANGLE);
        drawable2.setCornerRadius(0);
        drawable2.setColor(getResources().getColor(R.color.colorPrimary));
        drawable3 = new GradientDrawable();
        drawable3.setShape(GradientDrawable.RECTANGLE);
        drawable3.setCornerRadius(0);
        drawable3.setColor(getResources().getColor(R.color.colorPrimary));
        container = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);
        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new LongClickDragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(drawable1);
        // On API 21 and above, content is clipped to the background's rectangular outline; earlier
        // versions draw unclipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) image1.setClipToOutline(true);
        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongClickDragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(drawable2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) image2.setClipToOutline(true);
        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongClickDragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(drawable3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) image3.setClipToOutline(true);
        // The picker list must hold at least three Uris or get(2) throws. Each Uri's string form
        // is treated as a file path.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(selectedImages.get(0).toString()));
        // Scales down to fit within 700x700 with aspect kept, and never up: a 2100x1400 photo
        // becomes 700x467, a 600x300 one stays 600x300.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        // ic_add shows during loading and no_image on failure; into receives no callback.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(image1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(selectedImages.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(selectedImages.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);
        // Tags are taken from the same list slots as the loads, so the tag and the image start out
        // paired.
        image1.setTag(selectedImages.get(0));
        image2.setTag(selectedImages.get(1));
        image3.setTag(selectedImages.get(2));
        return rootView;
    }

    /**
     * Only calls through to the superclass.
     */
    public void onResume() {
        super.onResume();
    }

    public void onClick(View view) {
        // Every tile uses request code 20, so which tile was tapped is carried by lastImagePath
        // ("img1", "img2" or "img3") and its Uri by lastImageUri.
        switch (view.getId()) {
            case R.id.iv_Image1:
                FrameEditActivity.lastImagePath = "img1";
                FrameEditActivity.lastImageUri = (Uri) image1.getTag();
                Intent iImageEdit = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(iImageEdit, 20);
                break;
            case R.id.iv_Image2:
                FrameEditActivity.lastImagePath = "img2";
                FrameEditActivity.lastImageUri = (Uri) image2.getTag();
                Intent iImageEdit2 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(iImageEdit2, 20);
                break;
            case R.id.iv_Image3:
                FrameEditActivity.lastImagePath = "img3";
                FrameEditActivity.lastImageUri = (Uri) image3.getTag();
                Intent iImageEdit3 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(iImageEdit3, 20);
                break;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave everything as it was, including lastImagePath.
        if (resultCode == Activity.RESULT_OK) {
            // Needs both request code 20 and a true FrameEditActivity.showAd; showAd is reset to
            // false after, so a repeated result is ignored until it is set again.
            if (requestCode == 20 && FrameEditActivity.showAd) {
                if (FrameEditActivity.lastImagePath.equals("img1")) {
                    // Slot, image and tag all change to the same Uri, keeping the tag and image
                    // paired for later taps and drags.
                    selectedImages.set(0, FrameEditActivity.lastImageUri);
                    image1.setImageURI(FrameEditActivity.lastImageUri);
                    image1.setTag(FrameEditActivity.lastImageUri);
                    // Clearing the tile name stops a later result from matching a branch without a
                    // fresh tap.
                    FrameEditActivity.lastImagePath = "";
                } else if (FrameEditActivity.lastImagePath.equals("img2")) {
                    selectedImages.set(1, FrameEditActivity.lastImageUri);
                    image2.setImageURI(FrameEditActivity.lastImageUri);
                    image2.setTag(FrameEditActivity.lastImageUri);
                    FrameEditActivity.lastImagePath = "";
                } else if (FrameEditActivity.lastImagePath.equals("img3")) {
                    selectedImages.set(2, FrameEditActivity.lastImageUri);
                    image3.setImageURI(FrameEditActivity.lastImageUri);
                    image3.setTag(FrameEditActivity.lastImageUri);
                    FrameEditActivity.lastImagePath = "";
                }
                FrameEditActivity.showAd = false;
            }
        }
    }

    public boolean onDrag(View view, DragEvent dragEvent) {
        // Returning true for non-drop events, including ACTION_DRAG_STARTED, is what keeps this
        // view registered for the drag so it can later receive the drop.
        if (dragEvent.getAction() != DragEvent.ACTION_DROP) {
            return true;
        }
        ImageView targetView = (ImageView) view;
        // The local state is the DragData set by LongClickDragStarter, naming the long-pressed
        // tile; on a drop onto itself, source and target are the same view.
        ImageView sourceView = (ImageView) ((DragData) dragEvent.getLocalState()).view;
        // Taken before swapImages is called, so it is the dragged tile's image.
        Drawable sourceDrawable = sourceView.getDrawable();
        // The returned Uri is passed to swapTags with both views. Tags must follow the images,
        // since onClick edits whatever Uri the tag holds.
        Uri targetUri = (Uri) ImageSwapHelper.swapImages(targetView, sourceView, sourceDrawable, view);
        ImageSwapHelper.swapTags(sourceView, view, targetUri);
        return true;
    }

    /**
     * Carries the dragged tile from onLongClick to onDrag; as an inner class each instance also
     * refers to its fragment.
     */
    public class DragData {
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }

    /**
     * The ClipData is empty because the tile itself is passed as local state. Returning true
     * consumes the long press so no click follows.
     */
    public final class LongClickDragStarter implements View.OnLongClickListener {
        public LongClickDragStarter() {
        }

        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragData(view), 0);
            return true;
        }
    }
}
