package com.renvotix.photoeditor.photographystudio.pointlist;

import java.util.ArrayList;
import java.util.List;

/**
 * Compile placeholder: the gallery and single editor issue writes the layouts.
 */
public class Collage {
    public List<CollageLayout> collageLayoutList = new ArrayList<>();

    public static Collage CreateCollage(int count, int width, int height, boolean isScrapBook) {
        return new Collage();
    }
}
