/*
 * Drives a StickerView under Robolectric with synthetic touches and records each OperationListener
 * callback by name in calls. A test can then check which callbacks fired, in what order, and where
 * the corners ended up. setUp lays the view out at 400 by 400 before giving it a 100 by 100
 * bitmap.
 */
package cyvobex.familyphotoframe.familyphotocollage.TextDemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {

    StickerView sticker;
    List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        sticker = new StickerView(RuntimeEnvironment.getApplication());
        sticker.setOperationListener(new StickerView.OperationListener() {
            public void onDeleteClick() { calls.add("delete"); }
            public void onEdit(StickerView view) { calls.add("edit"); }
            public void onTop(StickerView view) { calls.add("top"); }
        });
        sticker.measure(0, 0);
        sticker.layout(0, 0, 400, 400);
        // 100 x 100, centred: from 150 to 250
        sticker.setBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
    }

    boolean touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Each event has a single pointer and no meta state; the returned flag says whether the
        // view consumed it.
        return sticker.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void touchBesideItPassesThroughAndOnItMovesIt() {
        // (50, 50) lies outside the 150 to 250 square, so the view should decline the touch and
        // fire no callback.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 50, 50));
        assertTrue(calls.isEmpty());

        assertTrue(touch(MotionEvent.ACTION_DOWN, 200, 200));
        touch(MotionEvent.ACTION_MOVE, 230, 210);
        touch(MotionEvent.ACTION_UP, 230, 210);
        assertEquals("[top, edit]", calls.toString());
        // The finger moved by (30, 10), so the first corner, read as x then y, goes from (150,
        // 150) to (180, 160).
        assertEquals(180f, sticker.corners()[0], 0.01f);
        assertEquals(160f, sticker.corners()[1], 0.01f);
    }

    @Test
    public void inEditTheCornerHandlesScaleAndDelete() {
        // Not in edit: the delete corner is just the sticker
        touch(MotionEvent.ACTION_DOWN, 152, 152);
        touch(MotionEvent.ACTION_UP, 152, 152);
        assertEquals("[top, edit]", calls.toString());

        sticker.setInEdit(true);
        calls.clear();
        // Dragging the lower right handle from 50*sqrt2 to 100*sqrt2 off the centre doubles it
        touch(MotionEvent.ACTION_DOWN, 250, 250);
        touch(MotionEvent.ACTION_MOVE, 300, 300);
        touch(MotionEvent.ACTION_UP, 300, 300);
        float[] corners = sticker.corners();
        assertEquals(100f, corners[0], 0.01f);
        // Doubling about the centre 200 makes the square span 100 to 300, which the test reads
        // from corners()[0] and corners()[4].
        assertEquals(300f, corners[4], 0.01f);

        // (100, 100) is now the scaled top left corner, where in edit mode only delete is
        // expected, unlike the plain touch at (152, 152) before edit.
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        assertEquals("[delete]", calls.toString());
    }
}
