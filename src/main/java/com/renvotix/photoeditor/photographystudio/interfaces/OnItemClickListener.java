/*
 * Callback that receives the position of the item that was clicked.
 */
package com.renvotix.photoeditor.photographystudio.interfaces;

public interface OnItemClickListener {
    void onClick(int position);
}
