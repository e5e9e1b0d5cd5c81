/*
 * Builds one Room database file, promo_apps.db, with the single PromoApp table, and only on first
 * use; getDatabase is synchronized so two threads calling it first still build one instance.
 */
package com.lw.internalmarkiting.data.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lw.internalmarkiting.data.model.PromoApp;

/**
 * The one database of the promo apps. The repository calls it on the caller's thread.
 */
@Database(entities = {PromoApp.class}, version = 1)
public abstract class AppDataBase extends RoomDatabase {
    private static AppDataBase instance;

    public static synchronized AppDataBase getDatabase(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding an activity;
            // allowMainThreadQueries stops Room from throwing when DAO calls run on the UI thread.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, "promo_apps.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract PromoAppDao promoAppDao();
}
