/*
 * Runs ImagePickerActivity end to end under Robolectric against a fake media store that holds
 * three inserted image paths. Before each test, the static picker config and imageCount are reset,
 * because the activity keeps them in static fields that would otherwise carry over between tests.
 * Each test taps grid positions and presses done. It then checks the static selectedImageUris and
 * imageCount, the latest toast, and which activity the picker started, if any.
 */
package cyvobex.familyphotoframe.familyphotocollage.multiselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import cyvobex.familyphotoframe.familyphotocollage.CollageEditingActivity;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.activity.FrameEditActivity;
import cyvobex.familyphotoframe.familyphotocollage.R;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.FrameConfig;
import unnamed.ImagePickerConfig;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    /** The device's media store: keeps the inserted paths, lists them in insertion order. */
    public static class Media extends ContentProvider {
        /**
         * There is one DATA column, and every query gets this same cursor object, so its
         * selection, arguments and sort order are ignored and later inserts still show up.
         */
        MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});

        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return rows; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) {
            rows.addRow(new Object[]{v.getAsString(MediaStore.Images.Media.DATA)});
            // Returns the table uri unchanged; the inserts below discard the result.
            return u;
        }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void putImagesInMediaStore() {
        // Registering under MediaStore.AUTHORITY makes the app's content resolver send both these
        // inserts and the picker's queries to this Media instance.
        Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
        for (String name : new String[]{"a", "b", "c"}) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, "/sdcard/DCIM/" + name + ".jpg");
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        ImagePickerActivity.setConfig(new ImagePickerConfig());
        ImagePickerActivity.imageCount = 0;
    }

    static void tap(ImagePickerActivity picker, int position) {
        GridView grid = picker.findViewById(R.id.gv_picker_images);
        // Clicks the grid item with no view, using the position as the id; positions 0, 1 and 2
        // are a, b and c in insertion order.
        grid.performItemClick(null, position, position);
    }

    @Test
    public void picksShowsInStripRemovesOneAndHandsOnTheRest() {
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class).setup().get();
        tap(picker, 0);
        tap(picker, 1);
        tap(picker, 2);
        RecyclerView strip = picker.findViewById(R.id.rv_picker_selected);
        strip.measure(0, 0);
        // The strip gets an explicit size and the main looper is drained so that it binds one
        // child view per picked photo before the count is checked.
        strip.layout(0, 0, 1000, 200);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, strip.getChildCount());

        // The close button of the middle photo
        strip.getChildAt(1).findViewById(R.id.iv_close).performClick();
        picker.findViewById(R.id.btn_picker_done).performClick();

        // Removing the middle photo leaves a and c, in pick order, as the list handed on, and the
        // count follows the list.
        assertEquals(Arrays.asList(Uri.parse("/sdcard/DCIM/a.jpg"), Uri.parse("/sdcard/DCIM/c.jpg")),
                ImagePickerActivity.selectedImageUris);
        assertEquals(2, ImagePickerActivity.imageCount);
        Intent next = Shadows.shadowOf(picker).getNextStartedActivity();
        assertEquals(CollageEditingActivity.class.getName(), next.getComponent().getClassName());
        CollageEditingActivity editor = Robolectric.buildActivity(CollageEditingActivity.class, next).setup().get();
        // The editor is built from the very intent the picker started, and the test expects its
        // collage fragment under the tag Collage_2_1.
        assertNotNull(editor.getFragmentManager().findFragmentByTag("Collage_2_1"));
    }

    @Test
    public void doneWithNothingPickedSaysSoAndStays() {
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class).setup().get();
        picker.findViewById(R.id.btn_picker_done).performClick();
        assertEquals("Please select a photo", ShadowToast.getTextOfLatestToast());
        // With nothing picked, the picker shows the toast, stays open and starts nothing.
        assertFalse(picker.isFinishing());
        assertNull(Shadows.shadowOf(picker).getNextStartedActivity());
    }

    @Test
    public void pastTheCountNeitherPicksNorHandsOn() {
        ImagePickerConfig config = new ImagePickerConfig();
        config.maxCount = 2;
        ImagePickerActivity.setConfig(config);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePickerActivity.class);
        ArrayList<Uri> earlier = new ArrayList<>(Arrays.asList(Uri.parse("/x/1.jpg"), Uri.parse("/x/2.jpg"), Uri.parse("/x/3.jpg")));
        // Three earlier uris arrive under the image_uris extra, already one over the maxCount of
        // 2.
        intent.putParcelableArrayListExtra("image_uris", earlier);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();

        tap(picker, 0);
        // The tap is expected to be refused, so the picked list stays at the three it came with.
        assertEquals(3, picker.pickedImages.size());
        picker.findViewById(R.id.btn_picker_done).performClick();
        assertEquals("You can select up to 2 photos", ShadowToast.getTextOfLatestToast());
        // The limit toast shows, imageCount stays at the 0 set before the test, and no activity
        // starts.
        assertEquals(0, ImagePickerActivity.imageCount);
        assertNull(Shadows.shadowOf(picker).getNextStartedActivity());
    }

    @Test
    public void treeFrameNeedsOnePhotoPerSlotThenOpensTheFrameEditor() {
        // The frame's slot count is a static field set directly; in family frame mode, done needs
        // exactly that many photos.
        FrameConfig.photoCount = 3;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePickerActivity.class);
        intent.putExtra(ImagePickerActivity.EXTRA_FAMILY_FRAME, true);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();
        tap(picker, 0);
        tap(picker, 1);
        picker.findViewById(R.id.btn_picker_done).performClick();
        assertEquals("Please select 3 photos", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(picker).getNextStartedActivity());

        // The third pick fills all 3 slots, so done now starts FrameEditActivity instead of
        // showing the toast.
        tap(picker, 2);
        picker.findViewById(R.id.btn_picker_done).performClick();
        assertEquals(3, ImagePickerActivity.imageCount);
        assertEquals(FrameEditActivity.class.getName(),
                Shadows.shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
    }
}
