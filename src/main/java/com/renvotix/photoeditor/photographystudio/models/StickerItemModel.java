/*
 * Holds one sticker's name, which stays null until setStickerName is called.
 */
package com.renvotix.photoeditor.photographystudio.models;

public class StickerItemModel {
    private String stickerName;

    public String getStickerName() {
        return stickerName;
    }

    public void setStickerName(String stickerName) {
        this.stickerName = stickerName;
    }
}
