package com.lw.internalmarkiting.data.room;

import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.task.CountCallback;
import com.lw.internalmarkiting.task.PromoCallback;

public interface Repository {
    void addPromoApp(PromoApp promoApp);

    void getPromoCount(String query, CountCallback callback);

    void clearApps(String query);

    void loadPromoApp(String query, PromoCallback callback);
}
