package cyvobex.familyphotoframe.familyphotocollage.Custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * A collage slot: the user zooms the photo with two fingers and moves it with one. The photo is
 * clipped to a rectangle with rounded corners, set in from the edges by the inner margin.
 */
public class TouchImageView extends ImageView {

    public float cornerRadius;
    public float innerMargin;
    public Matrix matrix = new Matrix();
    public ScaleGestureDetector scaleDetector;
    public float lastX, lastY;
    /**
     * Set once a one-finger move passes the touch slop or a pinch starts, so the gesture ends
     * without a click.
     */
    public boolean moved;
    /** The scale type the layout gave, while a gesture has replaced it with MATRIX. */
    public ScaleType fitScaleType;
    public Path clipPath = new Path();
    public RectF clipRect = new RectF();

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                startMatrix();
                moved = true;
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    /**
     * Radius of the rounded corners, in pixels.
     */
    public void setCORNER_RADIUS(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    /**
     * Space left free on every side of the photo, in pixels.
     */
    public void setInnerMargin(float margin) {
        innerMargin = margin;
        invalidate();
    }

    /**
     * The first gesture takes over the matrix the scale type gave, so the photo doesn't jump.
     */
    public void startMatrix() {
        if (getScaleType() != ScaleType.MATRIX) {
            fitScaleType = getScaleType();
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
    }

    /**
     * A new photo (an edited one, or one swapped in) is fitted the way the layout says, not shown
     * with the zoom of the one before.
     */
    public void resetZoom() {
        if (fitScaleType != null) {
            setScaleType(fitScaleType);
            fitScaleType = null;
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        resetZoom();
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageURI(Uri uri) {
        resetZoom();
        super.setImageURI(uri);
    }

    @Override
    public void setImageResource(int resId) {
        resetZoom();
        super.setImageResource(resId);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                moved = false;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the screen goes on moving the photo from where it is.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;
                    int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    if (moved || Math.abs(dx) > slop || Math.abs(dy) > slop) {
                        startMatrix();
                        moved = true;
                        matrix.postTranslate(dx, dy);
                        setImageMatrix(matrix);
                        lastX = event.getX();
                        lastY = event.getY();
                    }
                }
                break;
        }
        if (moved) {
            // A zoom or a move is not a click nor a long press.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        super.onTouchEvent(event);
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (cornerRadius > 0 || innerMargin > 0) {
            clipRect.set(innerMargin, innerMargin, getWidth() - innerMargin, getHeight() - innerMargin);
            clipPath.reset();
            clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
