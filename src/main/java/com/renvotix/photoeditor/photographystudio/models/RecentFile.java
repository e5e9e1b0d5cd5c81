/*
 * Pairs a saved work's Uri, fixed at construction, with a selection flag that can change.
 */
package com.renvotix.photoeditor.photographystudio.models;

import android.net.Uri;

/**
 * A saved work in the My Album list.
 */
public class RecentFile {
    private final Uri uri;
    /**
     * Starts false; only setSelected changes it.
     */
    private boolean selected;

    public RecentFile(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
