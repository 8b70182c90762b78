package cyvobex.familyphotoframe.familyphotocollage.TextDemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

/**
 * One sticker bitmap over the collage. The user moves it with one finger, and scales and rotates
 * it by dragging the lower right handle or with two fingers. In edit mode it shows its frame, the
 * delete handle (upper left) and the scale/rotate handle (lower right).
 */
public class StickerView extends View {

    /**
     * What the editor does when the user acts on a sticker.
     */
    public interface OperationListener {
        /** The delete handle was tapped; the editor removes the sticker. */
        void onDeleteClick();

        /** The sticker was touched while not in edit mode; the editor makes it the one in edit. */
        void onEdit(StickerView stickerView);

        /** The sticker was touched; the editor brings it to the front. */
        void onTop(StickerView stickerView);
    }

    public static final int MODE_NONE = 0, MODE_MOVE = 1, MODE_HANDLE = 2, MODE_PINCH = 3;

    public Bitmap bitmap;
    public Matrix matrix = new Matrix();
    public boolean inEdit;
    public OperationListener operationListener;
    public Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Radius of the two handles, in pixels. */
    public float handleRadius;
    public int mode = MODE_NONE;
    public float lastX, lastY;
    public float lastDistance, lastAngle;
    public boolean placed;

    public StickerView(Context context) {
        super(context);
        init();
    }

    public void init() {
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(density);
        handlePaint.setColor(Color.WHITE);
        markPaint.setColor(Color.BLACK);
        markPaint.setStrokeWidth(2 * density);
        markPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * The sticker to show. A null bitmap shows nothing and lets every touch through.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        matrix.reset();
        placeBitmap();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /** Centres a new bitmap once the view has a size, at most half the view wide. */
    public void placeBitmap() {
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min(1f, getWidth() / 2f / bitmap.getWidth());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeBitmap();
    }

    /** The four corners of the bitmap on the view: upper left, upper right, lower right, lower left. */
    public float[] corners() {
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    public PointF centre() {
        float[] points = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(points);
        return new PointF(points[0], points[1]);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (inEdit) {
            float[] c = corners();
            for (int i = 0; i < 4; i++) {
                int j = (i + 1) % 4;
                canvas.drawLine(c[2 * i], c[2 * i + 1], c[2 * j], c[2 * j + 1], framePaint);
            }
            float r = handleRadius;
            float d = r / 2;
            // Delete: a cross on the upper left corner
            canvas.drawCircle(c[0], c[1], r, handlePaint);
            canvas.drawLine(c[0] - d, c[1] - d, c[0] + d, c[1] + d, markPaint);
            canvas.drawLine(c[0] - d, c[1] + d, c[0] + d, c[1] - d, markPaint);
            // Scale and rotate: a ring on the lower right corner
            canvas.drawCircle(c[4], c[5], r, handlePaint);
            canvas.drawCircle(c[4], c[5], d, markPaint);
        }
    }

    public boolean onHandle(float x, float y, float hx, float hy) {
        return Math.hypot(x - hx, y - hy) <= handleRadius * 1.5f;
    }

    public boolean onBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                if (inEdit && onHandle(x, y, c[0], c[1])) {
                    mode = MODE_NONE;
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                    return true;
                } else if (inEdit && onHandle(x, y, c[4], c[5])) {
                    mode = MODE_HANDLE;
                    PointF mid = centre();
                    lastDistance = (float) Math.hypot(x - mid.x, y - mid.y);
                    lastAngle = angle(mid.x, mid.y, x, y);
                } else if (onBitmap(x, y)) {
                    mode = MODE_MOVE;
                    if (operationListener != null) {
                        operationListener.onTop(this);
                        if (!inEdit) {
                            operationListener.onEdit(this);
                        }
                    }
                } else {
                    // Touches beside the sticker belong to the views under it.
                    mode = MODE_NONE;
                    return false;
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (mode != MODE_NONE && event.getPointerCount() == 2) {
                    mode = MODE_PINCH;
                    lastDistance = distance(event);
                    lastAngle = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_MOVE) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                } else if (mode == MODE_HANDLE) {
                    PointF mid = centre();
                    float distance = (float) Math.hypot(x - mid.x, y - mid.y);
                    float angle = angle(mid.x, mid.y, x, y);
                    transform(distance, angle, mid.x, mid.y);
                } else if (mode == MODE_PINCH && event.getPointerCount() >= 2) {
                    float distance = distance(event);
                    float angle = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    transform(distance, angle, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == MODE_PINCH) {
                    // The finger left on the sticker goes on moving it.
                    int index = event.getActionIndex() == 0 ? 1 : 0;
                    lastX = event.getX(index);
                    lastY = event.getY(index);
                    mode = MODE_MOVE;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                return true;
        }
        return mode != MODE_NONE;
    }

    /** Scales by the change of distance and turns by the change of angle, around (px, py). */
    public void transform(float distance, float angle, float px, float py) {
        if (lastDistance > 0 && distance > 0) {
            float scale = distance / lastDistance;
            matrix.postScale(scale, scale, px, py);
        }
        matrix.postRotate(angle - lastAngle, px, py);
        lastDistance = distance;
        lastAngle = angle;
    }

    public static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    public static float angle(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
