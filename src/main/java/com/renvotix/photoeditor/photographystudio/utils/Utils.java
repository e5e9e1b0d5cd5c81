package com.renvotix.photoeditor.photographystudio.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Compile placeholder: the editor issue writes saveBitmap, the album issue shareFiles.
 */
public class Utils {
    public static Uri saveBitmap(Bitmap bitmap, String name, Context context) {
        return null;
    }

    public static void shareFiles(Context context, ArrayList<Uri> uris) {}
}
