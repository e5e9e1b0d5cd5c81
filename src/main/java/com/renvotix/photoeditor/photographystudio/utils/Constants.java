package com.renvotix.photoeditor.photographystudio.utils;

import com.renvotix.photoeditor.photographystudio.R;

/**
 * The lists the editor tabs show. In frames, lightEffects and textures (icons) and their
 * *Images (pictures) index 0 is "none".
 */
public final class Constants {
    public static final String[] fontList = {"fonts/sans.ttf", "fonts/serif_bold.ttf", "fonts/mono_oblique.ttf"};
    public static final String[] fontNameList = {"Sans", "Serif Bold", "Mono Oblique"};

    public static final Integer[] ratio = {};
    public static final Integer[] frames = {};
    public static final Integer[] framesImages = {};
    public static final Integer[] lightEffects = {};
    public static final Integer[] lightEffectsImages = {};
    public static final Integer[] textures = {};
    public static final Integer[] textureImages = {};
    public static final Integer[] colorBg = {};
    public static final Integer[] patternBg_icons = {};
    public static final Integer[][] patternBgArr = {};
    public static final Integer[] singleImageLayout = {};
}
