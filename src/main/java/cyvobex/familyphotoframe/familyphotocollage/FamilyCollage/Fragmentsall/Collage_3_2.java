/*
 * Builds a three-photo collage screen. onCreateView inflates the layout, draws a frame picture
 * from the app's assets, and loads the first three Uris of the picker's shared list into three
 * tiles, tagging each tile with its Uri. Tapping a tile stores the tile name and Uri in static
 * fields of FrameEditActivity and opens ImageEditActivity. onActivityResult reads those fields
 * back to put the edited Uri into the tile, its tag and the shared list. Long-pressing a tile
 * starts a drag that carries the source tile as local state. Dropping it on a tile swaps the
 * images and tags through ImageSwapHelper.
 */
package cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.Fragmentsall;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import com.squareup.picasso.RequestCreator;
import unnamed.ImageSwapHelper;

public class Collage_3_2 extends Fragment implements View.OnClickListener, View.OnDragListener {


    /**
     * Static, so every instance of this fragment sees the same field; it stays an empty list until
     * onCreateView runs.
     */
    public static ArrayList<Uri> selectedImages = new ArrayList<Uri>();
    public ImageView backgroundView;
    /**
     * One backdrop per tile, each a colorPrimary rectangle with square corners, so each view owns
     * its own drawable instance.
     */
    public GradientDrawable drawable1;
    public GradientDrawable drawable2;
    public GradientDrawable drawable3;
    public LinearLayout container;
    /**
     * Each tile's tag holds the Uri it currently shows. onCreateView, onActivityResult and the
     * drop handler all keep that pairing.
     */
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public View rootView;
    public ImageView frameImage;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_collage_3_2_family, viewGroup, false);
        // This assigns a reference, not a copy. A set() in onActivityResult also changes
        // ImagePickerActivity.selectedImageUris.
        selectedImages = ImagePickerActivity.selectedImageUris;
        frameImage = rootView.findViewById(R.id.image);
        AssetManager assets = getActivity().getAssets();
        // Try-with-resources closes the asset stream even if decoding fails; on IOException the
        // trace is printed and the frame view is left as inflated.
        try (InputStream frameStream = assets.open("treepreview3/prevframe4.png")) {
            // decodeStream returns null for data it cannot decode, and setImageBitmap(null) then
            // shows nothing.
            Bitmap bitmap = BitmapFactory.decodeStream(frameStream);
            frameImage.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        drawable1 = new GradientDrawable();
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
        // From API 21 the tile's content is clipped to the outline of its rectangular background;
        // older versions skip clipping.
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
        // Needs at least three entries in the picker list, since get(2) throws
        // IndexOutOfBoundsException on fewer. The Uri's string form is used as a file path.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(selectedImages.get(0).toString()));
        // Fits the image inside 700x700 keeping its aspect ratio and never enlarges it: 1400x1050
        // becomes 700x525, while 500x400 is left as is.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        // The add icon shows while loading and no_image replaces it if the load fails; no callback
        // is passed to into.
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
        // Tags come from the same list entries as the loads, so a first tap edits the Uri the tile
        // shows.
        image1.setTag(selectedImages.get(0));
        image2.setTag(selectedImages.get(1));
        image3.setTag(selectedImages.get(2));
        return rootView;
    }

    /**
     * Only delegates to the framework; no state is refreshed here.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // All three tiles use request code 20, so the tapped tile is passed on through
        // lastImagePath ("img1" to "img3") and its tagged Uri through lastImageUri, both read back
        // in onActivityResult.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancel, leaves tiles, tags and the list untouched and keeps
        // lastImagePath as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Acts only when the request code is 20 and FrameEditActivity.showAd is true. showAd is
        // cleared at the end, so a later result does nothing unless it is set again.
        if (requestCode == 20 && FrameEditActivity.showAd) {
            if (FrameEditActivity.lastImagePath.equals("img1")) {
                // List, displayed image and tag are all moved to the same Uri so later taps and
                // drags agree.
                selectedImages.set(0, FrameEditActivity.lastImageUri);
                image1.setImageURI(FrameEditActivity.lastImageUri);
                image1.setTag(FrameEditActivity.lastImageUri);
                // Clearing the name means a later result with no new tap matches none of the
                // branches.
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

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // Only a drop changes anything. Returning true for every event, including
        // ACTION_DRAG_STARTED, keeps this view receiving the drag, so the drop can reach it.
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            ImageView imgView = (ImageView) view;
            // Local state is the DragData built in LongClickDragStarter; its view is the tile that
            // was long-pressed, which is the same as the target when a tile is dropped on itself.
            DragData data = (DragData) dragEvent.getLocalState();
            ImageView imgViewNew = (ImageView) data.view;
            // Read from the source tile before swapImages runs, so it is the image that was
            // dragged.
            Drawable drawableNew = imgViewNew.getDrawable();
            // The Uri returned here goes to swapTags with both views. Image and tag must stay
            // paired because onClick reads the tag to choose what to edit.
            Uri uriTemp = (Uri) ImageSwapHelper.swapImages(imgView, imgViewNew, drawableNew, view);
            ImageSwapHelper.swapTags(imgViewNew, view, uriTemp);
        }
        return true;
    }

    /**
     * Starts a drag with an empty plain-text ClipData, because the source tile travels as local
     * state instead. Returning true consumes the long press, so the tile's click handler does not
     * also run.
     */
    public final class LongClickDragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragData(view), 0);
            return true;
        }
    }

    /**
     * Holds the dragged tile for the drop handler. Being an inner class, each instance also refers
     * to its fragment.
     */
    public class DragData {
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }
}
