/*
 * Runs a seven-slot collage layout: it loads each photo from the picker's Uri list, passes taps to
 * ImageEditActivity for editing, and swaps slots by drag and drop. onCreateView has to run before
 * anything else, since it binds the view fields and points the static imageUris at
 * ImagePickerActivity.selectedImageUris. A tap leaves the slot's key and Uri in
 * CollageEditingActivity's static fields, and onActivityResult uses them to write the edited Uri
 * back into the list, the view and its tag. DragStarter puts the pressed view in a DragPayload,
 * and onDrag hands source and target to ImageSwapHelper. The styling methods change all seven
 * slots or the container together.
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

/**
 * One instance listens for clicks and drops on all seven slots, so the handlers tell slots apart
 * by view id or by the drag's local state.
 */
public class Collage_7_3 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Shared by all instances because it is static. It stays an empty list until onCreateView
     * replaces it, so onActivityResult's set(0..6) throws IndexOutOfBoundsException if it runs
     * first.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * photoViewN is layout id iv_ImageN, index N-1 in imageUris and key "imgN" in onClick and
     * onActivityResult, and its tag is the Uri it currently shows. Null until onCreateView.
     */
    public TouchImageView photoView1;
    public TouchImageView photoView2;
    public TouchImageView photoView3;
    public TouchImageView photoView4;
    public TouchImageView photoView5;
    public TouchImageView photoView6;
    public TouchImageView photoView7;

    public View rootView;
    public ImageView backgroundView;
    /**
     * Its layout params are cast to FrameLayout.LayoutParams in setContainerMargin, so its parent
     * must be a FrameLayout.
     */
    public LinearLayout containerLayout;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one has
     * to stay.
     */
    public Collage_7_3() {
    }

    /**
     * Sets the same value on all seven slots, and throws NullPointerException if onCreateView has
     * not yet bound them.
     */
    public void applyInnerMargin(int innerMargin) {
        this.photoView1.setInnerMargin(innerMargin);
        this.photoView2.setInnerMargin(innerMargin);
        this.photoView3.setInnerMargin(innerMargin);
        this.photoView4.setInnerMargin(innerMargin);
        this.photoView5.setInnerMargin(innerMargin);
        this.photoView6.setInnerMargin(innerMargin);
        this.photoView7.setInnerMargin(innerMargin);

    }

    /**
     * The division is done on ints before the cast, so the fraction is lost first: 10 gives 2.0,
     * and 3 gives 0.0.
     */
    public void applyCornerRadius(int cornerRadius) {
        this.photoView1.setCORNER_RADIUS((float) (cornerRadius / 4));
        this.photoView2.setCORNER_RADIUS((float) (cornerRadius / 4));
        this.photoView3.setCORNER_RADIUS((float) (cornerRadius / 4));
        this.photoView4.setCORNER_RADIUS((float) (cornerRadius / 4));
        this.photoView5.setCORNER_RADIUS((float) (cornerRadius / 4));
        this.photoView6.setCORNER_RADIUS((float) (cornerRadius / 4));
        this.photoView7.setCORNER_RADIUS((float) (cornerRadius / 4));
    }

    /**
     * The color fills the view's background, showing wherever the image resource is transparent or
     * leaves the view uncovered.
     */
    public void setBackgroundImage(int resourceId, int color) {
        this.backgroundView.setImageResource(resourceId);
        this.backgroundView.setBackgroundColor(color);
    }

    /**
     * Each side gets half the value, rounded down by integer division: 20 gives 10, and 21 gives
     * 10 as well.
     */
    public void setContainerMargin(int containerMargin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.containerLayout.getLayoutParams();
        params.setMargins(containerMargin / 2, containerMargin / 2, containerMargin / 2, containerMargin / 2);
        this.containerLayout.setLayoutParams(params);
    }

    /**
     * Math.abs turns -45 into 45, so a negative value turns every slot clockwise by the same
     * amount as the positive one; Integer.MIN_VALUE stays negative.
     */
    public void rotatePhotos(int degrees) {
        degrees = Math.abs(degrees);
        this.photoView1.setRotation(degrees);
        this.photoView2.setRotation(degrees);
        this.photoView3.setRotation(degrees);
        this.photoView4.setRotation(degrees);
        this.photoView5.setRotation(degrees);
        this.photoView6.setRotation(degrees);
        this.photoView7.setRotation(degrees);
    }

    /**
     * Acts only on an OK result carrying request code 20, the code onClick sends, and only while
     * CollageEditingActivity.firstRun is true. savedPath picks the slot: "img5", for example,
     * writes CollageEditingActivity.imageUri to index 4 of imageUris, which is also the picker's
     * list, shows it in photoView5 and makes it that view's tag.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        super.onActivityResult(requestCode, resultCode, dataIntent);
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.firstRun) {
            if (CollageEditingActivity.savedPath.equals("img1")) {
                imageUris.set(0, CollageEditingActivity.imageUri);
                // setImageURI decodes the edited image straight into the view, without Picasso's
                // 700 x 700 resize.
                photoView1.setImageURI(CollageEditingActivity.imageUri);
                photoView1.setTag(CollageEditingActivity.imageUri);
                // With the key cleared, a repeated result that no click preceded matches none of
                // the seven branches.
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img2")) {
                imageUris.set(1, CollageEditingActivity.imageUri);
                photoView2.setImageURI(CollageEditingActivity.imageUri);
                photoView2.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img3")) {
                imageUris.set(2, CollageEditingActivity.imageUri);
                photoView3.setImageURI(CollageEditingActivity.imageUri);
                photoView3.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img4")) {
                imageUris.set(3, CollageEditingActivity.imageUri);
                photoView4.setImageURI(CollageEditingActivity.imageUri);
                photoView4.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img5")) {
                imageUris.set(4, CollageEditingActivity.imageUri);
                photoView5.setImageURI(CollageEditingActivity.imageUri);
                photoView5.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img6")) {
                imageUris.set(5, CollageEditingActivity.imageUri);
                photoView6.setImageURI(CollageEditingActivity.imageUri);
                photoView6.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img7")) {
                imageUris.set(6, CollageEditingActivity.imageUri);
                photoView7.setImageURI(CollageEditingActivity.imageUri);
                photoView7.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }

            // Reset whether or not a slot matched, so later results are ignored here until
            // firstRun becomes true again.
            CollageEditingActivity.firstRun = false;
        }

    }

    /**
     * One handler for all seven slots: the id chooses the key and the tagged Uri to leave in
     * CollageEditingActivity's static fields, then ImageEditActivity starts with request code 20,
     * which onActivityResult checks. Any other id does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";
                // Reads the Uri tag that onCreateView, onActivityResult or a drop last stored;
                // anything other than a Uri or null in the tag makes this cast throw.
                CollageEditingActivity.imageUri = (Uri) this.photoView1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) this.photoView2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri = (Uri) this.photoView3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedPath = "img4";
                CollageEditingActivity.imageUri = (Uri) this.photoView4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedPath = "img5";
                CollageEditingActivity.imageUri = (Uri) this.photoView5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.savedPath = "img6";
                CollageEditingActivity.imageUri = (Uri) this.photoView6.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.savedPath = "img7";
                CollageEditingActivity.imageUri = (Uri) this.photoView7.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }

    /**
     * Binds every view field, so it must come before any other method here. Each slot gets
     * DragStarter for long presses plus this fragment as click and drop listener.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_collage_7_3, container, false);
        // Shares the picker's list object rather than copying it, so set() below also changes
        // ImagePickerActivity.selectedImageUris. It needs at least seven entries or get(0..6) throws
        // IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;
        this.containerLayout = this.rootView.findViewById(R.id.fl_Container_Fragment);
        this.backgroundView = this.rootView.findViewById(R.id.iv_Background);


        photoView1 = rootView.findViewById(R.id.iv_Image1);
        photoView1.setOnLongClickListener(new DragStarter());
        this.photoView1.setOnClickListener(this);
        this.photoView1.setOnDragListener(this);
        // setClipToOutline was added in API 21, so below that the slot is not clipped to its
        // outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.photoView1.setClipToOutline(true);
        }

        photoView2 = rootView.findViewById(R.id.iv_Image2);
        photoView2.setOnLongClickListener(new DragStarter());
        this.photoView2.setOnClickListener(this);
        this.photoView2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.photoView2.setClipToOutline(true);
        }


        photoView3 = rootView.findViewById(R.id.iv_Image3);
        photoView3.setOnLongClickListener(new DragStarter());
        this.photoView3.setOnClickListener(this);
        this.photoView3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.photoView3.setClipToOutline(true);
        }

        photoView4 = rootView.findViewById(R.id.iv_Image4);
        photoView4.setOnLongClickListener(new DragStarter());
        this.photoView4.setOnClickListener(this);
        this.photoView4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.photoView4.setClipToOutline(true);
        }

        photoView5 = rootView.findViewById(R.id.iv_Image5);
        photoView5.setOnLongClickListener(new DragStarter());
        this.photoView5.setOnClickListener(this);
        this.photoView5.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.photoView5.setClipToOutline(true);
        }

        photoView6 = rootView.findViewById(R.id.iv_Image6);
        photoView6.setOnLongClickListener(new DragStarter());
        this.photoView6.setOnClickListener(this);
        this.photoView6.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.photoView6.setClipToOutline(true);
        }

        photoView7 = rootView.findViewById(R.id.iv_Image7);
        photoView7.setOnLongClickListener(new DragStarter());
        this.photoView7.setOnClickListener(this);
        this.photoView7.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.photoView7.setClipToOutline(true);
        }


        // The file path is the Uri's string form, so only a Uri that is a plain path points at a
        // real file; any other Uri ends in the no_image drawable. ic_add is shown until the load
        // finishes.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Decoded to fit 700 x 700 regardless of slot size.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // The null callback means success or failure of the load is not reported to this fragment.
        request1.into(this.photoView1, null);

        RequestCreator request2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(this.photoView2, null);

        RequestCreator request3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(this.photoView3, null);

        RequestCreator request4 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(this.photoView4, null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside().onlyScaleDown();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(this.photoView5, null);
        RequestCreator request6 = Picasso.with(getActivity()).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700).centerInside().onlyScaleDown();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(this.photoView6, null);
        RequestCreator request7 = Picasso.with(getActivity()).load(new File(imageUris.get(6).toString()));
        request7.resize(700, 700).centerInside().onlyScaleDown();
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(photoView7, null);

        // These tags, not imageUris, are where onClick and the drop swap get each slot's Uri.
        this.photoView1.setTag(imageUris.get(0));
        this.photoView2.setTag(imageUris.get(1));
        this.photoView3.setTag(imageUris.get(2));
        this.photoView4.setTag(imageUris.get(3));
        this.photoView5.setTag(imageUris.get(4));
        this.photoView6.setTag(imageUris.get(5));
        this.photoView7.setTag(imageUris.get(6));


        return this.rootView;
    }

    /**
     * Gets every drag event for all seven slots; only the action value 3 acts, and every other
     * action returns true untouched. The source comes from the DragPayload, so a drag not begun by
     * DragStarter fails the cast, and a drop back on the starting slot passes one view as both
     * source and target.
     */
    public boolean onDrag(View v, DragEvent dragEvent) {
        if (dragEvent.getAction() == 3) {
            ImageView target = (ImageView) v;
            ImageView source = (ImageView) ((DragPayload) dragEvent.getLocalState()).dragSource;
            // swapImages receives target, source, the source's current drawable and the target
            // view; its result, cast to Uri, goes with both views into swapTags.
            ImageSwapHelper.swapTags(source, v, (Uri) ImageSwapHelper.swapImages(target, source, source.getDrawable(), v));
        }
        // Returning true on every event, the drag's start included, keeps this view getting the
        // rest of the drag and marks each drop as handled.
        return true;
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * Holds the dragged view so onDrag can recover it through getLocalState().
     */
    public class DragPayload {
        public View dragSource;

        public DragPayload(View view) {
            this.dragSource = view;
        }
    }

    /**
     * Used as every slot's long-click listener; the clip data is empty, and the dragged view
     * travels in a DragPayload as local state instead.
     */
    public final class DragStarter implements View.OnLongClickListener {
        /**
         * Private, so only code in Collage_7_3 creates these.
         */
        private DragStarter() {
        }

        public boolean onLongClick(View v) {
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragPayload(v), 0);
            // Returning true consumes the long press, so the slot's click handler does not fire
            // for it too.
            return true;
        }
    }
}
