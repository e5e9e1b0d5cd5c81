/*
 * A Room entity that maps each instance to one row of promo_apps. Room assigns id on insert, and
 * the other fields are plain properties behind getters and setters. isAppNotInstalled checks the
 * device's package manager through the context AdsApp keeps, so it only works after the
 * application's onCreate has run.
 */
package com.lw.internalmarkiting.data.model;

import android.content.pm.PackageManager;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.lw.internalmarkiting.AdsApp;

/**
 * One promoted app of a promo list ("hot", "exit" or an all-ads type), as downloaded and stored.
 */
@Entity(tableName = "promo_apps")
public class PromoApp {
    /**
     * With autoGenerate, an int id of 0 counts as unset, so each insert gets the next id; the
     * DAO's ORDER BY id therefore returns rows in insert order.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Every DAO query filters on this column, so the one table holds separate lists that are
     * counted, read and cleared independently.
     */
    private String type;
    private int adId;
    private String packageName;
    private String appName;
    private String appDescription;
    private String imageUrl;
    private String featureUrl;
    private String accountName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getAdId() {
        return adId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getFeatureUrl() {
        return featureUrl;
    }

    public void setFeatureUrl(String featureUrl) {
        this.featureUrl = featureUrl;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    /**
     * True when the PackageManager knows no package of this name on the device.
     */
    public boolean isAppNotInstalled() {
        // getPackageInfo throws NameNotFoundException for a package the device lacks; that
        // exception is the only path that returns true.
        try {
            AdsApp.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    @Override
    public String toString() {
        // Fields are joined by spaces, e.g. type hot and adId 7 give "hot 7 " followed by the
        // package and app name; a null field prints as null.
        return type + " " + adId + " " + packageName + " " + appName;
    }
}
