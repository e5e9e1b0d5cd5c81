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
        } else {
            // Until the collage issue adds its layouts: the images side by side, or for a
            // scrapbook half-size cards stepping down the area.
            List<PointF[]> shapes = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                if (isScrapBook) {
                    float x = i * width / (2f * count);
                    float y = i * height / (2f * count);
                    shapes.add(rect(x, y, x + width / 2f, y + height / 2f));
                } else {
                    shapes.add(rect(i * width / (float) count, 0, (i + 1) * width / (float) count, height));
                }
            }
            collage.collageLayoutList.add(new CollageLayout(shapes));
        }
        return collage;
    }

    static PointF[] rect(float left, float top, float right, float bottom) {
        return new PointF[]{new PointF(left, top), new PointF(right, top), new PointF(right, bottom), new PointF(left, bottom)};
    }
}
