package com.commit451.nativestackblur;

import android.graphics.Bitmap;

/**
 * Stand-in for the native stack blur library; not the real library. Blurs the mutable bitmap in
 * place with a triangle kernel of the given radius (two box passes of half the radius each way,
 * edges clamped) and returns it. A radius below 1 leaves it as it is.
 */
public class NativeStackBlur {
    public static Bitmap process(Bitmap bitmap, int radius) {
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] line = new int[Math.max(w, h)];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int box = Math.max(1, (radius + 1) / 2);
        for (int pass = 0; pass < 2; pass++) {
            for (int y = 0; y < h; y++) {
                boxBlur(pixels, y * w, 1, w, box, line);
            }
            for (int x = 0; x < w; x++) {
                boxBlur(pixels, x, w, h, box, line);
            }
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Running mean over 2 * r + 1 pixels of the n pixels from start, step apart.
     */
    private static void boxBlur(int[] pixels, int start, int step, int n, int r, int[] line) {
        int a = 0, red = 0, green = 0, blue = 0;
        for (int i = -r; i <= r; i++) {
            int p = pixels[start + clamp(i, n) * step];
            a += p >>> 24;
            red += (p >> 16) & 0xff;
            green += (p >> 8) & 0xff;
            blue += p & 0xff;
        }
        int size = 2 * r + 1;
        for (int i = 0; i < n; i++) {
            line[i] = (a / size) << 24 | (red / size) << 16 | (green / size) << 8 | blue / size;
            int out = pixels[start + clamp(i - r, n) * step];
            int in = pixels[start + clamp(i + r + 1, n) * step];
            a += (in >>> 24) - (out >>> 24);
            red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
            green += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
            blue += (in & 0xff) - (out & 0xff);
        }
        for (int i = 0; i < n; i++) {
            pixels[start + i * step] = line[i];
        }
    }

    private static int clamp(int i, int n) {
        return i < 0 ? 0 : Math.min(i, n - 1);
    }
}
