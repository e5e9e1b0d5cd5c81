package com.renvotix.photoeditor.photographystudio.utils;

import com.renvotix.photoeditor.photographystudio.R;

/**
 * The lists the editor tabs show. In frames, lightEffects and textures (icons) and their
 * *Images (pictures) index 0 is "none".
 */
public final class Constants {
    public static final String[] fontList = {"fonts/sans.ttf", "fonts/serif_bold.ttf", "fonts/mono_oblique.ttf"};
    public static final String[] fontNameList = {"Sans", "Serif Bold", "Mono Oblique"};

    /**
     * In the order of the ratio switches: 1:1, 2:1, 1:2, 3:2, 2:3, 4:3, 3:4, 4:5, 5:7, 16:9, 9:16.
     */
    public static final Integer[] ratio = {R.drawable.ratio_1_1, R.drawable.ratio_2_1, R.drawable.ratio_1_2,
            R.drawable.ratio_3_2, R.drawable.ratio_2_3, R.drawable.ratio_4_3, R.drawable.ratio_3_4,
            R.drawable.ratio_4_5, R.drawable.ratio_5_7, R.drawable.ratio_16_9, R.drawable.ratio_9_16};
    public static final Integer[] frames = {R.drawable.ic_none, R.drawable.frame_icon_1, R.drawable.frame_icon_2, R.drawable.frame_icon_3};
    public static final Integer[] framesImages = {R.drawable.ic_none, R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3};
    public static final Integer[] lightEffects = {R.drawable.ic_none, R.drawable.light_icon_1, R.drawable.light_icon_2, R.drawable.light_icon_3};
    public static final Integer[] lightEffectsImages = {R.drawable.ic_none, R.drawable.light_1, R.drawable.light_2, R.drawable.light_3};
    public static final Integer[] textures = {R.drawable.ic_none, R.drawable.texture_icon_1, R.drawable.texture_icon_2, R.drawable.texture_icon_3};
    public static final Integer[] textureImages = {R.drawable.ic_none, R.drawable.texture_1, R.drawable.texture_2, R.drawable.texture_3};
    /**
     * Colour resource ids.
     */
    public static final Integer[] colorBg = {R.color.bg_white, R.color.bg_black, R.color.bg_red, R.color.bg_green,
            R.color.bg_blue, R.color.bg_yellow, R.color.bg_purple, R.color.bg_orange};
    /**
     * Icon 0 stands for the plain colours of colorBg; icon i for the tiles of patternBgArr[i].
     */
    public static final Integer[] patternBg_icons = {R.drawable.pattern_colors, R.drawable.pattern_dots_red, R.drawable.pattern_diamond_purple};
    public static final Integer[][] patternBgArr = {{},
            {R.drawable.pattern_dots_red, R.drawable.pattern_dots_blue, R.drawable.pattern_dots_green},
            {R.drawable.pattern_diamond_purple, R.drawable.pattern_diamond_orange}};
    /**
     * One icon per layout of Collage.CreateCollage for one image: the plain one, then one per mask
     * in the order of CollageView.maskResIdList.
     */
    public static final Integer[] singleImageLayout = {R.drawable.layout_plain, R.drawable.mask_butterfly, R.drawable.mask_cloud,
            R.drawable.mask_clover, R.drawable.mask_leaf, R.drawable.mask_left_foot, R.drawable.mask_diamond, R.drawable.mask_santa,
            R.drawable.mask_snowman, R.drawable.mask_paw, R.drawable.mask_egg, R.drawable.mask_twitter, R.drawable.mask_circle,
            R.drawable.mask_hexagon, R.drawable.mask_heart};
}
