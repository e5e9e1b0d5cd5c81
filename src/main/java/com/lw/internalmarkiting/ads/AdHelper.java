package com.lw.internalmarkiting.ads;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds the ad requests of the interstitial and the banner.
 */
public class AdHelper {
    public static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }
}
