/*
 * Lays out six photos taken from ImagePickerActivity.selectedImageUris in a collage and lets the
 * user swap them by dragging or open one for editing by tapping. onCreateView gives each of the
 * six TouchImageViews the same click, long-press and drag listeners, loads its photo through
 * Picasso and tags the view with its Uri. Long presses start drags whose local state is a
 * DragState naming the source view, and on drop onDrag hands both views to ImageSwapHelper. Taps
 * put the slot key and tagged Uri into static FrameEditActivity fields, which onActivityResult
 * later reads to update that same slot.
 */
package cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.Fragmentsall;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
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

/**
 * A slot is identified by view id iv_ImageN in onClick, by key "imgN" in
 * FrameEditActivity.lastImagePath, and by index N-1 in photoUris; all three must agree.
 */
public class Collage_6_2 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * After onCreateView this is the same list object as ImagePickerActivity.selectedImageUris, so
     * set() calls here change that list too. Index i holds the URI shown in photoView(i+1).
     */
    public static ArrayList<Uri> photoUris = new ArrayList<>();
    /**
     * Inflated in onCreateView and returned as the fragment's view; all view lookups go through
     * it.
     */
    public View rootView;
    /**
     * The R.id.image view, passed to ImageSwapHelper.loadPreview with the preview asset path while
     * slot 1's background is built.
     */
    public ImageView frameImageView;
    public LinearLayout containerLayout;
    /**
     * Slot views 1 to 6. A view's tag holds a Uri: set in onCreateView, read by onClick, replaced
     * by onActivityResult after an edit.
     */
    public TouchImageView photoView1, photoView2, photoView3, photoView4, photoView5, photoView6;
    public GradientDrawable imageBackground1, imageBackground2, imageBackground3, imageBackground4, imageBackground5, imageBackground6;
    public ImageView backgroundView;


    /**
     * Proceeds only with request code 20 (the one onClick uses), RESULT_OK, and
     * FrameEditActivity.showAd true. The Uri is taken from FrameEditActivity.lastImageUri; the
     * intent argument is not read.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && FrameEditActivity.showAd) {
            // The slot is chosen by lastImagePath. For example "img5" stores lastImageUri at
            // photoUris index 4, shows it in photoView5 and sets it as that view's tag, so the
            // next tap on slot 5 edits the new image.
            if (FrameEditActivity.lastImagePath.equals("img1")) {
                photoUris.set(0, FrameEditActivity.lastImageUri);
                photoView1.setImageURI(FrameEditActivity.lastImageUri);
                photoView1.setTag(FrameEditActivity.lastImageUri);
                // Clearing the key means a later result without a new tap matches no branch.
                FrameEditActivity.lastImagePath = "";
            } else if (FrameEditActivity.lastImagePath.equals("img2")) {
                photoUris.set(1, FrameEditActivity.lastImageUri);
                photoView2.setImageURI(FrameEditActivity.lastImageUri);
                photoView2.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            } else if (FrameEditActivity.lastImagePath.equals("img3")) {
                photoUris.set(2, FrameEditActivity.lastImageUri);
                photoView3.setImageURI(FrameEditActivity.lastImageUri);
                photoView3.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            } else if (FrameEditActivity.lastImagePath.equals("img4")) {
                photoUris.set(3, FrameEditActivity.lastImageUri);
                photoView4.setImageURI(FrameEditActivity.lastImageUri);
                photoView4.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            } else if (FrameEditActivity.lastImagePath.equals("img5")) {
                photoUris.set(4, FrameEditActivity.lastImageUri);
                photoView5.setImageURI(FrameEditActivity.lastImageUri);
                photoView5.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            } else if (FrameEditActivity.lastImagePath.equals("img6")) {
                photoUris.set(5, FrameEditActivity.lastImageUri);
                photoView6.setImageURI(FrameEditActivity.lastImageUri);
                photoView6.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            }
            // Reset even when no slot matched, so further results are skipped until showAd is set
            // true again elsewhere.
            FrameEditActivity.showAd = false;
        }
    }

    /**
     * Handles taps on the six slot views; other view ids reach default and are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:
                // The tapped slot's key and Uri are kept in static fields because the edit
                // activity's intent carries no extras; onActivityResult finds the slot by the same
                // key.
                FrameEditActivity.lastImagePath = "img1";
                // The Uri comes from the view's tag rather than photoUris, so it is whatever the
                // tag holds when tapped.
                FrameEditActivity.lastImageUri = (Uri) photoView1.getTag();
                // Request code 20 has to match the value onActivityResult checks, or the result is
                // ignored.
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image2:
                FrameEditActivity.lastImagePath = "img2";
                FrameEditActivity.lastImageUri = (Uri) photoView2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image3:
                FrameEditActivity.lastImagePath = "img3";
                FrameEditActivity.lastImageUri = (Uri) photoView3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image4:
                FrameEditActivity.lastImagePath = "img4";
                FrameEditActivity.lastImageUri = (Uri) photoView4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image5:
                FrameEditActivity.lastImagePath = "img5";
                FrameEditActivity.lastImageUri = (Uri) photoView5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image6:
                FrameEditActivity.lastImagePath = "img6";
                FrameEditActivity.lastImageUri = (Uri) photoView6.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            default:
                return;
        }
    }

    /**
     * ImagePickerActivity.selectedImageUris must hold at least six entries. With fewer, photoUris.get
     * throws IndexOutOfBoundsException.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container.
        rootView = layoutInflater.inflate(R.layout.fragment_collage_6_2_family, viewGroup, false);
        // Has to run before photoUris.get(0) to get(5) below, which read this shared list.
        photoUris = ImagePickerActivity.selectedImageUris;
        frameImageView = rootView.findViewById(R.id.image);
        // Only the first slot's background comes from loadPreview; the other five are new
        // GradientDrawable instances. All six get square corners and the primary colour.
        imageBackground1 = ImageSwapHelper.loadPreview(getActivity(), frameImageView, "treepreview6/tree_6_3.png");
        imageBackground1.setShape(GradientDrawable.RECTANGLE);
        imageBackground1.setCornerRadius(0.0f);
        imageBackground1.setColor(getResources().getColor(R.color.colorPrimary));
        imageBackground2 = new GradientDrawable();
        imageBackground2.setShape(GradientDrawable.RECTANGLE);
        imageBackground2.setCornerRadius(0.0f);
        imageBackground2.setColor(getResources().getColor(R.color.colorPrimary));
        imageBackground3 = new GradientDrawable();
        imageBackground3.setShape(GradientDrawable.RECTANGLE);
        imageBackground3.setCornerRadius(0.0f);
        imageBackground3.setColor(getResources().getColor(R.color.colorPrimary));
        imageBackground4 = new GradientDrawable();
        imageBackground4.setShape(GradientDrawable.RECTANGLE);
        imageBackground4.setCornerRadius(0.0f);
        imageBackground4.setColor(getResources().getColor(R.color.colorPrimary));
        imageBackground5 = new GradientDrawable();
        imageBackground5.setShape(GradientDrawable.RECTANGLE);
        imageBackground5.setCornerRadius(0.0f);
        imageBackground5.setColor(getResources().getColor(R.color.colorPrimary));
        imageBackground6 = new GradientDrawable();
        imageBackground6.setShape(GradientDrawable.RECTANGLE);
        imageBackground6.setCornerRadius(0.0f);
        imageBackground6.setColor(getResources().getColor(R.color.colorPrimary));
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);
        // All six slots are wired alike: long press starts a drag, tap opens the editor, and the
        // view accepts drops.
        photoView1 = rootView.findViewById(R.id.iv_Image1);
        photoView1.setOnLongClickListener(new DragStarter());
        photoView1.setOnClickListener(this);
        photoView1.setOnDragListener(this);
        photoView1.setBackground(imageBackground1);
        // setClipToOutline is only available from API 21, hence the check; with it on, the view is
        // clipped to its background's square-cornered outline.
        if (Build.VERSION.SDK_INT >= 21) {
            photoView1.setClipToOutline(true);
        }
        photoView2 = rootView.findViewById(R.id.iv_Image2);
        photoView2.setOnLongClickListener(new DragStarter());
        photoView2.setOnClickListener(this);
        photoView2.setOnDragListener(this);
        photoView2.setBackground(imageBackground2);
        if (Build.VERSION.SDK_INT >= 21) {
            photoView2.setClipToOutline(true);
        }
        photoView3 = rootView.findViewById(R.id.iv_Image3);
        photoView3.setOnLongClickListener(new DragStarter());
        photoView3.setOnClickListener(this);
        photoView3.setOnDragListener(this);
        photoView3.setBackground(imageBackground3);
        if (Build.VERSION.SDK_INT >= 21) {
            photoView3.setClipToOutline(true);
        }
        photoView4 = rootView.findViewById(R.id.iv_Image4);
        photoView4.setOnLongClickListener(new DragStarter());
        photoView4.setOnClickListener(this);
        photoView4.setOnDragListener(this);
        photoView4.setBackground(imageBackground4);
        if (Build.VERSION.SDK_INT >= 21) {
            photoView4.setClipToOutline(true);
        }
        photoView5 = rootView.findViewById(R.id.iv_Image5);
        photoView5.setOnLongClickListener(new DragStarter());
        photoView5.setOnClickListener(this);
        photoView5.setOnDragListener(this);
        photoView5.setBackground(imageBackground5);
        if (Build.VERSION.SDK_INT >= 21) {
            photoView5.setClipToOutline(true);
        }
        photoView6 = rootView.findViewById(R.id.iv_Image6);
        photoView6.setOnLongClickListener(new DragStarter());
        photoView6.setOnClickListener(this);
        photoView6.setOnDragListener(this);
        photoView6.setBackground(imageBackground6);
        if (Build.VERSION.SDK_INT >= 21) {
            photoView6.setClipToOutline(true);
        }
        // The Uri's toString() is given to File, so the stored string is treated as a local file
        // path.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(photoUris.get(0).toString()));
        // Each slot's image is resized to fit 700 x 700 pixels. ic_add shows while loading and
        // no_image if the load fails.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // centerInside plus onlyScaleDown keeps proportions and only shrinks: a 2100 x 1400 photo
        // becomes 700 x 467, while a 640 x 480 photo is left at 640 x 480. Passing null as
        // callback means nothing happens on success or error.
        request1.into(photoView1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(photoUris.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(photoView2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(photoUris.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(photoView3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(photoUris.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(photoView4, null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(photoUris.get(4).toString()));
        request5.resize(700, 700).centerInside().onlyScaleDown();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(photoView5, null);
        RequestCreator request6 = Picasso.with(getActivity()).load(new File(photoUris.get(5).toString()));
        request6.resize(700, 700).centerInside().onlyScaleDown();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(photoView6, null);
        // Each tag is the Uri object itself; onClick casts it back to Uri.
        photoView1.setTag(photoUris.get(0));
        photoView2.setTag(photoUris.get(1));
        photoView3.setTag(photoUris.get(2));
        photoView4.setTag(photoUris.get(3));
        photoView5.setTag(photoUris.get(4));
        photoView6.setTag(photoUris.get(5));
        return rootView;
    }

    /**
     * Returns true for every drag event, the start event included, so each slot keeps receiving
     * that drag's events and can accept the drop.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // 3 == DragEvent.ACTION_DROP: swap the dragged image into this slot
        if (dragEvent.getAction() == 3) {
            ImageView targetView = (ImageView) view;
            // The local state is the DragState that DragStarter attached when the drag began, so
            // its view field is the source slot.
            ImageView sourceView = (ImageView) ((DragState) dragEvent.getLocalState()).view;
            // swapImages gets both views and the source drawable; its result is cast to Uri and
            // passed to swapTags along with source and target.
            ImageSwapHelper.swapTags(sourceView, view, (Uri) ImageSwapHelper.swapImages(targetView, sourceView, sourceView.getDrawable(), view));
        }
        return true;
    }

    /**
     * Only delegates to Fragment.onResume; no slot is reloaded.
     */
    public void onResume() {
        super.onResume();
    }

    /**
     * Stateless long-press listener; every slot view receives its own instance.
     */
    public final class DragStarter implements View.OnLongClickListener {
        public DragStarter() {
        }

        public boolean onLongClick(View view) {
            // An empty plain-text clip is used; the source view is passed as DragState local
            // state, readable only by listeners in this app. Flags 0 ask for no extra drag
            // options.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragState(view), 0);
            // Returning true consumes the long press, so the tap handler does not also run for it.
            return true;
        }
    }

    /**
     * Records the view a drag began on so onDrag can find the source when the drop arrives.
     */
    public class DragState {
        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }
}
