/*
 * Fragment for a three-photo collage layout whose preview is an asset image decoded and scaled to
 * a fixed 500 by 500 bitmap. onCreateView binds three TouchImageView slots to the first three
 * entries of the picker's shared Uri list, loads each file with Picasso and tags each view with
 * its Uri. A tap stores the slot name and Uri in FrameEditActivity's static fields and starts
 * ImageEditActivity with request code 20, and onActivityResult writes the returned Uri back to the
 * matching slot. Long press drags a slot, carrying the source view in a DragState, and a drop
 * passes both views to ImageSwapHelper.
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

import unnamed.ImageSwapHelper;
import com.squareup.picasso.RequestCreator;

public class Collage_3_1 extends Fragment implements View.OnClickListener,
        View.OnDragListener {
    public View rootView;
    public LinearLayout container;
    public ImageView background;
    /**
     * Replaced in onCreateView by ImagePickerActivity.selectedImageUris, so set() calls here change
     * that shared list.
     */
    public static ArrayList<Uri> selectedUris = new ArrayList<>();
    /**
     * Slots 1 to 3 map to list indexes 0 to 2 and to the names "img1" to "img3".
     */
    public TouchImageView image1, image2, image3;
    public ImageView previewImage;
    public GradientDrawable bgDrawable1;
    public GradientDrawable bgDrawable2;
    public GradientDrawable bgDrawable3;

    public Collage_3_1() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing changes unless the result is OK, the request code is 20 and
        // FrameEditActivity.showAd is true.
        if (resultCode == Activity.RESULT_OK
                && requestCode == 20 && FrameEditActivity.showAd) {
            // The slot name that onClick stored picks the index and view to update; an unknown
            // name updates nothing.
            if (FrameEditActivity.lastImagePath.equals("img1")) {
                selectedUris.set(0, FrameEditActivity.lastImageUri);
                image1.setImageURI(FrameEditActivity.lastImageUri);
                image1.setTag(FrameEditActivity.lastImageUri);
                // With the path cleared, a later result matches no slot until a new tap sets it
                // again.
                FrameEditActivity.lastImagePath = "";
            } else if (FrameEditActivity.lastImagePath.equals("img2")) {
                selectedUris.set(1, FrameEditActivity.lastImageUri);
                image2.setImageURI(FrameEditActivity.lastImageUri);
                image2.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            } else if (FrameEditActivity.lastImagePath.equals("img3")) {
                selectedUris.set(2, FrameEditActivity.lastImageUri);
                image3.setImageURI(FrameEditActivity.lastImageUri);
                image3.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            }
            // Cleared even when no slot matched, so a further result is ignored until showAd is
            // set true again.
            FrameEditActivity.showAd = false;
        }
    }

    @Override
    public void onClick(View view) {
        // The static fields must be filled before the launch, since onActivityResult relies on
        // lastImagePath to find the slot to update.
        switch (view.getId()) {
            case R.id.iv_Image1:
                FrameEditActivity.lastImagePath = "img1";
                // The tag is expected to be a Uri, as onCreateView and onActivityResult set it.
                FrameEditActivity.lastImageUri = (Uri) image1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2:
                FrameEditActivity.lastImagePath = "img2";
                FrameEditActivity.lastImageUri = (Uri) image2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image3:
                FrameEditActivity.lastImagePath = "img3";
                FrameEditActivity.lastImageUri = (Uri) image3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_3_1_family, container, false);
        // onCreateView reads get(0) to get(2) from this list below, so it must hold at least three
        // entries or IndexOutOfBoundsException is thrown.
        selectedUris = ImagePickerActivity.selectedImageUris;
        previewImage = rootView.findViewById(R.id.image);
        // FIT_XY stretches the bitmap to the view's bounds without keeping its aspect.
        previewImage.setScaleType(ImageView.ScaleType.FIT_XY);
        AssetManager am = getActivity().getAssets();
        // try-with-resources closes the asset stream after decoding. An IOException is only
        // printed, leaving the preview empty while the rest of the view is still built.
        try (InputStream is = am.open("treepreview3/prevframe3.png")) {
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            // Any asset size is forced to exactly 500 by 500, so a 1000 by 800 image is squeezed
            // in height by a different factor than in width. Filtering is off, so pixels are
            // sampled without smoothing.
            Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, 500,
                    500, false);
            previewImage.setImageBitmap(bitmap1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Each slot's background is a new drawable with the same rectangle, zero radius and
        // primary colour.
        bgDrawable1 = new GradientDrawable();
        bgDrawable1.setShape(GradientDrawable.RECTANGLE);
        bgDrawable1.setCornerRadius(0f);
        bgDrawable1.setColor(getResources().getColor(R.color.colorPrimary));

        bgDrawable2 = new GradientDrawable();
        bgDrawable2.setShape(GradientDrawable.RECTANGLE);
        bgDrawable2.setCornerRadius(0f);
        bgDrawable2.setColor(getResources().getColor(R.color.colorPrimary));

        bgDrawable3 = new GradientDrawable();
        bgDrawable3.setShape(GradientDrawable.RECTANGLE);
        bgDrawable3.setCornerRadius(0f);
        bgDrawable3.setColor(getResources().getColor(R.color.colorPrimary));


        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        this.background = rootView.findViewById(R.id.iv_Background);


        image1 = rootView.findViewById(R.id.iv_Image1);
        // Each slot gets a DragStartListener for long press and this fragment for taps and drops,
        // making every slot a possible drag source and drop target.
        image1.setOnLongClickListener(new Collage_3_1.DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(bgDrawable1);
        // setClipToOutline is available from API 21, where the image is clipped to the background
        // outline; earlier versions draw it unclipped.
        if (Build.VERSION.SDK_INT >= 21) {
            image1.setClipToOutline(true);
        }

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new Collage_3_1.DragStartListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(bgDrawable2);
        if (Build.VERSION.SDK_INT >= 21) {
            image2.setClipToOutline(true);
        }
        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new Collage_3_1.DragStartListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(bgDrawable3);
        if (Build.VERSION.SDK_INT >= 21) {
            image3.setClipToOutline(true);
        }


        // The Uri's string is taken as a file path. ic_add shows while loading and no_image if the
        // file cannot be loaded.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(selectedUris.get(0).toString()));
        // The photo is fitted within 700 by 700 with its aspect kept and is never enlarged: 2100
        // by 1400 gives 700 by 467, and 500 by 500 is left as it is.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // With a null callback, load success or failure is not reported here.
        request1.into(image1, null);

        RequestCreator request2 = Picasso.with(getActivity()).load(new File(selectedUris.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);

        RequestCreator request3 = Picasso.with(getActivity()).load(new File(selectedUris.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);

        // Tags are taken from the list rather than from the load result; onClick and the drop
        // handler read them.
        image1.setTag(selectedUris.get(0));
        image2.setTag(selectedUris.get(1));
        image3.setTag(selectedUris.get(2));
        return rootView;
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        int action = event.getAction();
        // True is returned for every event, ACTION_DRAG_STARTED included, which keeps this view
        // receiving the drop; only ACTION_DROP does any work.
        switch (action) {
            case DragEvent.ACTION_DROP:
                ImageView iv1 = (ImageView) view;
                // view is the target. The source is read from the DragState local state, so a drag
                // carrying any other local state fails this cast.
                ImageView iv2 = (ImageView) ((Collage_3_1.DragState) event.getLocalState()).view;

                // The source drawable is read before swapImages runs and passed to it with both
                // views.
                Drawable iv2Drawable = iv2.getDrawable();

                Uri uri = (Uri) ImageSwapHelper.swapImages(iv1, iv2, iv2Drawable, view);

                // swapImages' result, cast to Uri, goes to swapTags together with the source and
                // the target.
                ImageSwapHelper.swapTags(iv2, view, uri);
                break;
        }
        return true;
    }


    public final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The drop handler ignores the clip data, so it is left empty.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            // the drag state carries the view the drag started from
            Collage_3_1.DragState state = new Collage_3_1.DragState(view);
            view.startDrag(data, shadowBuilder, state, 0);
            // Consuming the long press stops the release from also firing onClick.
            return true;
        }
    }

    /**
     * Non-static inner class holding the slot the drag began on, plus an implicit reference to its
     * fragment.
     */
    public class DragState {
        public View view;

        public DragState(View v) {
            this.view = v;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
