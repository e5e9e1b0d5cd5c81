package com.google.android.gms.ads;

/** Stand-in for the ad SDK (not rebuilt): placeholder until the lw issue. */
public abstract class AdListener {
    public void onAdClosed() {}
}
