/*
 * Lays out five photos in a fixed collage and lets the user restyle, rearrange and edit them.
 * onCreateView must run first: it inflates the layout, binds the five TouchImageView slots,
 * attaches click, long-press and drag listeners, queues a Picasso load per slot and tags each slot
 * with its URI. Tapping a slot passes a slot name and its URI to ImageEditActivity through static
 * fields of CollageEditingActivity, and onActivityResult reads those fields back to replace that
 * slot's photo. A long press starts a drag whose drop onto another slot goes to ImageSwapHelper,
 * while the apply and set methods restyle the bound views.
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

public class Collage_5_5 extends Fragment implements View.OnClickListener,View.OnDragListener {
    /**
     * These stay null until onCreateView binds them, so every apply method and handler below needs
     * onCreateView to have run.
     */
    public TouchImageView imageView1, imageView2, imageView3 , imageView4, imageView5;
    public LinearLayout containerLayout;
    public ImageView backgroundView;
    /**
     * Static, so all instances share it. onCreateView replaces this empty list with the picker's
     * own list object, so the set calls in onActivityResult also write into
     * ImagePickerActivity.selectedImageUris. Indexes 0 to 4 belong to slots one to five.
     */
    public  static ArrayList<Uri> imageUris = new ArrayList<>();


    /**
     * Integer division gives every slot a quarter of the requested radius: 40 becomes 10, and 6
     * becomes 1.
     */
    public void applyCornerRadius(int cornerRadius) {
        imageView1.setCORNER_RADIUS(cornerRadius/4);
        imageView2.setCORNER_RADIUS(cornerRadius/4);
        imageView3.setCORNER_RADIUS(cornerRadius/4);
        imageView4.setCORNER_RADIUS(cornerRadius/4);
        imageView5.setCORNER_RADIUS(cornerRadius/4);

    }

    /**
     * The value goes unchanged to all five slots.
     */
    public void  applyInnerMargin(int innerMargin) {
        imageView1.setInnerMargin(innerMargin );
        imageView2.setInnerMargin(innerMargin);
        imageView3.setInnerMargin(innerMargin);
        imageView4.setInnerMargin(innerMargin);
        imageView5.setInnerMargin(innerMargin);
    }
    /**
     * The drawable and the color are set on the same view, so the color shows wherever the
     * drawable is transparent or absent.
     */
    public void setBackgroundImage(int ind,int color) {
         backgroundView.setImageResource(ind);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * The cast requires the container's parent to be a FrameLayout. Each edge gets half the
     * margin, so 30 puts 15 on every side, and integer division turns 7 into 3. Setting the params
     * back makes the new margins take effect.
     */
    public void setContainerMargin(int margin) {
        FrameLayout.LayoutParams params=(FrameLayout.LayoutParams)containerLayout.getLayoutParams();
        params.setMargins(margin/2,margin/2,margin/2,margin/2);
        containerLayout.setLayoutParams(params);
    }

    /**
     * Math.abs folds negative angles onto positive ones, so both -15 and 15 turn every slot 15
     * degrees clockwise.
     */
    public void applyRotation(int rotation){
        imageView1.setRotation(Math.abs(rotation));
        imageView2.setRotation(Math.abs(rotation));
        imageView3.setRotation(Math.abs(rotation));
        imageView4.setRotation(Math.abs(rotation));
        imageView5.setRotation(Math.abs(rotation));

    }


    /**
     * Starts a system drag of the long-pressed slot. The source view travels as the drag's local
     * state inside a DragState, which is why the clip data is empty text. Returning true consumes
     * the long press, so the slot's click listener does not fire as well.
     */
    public final class DragStartListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            final DragState state = new DragState(v);
            v.startDrag(ClipData.newPlainText("", ""), shadowBuilder, state, 0);
            return true;
        }
    }


    /**
     * Only the five slots register this listener, so the view being dropped on is always one of
     * them and the cast to ImageView holds. Returning true for every action, including
     * ACTION_DRAG_STARTED, keeps the view receiving later events, so ACTION_DROP reaches it.
     */
    @Override
    public boolean onDrag(View targetView, DragEvent event) {
        ImageView draggedView;
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                ImageView target = (ImageView) targetView;
                // The local state is the DragState built in DragStartListener. Dropping a slot
                // onto itself passes the same view as both source and target.
                DragState state = (DragState) event.getLocalState();
                draggedView = (ImageView) state.view;
                // swapImages runs first as the inner argument. Its result is cast to Uri and
                // passed to swapTags with both views.
                ImageSwapHelper.swapTags(draggedView, targetView,
                        (Uri) ImageSwapHelper.swapImages(target, draggedView, draggedView.getDrawable(), targetView));
                break;
            default:
                break;
        }
        return true;
    }


    /**
     * Wraps the view where the drag began, so onDrag can cast the local state back to a known
     * type.
     */
    public class DragState {

        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reacts only to request code 20, the code onClick uses for ImageEditActivity, and only to
     * RESULT_OK, so a cancelled edit leaves every slot unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // Acts only while CollageEditingActivity.firstRun is true and sets it false
            // afterwards, so further results are ignored until something sets it true again. A
            // savedPath that matches no branch changes no slot but still clears the flag.
            if (CollageEditingActivity.firstRun) {

                // savedPath names the slot that onClick opened the editor for. The matching branch
                // stores the edited URI at that slot's index, shows it, and retags the view so the
                // next tap edits the new image. Clearing savedPath keeps the slot from matching
                // again.
                if (CollageEditingActivity.savedPath.equals("img1")) {
                    imageUris.set(0,CollageEditingActivity.imageUri);
                    // Unlike the Picasso loads in onCreateView, setImageURI shows the edited image
                    // at its own size, without the 700 by 700 limit.
                    imageView1.setImageURI(CollageEditingActivity.imageUri);
                    imageView1.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img2")) {
                    imageUris.set(1,CollageEditingActivity.imageUri);
                    imageView2.setImageURI(CollageEditingActivity.imageUri);
                    imageView2.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img3")) {
                    imageUris.set(2,CollageEditingActivity.imageUri);
                    imageView3.setImageURI(CollageEditingActivity.imageUri);
                    imageView3.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img4")) {
                    imageUris.set(3,CollageEditingActivity.imageUri);
                    imageView4.setImageURI(CollageEditingActivity.imageUri);
                    imageView4.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                } else if (CollageEditingActivity.savedPath.equals("img5")) {
                    imageUris.set(4,CollageEditingActivity.imageUri);
                    imageView5.setImageURI(CollageEditingActivity.imageUri);
                    imageView5.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.savedPath = "";
                }


                CollageEditingActivity.firstRun = false;
            }
        }
    }



    /**
     * Records which slot was tapped, and its current URI, in static fields, then opens
     * ImageEditActivity with request code 20. The Intent carries no extras, so the URI travels
     * only through CollageEditingActivity.imageUri.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";
                // The tag holds the URI set at the end of onCreateView or by an earlier edit. The
                // cast assumes it is a Uri.
                CollageEditingActivity.imageUri = (Uri) imageView1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class),20);

                break;

            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) imageView2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class),20);

                break;

            case R.id.iv_Image3:
                CollageEditingActivity.savedPath = "img3";
                CollageEditingActivity.imageUri = (Uri) imageView3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class),20);

                break;

            case R.id.iv_Image4:
                CollageEditingActivity.savedPath = "img4";
                CollageEditingActivity.imageUri = (Uri) imageView4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class),20);

                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedPath = "img5";
                CollageEditingActivity.imageUri = (Uri) imageView5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class),20);
                break;
        }
    }

    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_collage_5_5, container, false);

        // This assigns the picker's list itself, not a copy. The five get calls below need at
        // least five entries, or they throw IndexOutOfBoundsException.
        imageUris=ImagePickerActivity.selectedImageUris;

        containerLayout=rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView =rootView.findViewById(R.id.iv_Background);
        imageView1 = rootView.findViewById(R.id.iv_Image1);
        imageView1.setOnLongClickListener(new DragStartListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        // setClipToOutline exists only from API 21, hence the version check. It keeps each slot's
        // drawing inside the view's outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView1.setClipToOutline(true);
        }
        imageView2 = rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new DragStartListener());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView2.setClipToOutline(true);
        }
        imageView3 = rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new DragStartListener());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView3.setClipToOutline(true);
        }


        imageView4 = rootView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new DragStartListener());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView4.setClipToOutline(true);
        }


        imageView5 = rootView.findViewById(R.id.iv_Image5);
        imageView5.setOnLongClickListener(new DragStartListener());
        imageView5.setOnClickListener(this);
        imageView5.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView5.setClipToOutline(true);
        }
        // Each URI's string is used as a file path, so entries must be plain paths. Every slot is
        // requested to fit 700 by 700.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // centerInside with onlyScaleDown keeps the aspect ratio and only shrinks. A 1400 by 1050
        // photo comes out 700 by 525, and a 500 by 400 photo stays as it is.
        request1.resize(700,700).centerInside().onlyScaleDown();
        // ic_add shows while the file loads, and no_image replaces it if the load fails. The null
        // argument means no callback runs when the load ends.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(imageView1,null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        request2.resize(700,700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(imageView2,null);

        RequestCreator request3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request3.resize(700,700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(imageView3,null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        request4.resize(700,700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(imageView4,null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(imageUris.get(4).toString()));
        request5.resize(700,700).centerInside().onlyScaleDown();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(imageView5,null);

        // Each slot is tagged with the list's URI at the same index. onClick reads the tag back to
        // tell the editor which image to open.
        imageView1.setTag(imageUris.get(0));
        imageView2.setTag(imageUris.get(1));
        imageView3.setTag(imageUris.get(2));
        imageView4.setTag(imageUris.get(3));
        imageView5.setTag(imageUris.get(4));
        return rootView;
    }
    

}
