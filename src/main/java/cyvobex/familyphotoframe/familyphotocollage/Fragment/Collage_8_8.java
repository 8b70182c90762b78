/*
 * Shows eight picked photos in a collage, opens a tapped photo in an editing screen, and swaps two
 * photos when one is dragged onto another. onCreateView inflates the layout and sets each of the
 * eight TouchImageViews up as a click, long-click and drop target. It then loads each slot from
 * the shared URI list with Picasso and tags each view with its URI. A tap stores the slot key and
 * URI in static fields of CollageEditingActivity and starts ImageEditActivity with request code
 * 20; onActivityResult reads those same static fields to decide which slot and list entry to
 * replace. The apply and set methods push one styling value to every slot and need onCreateView to
 * have run first, since the view fields are null until then.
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

public class Collage_8_8 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so every instance of this fragment shares it; onCreateView points it at the picker's
     * list.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public View rootView;
    public LinearLayout containerLayout;
    /**
     * Assigned only in onCreateView; list indices 0 to 7 map to imageView1 to imageView8 in every
     * method below.
     */
    public TouchImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8;
    public ImageView backgroundImage;



    /**
     * Quarters the value before handing it to each slot, so 40 gives a radius of 10; integer
     * division drops the remainder, so any value from 0 to 3 gives 0.
     */
    public void applyCornerRadius(int r) {
        int cornerRadius = r / 4;
        imageView1.setCORNER_RADIUS(cornerRadius);
        imageView2.setCORNER_RADIUS(cornerRadius);
        imageView3.setCORNER_RADIUS(cornerRadius);
        imageView4.setCORNER_RADIUS(cornerRadius);
        imageView5.setCORNER_RADIUS(cornerRadius);
        imageView6.setCORNER_RADIUS(cornerRadius);
        imageView7.setCORNER_RADIUS(cornerRadius);
        imageView8.setCORNER_RADIUS(cornerRadius);
    }

    /**
     * Passes the value through unchanged to all eight slots, unlike applyCornerRadius, which
     * scales it.
     */
    public void applyInnerMargin(int innerMargin) {
        imageView1.setInnerMargin(innerMargin);
        imageView2.setInnerMargin(innerMargin);
        imageView3.setInnerMargin(innerMargin);
        imageView4.setInnerMargin(innerMargin);
        imageView5.setInnerMargin(innerMargin);
        imageView6.setInnerMargin(innerMargin);
        imageView7.setInnerMargin(innerMargin);
        imageView8.setInnerMargin(innerMargin);
    }

    /**
     * Sets both the drawable and the view's background color, so transparent parts of the resource
     * show the color behind them.
     */
    public void setBackgroundImage(int imageResource, int mBackgroundColor) {
        backgroundImage.setImageResource(imageResource);
        backgroundImage.setBackgroundColor(mBackgroundColor);
    }

    public void setContainerMargin(int margin) {

        // The cast needs the container's layout params to be FrameLayout.LayoutParams, or it
        // throws ClassCastException. Each side gets half the given margin, so 30 gives 15 on all
        // four sides; setLayoutParams is called again so the new margins take effect in a layout
        // pass.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        lp.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        containerLayout.setLayoutParams(lp);

    }

    public void applyRotation(int angle) {
        // Negative angles become positive, so -15 and 15 both rotate every slot by 15 degrees;
        // Math.abs leaves Integer.MIN_VALUE negative.
        angle = Math.abs(angle);
        imageView1.setRotation(angle);
        imageView2.setRotation(angle);
        imageView3.setRotation(angle);
        imageView4.setRotation(angle);
        imageView5.setRotation(angle);
        imageView6.setRotation(angle);
        imageView7.setRotation(angle);
        imageView8.setRotation(angle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            // Acts only on results for request code 20 and only while firstRun is true; firstRun
            // is cleared at the end, so later results are ignored unless firstRun is set to true
            // again.
            if (requestCode == 20 && CollageEditingActivity.firstRun) {
                // savedPath holds the key written in onClick, and "img1" to "img8" select list
                // index 0 to 7. A matched key is cleared so the same result cannot be applied
                // twice. Any other value leaves the list and views untouched, but firstRun is
                // still cleared.
                if (CollageEditingActivity.savedPath.equals("img1")) {
                    imageUris.set(0, CollageEditingActivity.imageUri);
                    // This path bypasses Picasso, so the edited image is shown without the 700 x
                    // 700 resize used in onCreateView. The tag is updated with the picture so a
                    // later tap or drag uses the edited URI.
                    imageView1.setImageURI(CollageEditingActivity.imageUri);
                    imageView1.setTag(CollageEditingActivity.imageUri);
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
                }
                CollageEditingActivity.firstRun = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The Intent carries no extras: the slot key and the view's tagged URI travel to the
        // editor and back only through CollageEditingActivity's static fields. Clicks from any
        // other view fall to default and do nothing.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";
                // The cast holds because onCreateView and onActivityResult only ever store a Uri
                // as the tag.
                CollageEditingActivity.imageUri = (Uri) this.imageView1.getTag();
                // Started from the fragment, so the result is delivered to this fragment's
                // onActivityResult.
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
            case R.id.iv_Image5:
                CollageEditingActivity.savedPath = "img5";
                CollageEditingActivity.imageUri = (Uri) this.imageView5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image6:
                CollageEditingActivity.savedPath = "img6";
                CollageEditingActivity.imageUri = (Uri) this.imageView6.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image7:
                CollageEditingActivity.savedPath = "img7";
                CollageEditingActivity.imageUri = (Uri) this.imageView7.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image8:
                CollageEditingActivity.savedPath = "img8";
                CollageEditingActivity.imageUri = (Uri) this.imageView8.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        rootView = layoutInflater.inflate(R.layout.fragment_collage_8_8, viewGroup, false);

        // This assigns the picker's list itself, so set() in onActivityResult also changes
        // ImagePickerActivity.selectedImageUris. The list must hold at least eight entries, or the
        // get() calls below throw IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = rootView.findViewById(R.id.iv_Background);

        imageView1 = rootView.findViewById(R.id.iv_Image1);
        // Each slot gets its own LongClickListener to start a drag, while this fragment handles
        // the tap and the drop.
        imageView1.setOnLongClickListener(new LongClickListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        // setClipToOutline exists only from API 21, hence the version check; on older devices the
        // slot content is not clipped to its outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView1.setClipToOutline(true);
        }

        imageView2 = rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new LongClickListener());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView2.setClipToOutline(true);
        }

        imageView3 = rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new LongClickListener());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView3.setClipToOutline(true);
        }

        imageView4 = rootView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new LongClickListener());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView4.setClipToOutline(true);
        }

        imageView5 = rootView.findViewById(R.id.iv_Image5);
        imageView5.setOnLongClickListener(new LongClickListener());
        imageView5.setOnClickListener(this);
        imageView5.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView5.setClipToOutline(true);
        }

        imageView6 = rootView.findViewById(R.id.iv_Image6);
        imageView6.setOnLongClickListener(new LongClickListener());
        imageView6.setOnClickListener(this);
        imageView6.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView6.setClipToOutline(true);
        }

        imageView7 = rootView.findViewById(R.id.iv_Image7);
        imageView7.setOnLongClickListener(new LongClickListener());
        imageView7.setOnClickListener(this);
        imageView7.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView7.setClipToOutline(true);
        }

        imageView8 = rootView.findViewById(R.id.iv_Image8);
        imageView8.setOnLongClickListener(new LongClickListener());
        imageView8.setOnClickListener(this);
        imageView8.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView8.setClipToOutline(true);
        }

        // Each slot loads to fit 700 x 700, shows ic_add while loading and no_image if the load fails.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // The entry's string form is used as a file path. onlyScaleDown keeps an image smaller
        // than 700 x 700 at its own size instead of enlarging it.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // With a null callback, the fragment gets no notice of success or failure; the error
        // drawable is the only sign of a failed load.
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

        // Picasso loads asynchronously, so each tag already holds its URI before the picture
        // appears.
        imageView1.setTag(imageUris.get(0));
        imageView2.setTag(imageUris.get(1));
        imageView3.setTag(imageUris.get(2));
        imageView4.setTag(imageUris.get(3));
        imageView5.setTag(imageUris.get(4));
        imageView6.setTag(imageUris.get(5));
        imageView7.setTag(imageUris.get(6));
        imageView8.setTag(imageUris.get(7));
        return rootView;
    }

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // Only a drop does any work. Returning true for every action, including the drag-started
        // event, keeps each slot receiving the later events of the drag, the drop among them.
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            // view is the slot dropped on. The local state attached by LongClickListener gives the
            // slot the drag started from, so dropping a slot onto itself passes the same view as
            // both.
            ImageView imageView = (ImageView) view;
            // The cast needs every drag that reaches these views to carry a DragState, which
            // LongClickListener always attaches.
            ImageView imageView2 = (ImageView) ((DragState) dragEvent.getLocalState()).view;
            // The value returned by the swap is cast to Uri and handed to swapTags, so the two
            // views' tags follow their swapped images.
            Object v = ImageSwapHelper.swapImages(imageView, imageView2, imageView2.getDrawable(), view);
            ImageSwapHelper.swapTags(imageView2, view, (Uri) v);
        }
        return true;
    }


    /**
     * Starts a drag of the long-pressed slot; onDrag on the slot it lands on performs the swap.
     */
    public final class LongClickListener implements View.OnLongClickListener {
        public LongClickListener() {}

        @Override
        public boolean onLongClick(View view) {
             // The ClipData is empty: the dragged view travels as local state inside DragState,
             // and flags 0 keep the drag within this app. Returning true consumes the long press,
             // so no click fires when the finger lifts.
             view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragState(view), 0);
             return true;
        }
    }

    // Carries the view being dragged as the drag event's local state
    public class DragState {
        /**
         * Set once in the constructor and read back in onDrag through getLocalState.
         */
        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
