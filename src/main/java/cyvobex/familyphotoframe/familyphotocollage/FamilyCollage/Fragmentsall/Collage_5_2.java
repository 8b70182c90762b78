/*
 * Shows a collage of five photo slots over a frame preview named treepreview5/tree_5_3.png, filled
 * from the first five Uris of ImagePickerActivity.selectedImageUris. onCreateView makes this
 * fragment the click and drag listener of every slot, loads each photo with Picasso and stores the
 * slot's Uri as its view tag, so the tag records which photo a slot holds. A tap writes the slot
 * key and that tag into static fields of FrameEditActivity and launches ImageEditActivity.
 * onActivityResult reads those same fields back to update the list, the view and the tag, while a
 * long press starts a drag whose drop on another slot hands both views to ImageSwapHelper.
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
 * The fragment is the single click and drag listener for all five slots, so onClick tells slots
 * apart by view id and onDrag by the view it is called for.
 */
public class Collage_5_2 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Slot views iv_Image1 to iv_Image5; each one's tag holds the Uri of the photo it currently
     * shows, and onClick passes that tag on for editing.
     */
    public TouchImageView slotView1,slotView2,slotView3,slotView4,slotView5;
    /**
     * Slot backgrounds: solid rectangles with square corners in colorPrimary, which the slot views
     * also clip to on API 21 and later.
     */
    public GradientDrawable slotDrawable1, slotDrawable2, slotDrawable3, slotDrawable4, slotDrawable5;
    public ImageView backgroundView;
    public LinearLayout container;
    /**
     * onCreateView replaces this with ImagePickerActivity.selectedImageUris, so both names point to the
     * same list. photos.set in onActivityResult therefore also changes the picker's list. Indexes
     * 0 to 4 belong to slotView1 to slotView5. Because the field is static, every instance of this
     * fragment shares it.
     */
    public static ArrayList<Uri> photos = new ArrayList<>();
    public View rootView;
    /**
     * The R.id.image view handed to ImageSwapHelper.loadPreview along with the preview name.
     */
    public ImageView frameImage;

    public Collage_5_2() {
        // Required empty public constructor
    }

    /**
     * Finishes the edit round trip begun in onClick: it acts only on request code 20 with
     * RESULT_OK while FrameEditActivity.showAd is true, and it ignores the Intent, taking the new
     * Uri from FrameEditActivity.lastImageUri instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && FrameEditActivity.showAd) {
            // The key written by onClick picks the slot: "img1" to "img5" map to list index 0 to 4
            // and slotView1 to slotView5; any other key, such as the empty string, updates no slot
            // but still clears showAd below.
            if (FrameEditActivity.lastImagePath.equals("img1")) {
                // photos aliases the picker's list, so this write changes
                // ImagePickerActivity.selectedImageUris too; set throws IndexOutOfBoundsException
                // if index 0 does not exist yet.
                photos.set(0, FrameEditActivity.lastImageUri);
                slotView1.setImageURI(FrameEditActivity.lastImageUri);
                // The tag has to follow the list because a later tap reads the Uri from the tag,
                // not from photos.
                slotView1.setTag(FrameEditActivity.lastImageUri);
                // With the key cleared, a second result under the same request code matches no
                // branch and cannot overwrite this slot again.
                FrameEditActivity.lastImagePath = "";
            } else if (FrameEditActivity.lastImagePath.equals("img2")) {
                photos.set(1, FrameEditActivity.lastImageUri);
                slotView2.setImageURI(FrameEditActivity.lastImageUri);
                slotView2.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            }
            else if (FrameEditActivity.lastImagePath.equals("img3")) {
                photos.set(2, FrameEditActivity.lastImageUri);
                slotView3.setImageURI(FrameEditActivity.lastImageUri);
                slotView3.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            }
            else if (FrameEditActivity.lastImagePath.equals("img4")) {
                photos.set(3, FrameEditActivity.lastImageUri);
                slotView4.setImageURI(FrameEditActivity.lastImageUri);
                slotView4.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            }
            else if (FrameEditActivity.lastImagePath.equals("img5")) {
                photos.set(4, FrameEditActivity.lastImageUri);
                slotView5.setImageURI(FrameEditActivity.lastImageUri);
                slotView5.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            }

            // Cleared even when no branch matched, so this block does nothing more until showAd is
            // set to true again.
            FrameEditActivity.showAd = false;
        }
    }
    /**
     * Each case records which slot was tapped and its current Uri in static fields, because the
     * edit screen is started with an Intent that carries no extras.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Image1:
                FrameEditActivity.lastImagePath = "img1";
                // The tag comes from onCreateView or onActivityResult; a tag of any type other
                // than Uri would make this cast throw ClassCastException.
                FrameEditActivity.lastImageUri = (Uri) slotView1.getTag();
                // Request code 20 must match the check in onActivityResult, or the edited photo is
                // never stored.
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2:
                FrameEditActivity.lastImagePath = "img2";
                FrameEditActivity.lastImageUri = (Uri) slotView2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image3:
                FrameEditActivity.lastImagePath = "img3";
                FrameEditActivity.lastImageUri = (Uri) slotView3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image4:
                FrameEditActivity.lastImagePath = "img4";
                FrameEditActivity.lastImageUri = (Uri) slotView4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image5:
                FrameEditActivity.lastImagePath = "img5";
                FrameEditActivity.lastImageUri = (Uri) slotView5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            // Taps on any other view are ignored.
            default:
                return;
        }
    }

    /**
     * Inflates the layout, binds photos to the picker list, styles and wires the five slots, then
     * loads and tags them; the picker list must hold at least five Uris, since get(0) to get(4)
     * throw IndexOutOfBoundsException otherwise.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_collage_5_2_family,container,false);

        // Must run before the loads below, which read photos by index.
        photos = ImagePickerActivity.selectedImageUris;
        frameImage = rootView.findViewById(R.id.image);
        // Unlike the other four slots, slotDrawable1 is the GradientDrawable returned by
        // ImageSwapHelper.loadPreview for frameImage and the named preview, and the next three
        // lines restyle it like the rest.
        slotDrawable1 = ImageSwapHelper.loadPreview(getActivity(), frameImage, "treepreview5/tree_5_3.png");
        slotDrawable1.setShape(GradientDrawable.RECTANGLE);
        slotDrawable1.setCornerRadius(0);
        slotDrawable1.setColor(getResources().getColor(R.color.colorPrimary));

        // rectangular backgrounds of the remaining photo slots
        slotDrawable2 = new GradientDrawable();
        slotDrawable2.setShape(GradientDrawable.RECTANGLE);
        slotDrawable2.setCornerRadius(0);
        slotDrawable2.setColor(getResources().getColor(R.color.colorPrimary));

        slotDrawable3 = new GradientDrawable();
        slotDrawable3.setShape(GradientDrawable.RECTANGLE);
        slotDrawable3.setCornerRadius(0);
        slotDrawable3.setColor(getResources().getColor(R.color.colorPrimary));

        slotDrawable4 = new GradientDrawable();
        slotDrawable4.setShape(GradientDrawable.RECTANGLE);
        slotDrawable4.setCornerRadius(0);
        slotDrawable4.setColor(getResources().getColor(R.color.colorPrimary));

        slotDrawable5 = new GradientDrawable();
        slotDrawable5.setShape(GradientDrawable.RECTANGLE);
        slotDrawable5.setCornerRadius(0);
        slotDrawable5.setColor(getResources().getColor(R.color.colorPrimary));

        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);
        slotView1 = rootView.findViewById(R.id.iv_Image1);
        // The listener keeps no state of its own, so the drag payload always comes from the view
        // passed to onLongClick.
        slotView1.setOnLongClickListener(new LongPressDragStarter());
        //assign onclick
        slotView1.setOnClickListener(this);
        // Registering this fragment as drag listener on every slot lets any slot act as a drop
        // target for any other.
        slotView1.setOnDragListener(this);
        slotView1.setBackground(slotDrawable1);          //background with shape and color
        // setClipToOutline exists only from API 21 (LOLLIPOP), so older devices draw the photo
        // unclipped over the rectangular background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) slotView1.setClipToOutline(true);

        slotView2 = rootView.findViewById(R.id.iv_Image2);
        slotView2.setOnLongClickListener(new LongPressDragStarter());
        //assign onclick
        slotView2.setOnClickListener(this);
        slotView2.setOnDragListener(this);
        slotView2.setBackground(slotDrawable2);          //background with shape and color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) slotView2.setClipToOutline(true);
        slotView3 = rootView.findViewById(R.id.iv_Image3);
        slotView3.setOnLongClickListener(new LongPressDragStarter());
        //assign onclick
        slotView3.setOnClickListener(this);
        slotView3.setOnDragListener(this);
        slotView3.setBackground(slotDrawable3);          //background with shape and color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) slotView3.setClipToOutline(true);
        slotView4 = rootView.findViewById(R.id.iv_Image4);
        slotView4.setOnLongClickListener(new LongPressDragStarter());
        //assign onclick
        slotView4.setOnClickListener(this);
        slotView4.setOnDragListener(this);
        slotView4.setBackground(slotDrawable4);          //background with shape and color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) slotView4.setClipToOutline(true);

        slotView5 = rootView.findViewById(R.id.iv_Image5);
        slotView5.setOnLongClickListener(new LongPressDragStarter());
        //assign onclick
        slotView5.setOnClickListener(this);
        slotView5.setOnDragListener(this);
        slotView5.setBackground(slotDrawable5);          //background with shape and color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) slotView5.setClipToOutline(true);


        // Each Uri's string form is used as a file path. Images are resized to fit 700 x 700 before
        // display. ic_add shows while loading, and no_image shows if loading fails.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(photos.get(0).toString()));
        // centerInside with onlyScaleDown keeps the aspect ratio and only shrinks: a 1400 x 1050
        // photo is decoded at 700 x 525, while a 500 x 400 photo stays 500 x 400.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // With a null callback nothing runs on success or failure; only the error drawable shows
        // that a load failed.
        request1.into(this.slotView1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(photos.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(this.slotView2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(photos.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(this.slotView3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(photos.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(this.slotView4, null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(photos.get(4).toString()));
        request5.resize(700, 700).centerInside().onlyScaleDown();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(this.slotView5, null);
        // The loads above finish asynchronously, but the tags are set at once, so a tap before an
        // image appears still finds the right Uri.
        slotView1.setTag(photos.get(0));
        slotView2.setTag(photos.get(1));
        slotView3.setTag(photos.get(2));
        slotView4.setTag(photos.get(3));
        slotView5.setTag(photos.get(4));

        // inflate was called with attachToRoot false, so the framework attaches this root to the
        // container itself.
        return rootView;
    }

    /**
     * Creates a watcher which detects a long press on a view and then initiates
     * a drag of that view. The provided View may then be dragged by the user
     * over their display.
     */
    public final class LongPressDragStarter implements View.OnLongClickListener {

        /**
         * Starts a drag of the pressed slot, with a shadow drawn from the view itself so the photo
         * follows the finger.
         */
        @Override
        public boolean onLongClick(View view) {
            // The empty plain-text ClipData carries no data; the payload is the local state
            // DragPayload, which the platform delivers only to views in the same activity, and
            // flag 0 asks for no special drag behaviour.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragPayload(view), 0);

            // Returning true consumes the long press, so lifting the finger afterwards does not
            // also fire onClick and open the editor.
            return true;
        }
    }

    /**
     * Class used as a mechanism to carry information from the view where a
     * drag starts into the DragEvent which is propagated during the drag
     * operation.
     */
    public class DragPayload {

        /**
         * The slot view where the drag began; onDrag reads it back as the swap source.
         */
        public View view;

        public DragPayload(View view) {
            this.view = view;
        }
    }

    /**
     * Receives every drag event for the slot it is registered on, but acts only on ACTION_DROP,
     * where the dragged slot and the slot under the finger exchange their photos.
     */
    @Override
    public boolean onDrag(View dropTarget, DragEvent event) {
        final int action = event.getAction();
        switch (action) {
            case DragEvent.ACTION_DROP:

                // Only the five slots register this listener, and each is a TouchImageView, so the
                // cast to ImageView holds.
                ImageView target = (ImageView) dropTarget;
                // The local state is the DragPayload built in LongPressDragStarter, naming the
                // slot the drag started from.
                DragPayload payload = (DragPayload) event.getLocalState();
                ImageView source = (ImageView) payload.view;

                //capture initial draw information
                Drawable drawSource = source.getDrawable();

                // The value returned by swapImages is cast to Uri and passed to swapTags, so
                // the drawables are swapped first. swapTags swaps the two entries of photos as
                // well, so its order keeps matching the tags.
                ImageSwapHelper.swapTags(source, dropTarget, (Uri) ImageSwapHelper.swapImages(target, source, drawSource, dropTarget));
                break;

            // Started, entered, exited, location and ended events need no handling here.
            default:
                break;
        }

        // Returning true for every action, ACTION_DRAG_STARTED included, keeps this view
        // subscribed to the drag so that ACTION_DROP reaches it at all.
        return true;
    }

    /**
     * Only calls the base class; slot contents are not reloaded on resume and stay as
     * onCreateView, onActivityResult and drops left them.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
