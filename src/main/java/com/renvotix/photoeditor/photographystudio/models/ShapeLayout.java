package com.renvotix.photoeditor.photographystudio.models;

/**
 * The shapes of one collage layout; the shape at clearIndex is drawn without first clearing its
 * outline (Shape.drawShape), -1 for none.
 */
public class ShapeLayout {
    public Shape[] shapeArr;
    private int clearIndex = -1;

    public ShapeLayout(Shape[] shapeArr) {
        this.shapeArr = shapeArr;
    }

    public int getClearIndex() {
        return clearIndex;
    }

    public void setClearIndex(int clearIndex) {
        this.clearIndex = clearIndex;
    }
}
