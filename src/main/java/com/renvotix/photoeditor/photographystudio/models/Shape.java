package com.renvotix.photoeditor.photographystudio.models;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.NinePatchDrawable;

/**
 * One image of a collage layout: its polygon (or mask) in view pixels and the image placed in it
 * by bitmapMatrix. In a scrapbook the shape is a card instead: the image under bitmapMatrix on a
 * nine-patch shadow, with, while selected, the delete handle on its top-left corner and the
 * scale/rotate handle on its bottom-right corner.
 */
public class Shape {
    public Matrix bitmapMatrix = new Matrix();
    /**
     * Bounds of the inset polygon, the area the image fills.
     */
    public RectF bounds = new RectF();
    /**
     * Bounds of the polygon before the inset.
     */
    public RectF outerBounds = new RectF();
    /**
     * The inset polygon, for hit tests.
     */
    public Region region = new Region();

    PointF[] points;
    int[] exceptionIndex;
    Path outline = new Path();
    Path path = new Path();
    Bitmap bitmap;
    Bitmap maskBitmap;
    boolean isScrapBook;
    int index;
    Bitmap btmDelete, btmScale;
    NinePatchDrawable npd;
    /**
     * The matrix scale of a scrapbook card when placed; getScale is relative to it.
     */
    float placedScale = 1;
    Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint photoPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    Paint cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    Paint clearPaint = new Paint();
    Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Matrix inverse = new Matrix();
    RectF mapped = new RectF();
    Rect shadowPadding = new Rect();

    public Shape(PointF[] points, Bitmap bitmap, int[] exceptionIndex, int offsetX, int offsetY, Bitmap maskBitmap, boolean isScrapBook, int index, boolean isDelete, Bitmap btmDelete, Bitmap btmScale, int screenWidth) {
        this(points, bitmap, exceptionIndex, offsetX, offsetY, isScrapBook, index, isDelete, btmDelete, btmScale, screenWidth);
        this.maskBitmap = maskBitmap;
    }

