/*
 * A callback interface with one method that takes no arguments and returns nothing.
 */
package com.lw.internalmarkiting;

public interface OnAdCloseListener {
    void onAdClosed();
}
