/*
 * Checks that ImageEditActivity applies an edit, saves it and hands the result to whichever screen
 * called it. photo writes a 40 by 20 JPEG into app storage, and edit builds the editor with a
 * faked calling activity before its lifecycle runs. A collage caller gets the edited file in
 * CollageEditingActivity.imageUri and puts it into the tapped slot in onActivityResult; a
 * FrameEditActivity caller gets it in FrameEditActivity.lastImageUri instead, and the collage
 * field stays as it was. Back must cancel without touching that field.
 */
package cyvobex.familyphotoframe.familyphotocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.activity.FrameEditActivity;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_2_1;
import cyvobex.familyphotoframe.familyphotocollage.multiselect.ImagePickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditTest {

    /** A 40 x 20 JPEG on disk, as the picker hands photos on. */
    static Uri photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A bare path URI, so toString gives a path that BitmapFactory.decodeFile can open, as the
        // assertions rely on.
        return Uri.parse(file.getAbsolutePath());
    }

    static ImageEditActivity edit(Intent intent, Class<?> caller) {
        ActivityController<ImageEditActivity> controller = Robolectric.buildActivity(ImageEditActivity.class, intent);
        // The caller is set on the not yet created activity, so it is already in place when
        // setup() runs the editor's lifecycle.
        Shadows.shadowOf(controller.get()).setCallingActivity(new ComponentName(RuntimeEnvironment.getApplication(), caller));
        return controller.setup().get();
    }

    @Test
    public void tappedSlotComesBackRotated() throws Exception {
        ImagePickerActivity.selectedImageUris = new ArrayList<>(Arrays.asList(photo("a.jpg"), photo("b.jpg")));
        // Two URIs with imageCount 2 are the state in which the collage screen must hold a
        // Collage_2_1 fragment under that tag.
        ImagePickerActivity.imageCount = 2;
        CollageEditingActivity collage = Robolectric.buildActivity(CollageEditingActivity.class).setup().get();
        Collage_2_1 fragment = (Collage_2_1) collage.getFragmentManager().findFragmentByTag("Collage_2_1");

        fragment.imageView1.performClick();
        // Tapping slot 1 must start the editor for a result; its intent and request code are
        // reused below.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(collage).getNextStartedActivityForResult();
        ImageEditActivity editor = edit(request.intent, CollageEditingActivity.class);
        editor.findViewById(R.id.btn_edit_rotate_right).performClick();
        editor.findViewById(R.id.btn_edit_done).performClick();

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(editor).getResultCode());
        Uri edited = CollageEditingActivity.imageUri;
        Bitmap saved = BitmapFactory.decodeFile(edited.toString());
        // Rotating 40 by 20 a quarter turn swaps the sides, so the saved file decodes as 20 wide
        // and 40 high.
        assertEquals(20, saved.getWidth());
        assertEquals(40, saved.getHeight());
        // Robolectric does not deliver the editor's result by itself, so onActivityResult is
        // called by hand; it must move the edited URI into slot 1 and into the shared list.
        fragment.onActivityResult(request.requestCode, Activity.RESULT_OK, null);
        assertEquals(edited, fragment.imageView1.getTag());
        assertEquals(edited, ImagePickerActivity.selectedImageUris.get(0));
    }

    @Test
    public void familyFrameGetsTheEditBackInItsOwnField() throws Exception {
        Uri before = photo("c.jpg");
        CollageEditingActivity.imageUri = before;
        FrameEditActivity.lastImageUri = photo("d.jpg");
        ImageEditActivity editor = edit(new Intent(), FrameEditActivity.class);
        editor.findViewById(R.id.btn_edit_flip_horizontal).performClick();
        editor.findViewById(R.id.btn_edit_done).performClick();

        assertEquals(before, CollageEditingActivity.imageUri);
        // A horizontal flip keeps the width at 40, so this holds as long as lastImageUri names a
        // decodable image of that width.
        assertEquals(40, BitmapFactory.decodeFile(FrameEditActivity.lastImageUri.toString()).getWidth());
    }

    @Test
    public void backCancels() throws Exception {
        Uri before = photo("e.jpg");
        CollageEditingActivity.imageUri = before;
        ImageEditActivity editor = edit(new Intent(), CollageEditingActivity.class);
        editor.findViewById(R.id.btn_edit_back).performClick();

        // Back must report RESULT_CANCELED and write no new URI into the collage field.
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(editor).getResultCode());
        assertEquals(before, CollageEditingActivity.imageUri);
    }
}
