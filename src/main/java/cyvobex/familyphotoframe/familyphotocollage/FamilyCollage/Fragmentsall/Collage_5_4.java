/*
 * Shows a five-photo collage and lets the user replace any photo through an editor screen or swap
 * two photos by drag and drop. onCreateView binds the photo list from the picker, styles and wires
 * five TouchImageViews, loads each slot with Picasso and tags each view with its Uri. A click
 * stores a slot marker and that slot's Uri in static fields of FrameEditActivity and starts
 * ImageEditActivity; onActivityResult reads the marker back to update the list, the view and the
 * tag of that slot. A long press starts a drag that carries the source view, and onDrag on the
 * target view swaps images and tags through ImageSwapHelper. onCreateView must run before any
 * click, drag or result, since those read the views and tags it sets up.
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

/**
 * The fragment is itself the click and drag listener for all five slots; onClick tells them apart
 * by view id, and onDrag acts on whichever view receives the drop.
 */
public class Collage_5_4 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Replaced in onCreateView by ImagePickerActivity.selectedImageUris itself, not a copy, so
     * photos.set in onActivityResult also changes that list.
     */
    public static ArrayList<Uri> photos = new ArrayList();
    public LinearLayout containerLayout;
    public ImageView backgroundView;
    public TouchImageView imageView1;
    public TouchImageView imageView2;
    public TouchImageView imageView3;
    public TouchImageView imageView4;
    public TouchImageView imageView5;
    public View rootView;
    /**
     * One drawable per slot, set as that slot's background; each view gets its own instance
     * because a Drawable keeps the bounds of the view it is drawn in.
     */
    public GradientDrawable background1;
    public GradientDrawable background2;
    public GradientDrawable background3;
    public GradientDrawable background4;
    public GradientDrawable background5;
    /**
     * View with id image, passed with an asset path to ImageSwapHelper.loadPreview, which also
     * supplies background1.
     */
    public ImageView previewImage;

    public Collage_5_4() {
    }

    /**
     * Applies the outcome of the editor started from onClick, choosing the slot by the marker in
     * FrameEditActivity.lastImagePath and taking the new Uri from FrameEditActivity.lastImageUri;
     * the Intent data is not read.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the slot, lastImagePath and showAd unchanged.
        if(resultCode == Activity.RESULT_OK) {
            // 20 is the request code onClick uses; the result is ignored unless showAd is also
            // true at this point.
            if(requestCode == 20 && FrameEditActivity.showAd) {
                // For example, clicking imageView3 sets the marker to img3, so this chain reaches
                // the third branch and writes index 2 of photos.
                if(FrameEditActivity.lastImagePath.equals("img1")) {
                    photos.set(0, FrameEditActivity.lastImageUri);
                    // setImageURI loads the image directly, without the 700 by 700 bound Picasso
                    // applies in onCreateView.
                    this.imageView1.setImageURI(FrameEditActivity.lastImageUri);
                    this.imageView1.setTag(FrameEditActivity.lastImageUri);
                    // Clearing the marker means a later result with no new click matches none of
                    // the branches.
                    FrameEditActivity.lastImagePath = "";
                } else if(FrameEditActivity.lastImagePath.equals("img2")) {
                    photos.set(1, FrameEditActivity.lastImageUri);
                    this.imageView2.setImageURI(FrameEditActivity.lastImageUri);
                    this.imageView2.setTag(FrameEditActivity.lastImageUri);
                    FrameEditActivity.lastImagePath = "";
                } else if(FrameEditActivity.lastImagePath.equals("img3")) {
                    photos.set(2, FrameEditActivity.lastImageUri);
                    this.imageView3.setImageURI(FrameEditActivity.lastImageUri);
                    this.imageView3.setTag(FrameEditActivity.lastImageUri);
                    FrameEditActivity.lastImagePath = "";
                } else if(FrameEditActivity.lastImagePath.equals("img4")) {
                    photos.set(3, FrameEditActivity.lastImageUri);
                    this.imageView4.setImageURI(FrameEditActivity.lastImageUri);
                    this.imageView4.setTag(FrameEditActivity.lastImageUri);
                    FrameEditActivity.lastImagePath = "";
                } else if(FrameEditActivity.lastImagePath.equals("img5")) {
                    photos.set(4, FrameEditActivity.lastImageUri);
                    this.imageView5.setImageURI(FrameEditActivity.lastImageUri);
                    this.imageView5.setTag(FrameEditActivity.lastImageUri);
                    FrameEditActivity.lastImagePath = "";
                }

                // Reset after every result with code 20, so a later result is ignored until showAd
                // is true again.
                FrameEditActivity.showAd = false;
            }

        }

    }

    /**
     * Hands the clicked slot to the editor; the Intent has no extras, so the slot marker and the
     * Uri travel only through FrameEditActivity's static fields.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            // Any other view id does nothing.
            default:
                break;
            case R.id.iv_Image1:
                FrameEditActivity.lastImagePath = "img1";
                // The tag is the Uri set in onCreateView, or a later one written by
                // onActivityResult or swapped in by onDrag.
                FrameEditActivity.lastImageUri = (Uri)this.imageView1.getTag();
                this.startActivityForResult(new Intent(this.getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2:
                FrameEditActivity.lastImagePath = "img2";
                FrameEditActivity.lastImageUri = (Uri)this.imageView2.getTag();
                this.startActivityForResult(new Intent(this.getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image3:
                FrameEditActivity.lastImagePath = "img3";
                FrameEditActivity.lastImageUri = (Uri)this.imageView3.getTag();
                this.startActivityForResult(new Intent(this.getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image4:
                FrameEditActivity.lastImagePath = "img4";
                FrameEditActivity.lastImageUri = (Uri)this.imageView4.getTag();
                this.startActivityForResult(new Intent(this.getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image5:
                FrameEditActivity.lastImagePath = "img5";
                FrameEditActivity.lastImageUri = (Uri)this.imageView5.getTag();
                // Last case, so it needs no break.
                this.startActivityForResult(new Intent(this.getActivity(), ImageEditActivity.class), 20);
        }

    }

    /**
     * Needs at least five entries in ImagePickerActivity.selectedImageUris; photos.get(4) throws
     * IndexOutOfBoundsException with fewer.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached to the container by the
        // fragment framework.
        this.rootView = inflater.inflate(R.layout.fragment_collage_5_4_family, container, false);
        photos = ImagePickerActivity.selectedImageUris;
        this.previewImage = this.rootView.findViewById(R.id.image);
        // background1 is whatever loadPreview returns; the next three calls give it the same
        // square, colorPrimary style as the other four backgrounds.
        this.background1 = ImageSwapHelper.loadPreview(this.getActivity(), this.previewImage, "treepreview5/tree_5_5.png");
        this.background1.setShape(GradientDrawable.RECTANGLE);
        this.background1.setCornerRadius(0.0F);
        this.background1.setColor(this.getResources().getColor(R.color.colorPrimary));
        this.background2 = new GradientDrawable();
        this.background2.setShape(GradientDrawable.RECTANGLE);
        this.background2.setCornerRadius(0.0F);
        this.background2.setColor(this.getResources().getColor(R.color.colorPrimary));
        this.background3 = new GradientDrawable();
        this.background3.setShape(GradientDrawable.RECTANGLE);
        this.background3.setCornerRadius(0.0F);
        this.background3.setColor(this.getResources().getColor(R.color.colorPrimary));
        this.background4 = new GradientDrawable();
        this.background4.setShape(GradientDrawable.RECTANGLE);
        this.background4.setCornerRadius(0.0F);
        this.background4.setColor(this.getResources().getColor(R.color.colorPrimary));
        this.background5 = new GradientDrawable();
        this.background5.setShape(GradientDrawable.RECTANGLE);
        this.background5.setCornerRadius(0.0F);
        this.background5.setColor(this.getResources().getColor(R.color.colorPrimary));
        this.containerLayout = this.rootView.findViewById(R.id.fl_Container_Fragment);
        this.backgroundView = this.rootView.findViewById(R.id.iv_Background);
        this.imageView1 = this.rootView.findViewById(R.id.iv_Image1);
        // Each slot gets its own long-press listener, and click, long press and drop are all
        // handled on the same view.
        this.imageView1.setOnLongClickListener(new LongPressDragStarter());
        this.imageView1.setOnClickListener(this);
        this.imageView1.setOnDragListener(this);
        this.imageView1.setBackground(this.background1);
        // setClipToOutline exists only from API 21, so older devices draw the image without
        // clipping to the background's outline.
        if(Build.VERSION.SDK_INT >= 21) {
            this.imageView1.setClipToOutline(true);
        }

        this.imageView2 = this.rootView.findViewById(R.id.iv_Image2);
        this.imageView2.setOnLongClickListener(new LongPressDragStarter());
        this.imageView2.setOnClickListener(this);
        this.imageView2.setOnDragListener(this);
        this.imageView2.setBackground(this.background2);
        if(Build.VERSION.SDK_INT >= 21) {
            this.imageView2.setClipToOutline(true);
        }

        this.imageView3 = this.rootView.findViewById(R.id.iv_Image3);
        this.imageView3.setOnLongClickListener(new LongPressDragStarter());
        this.imageView3.setOnClickListener(this);
        this.imageView3.setOnDragListener(this);
        this.imageView3.setBackground(this.background3);
        if(Build.VERSION.SDK_INT >= 21) {
            this.imageView3.setClipToOutline(true);
        }

        this.imageView4 = this.rootView.findViewById(R.id.iv_Image4);
        this.imageView4.setOnLongClickListener(new LongPressDragStarter());
        this.imageView4.setOnClickListener(this);
        this.imageView4.setOnDragListener(this);
        this.imageView4.setBackground(this.background4);
        if(Build.VERSION.SDK_INT >= 21) {
            this.imageView4.setClipToOutline(true);
        }

        this.imageView5 = this.rootView.findViewById(R.id.iv_Image5);
        this.imageView5.setOnLongClickListener(new LongPressDragStarter());
        this.imageView5.setOnClickListener(this);
        this.imageView5.setOnDragListener(this);
        this.imageView5.setBackground(this.background5);
        if(Build.VERSION.SDK_INT >= 21) {
            this.imageView5.setClipToOutline(true);
        }

        // Each Uri's string form is used as a file path. Images are scaled to fit 700 by 700, showing
        // ic_add while loading and no_image if loading fails.
        RequestCreator request = Picasso.with(this.getActivity()).load(new File(photos.get(0).toString()));
        request.resize(700, 700).centerInside().onlyScaleDown();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(this.imageView1, null);
        request = Picasso.with(this.getActivity()).load(new File(photos.get(1).toString()));
        request.resize(700, 700).centerInside().onlyScaleDown();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(this.imageView2, null);
        request = Picasso.with(this.getActivity()).load(new File(photos.get(2).toString()));
        request.resize(700, 700).centerInside().onlyScaleDown();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(this.imageView3, null);
        request = Picasso.with(this.getActivity()).load(new File(photos.get(3).toString()));
        request.resize(700, 700).centerInside().onlyScaleDown();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(this.imageView4, null);
        request = Picasso.with(this.getActivity()).load(new File(photos.get(4).toString()));
        request.resize(700, 700).centerInside().onlyScaleDown();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(this.imageView5, null);
        // The tags are set right after the loads are queued, without waiting for Picasso, and hold
        // the Uri that onClick reads and onDrag exchanges.
        this.imageView1.setTag(photos.get(0));
        this.imageView2.setTag(photos.get(1));
        this.imageView3.setTag(photos.get(2));
        this.imageView4.setTag(photos.get(3));
        this.imageView5.setTag(photos.get(4));
        return this.rootView;
    }

    /**
     * Handles drag events for every slot; v is the view under the drag.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        // 3 is DragEvent.ACTION_DROP: swap the dragged image with the drop target
        if(event.getAction() == 3) {
            ImageView target = (ImageView)v;
            // Expects the drag to come from LongPressDragStarter, whose DragPayload local state
            // carries the view being dragged.
            ImageView source = (ImageView) ((DragPayload)event.getLocalState()).view;
            Drawable sourceDrawable = source.getDrawable();
            // The Uri returned by swapImages is passed with the source and target views to
            // swapTags.
            Uri temp = (Uri) ImageSwapHelper.swapImages(target, source, sourceDrawable , v);
            ImageSwapHelper.swapTags(source, v, temp);
        }

        // Returns true for every event, including ACTION_DRAG_STARTED, which Android requires for
        // the view to go on receiving the drop.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Starts a drag from the pressed slot.
     */
    public final class LongPressDragStarter implements View.OnLongClickListener {
        private LongPressDragStarter() {
        }

        @Override
        public boolean onLongClick(View view) {
            // Empty plain-text ClipData, a shadow drawn from the view itself, the view wrapped in
            // a DragPayload as local state, and no flags; local state reaches only drag listeners
            // in the same activity.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragPayload(view), 0);
            // Returning true consumes the long press, so the view's click listener does not also
            // fire.
            return true;
        }
    }

    /**
     * Local state of a drag, letting onDrag find the source view.
     */
    public class DragPayload {
        public View view;

        public DragPayload(View view) {
            this.view = view;
        }
    }
}
