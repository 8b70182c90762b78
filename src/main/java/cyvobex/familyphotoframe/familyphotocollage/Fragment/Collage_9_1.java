/*
 * Shows nine photos from a shared picker list as a collage and lets the user swap, edit and
 * restyle them. onCreateView loads the first nine list entries into nine TouchImageViews with
 * Picasso and stores each entry as its view's tag. A long press starts a drag that carries a
 * DragState. Dropping it on another slot hands both views to ImageSwapHelper. A tap writes the
 * slot name and its tagged Uri into static fields of CollageEditingActivity and opens
 * ImageEditActivity with request code 20. onActivityResult reads those same static fields back to
 * decide which slot, list entry and tag to replace.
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
 * Acts as the click and drag listener for all nine photo views, so each handler tells the slots
 * apart by view id or by the views it is handed.
 */
public class Collage_9_1 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    /**
     * One view per collage slot, filled in onCreateView. Each slot's tag holds the Uri it
     * currently shows, and onClick reads that tag to decide what to edit.
     */
    public TouchImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9;
    /**
     * Static, so every instance of this fragment shares one reference. onCreateView reassigns it
     * on each inflation, so the initializer's empty list is only seen before the first view is
     * created.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * The layout holding the photo grid. setContainerMargin changes its margins.
     */
    public LinearLayout container;
    public ImageView backgroundView;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // attachToRoot is false because the fragment framework adds the returned view to the
        // parent itself.
        rootView = inflater.inflate(R.layout.fragment_collage_9_1, container, false);

        // This shares the list rather than copying it, so the set calls in onActivityResult also
        // change ImagePickerActivity.selectedImageUris. The list must hold at least nine entries, or get(8) below
        // throws IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;
        // The this prefix is needed because the container parameter of onCreateView shadows this
        // field.
        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);

        imageView1 = rootView.findViewById(R.id.iv_Image1);
        // Each slot gets its own DragStarter. The drag it starts carries the pressed view, which
        // onDrag later reads as the drag source.
        imageView1.setOnLongClickListener(new DragStarter());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        // setClipToOutline exists only from API 21. On older devices the slot draws without
        // clipping to its outline.
        if (Build.VERSION.SDK_INT >= 21) {
            imageView1.setClipToOutline(true);
        }

        imageView2 = rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new DragStarter());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            imageView2.setClipToOutline(true);
        }

        imageView3 = rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new DragStarter());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            imageView3.setClipToOutline(true);
        }

        imageView4 = rootView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new DragStarter());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            imageView4.setClipToOutline(true);
        }

        imageView5 = rootView.findViewById(R.id.iv_Image5);
        imageView5.setOnLongClickListener(new DragStarter());
        imageView5.setOnClickListener(this);
        imageView5.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            imageView5.setClipToOutline(true);
        }

        imageView6 = rootView.findViewById(R.id.iv_Image6);
        imageView6.setOnLongClickListener(new DragStarter());
        imageView6.setOnClickListener(this);
        imageView6.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            imageView6.setClipToOutline(true);
        }

        imageView7 = rootView.findViewById(R.id.iv_Image7);
        imageView7.setOnLongClickListener(new DragStarter());
        imageView7.setOnClickListener(this);
        imageView7.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            imageView7.setClipToOutline(true);
        }

        imageView8 = rootView.findViewById(R.id.iv_Image8);
        imageView8.setOnLongClickListener(new DragStarter());
        imageView8.setOnClickListener(this);
        imageView8.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            imageView8.setClipToOutline(true);
        }

        imageView9 = rootView.findViewById(R.id.iv_Image9);
        imageView9.setOnLongClickListener(new DragStarter());
        imageView9.setOnClickListener(this);
        imageView9.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            imageView9.setClipToOutline(true);
        }

        // Each Uri's string form is used as a plain file path, so the entries must be filesystem
        // paths. Resizing to fit 700x700 limits decode memory. ic_add shows while the image loads, and
        // no_image shows if it fails. The null means no completion callback.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // centerInside keeps the aspect ratio inside the 700x700 box. A 1400x1000 photo decodes at
        // 700x500. onlyScaleDown leaves a 500x400 photo at its own size instead of enlarging it.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(imageView1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(imageView2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(imageView3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(imageView4, null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside().onlyScaleDown();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(imageView5, null);
        RequestCreator request6 = Picasso.with(getActivity()).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700).centerInside().onlyScaleDown();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(imageView6, null);
        RequestCreator request7 = Picasso.with(getActivity()).load(new File(imageUris.get(6).toString()));
        request7.resize(700, 700).centerInside().onlyScaleDown();
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(imageView7, null);
        RequestCreator request8 = Picasso.with(getActivity()).load(new File(imageUris.get(7).toString()));
        request8.resize(700, 700).centerInside().onlyScaleDown();
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        request8.into(imageView8, null);
        RequestCreator request9 = Picasso.with(getActivity()).load(new File(imageUris.get(8).toString()));
        request9.resize(700, 700).centerInside().onlyScaleDown();
        request9.placeholder(R.drawable.ic_add);
        request9.error(R.drawable.no_image);
        request9.into(imageView9, null);

        // The tags are set right away, while the Picasso loads above finish later. So a tag can
        // name a slot's Uri before its bitmap has arrived.
        imageView1.setTag(imageUris.get(0));
        imageView2.setTag(imageUris.get(1));
        imageView3.setTag(imageUris.get(2));
        imageView4.setTag(imageUris.get(3));
        imageView5.setTag(imageUris.get(4));
        imageView6.setTag(imageUris.get(5));
        imageView7.setTag(imageUris.get(6));
        imageView8.setTag(imageUris.get(7));
        imageView9.setTag(imageUris.get(8));

        return rootView;
    }

    /**
     * Each slot gets a quarter of the value, using integer division. An input of 10 sets a radius
     * of 2, and any input from 0 to 3 sets 0.
     */
    public void applyCornerRadius(int a) {
        imageView1.setCORNER_RADIUS(a / 4);
        imageView2.setCORNER_RADIUS(a / 4);
        imageView3.setCORNER_RADIUS(a / 4);
        imageView4.setCORNER_RADIUS(a / 4);
        imageView5.setCORNER_RADIUS(a / 4);
        imageView6.setCORNER_RADIUS(a / 4);
        imageView7.setCORNER_RADIUS(a / 4);
        imageView8.setCORNER_RADIUS(a / 4);
        imageView9.setCORNER_RADIUS(a / 4);
    }
    /**
     * Passes the same value to all nine slots unchanged, unlike the radius and container margin,
     * which are scaled.
     */
    public void applyInnerMargin(int a) {
        imageView1.setInnerMargin(a);
        imageView2.setInnerMargin(a);
        imageView3.setInnerMargin(a);
        imageView4.setInnerMargin(a);
        imageView5.setInnerMargin(a);
        imageView6.setInnerMargin(a);
        imageView7.setInnerMargin(a);
        imageView8.setInnerMargin(a);
        imageView9.setInnerMargin(a);
    }

    /**
     * The background color is drawn behind the resource image, so it shows through any transparent
     * parts of that drawable.
     */
    public void applyBackground(int resId, int color) {
        backgroundView.setImageResource(resId);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Applies half the value to every side, using integer division. For example, 25 gives 12 on
     * each edge. The cast needs the container's parent to be a FrameLayout, or it throws
     * ClassCastException.
     */
    public void setContainerMargin(int a) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        params.setMargins(a / 2, a / 2, a / 2, a / 2);
        // Setting the params again makes the view lay itself out with the new margins.
        container.setLayoutParams(params);
    }

    /**
     * Math.abs makes negative inputs rotate the same way as positive ones, so -15 and 15 both give
     * 15 degrees. All nine slots turn by the same angle around their own pivots.
     */
    public void applyRotation(int a) {
        imageView1.setRotation(Math.abs(a));
        imageView2.setRotation(Math.abs(a));
        imageView3.setRotation(Math.abs(a));
        imageView4.setRotation(Math.abs(a));
        imageView5.setRotation(Math.abs(a));
        imageView6.setRotation(Math.abs(a));
        imageView7.setRotation(Math.abs(a));
        imageView8.setRotation(Math.abs(a));
        imageView9.setRotation(Math.abs(a));
    }

    @Override
    public boolean onDrag(View v, DragEvent e){
        if (e.getAction() == DragEvent.ACTION_DROP){
            // v is the slot under the drop point. It is cast to ImageView because only the nine
            // photo views register this listener.
            ImageView container1 = (ImageView) v;
            // The local state is always the DragState built in DragStarter, and its view is the
            // slot the drag began on. If a drag ends on its own slot, both references point to the
            // same view.
            ImageView container2 = (ImageView) ((DragState) e.getLocalState()).view;

            // Passes the target view, the source view and the source drawable to swapDrawables.
            // Its return value is cast to Uri and passed on to swapTags along with the two views.
            ImageSwapHelper.swapTags(container2, v, (Uri) ImageSwapHelper.swapDrawables(container1, container2, container2.getDrawable(), v));
        }
        return true;
    }

    /**
     * Starts a drag for whichever slot was long-pressed. It returns true, which consumes the long
     * press so it does not also count as a click.
     */
    public final class DragStarter implements View.OnLongClickListener {

        public DragStarter() {

        }

        @Override
        public boolean onLongClick(View view) {
            // The clip data is empty. The only payload the drop handler reads is the DragState
            // local state.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            // Local state is visible only to views in this app's process, which is why the source
            // view can travel as a plain object here. The flag value 0 requests no special drag
            // options.
            view.startDrag(data, shadowBuilder, new DragState(view), 0);
            return true;
        }
    }

    /**
     * Holds the view a drag started from, so onDrag can find the source once the drop lands
     * elsewhere.
     */
    public class DragState {
        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }

    @Override
    public void onClick(View v) {
        // Each case records the slot's name and current Uri in static fields before starting the
        // editor, because onActivityResult has no other record of which slot was tapped. An id not
        // listed here does nothing.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";
                CollageEditingActivity.imageUri = (Uri) imageView1.getTag();
                // Request code 20 must match the check in onActivityResult, or the edited image is
                // never applied.
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) imageView2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri = (Uri) imageView3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedPath = "img4";
                CollageEditingActivity.imageUri = (Uri) imageView4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedPath = "img5";
                CollageEditingActivity.imageUri = (Uri) imageView5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.savedPath = "img6";
                CollageEditingActivity.imageUri = (Uri) imageView6.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.savedPath = "img7";
                CollageEditingActivity.imageUri = (Uri) imageView7.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image8:
                CollageEditingActivity.savedPath = "img8";
                CollageEditingActivity.imageUri = (Uri) imageView8.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image9:
                CollageEditingActivity.savedPath = "img9";
                CollageEditingActivity.imageUri = (Uri) imageView9.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Acts only on a successful result for request 20 while CollageEditingActivity.firstRun is
        // true. It sets firstRun to false below, so a later result is ignored until other code
        // sets it back to true. savedPath is dereferenced here, so it must not be null.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.firstRun) {
            if (CollageEditingActivity.savedPath.equals("img1")) {
                // set writes into the shared list, so ImagePickerActivity.selectedImageUris sees
                // the new Uri as well.
                imageUris.set(0, CollageEditingActivity.imageUri);
                // setImageURI loads the edited image directly, without Picasso. So this image
                // skips the 700x700 resize and the placeholder and error images used on first
                // load.
                imageView1.setImageURI(CollageEditingActivity.imageUri);
                imageView1.setTag(CollageEditingActivity.imageUri);
                // Clearing the slot name means a later result with no new tap matches no branch
                // and changes nothing.
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img2")) {
                imageUris.set(1, CollageEditingActivity.imageUri);
                imageView2.setImageURI(CollageEditingActivity.imageUri);
                imageView2.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img3")) {
                imageUris.set(2, CollageEditingActivity.imageUri);
                imageView3.setImageURI(CollageEditingActivity.imageUri);
                imageView3.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img4")) {
                imageUris.set(3, CollageEditingActivity.imageUri);
                imageView4.setImageURI(CollageEditingActivity.imageUri);
                imageView4.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img5")) {
                imageUris.set(4, CollageEditingActivity.imageUri);
                imageView5.setImageURI(CollageEditingActivity.imageUri);
                imageView5.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img6")) {
                imageUris.set(5, CollageEditingActivity.imageUri);
                imageView6.setImageURI(CollageEditingActivity.imageUri);
                imageView6.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img7")) {
                imageUris.set(6, CollageEditingActivity.imageUri);
                imageView7.setImageURI(CollageEditingActivity.imageUri);
                imageView7.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img8")) {
                imageUris.set(7, CollageEditingActivity.imageUri);
                imageView8.setImageURI(CollageEditingActivity.imageUri);
                imageView8.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img9")) {
                imageUris.set(8, CollageEditingActivity.imageUri);
                imageView9.setImageURI(CollageEditingActivity.imageUri);
                imageView9.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }

            // Reached after any slot branch, and also when savedPath matched none of them.
            CollageEditingActivity.firstRun = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
