package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import cyvobex.familyphotoframe.familyphotocollage.R;
import cyvobex.familyphotoframe.familyphotocollage.multiselect.ImagePickerActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Small shared steps of the collage screens: the two halves of a slot swap (pictures, then Uri
 * tags), the frame previews of the family-tree collages, list items, path strings and the ad
 * requests.
 */
public class ImageSwapHelper {

    /**
     * First half of a drop: the dragged slot (source) takes the target's picture and the target
     * takes sourceDrawable. Returns targetView's tag (the Uri of the picture that moved to the
     * source), for swapTags.
     */
    public static Object swapImages(ImageView target, ImageView source, Drawable sourceDrawable, View targetView) {
        source.setImageDrawable(target.getDrawable());
        target.setImageDrawable(sourceDrawable);
        return targetView.getTag();
    }

    public static Object swapDrawables(ImageView target, ImageView source, Drawable sourceDrawable, View targetView) {
        return swapImages(target, source, sourceDrawable, targetView);
    }

    /** Slot ids of the collage layouts; iv_Image(k+1) shows entry k of the picker's list. */
    private static final int[] SLOT_IDS = {R.id.iv_Image1, R.id.iv_Image2, R.id.iv_Image3, R.id.iv_Image4,
            R.id.iv_Image5, R.id.iv_Image6, R.id.iv_Image7, R.id.iv_Image8, R.id.iv_Image9};

    /**
     * Second half of a drop: targetView takes the source's Uri tag and the source takes
     * targetUri, the tag swapImages returned, so each tag names the picture its slot now shows.
     * The two slots' entries of ImagePickerActivity.selectedImageUris, the list the fragments
     * share, swap too, so an edit stored by slot index replaces the picture that slot shows.
     */
    public static void swapTags(View source, View targetView, Uri targetUri) {
        targetView.setTag(source.getTag());
        source.setTag(targetUri);
        Collections.swap(ImagePickerActivity.selectedImageUris, slotIndex(source), slotIndex(targetView));
    }

    private static int slotIndex(View slot) {
        int index = 0;
        while (SLOT_IDS[index] != slot.getId()) {
            index++;
        }
        return index;
    }

    /**
     * Shows the asset at assetPath (e.g. "treepreview3/prevframe10.png") in previewView and
     * returns a new GradientDrawable for the caller to style as a slot background. A missing
     * asset is only printed and leaves the view as it was.
     */
    public static GradientDrawable loadPreview(Context context, ImageView previewView, String assetPath) {
        try {
            InputStream in = context.getAssets().open(assetPath);
            previewView.setImageBitmap(BitmapFactory.decodeStream(in));
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new GradientDrawable();
    }

    public static void addItem(int thumbId, int valueId, ArrayList<FrameItem> items) {
        items.add(new FrameItem(thumbId, valueId));
    }

    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String buildFileName(String prefix, String name, String extension) {
        return concat(prefix, name, extension);
    }

    /** Appends dir and then each part to sb, e.g. dir + "/" + "Family Photo Frame" + "/". */
    public static void appendPath(File dir, StringBuilder sb, String... parts) {
        sb.append(dir);
        for (String part : parts) {
            sb.append(part);
        }
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder stringBuilderOf(String start) {
        return newStringBuilder(start);
    }

    /** A new ad request (the ads stand-in in stubs/ fills none). */
    public static AdRequestWrapper buildAdRequest() {
        return new AdRequestWrapper.Builder().build();
    }

    public static AdRequestWrapper createAdRequest() {
        return buildAdRequest();
    }

    public static AdRequestWrapper newAdRequest() {
        return buildAdRequest();
    }
}
