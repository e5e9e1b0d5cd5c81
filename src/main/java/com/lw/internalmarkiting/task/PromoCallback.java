/*
 * The callback of loadPromoApp: a count, single promo apps and completion.
 */
package com.lw.internalmarkiting.task;

import com.lw.internalmarkiting.data.model.PromoApp;

public interface PromoCallback {
    void promoCount(int count);

    void onNext(PromoApp promoApp);

    void onComplete();
}
