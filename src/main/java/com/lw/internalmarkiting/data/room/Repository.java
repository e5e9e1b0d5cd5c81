/*
 * A contract for storing promo apps; reads answer through callbacks instead of return values, so
 * an implementation may deliver results later.
 */
package com.lw.internalmarkiting.data.room;

import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.task.CountCallback;
import com.lw.internalmarkiting.task.PromoCallback;

public interface Repository {
    void addPromoApp(PromoApp promoApp);

    void getPromoCount(String type, CountCallback callback);

    void clearApps(String type);

    void loadPromoApp(String type, PromoCallback callback);
}
