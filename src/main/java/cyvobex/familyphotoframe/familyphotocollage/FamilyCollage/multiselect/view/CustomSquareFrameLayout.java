/*
 * Frame layout kept square by width: measuring and size-change callbacks both pass the width for
 * the height. The height given by the parent is never used, so a tile inside a grid is as tall as
 * its column is wide.
 */
package cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.multiselect.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CustomSquareFrameLayout extends FrameLayout {

    public CustomSquareFrameLayout(Context context) {
        super(context);
    }

    public CustomSquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Children are measured by super first, then the own size is replaced.
        //noinspection SuspiciousNameCombination
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        //noinspection SuspiciousNameCombination
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * Passes w as the new height, so super records a square size, e.g. 300x450 becomes 300x300.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        //noinspection SuspiciousNameCombination
        super.onSizeChanged(w, w, oldw, oldh);
    }

}
