/*
 * Robolectric tests for the interstitial and banner helpers with AdsApp.enableAds on and off.
 * enableAds is static, so the @After method turns it back on to keep one test's setting from
 * leaking into the next.
 */
package com.lw.internalmarkiting;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.lw.internalmarkiting.ads.InterstitialHelper;
import com.lw.internalmarkiting.ui.view.AdaptiveBannerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @After
    public void adsOn() {
        AdsApp.enableAds = true;
    }

    @Test
    public void showAdClosesAtOnceWhenNoAdIsLoaded() {
        int[] closed = {0};
        InterstitialHelper.init();
        // With no ad loaded the close callback runs at once, before showAd returns.
        InterstitialHelper.showAd(() -> closed[0]++);
        assertEquals(1, closed[0]);
        AdsApp.enableAds = false;
        // With ads off the callback must also run at once.
        InterstitialHelper.showAd(() -> closed[0]++);
        assertEquals(2, closed[0]);
    }

    @Test
    public void bannerAsksForItsUnitAndShowsNothingWhileNoneLoads() {
        AdaptiveBannerView banner = newBanner();
        assertEquals(View.GONE, banner.getVisibility());
        // The banner's first child is an AdView asked for BuildConfig.BANNER_AD_ID; the banner
        // stays GONE while nothing has loaded.
        assertEquals(BuildConfig.BANNER_AD_ID, ((AdView) banner.getChildAt(0)).getAdUnitId());
        AdsApp.enableAds = false;
        banner = newBanner();
        assertEquals(View.GONE, banner.getVisibility());
        // With ads off the banner adds no AdView at all.
        assertEquals(0, banner.getChildCount());
    }

    private static AdaptiveBannerView newBanner() {
        return new AdaptiveBannerView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
    }
}
