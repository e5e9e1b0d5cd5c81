package com.renvotix.photoeditor.photographystudio.models;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * A cell of the gallery: a folder (with its image count) or one image, both shown by the image
 * of imageId. Nothing reads the context or the folder flag the callers pass.
 */
public class GridViewItem {
    String folderName;
    public String count;
    public long imageId;
    public int orientation;
    public int selectedItemCount;

    public GridViewItem(Context context, String name, String count, boolean isFolder, long imageId, int orientation) {
        this.folderName = name;
        this.count = count;
        this.imageId = imageId;
        this.orientation = orientation;
    }

    public Uri getImage() {
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
    }

    public String getFolderName() {
        return folderName;
    }
}
