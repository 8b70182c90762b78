/*
 * Drives a three-tile photo collage. onCreateView inflates the layout, gets the first backdrop
 * from ImageSwapHelper.loadPreview with a frame asset, and loads the first three Uris of the
 * picker's shared list into the tiles, tagging each tile with its Uri. Tapping stores the tile
 * name and Uri in static FrameEditActivity fields before opening ImageEditActivity under request
 * code 20. onActivityResult reads them back to update that tile, its tag and its list slot. A long
 * press starts a drag whose local state is the source tile, and a drop swaps images and tags via
 * ImageSwapHelper.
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

public class Collage_3_4  extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * The inflated layout; every view below is looked up inside it.
     */
    public View rootView;
    public ImageView frameImage;

    public ImageView backgroundView;
    public GradientDrawable drawable1;
    public GradientDrawable drawable2;
    /**
     * The three backdrops are distinct drawable instances, one per tile.
     */
    public GradientDrawable drawable3;

    public LinearLayout container;
    /**
     * Static and shared by all instances of this fragment; it is an empty list until onCreateView
     * reassigns it.
     */
    public static ArrayList<Uri> selectedImages = new ArrayList<Uri>();
    /**
     * Each tile's tag keeps the Uri it displays, read by onClick and updated on edit and drop.
     */
    public TouchImageView image1, image2, image3;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_collage_3_4_family, viewGroup, false);
        // This is a shared reference, so set() in onActivityResult also alters
        // ImagePickerActivity.selectedImageUris.
        selectedImages = ImagePickerActivity.selectedImageUris;

        frameImage = rootView.findViewById(R.id.image);

        // drawable1 is whatever ImageSwapHelper.loadPreview returns for the frame view and this
        // asset path; it then receives the same shape, square corners and colour as the other
        // backdrops.
        drawable1 = ImageSwapHelper.loadPreview(getActivity(), frameImage, "treepreview3/prevframe8.png");
        drawable1.setShape(GradientDrawable.RECTANGLE);
        drawable1.setCornerRadius(0);
        drawable1.setColor(getResources().getColor(R.color.colorPrimary));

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
        // From API 21 each tile clips its content to its background's rectangular outline; older
        // devices skip this.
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

        // At least three Uris must be in the picker list or get(2) throws
        // IndexOutOfBoundsException. The Uri string is used as a file path.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(selectedImages.get(0).toString()));
        // Shrinks to fit within 700x700 keeping aspect ratio and never enlarges: 1000x2000 becomes
        // 350x700, while 300x300 is untouched.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        // The add icon is shown while loading, no_image if loading fails, and no callback is given
        // to into.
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

        // Tags come from the same list slots as the loads, so each tile starts with its shown Uri.
        image1.setTag(selectedImages.get(0));
        image2.setTag(selectedImages.get(1));
        image3.setTag(selectedImages.get(2));

        return rootView;

    }

    /**
     * Only forwards to the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View view) {
        // The same request code, 20, serves every tile, so lastImagePath ("img1" to "img3") is
        // what tells onActivityResult which tile to update, and lastImageUri carries the tag's
        // Uri.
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
        // Any non-OK result leaves tiles, tags, the list and lastImagePath unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // Runs only with request code 20 and FrameEditActivity.showAd true; showAd is set
            // false at the end, so a repeated result is ignored until it is set again.
            if (requestCode == 20 && FrameEditActivity.showAd) {
                if (FrameEditActivity.lastImagePath.equals("img1")) {
                    // Slot, image and tag are set to the same Uri so they stay paired for later
                    // edits and drags.
                    selectedImages.set(0, FrameEditActivity.lastImageUri);
                    image1.setImageURI(FrameEditActivity.lastImageUri);
                    image1.setTag(FrameEditActivity.lastImageUri);
                    // Emptying the tile name prevents a later result from updating a tile without
                    // a new tap.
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

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // Only a drop acts, but true is returned for every event; returning true to
        // ACTION_DRAG_STARTED is what lets this view go on receiving the drag and its drop.
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            ImageView imgView = (ImageView) view;
            // This is the DragData made in LongClickDragStarter; its view is the long-pressed
            // tile, and equals the target if a tile is dropped on itself.
            DragData data = (DragData) dragEvent.getLocalState();
            ImageView imgViewNew = (ImageView) data.view;
            // Captured before swapImages runs, so it is the image being dragged.
            Drawable drawableNew = imgViewNew.getDrawable();

            // The Uri from swapImages is given to swapTags along with both views. Images and tags
            // must move together, because onClick edits the tag's Uri.
            Uri uriTemp = (Uri) ImageSwapHelper.swapImages(imgView, imgViewNew, drawableNew, view);
            ImageSwapHelper.swapTags(imgViewNew, view, uriTemp);
            return true;
        } else return true;
    }

    /**
     * Passes the dragged tile from the long press to the drop; as an inner class, each instance
     * also holds its fragment.
     */
    public class DragData {
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }

    public final class LongClickDragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The clip is empty because the tile reaches the drop handler through local state
            // instead.
            ClipData clipData = ClipData.newPlainText("", "");
            view.startDrag(clipData, new View.DragShadowBuilder(view), new DragData(view), 0);
            // Consumes the long press so the tile's click listener does not also fire.
            return true;
        }
    }

}
