/*
 * Runs one five-photo collage screen. onCreateView inflates the layout and sets up five
 * TouchImageView slots, each with a colorPrimary rectangle background. It loads slot n from entry
 * n-1 of the picker's shared URI list with Picasso. A tap stores the slot's key ("img1" to "img5")
 * and its tagged URI in static fields of FrameEditActivity, then opens ImageEditActivity with
 * request code 20; onActivityResult reads those same fields back to update that slot, its tag and
 * the list. A long press starts a drag that carries the pressed view, and a drop on another slot
 * passes both views to ImageSwapHelper.swapImages and swapTags. Each slot's tag holds its current
 * Uri, which both the edit flow and the drop depend on.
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

public class Collage_5_0 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * This list is static, so every instance shares it. onCreateView replaces it with the
     * ImagePickerActivity.selectedImageUris reference, so set() calls here write into that same list.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * Slot views, one per collage position. The tag of each holds the Uri of the photo it shows,
     * which onClick and the drop handler read back.
     */
    public TouchImageView image1;
    /**
     * Per-slot backgrounds. Because clip-to-outline is turned on, the rectangle of each one also
     * bounds what its slot draws.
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
     * The framework needs a public no-argument constructor to recreate the fragment.
     */
    public Collage_5_0() {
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
                    // Clearing the key means a later result with no new tap matches no branch, so
                    // this slot is not overwritten again.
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
                // Cleared even when no key matched, so further results are ignored until showAd is
                // true once more.
                FrameEditActivity.showAd = false;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:

                FrameEditActivity.lastImagePath = "img1";
                // The cast holds because the tag is only ever set to a Uri in this class, first in
                // onCreateView and later by onActivityResult.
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

        rootView = inflater.inflate(R.layout.fragment_collage_5_0_family, container, false);
        // This assignment must come before every imageUris.get call below.
        imageUris = ImagePickerActivity.selectedImageUris;
        previewImage = rootView.findViewById(R.id.image);
        // Only slot 1 takes its drawable from loadPreview, with this layout's preview
        // asset. Slots 2 to 5 use new drawables. All five are then set to a square-cornered
        // rectangle filled with colorPrimary.
        background1 = ImageSwapHelper.loadPreview(getActivity(), previewImage, "treepreview5/tree_5_1.png");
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


        // setClipToOutline exists only from API 21, hence the check. With it on, the slot is
        // clipped to the rectangle outline of its background.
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

        // Each slot is requested to fit 700 by 700. It shows ic_add while loading and no_image on
        // failure.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // The string form of the Uri is used as a file path. With centerInside and onlyScaleDown,
        // a 1400 by 1050 photo comes out 700 by 525, and a 500 by 400 photo keeps its size.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // With a null callback, the only visible result of success or failure is the loaded image
        // or the no_image drawable.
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
        // Each tag gets the Uri itself, not the loaded drawable. That is what onClick casts back
        // to Uri.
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
            // The source view comes from the DragLocalState that LongClickDragStarter passes to
            // startDrag. The cast expects every drag reaching these slots to have started there.
            ImageView sourceImageView = (ImageView) ((DragLocalState) event.getLocalState()).dragView;
            // swapImages is evaluated first, since it is an argument, and its result, cast to Uri,
            // becomes the third argument to swapTags.
            ImageSwapHelper.swapTags(sourceImageView, view, (Uri) ImageSwapHelper.swapImages(destinationImageView, sourceImageView, sourceImageView.getDrawable(), view));
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Wraps the dragged view as the drag's local state, which the framework passes only to views
     * in the same activity. That is why the ClipData can stay empty.
     */
    public class DragLocalState {
        public View dragView;


        public DragLocalState(View view) {

            this.dragView = view;
        }
    }

    /**
     * Each slot gets its own instance. It starts a drag with empty plain-text ClipData, a shadow
     * drawn from the pressed view, and flags 0.
     */
    public final class LongClickDragStarter implements View.OnLongClickListener {
        public LongClickDragStarter() {
        }

        @Override
        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragLocalState(view),
                    0);
            // Returning true consumes the long press, so the slot's click listener does not also
            // open the editor.
            return true;
        }
    }
}
