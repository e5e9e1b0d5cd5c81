package com.lw.internalmarkiting.data.room;

import android.content.Context;

import com.lw.internalmarkiting.data.model.PromoApp;

import java.util.List;

/**
 * Placeholder until the lw issue writes the Room database.
 */
public abstract class AppDataBase {
    public static AppDataBase getDatabase(Context context) { return null; }
    public abstract Dao promoAppDao();
    public interface Dao {
        void addPromo(PromoApp app);
        List<PromoApp> getAllPromo(String type);
        int getCount(String type);
        void clearApps(String type);
    }
}
