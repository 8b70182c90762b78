/*
 * Runs a seven-photo collage: it loads the picked images into seven TouchImageViews, opens
 * ImageEditActivity for a tapped photo, hands drags between photos to ImageSwapHelper and restyles
 * all seven views together. onCreateView fills the view fields and takes the picker's list as
 * selectedUris, so every other method depends on it having run. Tapping and the result handler
 * communicate only through CollageEditingActivity's static savedPath, imageUri and firstRun fields
 * plus request code 20. Each view's tag carries the Uri it shows, and the tags are what tapping
 * and dragging read.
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

public class Collage_7_1 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * One reference shared by all instances of this class; onCreateView points it at the picker's
     * list, and edited Uris are written back at indexes 0 to 6.
     */
    public static ArrayList<Uri> selectedUris = new ArrayList<>();
    /**
     * Holds both the background image and the background colour chosen in setBackgroundStyle.
     */
    public ImageView backgroundView;
    /**
     * setContainerMargin casts this view's layout params to FrameLayout.LayoutParams, so it must
     * sit directly inside a FrameLayout.
     */
    public LinearLayout containerLayout;

    /**
     * Slot n pairs with list index n-1, and each tag holds the slot's current Uri.
     */
    public TouchImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7;
    public View rootView;


    /**
     * radius / 4 is integer division done before the float conversion, so the fraction is lost: 50
     * gives 12.0, not 12.5, and the value moves once per 4 units.
     */
    public void applyCornerRadius(int radius) {
        float newRadius = radius / 4;
        imageView1.setCORNER_RADIUS(newRadius);
        imageView2.setCORNER_RADIUS(newRadius);
        imageView3.setCORNER_RADIUS(newRadius);
        imageView4.setCORNER_RADIUS(newRadius);
        imageView5.setCORNER_RADIUS(newRadius);
        imageView6.setCORNER_RADIUS(newRadius);
        imageView7.setCORNER_RADIUS(newRadius);
    }

    /**
     * The margin goes through unscaled, while the radius and container margin are cut down first.
     */
    public void applyInnerMargin(int margin) {
        imageView1.setInnerMargin(margin);
        imageView2.setInnerMargin(margin);
        imageView3.setInnerMargin(margin);
        imageView4.setInnerMargin(margin);
        imageView5.setInnerMargin(margin);
        imageView6.setInnerMargin(margin);
        imageView7.setInnerMargin(margin);
    }

    /**
     * The colour is set as the view's background, behind its image, so it fills any transparent or
     * uncovered area.
     */
    public void setBackgroundStyle(int BACKGROUND_IMAGE, int BACKGROUND_COLOR) {
        backgroundView.setImageResource(BACKGROUND_IMAGE);
        backgroundView.setBackgroundColor(BACKGROUND_COLOR);
    }

    /**
     * Each side gets half the value, rounded down: 25 gives 12 pixels on each of the four sides.
     */
    public void setContainerMargin(int margin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        containerLayout.setLayoutParams(layoutParams);
    }

    /**
     * Math.abs maps a negative angle to its positive, e.g. -45 gives 45 degrees; every view turns
     * about its own pivot.
     */
    public void applyImageRotation(int rotationValue) {
        // Apply rotation to all ImageViews
        imageView1.setRotation(Math.abs(rotationValue));
        imageView2.setRotation(Math.abs(rotationValue));
        imageView3.setRotation(Math.abs(rotationValue));
        imageView4.setRotation(Math.abs(rotationValue));
        imageView5.setRotation(Math.abs(rotationValue));
        imageView6.setRotation(Math.abs(rotationValue));
        imageView7.setRotation(Math.abs(rotationValue));
    }


    /**
     * Accepts only an OK result with request code 20 while CollageEditingActivity.firstRun is set.
     * savedPath picks the slot, e.g. "img7" updates index 6 and imageView7 with imageUri, then
     * savedPath is emptied so it cannot match again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.firstRun) {
            if (CollageEditingActivity.savedPath.equals("img1")) {
                selectedUris.set(0, CollageEditingActivity.imageUri);
                imageView1.setImageURI(CollageEditingActivity.imageUri);
                imageView1.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }
            else if (CollageEditingActivity.savedPath.equals("img2")) {
                selectedUris.set(1, CollageEditingActivity.imageUri);
                imageView2.setImageURI(CollageEditingActivity.imageUri);
                imageView2.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";
            }
            else if (CollageEditingActivity.savedPath.equals("img3")) {
                selectedUris.set(2, CollageEditingActivity.imageUri);
                imageView3.setImageURI(CollageEditingActivity.imageUri);
                imageView3.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";

            }
            else if (CollageEditingActivity.savedPath.equals("img4")) {
                selectedUris.set(3, CollageEditingActivity.imageUri);
                imageView4.setImageURI(CollageEditingActivity.imageUri);
                imageView4.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";

            }
            else if (CollageEditingActivity.savedPath.equals("img5")) {
                selectedUris.set(4, CollageEditingActivity.imageUri);
                imageView5.setImageURI(CollageEditingActivity.imageUri);
                imageView5.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";

            }
            else if (CollageEditingActivity.savedPath.equals("img6")) {
                selectedUris.set(5, CollageEditingActivity.imageUri);
                imageView6.setImageURI(CollageEditingActivity.imageUri);
                imageView6.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";

            }
            else if (CollageEditingActivity.savedPath.equals("img7")) {
                selectedUris.set(6, CollageEditingActivity.imageUri);
                imageView7.setImageURI(CollageEditingActivity.imageUri);
                imageView7.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.savedPath = "";

            }
            // Reset whether or not a slot matched, so later results are dropped until the flag is
            // true again.
            CollageEditingActivity.firstRun = false;

        }

    }


    /**
     * Before the editor opens, the slot name and its tagged Uri go into CollageEditingActivity's
     * static fields; onActivityResult reads them back because they are its only record of the
     * target slot. The tag must be a Uri or null, or the cast throws.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedPath = "img1";

                CollageEditingActivity.imageUri = (Uri) imageView1.getTag();

                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image2:
                CollageEditingActivity.savedPath = "img2";
                CollageEditingActivity.imageUri = (Uri) imageView2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);

                return;

            case R.id.iv_Image3:
                CollageEditingActivity.savedPath = "img3";

                CollageEditingActivity.imageUri = (Uri) imageView3.getTag();

                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image4:
                CollageEditingActivity.savedPath = "img4";

                CollageEditingActivity.imageUri = (Uri) imageView4.getTag();

                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image5:
                CollageEditingActivity.savedPath = "img5";

                CollageEditingActivity.imageUri = (Uri) imageView5.getTag();

                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image6:
                CollageEditingActivity.savedPath = "img6";

                CollageEditingActivity.imageUri = (Uri) imageView6.getTag();

                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image7:
                CollageEditingActivity.savedPath = "img7";

                CollageEditingActivity.imageUri = (Uri) imageView7.getTag();

                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;

            // Other ids do nothing; in this class the listener is set only on the seven slots.
            default:
                return;
        }
    }


    /**
     * Must run before any other method, since the view fields are null until here. selectedUris
     * needs at least seven entries, or a get call below throws IndexOutOfBoundsException.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_collage_7_1, viewGroup, false);

        // Shares the list object rather than copying it, so writes through selectedUris change the
        // picker's list.
        selectedUris = ImagePickerActivity.selectedImageUris;

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);

        imageView1 = rootView.findViewById(R.id.iv_Image1);
        imageView1.setOnLongClickListener(new Collage_7_1.DragStarter());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        // Outline clipping is available only from API 21, so older versions leave it off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView1.setClipToOutline(true);
        }


        imageView2 = rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new Collage_7_1.DragStarter());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView2.setClipToOutline(true);
        }

        imageView3 = rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new Collage_7_1.DragStarter());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView3.setClipToOutline(true);
        }


        imageView4 = rootView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new Collage_7_1.DragStarter());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView4.setClipToOutline(true);
        }


        imageView5 = rootView.findViewById(R.id.iv_Image5);
        imageView5.setOnLongClickListener(new Collage_7_1.DragStarter());
        imageView5.setOnClickListener(this);
        imageView5.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView5.setClipToOutline(true);
        }

        imageView6 = rootView.findViewById(R.id.iv_Image6);
        imageView6.setOnLongClickListener(new Collage_7_1.DragStarter());
        imageView6.setOnClickListener(this);
        imageView6.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView6.setClipToOutline(true);
        }


        imageView7 = rootView.findViewById(R.id.iv_Image7);
        imageView7.setOnLongClickListener(new Collage_7_1.DragStarter());
        imageView7.setOnClickListener(this);
        imageView7.setOnDragListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView7.setClipToOutline(true);
        }



        // new File() treats the Uri's string form as a path, so entries are expected to be plain
        // file paths. Each image is resized to fit 700 by 700 before display.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(selectedUris.get(0).toString()));
        // The image is scaled to fit inside 700x700 with its aspect ratio kept, and never
        // enlarged: 2000x1000 becomes 700x350, while 400x400 stays 400x400.
        request1.resize(700, 700).centerInside().onlyScaleDown();
        // ic_add shows until the load ends and no_image if it fails; with a null callback nothing
        // else runs afterwards.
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

        // Tags do not wait for the Picasso loads, so tapping or dragging works with these Uris
        // right away.
        imageView1.setTag(selectedUris.get(0));
        imageView2.setTag(selectedUris.get(1));
        imageView3.setTag(selectedUris.get(2));
        imageView4.setTag(selectedUris.get(3));
        imageView5.setTag(selectedUris.get(4));
        imageView6.setTag(selectedUris.get(5));
        imageView7.setTag(selectedUris.get(6));

        return rootView;
    }


    /**
     * Only action code 3 triggers the swap; every event returns true so the view keeps getting the
     * drag's later events. The source view is taken from the DragData local state that DragStarter
     * attached, and the target is the view receiving the event.
     */
    public boolean onDrag(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == 3) {
            ImageView imageView = (ImageView) view;
            ImageView imageView2 = (ImageView) ((Collage_7_1.DragData) dragEvent.getLocalState()).dragView;
            // swapDrawables receives both views and the source drawable; its result must be a Uri
            // or null for the cast, and goes to swapTags along with the two views.
            ImageSwapHelper.swapTags(imageView2, view, (Uri) ImageSwapHelper.swapDrawables(imageView, imageView2, imageView2.getDrawable(), view));
        }
        return true;
    }


    /**
     * Only calls the superclass.
     */
    public void onResume() {
        super.onResume();
    }

    /**
     * Starts a drag on long press with an empty plain-text clip, a shadow of the pressed view and
     * that view wrapped in DragData; returning true consumes the press so no click follows.
     */
    public final class DragStarter implements View.OnLongClickListener {
        public DragStarter() {
        }

        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new Collage_7_1.DragData(view), 0);
            return true;
        }
    }

    /**
     * Travels as the drag's local state so onDrag can recover the view the drag began on.
     */
    public class DragData {
        public View dragView;


        public DragData(View view) {
            this.dragView = view;
        }


    }
}
