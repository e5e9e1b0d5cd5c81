package com.renvotix.photoeditor.photographystudio.models;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.NinePatchDrawable;

/**
 * Compile placeholder: the gallery and single editor issue writes the shape.
 */
public class Shape {
    public Matrix bitmapMatrix = new Matrix();
    public RectF bounds = new RectF();
    public RectF r = new RectF();
    public Region region = new Region();

    public Shape(PointF[] points, Bitmap bitmap, int[] exceptionIndex, int offsetX, int offsetY, Bitmap maskBitmap, boolean isScrapBook, int index, boolean isDelete, Bitmap btmDelete, Bitmap btmScale, int screenWidth) {
    }

    public Shape(PointF[] points, Bitmap bitmap, int[] exceptionIndex, int offsetX, int offsetY, boolean isScrapBook, int index, boolean isDelete, Bitmap btmDelete, Bitmap btmScale, int screenWidth) {
    }

    public void initScrapBook(NinePatchDrawable npd) {}
    public void changeRatio(PointF[] points, int[] exceptionIndex, int offsetX, int offsetY, boolean isScrapBook, int index, int width, int height) {}
    public void scalePath(float distance, float width, float height) {}
    public void checkScaleBounds() {}
    public void checkBoundaries() {}
    public float smallestDistance() { return 0; }
    public void setScaleMatrix(int percent) {}
    public void setRadius(CornerPathEffect cornerPathEffect) {}
    public void drawShape(Canvas canvas, int count, boolean dontDrawClear) {}
    public void drawShapeForScrapBook(Canvas canvas, boolean drawPorterClear, boolean orthogonal) {}
    public void drawShapeForSave(Canvas canvas, int width, int height, int saveCount, boolean dontDrawClear) {}
    public float[] getMappedCenter() { return null; }
    public boolean isInCircle(float x, float y) { return false; }
    public boolean isOnCross(float x, float y) { return false; }
    public boolean isScrapBookSelected(float x, float y) { return false; }
    public float getScale() { return 1; }
    public void bitmapMatrixRotate(float degrees) {}
    public void bitmapMatrixScale(float sx, float sy, float px, float py) {}
    public void bitmapMatrixScaleScrapBook(float sx, float sy) {}
    public void bitmapMatrixTranslate(float dx, float dy) {}
    public void bitmapMatrixGetValues(float[] values) {}
    public Bitmap getBitmap() { return null; }
    public void setBitmap(Bitmap bitmap, boolean isFilter) {}
    public void freeBitmaps() {}
}
