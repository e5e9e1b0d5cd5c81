/*
 * Holds one text put on the picture: its message, paint, position, font name and the matrix it is
 * saved with. setTextFont records the font name next to the typeface it sets on the paint.
 */
package com.renvotix.photoeditor.photographystudio.models;

import android.content.Context;
import android.graphics.Matrix;

import com.renvotix.photoeditor.photographystudio.utils.FontCache;
import com.renvotix.photoeditor.photographystudio.utils.MyMatrix;
import com.renvotix.photoeditor.photographystudio.utils.MyPaint;

import java.io.Serializable;

/**
 * A text put on the picture: its message, paint and place, and the matrix it is saved with.
 */
public class TextData implements Serializable {
    private static final long serialVersionUID = 1L;
    public MyPaint textPaint = new MyPaint();
    public String message = "";
    public float xPos;
    public float yPos;
    public String font;
    public MyMatrix imageSaveMatrix;

    /**
     * Sets only the text size; the message starts empty and the position at zero.
     */
    public TextData(float textSize) {
        textPaint.setTextSize(textSize);
    }

    public void setTextFont(String font, Context context) {
        this.font = font;
        textPaint.setTypeface(FontCache.get(context, font));
    }

    public void setImageSaveMatrix(Matrix matrix) {
        imageSaveMatrix = new MyMatrix(matrix);
    }
}
