/*
 * Builds a collage screen of six photo slots and lets each slot be edited, swapped or restyled.
 * onCreateView takes the picker's shared Uri list, loads its first six entries into six
 * TouchImageView slots through Picasso, and stores each Uri as that slot's tag. A tap saves the
 * slot name and its tagged Uri in CollageEditingActivity's static savedPath and imageUri, then
 * opens ImageEditActivity with request code 20. onActivityResult reads those same static fields
 * back to put the returned Uri into the matching slot. A long press starts a drag that carries the
 * pressed view, and a drop on another slot hands both views to ImageSwapHelper; the public apply
 * methods and setBackgroundImage push one styling value to all slots at once.
 */
package cyvobex.familyphotoframe.familyphotocollage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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

public class Collage_6_16 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static, so every instance of the class shares it. onCreateView replaces it with the picker's
     * own list object, after which each set() here also changes
     * ImagePickerActivity.selectedImageUris. Index i holds the Uri for slot i+1.
     */
    public static ArrayList<Uri> photoUris = new ArrayList<Uri>();

    public View rootView;
    public LinearLayout containerLayout;

    public ImageView backgroundView;
    /**
     * Each slot's tag holds the Uri it shows. onClick reads the tag, while onActivityResult and
     * drops replace it.
     */
    public TouchImageView photoView1, photoView2, photoView3, photoView4, photoView5, photoView6;

    /**
     * Runs when ImageEditActivity returns. The returned Intent is not read: the slot comes from
     * CollageEditingActivity.savedPath, which onClick set, and the image comes from
     * CollageEditingActivity.imageUri.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (resultCode == Activity.RESULT_OK && requestCode == 20) {   // Request Code 20 is for Image Edit Activity on Click
            // Acts only while the static firstRun flag is true. The flag is cleared at the end
            // even when savedPath matched no slot, so later results are ignored until firstRun is
            // true again.
            if (CollageEditingActivity.firstRun) {

                // savedPath "img1" through "img6" maps to list index 0 through 5 and the matching
                // view; for example, "img3" updates index 2 and photoView3. Clearing savedPath
                // afterwards means a later result matches no branch.
                if (CollageEditingActivity.savedPath.equals("img1")){

                    photoUris.set(0,CollageEditingActivity.imageUri);
                    // The returned image is set with setImageURI directly. It therefore gets none
                    // of the Picasso resize, placeholder or error image used in onCreateView.
                    photoView1.setImageURI(CollageEditingActivity.imageUri);
                    photoView1.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }
                else if (CollageEditingActivity.savedPath.equals("img2")) {
                    photoUris.set(1,CollageEditingActivity.imageUri);
                    photoView2.setImageURI(CollageEditingActivity.imageUri);
                    photoView2.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }
                else if (CollageEditingActivity.savedPath.equals("img3")){

                    photoUris.set(2,CollageEditingActivity.imageUri);
                    photoView3.setImageURI(CollageEditingActivity.imageUri);
                    photoView3.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }
                else if (CollageEditingActivity.savedPath.equals("img4")){

                    photoUris.set(3,CollageEditingActivity.imageUri);
                    photoView4.setImageURI(CollageEditingActivity.imageUri);
                    photoView4.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }
                else if (CollageEditingActivity.savedPath.equals("img5")){

                    photoUris.set(4,CollageEditingActivity.imageUri);
                    photoView5.setImageURI(CollageEditingActivity.imageUri);
                    photoView5.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }
                else if (CollageEditingActivity.savedPath.equals("img6")){
                    photoUris.set(5,CollageEditingActivity.imageUri);
                    photoView6.setImageURI(CollageEditingActivity.imageUri);
                    photoView6.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }

                CollageEditingActivity.firstRun = false;
            }
        }
    }

    // Open Edit Activity on Click PhotoViews
    @Override
    public void onClick(View v) {
        // The chosen slot and its Uri reach ImageEditActivity only through
        // CollageEditingActivity's static savedPath and imageUri. The answer comes back through
        // onActivityResult, whose check expects the same request code 20.
        switch (v.getId()) {
            case R.id.iv_Image1:

                CollageEditingActivity.savedPath="img1";
                CollageEditingActivity.imageUri = (Uri) photoView1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);

                break;
            case R.id.iv_Image2:

                CollageEditingActivity.savedPath="img2";
                CollageEditingActivity.imageUri = (Uri) photoView2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);

                break;
            case R.id.iv_Image3:

                CollageEditingActivity.savedPath="img3";
                CollageEditingActivity.imageUri = (Uri) photoView3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);

                break;
            case R.id.iv_Image4:

                CollageEditingActivity.savedPath="img4";
                CollageEditingActivity.imageUri = (Uri) photoView4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);

                break;

            case R.id.iv_Image5:

                CollageEditingActivity.savedPath="img5";
                CollageEditingActivity.imageUri = (Uri) photoView5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);

                break;
            case R.id.iv_Image6:

                CollageEditingActivity.savedPath="img6";
                CollageEditingActivity.imageUri = (Uri) photoView6.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // view itself.
        rootView = layoutInflater.inflate(R.layout.fragment_collage_6_16, viewGroup, false);
        // Takes the picker's list object itself, not a copy. It must hold at least six entries, or
        // get(0) through get(5) below throw IndexOutOfBoundsException.
        photoUris = ImagePickerActivity.selectedImageUris;
        
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);

        photoView1 = rootView.findViewById(R.id.iv_Image1);
        // Each slot gets its own DragStarter for long presses and this fragment for taps and
        // drops, so any slot can be dragged onto any other.
        photoView1.setOnLongClickListener(new DragStarter());
        photoView1.setOnClickListener(this);
        photoView1.setOnDragListener(this);
        // Outline clipping exists only from API 21, so older devices skip this step.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            photoView1.setClipToOutline(true);
        }

        photoView2 = rootView.findViewById(R.id.iv_Image2);
        photoView2.setOnLongClickListener(new DragStarter());
        photoView2.setOnClickListener(this);
        photoView2.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            photoView2.setClipToOutline(true);
        }

        photoView3 = rootView.findViewById(R.id.iv_Image3);
        photoView3.setOnLongClickListener(new DragStarter());
        photoView3.setOnClickListener(this);
        photoView3.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            photoView3.setClipToOutline(true);
        }

        photoView4 = rootView.findViewById(R.id.iv_Image4);
        photoView4.setOnLongClickListener(new DragStarter());
        photoView4.setOnClickListener(this);
        photoView4.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            photoView4.setClipToOutline(true);
        }

        photoView5 = rootView.findViewById(R.id.iv_Image5);
        photoView5.setOnLongClickListener(new DragStarter());
        photoView5.setOnClickListener(this);
        photoView5.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            photoView5.setClipToOutline(true);
        }

        photoView6 = rootView.findViewById(R.id.iv_Image6);
        photoView6.setOnLongClickListener(new DragStarter());
        photoView6.setOnClickListener(this);
        photoView6.setOnDragListener(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            photoView6.setClipToOutline(true);
        }

        // The Uri's string form is used directly as a file path, so each entry must be a plain
        // filesystem path without a scheme. Every slot is resized to fit 700 by 700.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(photoUris.get(0).toString()));
        // centerInside keeps the aspect ratio inside the 700 by 700 box, and onlyScaleDown leaves
        // smaller images as they are. For example, 1400 by 1050 becomes 700 by 525, while 500 by
        // 300 stays the same.
        request1.resize(700,700).centerInside().onlyScaleDown();
        // ic_add shows while loading and no_image replaces it if the file cannot be decoded.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Loading is asynchronous, and the null callback means no completion is reported back.
        request1.into(photoView1,null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(photoUris.get(1).toString()));
        request2.resize(700,700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(photoView2,null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(photoUris.get(2).toString()));
        request3.resize(700,700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(photoView3,null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(photoUris.get(3).toString()));
        request4.resize(700,700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(photoView4,null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(photoUris.get(4).toString()));
        request5.resize(700,700).centerInside().onlyScaleDown();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(photoView5,null);
        RequestCreator request6 = Picasso.with(getActivity()).load(new File(photoUris.get(5).toString()));
        request6.resize(700,700).centerInside().onlyScaleDown();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(photoView6,null);

        // Tags come from the same indices as the loads above, so each tag names the image
        // requested for that slot.
        photoView1.setTag(photoUris.get(0));
        photoView2.setTag(photoUris.get(1));
        photoView3.setTag(photoUris.get(2));
        photoView4.setTag(photoUris.get(3));
        photoView5.setTag(photoUris.get(4));
        photoView6.setTag(photoUris.get(5));

        return this.rootView;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Only ACTION_DROP does work. Returning true for every action, including
        // ACTION_DRAG_STARTED, keeps each slot signed up for the rest of the drag, so it can
        // receive the drop.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView tar = (ImageView) v;
            // The local state is the DragData that DragStarter built, so d.view is the slot where
            // the long press began; tar is the slot dropped on.
            DragData d = (DragData) event.getLocalState();
            ImageView si = (ImageView) d.view;

            Drawable tmpd = si.getDrawable();
            // The source's drawable is read before the helper call and passed in. The Uri that
            // swapDrawables returns then goes to swapTags together with both views.
            Uri uri = (Uri) ImageSwapHelper.swapDrawables(tar, si, tmpd, v);
            ImageSwapHelper.swapTags(si, v, uri);
        }
        return true;
    }

    /**
     * Starts a drag from any slot it is attached to.
     */
    public final class DragStarter implements View.OnLongClickListener {
        public boolean onLongClick(View view) {
            // The ClipData is empty because the source view travels as local state instead. Only
            // listeners in this app can read local state, through getLocalState.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder builder = new View.DragShadowBuilder(view);
            view.startDrag(data, builder, new DragData(view), 0);
            // Returning true consumes the long press, so no click, and no edit screen, follows it.
            return true;
        }
    }

    /**
     * Holds the view a drag started from, so onDrag can reach it through getLocalState.
     */
    public class DragData {
        public DragData(View view) {
            this.view = view;
        }

        public View view;
    }

    public void applyCornerRadius(int progress) {
        // Integer division makes the radius change once per 4 units, e.g. 50 -> 12.
        int temp = progress / 4;
        this.photoView1.setCORNER_RADIUS(temp);
        this.photoView2.setCORNER_RADIUS(temp);
        this.photoView3.setCORNER_RADIUS(temp);
        this.photoView4.setCORNER_RADIUS(temp);
        this.photoView5.setCORNER_RADIUS(temp);
        this.photoView6.setCORNER_RADIUS(temp);
    }

    /**
     * Passes progress to every slot unchanged, unlike the corner radius and container margin,
     * which scale it down first.
     */
    public void applyInnerMargin(int progress) {
        this.photoView1.setInnerMargin(progress);
        this.photoView2.setInnerMargin(progress);
        this.photoView3.setInnerMargin(progress);
        this.photoView4.setInnerMargin(progress);
        this.photoView5.setInnerMargin(progress);
        this.photoView6.setInnerMargin(progress);
    }

    /**
     * The color fills the view's background, so it shows wherever the image resource is
     * transparent or does not cover the view.
     */
    public void setBackgroundImage(int bgId, int color) {
        backgroundView.setImageResource(bgId);
        backgroundView.setBackgroundColor(color);
    }

    public void applyContainerMargin(int progress) {
        // Half the progress applies to each side of the container, which sits in a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        int temp = progress / 2;
        // An odd progress loses its remainder: 25 gives 12 on each side.
        params.setMargins(temp, temp, temp, temp);
        // Setting the params back requests a new layout; editing the margins in place alone would
        // not.
        containerLayout.setLayoutParams(params);
    }

    public void applyRotation(int rotation) {
        // Negative values are made positive, so -30 and 30 both turn each slot 30 degrees. Each
        // view turns about its own pivot, not about the collage as a whole.
        rotation = Math.abs(rotation);
        this.photoView1.setRotation(rotation);
        this.photoView2.setRotation(rotation);
        this.photoView3.setRotation(rotation);
        this.photoView4.setRotation(rotation);
        this.photoView5.setRotation(rotation);
        this.photoView6.setRotation(rotation);
    }

    public void onResume() {
        super.onResume();
    }
}
