package com.renvotix.photoeditor.photographystudio.pointlist;

/**
 * Says that the shape at index is cut by the mask drawable id (one of CollageView.maskResIdList)
 * instead of its polygon.
 */
public class MaskPair {
    public int index;
    public int id;

    public MaskPair(int index, int id) {
        this.index = index;
        this.id = id;
    }
}
