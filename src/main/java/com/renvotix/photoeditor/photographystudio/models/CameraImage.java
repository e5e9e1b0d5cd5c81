package com.renvotix.photoeditor.photographystudio.models;

import java.io.File;

/**
 * A photo taken with the camera, as listed in the camera album.
 */
public class CameraImage {
    private final File file;
    private boolean selected;

    public CameraImage(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
