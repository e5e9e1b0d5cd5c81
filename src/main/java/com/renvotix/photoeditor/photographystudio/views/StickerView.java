/*
 * Draws one bitmap through a single Matrix that every gesture edits with post-operations, so
 * drags, scales and turns accumulate. onSizeChanged places a new bitmap once, onDraw draws it and,
 * in edit mode, its outline and handles from the mapped corners, and onTouchEvent picks a mode on
 * ACTION_DOWN that decides what each later ACTION_MOVE does. Hit tests map the touch back into
 * bitmap coordinates with the inverse matrix, so they follow rotation and scale.
 */
package com.renvotix.photoeditor.photographystudio.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker over the whole collage container: its bitmap under a matrix. A drag on the sticker
 * moves it. While in edit it shows a border, a delete handle on its top-left corner and a
 * scale/rotate handle on its bottom-right corner, which scales by the distance from the sticker's
 * centre and turns with the angle around it. Touches off the sticker fall through to the views
 * below.
 */
public class StickerView extends View {
    /**
     * Set on ACTION_DOWN and cleared on UP or CANCEL; it chooses what ACTION_MOVE does.
     */
    private static final int NONE = 0, DRAG = 1, SCALE_ROTATE = 2;

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    private Bitmap bitmap;
    private OperationListener operationListener;
    private boolean isInEdit;
    /**
     * Reset by setBitmap, so a new bitmap is centred again at the next size change with a nonzero
     * size.
     */
    private boolean placed;
    private int mode = NONE;
    private float lastX, lastY, lastDistance, lastAngle;

    public StickerView(Context context) {
        super(context);
        // 12 dp in pixels, used both to draw the handles and as their touch radius.
        handleRadius = 12 * getResources().getDisplayMetrics().density;
        handlePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        requestLayout();
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.operationListener = listener;
    }

    public void setInEdit(boolean isInEdit) {
        this.isInEdit = isInEdit;
        invalidate();
    }

    public Matrix getBitmapMatrix() {
        return matrix;
    }

    /**
     * The sticker starts centred, at most half the view's smaller side.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!placed && bitmap != null && w > 0 && h > 0) {
            // Example: view 1000x800, bitmap 600x400 give 400 / 600 = 0.667, so 400x267 placed at
            // (300, 266.5); the outer min keeps small bitmaps from being enlarged.
            float scale = Math.min(1, Math.min(w, h) / 2f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            matrix.setScale(scale, scale);
            matrix.postTranslate((w - bitmap.getWidth() * scale) / 2, (h - bitmap.getHeight() * scale) / 2);
            placed = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, paint);
        if (isInEdit) {
            float[] c = corners();
            handlePaint.setColor(Color.WHITE);
            // Each pass draws one edge from corner i to the next; the modulo closes the outline
            // from bottom-left back to top-left.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], handlePaint);
            }
            handlePaint.setColor(Color.RED);
            // Red handle on the top-left corner (delete), blue on the bottom-right (scale and
            // rotate), matching the hit tests in onTouchEvent.
            canvas.drawCircle(c[0], c[1], handleRadius, handlePaint);
            handlePaint.setColor(Color.BLUE);
            canvas.drawCircle(c[4], c[5], handleRadius, handlePaint);
        }
    }

    /**
     * The bitmap's corners in view pixels: top-left, top-right, bottom-right, bottom-left.
     */
    private float[] corners() {
        float[] c = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(c);
        return c;
    }

    private float[] center() {
        float[] c = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(c);
        return c;
    }

    private boolean onSticker(float x, float y) {
        // The inverse takes the touch point into unscaled, unrotated bitmap coordinates, where the
        // sticker is a plain rectangle.
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[0] <= bitmap.getWidth() && p[1] >= 0 && p[1] <= bitmap.getHeight();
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
                // Handles exist only in edit mode, and the delete handle is tested first, so where
                // both circles overlap a touch deletes.
                if (isInEdit && Math.hypot(x - c[0], y - c[1]) <= handleRadius) {
                    mode = NONE;
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                    return true;
                }
                if (isInEdit && Math.hypot(x - c[4], y - c[5]) <= handleRadius) {
                    mode = SCALE_ROTATE;
                    float[] center = center();
                    // The starting distance and angle from the centre are the reference for the
                    // first ACTION_MOVE.
                    lastDistance = (float) Math.hypot(x - center[0], y - center[1]);
                    lastAngle = (float) Math.toDegrees(Math.atan2(y - center[1], x - center[0]));
                    return true;
                }
                // Returning false on ACTION_DOWN tells the parent this view wants none of the
                // gesture, so it goes to the views below.
                if (!onSticker(x, y)) {
                    return false;
                }
                mode = DRAG;
                lastX = x;
                lastY = y;
                // The first touch on a sticker not in edit asks the listener to put it in edit and
                // bring it to the front; the same touch still starts a drag.
                if (!isInEdit && operationListener != null) {
                    operationListener.onEdit(this);
                    operationListener.onTop(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                } else if (mode == SCALE_ROTATE) {
                    float[] center = center();
                    float distance = (float) Math.hypot(x - center[0], y - center[1]);
                    float angle = (float) Math.toDegrees(Math.atan2(y - center[1], x - center[0]));
                    // Guards against dividing by zero or collapsing the matrix when the finger
                    // sits on the centre.
                    if (lastDistance > 0 && distance > 0) {
                        // Example: distance from 100 to 150 scales by 1.5 about the centre, which
                        // stays put.
                        matrix.postScale(distance / lastDistance, distance / lastDistance, center[0], center[1]);
                    }
                    // With y growing downward both atan2 and postRotate count clockwise, so the
                    // sticker turns with the finger.
                    matrix.postRotate(angle - lastAngle, center[0], center[1]);
                    lastDistance = distance;
                    lastAngle = angle;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
        }
        // For other actions, such as a second pointer, the event is kept only while a gesture is
        // running.
        return mode != NONE;
    }
}
