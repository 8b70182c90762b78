package cyvobex.familyphotoframe.familyphotocollage.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.DragEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import cyvobex.familyphotoframe.familyphotocollage.CollageEditingActivity;
import cyvobex.familyphotoframe.familyphotocollage.multiselect.ImagePickerActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {

    /** Writes a small PNG per name and returns their paths as the picker hands them on. */
    private static ArrayList<Uri> pickPhotos(String... names) throws Exception {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String name : names) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
            uris.add(Uri.parse(file.getPath()));
        }
        return uris;
    }

    /** Runs the main looper until Picasso has put the loaded photo, width pixels wide, into the slot. */
    public static Drawable awaitPhoto(android.widget.ImageView slot, int width) throws Exception {
        for (int i = 0; i < 500 && !(slot.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) slot.getDrawable()).getBitmap().getWidth() == width); i++) {
            Thread.sleep(10);
            // Picasso batches its results 200 ms apart on the paused clock.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(width, ((BitmapDrawable) slot.getDrawable()).getBitmap().getWidth());
        return slot.getDrawable();
    }

    @Test
    public void collageShowsPickedPhotosAndADropSwapsTwoSlots() throws Exception {
        ArrayList<Uri> picked = pickPhotos("one", "two");
        ImagePickerActivity.selectedImageUris = new ArrayList<>(picked);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Collage_2_1 fragment = new Collage_2_1();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        Drawable first = awaitPhoto(fragment.imageView1, 40);
        Drawable second = awaitPhoto(fragment.imageView2, 40);
        // a photo smaller than the 700 by 700 bound keeps its size and proportions
        assertEquals(30, ((BitmapDrawable) first).getBitmap().getHeight());
        assertEquals(picked.get(0), fragment.imageView1.getTag());
        assertEquals(picked.get(1), fragment.imageView2.getTag());

        // imageView2 dragged onto imageView1
        fragment.onDrag(fragment.imageView1, DragEvent.obtain(DragEvent.ACTION_DROP, 0, 0, 0, 0, 0,
                fragment.new DragData(fragment.imageView2), null, null, null, null, false));
        assertSame(second, fragment.imageView1.getDrawable());
        assertSame(first, fragment.imageView2.getDrawable());
        assertEquals(picked.get(1), fragment.imageView1.getTag());
        assertEquals(picked.get(0), fragment.imageView2.getTag());
        // the shared list follows, so a later edit of a slot replaces the photo it shows
        assertEquals(Arrays.asList(picked.get(1), picked.get(0)), ImagePickerActivity.selectedImageUris);
    }

    @Test
    public void anEditedPhotoComesBackIntoTheTappedSlot() throws Exception {
        ImagePickerActivity.selectedImageUris = pickPhotos("one", "two", "three");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Collage_3_8 fragment = new Collage_3_8();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.onClick(fragment.imageView2);
        // what ImageEditActivity leaves behind when it saved the edited copy
        Uri edited = pickPhotos("edited").get(0);
        CollageEditingActivity.imageUri = edited;
        CollageEditingActivity.firstRun = true;
        fragment.onActivityResult(20, Activity.RESULT_OK, null);

        assertEquals(edited, fragment.imageView2.getTag());
        assertEquals(edited, ImagePickerActivity.selectedImageUris.get(1));
    }
}
