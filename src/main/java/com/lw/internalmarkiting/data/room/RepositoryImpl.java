/*
 * Serves Repository calls from the Room database returned by AppDataBase.getDatabase. Each call
 * goes to promoAppDao, and the given callback is called before the method returns.
 */
package com.lw.internalmarkiting.data.room;

import android.content.Context;
import android.os.Build;

import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.task.CountCallback;
import com.lw.internalmarkiting.task.PromoCallback;

import java.util.List;

import timber.log.Timber;

public class RepositoryImpl implements Repository {

    private final AppDataBase dataBase;

    public RepositoryImpl(Context context) {
        dataBase = AppDataBase.getDatabase(context);
    }

    @Override
    public void addPromoApp(PromoApp promoApp) {
        Timber.i("Saving : %s", promoApp);
        dataBase.promoAppDao().addPromo(promoApp);
    }

    @Override
    public void getPromoCount(String type, CountCallback callback) {
        // Counts only apps of this type whose isAppNotInstalled is true; for example, four stored
        // rows with one app installed give 3.
        callback.onValue(countInstallableApps(type));
    }

    private int countInstallableApps(String type) {
        return (int) dataBase.promoAppDao().getAllPromo(type).stream()
                .filter(PromoApp::isAppNotInstalled)
                .count();
    }

    @Override
    public void clearApps(String type) {
        dataBase.promoAppDao().clearApps(type);
    }

    @Override
    public void loadPromoApp(String type, PromoCallback callback) {
        // Callbacks arrive in a fixed order: promoCount first, then onNext for each stored app in
        // list order, then onComplete, even when the list is empty.
        callback.promoCount(dataBase.promoAppDao().getCount(type));
        List<PromoApp> apps = dataBase.promoAppDao().getAllPromo(type);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apps.forEach(callback::onNext);
        } else {
            for (PromoApp app : apps) {
                callback.onNext(app);
            }
        }
        callback.onComplete();
    }
}
