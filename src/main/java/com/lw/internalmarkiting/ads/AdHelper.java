package com.lw.internalmarkiting.ads;

/**
 * Placeholder until the lw issue.
 */
public class AdHelper {
    public static Object getAdRequest() {
        return null;
    }
}
