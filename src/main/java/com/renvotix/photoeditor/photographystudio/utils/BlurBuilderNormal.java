/*
 * Holds blur state: last radius (-1 before any), plus a reusable paint and matrix.
 */
package com.renvotix.photoeditor.photographystudio.utils;

import android.graphics.Matrix;
import android.graphics.Paint;

public class BlurBuilderNormal {

    int lastBlurRadius = -1;


    Paint paintBlur = new Paint(2);

    Matrix matrixBlur = new Matrix();
}
