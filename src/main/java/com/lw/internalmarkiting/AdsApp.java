package com.lw.internalmarkiting;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps its context for the ad and promo helpers, which have none of their own.
 */
public class AdsApp extends Application {

    public static boolean enableAds = true;

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
