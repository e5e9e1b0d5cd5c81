package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ad SDK (not rebuilt): placeholder until the lw issue. */
public class InterstitialAd {
    public InterstitialAd(Context context) {}
    public void setAdUnitId(String id) {}
    public boolean isLoaded() { return false; }
    public void loadAd(Object request) {}
    public void setAdListener(AdListener listener) {}
    public void show() {}
}
