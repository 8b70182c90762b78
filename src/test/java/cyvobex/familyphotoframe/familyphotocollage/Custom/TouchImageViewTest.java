/*
 * Drives TouchImageView with hand-built touch events and reads the outcome from its image matrix
 * and a click flag. setUp places a 600 by 600 view holding a 100 by 100 bitmap in a live activity
 * window, with a listener that sets clicked. touch builds one event with a finger per x,
 * dispatches it and drains the main looper, and scale reads the X scale back. The tests check that
 * a pinch zooms in without clicking, and that a tap clicks while a drag pans the photo instead.
 */
package cyvobex.familyphotoframe.familyphotocollage.Custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class TouchImageViewTest {

    TouchImageView view;
    boolean clicked;

    @Before
    public void setUp() {
        // In a window, so that a tap's click runs
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new TouchImageView(activity, null);
        view.setImageDrawable(new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        view.setOnClickListener(v -> clicked = true);
        activity.setContentView(view, new ViewGroup.LayoutParams(600, 600));
        // Drains the main looper so layout and posted work finish before any test reads the
        // matrix.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** A touch event with one finger per x (all at y = 300). */
    void touch(int action, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Ids follow array order, so finger i keeps id i in every event of a gesture.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 300;
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, precision is 1 on both axes, and the meta,
        // button, device, edge, source and flag fields are all 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    float scale() {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Test
    public void pinchZoomsIn() {
        float before = scale();
        touch(MotionEvent.ACTION_DOWN, 150);
        // Pointer index 1 goes into the action's pointer-index bits, marking the second finger
        // landing at x 450.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150, 450);
        // Each step moves both fingers 10 px outward, so their gap grows from 300 to 500 px, a
        // spread of 5/3.
        for (int d = 10; d <= 100; d += 10) {
            touch(MotionEvent.ACTION_MOVE, 150 - d, 450 + d);
        }
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 550);
        touch(MotionEvent.ACTION_UP, 50);
        assertTrue(scale() > before * 1.2f);
        assertFalse(clicked);

        // A new photo in the slot starts fitted again
        view.setImageURI(Uri.parse("/no/such.jpg"));
        assertEquals(ImageView.ScaleType.FIT_CENTER, view.getScaleType());
    }

    @Test
    public void tapClicksButDragMovesWithoutClick() {
        touch(MotionEvent.ACTION_DOWN, 300);
        touch(MotionEvent.ACTION_UP, 300);
        assertTrue(clicked);

        clicked = false;
        float[] values = new float[9];
        touch(MotionEvent.ACTION_DOWN, 300);
        // Moves of 100 and then 50 px add up to the 150 px that the translation is checked against
        // below.
        touch(MotionEvent.ACTION_MOVE, 400);
        touch(MotionEvent.ACTION_MOVE, 450);
        touch(MotionEvent.ACTION_UP, 450);
        assertFalse(clicked);
        view.getImageMatrix().getValues(values);
        // Fit-centre put the photo at x 0; it follows the finger the whole 150
        assertEquals(150f, values[Matrix.MTRANS_X], 0.5f);
    }
}
