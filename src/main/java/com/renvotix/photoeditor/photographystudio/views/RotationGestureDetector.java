package com.renvotix.photoeditor.photographystudio.views;

import android.view.MotionEvent;

/**
 * Compile placeholder: the gallery and single editor issue writes the detector.
 */
public class RotationGestureDetector {
    public interface OnRotationGestureListener {
        void OnRotation(RotationGestureDetector detector);
    }

    public RotationGestureDetector(OnRotationGestureListener listener) {}

    public float getAngle() { return 0; }

    public boolean onTouchEvent(MotionEvent event) { return true; }
}
