/*
 * Plain data holder for a sticker pack: its name, its icon name and its list of stickers, each
 * read and set through its own getter and setter.
 */
package com.renvotix.photoeditor.photographystudio.models;

import java.util.ArrayList;

public class StickerPack {
    private String packName;
    private String iconName;
    private ArrayList<StickerItemModel> stickerItemModelArrayList;

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    /**
     * Returns the stored list itself, so changes to it show in the pack; null until set.
     */
    public ArrayList<StickerItemModel> getStickerItemModelArrayList() {
        return stickerItemModelArrayList;
    }

    public void setStickerItemModelArrayList(ArrayList<StickerItemModel> stickerItemModelArrayList) {
        this.stickerItemModelArrayList = stickerItemModelArrayList;
    }
}
