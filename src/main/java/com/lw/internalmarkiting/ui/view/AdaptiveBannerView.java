/*
 * The constructor builds an AdView only when AdsApp.enableAds is true. It sizes the AdView to the
 * screen width in dp, adds it and starts loading. The AdListener shows the frame once a banner
 * loads. With ads disabled, the frame stays gone and empty.
 */
package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lw.internalmarkiting.AdsApp;
import com.lw.internalmarkiting.BuildConfig;
import com.lw.internalmarkiting.ads.AdHelper;

/**
 * A screen-wide banner for the bottom of a screen. It stays gone until a banner has loaded.
 */
public class AdaptiveBannerView extends FrameLayout {

    public AdaptiveBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Hiding the frame first means an empty or failed banner takes no room; in this code only
        // onAdLoaded makes it visible.
        setVisibility(GONE);
        if (AdsApp.enableAds) {
            AdView adView = new AdView(context);
            adView.setAdUnitId(BuildConfig.BANNER_AD_ID);
            adView.setAdSize(getAdSize(context));
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    setVisibility(VISIBLE);
                }
            });
            addView(adView);
            adView.loadAd(AdHelper.getAdRequest());
        }
    }

    private static AdSize getAdSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adaptive sizes take dp, so pixels are divided by density, e.g. 1080 px at density 2.625
        // gives 411.43, which the cast truncates to 411.
        int width = (int) (metrics.widthPixels / metrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, width);
    }
}
