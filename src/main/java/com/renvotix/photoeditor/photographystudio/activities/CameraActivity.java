package com.renvotix.photoeditor.photographystudio.activities;

import android.app.Activity;

/**
 * Compile placeholder: the take-photo issue writes the camera screen.
 */
public class CameraActivity extends Activity {
    public static void start(Activity activity) {}
}
