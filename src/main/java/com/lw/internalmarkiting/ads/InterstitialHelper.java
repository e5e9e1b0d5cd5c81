/*
 * Keeps one shared interstitial ad, used only while AdsApp.enableAds is set. init creates the ad
 * once and starts a load, and showAd shows it when loaded or otherwise calls the listener at once.
 * Each close or miss requests a new load, so a later call may find an ad ready.
 */
package com.lw.internalmarkiting.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.lw.internalmarkiting.AdsApp;
import com.lw.internalmarkiting.BuildConfig;
import com.lw.internalmarkiting.OnAdCloseListener;

public enum InterstitialHelper {
    /**
     * With no constants the enum cannot be instantiated, so it serves only as a holder for static
     * state.
     */
    ;

    private static InterstitialAd interstitialAd;

    public static void init() {
        if (AdsApp.enableAds) {

            if (interstitialAd == null) {
                interstitialAd = new InterstitialAd(AdsApp.getContext());
                interstitialAd.setAdUnitId(BuildConfig.INTERSTITIAL_AD_ID);
            }

            loadAd();
        }
    }

    private static void loadAd() {
        if (AdsApp.enableAds) {
            if (interstitialAd != null && !interstitialAd.isLoaded()) {
                interstitialAd.loadAd(AdHelper.getAdRequest());
            }
        }
    }

    public static void showAd(final OnAdCloseListener listener) {
        if (AdsApp.enableAds) {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        loadAd();
                        if (listener != null) {
                            listener.onAdClosed();
                        }
                    }
                });
                interstitialAd.show();
                // Returning here leaves the listener to the close callback, so it runs once, after
                // the ad is dismissed.
                return;
            }
        }
        // This is reached when ads are off or nothing is loaded yet. The listener still runs at
        // once, so the caller's flow continues without an ad.
        loadAd();
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    public static void showAd() {
        showAd(null);
    }
}
