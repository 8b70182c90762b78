package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.flask.colorpicker.ColorPickerView (not served here): a colour wheel of round
 * swatches on rings around white at the centre, hue going round and saturation outwards. The
 * density is the number of rings; FLOWER swatches grow towards the rim, CIRCLE ones are all one
 * size. Touching picks the nearest swatch and tells the listeners.
 */
public class ColorPickerView extends View {

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    private static final class Swatch {
        float x, y, radius;
        int color;
    }

    private final List<Swatch> swatches = new ArrayList<>();
    private final List<OnColorSelectedListener> listeners = new ArrayList<>();
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WHEEL_TYPE wheelType = WHEEL_TYPE.FLOWER;
    private int density = 10;
    private int selectedColor = Color.WHITE;

    /**
     * This stub has only a Context constructor, unlike the library's view, which also takes an
     * AttributeSet and so can be inflated from an XML layout.
     */
    public ColorPickerView(Context context) {
        super(context);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        ring.setColor(Color.DKGRAY);
    }

    public void setWheelType(WHEEL_TYPE wheelType) {
        this.wheelType = wheelType;
        buildSwatches();
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        buildSwatches();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /** Selects the colour (from code, or the colour edit) and tells the listeners. */
    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
        for (OnColorSelectedListener listener : listeners) {
            listener.onColorSelected(color);
        }
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = (int) (240 * getResources().getDisplayMetrics().density);
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        buildSwatches();
    }

    private void buildSwatches() {
        swatches.clear();
        float half = Math.min(getWidth(), getHeight()) / 2f;
        if (half <= 0) {
            return;
        }
        float step = half / density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (int r = 0; r < density; r++) {
            float distance = r * step;
            float saturation = (float) r / (density - 1);
            float radius = step * 0.45f;
            if (wheelType == WHEEL_TYPE.FLOWER) {
                radius *= 0.5f + saturation;
            }
            int count = r == 0 ? 1 : Math.max(6, Math.round((float) (2 * Math.PI * distance / step)));
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                Swatch s = new Swatch();
                s.x = cx + (float) (distance * Math.cos(angle));
                s.y = cy + (float) (distance * Math.sin(angle));
                s.radius = radius;
                s.color = Color.HSVToColor(new float[]{(float) Math.toDegrees(angle), saturation, 1f});
                swatches.add(s);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Swatch s : swatches) {
            fill.setColor(s.color);
            canvas.drawCircle(s.x, s.y, s.radius, fill);
            if (s.color == selectedColor) {
                canvas.drawCircle(s.x, s.y, s.radius, ring);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE
                && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        Swatch nearest = null;
        float best = Float.MAX_VALUE;
        for (Swatch s : swatches) {
            float dx = s.x - event.getX();
            float dy = s.y - event.getY();
            float d = dx * dx + dy * dy;
            if (d < best) {
                best = d;
                nearest = s;
            }
        }
        if (nearest != null && nearest.color != selectedColor) {
            setSelectedColor(nearest.color);
        }
        return true;
    }
}
