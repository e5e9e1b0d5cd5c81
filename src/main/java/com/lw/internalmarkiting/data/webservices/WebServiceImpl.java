/*
 * Downloads promo app lists from the promo server with Volley, turns each JSON entry into a
 * PromoApp and hands the results to a PromoDownloadCallback. It also sends click pings whose
 * replies are ignored. The type string picks both the endpoint and the parser: "hot" and "exit"
 * use the hot-exit script and its field set, and any other type uses the all-ads script with the
 * type as ad_type. Parsing and the callbacks run on an RxJava io thread, and network and parse
 * failures also end in onComplete.
 */
package com.lw.internalmarkiting.data.webservices;

import android.content.Context;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.lw.internalmarkiting.BuildConfig;
import com.lw.internalmarkiting.RequestProvider;
import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.task.BaseObserver;
import com.lw.internalmarkiting.task.PromoDownloadCallback;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.stream.Collectors;
import java.util.stream.IntStream;

import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class WebServiceImpl implements WebService {
    private static final String IMAGE_URL = "image";
    private static final String FEATURE_URL = "featured";
    private static final String LABEL = "label";
    private static final String APP_DESC = "app_description";
    private static final String APP_NAME = "app_name";
    /**
     * The package name is read from the JSON field named url.
     */
    private static final String PACKAGE_NAME = "url";
    /**
     * The key includes a space and must match the server's field name exactly.
     */
    private static final String ACCOUNT = "account name";
    private static final String AD_ID = "ad_id";
    /**
     * These are full endpoint prefixes. Ids and types are appended as raw text, so getUrl for a
     * type x ends in getalladv.php?ad_type=x.
     */
    private static final String HOT_EXIT_CLICK = BuildConfig.BASE_URL + BuildConfig.HOT_EXIT_CLICK;
    private static final String HOT_EXIT_ADS = BuildConfig.BASE_URL + BuildConfig.HOT_EXIT_ADS;
    private static final String ALL_ADS_CLICK = BuildConfig.BASE_URL + BuildConfig.ALL_ADS_CLICK;
    private static final String ALL_ADS = BuildConfig.BASE_URL + BuildConfig.ALL_ADS;
    private static final String BASE_URL = BuildConfig.BASE_URL;
    /**
     * Initial timeout in milliseconds for the download retry policy.
     */
    private static final int TIMEOUT = 30000;
    private final Context context;

    public WebServiceImpl(Context context) {
        this.context = context;
    }

    @Override
    public void onAllAppsClick(int adId) {
        handleClickRequest(ALL_ADS_CLICK + adId);
    }

    @Override
    public void onHotExitAppsClick(int adId) {
        handleClickRequest(HOT_EXIT_CLICK + adId);
    }

    /**
     * Hot and exit entries take their name from label and carry no description or featured image.
     * Any missing or mistyped key returns null, so only that entry is dropped, not the whole list.
     */
    private PromoApp parseHotExitJson(JSONObject jsonObject, String type) {
        PromoApp promoApp = null;
        try {
            promoApp = new PromoApp();
            promoApp.setPackageName(jsonObject.getString(PACKAGE_NAME));
            promoApp.setImageUrl(jsonObject.getString(IMAGE_URL));
            promoApp.setAppName(jsonObject.getString(LABEL));
            promoApp.setAdId(jsonObject.getInt(AD_ID));
            promoApp.setAccountName(jsonObject.getString(ACCOUNT));
            promoApp.setType(type);
        } catch (JSONException e) {
            e.printStackTrace();
            promoApp = null;
        }
        return promoApp;
    }

    /**
     * A response without an application array throws here, and the exception reaches the Rx
     * observer's onError.
     */
    private List<PromoApp> getHotExitPromo(String type, JSONObject response) throws JSONException {
        JSONArray jsonArray = response.getJSONArray("application");
        // Order is kept and bad elements are skipped; for example, with three elements where the
        // second lacks url, two apps come back.
        return IntStream.range(0, jsonArray.length())
                .mapToObj(index -> getJsonObject(jsonArray, index))
                .filter(Objects::nonNull)
                .map(jsonObject -> parseHotExitJson(jsonObject, type))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    /**
     * Returns null for an element that is not a JSON object, and the callers filter it out.
     */
    private JSONObject getJsonObject(JSONArray jsonArray, int index) {
        JSONObject jsonObject = null;
        try {
            jsonObject = jsonArray.getJSONObject(index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * All-ads entries need seven fields, including app_description and featured, and read the name
     * from app_name rather than label.
     */
    private PromoApp parseAllPromoJson(JSONObject jsonObject, String type) {
        PromoApp promoApp = null;
        try {
            promoApp = new PromoApp();
            promoApp.setAppName(jsonObject.getString(APP_NAME));
            promoApp.setAppDescription(jsonObject.getString(APP_DESC));
            promoApp.setImageUrl(jsonObject.getString(IMAGE_URL));
            promoApp.setFeatureUrl(jsonObject.getString(FEATURE_URL));
            promoApp.setPackageName(jsonObject.getString(PACKAGE_NAME));
            promoApp.setAccountName(jsonObject.getString(ACCOUNT));
            promoApp.setAdId(jsonObject.getInt(AD_ID));
            promoApp.setType(type);
        } catch (JSONException e) {
            e.printStackTrace();
            promoApp = null;
        }
        return promoApp;
    }

    private List<PromoApp> getAllPromo(String type, JSONObject response) throws JSONException {
        JSONArray jsonArray = response.getJSONArray("application");
        return IntStream.range(0, jsonArray.length())
                .mapToObj(index -> getJsonObject(jsonArray, index))
                .filter(Objects::nonNull)
                .map(jsonObject -> parseAllPromoJson(jsonObject, type))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }


    /**
     * Both the response handler and the error handler do nothing, so the GET is sent and its
     * outcome is dropped.
     */
    private void handleClickRequest(String requestUrl) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                requestUrl,
                response -> {
                },
                volleyError -> {
                });
        RequestProvider.getRequestQueue(context).add(stringRequest);
    }

    private String getUrl(String type) {
        switch (type) {
            case "hot":
            case "exit":
                return HOT_EXIT_ADS + type;
            default:
                return ALL_ADS + type;
        }
    }

    /**
     * Must branch on the same types as getUrl, since each endpoint returns the field set of its
     * own parser.
     */
    private List<PromoApp> getPromoApps(String type, JSONObject response) throws JSONException {
        switch (type) {
            case "hot":
            case "exit":
                return getHotExitPromo(type, response);
            default:
                return getAllPromo(type, response);
        }
    }

    @Override
    public void downloadPromoApps(String type, PromoDownloadCallback callback) {
        RequestQueue requestQueue = RequestProvider.getRequestQueue(context);
        String url = getUrl(type);

        Timber.i("Promo url : %s", url);
        Timber.i("Promo type : %s", type);

        // On a network or parse failure the callback gets onComplete with what it has so far.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, null,
                response -> Observable.<PromoApp>create(emitter -> {
                    // subscribeOn moves this parsing and the callback calls off the thread that
                    // delivered the Volley response and onto an io thread.
                    Timber.i("Response : %s", response);
                    List<PromoApp> promoApps = getPromoApps(type, response);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        promoApps.forEach(promoApp -> {
                            Timber.i("Downloaded promo : %s", promoApp);
                            callback.onNext(promoApp);
                        });
                    } else {
                        for (PromoApp promoApp : promoApps) {
                            Timber.i("Downloaded promo : %s", promoApp);
                            callback.onNext(promoApp);
                        }
                    }
                    // The emitter is never signalled, so the observer below only ever hears of a
                    // thrown exception.
                    callback.onComplete();
                }).subscribeOn(Schedulers.io())
                        .subscribe(new BaseObserver<PromoApp>() {
                            @Override
                            public void onError(Throwable e) {
                                // For example, a response missing application lands here, and the
                                // callback gets onComplete without any onNext.
                                super.onError(e);
                                callback.onComplete();
                            }
                        }),
                error -> callback.onComplete());

        // Empties the cache shared by every request on this queue before the download is added.
        requestQueue.getCache().clear();
        requestQueue.cancelAll(jsonObjectRequest);
        // With 30000 ms, one retry and multiplier 1, Volley tries at most twice. The first attempt
        // waits 30 s, and the retry doubles the timeout to 60 s.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT, 1, 1f));
        requestQueue.add(jsonObjectRequest);
    }
}
