/*
 * Puts the first three Uris of a shared selection list into three image views, which the user can
 * swap by dragging and open for editing by tapping. onCreateView binds the static list, looks up
 * the views and attaches listeners, so the styling methods and handlers rely on it having run.
 * Dropping one view onto another hands both to ImageSwapHelper, using the drag's local state to
 * find the source. Editing goes through static fields of CollageEditingActivity: onClick writes
 * the slot key and Uri before starting ImageEditActivity for request 20, and onActivityResult
 * reads them to update that slot.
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

public class Collage_3_9 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * After onCreateView this is the same list object as ImagePickerActivity.selectedImageUris, so a
     * set here also changes that list. Indexes 0 to 2 match imageView1 to imageView3.
     */
    public static ArrayList<Uri> imageUris = new ArrayList();
    public ImageView backgroundView;
    /**
     * Because setContainerMargin casts this view's layout params to FrameLayout.LayoutParams, its
     * parent in the layout has to be a FrameLayout.
     */
    public LinearLayout containerLayout;
    public TouchImageView imageView1;
    public TouchImageView imageView2;
    public TouchImageView imageView3;
    public View rootView;

    /**
     * Starts a drag from the pressed view with empty clip text, since only the local state is used
     * on drop; the true result consumes the long press, so no click follows.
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
     * The division is on ints and happens before widening to float, so 10 gives 2.0 rather than
     * 2.5, and -3 to 3 all give 0.
     */
    public void applyCornerRadius(int radius) {
        float cornerRadius = radius / 4;
        this.imageView1.setCORNER_RADIUS(cornerRadius);
        this.imageView2.setCORNER_RADIUS(cornerRadius);
        this.imageView3.setCORNER_RADIUS(cornerRadius);
    }

    public void setBackgroundResource(int resId, int color) {
        this.backgroundView.setImageResource(resId);
        this.backgroundView.setBackgroundColor(color);
    }

    /**
     * Each side gets half of margin, so left plus right, or top plus bottom, equals margin for
     * even values; 9 gives 4 per side, 8 in all.
     */
    public void setContainerMargin(int margin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.containerLayout.getLayoutParams();
        int halfMargin = margin / 2;
        layoutParams.setMargins(halfMargin, halfMargin, halfMargin, halfMargin);
        this.containerLayout.setLayoutParams(layoutParams);
    }

    /**
     * Math.abs drops the sign, so -45 and 45 both turn each image 45 degrees, each about its own
     * pivot rather than the collage.
     */
    public void setImageRotation(int rotation) {
        int abs = Math.abs(rotation);
        float degrees = abs;
        this.imageView1.setRotation(degrees);
        this.imageView2.setRotation(degrees);
        this.imageView3.setRotation(degrees);
    }

    /**
     * Handles only RESULT_OK (-1) for request 20 while firstRun is true. firstRun is cleared even
     * when savedPath names no slot. savedPath is emptied once used.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.firstRun) {
            // The key onClick left in savedPath picks the slot, whose list entry, displayed image
            // and tag all receive imageUri so they agree.
            if (CollageEditingActivity.savedPath.equals("img1")) {
                imageUris.set(0, CollageEditingActivity.imageUri);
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
            }
            CollageEditingActivity.firstRun = false;
        }
    }

    @Override
    public void onClick(View v) {
        // A case records the tapped slot and the Uri in its tag for onActivityResult to read back,
        // then starts the editor with request code 20, which that method checks.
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
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_collage_3_9, container, false);
        imageUris = ImagePickerActivity.selectedImageUris;
        this.containerLayout = this.rootView.findViewById(R.id.fl_Container_Fragment);
        this.backgroundView = this.rootView.findViewById(R.id.iv_Background);
        this.imageView1 = this.rootView.findViewById(R.id.iv_Image1);
        this.imageView1.setOnLongClickListener(new LongClickListener());
        this.imageView1.setOnClickListener(this);
        this.imageView1.setOnDragListener(this);
        // Only API 21 and later have setClipToOutline, so on older devices images are not clipped
        // to the view's outline.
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
        // Each entry's string form is used as a file path. The image is scaled to fit 700 by 700, with
        // ic_add while loading and no_image if loading fails.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // A 2000 by 1000 image is scaled by 0.35 to 700 by 350 so both sides fit; onlyScaleDown
        // keeps images already within 700 by 700 at their own size.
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
        // These tags hold the list's Uri objects and are what onClick reads, so a slot's tag
        // rather than the list decides what the editor gets.
        this.imageView1.setTag(imageUris.get(0));
        this.imageView2.setTag(imageUris.get(1));
        this.imageView3.setTag(imageUris.get(2));
        return this.rootView;
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        // 3 is DragEvent.ACTION_DROP
        if (event.getAction() == 3) {
            // view is where the drop landed; the source is taken from the DragData that
            // LongClickListener attached, so any drag landing here must have begun there.
            ImageView target = (ImageView) view;
            ImageView source = (ImageView) ((DragData) event.getLocalState()).view;
            ImageSwapHelper.swapTags(source, view, (Uri) ImageSwapHelper.swapDrawables(target, source, source.getDrawable(), view));
        }
        // Answering true to every event, ACTION_DRAG_STARTED included, keeps the drag's later
        // events, and so the drop, coming to this view.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
