/*
 * Shows an eight-photo collage whose slots are filled from a shared list of image Uris, and lets
 * the user edit or rearrange the photos. onCreateView binds the slots to list positions 0 to 7,
 * loads each picture with Picasso and stores its Uri in the view's tag. A tap records the slot
 * name and Uri in static fields of FrameEditActivity and opens ImageEditActivity. onActivityResult
 * reads those fields back and puts the Uri found in lastImageUri into the same slot and list
 * position. A long press starts a drag carrying the source view, and a drop hands both views to
 * ImageSwapHelper.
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

public class Collage_8_2 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so it is shared by every instance. Position i feeds slot i+1, so it must hold at
     * least eight entries before onCreateView runs, or the get calls there throw
     * IndexOutOfBoundsException.
     */
    public static ArrayList<Uri> selectedUris = new ArrayList<>();
    /**
     * Slot views in list order, from imageView1 at position 0 to imageView8 at position 7. Each
     * view's tag holds the Uri currently shown in it.
     */
    public TouchImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8;
    /**
     * Per-slot rectangular backgrounds in colorPrimary. They also supply the outline that
     * setClipToOutline clips each slot to.
     */
    public GradientDrawable slotBackground1, slotBackground2, slotBackground3, slotBackground4, slotBackground5, slotBackground6, slotBackground7, slotBackground8;
    public LinearLayout containerLayout;
    public ImageView backgroundImage, frameImage;
    public View rootView;

    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only request code 20, which every onClick case uses, and only when the editor
        // finished with RESULT_OK; any other result leaves the slots unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // showAd acts as a gate and is reset at the end of this block, so a later result is
            // ignored while it stays false.
            if (FrameEditActivity.showAd) {
                // The slot name saved by onClick picks the slot: "imgN" maps to imageViewN and
                // list index N-1, so "img3" updates imageView3 and selectedUris index 2. The Uri
                // is written to the list, the view and its tag so all three agree. A null
                // lastImagePath would throw NullPointerException here.
                if (FrameEditActivity.lastImagePath.equals("img1")) {
                    selectedUris.set(0, FrameEditActivity.lastImageUri);
                    imageView1.setImageURI(FrameEditActivity.lastImageUri);
                    imageView1.setTag(FrameEditActivity.lastImageUri);
                    // Clearing the name means a second result that arrives without a new tap
                    // matches no branch.
                    FrameEditActivity.lastImagePath = "";

                } else if (FrameEditActivity.lastImagePath.equals("img2")) {
                    selectedUris.set(1, FrameEditActivity.lastImageUri);
                    imageView2.setImageURI(FrameEditActivity.lastImageUri);
                    imageView2.setTag(FrameEditActivity.lastImageUri);
                    FrameEditActivity.lastImagePath = "";
                } else if (FrameEditActivity.lastImagePath.equals("img3")) {
                    selectedUris.set(2, FrameEditActivity.lastImageUri);
                    imageView3.setImageURI(FrameEditActivity.lastImageUri);
                    imageView3.setTag(FrameEditActivity.lastImageUri);
                    FrameEditActivity.lastImagePath = "";

                } else if (FrameEditActivity.lastImagePath.equals("img4")) {
                    selectedUris.set(3, FrameEditActivity.lastImageUri);
                    imageView4.setImageURI(FrameEditActivity.lastImageUri);
                    imageView4.setTag(FrameEditActivity.lastImageUri);
                    FrameEditActivity.lastImagePath = "";
                } else if (FrameEditActivity.lastImagePath.equals("img5")) {
                    selectedUris.set(4, FrameEditActivity.lastImageUri);
                    imageView5.setImageURI(FrameEditActivity.lastImageUri);
                    imageView5.setTag(FrameEditActivity.lastImageUri);
                    FrameEditActivity.lastImagePath = "";
                } else if (FrameEditActivity.lastImagePath.equals("img6")) {
                    selectedUris.set(5, FrameEditActivity.lastImageUri);
                    imageView6.setImageURI(FrameEditActivity.lastImageUri);
                    imageView6.setTag(FrameEditActivity.lastImageUri);
                    FrameEditActivity.lastImagePath = "";
                } else if (FrameEditActivity.lastImagePath.equals("img7")) {
                    selectedUris.set(6, FrameEditActivity.lastImageUri);
                    imageView7.setImageURI(FrameEditActivity.lastImageUri);
                    imageView7.setTag(FrameEditActivity.lastImageUri);
                    FrameEditActivity.lastImagePath = "";
                } else if (FrameEditActivity.lastImagePath.equals("img8")) {
                    selectedUris.set(7, FrameEditActivity.lastImageUri);
                    imageView8.setImageURI(FrameEditActivity.lastImageUri);
                    imageView8.setTag(FrameEditActivity.lastImageUri);
                    FrameEditActivity.lastImagePath = "";
                }
                // Runs for any name, including one that matched no branch, so showAd is cleared
                // even when no slot changed.
                FrameEditActivity.showAd = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each case does the same three steps for its slot. Both static fields must be set before
        // the editor starts, because onActivityResult reads them back instead of the result
        // Intent.
        switch (v.getId()) {
            case R.id.iv_Image1:
                FrameEditActivity.lastImagePath = "img1";
                // The tag is the Uri last set by onCreateView or onActivityResult, so the editor
                // gets the picture currently tagged on this slot rather than the list entry.
                FrameEditActivity.lastImageUri = (Uri) imageView1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image2:
                FrameEditActivity.lastImagePath = "img2";
                FrameEditActivity.lastImageUri = (Uri) imageView2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image3:
                FrameEditActivity.lastImagePath = "img3";
                FrameEditActivity.lastImageUri = (Uri) imageView3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image4:
                FrameEditActivity.lastImagePath = "img4";
                FrameEditActivity.lastImageUri = (Uri) imageView4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image5:
                FrameEditActivity.lastImagePath = "img5";
                FrameEditActivity.lastImageUri = (Uri) imageView5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image6:
                FrameEditActivity.lastImagePath = "img6";
                FrameEditActivity.lastImageUri = (Uri) imageView6.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image7:
                FrameEditActivity.lastImagePath = "img7";
                FrameEditActivity.lastImageUri = (Uri) imageView7.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image8:
                FrameEditActivity.lastImagePath = "img8";
                FrameEditActivity.lastImageUri = (Uri) imageView8.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, because the framework adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_collage_8_2_family, container, false);

        // This makes the static field point at the picker's own list rather than a copy, so the
        // set() calls in onActivityResult change ImagePickerActivity.selectedImageUris as well.
        selectedUris = ImagePickerActivity.selectedImageUris;

        frameImage = rootView.findViewById(R.id.image);
        // The helper receives frameImage and an asset path and returns the drawable used as slot
        // 1's background. The lines below give it the same shape, square corners and colour as the
        // other seven.
        slotBackground1 = ImageSwapHelper.loadPreview(getActivity(), frameImage, "treepreview8/tree_8_3.png");
        slotBackground1.setShape(GradientDrawable.RECTANGLE);
        slotBackground1.setCornerRadius(0);
        slotBackground1.setColor(getResources().getColor(R.color.colorPrimary));


        slotBackground2 = new GradientDrawable();
        slotBackground2.setShape(GradientDrawable.RECTANGLE);
        slotBackground2.setCornerRadius(0);
        slotBackground2.setColor(getResources().getColor(R.color.colorPrimary));


        slotBackground3 = new GradientDrawable();
        slotBackground3.setShape(GradientDrawable.RECTANGLE);
        slotBackground3.setCornerRadius(0);
        slotBackground3.setColor(getResources().getColor(R.color.colorPrimary));


        slotBackground4 = new GradientDrawable();
        slotBackground4.setShape(GradientDrawable.RECTANGLE);
        slotBackground4.setCornerRadius(0);
        slotBackground4.setColor(getResources().getColor(R.color.colorPrimary));


        slotBackground5 = new GradientDrawable();
        slotBackground5.setShape(GradientDrawable.RECTANGLE);
        slotBackground5.setCornerRadius(0);
        slotBackground5.setColor(getResources().getColor(R.color.colorPrimary));


        slotBackground6 = new GradientDrawable();
        slotBackground6.setShape(GradientDrawable.RECTANGLE);
        slotBackground6.setCornerRadius(0);
        slotBackground6.setColor(getResources().getColor(R.color.colorPrimary));


        slotBackground7 = new GradientDrawable();
        slotBackground7.setShape(GradientDrawable.RECTANGLE);
        slotBackground7.setCornerRadius(0);
        slotBackground7.setColor(getResources().getColor(R.color.colorPrimary));

        slotBackground8 = new GradientDrawable();
        slotBackground8.setShape(GradientDrawable.RECTANGLE);
        slotBackground8.setCornerRadius(0);
        slotBackground8.setColor(getResources().getColor(R.color.colorPrimary));

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = rootView.findViewById(R.id.iv_Background);

        imageView1 = rootView.findViewById(R.id.iv_Image1);
        // Each slot has three roles: a long press starts a drag, a tap opens the editor, and it
        // accepts drops. DragStartListener has no fields, so a new instance per view behaves the
        // same as a shared one.
        imageView1.setOnLongClickListener(new DragStartListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        imageView1.setBackground(slotBackground1);

        // Outline clipping exists only from API 21, so older devices skip it. From 21 on, the
        // image is clipped to the rectangular background's outline.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        } else {
            imageView1.setClipToOutline(true);
        }

        imageView2 = rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new DragStartListener());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        imageView2.setBackground(slotBackground2);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        } else {
            imageView2.setClipToOutline(true);
        }


        imageView3 = rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new DragStartListener());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        imageView3.setBackground(slotBackground3);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        } else {
            imageView3.setClipToOutline(true);
        }


        imageView4 = rootView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new DragStartListener());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);

        imageView4.setBackground(slotBackground4);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        } else {
            imageView4.setClipToOutline(true);
        }


        imageView5 = rootView.findViewById(R.id.iv_Image5);
        imageView5.setOnLongClickListener(new DragStartListener());
        imageView5.setOnClickListener(this);
        imageView5.setOnDragListener(this);
        imageView5.setBackground(slotBackground5);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        } else {
            imageView5.setClipToOutline(true);
        }


        imageView6 = rootView.findViewById(R.id.iv_Image6);
        imageView6.setOnLongClickListener(new DragStartListener());
        imageView6.setOnClickListener(this);
        imageView6.setOnDragListener(this);
        imageView6.setBackground(slotBackground6);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        } else {
            imageView6.setClipToOutline(true);
        }


        imageView7 = rootView.findViewById(R.id.iv_Image7);
        imageView7.setOnLongClickListener(new DragStartListener());
        imageView7.setOnClickListener(this);
        imageView7.setOnDragListener(this);
        imageView7.setBackground(slotBackground7);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        } else {
            imageView7.setClipToOutline(true);
        }


        imageView8 = rootView.findViewById(R.id.iv_Image8);
        imageView8.setOnLongClickListener(new DragStartListener());
        imageView8.setOnClickListener(this);
        imageView8.setOnDragListener(this);
        imageView8.setBackground(slotBackground8);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        } else {
            imageView8.setClipToOutline(true);
        }


        // The Uri's string form is used as a plain file path. resize with centerInside and
        // onlyScaleDown fits the bitmap within 700 by 700, keeps its aspect ratio and never
        // enlarges it: a 1400x1050 photo becomes 700x525, while a 500x400 one stays as it is.
        // ic_add shows while loading and no_image if loading fails.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(selectedUris.get(0).toString()));
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(imageView1, null);

        RequestCreator request2 = Picasso.with(getActivity()).load(new File(selectedUris.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(imageView2, null);


        RequestCreator request3 = Picasso.with(getActivity()).load(new File(selectedUris.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(imageView3, null);


        RequestCreator request4 = Picasso.with(getActivity()).load(new File(selectedUris.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(imageView4, null);


        RequestCreator request5 = Picasso.with(getActivity()).load(new File(selectedUris.get(4).toString()));
        request5.resize(700, 700).centerInside().onlyScaleDown();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(imageView5, null);


        RequestCreator request6 = Picasso.with(getActivity()).load(new File(selectedUris.get(5).toString()));
        request6.resize(700, 700).centerInside().onlyScaleDown();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(imageView6, null);


        RequestCreator request7 = Picasso.with(getActivity()).load(new File(selectedUris.get(6).toString()));
        request7.resize(700, 700).centerInside().onlyScaleDown();
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(imageView7, null);


        RequestCreator request8 = Picasso.with(getActivity()).load(new File(selectedUris.get(7).toString()));
        request8.resize(700, 700).centerInside().onlyScaleDown();
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        request8.into(imageView8, null);


        // Tags hold the Uri objects themselves, which onClick casts back to Uri. Picasso loads
        // asynchronously, so these tags are already in place even if a slot is tapped before its
        // picture appears.
        imageView1.setTag(selectedUris.get(0));
        imageView2.setTag(selectedUris.get(1));
        imageView3.setTag(selectedUris.get(2));
        imageView4.setTag(selectedUris.get(3));
        imageView5.setTag(selectedUris.get(4));
        imageView6.setTag(selectedUris.get(5));
        imageView7.setTag(selectedUris.get(6));
        imageView8.setTag(selectedUris.get(7));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Every slot uses this listener. Returning true for every action, ACTION_DRAG_STARTED in
     * particular, keeps the view subscribed for the rest of the drag, so it later receives
     * ACTION_DROP. The other actions need no handling.
     */
    @Override
    public boolean onDrag(View layoutview, DragEvent dragevent) {

        int action = dragevent.getAction();
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;

            case DragEvent.ACTION_DRAG_ENTERED:
                break;

            case DragEvent.ACTION_DRAG_EXITED:
                break;

            case DragEvent.ACTION_DROP:
                // Swap the dragged image with the one in the drop target
                ImageView v1 = (ImageView) layoutview;
                // The local state is the DragPayload built in DragStartListener. So v2 is the slot
                // the drag began on and v1 is the slot it was dropped on. Dropping a slot on
                // itself makes them the same view.
                DragPayload payload = (DragPayload) dragevent.getLocalState();
                ImageView v2 = (ImageView) payload.view;

                // The dragged slot's drawable is read before the helper call, which receives it
                // along with both views.
                Drawable dr1 = v2.getDrawable();

                // swapImages gets the target, the source, the saved drawable and the target again.
                // Its result, cast to Uri, is passed to swapTags together with the source and
                // target views.
                ImageSwapHelper.swapTags(v2, layoutview, (Uri) ImageSwapHelper.swapImages(v1, v2, dr1, layoutview));
                break;

            case DragEvent.ACTION_DRAG_ENDED:
                break;

            default:
                break;
        }
        return true;
    }


    /**
     * Starts a drag on long press. The ClipData is empty because the view travels in the local
     * state, which the system delivers only to listeners in the same activity. Returning true
     * consumes the long press, so the tap handler does not also open the editor.
     */
    public final class DragStartListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            ClipData clip = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadow = new View.DragShadowBuilder(view);
            view.startDrag(clip, shadow, new DragPayload(view), 0);
            return true;
        }
    }

    /**
     * Wraps the source view so onDrag can recover it from getLocalState(). It holds only that one
     * reference.
     */
    public class DragPayload {

        public View view;

        public DragPayload(View view) {
            this.view = view;
        }
    }


}
