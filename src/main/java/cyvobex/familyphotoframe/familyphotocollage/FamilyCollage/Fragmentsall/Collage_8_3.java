/*
 * Shows eight photos in a collage layout and lets the user edit or rearrange them. onCreateView
 * takes the picker's shared list of images, gives eight image slots flat rectangular backgrounds
 * in the primary color, and wires each slot for click, long press and drop. It then loads the
 * first eight list entries into the slots with Picasso and stores each entry's Uri as that slot's
 * tag. A click records the slot key and its tagged Uri in static fields of FrameEditActivity and
 * opens ImageEditActivity with request code 20, and onActivityResult reads those fields back to
 * put the returned Uri into the matching list entry and slot. A long press starts a drag that
 * carries the pressed view, and a drop on a slot hands both views to ImageSwapHelper.
 */
package cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.Fragmentsall;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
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
 * The fragment is itself the click and drag listener for all eight slots, so onClick tells slots
 * apart by view id and onDrag by the view it is given.
 */
public class Collage_8_3 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    /**
     * After onCreateView runs, this points at the same list object as
     * ImagePickerActivity.selectedImageUris. So set() here also changes the picker's list, and the
     * field is static, so every instance of this fragment shares it.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * The eight photo slots, iv_Image1 to iv_Image8. Slot n shows list entry n-1 and is tagged
     * with it, and onClick reads that tag.
     */
    public TouchImageView image1, image2, image3, image4, image5, image6, image7, image8;
    public ImageView backgroundImage, frameImage;
    /**
     * One background per slot, each set as that view's background in onCreateView. background1
     * comes from ImageSwapHelper.loadPreview and the rest are new drawables; all are made flat
     * rectangles in colorPrimary.
     */
    public GradientDrawable background1, background2, background3, background4, background5, background6, background7, background8;
    public LinearLayout containerLayout;

    /**
     * The framework re-creates fragments through a public no-argument constructor, so this must
     * stay.
     */
    public Collage_8_3() {
    }

    /**
     * Applies an edit result to one slot only when three things hold: the result is OK, the
     * request code is 20 (the code every branch of onClick uses), and FrameEditActivity.showAd is
     * true. The slot comes from FrameEditActivity.lastImagePath, set by onClick before launch, and
     * the new image from FrameEditActivity.lastImageUri; the intent's data is not read.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && FrameEditActivity.showAd) {
            // Example: a click on iv_Image3 stored "img3", so this chain reaches the third branch,
            // writes index 2 of the list, redraws image3 and retags it, so a later click on that
            // slot edits the new image.
            if (FrameEditActivity.lastImagePath.equals("img1")) {
                imageUris.set(0, FrameEditActivity.lastImageUri);
                // Unlike onCreateView, this draws the Uri with setImageURI, so no 700 by 700
                // downscale, placeholder or error image applies here.
                image1.setImageURI(FrameEditActivity.lastImageUri);
                image1.setTag(FrameEditActivity.lastImageUri);
                // Clearing the key means a later result that arrives without a new click matches
                // no branch and leaves every slot alone.
                FrameEditActivity.lastImagePath = "";
            } else if (FrameEditActivity.lastImagePath.equals("img2")) {
                imageUris.set(1, FrameEditActivity.lastImageUri);
                image2.setImageURI(FrameEditActivity.lastImageUri);
                image2.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            } else if (FrameEditActivity.lastImagePath.equals("img3")) {
                imageUris.set(2, FrameEditActivity.lastImageUri);
                image3.setImageURI(FrameEditActivity.lastImageUri);
                image3.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            } else if (FrameEditActivity.lastImagePath.equals("img4")) {
                imageUris.set(3, FrameEditActivity.lastImageUri);
                image4.setImageURI(FrameEditActivity.lastImageUri);
                image4.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            } else if (FrameEditActivity.lastImagePath.equals("img5")) {
                imageUris.set(4, FrameEditActivity.lastImageUri);
                image5.setImageURI(FrameEditActivity.lastImageUri);
                image5.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            } else if (FrameEditActivity.lastImagePath.equals("img6")) {
                imageUris.set(5, FrameEditActivity.lastImageUri);
                image6.setImageURI(FrameEditActivity.lastImageUri);
                image6.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            } else if (FrameEditActivity.lastImagePath.equals("img7")) {
                imageUris.set(6, FrameEditActivity.lastImageUri);
                image7.setImageURI(FrameEditActivity.lastImageUri);
                image7.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            } else if (FrameEditActivity.lastImagePath.equals("img8")) {
                imageUris.set(7, FrameEditActivity.lastImageUri);
                image8.setImageURI(FrameEditActivity.lastImageUri);
                image8.setTag(FrameEditActivity.lastImageUri);
                FrameEditActivity.lastImagePath = "";
            }
            // Reset even when lastImagePath matched no slot, so each result needs the flag set
            // true again before it is applied.
            FrameEditActivity.showAd = false;
        }
    }

    /**
     * Each slot branch records which slot was pressed ("img1" to "img8") and the Uri in its tag,
     * then launches ImageEditActivity with request code 20. onActivityResult relies on both static
     * fields still holding these values when the result returns. Views with other ids fall to
     * default and do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:
                FrameEditActivity.lastImagePath = "img1";
                // The tag is the Uri set by onCreateView or onActivityResult, or whatever the drop
                // step left on this view, so lastImageUri follows what the slot holds now.
                FrameEditActivity.lastImageUri = (Uri) image1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image2:
                FrameEditActivity.lastImagePath = "img2";
                FrameEditActivity.lastImageUri = (Uri) image2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image3:
                FrameEditActivity.lastImagePath = "img3";
                FrameEditActivity.lastImageUri = (Uri) image3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image4:
                FrameEditActivity.lastImagePath = "img4";
                FrameEditActivity.lastImageUri = (Uri) image4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image5:
                FrameEditActivity.lastImagePath = "img5";
                FrameEditActivity.lastImageUri = (Uri) image5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image6:
                FrameEditActivity.lastImagePath = "img6";
                FrameEditActivity.lastImageUri = (Uri) image6.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image7:
                FrameEditActivity.lastImagePath = "img7";
                FrameEditActivity.lastImageUri = (Uri) image7.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image8:
                FrameEditActivity.lastImagePath = "img8";
                FrameEditActivity.lastImageUri = (Uri) image8.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // This needs at least eight entries in ImagePickerActivity.selectedImageUris. Otherwise the
        // get(0..7) calls below throw IndexOutOfBoundsException.
        rootView = layoutInflater.inflate(R.layout.fragment_collage_8_3_family, viewGroup, false);
        imageUris = ImagePickerActivity.selectedImageUris;
        frameImage = rootView.findViewById(R.id.image);
        // loadPreview is given the activity, frameImage and an asset path. The drawable it returns
        // becomes background1 and is used as slot 1's background below.
        background1 = ImageSwapHelper.loadPreview(getActivity(), frameImage, "treepreview8/tree_8_4.png");
        // These settings apply to whatever drawable loadPreview returned, so slot 1 ends up
        // styled like the other seven.
        background1.setShape(GradientDrawable.RECTANGLE);
        background1.setCornerRadius(0);
        background1.setColor(getResources().getColor(R.color.colorPrimary));

        // Each slot gets its own drawable instance, because a Drawable holds per-view state such
        // as its bounds.
        background2 = new GradientDrawable();
        background2.setShape(GradientDrawable.RECTANGLE);
        background2.setCornerRadius(0);
        background2.setColor(getResources().getColor(R.color.colorPrimary));

        background3 = new GradientDrawable();
        background3.setShape(GradientDrawable.RECTANGLE);
        background3.setCornerRadius(0);
        background3.setColor(getResources().getColor(R.color.colorPrimary));

        background4 = new GradientDrawable();
        background4.setShape(GradientDrawable.RECTANGLE);
        background4.setCornerRadius(0);
        background4.setColor(getResources().getColor(R.color.colorPrimary));

        background5 = new GradientDrawable();
        background5.setShape(GradientDrawable.RECTANGLE);
        background5.setCornerRadius(0);
        background5.setColor(getResources().getColor(R.color.colorPrimary));

        background6 = new GradientDrawable();
        background6.setShape(GradientDrawable.RECTANGLE);
        background6.setCornerRadius(0);
        background6.setColor(getResources().getColor(R.color.colorPrimary));

        background7 = new GradientDrawable();
        background7.setShape(GradientDrawable.RECTANGLE);
        background7.setCornerRadius(0);
        background7.setColor(getResources().getColor(R.color.colorPrimary));

        background8 = new GradientDrawable();
        background8.setShape(GradientDrawable.RECTANGLE);
        background8.setCornerRadius(0);
        background8.setColor(getResources().getColor(R.color.colorPrimary));
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = rootView.findViewById(R.id.iv_Background);

        // Every slot gets the same wiring: a long press starts a drag through a new
        // DragStartListener, a click goes to onClick, and drops go to onDrag.
        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(background1);
        // setClipToOutline exists only from API 21, so older devices skip it. Where it runs, the
        // slot's content is clipped to the outline of its background, the radius-0 rectangle set
        // above.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            image1.setClipToOutline(true);
        }

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStartListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(background2);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            image2.setClipToOutline(true);
        }

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStartListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(background3);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            image3.setClipToOutline(true);
        }

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStartListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(background4);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            image4.setClipToOutline(true);
        }

        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragStartListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setBackground(background5);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            image5.setClipToOutline(true);
        }

        image6 = rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new DragStartListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setBackground(background6);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            image6.setClipToOutline(true);
        }

        image7 = rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new DragStartListener());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        image7.setBackground(background7);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            image7.setClipToOutline(true);
        }

        image8 = rootView.findViewById(R.id.iv_Image8);
        image8.setOnLongClickListener(new DragStartListener());
        image8.setOnClickListener(this);
        image8.setOnDragListener(this);
        image8.setBackground(background8);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            image8.setClipToOutline(true);
        }

        // Each entry's Uri string is used as a file path, so an entry whose string does not name a
        // readable file gets the no_image drawable, while ic_add shows during loading.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // centerInside keeps the aspect ratio within the 700 by 700 box, and onlyScaleDown never
        // enlarges. For example, a 1400x1050 photo decodes at 700x525, while a 500x400 photo stays
        // 500x400.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // With a null callback the load finishes later without notice, so the tags below are set
        // before the bitmaps arrive.
        request1.into(this.image1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(this.image2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(this.image3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(this.image4, null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside().onlyScaleDown();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(this.image5, null);
        RequestCreator request6 = Picasso.with(getActivity()).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700).centerInside().onlyScaleDown();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(this.image6, null);
        RequestCreator request7 = Picasso.with(getActivity()).load(new File(imageUris.get(6).toString()));
        request7.resize(700, 700).centerInside().onlyScaleDown();
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(this.image7, null);
        RequestCreator request8 = Picasso.with(getActivity()).load(new File(imageUris.get(7).toString()));
        request8.resize(700, 700).centerInside().onlyScaleDown();
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        request8.into(this.image8, null);

        // The tags hold the same Uri objects as the list, and onClick reads them back with a cast
        // to Uri.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));
        image7.setTag(imageUris.get(6));
        image8.setTag(imageUris.get(7));


        return rootView;
    }

    /**
     * Called for every drag event on each of the eight slots, and it returns true for all of them.
     * Returning false to the start event would stop that slot from receiving the later drop.
     */
    @Override
    public boolean onDrag(View v, DragEvent event)
    {
        // 3 == DragEvent.ACTION_DROP
        if (event.getAction() == 3)
        {
            // v is the slot being dropped on. The source view comes from the DragData that
            // DragStartListener attached as local state when the long press began.
            ImageView view = (ImageView) v;
            DragData state = (DragData) event.getLocalState();
            ImageView imageView = (ImageView) state.view;

            // swapImages gets the target, the source, the source's current drawable and the target
            // again. Its result, cast to Uri, is passed to swapTags with the source and target.
            // Dropping a slot on itself passes the same view as both.
            ImageSwapHelper.swapTags(imageView, v, (Uri) ImageSwapHelper.swapImages(view, imageView, imageView.getDrawable(), v));
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Local state for a drag. It carries the view the long press started on so onDrag can find the
     * source, and as an inner class each instance also holds a reference to this fragment.
     */
    public class DragData
    {

        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }

    /**
     * Starts a drag from the pressed slot. The ClipData is empty plain text because the source
     * travels as local state, which is delivered only to views in the same activity.
     */
    public final class DragStartListener implements View.OnLongClickListener
    {

        public DragStartListener() {
        }

        @Override
        public boolean onLongClick(View v)
        {
            ClipData clipData = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            // Flags 0 keeps the drag within this app's window, and the shadow is drawn from the
            // pressed view itself.
            v.startDrag(clipData, shadowBuilder, new DragData(v), 0);
            // Returning true consumes the long press, so lifting the finger does not also fire
            // onClick and open the editor.
            return true;
        }
    }
}
