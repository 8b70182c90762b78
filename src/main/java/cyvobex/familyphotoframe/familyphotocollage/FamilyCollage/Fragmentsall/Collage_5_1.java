/*
 * Drives one five-slot photo collage. onCreateView inflates its layout, gives each of five
 * TouchImageView slots a colorPrimary rectangle background, and has Picasso load slot n from entry
 * n-1 of the picker's shared URI list. Tapping a slot puts its key ("img1" to "img5") and its
 * tagged Uri into FrameEditActivity's static fields and starts ImageEditActivity with request code
 * 20. onActivityResult later uses those fields to write the new Uri into that slot, its tag and
 * the list. A long press begins a drag carrying the pressed view, and a drop on another slot sends
 * both views to ImageSwapHelper.swapImages and swapTags. Slot tags always carry the current Uri,
 * which both flows rely on.
 */
package cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.Fragmentsall;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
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

public class Collage_5_1 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * This list is shared by every instance because it is static. onCreateView points it at
     * ImagePickerActivity.selectedImageUris, so updates made here land in the picker's list too.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * One view per collage position. Its tag stores the Uri of the shown photo, which onClick and
     * the drop handler cast back.
     */
    public TouchImageView image1;
    /**
     * Slot backgrounds. Since clipping to the outline is enabled, each rectangle also limits what
     * its slot draws.
     */
    public GradientDrawable background1;
    public TouchImageView image2;
    public GradientDrawable background2;
    public TouchImageView image3;
    public GradientDrawable background3;
    public TouchImageView image4;
    public GradientDrawable background4;
    public TouchImageView image5;
    public GradientDrawable background5;
    public ImageView previewImage;
    public View rootView;
    public LinearLayout containerLayout;
    public ImageView backgroundView;

    /**
     * The framework requires a public no-argument constructor to recreate the fragment.
     */
    public Collage_5_1() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            if (FrameEditActivity.showAd) {
                if (FrameEditActivity.lastImagePath.equals("img1")) {

                    imageUris.set(0, FrameEditActivity.lastImageUri);
                    image1.setImageURI(FrameEditActivity.lastImageUri);
                    image1.setTag(FrameEditActivity.lastImageUri);
                    // With the key cleared, a later result not preceded by a tap matches no branch
                    // and leaves this slot unchanged.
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
                }
                // Reset whether or not a key matched, so later results are ignored until showAd is
                // true again.
                FrameEditActivity.showAd = false;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:

                FrameEditActivity.lastImagePath = "img1";
                // The Uri cast holds because this class sets tags only to Uris, in onCreateView
                // and in onActivityResult.
                FrameEditActivity.lastImageUri = (Uri) image1.getTag();
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:

                FrameEditActivity.lastImagePath = "img2";
                FrameEditActivity.lastImageUri = (Uri) image2.getTag();
                Intent intent2 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent2, 20);

                break;
            case R.id.iv_Image3:

                FrameEditActivity.lastImagePath = "img3";
                FrameEditActivity.lastImageUri = (Uri) image3.getTag();
                Intent intent3 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent3, 20);

                break;
            case R.id.iv_Image4:

                FrameEditActivity.lastImagePath = "img4";
                FrameEditActivity.lastImageUri = (Uri) image4.getTag();
                Intent intent4 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent4, 20);
                break;
            case R.id.iv_Image5:

                FrameEditActivity.lastImagePath = "img5";
                FrameEditActivity.lastImageUri = (Uri) image5.getTag();
                Intent intent5 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent5, 20);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_collage_5_1_family, container, false);
        // Has to run before any of the imageUris.get calls further down.
        imageUris = ImagePickerActivity.selectedImageUris;
        previewImage = rootView.findViewById(R.id.image);
        // Slot 1's drawable comes from loadPreview with this layout's own preview asset.
        // The other slots get new drawables. All end up square-cornered rectangles in
        // colorPrimary.
        background1 = ImageSwapHelper.loadPreview(getActivity(), previewImage, "treepreview5/tree_5_2.png");
        background1.setShape(GradientDrawable.RECTANGLE);
        background1.setCornerRadius(0);
        background1.setColor(getResources().getColor(R.color.colorPrimary));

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

        this.containerLayout = this.rootView.findViewById(R.id.fl_Container_Fragment);
        this.backgroundView = this.rootView.findViewById(R.id.iv_Background);


        image1 = this.rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new LongClickDragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(background1);


        // The API 21 check exists because setClipToOutline only exists from that level. Once
        // enabled, the slot is clipped to its background's rectangle outline.
        if (Build.VERSION.SDK_INT >= 21) {
            image1.setClipToOutline(true);
        }


        image2 = this.rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongClickDragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(background2);
        if (Build.VERSION.SDK_INT >= 21) {
            image2.setClipToOutline(true);
        }


        image3 = this.rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongClickDragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(background3);
        if (Build.VERSION.SDK_INT >= 21) {
            image3.setClipToOutline(true);
        }


        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new LongClickDragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(background4);
        if (Build.VERSION.SDK_INT >= 21) {
            image4.setClipToOutline(true);
        }


        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new LongClickDragStarter());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setBackground(background5);
        if (Build.VERSION.SDK_INT >= 21) {
            image5.setClipToOutline(true);
        }

        // Every slot is loaded to fit 700 by 700, with ic_add as the placeholder and no_image on
        // error.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // The Uri's string form is taken as a file path. centerInside with onlyScaleDown turns a
        // 2100 by 1400 photo into 700 by 467 and leaves a 600 by 300 photo as it is.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Passing a null callback means the loaded image or the no_image drawable is the only sign
        // of success or failure.
        request1.into(image1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside().onlyScaleDown();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside().onlyScaleDown();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside().onlyScaleDown();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4, null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside().onlyScaleDown();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5, null);
        // The tags hold the Uri objects, not drawables, which is what onClick casts back to Uri.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        return this.rootView;
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            final ImageView destinationImageView = (ImageView) view;
            // The source view is read from the DragLocalState that LongClickDragStarter supplies.
            // The cast expects each drag arriving here to have begun there.
            ImageView sourceImageView = (ImageView) ((DragLocalState) event.getLocalState()).dragView;
            // Java evaluates the swapImages call first, as an argument. Its return value, cast to
            // Uri, is then passed to swapTags as the third argument.
            ImageSwapHelper.swapTags(sourceImageView, view, (Uri) ImageSwapHelper.swapImages(destinationImageView, sourceImageView, sourceImageView.getDrawable(), view));
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Holds the dragged view as the drag's local state, which the framework gives only to views in
     * the same activity. So nothing needs to travel in the ClipData.
     */
    public class DragLocalState {
        public View dragView;


        public DragLocalState(View view) {

            this.dragView = view;
        }
    }

    /**
     * A separate instance is attached to each slot. It begins a drag with empty plain-text
     * ClipData, a shadow built from the pressed view, and flags 0.
     */
    public final class LongClickDragStarter implements View.OnLongClickListener {
        public LongClickDragStarter() {
        }

        @Override
        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragLocalState(view),
                    0);
            // Consuming the long press with true stops the click listener from also launching the
            // editor.
            return true;
        }
    }
}
