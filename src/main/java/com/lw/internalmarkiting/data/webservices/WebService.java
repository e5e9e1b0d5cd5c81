/*
 * A contract for reporting promo clicks by ad id and downloading a promo list by type.
 */
package com.lw.internalmarkiting.data.webservices;

import com.lw.internalmarkiting.task.PromoDownloadCallback;

public interface WebService {
    void onAllAppsClick(int adId);

    void onHotExitAppsClick(int adId);

    void downloadPromoApps(String type, PromoDownloadCallback callback);
}
