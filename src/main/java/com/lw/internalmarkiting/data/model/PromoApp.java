package com.lw.internalmarkiting.data.model;

/**
 * Placeholder until the lw issue writes the Room entity.
 */
public class PromoApp {
    public void setPackageName(String s) {}
    public void setImageUrl(String s) {}
    public void setAppName(String s) {}
    public void setAdId(int i) {}
    public void setAccountName(String s) {}
    public void setType(String s) {}
    public void setAppDescription(String s) {}
    public void setFeatureUrl(String s) {}
    public boolean isAppNotInstalled() { return false; }
}
