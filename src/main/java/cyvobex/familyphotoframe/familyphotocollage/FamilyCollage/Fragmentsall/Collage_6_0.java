/*
 * Drives a six-photo collage in which each photo can be sent to an editor screen or swapped with
 * another slot by dragging. onCreateView takes the picker's Uri list, gives all six
 * TouchImageViews the same background style and listeners, loads each image with Picasso and
 * stores each Uri in its view's tag. A click saves the slot marker and that tag in static fields
 * of FrameEditActivity before starting ImageEditActivity with request code 20, and
 * onActivityResult uses the same static fields to update the list, the view and the tag of the
 * marked slot. A long press begins a drag carrying the pressed view; on drop, onDrag exchanges the
 * images and tags of the source view and the target view through ImageSwapHelper. Clicks, drags
 * and results depend on the views and tags that onCreateView sets up, so it must run first.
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
 * Acts as the single click and drag listener for its six slots: onClick switches on the view id,
 * and onDrag works on the view passed to it.
 */
public class Collage_6_0 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Replaced in onCreateView by ImagePickerActivity.selectedImageUris itself, not a copy. Writing a
     * slot here through photos.set also writes into the picker's list.
     */
    public static ArrayList<Uri> photos = new ArrayList();
    public LinearLayout containerLayout;
    public ImageView backgroundView;
    public TouchImageView imageView1;
    public TouchImageView imageView2;
    public TouchImageView imageView3;
    public TouchImageView imageView4;
    public TouchImageView imageView5;
    public TouchImageView imageView6;
    public View rootView;
    /**
     * Separate background drawable for each slot, since a Drawable holds the bounds of the view
     * drawing it; background1 comes from ImageSwapHelper.loadPreview, the others are created here.
     */
    public GradientDrawable background1;
    public GradientDrawable background2;
    public GradientDrawable background3;
    public GradientDrawable background4;
    public GradientDrawable background5;
    public GradientDrawable background6;
    /**
     * The view with id image; it goes to loadPreview along with the asset path.
     */
    public ImageView previewImage;

    public Collage_6_0() {
    }

    /**
     * Completes the edit started in onClick: the slot is picked by FrameEditActivity.lastImagePath
     * and the new image is FrameEditActivity.lastImageUri, while the data Intent is not used.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK changes nothing, not even lastImagePath or showAd.
        if(resultCode == Activity.RESULT_OK) {
            // Code 20 matches the request onClick sends, and showAd must also be true or the
            // result is dropped.
            if(requestCode == 20 && FrameEditActivity.showAd) {
                // The marker maps to a list index one lower, e.g. img6 from imageView6 writes
                // index 5 of photos.
                if(FrameEditActivity.lastImagePath.equals("img1")) {
                    photos.set(0, FrameEditActivity.lastImageUri);
                    // setImageURI shows the image at its own size, not through Picasso's 700 by
                    // 700 limit.
                    this.imageView1.setImageURI(FrameEditActivity.lastImageUri);
                    this.imageView1.setTag(FrameEditActivity.lastImageUri);
                    // Emptying the marker keeps a later result without a fresh click from matching
                    // any branch.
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
                } else if(FrameEditActivity.lastImagePath.equals("img6")) {
                    photos.set(5, FrameEditActivity.lastImageUri);
                    this.imageView6.setImageURI(FrameEditActivity.lastImageUri);
                    this.imageView6.setTag(FrameEditActivity.lastImageUri);
                    FrameEditActivity.lastImagePath = "";
                }

                // Cleared after each result with code 20; any later result stays ignored until
                // showAd is true again.
                FrameEditActivity.showAd = false;
            }

        }
    }

    /**
     * Sends the tapped slot to the editor; nothing is put in the Intent, so the slot and Uri reach
     * the rest of the app only through FrameEditActivity's static fields.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            // Views with other ids fall here and do nothing.
            default:
                break;
            case R.id.iv_Image1:
                FrameEditActivity.lastImagePath = "img1";
                // Reads the Uri tag that onCreateView stored, or that onActivityResult or onDrag
                // replaced since.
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
                this.startActivityForResult(new Intent(this.getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image6:
                FrameEditActivity.lastImagePath = "img6";
                FrameEditActivity.lastImageUri = (Uri)this.imageView6.getTag();
                // Final case of the switch, so no break is needed.
                this.startActivityForResult(new Intent(this.getActivity(), ImageEditActivity.class), 20);
        }

    }

    /**
     * Needs at least six entries in ImagePickerActivity.selectedImageUris; photos.get(5) throws
     * IndexOutOfBoundsException with fewer. Slot n shows photos.get(n - 1), e.g. imageView6 shows
     * index 5.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, since the fragment framework adds the returned view to
        // the container.
        this.rootView = inflater.inflate(R.layout.fragment_collage_6_0_family, container, false);
        photos = ImagePickerActivity.selectedImageUris;
        this.previewImage = this.rootView.findViewById(R.id.image);
        // loadPreview gives background1; the shape, radius and colour set next match the five
        // backgrounds built below.
        this.background1 = ImageSwapHelper.loadPreview(this.getActivity(), this.previewImage, "treepreview6/tree_6_1.png");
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
        this.background6 = new GradientDrawable();
        this.background6.setShape(GradientDrawable.RECTANGLE);
        this.background6.setCornerRadius(0.0F);
        this.background6.setColor(this.getResources().getColor(R.color.colorPrimary));
        this.containerLayout = this.rootView.findViewById(R.id.fl_Container_Fragment);
        this.backgroundView = this.rootView.findViewById(R.id.iv_Background);
        this.imageView1 = this.rootView.findViewById(R.id.iv_Image1);
        // Each slot has its own long-press listener, and the same view takes the click, starts the
        // drag and receives the drop.
        this.imageView1.setOnLongClickListener(new LongPressDragStarter());
        this.imageView1.setOnClickListener(this);
        this.imageView1.setOnDragListener(this);
        this.imageView1.setBackground(this.background1);
        // setClipToOutline was added in API 21; below that the image is not clipped to its
        // background's outline.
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

        this.imageView6 = this.rootView.findViewById(R.id.iv_Image6);
        this.imageView6.setOnLongClickListener(new LongPressDragStarter());
        this.imageView6.setOnClickListener(this);
        this.imageView6.setOnDragListener(this);
        this.imageView6.setBackground(this.background6);
        if(Build.VERSION.SDK_INT >= 21) {
            this.imageView6.setClipToOutline(true);
        }

        // The Uri's string form is treated as a file path. Each slot loads to fit 700 by 700, with
        // ic_add while loading and no_image when the file cannot be loaded.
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
        request = Picasso.with(this.getActivity()).load(new File(photos.get(5).toString()));
        request.resize(700, 700).centerInside().onlyScaleDown();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(this.imageView6, null);
        // Tags are written once all six loads are queued, not when they finish; they carry the Uri
        // used by onClick and exchanged by onDrag.
        this.imageView1.setTag(photos.get(0));
        this.imageView2.setTag(photos.get(1));
        this.imageView3.setTag(photos.get(2));
        this.imageView4.setTag(photos.get(3));
        this.imageView5.setTag(photos.get(4));
        this.imageView6.setTag(photos.get(5));
        return this.rootView;
    }

    /**
     * One handler for every slot's drag events, with v as the view the drag is over.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        // 3 is DragEvent.ACTION_DROP: swap the dragged image with the drop target
        if(event.getAction() == 3) {
            ImageView target = (ImageView)v;
            // Relies on the drag having been started by LongPressDragStarter, whose DragPayload
            // local state holds the dragged view.
            ImageView source = (ImageView) ((DragPayload)event.getLocalState()).view;
            Drawable sourceDrawable = source.getDrawable();
            // swapImages returns a Uri, which swapTags then uses with the source view and the drop
            // target.
            Uri temp = (Uri) ImageSwapHelper.swapImages(target, source, sourceDrawable, v);
            ImageSwapHelper.swapTags(source, v, temp);
        }

        // True is returned for every event; returning true for ACTION_DRAG_STARTED is what lets
        // the view receive later drag events, including the drop.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Begins dragging the slot that was long-pressed.
     */
    public final class LongPressDragStarter implements View.OnLongClickListener {
        private LongPressDragStarter() {
        }

        @Override
        public boolean onLongClick(View view) {
            // The ClipData is empty plain text, the shadow is the view's own image, the view goes
            // in a DragPayload as local state and the flags are 0; local state is delivered only
            // within this activity.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragPayload(view), 0);
            // Consuming the long press stops the click listener from running as well.
            return true;
        }
    }

    /**
     * Drag local state, so onDrag can get back to the view the drag began on.
     */
    public class DragPayload {
        public View view;

        public DragPayload(View view) {
            this.view = view;
        }
    }
}
