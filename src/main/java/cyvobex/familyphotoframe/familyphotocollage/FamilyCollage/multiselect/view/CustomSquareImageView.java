/*
 * Image view kept square by width: the drawable is measured with the real specs, then its own
 * height is set from the width.
 */
package cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.multiselect.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomSquareImageView extends ImageView {

    public CustomSquareImageView(Context context) {
        super(context);
    }

    public CustomSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The first call lets ImageView measure with the real specs; the second call then overrides
     * the result with a square size.
     */
    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //noinspection SuspiciousNameCombination
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }

}
