package com.renvotix.photoeditor.photographystudio.pointlist;

public class MaskPair {
    public int index;
    public int id;
}
