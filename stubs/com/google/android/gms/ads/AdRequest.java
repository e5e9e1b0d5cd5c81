package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's AdRequest; not the real library. A request carries nothing here.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
