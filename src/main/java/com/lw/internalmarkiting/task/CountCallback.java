/*
 * Receives one integer count, as getPromoCount in Repository delivers it.
 */
package com.lw.internalmarkiting.task;

public interface CountCallback {
    void onValue(int count);
}
