/*
 * Lays adapter items out left to right and scrolls them sideways, creating views only for the
 * visible range. Scrolling and flinging change nextX. Each layout pass moves from currentX to
 * nextX by the difference dx: it removes children that would fall off either edge into the
 * recycled queue, adds children at both ends from the adapter (reusing queued views), then places
 * them edge to edge. While a fling runs, each layout posts another layout. maxX is learned when
 * the last item is first laid out.
 */
package cyvobex.familyphotoframe.familyphotocollage.multiselect.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;

/**
 * A list that lays its items out from left to right and scrolls sideways by touch. Only the items
 * on screen are views; those that scroll off are handed back to the adapter as convert views.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    public ListAdapter adapter;
    /** Adapter position of the first child view. */
    public int firstPosition;
    /** Left edge of the first child, relative to this view; zero or less. */
    public int firstLeft;
    /** How far the list is scrolled, and where the next layout scrolls it to. */
    public int currentX, nextX;
    /** Largest scroll; unknown (MAX_VALUE) until the last item has been laid out. */
    public int maxX = Integer.MAX_VALUE;
    /**
     * Set by the observer; the next layout rebuilds every child at the old scroll position.
     */
    public boolean dataChanged;
    public Scroller scroller;
    public GestureDetector gestureDetector;
    /**
     * Views taken off screen, passed back to the adapter as convert views.
     */
    public LinkedList<View> recycled = new LinkedList<>();

    public DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            // Invalidated data drops all children and returns to the start.
            reset();
            requestLayout();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Stops an enclosing scroll container from taking over a sideways drag.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // distanceX is positive when the finger moves left, so the list scrolls toward
                // later items.
                nextX += (int) distanceX;
                requestLayout();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The velocity is negated because content moves against the finger. While maxX is
                // still unknown, the fling's upper bound is MAX_VALUE; onLayout clamps nextX once
                // maxX is known.
                scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Rect rect = new Rect();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.getHitRect(rect);
                    if (rect.contains((int) e.getX(), (int) e.getY())) {
                        // Children cover a contiguous range of positions starting at
                        // firstPosition, so the child index maps directly to an adapter position.
                        int position = firstPosition + i;
                        performItemClick(child, position, adapter.getItemId(position));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public void reset() {
        firstPosition = 0;
        firstLeft = 0;
        currentX = 0;
        nextX = 0;
        maxX = Integer.MAX_VALUE;
        scroller.forceFinished(true);
        removeAllViewsInLayout();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            // The old adapter's changes must no longer relayout this view.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Views made by the old adapter are not passed to the new one.
        recycled.clear();
        reset();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        if (dataChanged) {
            // New data: the views are made again from the same scroll position.
            dataChanged = false;
            int oldX = currentX;
            reset();
            // reset() cleared currentX and nextX, so the old scroll position is restored here.
            nextX = oldX;
        }
        if (scroller.computeScrollOffset()) {
            nextX = scroller.getCurrX();
        }
        // Hitting either end stops the fling, so it does not keep posting layouts.
        if (nextX <= 0) {
            nextX = 0;
            scroller.forceFinished(true);
        }
        if (nextX >= maxX) {
            nextX = maxX;
            scroller.forceFinished(true);
        }
        // For example, with currentX 100 and nextX 130, dx is -30 and every child moves 30 pixels
        // left.
        int dx = currentX - nextX;
        removeHidden(dx);
        fill(dx);
        position(dx);
        currentX = nextX;
        // The fling has not finished yet, so another layout is queued to continue it.
        if (!scroller.isFinished()) {
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    public void removeHidden(int dx) {
        View child = getChildAt(0);
        // For example, with firstLeft -10, a first child 80 wide and dx -75: its right edge, 70 -
        // 75 = -5, is off screen, so it is removed and firstLeft becomes 70, the next child's left
        // edge; position() then makes that -5.
        while (child != null && child.getRight() + dx <= 0) {
            firstLeft += child.getMeasuredWidth();
            recycled.offer(child);
            removeViewInLayout(child);
            firstPosition++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        while (child != null && child.getLeft() + dx >= getWidth()) {
            recycled.offer(child);
            removeViewInLayout(child);
            child = getChildAt(getChildCount() - 1);
        }
    }

    public void fill(int dx) {
        // To the right of the last child
        int edge = firstLeft;
        for (int i = 0; i < getChildCount(); i++) {
            edge += getChildAt(i).getMeasuredWidth();
        }
        int position = firstPosition + getChildCount();
        while (edge + dx < getWidth() && position < adapter.getCount()) {
            View child = obtain(position, -1);
            edge += child.getMeasuredWidth();
            if (position == adapter.getCount() - 1) {
                // The end of all content in scroll coordinates is currentX + edge. For example,
                // with currentX 0, content 900 wide and a width of 600, maxX is 300; content
                // narrower than the view gives 0.
                maxX = Math.max(0, currentX + edge - getWidth());
            }
            position++;
        }
        // To the left of the first child
        while (firstLeft + dx > 0 && firstPosition > 0) {
            firstPosition--;
            View child = obtain(firstPosition, 0);
            firstLeft -= child.getMeasuredWidth();
        }
    }

    public View obtain(int position, int index) {
        // poll() gives null when the queue is empty, so the adapter inflates a new view.
        View child = adapter.getView(position, recycled.poll(), this);
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        // Index -1 appends to the end, and index 0 prepends.
        addViewInLayout(child, index, params, true);
        // Width is at most the list's width, and height is exactly the list's height, adjusted by
        // the child's own layout params.
        child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST), 0, params.width),
                getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY), 0, params.height));
        return child;
    }

    public void position(int dx) {
        // The only place the shift is applied, after removeHidden and fill have measured and
        // adjusted firstLeft.
        firstLeft += dx;
        int left = firstLeft;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            child.layout(left, 0, left + width, child.getMeasuredHeight());
            left += width;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children see the touch first, and the detector always sees it too, so a drag that starts
        // on a child still scrolls the list.
        boolean handled = super.dispatchTouchEvent(ev);
        handled |= gestureDetector.onTouchEvent(ev);
        return handled;
    }
}
