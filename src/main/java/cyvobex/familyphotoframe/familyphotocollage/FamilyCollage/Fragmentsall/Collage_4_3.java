/*
 * onCreateView binds four TouchImageView slots from the fragment_collage_4_3_family layout to the
 * first four URIs in the picker's list. It loads each URI with Picasso and tags the view with it.
 * Taps and edit results communicate through FrameEditActivity's static lastImagePath, lastImageUri
 * and showAd fields, not through Intent extras, so onClick must run before onActivityResult for
 * the right slot to be updated. Drags carry a DragState holding the pressed view, and onDrag
 * unpacks it on a drop to find the source.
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
 * Four-slot collage. A tap opens ImageEditActivity for that photo, and dragging one slot onto
 * another swaps their pictures.
 */
public class Collage_4_3 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Shared by all instances. After onCreateView it is the picker's selectedImageUris list itself, so
     * edits here show up there as well.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * One flat primary-colour rectangle per slot, set as that slot's background. The first is
     * whatever loadPreview returns, restyled the same way as the three built here.
     */
    public GradientDrawable background1, background2, background3, background4;
    public ImageView backgroundView;
    public LinearLayout containerLayout;
    public ImageView previewImage;
    public TouchImageView photoView1, photoView2, photoView3, photoView4;
    public View rootView;

    /**
     * Three conditions must all hold: request code 20, RESULT_OK, and showAd being true. The
     * edited URI then replaces the list entry, the picture and the tag of the slot named in
     * lastImagePath. For example, "img1" updates index 0 and photoView1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && FrameEditActivity.showAd) {
            if (FrameEditActivity.lastImagePath.equals("img1")) {
                imageUris.set(0, FrameEditActivity.lastImageUri);
                photoView1.setImageURI(FrameEditActivity.lastImageUri);
                photoView1.setTag(FrameEditActivity.lastImageUri);
                // Emptying the slot name means a later result cannot land in this slot again by
                // accident.
                FrameEditActivity.lastImagePath = "";
            } else if (FrameEditActivity.lastImagePath.equals("img2")) {
                imageUris.set(1, FrameEditActivity.lastImageUri);
                photoView2.setImageURI(FrameEditActivity.lastImageUri);
                photoView2.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            } else if (FrameEditActivity.lastImagePath.equals("img3")) {
                imageUris.set(2, FrameEditActivity.lastImageUri);
                photoView3.setImageURI(FrameEditActivity.lastImageUri);
                photoView3.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            } else if (FrameEditActivity.lastImagePath.equals("img4")) {
                imageUris.set(3, FrameEditActivity.lastImageUri);
                photoView4.setImageURI(FrameEditActivity.lastImageUri);
                photoView4.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            }
            // Reset even when no slot name matched, so no further result is applied until showAd
            // is true again.
            FrameEditActivity.showAd = false;
        }
    }

    /**
     * Each case stores a fixed slot name such as "img2" together with the URI from that view's
     * tag. onActivityResult relies on both to know where the edit belongs.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:
                FrameEditActivity.lastImagePath = "img1";
                FrameEditActivity.lastImageUri = (Uri) photoView1.getTag();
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
            // Clicks from any other view id are ignored.
            default:
                return;
        }
    }

    /**
     * The picker's list must hold four or more URIs, or get(0) to get(3) throw
     * IndexOutOfBoundsException. The same list object is kept in imageUris, not a copy of it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_4_3_family, container, false);
        imageUris = ImagePickerActivity.selectedImageUris;
        previewImage = rootView.findViewById(R.id.image);
        // Unlike the other three backgrounds, this one is obtained from loadPreview, which also
        // receives previewImage and a fixed asset path for this layout.
        background1 = ImageSwapHelper.loadPreview(getActivity(), previewImage, "treepreview4/tree_4_4.png");
        background1.setShape(GradientDrawable.RECTANGLE);
        background1.setCornerRadius(0.0f);
        background1.setColor(getResources().getColor(R.color.colorPrimary));
        background2 = new GradientDrawable();
        background2.setShape(GradientDrawable.RECTANGLE);
        background2.setCornerRadius(0.0f);
        background2.setColor(getResources().getColor(R.color.colorPrimary));
        background3 = new GradientDrawable();
        background3.setShape(GradientDrawable.RECTANGLE);
        background3.setCornerRadius(0.0f);
        background3.setColor(getResources().getColor(R.color.colorPrimary));
        background4 = new GradientDrawable();
        background4.setShape(GradientDrawable.RECTANGLE);
        background4.setCornerRadius(0.0f);
        background4.setColor(getResources().getColor(R.color.colorPrimary));
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);
        photoView1 = rootView.findViewById(R.id.iv_Image1);
        photoView1.setOnLongClickListener(new DragStarter());
        photoView1.setOnClickListener(this);
        photoView1.setOnDragListener(this);
        photoView1.setBackground(background1);
        // The guard is needed because setClipToOutline was added in API 21. The outline comes from
        // the rectangle background, and the photo is cut to it.
        if (Build.VERSION.SDK_INT >= 21) {
            photoView1.setClipToOutline(true);
        }
        photoView2 = rootView.findViewById(R.id.iv_Image2);
        photoView2.setOnLongClickListener(new DragStarter());
        photoView2.setOnClickListener(this);
        photoView2.setOnDragListener(this);
        photoView2.setBackground(background2);
        if (Build.VERSION.SDK_INT >= 21) {
            photoView2.setClipToOutline(true);
        }
        photoView3 = rootView.findViewById(R.id.iv_Image3);
        photoView3.setOnLongClickListener(new DragStarter());
        photoView3.setOnClickListener(this);
        photoView3.setOnDragListener(this);
        photoView3.setBackground(background3);
        if (Build.VERSION.SDK_INT >= 21) {
            photoView3.setClipToOutline(true);
        }
        photoView4 = rootView.findViewById(R.id.iv_Image4);
        photoView4.setOnLongClickListener(new DragStarter());
        photoView4.setOnClickListener(this);
        photoView4.setOnDragListener(this);
        photoView4.setBackground(background4);
        if (Build.VERSION.SDK_INT >= 21) {
            photoView4.setClipToOutline(true);
        }
        // Picasso receives a File built from the URI's string. A 2100×1400 photo is scaled down to
        // 700×467 to fit inside the 700×700 box. onlyScaleDown leaves a 600×400 photo at its own
        // size. The placeholder shows while loading, and the error drawable shows if the file
        // cannot be decoded.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(photoView1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(photoView2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(photoView3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(photoView4, null);
        // Tagging happens right after the load requests start, without waiting for them. The tags
        // are the URIs that onClick hands to the editor.
        photoView1.setTag(imageUris.get(0));
        photoView2.setTag(imageUris.get(1));
        photoView3.setTag(imageUris.get(2));
        photoView4.setTag(imageUris.get(3));
        return rootView;
    }

    /**
     * Every event returns true. If ACTION_DRAG_STARTED returned false, the slot would stop getting
     * events for that drag, including the drop. The source view is taken from the DragState local
     * state.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        // 3 is ACTION_DROP: swap the dragged image with the one it was dropped on
        if (event.getAction() == 3) {
            ImageView target = (ImageView) v;
            ImageView source = (ImageView) ((DragState) event.getLocalState()).view;
            // swapImages receives both views and the source drawable. Its return value is cast to
            // Uri and passed into swapTags with the source and target.
            ImageSwapHelper.swapTags(source, v, (Uri) ImageSwapHelper.swapImages(target, source, source.getDrawable(), v));
        }
        return true;
    }

    /**
     * Only calls super, so resuming behaves as a plain Fragment does.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * One instance is created for each slot in onCreateView, and it begins a drag of whichever
     * view was long-pressed.
     */
    public final class DragStarter implements View.OnLongClickListener {
        public DragStarter() {
        }

        @Override
        public boolean onLongClick(View v) {
            // An empty plain-text ClipData is enough because the real payload is the DragState
            // local state. The shadow is drawn from the view itself, and no flags are set.
            // Returning true means a long press does not also count as a click.
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragState(v), 0);
            return true;
        }
    }

    /**
     * Wraps the view a drag started from, so that onDrag can tell which slot the picture came
     * from.
     */
    public class DragState {
        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }
}
