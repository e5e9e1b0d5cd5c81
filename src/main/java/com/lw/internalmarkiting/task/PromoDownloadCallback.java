/*
 * The callback of downloadPromoApps: single downloaded PromoApp items and completion.
 */
package com.lw.internalmarkiting.task;

import com.lw.internalmarkiting.data.model.PromoApp;

public interface PromoDownloadCallback {
    void onNext(PromoApp promoApp);

    void onComplete();
}
