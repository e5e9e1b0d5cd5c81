// Stand-in for the com.flask.colorpicker colour picker; not the real library.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A colour wheel of dots: the angle gives the hue, the distance from the centre the saturation,
 * in density rings. A touch selects the dot nearest to the finger.
 */
public class ColorPickerView extends View {
    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width);
    }

    /** Calls back with each dot: its centre, radius and colour. */
    private interface DotVisitor {
        void visit(float x, float y, float r, int color);
    }

    private void forEachDot(DotVisitor visitor) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float wheel = Math.min(cx, cy) * 0.9f;
        float step = wheel / (density - 1);
        for (int ring = 0; ring < density; ring++) {
            float radius = ring * step;
            int count = Math.max(1, (int) (2 * Math.PI * radius / step));
            for (int i = 0; i < count; i++) {
                float angle = 360f * i / count;
                int color = Color.HSVToColor(new float[]{angle, ring / (float) (density - 1), 1f});
                double rad = Math.toRadians(angle);
                visitor.visit(cx + radius * (float) Math.cos(rad), cy + radius * (float) Math.sin(rad), step * 0.4f, color);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        forEachDot((x, y, r, color) -> {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            canvas.drawCircle(x, y, r, paint);
            if (color == selectedColor) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.BLACK);
                canvas.drawCircle(x, y, r * 1.3f, paint);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float[] best = {Float.MAX_VALUE};
        forEachDot((x, y, r, color) -> {
            float d = (x - event.getX()) * (x - event.getX()) + (y - event.getY()) * (y - event.getY());
            if (d < best[0]) {
                best[0] = d;
                selectedColor = color;
            }
        });
        invalidate();
        return true;
    }
}
