/*
 * Lays out four photos in the fragment_collage_4_8 layout from the Uri list shared with the image
 * picker, with tap-to-edit, drag-to-swap and whole-collage styling. onCreateView binds the views,
 * starts a Picasso load per slot and tags each view with its Uri, and every other method depends
 * on that having run. Tapping a slot stores its key and Uri in CollageEditingActivity's static
 * fields and opens ImageEditActivity with request code 20, and onActivityResult uses those fields
 * to put the edited Uri into the matching view, tag and list index. Long-pressing starts a drag
 * carrying a DragState, and dropping on a slot passes source and target to ImageSwapHelper.
 */
package cyvobex.familyphotoframe.familyphotocollage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

public class Collage_4_8 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static and shared by every instance. After onCreateView it is the same object as
     * ImagePickerActivity.selectedImageUris, so writes here reach the picker's list too.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * Bound in onCreateView; until then they are null, as are the three fields below.
     */
    public TouchImageView imageView_1, imageView_2, imageView_3, imageView_4;
    public View rootView;
    public ImageView backgroundView;
    public LinearLayout containerLayout;

    /**
     * Required empty public constructor, which Android uses when it recreates the fragment.
     */
    public Collage_4_8() {

    }

    /**
     * Integer division by 4 before the value is applied, e.g. 7 becomes 1, so small inputs give no
     * rounding at all.
     */
    public void applyCornerRadius(int progress) {
        progress = progress / 4;
        imageView_1.setCORNER_RADIUS(progress);
        imageView_2.setCORNER_RADIUS(progress);
        imageView_3.setCORNER_RADIUS(progress);
        imageView_4.setCORNER_RADIUS(progress);
    }

    /**
     * All four slots receive the same unscaled value.
     */
    public void applyInnerMargin(int progress) {
        imageView_1.setInnerMargin(progress);
        imageView_2.setInnerMargin(progress);
        imageView_3.setInnerMargin(progress);
        imageView_4.setInnerMargin(progress);
    }


    /**
     * The parameter color is used as a drawable resource id and alpha as a packed ARGB background
     * color.
     */
    public void setBackgroundImage(int color, int alpha) {

        backgroundView.setImageResource(color);
        backgroundView.setBackgroundColor(alpha);
    }


    public void setContainerMargin(int margin) {

        // Throws ClassCastException unless the container sits inside a FrameLayout.
        FrameLayout.LayoutParams params=(FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        // Integer halving on every edge, e.g. 9 gives 4 pixels per side.
        params.setMargins(margin/2,margin/2,margin/2,margin/2);
        // Reapplying the params makes the new margins take effect on the next layout.
        containerLayout.setLayoutParams(params);

    }

    public void applyRotation(int progress) {
        // Negative input is mirrored, e.g. -45 rotates each slot by 45 degrees; Integer.MIN_VALUE
        // stays negative.
        int progressValue = Math.abs(progress);
        imageView_1.setRotation(progressValue);
        imageView_2.setRotation(progressValue);
        imageView_3.setRotation(progressValue);
        imageView_4.setRotation(progressValue);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);


        // Matches only the request code 20 launched from onClick, and only successful results.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // firstRun gates the update and is set false at the end, so one result is applied per
            // time the flag is true.
            if (CollageEditingActivity.firstRun) {

                // Compares the key stored by onClick; a null savedPath would throw
                // NullPointerException here.
                if (CollageEditingActivity.savedPath.equals("img1")) {

                    // Because the static list is the picker's list, this replaces the picker's
                    // entry too; index 3 needs a list of at least four entries.
                    imageUris.set(0, CollageEditingActivity.imageUri);

                    imageView_1.setImageURI(CollageEditingActivity.imageUri);
                    // The tag must follow the new Uri, since later taps and swaps read the tag
                    // rather than the list.
                    imageView_1.setTag(CollageEditingActivity.imageUri);
                    // Resetting to empty makes a later result match none of the four keys.
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img2")) {

                    imageUris.set(1, CollageEditingActivity.imageUri);

                    imageView_2.setImageURI(CollageEditingActivity.imageUri);
                    imageView_2.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img3")) {

                    imageUris.set(2, CollageEditingActivity.imageUri);

                    imageView_3.setImageURI(CollageEditingActivity.imageUri);
                    imageView_3.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img4")) {

                    imageUris.set(3, CollageEditingActivity.imageUri);

                    imageView_4.setImageURI(CollageEditingActivity.imageUri);
                    imageView_4.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }

                // Runs whether or not a key matched.
                CollageEditingActivity.firstRun = false;
            }
        }
    }


    @Override
    public void onClick(View view) {

        // Every slot case stores a key and the slot's tagged Uri, then opens ImageEditActivity for
        // request 20; onActivityResult relies on both fields still holding these values.
        switch (view.getId()) {

            case R.id.iv_Image1:

                CollageEditingActivity.savedPath = "img1";
                // Casting the tag throws ClassCastException if it is not a Uri; a null tag is
                // passed on as null.
                CollageEditingActivity.imageUri = (Uri) imageView_1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);

                break;

            case R.id.iv_Image2:

                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) imageView_2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);

                break;


            case R.id.iv_Image3:

                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri = (Uri) imageView_3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);

                break;

            case R.id.iv_Image4:

                CollageEditingActivity.savedPath = "img4";
                CollageEditingActivity.imageUri = (Uri) imageView_4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);

                break;


            // Views other than the four slots are ignored.
            default:
                break;

        }

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {


        // Not attached here; the fragment manager places the returned view into container.
        rootView = (View) inflater.inflate(R.layout.fragment_collage_4_8, container, false);

        // The picker's list replaces the static field, so slot n reads index n-1 and at least four
        // entries are needed below.
        imageUris = ImagePickerActivity.selectedImageUris;

        containerLayout= rootView.findViewById(R.id.fl_Container_Fragment);

        backgroundView = rootView.findViewById(R.id.iv_Background);


        imageView_1 = rootView.findViewById(R.id.iv_Image1);
        // Long press starts a drag, tap opens the editor, and drops are handled by onDrag; the
        // consumed long press keeps a tap from also firing.
        imageView_1.setOnLongClickListener(new LongClickDragListener());
        imageView_1.setOnClickListener(this);
        imageView_1.setOnDragListener(this);
        // setClipToOutline only exists from API 21.
        if (Build.VERSION.SDK_INT >= 21) imageView_1.setClipToOutline(true);

        imageView_2 = rootView.findViewById(R.id.iv_Image2);
        imageView_2.setOnLongClickListener(new LongClickDragListener());
        imageView_2.setOnClickListener(this);
        imageView_2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) imageView_2.setClipToOutline(true);

        imageView_3 = rootView.findViewById(R.id.iv_Image3);
        imageView_3.setOnLongClickListener(new LongClickDragListener());
        imageView_3.setOnClickListener(this);
        imageView_3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) imageView_3.setClipToOutline(true);

        imageView_4 = rootView.findViewById(R.id.iv_Image4);
        imageView_4.setOnLongClickListener(new LongClickDragListener());
        imageView_4.setOnClickListener(this);
        imageView_4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) imageView_4.setClipToOutline(true);


        // The Uri's string form is treated as a file path, decoded to fit within 700 by 700
        // without upscaling, with ic_add while loading and no_image on failure.
        RequestCreator request1 = Picasso.with(getActivity())
                .load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // No callback is passed; the image arrives asynchronously after this method returns.
        request1.into(imageView_1, null);

        RequestCreator request2 = Picasso.with(getActivity())
                .load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(imageView_2, null);

        RequestCreator request3 = Picasso.with(getActivity())
                .load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(imageView_3, null);


        RequestCreator request4 = Picasso.with(getActivity())
                .load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(imageView_4, null);


        // The tags keep the Uri objects, which onClick and the swap helper read later.
        imageView_1.setTag(imageUris.get(0));
        imageView_2.setTag(imageUris.get(1));
        imageView_3.setTag(imageUris.get(2));
        imageView_4.setTag(imageUris.get(3));


        return rootView;
    }


    @Override
    public boolean onDrag(View view, DragEvent event) {

        // Other drag actions fall through to return true, which keeps this view registered as a
        // drop target for the drag.
        if (event.getAction() == DragEvent.ACTION_DROP) {

        // Swap the images of the dragged view and the drop target
        ImageView image02 = (ImageView) view;
        // Recovers the source view from the DragState set by LongClickDragListener; a drag without
        // it would fail the cast.
        ImageView hview = (ImageView) ((DragState) event.getLocalState()).view;
        final Drawable image2 = (Drawable) hview.getDrawable();

        // The helper gets the target twice, as ImageView and as View, plus the source drawable;
        // its result, cast to Uri, is handed to swapTags with both views.
        Uri uri2 = ( Uri ) ImageSwapHelper.swapDrawables ( image02 , hview , image2 , view );
        ImageSwapHelper.swapTags ( hview , view , uri2 );
        }
        return (true);
    }


    @Override
    public void onResume() {
        // Nothing beyond the default resume happens.
        super.onResume();

    }

    public final class LongClickDragListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {

            // Empty plain text is enough because the local state, not the clip, carries the source
            // view.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            // With flags of 0 the drag is not global, so it stays within this window.
            v.startDrag(data, shadowBuilder, new DragState(v), 0);
            // Consuming the long press stops the click listener from also running.
            return true;
        }

    }

    /**
     * Wraps the dragged view so onDrag can read it back from the event's local state.
     */
    public class DragState {
        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }

}
