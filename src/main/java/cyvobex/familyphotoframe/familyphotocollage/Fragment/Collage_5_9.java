/*
 * Shows five picked photos in a collage layout and lets the user edit, swap and style them.
 * onCreateView inflates the layout and wires each of the five TouchImageView slots for click,
 * long-press drag and drop. It then loads photo i of photoUris into slot i with Picasso and stores
 * that Uri as the slot's tag. A click writes which slot and which Uri into static fields of
 * CollageEditingActivity and opens ImageEditActivity; onActivityResult reads those same fields
 * back to put the edited Uri into the list, the view and the tag. A drop of one slot onto another
 * hands both views to ImageSwapHelper, while the apply methods and setBackgroundImage push slider
 * values to the slots, the container or the background.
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

public class Collage_5_9 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static, so every instance of this fragment shares it; onCreateView points it at the picker's
     * own list object, so the later set calls change that list too.
     */
    public static ArrayList<Uri> photoUris = new ArrayList<>();
    /**
     * Slots in layout order; each one's tag holds the Uri it currently shows, and both onClick and
     * the drop handling read that tag.
     */
    public TouchImageView image1, image2, image3, image4, image5;
    public LinearLayout containerLayout;
    public View rootView;
    public ImageView backgroundView;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_collage_5_9, viewGroup, false);
        // Needs at least five entries: the loads below read indices 0 to 4 and throw
        // IndexOutOfBoundsException on a shorter list.
        photoUris = ImagePickerActivity.selectedImageUris;
        this.containerLayout = this.rootView.findViewById(R.id.fl_Container_Fragment);
        this.backgroundView = this.rootView.findViewById(R.id.iv_Background);
        this.image1 = this.rootView.findViewById(R.id.iv_Image1);
        // The long press starts a drag that carries the pressed view, and this fragment is the
        // drag listener of every slot, so any slot can be a drop target for any other.
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // setClipToOutline exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) image1.setClipToOutline(true);

        this.image2 = this.rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStartListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) image2.setClipToOutline(true);

        this.image3 = this.rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStartListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) image3.setClipToOutline(true);

        this.image4 = this.rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStartListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= 21) image4.setClipToOutline(true);

        this.image5 = this.rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragStartListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);

        if (Build.VERSION.SDK_INT >= 21)
            image5.setClipToOutline(true);

        // Every slot is requested to fit 700x700, shows ic_add while loading and no_image if loading
        // fails. The Uri's string form is used as a file path.
        RequestCreator ac=Picasso.with(getActivity()).load(new File(photoUris.get(0).toString()));
        // centerInside with onlyScaleDown keeps the aspect ratio and never enlarges: a 1400x1050
        // photo becomes 700x525, while a 500x400 photo stays 500x400.
        ac.resize(700,700).centerInside().onlyScaleDown();
        // set refers to the same RequestCreator as ac, so placeholder and error configure the
        // request already sized above.
        RequestCreator set=ac;
        set.placeholder(R.drawable.ic_add);
        set.error(R.drawable.no_image);
        // Picasso loads asynchronously and no callback is passed, so the tags below are set before
        // the picture may appear.
        set.into(image1, null);


        RequestCreator ab=Picasso.with(getActivity()).load(new File(photoUris.get(1).toString()));
        ab.resize(700,700).centerInside().onlyScaleDown();
        RequestCreator set1=ab;
        set1.placeholder(R.drawable.ic_add);
        set1.error(R.drawable.no_image);
        set1.into(image2, null);



        RequestCreator abb=Picasso.with(getActivity()).load(new File(photoUris.get(2).toString()));
        abb.resize(700,700).centerInside().onlyScaleDown();
        RequestCreator set3=abb;
        set3.placeholder(R.drawable.ic_add);
        set3.error(R.drawable.no_image);
        set3.into(image3, null);

        RequestCreator abbc=Picasso.with(getActivity()).load(new File(photoUris.get(3).toString()));
        abbc.resize(700,700).centerInside().onlyScaleDown();
        RequestCreator set4=abbc;
        set4.placeholder(R.drawable.ic_add);
        set4.error(R.drawable.no_image);
        set4.into(image4, null);

        RequestCreator abdc=Picasso.with(getActivity()).load(new File(photoUris.get(4).toString()));
        abdc.resize(700,700).centerInside().onlyScaleDown();
        RequestCreator set5=abdc;
        set5.placeholder(R.drawable.ic_add);
        set5.error(R.drawable.no_image);
        set5.into(image5, null);
        // The tag is what onClick passes on for editing and what a drop exchanges between two
        // slots.
        this.image1.setTag(photoUris.get(0));
        this.image2.setTag(photoUris.get(1));
        this.image3.setTag(photoUris.get(2));
        this.image4.setTag(photoUris.get(3));
        this.image5.setTag(photoUris.get(4));
        return this.rootView;
    }

    /**
     * Every slot uses request code 20; the slot is told apart by the name written to
     * CollageEditingActivity.savedPath, which onActivityResult matches. Both fields are static, so
     * they remain set while ImageEditActivity runs. A click on any other view does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";
                CollageEditingActivity.imageUri=(Uri)this.image1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class),20);
                return;

            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri=(Uri)this.image2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class),20);
                return;

            case R.id.iv_Image3:
                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri=(Uri)this.image3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class),20);
                return;

            case R.id.iv_Image4:
                CollageEditingActivity.savedPath = "img4";
                CollageEditingActivity.imageUri=(Uri)this.image4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class),20);

                return;

            case R.id.iv_Image5:
                CollageEditingActivity.savedPath = "img5";
                CollageEditingActivity.imageUri=(Uri)this.image5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class),20);

                return;

            default:
                return;
        }
    }



    /**
     * Integer division by 4 turns the slider value into a radius, e.g. progress 10 gives 2 and
     * progress 3 gives 0; all five slots get the same value.
     */
    public void applyCornerRadius(int progress) {
        int temp = progress / 4;
        this.image1.setCORNER_RADIUS(temp);
        this.image2.setCORNER_RADIUS(temp);
        this.image3.setCORNER_RADIUS(temp);
        this.image4.setCORNER_RADIUS(temp);
        this.image5.setCORNER_RADIUS(temp);
    }

    /**
     * The slider value goes unchanged to every slot.
     */
    public void applyInnerMargin(int progress) {
        this.image1.setInnerMargin(progress);
        this.image2.setInnerMargin(progress);
        this.image3.setInnerMargin(progress);
        this.image4.setInnerMargin(progress);
        this.image5.setInnerMargin(progress);
    }

    /**
     * The drawable is drawn over a background colour; the second argument is passed to
     * setBackgroundColor, so it is read as a colour int.
     */
    public void setBackgroundImage(int bgId, int customImagePath) {
        backgroundView.setImageResource(bgId);
        backgroundView.setBackgroundColor(customImagePath);
    }

    public void applyContainerMargin(int progress) {
        // The cast holds only while the container sits in a FrameLayout; a parent of another type
        // would make this throw ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        // Half the slider value goes on each side, e.g. 25 gives a 12 px margin all round.
        int temp = progress / 2;
        params.setMargins(temp, temp, temp, temp);
        // Setting the params again makes the container lay out with the new margins.
        containerLayout.setLayoutParams(params);
    }

    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled only for request 20 with RESULT_OK while CollageEditingActivity.firstRun is
        // true. firstRun is cleared at the end even when savedPath names no slot, so later results
        // are ignored until firstRun is set true again.
        if(resultCode==Activity.RESULT_OK&&requestCode==20&&CollageEditingActivity.firstRun){

            if(CollageEditingActivity.savedPath.equals( "img1")){
                // The list, the view and the tag are updated together so later clicks and drops
                // see the edited Uri; setImageURI bypasses the Picasso sizing used at startup, and
                // clearing savedPath stops the same name from matching again.
                photoUris.set(0,CollageEditingActivity.imageUri);
                image1.setImageURI(CollageEditingActivity.imageUri);
                image1.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath="";
            }
            else if(CollageEditingActivity.savedPath.equals("img2")){
                photoUris.set(1,CollageEditingActivity.imageUri);
                image2.setImageURI(CollageEditingActivity.imageUri);
                image2.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath="";

            }
            else if(CollageEditingActivity.savedPath.equals("img3")){
                photoUris.set(2,CollageEditingActivity.imageUri);
                image3.setImageURI(CollageEditingActivity.imageUri);
                image3.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath="";

            }
            else if(CollageEditingActivity.savedPath.equals("img4")){
                photoUris.set(3,CollageEditingActivity.imageUri);
                image4.setImageURI(CollageEditingActivity.imageUri);
                image4.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath="";

            }
            else if(CollageEditingActivity.savedPath.equals("img5")){
                photoUris.set(4,CollageEditingActivity.imageUri);
                image5.setImageURI(CollageEditingActivity.imageUri);
                image5.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath="";

            }
            CollageEditingActivity.firstRun=false;
        }

    }

    public void applyRotation(int rotation) {
        // Negative values become positive, so -30 and 30 both turn every slot 30 degrees
        // clockwise.
        rotation = Math.abs(rotation);
        this.image1.setRotation(rotation);
        this.image2.setRotation(rotation);
        this.image3.setRotation(rotation);
        this.image4.setRotation(rotation);
        this.image5.setRotation(rotation);
    }

    /**
     * Only ACTION_DROP does work; returning true for every event, ACTION_DRAG_STARTED included,
     * keeps each slot receiving the later events of the drag.
     */
    public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:

                ImageView targetView = (ImageView) v;
                // The local state is the DragState built by DragStartListener, so the source view
                // arrives without passing through the ClipData.
                DragState state = (DragState) event.getLocalState();
                View view = state.view;
                ImageView draggedView = (ImageView) view;
                Drawable dragged_drawable = draggedView.getDrawable();
                // swapImages receives the target, the source, the source's drawable read before
                // the call, and the target again; its result is cast to Uri and given to swapTags
                // along with the source and the target.
                Uri tagEffect = (Uri) ImageSwapHelper.swapImages(targetView, draggedView, dragged_drawable, v);
                ImageSwapHelper.swapTags(draggedView, v, tagEffect);
                break;

            default:
                break;
        }
        return true;
    }
    public final class DragStartListener implements View.OnLongClickListener {
        public DragStartListener() {
        }

        public boolean onLongClick(View view) {
            // The ClipData holds only empty text, since the view travels in DragState; flags 0
            // leave out DRAG_FLAG_GLOBAL, so the drag stays within this app.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragState(view), 0);
            // Returning true consumes the long press, so onClick does not also fire for it.
            return true;
        }
    }

    /**
     * Holds the view a drag started from; onDrag reads it back from the event's local state.
     */
    public class DragState {
        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }
}
