package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's AdListener; not the real library. Hears the events of an ad; the
 * stand-in never loads one, so only what the caller overrides is ever called.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