    public Shape(PointF[] points, Bitmap bitmap, int[] exceptionIndex, int offsetX, int offsetY, boolean isScrapBook, int index, boolean isDelete, Bitmap btmDelete, Bitmap btmScale, int screenWidth) {
        this.bitmap = bitmap;
        this.isScrapBook = isScrapBook;
        this.index = index;
        this.btmDelete = btmDelete;
        this.btmScale = btmScale;
        photoPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4);
        setPoints(points, exceptionIndex, offsetX, offsetY);
        if (!isScrapBook) {
            setScaleMatrix(1);
        }
    }

    /**
     * Takes the polygon moved by the offsets, with no inset. A null exceptionIndex keeps the
     * fixed points the shape had.
     */
    void setPoints(PointF[] points, int[] exceptionIndex, int offsetX, int offsetY) {
        this.points = new PointF[points.length];
        for (int i = 0; i < points.length; i++) {
            this.points[i] = new PointF(points[i].x + offsetX, points[i].y + offsetY);
        }
        if (exceptionIndex != null) {
            this.exceptionIndex = exceptionIndex;
        }
        toPath(this.points, outline);
        outline.computeBounds(outerBounds, true);
        scalePath(0, 0, 0);
    }

    public void initScrapBook(NinePatchDrawable npd) {
        this.npd = npd;
        placeCard();
    }

    /**
     * The image fitted inside the polygon's bounds, centred.
     */
    void placeCard() {
        float scale = Math.min(outerBounds.width() / bitmap.getWidth(), outerBounds.height() / bitmap.getHeight());
        bitmapMatrix.setScale(scale, scale);
        bitmapMatrix.postTranslate(outerBounds.centerX() - bitmap.getWidth() * scale / 2, outerBounds.centerY() - bitmap.getHeight() * scale / 2);
        placedScale = scale;
    }

    public void changeRatio(PointF[] points, int[] exceptionIndex, int offsetX, int offsetY, boolean isScrapBook, int index, int width, int height) {
        this.isScrapBook = isScrapBook;
        this.index = index;
        setPoints(points, exceptionIndex, offsetX, offsetY);
        if (isScrapBook) {
            placeCard();
        }
    }

    /**
     * Moves every edge of the polygon inward by distance; the exception points stay where they
     * are. Each other point moves along the bisector of its two edges, so both edges keep their
     * direction.
     */
    public void scalePath(float distance, float width, float height) {
        int n = points.length;
        // Sign of the polygon's area gives the side of the edges the inside is on.
        float area = 0;
        for (int i = 0; i < n; i++) {
            PointF a = points[i], b = points[(i + 1) % n];
            area += a.x * b.y - b.x * a.y;
        }
        float sign = area > 0 ? 1 : -1;
        PointF[] inset = new PointF[n];
        for (int i = 0; i < n; i++) {
            PointF p = points[i];
            inset[i] = new PointF(p.x, p.y);
            if (isException(i)) {
                continue;
            }
            PointF n1 = inwardNormal(points[(i + n - 1) % n], p, sign);
            PointF n2 = inwardNormal(p, points[(i + 1) % n], sign);
            float k = distance / (1 + n1.x * n2.x + n1.y * n2.y);
            inset[i].offset((n1.x + n2.x) * k, (n1.y + n2.y) * k);
        }
        toPath(inset, path);
        path.computeBounds(bounds, true);
        Rect clip = new Rect();
        bounds.roundOut(clip);
        region.setPath(path, new Region(clip));
    }

    boolean isException(int i) {
        if (exceptionIndex != null) {
            for (int e : exceptionIndex) {
                if (e == i) {
                    return true;
                }
            }
        }
        return false;
    }

    static PointF inwardNormal(PointF a, PointF b, float sign) {
        float dx = b.x - a.x, dy = b.y - a.y;
        float length = (float) Math.sqrt(dx * dx + dy * dy);
        return new PointF(-dy / length * sign, dx / length * sign);
    }

    static void toPath(PointF[] points, Path path) {
        path.reset();
        path.moveTo(points[0].x, points[0].y);
        for (int i = 1; i < points.length; i++) {
            path.lineTo(points[i].x, points[i].y);
        }
        path.close();
    }

    /**
     * The image's rectangle as bitmapMatrix places it.
     */
    RectF mappedRect() {
        mapped.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        bitmapMatrix.mapRect(mapped);
        return mapped;
    }

    /**
     * An image smaller than the shape on either axis grows until it spans the shape on both, so
     * that it covers the whole shape.
     */
    public void checkScaleBounds() {
        RectF m = mappedRect();
        if (m.width() < bounds.width() || m.height() < bounds.height()) {
            float scale = Math.max(bounds.width() / m.width(), bounds.height() / m.height());
            bitmapMatrix.postScale(scale, scale, m.centerX(), m.centerY());
        }
    }

    /**
     * On an axis where the image spans the shape it is moved so it leaves no gap; on an axis where
     * it is smaller it is centred.
     */
    public void checkBoundaries() {
        RectF m = mappedRect();
        bitmapMatrix.postTranslate(gap(m.left, m.right, bounds.left, bounds.right), gap(m.top, m.bottom, bounds.top, bounds.bottom));
    }

    static float gap(float min, float max, float boundMin, float boundMax) {
        if (max - min < boundMax - boundMin) {
            return (boundMin + boundMax) / 2 - (min + max) / 2;
        }
        if (min > boundMin) {
            return boundMin - min;
        }
        if (max < boundMax) {
            return boundMax - max;
        }
        return 0;
    }

    /**
     * The shortest edge of the polygon before the inset.
     */
    public float smallestDistance() {
        float min = Float.MAX_VALUE;
        for (int i = 0; i < points.length; i++) {
            PointF a = points[i], b = points[(i + 1) % points.length];
            min = Math.min(min, (float) Math.hypot(b.x - a.x, b.y - a.y));
        }
        return min;
    }

    /**
     * 0 fits the image inside the shape, 1 fills the shape with it (both centred), 2 and 3 turn it
     * right and left, 4 and 5 flip it horizontally and vertically.
     */
    public void setScaleMatrix(int mode) {
        float cx = bounds.centerX();
        float cy = bounds.centerY();
        switch (mode) {
            case 0:
            case 1:
                float sx = bounds.width() / bitmap.getWidth();
                float sy = bounds.height() / bitmap.getHeight();
                float scale = mode == 0 ? Math.min(sx, sy) : Math.max(sx, sy);
                bitmapMatrix.setScale(scale, scale);
                bitmapMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2, cy - bitmap.getHeight() * scale / 2);
                break;
            case 2:
                bitmapMatrix.postRotate(90, cx, cy);
                break;
            case 3:
                bitmapMatrix.postRotate(-90, cx, cy);
                break;
            case 4:
                bitmapMatrix.postScale(-1, 1, cx, cy);
                break;
            case 5:
                bitmapMatrix.postScale(1, -1, cx, cy);
                break;
        }
    }

    public void setRadius(CornerPathEffect cornerPathEffect) {
        shapePaint.setPathEffect(cornerPathEffect);
    }

    /**
     * Unless dontDrawClear, the shape first clears its whole outline in the collage's layer, so
     * what shapes drawn before it left there (over the padding too) is gone. Then the image is
     * drawn through the inset polygon, with rounded corners if a radius is set, or through the
     * mask stretched over the inset bounds.
     */
    public void drawShape(Canvas canvas, int count, boolean dontDrawClear) {
        if (!dontDrawClear) {
            canvas.drawPath(outline, clearPaint);
        }
        int layer = canvas.saveLayer(outerBounds, null);
        if (maskBitmap != null) {
            canvas.drawBitmap(maskBitmap, null, bounds, cardPaint);
        } else {
            canvas.drawPath(path, shapePaint);
        }
        canvas.drawBitmap(bitmap, bitmapMatrix, photoPaint);
        canvas.restoreToCount(layer);
    }

    public void drawShapeForSave(Canvas canvas, int width, int height, int saveCount, boolean dontDrawClear) {
        drawShape(canvas, saveCount, dontDrawClear);
    }

    /**
     * The card: shadow, image and, if selected, a border (another colour while the rotation is
     * snapped to a right angle) and the two handles.
     */
    public void drawShapeForScrapBook(Canvas canvas, boolean selected, boolean orthogonal) {
        if (npd != null) {
            // The shadow keeps its size in view pixels whatever the card's scale.
            float scale = getScale() * placedScale;
            canvas.save();
            canvas.concat(bitmapMatrix);
            canvas.scale(1 / scale, 1 / scale);
            npd.getPadding(shadowPadding);
            npd.setBounds(-shadowPadding.left, -shadowPadding.top, Math.round(bitmap.getWidth() * scale) + shadowPadding.right,
                    Math.round(bitmap.getHeight() * scale) + shadowPadding.bottom);
            npd.draw(canvas);
            canvas.restore();
        }
        canvas.drawBitmap(bitmap, bitmapMatrix, cardPaint);
        if (selected) {
            float[] corners = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
            bitmapMatrix.mapPoints(corners);
            Path border = new Path();
            border.moveTo(corners[0], corners[1]);
            for (int i = 2; i < 8; i += 2) {
                border.lineTo(corners[i], corners[i + 1]);
            }
            border.close();
            borderPaint.setColor(orthogonal ? Color.GREEN : Color.DKGRAY);
            canvas.drawPath(border, borderPaint);
            canvas.drawBitmap(btmDelete, corners[0] - btmDelete.getWidth() / 2f, corners[1] - btmDelete.getHeight() / 2f, null);
            canvas.drawBitmap(btmScale, corners[4] - btmScale.getWidth() / 2f, corners[5] - btmScale.getHeight() / 2f, null);
        }
    }

    public float[] getMappedCenter() {
        float[] center = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        bitmapMatrix.mapPoints(center);
        return center;
    }

    /**
     * On the scale/rotate handle at the image's mapped bottom-right corner.
     */
    public boolean isInCircle(float x, float y) {
        return isOnHandle(x, y, bitmap.getWidth(), bitmap.getHeight(), btmScale);
    }

    /**
     * On the delete handle at the image's mapped top-left corner.
     */
    public boolean isOnCross(float x, float y) {
        return isOnHandle(x, y, 0, 0, btmDelete);
    }

    boolean isOnHandle(float x, float y, float cornerX, float cornerY, Bitmap handle) {
        float[] corner = {cornerX, cornerY};
        bitmapMatrix.mapPoints(corner);
        return Math.hypot(x - corner[0], y - corner[1]) <= Math.max(handle.getWidth(), handle.getHeight()) / 2f;
    }

    /**
     * On the card's image, however it is turned.
     */
    public boolean isScrapBookSelected(float x, float y) {
        bitmapMatrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= bitmap.getWidth() && point[1] >= 0 && point[1] <= bitmap.getHeight();
    }

    /**
     * The card's scale relative to its size when placed.
     */
    public float getScale() {
        float[] values = new float[9];
        bitmapMatrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]) / placedScale;
    }

    public void bitmapMatrixRotate(float degrees) {
        float[] center = getMappedCenter();
        bitmapMatrix.postRotate(degrees, center[0], center[1]);
    }

    public void bitmapMatrixScale(float sx, float sy, float px, float py) {
        bitmapMatrix.postScale(sx, sy, px, py);
    }

    public void bitmapMatrixScaleScrapBook(float sx, float sy) {
        float[] center = getMappedCenter();
        bitmapMatrix.postScale(sx, sy, center[0], center[1]);
    }

    public void bitmapMatrixTranslate(float dx, float dy) {
        bitmapMatrix.postTranslate(dx, dy);
    }

    public void bitmapMatrixGetValues(float[] values) {
        bitmapMatrix.getValues(values);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * A filtered copy keeps the image's placement; another image is placed afresh.
     */
    public void setBitmap(Bitmap bitmap, boolean isFilter) {
        this.bitmap = bitmap;
        if (!isFilter) {
            if (isScrapBook) {
                placeCard();
            } else {
                setScaleMatrix(1);
            }
        }
    }

    public void freeBitmaps() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
    }
}
