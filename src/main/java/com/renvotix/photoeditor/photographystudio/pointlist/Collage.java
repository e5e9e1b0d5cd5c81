package com.renvotix.photoeditor.photographystudio.pointlist;

import android.graphics.PointF;

import com.renvotix.photoeditor.photographystudio.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The layouts for a number of images in a width x height area. For one image: the plain layout
 * (the whole area) and then one layout per mask, in the order of CollageView.maskResIdList, where
 * the photo is cut to the mask in the centred square. Constants.singleImageLayout has one icon per
 * layout in the same order.
 */
public class Collage {

    static final int[] MASKS = {R.drawable.mask_butterfly, R.drawable.mask_cloud, R.drawable.mask_clover, R.drawable.mask_leaf,
            R.drawable.mask_left_foot, R.drawable.mask_diamond, R.drawable.mask_santa, R.drawable.mask_snowman,
            R.drawable.mask_paw, R.drawable.mask_egg, R.drawable.mask_twitter, R.drawable.mask_circle, R.drawable.mask_hexagon,
            R.drawable.mask_heart
    };

    public List<CollageLayout> collageLayoutList = new ArrayList<>();

    public static Collage CreateCollage(int count, int width, int height, boolean isScrapBook) {
        Collage collage = new Collage();
        if (count == 1 && !isScrapBook) {
            collage.collageLayoutList.add(new CollageLayout(Collections.singletonList(rect(0, 0, width, height))));
            float side = Math.min(width, height);
            float left = (width - side) / 2;
            float top = (height - side) / 2;
            for (int mask : MASKS) {
                CollageLayout layout = new CollageLayout(Collections.singletonList(rect(left, top, left + side, top + side)));
                layout.maskPairList.add(new MaskPair(0, mask));
                collage.collageLayoutList.add(layout);
            }
        } else if (isScrapBook) {
            addLayouts(collage, SCRAPBOOK_PLACEMENTS[count - 1], width, height);
        } else {
            addLayouts(collage, MULTI_IMAGE_LAYOUTS[count - 2], width, height);
        }
        return collage;
    }

    static PointF[] rect(float left, float top, float right, float bottom) {
        return new PointF[]{new PointF(left, top), new PointF(right, top), new PointF(right, bottom), new PointF(left, bottom)};
    }

    // The layouts for 2 to 4 images and the scrapbook placements for 1 to 4 (the collage screen).

    /**
     * Per image count 2, 3 and 4 the layouts, each with one polygon per image as fractions of the
     * area (x0, y0, x1, y1, ...). CollageGalleryFragment.collageLayoutIcons has one icon per
     * layout in the same order.
     */
    static final float[][][][] MULTI_IMAGE_LAYOUTS = {
            {
                    {fractionRect(0, 0, .5f, 1), fractionRect(.5f, 0, 1, 1)},
                    {fractionRect(0, 0, 1, .5f), fractionRect(0, .5f, 1, 1)},
                    {{0, 0, .6f, 0, .4f, 1, 0, 1}, {.6f, 0, 1, 0, 1, 1, .4f, 1}},
                    {fractionRect(0, 0, 1 / 3f, 1), fractionRect(1 / 3f, 0, 1, 1)}
            },
            {
                    {fractionRect(0, 0, 1 / 3f, 1), fractionRect(1 / 3f, 0, 2 / 3f, 1), fractionRect(2 / 3f, 0, 1, 1)},
                    {fractionRect(0, 0, .5f, 1), fractionRect(.5f, 0, 1, .5f), fractionRect(.5f, .5f, 1, 1)},
                    {fractionRect(0, 0, 1, .5f), fractionRect(0, .5f, .5f, 1), fractionRect(.5f, .5f, 1, 1)},
                    {fractionRect(0, 0, 1, 1 / 3f), fractionRect(0, 1 / 3f, 1, 2 / 3f), fractionRect(0, 2 / 3f, 1, 1)}
            },
            {
                    {fractionRect(0, 0, .5f, .5f), fractionRect(.5f, 0, 1, .5f), fractionRect(0, .5f, .5f, 1), fractionRect(.5f, .5f, 1, 1)},
                    {fractionRect(0, 0, .25f, 1), fractionRect(.25f, 0, .5f, 1), fractionRect(.5f, 0, .75f, 1), fractionRect(.75f, 0, 1, 1)},
                    {fractionRect(0, 0, 2 / 3f, 1), fractionRect(2 / 3f, 0, 1, 1 / 3f), fractionRect(2 / 3f, 1 / 3f, 1, 2 / 3f), fractionRect(2 / 3f, 2 / 3f, 1, 1)},
                    {fractionRect(0, 0, 1, .5f), fractionRect(0, .5f, 1 / 3f, 1), fractionRect(1 / 3f, .5f, 2 / 3f, 1), fractionRect(2 / 3f, .5f, 1, 1)}
            }
    };

    /**
     * Per image count 1 to 4 the scrapbook placements: the rectangle each card is fitted into, as
     * fractions of the area; first scattered, then side by side.
     * CollageGalleryFragment.scrapBookLayoutIcons has one icon per placement.
     */
    static final float[][][][] SCRAPBOOK_PLACEMENTS = {
            {
                    {fractionRect(.15f, .15f, .85f, .85f)},
                    {fractionRect(.05f, .05f, .95f, .95f)}
            },
            {
                    {fractionRect(.05f, .05f, .6f, .6f), fractionRect(.4f, .4f, .95f, .95f)},
                    {fractionRect(.03f, .2f, .48f, .8f), fractionRect(.52f, .2f, .97f, .8f)}
            },
            {
                    {fractionRect(.05f, .05f, .55f, .55f), fractionRect(.45f, .1f, .95f, .6f), fractionRect(.25f, .45f, .75f, .95f)},
                    {fractionRect(.02f, .3f, .32f, .7f), fractionRect(.35f, .3f, .65f, .7f), fractionRect(.68f, .3f, .98f, .7f)}
            },
            {
                    {fractionRect(.05f, .05f, .5f, .5f), fractionRect(.5f, .1f, .95f, .55f), fractionRect(.08f, .5f, .53f, .95f), fractionRect(.45f, .45f, .9f, .9f)},
                    {fractionRect(.03f, .03f, .48f, .48f), fractionRect(.52f, .03f, .97f, .48f), fractionRect(.03f, .52f, .48f, .97f), fractionRect(.52f, .52f, .97f, .97f)}
            }
    };

    /**
     * A rectangle as fractions: left, top, right, bottom.
     */
    static float[] fractionRect(float left, float top, float right, float bottom) {
        return new float[]{left, top, right, top, right, bottom, left, bottom};
    }

    /**
     * Adds one CollageLayout per entry, the fractions scaled to width x height.
     */
    static void addLayouts(Collage collage, float[][][] layouts, int width, int height) {
        for (float[][] layout : layouts) {
            List<PointF[]> shapes = new ArrayList<>();
            for (float[] polygon : layout) {
                PointF[] points = new PointF[polygon.length / 2];
                for (int i = 0; i < points.length; i++) {
                    points[i] = new PointF(polygon[2 * i] * width, polygon[2 * i + 1] * height);
                }
                shapes.add(points);
            }
            collage.collageLayoutList.add(new CollageLayout(shapes));
        }
    }
}
