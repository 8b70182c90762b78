/*
 * View that outlines a rectangle in the theme's primary colour while a touch flag is set, and
 * draws nothing otherwise. Callers pass both the flag and the rectangle through setHaveTouch.
 */
package cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.multiselect.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import cyvobex.familyphotoframe.familyphotocollage.R;

public class DrawingView extends View {

    public boolean haveTouch = false;
    public Rect touchRect;
    public Paint paint;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedValue t = new TypedValue();
        // The resolved colour is read from t.data, which holds the colour value.
        context.getTheme().resolveAttribute(R.attr.colorPrimary, t, true);
        int colourPrimary = t.data;

        paint = new Paint();
        paint.setColor(colourPrimary);
        paint.setStyle(Paint.Style.STROKE);
        context.getResources();
        // The 2dp width uses system density and is cut to an int, e.g. density 2.75 gives 5.5,
        // drawn as 5 pixels.
        paint.setStrokeWidth((int) (2 * Resources.getSystem().getDisplayMetrics().density));

        haveTouch = false;
    }


    @Override
    public void onDraw(Canvas canvas) {
        // touchRect is read only while haveTouch is true, so it may be null otherwise.
        if(haveTouch){
            canvas.drawRect(touchRect.left, touchRect.top, touchRect.right, touchRect.bottom, paint);
        }
    }

    /**
     * Does not invalidate, so the change shows only on the next redraw.
     */
    public void setHaveTouch(boolean _haveTouch, Rect _tocuhRect) {
        haveTouch = _haveTouch;
        touchRect = _tocuhRect;
    }
}
