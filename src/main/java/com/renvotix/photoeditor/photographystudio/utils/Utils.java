package com.renvotix.photoeditor.photographystudio.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.renvotix.photoeditor.photographystudio.R;

import java.util.ArrayList;

/**
 * Compile placeholder: the editor issue writes saveBitmap, the album issue shareFiles.
 */
public class Utils {
    public static Uri saveBitmap(Bitmap bitmap, String name, Context context) {
        return null;
    }

    /**
     * Offers the given images to other apps in one ACTION_SEND_MULTIPLE through a chooser.
     */
    public static void shareFiles(Context context, ArrayList<Uri> uris) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
    }
}
