/*
 * Drives CollageEditingActivity under Robolectric as a user would. open writes the given number of
 * small JPEG files and puts their URIs in ImagePickerActivity's static fields before building the
 * activity. The helpers click toolbar buttons, panel items and colour dialogs, running the main
 * looper after each step. The tests then read the editor's public fields and views to check
 * layouts, backgrounds, frames, spacing bars, stickers, the text dialog, and saving with its
 * hand-off to ShareActivity.
 */
package cyvobex.familyphotoframe.familyphotocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_2_1;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_2_2;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_6_5;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_7_3;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.TreeFlowTest;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.FragmentsTest;
import cyvobex.familyphotoframe.familyphotocollage.TextDemo.StickerView;
import cyvobex.familyphotoframe.familyphotocollage.multiselect.ImagePickerActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.FileCounter;

// Native graphics draw the text that the text dialog crops into its sticker.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageEditorTest {

    /** Opens the editor on count photos written to files, as the picker hands them on. */
    private CollageEditingActivity open(int count) throws Exception {
        // These static fields are filled before buildActivity, and a fresh list keeps URIs from an
        // earlier test out.
        ImagePickerActivity.selectedImageUris = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each photo is a blank 8 by 8 ARGB bitmap written as JPEG at quality 90.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ImagePickerActivity.selectedImageUris.add(Uri.parse(file.getPath()));
        }
        ImagePickerActivity.imageCount = count;
        // setup takes the activity from create through resume and makes it visible; idle then runs
        // the work it posted on the main looper.
        CollageEditingActivity activity = Robolectric.buildActivity(CollageEditingActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Runs the tasks queued on the main looper; the tests call it after each click whose
        // effect is handed on through the looper.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a toolbar button, checks its panel shows, then taps the panel's item at position. */
    private static void tap(CollageEditingActivity a, int button, AdapterView<?> list, int position) {
        a.findViewById(button).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        // No item view is passed, and the position doubles as the item id.
        list.performItemClick(null, position, position);
        idle();
    }

    /** Confirms the colour dialog shown last; AlertDialog hands the click on through the looper. */
    private static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static Fragment fragment(CollageEditingActivity a, String tag) {
        return a.getFragmentManager().findFragmentByTag(tag);
    }

    private static int resId(ImageView view) {
        // Gives the drawable resource the view's image was created from, so the tests compare it
        // with R.drawable ids.
        return Shadows.shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void collagePanelSwitchesLayoutAndBackgroundListsReachIt() throws Exception {
        CollageEditingActivity a = open(2);
        // The list position picks layout position plus one, and collageType becomes the photo
        // count times ten plus the position: two photos at position 1 give Collage_2_2 and 21.
        tap(a, R.id.iv_collage, a.collageList, 1);
        Collage_2_2 layout = (Collage_2_2) fragment(a, "Collage_2_2");
        assertEquals(21, a.collageType);
        // Background lists count from one too: position 2 gives bg3 on the current layout.
        tap(a, R.id.iv_bgcustom, a.bgList, 2);
        assertEquals(R.drawable.bg3, resId(layout.backgroundView));
        tap(a, R.id.iv_bgGradient, a.bgGradientList, 1);
        assertEquals(R.drawable.g17, resId(layout.backgroundView));
    }

    /** Where each photo slot of the shown layout sits in the window. */
    private static List<Rect> slots(CollageEditingActivity a, int count) {
        List<Rect> slots = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            // Every layout is expected to name its slots iv_Image1 up to iv_Image<count>, found
            // here by name.
            View slot = a.findViewById(a.getResources().getIdentifier("iv_Image" + i, "id", a.getPackageName()));
            int[] at = new int[2];
            slot.getLocationInWindow(at);
            slots.add(new Rect(at[0], at[1], at[0] + slot.getWidth(), at[1] + slot.getHeight()));
        }
        return slots;
    }

    /** The pixel just inside a slot's top left corner, as the collage draws the slot. */
    private static int corner(View slot) {
        // The slot must be laid out, since a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(slot.getWidth(), slot.getHeight(), Bitmap.Config.ARGB_8888);
        slot.draw(new Canvas(bitmap));
        return bitmap.getPixel(1, 1);
    }

    @Test
    public void eachLayoutInThePanelMovesThePhotos() throws Exception {
        for (int count : new int[] {3, 6, 7}) {
            CollageEditingActivity a = open(count);
            a.findViewById(R.id.iv_collage).performClick();
            idle();
            List<Rect> before = slots(a, count);
            // Position 0 is skipped because the first layout is the one shown when the editor
            // opens, which before already holds.
            for (int position = 1; position < a.collageList.getAdapter().getCount(); position++) {
                a.collageList.performItemClick(null, position, position);
                idle();
                // The tag is Collage_<count>_<position+1>, such as Collage_6_5 for six photos at
                // position 4.
                assertNotNull(fragment(a, "Collage_" + count + "_" + (position + 1)));
                List<Rect> now = slots(a, count);
                // Each layout is compared with the one picked just before it, and the message
                // names the photo count and layout number that failed.
                assertNotEquals(count + " photos, layout " + (position + 1), before, now);
                before = now;
            }
        }
    }

    @Test
    public void colourWheelOkColoursTheBackground() throws Exception {
        CollageEditingActivity a = open(2);
        a.findViewById(R.id.iv_bgcolor).performClick();
        ok();
        ImageView background = ((Collage_2_1) fragment(a, "Collage_2_1")).backgroundView;
        // With no layout picked, the first one, Collage_2_1, is the one the colour lands on.
        assertEquals(a.currentColor, ((ColorDrawable) background.getBackground()).getColor());
    }

    /** A six-photo layout past the first took the 6_1 cast: every spacing listener failed on it. */
    @Test
    public void spacingBarsShapeASixPhotoLayout() throws Exception {
        CollageEditingActivity a = open(6);
        tap(a, R.id.iv_collage, a.collageList, 4);
        Collage_6_5 layout = (Collage_6_5) fragment(a, "Collage_6_5");
        a.findViewById(R.id.iv_Space).performClick();
        assertEquals(View.VISIBLE, a.spaceLayout.getVisibility());
        // The photo fills its slot, so the rounded corner cuts into the photo itself.
        FragmentsTest.awaitPhoto(layout.imageView6, 8);
        // Before the corner bar moves, the pixel inside the corner is opaque; at progress 40 it is
        // cut away to fully transparent.
        assertEquals(0xFF, Color.alpha(corner(layout.imageView6)));
        a.cornerSeekBar.setProgress(40);
        assertEquals(0, Color.alpha(corner(layout.imageView6)));
        a.rotationSeekBar.setProgress(30);
        a.findViewById(R.id.iv_Space1).performClick();
        a.outerSeekBar.setProgress(20);
        a.innerSeekBar.setProgress(12);
        // These are the values the bars are expected to give: corner progress 40 gives a radius of
        // 10, rotation 30 a turn of 30 degrees, outer progress 20 a left margin of 10, and inner
        // progress 12 an inner margin of 12.
        assertEquals(10f, layout.imageView6.cornerRadius, 0);
        assertEquals(30f, layout.imageView1.getRotation(), 0);
        assertEquals(10, ((FrameLayout.LayoutParams) layout.containerLayout.getLayoutParams()).leftMargin);
        assertEquals(12f, layout.imageView3.innerMargin, 0);
        // The background list still reaches the six-photo layout after the spacing changes:
        // position 0 gives bg1.
        tap(a, R.id.iv_bgcustom, a.bgList, 0);
        assertEquals(R.drawable.bg1, resId(layout.backgroundView));
    }

    /** The seven-photo codes looked up the tag one past their layout (Collage_7_9 for 77). */
    @Test
    public void sevenPhotoLayoutTakesTheRotationBar() throws Exception {
        CollageEditingActivity a = open(7);
        tap(a, R.id.iv_collage, a.collageList, 2);
        // Seven photos at position 2 give code 72 and tag Collage_7_3.
        assertEquals(72, a.collageType);
        a.rotationSeekBar.setProgress(15);
        assertEquals(15f, ((Collage_7_3) fragment(a, "Collage_7_3")).photoView2.getRotation(), 0);
    }

    @Test
    public void frameListSetsAndRemovesTheOverlay() throws Exception {
        CollageEditingActivity a = open(2);
        tap(a, R.id.iv_Frame, a.frameList, 3);
        assertEquals(R.drawable.image3, resId(a.frameLayerView));
        // Position 0 removes the overlay by showing the trans drawable, not by clearing the image.
        a.frameList.performItemClick(null, 0, 0);
        assertEquals(R.drawable.trans, resId(a.frameLayerView));
    }

    @Test
    public void stickerIsAddedThenDeleted() throws Exception {
        CollageEditingActivity a = open(6);
        // Counted after opening, so the sticker must add exactly one child.
        int children = a.mainFrame.getChildCount();
        // Only the Sticker button shows the sticker row.
        assertEquals(View.GONE, a.stickerMenu.getVisibility());
        tap(a, R.id.iv_Sticker, a.stickerList, 0);
        // activeSticker is the field the sticker list's click listener sets to the sticker it
        // adds.
        StickerView sticker = a.activeSticker;
        assertEquals(children + 1, a.mainFrame.getChildCount());
        assertTrue(sticker.inEdit);
        // Calls the handler the sticker's delete handle would, which takes it off both
        // stickerViews and mainFrame.
        sticker.operationListener.onDeleteClick();
        assertEquals(children, a.mainFrame.getChildCount());
    }

    @Test
    public void closedTextDialogBecomesATextSticker() throws Exception {
        CollageEditingActivity a = open(2);
        a.findViewById(R.id.iv_Text).performClick();
        idle();
        a.textInput.setText("Family");
        a.doneButton.performClick();
        a.colorPickButton.performClick();
        ok();
        assertEquals(a.currentColor, a.previewText.getCurrentTextColor());
        // Each font row gives the preview the font it shows.
        for (int row = 0; row < a.fonts.size(); row++) {
            // The listener is called directly with no view, as the spinner would call it for each
            // row.
            a.fontSpinner.getOnItemSelectedListener().onItemSelected(a.fontSpinner, null, row, row);
            assertEquals("row " + row, a.fonts.get(row), a.previewText.getTypeface());
        }
        idle();
        // Closing the dialog is expected to turn the preview into a bitmap sticker, made the
        // active one and kept in stickerViews.
        a.closeButton.performClick();
        assertNotNull(a.activeSticker.bitmap);
        assertTrue(a.stickerViews.contains(a.activeSticker));
    }

    @Test
    public void saveWritesAJpegAndOpensShare() throws Exception {
        CollageEditingActivity a = open(6);
        // refused for good, the permission is not asked for again
        a.findViewById(R.id.iv_save).performClick();
        // The first save click asks for the write permission with request code 1; Robolectric
        // records the request and starts the permission screen's intent.
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(a).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, Shadows.shadowOf(a).getNextStartedActivity().getAction());
        a.onRequestPermissionsResult(1, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // assertSame checks identity: a new request, even for the same permission, would be a
        // different object.
        assertSame(asked, Shadows.shadowOf(a).getLastRequestedPermission());
        // Granted from here on, so the next clicks go straight to writing.
        Shadows.shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a file in the folder's place makes the write fail, and then no share screen opens
        File folder = new File(Environment.getExternalStorageDirectory(), "Family Photo Frame");
        assertTrue(folder.createNewFile());
        a.findViewById(R.id.iv_save).performClick();
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
        // The file is removed so the last save can create the folder.
        assertTrue(folder.delete());

        a.findViewById(R.id.iv_save).performClick();
        // The save records its output path in FileCounter.savedImagePath; a JPEG file begins with
        // the bytes 0xFF 0xD8.
        try (FileInputStream in = new FileInputStream(FileCounter.savedImagePath)) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        // The same path must be the one TreeFlowTest.scanned reports for the activity.
        assertEquals(FileCounter.savedImagePath, TreeFlowTest.scanned(a).getPath());
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        // ShareActivity is built from the very intent the save started, so the path and image it
        // shows come from that intent.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
        assertEquals(FileCounter.savedImagePath,
                ((TextView) share.findViewById(R.id.tvFinalImagePath)).getText().toString());
        assertNotNull(((ImageView) share.findViewById(R.id.ivFinalImage)).getDrawable());
    }
}
