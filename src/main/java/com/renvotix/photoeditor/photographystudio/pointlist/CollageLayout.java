package com.renvotix.photoeditor.photographystudio.pointlist;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * One layout of a collage: a polygon per image, in pixels of the collage area (CollageView adds
 * its offsets). Optional per shape: mask pairs (the shape is cut by a mask drawable) and exception
 * indices (points of the polygon that the space inset leaves in place). clearIndex names the shape
 * drawn without first clearing its outline; -1 for none.
 */
public class CollageLayout {
    public List<PointF[]> shapeList;
    public List<MaskPair> maskPairList = new ArrayList<>();
    int[][] exceptionIndexes;
    int clearIndex = -1;

    public CollageLayout(List<PointF[]> shapeList) {
        this.shapeList = shapeList;
    }

    public void setExceptionIndexes(int[][] exceptionIndexes) {
        this.exceptionIndexes = exceptionIndexes;
    }

    /**
     * Null when the shape has no fixed points.
     */
    public int[] getExceptionIndex(int index) {
        if (exceptionIndexes == null || index >= exceptionIndexes.length) {
            return null;
        }
        return exceptionIndexes[index];
    }

    public void setClearIndex(int clearIndex) {
        this.clearIndex = clearIndex;
    }

    public int getClearIndex() {
        return clearIndex;
    }
}
