package com.lw.internalmarkiting;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * One Volley queue for the whole app. The setting lw.promo.url (a system property), when given,
 * takes the place of BuildConfig.BASE_URL in each request, e.g. a promo server on this machine.
 */
public class RequestProvider {
    private static final String PROMO_URL_SETTING = "lw.promo.url";
    private static RequestQueue requestQueue;

    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(url -> {
                String promoUrl = System.getProperty(PROMO_URL_SETTING);
                return promoUrl != null && url.startsWith(BuildConfig.BASE_URL)
                        ? promoUrl + url.substring(BuildConfig.BASE_URL.length()) : url;
            }));
        }
        return requestQueue;
    }
}
