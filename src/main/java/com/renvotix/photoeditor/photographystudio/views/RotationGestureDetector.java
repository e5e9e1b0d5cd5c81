/*
 * Tracks one two-finger gesture with a small state machine: ACTION_DOWN records the first finger,
 * the next pointer down records the second and the starting angle, and each move recomputes the
 * turn and calls the listener, which reads it through getAngle. Any pointer going up ends the turn
 * until another pointer goes down.
 */
package com.renvotix.photoeditor.photographystudio.views;

import android.view.MotionEvent;

/**
 * Reports the turn of the line through the first two fingers since the second finger went down,
 * in degrees, positive counter-clockwise on the screen.
 */
public class RotationGestureDetector {
    private static final int INVALID_POINTER_ID = -1;

    public interface OnRotationGestureListener {
        void OnRotation(RotationGestureDetector detector);
    }

    private final OnRotationGestureListener listener;
    private int firstPointerId = INVALID_POINTER_ID;
    private int secondPointerId = INVALID_POINTER_ID;
    private float startAngle;
    private float angle;

    public RotationGestureDetector(OnRotationGestureListener listener) {
        this.listener = listener;
    }

    public float getAngle() {
        return angle;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                firstPointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the first extra finger is taken; a third finger is ignored while a second
                // is tracked.
                if (secondPointerId == INVALID_POINTER_ID && firstPointerId != INVALID_POINTER_ID) {
                    secondPointerId = event.getPointerId(event.getActionIndex());
                    startAngle = lineAngle(event);
                    // The reported angle restarts at zero for each new second finger.
                    angle = 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (firstPointerId != INVALID_POINTER_ID && secondPointerId != INVALID_POINTER_ID) {
                    angle = lineAngle(event) - startAngle;
                    // Keeps the turn in -180..180. Example: start 170 and now -170 give -340,
                    // reported as 20.
                    if (angle > 180) {
                        angle -= 360;
                    } else if (angle < -180) {
                        angle += 360;
                    }
                    listener.OnRotation(this);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Any pointer going up clears the second finger, even if it was a third finger
                // that lifted.
                secondPointerId = INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                firstPointerId = INVALID_POINTER_ID;
                secondPointerId = INVALID_POINTER_ID;
                break;
        }
        // Always consumes the event, whatever the state.
        return true;
    }

    private float lineAngle(MotionEvent event) {
        // Both ids must still be present in the event; lineAngle is only called while both are
        // set.
        int first = event.findPointerIndex(firstPointerId);
        int second = event.findPointerIndex(secondPointerId);
        // y grows downward, so it is negated for a counter-clockwise positive angle.
        return (float) Math.toDegrees(Math.atan2(event.getY(first) - event.getY(second), event.getX(second) - event.getX(first)));
    }
}
