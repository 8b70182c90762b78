/*
 * Drives the family tree frame flow under Robolectric with native graphics: choosing a photo
 * count, tapping a preview, picking photos, then editing, decorating and saving in
 * FrameEditActivity. The screens share their choices through static fields such as
 * FileCounter.selectedFolder, FrameConfig.photoCount and ImagePickerActivity.selectedImageUris, so
 * editor sets those fields before it builds FrameEditActivity. Started activities are never
 * launched; each test reads the intent that was queued and builds the next screen itself.
 */
package cyvobex.familyphotoframe.familyphotocollage.FamilyCollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.Fragmentsall.Collage_4_1;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.Fragmentsall.Collage_4_3;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.activity.FrameEditActivity;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.activity.SelectNoFrameActivity;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.activity.TreeFrameActivity;
import cyvobex.familyphotoframe.familyphotocollage.ImageEditActivity;
import cyvobex.familyphotoframe.familyphotocollage.R;
import cyvobex.familyphotoframe.familyphotocollage.ShareActivity;
import cyvobex.familyphotoframe.familyphotocollage.multiselect.ImagePickerActivity;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.FileCounter;
import unnamed.FrameConfig;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TreeFlowTest {

    /**
     * Pops the next queued start; it is null when nothing was started, which the failed-save check
     * relies on.
     */
    static Intent next(Activity a) {
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    /** The file that the last media-scanner broadcast asks to index. */
    public static Uri scanned(Activity a) {
        List<Intent> sent = Shadows.shadowOf(a.getApplication()).getBroadcastIntents();
        // Takes the newest broadcast, so call this only after something has broadcast, or the get
        // on an empty list throws.
        Intent last = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, last.getAction());
        return last.getData();
    }

    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** FrameEditActivity with tree frame 4 of the 4-photo folder and four picked photos. */
    static FrameEditActivity editor() {
        // Both folder fields point at the four-photo tree previews, and selectedCollage names
        // preview 43, the one the flow test reaches by tapping grid position 3.
        FileCounter.selectedFolder = FileCounter.collageNameFolder = "treepreview4";
        FileCounter.selectedCollage = "treepreview43";
        ImagePickerActivity.selectedImageUris = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            ImagePickerActivity.selectedImageUris.add(Uri.parse("/x/" + i + ".jpg"));
        }
        // visible() attaches the window before idle drains posted work, so the collage fragment is
        // in place when callers look it up.
        FrameEditActivity editor = Robolectric.buildActivity(FrameEditActivity.class).setup().visible().get();
        idle();
        return editor;
    }

    @Test
    public void eachCountShowsItsPreviews() {
        SelectNoFrameActivity select = Robolectric.buildActivity(SelectNoFrameActivity.class).setup().get();
        // btn3 on the count screen must start the tree frame screen.
        select.findViewById(R.id.btn3).performClick();
        assertEquals(TreeFrameActivity.class.getName(), next(select).getComponent().getClassName());

        TreeFrameActivity tree = Robolectric.buildActivity(TreeFrameActivity.class).setup().get();
        // A freshly built tree screen's grid holds 6 previews before any count button is pressed.
        assertEquals(6, tree.photoGrid.getAdapter().getCount());
        int[] buttons = {R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7};
        // Buttons 4 to 7 stand for counts 4, 5, 6 and 8, and each click must set
        // FrameConfig.photoCount and change the grid to 4, 5, 3 and 4 previews.
        int[] counts = {4, 5, 6, 8};
        int[] previews = {4, 5, 3, 4};
        for (int i = 0; i < 4; i++) {
            tree.findViewById(buttons[i]).performClick();
            assertEquals(counts[i], FrameConfig.photoCount);
            assertEquals(previews[i], tree.photoGrid.getAdapter().getCount());
        }
    }

    @Test
    public void tappedPreviewLeadsThroughThePickerToItsCollageWithThePhotos() {
        FileCounter.selectedFolder = "treepreview4";
        TreeFrameActivity tree = Robolectric.buildActivity(TreeFrameActivity.class).setup().get();
        // Position 3 in the four-photo folder must select treepreview43, the same collage that
        // editor() sets up.
        tree.photoGrid.performItemClick(null, 3, 3);
        assertEquals("treepreview43", FileCounter.selectedCollage);
        Intent toPicker = next(tree);
        // The picker is built from the intent the tree screen started, so it sees whatever extras
        // that intent carries.
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, toPicker).setup().get();
        for (int i = 1; i <= 4; i++) {
            // Picks go straight into pickedImages rather than through the picker's gallery UI.
            picker.pickedImages.add(Uri.parse("/x/" + i + ".jpg"));
        }
        picker.findViewById(R.id.btn_picker_done).performClick();
        assertEquals(FrameEditActivity.class.getName(), next(picker).getComponent().getClassName());

        FrameEditActivity editor = editor();
        // The frame fragment lives in iv_frm, and the cast fails the test if another collage class
        // was chosen.
        Collage_4_3 collage = (Collage_4_3) editor.getFragmentManager().findFragmentById(R.id.iv_frm);
        // Slot 4 carries the fourth picked URI as its tag, so slots take the photos in pick order.
        assertEquals(Uri.parse("/x/4.jpg"), collage.photoView4.getTag());
        // A tap edits that photo
        collage.photoView2.performClick();
        assertEquals(ImageEditActivity.class.getName(), next(editor).getComponent().getClassName());
        // The tapped slot's URI is left in FrameEditActivity.lastImageUri, the field the image
        // editor writes a frame caller's result back into.
        assertEquals(Uri.parse("/x/2.jpg"), FrameEditActivity.lastImageUri);
        // The frame list puts another frame of the folder over the photos
        editor.rv.performItemClick(null, 1, 1);
        idle();
        Collage_4_1 other = (Collage_4_1) editor.getFragmentManager().findFragmentById(R.id.iv_frm);
        assertEquals(Uri.parse("/x/1.jpg"), other.photoView1.getTag());
    }

    @Test
    public void stickerAndTextAreAddedAndSaveWritesAJpegForTheShareScreen() throws Exception {
        FrameEditActivity editor = editor();
        // Baseline child count; the sticker and the text must each add exactly one view to
        // mainFrame.
        int views = editor.mainFrame.getChildCount();
        editor.findViewById(R.id.ll_Sticker).performClick();
        editor.mHlv_sticker.performItemClick(null, 0, 0);
        assertEquals(views + 1, editor.mainFrame.getChildCount());

        editor.findViewById(R.id.ll_Text).performClick();
        idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.ET_text)).setText("Hi");
        ShadowDialog.getLatestDialog().findViewById(R.id.ed_done).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dailog_close).performClick();
        assertEquals(views + 2, editor.mainFrame.getChildCount());

        // a file in the folder's place makes the write fail, and then no share screen opens
        File folder = new File(Environment.getExternalStorageDirectory(), "Family Photo Frame");
        assertTrue(folder.createNewFile());
        editor.findViewById(R.id.saveimg).performClick();
        assertNull(next(editor));
        // Removing the blocking file lets the second save create the folder and succeed.
        assertTrue(folder.delete());

        editor.findViewById(R.id.saveimg).performClick();
        FileInputStream in = new FileInputStream(FileCounter.savedImagePath);
        // 0xFF followed by 0xD8 is the JPEG start-of-image marker, so the saved file is a real
        // JPEG.
        assertEquals(0xFF, in.read());
        assertEquals(0xD8, in.read());
        in.close();
        // The save must also ask the media scanner to index that same path.
        assertEquals(FileCounter.savedImagePath, scanned(editor).getPath());
        assertEquals(ShareActivity.class.getName(), next(editor).getComponent().getClassName());
    }
}
