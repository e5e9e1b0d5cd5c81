/*
 * Callback that receives how many items are selected after a change.
 */
package com.renvotix.photoeditor.photographystudio.interfaces;

public interface OnSelectionChangeListener {
    void onSelectionChanged(int selectedCount);
}
