/*
 * Shows eight image slots for a collage and fills them from the picker's list of Uris, which is
 * kept in a static list. Tapping a slot stores that slot's key and Uri in static fields of
 * CollageEditingActivity and opens ImageEditActivity with request code 20. onActivityResult reads
 * those same static fields back to update the list and the slot. A long press starts a drag that
 * carries a DragLocalState, and dropping on another slot hands both views to ImageSwapHelper.
 * onCreateView must run before any setter, because every setter uses the view fields it assigns.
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

/**
 * The suppression covers deprecated platform APIs used here, such as android.app.Fragment and
 * View.startDrag.
 */
@SuppressWarnings("deprecation")
public class Collage_8_3 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Its layout params are cast to FrameLayout.LayoutParams in setContainerMargin, so the layout
     * must keep this view directly inside a FrameLayout.
     */
    public LinearLayout containerLayout;
    public View rootView;
    public ImageView backgroundImage;
    /**
     * The list is static, so every instance of this fragment shares it. onCreateView points it at
     * the picker's list object, so set() calls here change that same list.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * Slot N maps to index N-1 of imageUris, and each slot's tag holds the Uri it currently shows.
     */
    public TouchImageView touchImage1, touchImage2, touchImage3, touchImage4,
            touchImage5, touchImage6, touchImage7, touchImage8;
    /**
     * Recreating a platform fragment needs a public no-argument constructor.
     */
    public Collage_8_3() {
    }

    /**
     * The margin is split evenly across all four sides using integer division. For example, 20
     * gives 10 per side, and 15 gives 7.
     */
    public void setContainerMargin(int margin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        containerLayout.setLayoutParams(layoutParams);
    }

    /**
     * Both values are applied, so the color shows through wherever the resource image is
     * transparent or does not cover the view.
     */
    public void setBackgroundImage(int resId, int color) {
        backgroundImage.setImageResource(resId);
        backgroundImage.setBackgroundColor(color);
    }

    /**
     * The progress value is divided by four, so 100 gives a radius of 25, and any value from 0 to
     * 3 gives 0.
     */
    @SuppressWarnings("unused")
    public void applyCornerRadius(int progress) {
        touchImage1.setCORNER_RADIUS(progress / 4);
        touchImage2.setCORNER_RADIUS(progress / 4);
        touchImage3.setCORNER_RADIUS(progress / 4);
        touchImage4.setCORNER_RADIUS(progress / 4);
        touchImage5.setCORNER_RADIUS(progress / 4);
        touchImage6.setCORNER_RADIUS(progress / 4);
        touchImage7.setCORNER_RADIUS(progress / 4);
        touchImage8.setCORNER_RADIUS(progress / 4);
    }
    @SuppressWarnings("unused")
    public void applyInnerMargin(int progress) {
        touchImage1.setInnerMargin(progress);
        touchImage2.setInnerMargin(progress);
        touchImage3.setInnerMargin(progress);
        touchImage4.setInnerMargin(progress);
        touchImage5.setInnerMargin(progress);
        touchImage6.setInnerMargin(progress);
        touchImage7.setInnerMargin(progress);
        touchImage8.setInnerMargin(progress);
    }

    public void setImageRotation(int givenangle) {
        // Taking the absolute value makes -45 and 45 rotate every slot the same way. Each view
        // turns about its own pivot, not about the collage.
        int angle = Math.abs(givenangle);
        touchImage1.setRotation(angle);
        touchImage2.setRotation(angle);
        touchImage3.setRotation(angle);
        touchImage4.setRotation(angle);
        touchImage5.setRotation(angle);
        touchImage6.setRotation(angle);
        touchImage7.setRotation(angle);
        touchImage8.setRotation(angle);
    }

    @Override
    public void onClick(View view) {
        // Every branch works the same way. It saves the slot key "imgN" and the slot's tag Uri for
        // onActivityResult to match against, then launches the editor with request code 20. Any
        // other view id does nothing.
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";
                // The tag is the Uri set in onCreateView, or the one written back by an earlier
                // edit or swap.
                CollageEditingActivity.imageUri= (Uri) touchImage1.getTag();
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri= (Uri) touchImage2.getTag();
                Intent intent1 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent1, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri= (Uri) touchImage3.getTag();
                Intent intent3 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent3, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedPath = "img4";
                CollageEditingActivity.imageUri= (Uri) touchImage4.getTag();
                Intent intent4 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent4, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedPath = "img5";
                CollageEditingActivity.imageUri= (Uri) touchImage5.getTag();
                Intent intent5 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent5, 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.savedPath = "img6";
                CollageEditingActivity.imageUri= (Uri) touchImage6.getTag();
                Intent intent6 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent6, 20);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.savedPath = "img7";
                CollageEditingActivity.imageUri= (Uri) touchImage7.getTag();
                Intent intent7 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent7, 20);
                break;case R.id.iv_Image8:
                CollageEditingActivity.savedPath = "img8";
                CollageEditingActivity.imageUri= (Uri) touchImage8.getTag();
                Intent intent8 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent8, 20);
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful result for request code 20 is handled. Every other request code or
        // result code falls through to the superclass call alone.
        if (resultCode == Activity.RESULT_OK && requestCode==20) {
            if (CollageEditingActivity.firstRun) {
                // The key saved in onClick picks the slot. Resetting savedPath to "" after a match
                // means the same result cannot be applied to a slot a second time. A key that
                // matches none of the eight leaves every slot unchanged.
                if (CollageEditingActivity.savedPath.equals("img1")) {
                    // set() needs the shared list to hold at least eight entries. The image is
                    // loaded with setImageURI directly, so the 700-pixel Picasso downscale from
                    // onCreateView is not applied here.
                    imageUris.set(0, CollageEditingActivity.imageUri);
                    touchImage1.setImageURI(CollageEditingActivity.imageUri);
                    // Updating the tag keeps the next tap or drag in step with the image now
                    // shown.
                    touchImage1.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";

                } else if (CollageEditingActivity.savedPath.equals("img2")) {
                    imageUris.set(1, CollageEditingActivity.imageUri);
                    touchImage2.setImageURI(CollageEditingActivity.imageUri);
                    touchImage2.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";

                } else if (CollageEditingActivity.savedPath.equals("img3")) {
                    imageUris.set(2, CollageEditingActivity.imageUri);
                    touchImage3.setImageURI(CollageEditingActivity.imageUri);
                    touchImage3.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";

                } else if (CollageEditingActivity.savedPath.equals("img4")) {
                    imageUris.set(3, CollageEditingActivity.imageUri);
                    touchImage4.setImageURI(CollageEditingActivity.imageUri);
                    touchImage4.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";

                } else if (CollageEditingActivity.savedPath.equals("img5")) {
                    imageUris.set(4, CollageEditingActivity.imageUri);
                    touchImage5.setImageURI(CollageEditingActivity.imageUri);
                    touchImage5.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";

                } else if (CollageEditingActivity.savedPath.equals("img6")) {
                    imageUris.set(5, CollageEditingActivity.imageUri);
                    touchImage6.setImageURI(CollageEditingActivity.imageUri);
                    touchImage6.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";

                } else if (CollageEditingActivity.savedPath.equals("img7")) {
                    imageUris.set(6, CollageEditingActivity.imageUri);
                    touchImage7.setImageURI(CollageEditingActivity.imageUri);
                    touchImage7.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";

                }else if (CollageEditingActivity.savedPath.equals("img8")) {
                    imageUris.set(7, CollageEditingActivity.imageUri);
                    touchImage8.setImageURI(CollageEditingActivity.imageUri);
                    touchImage8.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";

                }
            }
            CollageEditingActivity.firstRun = false;
        }
    }

    /**
     * Binds the eight slots in order, then loads each slot's image and tags each slot with its
     * Uri.
     */
    @SuppressWarnings("unused")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it, and the framework adds the returned
        // rootView to the container itself.
        rootView = inflater.inflate(R.layout.fragment_collage_8_3, container, false);
        // Both names now refer to the same list object. The get(0) to get(7) calls below need at
        // least eight entries, or they throw IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = rootView.findViewById(R.id.iv_Background);
        touchImage1 = rootView.findViewById(R.id.iv_Image1);
        // Every slot gets all three listeners. A long press starts the drag, a tap opens the
        // editor, and this fragment receives the drop.
        touchImage1.setOnLongClickListener(new LongClickDragStarter());
        touchImage1.setOnClickListener(this);
        touchImage1.setOnDragListener(this);
        // setClipToOutline exists only from API 21, so older devices draw the slots unclipped by
        // their outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            touchImage1.setClipToOutline(true);
        }
        touchImage2 = rootView.findViewById(R.id.iv_Image2);
        touchImage2.setOnLongClickListener(new LongClickDragStarter());
        touchImage2.setOnClickListener(this);
        touchImage2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            touchImage2.setClipToOutline(true);
        }
        touchImage3 = rootView.findViewById(R.id.iv_Image3);
        touchImage3.setOnLongClickListener(new LongClickDragStarter());
        touchImage3.setOnClickListener(this);
        touchImage3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            touchImage3.setClipToOutline(true);
        }
        touchImage4 = rootView.findViewById(R.id.iv_Image4);
        touchImage4.setOnLongClickListener(new LongClickDragStarter());
        touchImage4.setOnClickListener(this);
        touchImage4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            touchImage4.setClipToOutline(true);
        }
        touchImage5 = rootView.findViewById(R.id.iv_Image5);
        touchImage5.setOnLongClickListener(new LongClickDragStarter());
        touchImage5.setOnClickListener(this);
        touchImage5.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            touchImage5.setClipToOutline(true);
        }
        touchImage6 = rootView.findViewById(R.id.iv_Image6);
        touchImage6.setOnLongClickListener(new LongClickDragStarter());
        touchImage6.setOnClickListener(this);
        touchImage6.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            touchImage6.setClipToOutline(true);
        }
        touchImage7 = rootView.findViewById(R.id.iv_Image7);
        touchImage7.setOnLongClickListener(new LongClickDragStarter());
        touchImage7.setOnClickListener(this);
        touchImage7.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            touchImage7.setClipToOutline(true);
        }
        touchImage8 = rootView.findViewById(R.id.iv_Image8);
        touchImage8.setOnLongClickListener(new LongClickDragStarter());
        touchImage8.setOnClickListener(this);
        touchImage8.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            touchImage8.setClipToOutline(true);
        }
        // The Uri's string form is used as a file path, so each entry is expected to be a plain
        // path. A path that cannot be read shows no_image.
        RequestCreator request1 = Picasso.with(getActivity())
                .load(new File(imageUris.get(0).toString()));
        // The image is scaled to fit inside a 700 by 700 box while keeping its aspect ratio, and
        // onlyScaleDown means it is never enlarged. For example, 1400x1050 becomes 700x525, while
        // 500x400 is left as is.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        // ic_add shows while the load is pending, and no_image shows if it fails.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Picasso loads asynchronously, and passing null means no callback runs when the load
        // finishes.
        request1.into(touchImage1, null);
        RequestCreator request2 = Picasso.with(getActivity())
                .load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(touchImage2, null);
        RequestCreator request3 = Picasso.with(getActivity())
                .load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(touchImage3, null);
        RequestCreator request4 = Picasso.with(getActivity())
                .load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(touchImage4, null);
        RequestCreator request5 = Picasso.with(getActivity())
                .load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside().onlyScaleDown();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(touchImage5, null);
        RequestCreator request6 = Picasso.with(getActivity())
                .load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700).centerInside().onlyScaleDown();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(touchImage6, null);
        RequestCreator request7 = Picasso.with(getActivity())
                .load(new File(imageUris.get(6).toString()));
        request7.resize(700, 700).centerInside().onlyScaleDown();
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(touchImage7, null);
        RequestCreator request8 = Picasso.with(getActivity())
                .load(new File(imageUris.get(7).toString()));
        request8.resize(700, 700).centerInside().onlyScaleDown();
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        request8.into(touchImage8, null);
        // The tags are set straight away, even before the asynchronous loads finish, so onClick
        // and onDrag can read each slot's Uri at once.
        touchImage1.setTag(imageUris.get(0));
        touchImage2.setTag(imageUris.get(1));
        touchImage3.setTag(imageUris.get(2));
        touchImage4.setTag(imageUris.get(3));
        touchImage5.setTag(imageUris.get(4));
        touchImage6.setTag(imageUris.get(5));
        touchImage7.setTag(imageUris.get(6));
        touchImage8.setTag(imageUris.get(7));
        return rootView;
    }

    @Override
    public boolean onDrag(View targetView, DragEvent event) {
        final int action = event.getAction();
        switch(action) {
            case DragEvent.ACTION_DROP:
                // The target is always one of the eight slots, since only they have this listener.
                // The local state is the DragLocalState attached in LongClickDragStarter.
                final ImageView target = (ImageView)targetView;
                final DragLocalState dragLocalState =
                        (DragLocalState)event.getLocalState();
                final ImageView source =
                        (ImageView)dragLocalState.draggedView;

                // 1) resolve the Uri of the dropped image
                Drawable sourceDrawable = source.getDrawable();
                // The helper gets the target, the source, the source's current drawable and the
                // target view. Its result is cast to a Uri and passed on to swapTags.
                Uri sourceUri = (Uri) ImageSwapHelper.swapImages(target, source, sourceDrawable, targetView);

                // 2) swap images
                ImageSwapHelper.swapTags(source, targetView, sourceUri);
        }
        return true;
    }

    /**
     * Registered on every slot in onCreateView, so any slot can be dragged onto another.
     */
    public final class LongClickDragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The ClipData is empty plain text because the dragged view travels in the local state
            // instead. Local state is only readable by views in the same activity, which holds
            // here because all eight slots live in one layout. The shadow is drawn from the
            // pressed view itself, and the flags are 0.
            view.startDrag(
                    ClipData.newPlainText("", ""),
                    new View.DragShadowBuilder(view),
                    new DragLocalState(view),
                    0);
            // return true means, long-click action has been consumed
            return true;
        }
    }

    // own custom data type, which will be associated
    // with every drag-drop operation
    public class DragLocalState {
        /**
         * Set when the drag starts, and read back in onDrag as the source of the swap.
         */
        public View draggedView;

        public DragLocalState(View draggedView) {
            this.draggedView = draggedView;
        }
    }
}
