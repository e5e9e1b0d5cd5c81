package com.renvotix.photoeditor.photographystudio;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;

import standin.MediaStoreProvider;

/**
 * Shared test fixture: the media store stand-in and solid-colour photos in it.
 */
public final class MediaFixture {

    /** Registers the media store stand-in in place of Robolectric's; call it first in a test. */
    public static void register() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /**
     * After register(): stores a 240x160 JPEG of one colour in the folder (bucket)
     * Pictures/folder and returns the image's media store id.
     */
    public static long addJpeg(String folder, int color) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/" + folder);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.nanoTime() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Bitmap bitmap = Bitmap.createBitmap(240, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return ContentUris.parseId(uri);
    }
}
