/*
 * Shows a nine-slot photo collage as an Android fragment and lets the user restyle, rearrange and
 * edit its pictures. onCreateView inflates the layout, binds nine TouchImageView slots to the
 * first nine Uris of the picker's selected list, loads each with Picasso and stores its Uri as the
 * view's tag. Long-pressing a slot starts a drag that carries that view as local state, and
 * dropping it on another slot hands both views to ImageSwapHelper. Tapping a slot records its slot
 * key and Uri in static fields of CollageEditingActivity and opens ImageEditActivity with request
 * code 20. onActivityResult reads those same fields back to update the matching slot, list entry
 * and tag, while the public apply and set methods restyle all slots together.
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

import unnamed.ImageSwapHelper;

/**
 * The fragment is its own click and drag listener for every slot, so onClick tells slots apart by
 * view id and onDrag by the view passed in.
 */
public class Collage_9_8 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public ImageView backgroundView;
    /**
     * Static, so it outlives any single fragment instance. onCreateView points it at
     * ImagePickerActivity.selectedImageUris, so the set calls in onActivityResult write straight
     * into that list. Index i holds the Uri for slot i+1.
     */
    public static ArrayList<Uri> imageUris= new ArrayList<>();

    /**
     * Slots 1 to 9, filled in onCreateView. Every apply method and onClick uses them, so calling
     * those before onCreateView throws NullPointerException.
     */
    public TouchImageView image1, image2, image3, image4, image5, image6, image7, image8, image9;

    public View rootView;
    /**
     * Holds the slots. Its layout params are cast to FrameLayout.LayoutParams in
     * setContainerMargin, so it must sit inside a FrameLayout.
     */
    public LinearLayout container;

    /**
     * Integer division runs before the float cast, so the radius moves in whole steps: r = 10
     * gives 2.0, r = 7 gives 1.0 and r = 3 gives 0.0.
     */
    public void applyCornerRadius(int r) {
        this.image1.setCORNER_RADIUS((float) (r / 4));
        this.image2.setCORNER_RADIUS((float) (r / 4));
        this.image3.setCORNER_RADIUS((float) (r / 4));
        this.image4.setCORNER_RADIUS((float) (r / 4));
        this.image5.setCORNER_RADIUS((float) (r / 4));
        this.image6.setCORNER_RADIUS((float) (r / 4));
        this.image7.setCORNER_RADIUS((float) (r / 4));
        this.image8.setCORNER_RADIUS((float) (r / 4));
        this.image9.setCORNER_RADIUS((float) (r / 4));
    }



    /**
     * Passes r unchanged to each slot; unlike the corner radius, it is not scaled.
     */
    public void applyInnerMargin(int r) {
        this.image1.setInnerMargin(r);
        this.image2.setInnerMargin(r);
        this.image3.setInnerMargin(r);
        this.image4.setInnerMargin(r);
        this.image5.setInnerMargin(r);
        this.image6.setInnerMargin(r);
        this.image7.setInnerMargin(r);
        this.image8.setInnerMargin(r);
        this.image9.setInnerMargin(r);
    }

    /**
     * id is a drawable resource drawn as the image, and bgColor fills the view behind it, showing
     * through any transparent parts of that drawable.
     */
    public void setBackgroundImage(int id, int bgColor) {
        this.backgroundView.setImageResource(id);
        this.backgroundView.setBackgroundColor(bgColor);
    }

    /**
     * Half of marginSize goes on each of the four sides, using integer division: 9 gives 4 on
     * every side, so the container loses 8 in both width and height. Setting the params again is
     * what triggers the new layout.
     */
    public void setContainerMargin(int marginSize) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.container.getLayoutParams();
        layoutParams.setMargins(marginSize / 2, marginSize / 2, marginSize / 2, marginSize / 2);
        this.container.setLayoutParams(layoutParams);
    }

    /**
     * Math.abs folds negative angles onto positive ones, so -30 and 30 both give a 30-degree turn.
     * Every slot turns by the same amount about its own pivot.
     */
    public void applyRotation(int angle) {
        this.image1.setRotation(Math.abs(angle));
        this.image2.setRotation(Math.abs(angle));
        this.image3.setRotation(Math.abs(angle));
        this.image4.setRotation(Math.abs(angle));
        this.image5.setRotation(Math.abs(angle));
        this.image6.setRotation(Math.abs(angle));
        this.image7.setRotation(Math.abs(angle));
        this.image8.setRotation(Math.abs(angle));
        this.image9.setRotation(Math.abs(angle));
    }

    /**
     * Returns true for every event, including ACTION_DRAG_STARTED, which Android requires for the
     * view to keep receiving the later events of that drag, the drop among them. Only the drop
     * does work: v is the slot under the finger, and the local state names the slot where the drag
     * began.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {

            ImageView destination = (ImageView) v;
            // The local state is the DragItem built in onLongClick; a drag started elsewhere with
            // other local state would fail this cast.
            ImageView source = (ImageView) ((DragItem) event.getLocalState()).view;

            Drawable srcDrawable = source.getDrawable();

            // swap the dragged image with the one it was dropped on
            Uri uri=(Uri) ImageSwapHelper.swapImages(destination, source, srcDrawable, v);
            // onClick sends a slot's tag to the editor as its Uri, so swapTags runs right after
            // the image swap, using the Uri that the swap returned.
            ImageSwapHelper.swapTags(source,v,uri);
        }

        return true;
    }

    /**
     * A long press starts a drag of the pressed slot. The ClipData is empty because the slot
     * itself travels in the DragItem local state, which only views in this activity can read.
     * Returning true consumes the long press, so the same touch does not also fire onClick.
     */
    public final class LongClickDragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {

            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);

            DragItem dragItem = new DragItem(v);

            // Flags 0 keep the drag inside this app's own window.
            v.startDrag(data,shadowBuilder,dragItem,0);

            return true;
        }
    }

    /**
     * Wraps the dragged view so that onDrag can recover it from getLocalState.
     */
    public class DragItem {
        public View view;
        public DragItem(View item) {
            view = item;
        }
    }



    /**
     * Acts only on successful results for request code 20, the code that every slot tap uses. The
     * slot is chosen by savedPath, which onClick sets before launch. For "img4", the Uri in
     * CollageEditingActivity.imageUri goes to list index 3 and becomes both image4's picture and
     * image4's tag. savedPath is cleared after a match, so a later result cannot be applied to a
     * stale slot.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);



        if (resultCode == Activity.RESULT_OK && requestCode == 20) {

            // Work happens only while firstRun is true, and the flag is cleared at the end, so one
            // result is applied each time firstRun is raised again; nothing in this class sets it
            // to true.
            if (CollageEditingActivity.firstRun) {

                if (CollageEditingActivity.savedPath.equals("img1")) {
                    // setImageURI decodes on the calling thread, without the 700x700 resize used
                    // in onCreateView.
                    imageUris.set(0,CollageEditingActivity.imageUri);
                    image1.setImageURI(CollageEditingActivity.imageUri);
                    image1.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";

                } else if (CollageEditingActivity.savedPath.equals("img2")) {
                    imageUris.set(1,CollageEditingActivity.imageUri);
                    image2.setImageURI(CollageEditingActivity.imageUri);
                    image2.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";

                } else if (CollageEditingActivity.savedPath.equals("img3")) {
                    imageUris.set(2,CollageEditingActivity.imageUri);
                    image3.setImageURI(CollageEditingActivity.imageUri);
                    image3.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";

                } else if (CollageEditingActivity.savedPath.equals("img4")) {
                    imageUris.set(3,CollageEditingActivity.imageUri);
                    image4.setImageURI(CollageEditingActivity.imageUri);
                    image4.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";

                } else if (CollageEditingActivity.savedPath.equals("img5")) {
                    imageUris.set(4,CollageEditingActivity.imageUri);
                    image5.setImageURI(CollageEditingActivity.imageUri);
                    image5.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";

                } else if (CollageEditingActivity.savedPath.equals("img6")) {
                    imageUris.set(5,CollageEditingActivity.imageUri);
                    image6.setImageURI(CollageEditingActivity.imageUri);
                    image6.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img7")) {

                    imageUris.set(6,CollageEditingActivity.imageUri);
                    image7.setImageURI(CollageEditingActivity.imageUri);
                    image7.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img8")) {
                    imageUris.set(7,CollageEditingActivity.imageUri);
                    image8.setImageURI(CollageEditingActivity.imageUri);
                    image8.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }else if (CollageEditingActivity.savedPath.equals("img9")) {
                    imageUris.set(8,CollageEditingActivity.imageUri);
                    image9.setImageURI(CollageEditingActivity.imageUri);
                    image9.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }

                // The flag is cleared even when savedPath matched no slot, so an unmatched result
                // still uses it up.
                CollageEditingActivity.firstRun = false;
            }
        }
    }

    /**
     * Each slot tap writes two static fields of CollageEditingActivity before opening
     * ImageEditActivity: the slot key and the slot's current Uri, read from its tag.
     * onActivityResult relies on the savedPath set here to find the slot again.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                // Launched from the fragment, so the result comes back to this fragment's
                // onActivityResult with code 20.
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri = (Uri) image3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.savedPath = "img4";
                CollageEditingActivity.imageUri = (Uri) image4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.savedPath = "img5";
                CollageEditingActivity.imageUri= (Uri) image5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image6:
                CollageEditingActivity.savedPath = "img6";
                CollageEditingActivity.imageUri= (Uri) image6.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.savedPath = "img7";
                CollageEditingActivity.imageUri= (Uri) image7.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image8:
                CollageEditingActivity.savedPath = "img8";
                CollageEditingActivity.imageUri= (Uri) image8.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image9:

                CollageEditingActivity.savedPath = "img9";
                CollageEditingActivity.imageUri= (Uri) image9.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }

    }

    /**
     * Each slot gets the same wiring: a new LongClickDragStarter, this fragment as its click and
     * drag listener, and outline clipping where supported. All slots are bound before any image
     * load starts, since the loads target them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container1, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container1
        // itself.
        rootView = inflater.inflate(R.layout.fragment_collage_9_8,container1, false);
        // This is a reference assignment, not a copy, so the static list and the picker's list
        // become the same object. The list must hold at least nine entries, or the get(8) calls
        // below throw IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;
        container = rootView.findViewById(R.id.fl_Container_Fragment);

        backgroundView = rootView.findViewById(R.id.iv_Background);

        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(this.new LongClickDragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);

        // setClipToOutline exists only from API 21, so older devices skip it and do not clip to
        // the outline.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            image1.setClipToOutline(true);
        }

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(this.new LongClickDragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);

        if (android.os.Build.VERSION.SDK_INT >= 21) {
            image2.setClipToOutline(true);
        }

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(this.new LongClickDragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);

        if (android.os.Build.VERSION.SDK_INT >= 21) {
            image3.setClipToOutline(true);
        }

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(this.new LongClickDragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);

        if (android.os.Build.VERSION.SDK_INT >= 21) {
            image4.setClipToOutline(true);
        }

        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(this.new LongClickDragStarter());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);

        if (android.os.Build.VERSION.SDK_INT >= 21) {
            image5.setClipToOutline(true);
        }

        image6 = rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(this.new LongClickDragStarter());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);

        if (android.os.Build.VERSION.SDK_INT >= 21) {
            image6.setClipToOutline(true);
        }

        image7 = rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(this.new LongClickDragStarter());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);

        if (android.os.Build.VERSION.SDK_INT >= 21) {
            image7.setClipToOutline(true);
        }

        image8 = rootView.findViewById(R.id.iv_Image8);
        image8.setOnLongClickListener(this.new LongClickDragStarter());
        image8.setOnClickListener(this);
        image8.setOnDragListener(this);

        if (android.os.Build.VERSION.SDK_INT >= 21) {
            image8.setClipToOutline(true);
        }

        image9 = rootView.findViewById(R.id.iv_Image9);
        image9.setOnLongClickListener(this.new LongClickDragStarter());
        image9.setOnClickListener(this);
        image9.setOnDragListener(this);

        if (android.os.Build.VERSION.SDK_INT >= 21) {
            image9.setClipToOutline(true);
        }


        // Each Uri is read back as a plain file path through toString and decoded to fit 700x700. A
        // slot shows ic_add while loading and no_image if the path cannot be read.
        Picasso.with(getActivity()).load(new File(imageUris.get(0).toString())).resize(700,700).centerInside().onlyScaleDown().placeholder(R.drawable.ic_add).error(R.drawable.no_image).into(image1,null);
        // onlyScaleDown keeps images that already fit within 700x700 at their own size, and
        // centerInside keeps the aspect ratio, so a 1400x700 photo becomes 700x350. The null
        // callback means no code runs on success or on error.
        Picasso.with(getActivity()).load(new File(imageUris.get(1).toString())).resize(700,700).centerInside().onlyScaleDown().placeholder(R.drawable.ic_add).error(R.drawable.no_image).into(image2,null);
        Picasso.with(getActivity()).load(new File(imageUris.get(2).toString())).resize(700,700).centerInside().onlyScaleDown().placeholder(R.drawable.ic_add).error(R.drawable.no_image).into(image3,null);
        Picasso.with(getActivity()).load(new File(imageUris.get(3).toString())).resize(700,700).centerInside().onlyScaleDown().placeholder(R.drawable.ic_add).error(R.drawable.no_image).into(image4,null);
        Picasso.with(getActivity()).load(new File(imageUris.get(4).toString())).resize(700,700).centerInside().onlyScaleDown().placeholder(R.drawable.ic_add).error(R.drawable.no_image).into(image5,null);
        Picasso.with(getActivity()).load(new File(imageUris.get(5).toString())).resize(700,700).centerInside().onlyScaleDown().placeholder(R.drawable.ic_add).error(R.drawable.no_image).into(image6,null);
        Picasso.with(getActivity()).load(new File(imageUris.get(6).toString())).resize(700,700).centerInside().onlyScaleDown().placeholder(R.drawable.ic_add).error(R.drawable.no_image).into(image7,null);
        Picasso.with(getActivity()).load(new File(imageUris.get(7).toString())).resize(700,700).centerInside().onlyScaleDown().placeholder(R.drawable.ic_add).error(R.drawable.no_image).into(image8,null);
        Picasso.with(getActivity()).load(new File(imageUris.get(8).toString())).resize(700,700).centerInside().onlyScaleDown().placeholder(R.drawable.ic_add).error(R.drawable.no_image).into(image9,null);

        // Tags are set right after the loads are queued, not when they finish, so a tap before an
        // image appears still sends that slot's Uri to the editor.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));
        image7.setTag(imageUris.get(6));
        image8.setTag(imageUris.get(7));
        image9.setTag(imageUris.get(8));

        return rootView;
    }

    /**
     * Only defers to the superclass. Nothing is reloaded on resume, so slots change only through
     * drops, onActivityResult or a new onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
