/*
 * Room generates the implementation of this DAO; every query filters on type, so each list of
 * promo apps is handled on its own.
 */
package com.lw.internalmarkiting.data.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.lw.internalmarkiting.data.model.PromoApp;

import java.util.List;

/**
 * The stored promo apps, each query by the list type.
 */
@Dao
public interface PromoAppDao {
    @Insert
    void addPromo(PromoApp promoApp);

    @Query("SELECT * FROM promo_apps WHERE type = :type ORDER BY id")
    List<PromoApp> getAllPromo(String type);

    @Query("SELECT COUNT(*) FROM promo_apps WHERE type = :type")
    int getCount(String type);

    @Query("DELETE FROM promo_apps WHERE type = :type")
    void clearApps(String type);
}
