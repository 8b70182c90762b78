/*
 * GridView that, while the public expanded flag is true, measures its height against an AT_MOST
 * spec built from a fixed constant rather than the parent's height spec. It then copies the
 * measured height into its layout params. With the flag false it measures as a plain GridView.
 */
package cyvobex.familyphotoframe.familyphotocollage.Custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class ExpandableGridView extends GridView {
    public boolean expanded = false;

    public ExpandableGridView(Context context) {
        super(context);
    }

    public ExpandableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (expanded) {
            // The width spec passes through unchanged and only the height cap is replaced. Writing
            // the result into the layout params needs the view to have layout params already, as
            // it does once it has a parent.
            int expandSpec = View.MeasureSpec.makeMeasureSpec(536870911,
                    View.MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
            getLayoutParams().height = getMeasuredHeight();
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * The flag is read only in onMeasure, so a change takes effect at the next measure pass.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
