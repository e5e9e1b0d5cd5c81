package com.renvotix.photoeditor.photographystudio.fragments;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The mirror screen: the job from Home by taps, and the geometry of each mirror mode.
 */
@RunWith(RobolectricTestRunner.class)
public class MirrorTest {

    @Test
    public void eachModeCopiesItsHalfOrQuarterFlippedOntoTheRest() {
        // Odd width and even height; every pixel has its own colour.
        int w = 7, h = 6;
        Bitmap source = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < w; x++)
            for (int y = 0; y < h; y++)
                source.setPixel(x, y, Color.rgb(x * 30, y * 40, 99));
        for (int mode = 0; mode < MirrorFragment.mirrorModes.length; mode++) {
            Bitmap mirrored = MirrorFragment.mirrorBitmap(source, mode);
            assertEquals(w, mirrored.getWidth());
            assertEquals(h, mirrored.getHeight());
            for (int x = 0; x < w; x++) {
                for (int y = 0; y < h; y++) {
                    // The source pixel each mode shows here: 0 left onto right, 1 right onto left,
                    // 2 top onto bottom, 3 bottom onto top, 4 top-left quarter onto all four.
                    int sx = x, sy = y;
                    if ((mode == 0 || mode == 4) && x + .5f > w / 2f || mode == 1 && x + .5f < w / 2f) sx = w - 1 - x;
                    if ((mode == 2 || mode == 4) && y + .5f > h / 2f || mode == 3 && y + .5f < h / 2f) sy = h - 1 - y;
                    assertEquals("mode " + mode + " at " + x + "," + y, source.getPixel(sx, sy), mirrored.getPixel(x, y));
                }
            }
        }
    }
}
