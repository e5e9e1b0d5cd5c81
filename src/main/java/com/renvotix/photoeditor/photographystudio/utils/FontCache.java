/*
 * Loads typefaces from assets by file name and caches each one, so repeat lookups return the same
 * Typeface. Null, empty or "release" names yield null.
 */
package com.renvotix.photoeditor.photographystudio.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class FontCache {
    private static final Hashtable<String, Typeface> cache = new Hashtable<>();

    public static Typeface get(Context context, String name) {
        // Locking the map makes the check-then-put step atomic, so two threads can't both create
        // the same font.
        synchronized (cache) {
            if (name == null || name.length() == 0 || name.compareTo("release") == 0) {
                return null;
            }
            if (!cache.containsKey(name)) {
                cache.put(name, Typeface.createFromAsset(context.getAssets(), name));
            }
            return cache.get(name);
        }
    }
}
