/*
 * Shows entries 0 to 3 of a shared list of photo Uris in four image views that the user can swap,
 * edit and restyle. onCreateView binds that list, fills the view fields and attaches the
 * listeners, so the styling methods and the handlers depend on it having run, the fields being
 * null before. A long press starts a drag carrying the pressed view, and a drop passes source and
 * target views to ImageSwapHelper. A tap records the slot key and Uri in static fields of
 * CollageEditingActivity and opens ImageEditActivity with request code 20, and onActivityResult
 * reads those fields back to update one slot.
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
 * The fragment is the click and drag listener of all four image views: onClick sorts them by id,
 * while onDrag acts on whatever view it receives.
 */
public class Collage_4_1 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * After onCreateView this is the same list object as ImagePickerActivity.selectedImageUris, so a
     * set here changes that list too. Indexes 0 to 3 map to imageView1 to imageView4.
     */
    public static ArrayList<Uri> imageUris = new ArrayList();
    public ImageView backgroundView;
    /**
     * setContainerMargin casts this view's layout params to FrameLayout.LayoutParams, so the
     * layout must place it directly in a FrameLayout.
     */
    public LinearLayout containerLayout;
    public TouchImageView imageView1;
    public TouchImageView imageView2;
    public TouchImageView imageView3;
    public TouchImageView imageView4;
    public View rootView;

    /**
     * Turns the pressed view into a drag source. The clip is empty text because drops use only the
     * local state, and returning true consumes the long press so no click fires.
     */
    public final class LongClickListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragData(view), 0);
            return true;
        }
    }

    public class DragData {
        public View view;

        public DragData(View v) {
            this.view = v;
        }
    }

    /**
     * Integer division runs before the float conversion, so fractions are lost: 10 gives 2.0
     * instead of 2.5 and -3 to 3 give 0.
     */
    public void applyCornerRadius(int radius) {
        float cornerRadius = radius / 4;
        this.imageView1.setCORNER_RADIUS(cornerRadius);
        this.imageView2.setCORNER_RADIUS(cornerRadius);
        this.imageView3.setCORNER_RADIUS(cornerRadius);
        this.imageView4.setCORNER_RADIUS(cornerRadius);
    }

    /**
     * Unlike setContainerMargin, margin reaches each image view whole, neither halved nor divided;
     * how it is applied is up to TouchImageView.
     */
    public void applyInnerMargin(int margin) {
        this.imageView1.setInnerMargin(margin);
        this.imageView2.setInnerMargin(margin);
        this.imageView3.setInnerMargin(margin);
        this.imageView4.setInnerMargin(margin);
    }

    public void setBackgroundResource(int resId, int color) {
        this.backgroundView.setImageResource(resId);
        this.backgroundView.setBackgroundColor(color);
    }

    /**
     * Half of margin is set on every side, so left plus right equals margin when it is even; 15
     * gives 7 per side and 14 in all.
     */
    public void setContainerMargin(int margin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.containerLayout.getLayoutParams();
        int halfMargin = margin / 2;
        layoutParams.setMargins(halfMargin, halfMargin, halfMargin, halfMargin);
        this.containerLayout.setLayoutParams(layoutParams);
    }

    /**
     * The sign is dropped, so -30 and 30 both turn every image 30 degrees, each about its own
     * pivot rather than the whole collage.
     */
    public void setImageRotation(int rotation) {
        int abs = Math.abs(rotation);
        float degrees = abs;
        this.imageView1.setRotation(degrees);
        this.imageView2.setRotation(degrees);
        this.imageView3.setRotation(degrees);
        this.imageView4.setRotation(degrees);
    }

    /**
     * Acts only on RESULT_OK (-1) for request 20 while firstRun is set. It then clears firstRun
     * even if savedPath matched no slot. savedPath is reset to empty once a slot is updated, and
     * "img4" maps to index 3.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.firstRun) {
            // savedPath holds the key onClick wrote before starting the editor; the matching slot
            // takes imageUri in its list entry, view and tag so all three agree.
            if (CollageEditingActivity.savedPath.equals("img1")) {
                imageUris.set(0, CollageEditingActivity.imageUri);
                // setImageURI loads the Uri directly, skipping the 700 by 700 scaling that Picasso
                // applies in onCreateView.
                this.imageView1.setImageURI(CollageEditingActivity.imageUri);
                this.imageView1.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img2")) {
                imageUris.set(1, CollageEditingActivity.imageUri);
                this.imageView2.setImageURI(CollageEditingActivity.imageUri);
                this.imageView2.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img3")) {
                imageUris.set(2, CollageEditingActivity.imageUri);
                this.imageView3.setImageURI(CollageEditingActivity.imageUri);
                this.imageView3.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            } else if (CollageEditingActivity.savedPath.equals("img4")) {
                imageUris.set(3, CollageEditingActivity.imageUri);
                this.imageView4.setImageURI(CollageEditingActivity.imageUri);
                this.imageView4.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }
            CollageEditingActivity.firstRun = false;
        }
    }

    @Override
    public void onClick(View v) {
        // Each case stores the tapped slot's key and the Uri from its tag, both read back by
        // onActivityResult, and starts the editor with request code 20, which that method
        // requires.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";
                CollageEditingActivity.imageUri = (Uri) this.imageView1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) this.imageView2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image3:
                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri = (Uri) this.imageView3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image4:
                CollageEditingActivity.savedPath = "img4";
                CollageEditingActivity.imageUri = (Uri) this.imageView4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_collage_4_1, container, false);
        imageUris = ImagePickerActivity.selectedImageUris;
        this.containerLayout = this.rootView.findViewById(R.id.fl_Container_Fragment);
        this.backgroundView = this.rootView.findViewById(R.id.iv_Background);
        this.imageView1 = this.rootView.findViewById(R.id.iv_Image1);
        this.imageView1.setOnLongClickListener(new LongClickListener());
        this.imageView1.setOnClickListener(this);
        this.imageView1.setOnDragListener(this);
        // setClipToOutline is only available from API 21, so older devices leave the image
        // unclipped by the view's outline.
        if (Build.VERSION.SDK_INT >= 21) {
            this.imageView1.setClipToOutline(true);
        }
        this.imageView2 = this.rootView.findViewById(R.id.iv_Image2);
        this.imageView2.setOnLongClickListener(new LongClickListener());
        this.imageView2.setOnClickListener(this);
        this.imageView2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.imageView2.setClipToOutline(true);
        }
        this.imageView3 = this.rootView.findViewById(R.id.iv_Image3);
        this.imageView3.setOnLongClickListener(new LongClickListener());
        this.imageView3.setOnClickListener(this);
        this.imageView3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.imageView3.setClipToOutline(true);
        }
        this.imageView4 = this.rootView.findViewById(R.id.iv_Image4);
        this.imageView4.setOnLongClickListener(new LongClickListener());
        this.imageView4.setOnClickListener(this);
        this.imageView4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.imageView4.setClipToOutline(true);
        }
        // Entries are read as file paths and scaled to fit 700 by 700. ic_add shows while loading and
        // no_image if the file cannot be loaded.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // centerInside shrinks larger images until both sides fit with the aspect ratio kept, so
        // 1400 by 1000 becomes 700 by 500; onlyScaleDown leaves smaller images as they are.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(this.imageView1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(this.imageView2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(this.imageView3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(this.imageView4, null);
        // The tags hold the same Uri objects as the list; onClick reads a slot's Uri from its tag
        // rather than from the list.
        this.imageView1.setTag(imageUris.get(0));
        this.imageView2.setTag(imageUris.get(1));
        this.imageView3.setTag(imageUris.get(2));
        this.imageView4.setTag(imageUris.get(3));
        return this.rootView;
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        // 3 is DragEvent.ACTION_DROP
        if (event.getAction() == 3) {
            // view is the drop target; the source comes from the DragData that LongClickListener
            // attached, so every drag landing here must have started there.
            ImageView target = (ImageView) view;
            ImageView source = (ImageView) ((DragData) event.getLocalState()).view;
            // swapDrawables runs first, and its result, cast to Uri, goes to swapTags along with
            // both views.
            ImageSwapHelper.swapTags(source, view, (Uri) ImageSwapHelper.swapDrawables(target, source, source.getDrawable(), view));
        }
        // Returning true for every event, ACTION_DRAG_STARTED included, keeps the view receiving
        // this drag's events so the drop reaches it.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
