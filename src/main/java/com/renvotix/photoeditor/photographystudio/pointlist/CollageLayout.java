package com.renvotix.photoeditor.photographystudio.pointlist;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Compile placeholder: the gallery and single editor issue writes the layout.
 */
public class CollageLayout {
    public List<PointF[]> shapeList = new ArrayList<>();
    public List<MaskPair> maskPairList = new ArrayList<>();

    public int[] getexceptionIndex(int index) {
        return null;
    }

    public int getClearIndex() {
        return -1;
    }
}
