/*
 * Callback interface with one no-argument method, called on a single touch.
 */
package com.renvotix.photoeditor.photographystudio.interfaces;

public interface CollageViewTouchListener {
    void onSingleTouch();
}
