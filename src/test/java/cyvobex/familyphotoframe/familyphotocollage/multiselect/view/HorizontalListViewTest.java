/*
 * Checks HorizontalListView's drag scrolling and item taps under Robolectric. An activity hosts a
 * list 300 wide and 100 high, fed by twenty TextViews each 100 wide. touch sends one event at y
 * 50, then drains the main looper so any posted layout or scroll work runs before the next check.
 */
package cyvobex.familyphotoframe.familyphotocollage.multiselect.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class HorizontalListViewTest {

    HorizontalListView list;
    int clicked = -1;
    long time = SystemClock.uptimeMillis();

    /** Events half a second apart: a slow drag, no fling. */
    void touch(int action, float x) {
        // time starts at the test's creation and only grows, so event times within and across
        // gestures keep increasing.
        time += 500;
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 50, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dragScrollsAndATapReportsTheItemUnderTheFinger() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new HorizontalListView(activity, null);
        // Twenty items, 100 wide, in a list 300 wide
        list.setAdapter(new ArrayAdapter<String>(activity, 0) {
            @Override
            public int getCount() {
                return 20;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled view is reused but always gets fresh layout params and text, so the
                // text checks below see the right position.
                TextView view = convertView == null ? new TextView(activity) : (TextView) convertView;
                view.setLayoutParams(new ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.MATCH_PARENT));
                view.setText("item " + position);
                return view;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> clicked = position);
        activity.setContentView(list, new ViewGroup.LayoutParams(300, 100));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Three 100-wide items fill the 300-wide list exactly, so only three children are expected
        // to be laid out.
        assertEquals(3, list.getChildCount());

        touch(MotionEvent.ACTION_DOWN, 260);
        touch(MotionEvent.ACTION_MOVE, 200);
        touch(MotionEvent.ACTION_MOVE, 110);
        // The finger moves from 260 to 110, a drag of 150 to the left, which must not count as a
        // tap.
        touch(MotionEvent.ACTION_UP, 110);
        // Scrolled by 150: item 1 is half off, item 4 half on
        assertEquals(-1, clicked);
        assertEquals("item 1", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals(-50, list.getChildAt(0).getLeft());

        touch(MotionEvent.ACTION_DOWN, 170);
        // With a scroll of 150, x 170 sits at 320 in the content, inside item 3's span of 300 to
        // 400.
        touch(MotionEvent.ACTION_UP, 170);
        assertEquals(3, clicked);
    }
}
