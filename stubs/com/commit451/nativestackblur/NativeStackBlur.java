package com.commit451.nativestackblur;

import android.graphics.Bitmap;

/** Stand-in placeholder until the gallery and editor issue writes the blur. */
public class NativeStackBlur {
    public static Bitmap process(Bitmap bitmap, int radius) {
        return bitmap;
    }
}
