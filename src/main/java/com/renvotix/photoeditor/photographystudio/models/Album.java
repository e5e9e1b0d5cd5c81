package com.renvotix.photoeditor.photographystudio.models;

import java.util.ArrayList;
import java.util.List;

/**
 * One folder (bucket) of the media store, as AlbumQuery groups it.
 */
public class Album {
    public int ID;
    public String name;
    public long imageIdForThumb;
    public List<Long> imageIdList = new ArrayList<>();
    public List<Integer> orientationList = new ArrayList<>();
    public List<GridViewItem> gridItems = new ArrayList<>();
}
