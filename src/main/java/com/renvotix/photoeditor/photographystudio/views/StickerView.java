package com.renvotix.photoeditor.photographystudio.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

/**
 * Compile placeholder: the gallery and single editor issue writes the sticker view.
 */
public class StickerView extends View {
    private final Matrix matrix = new Matrix();

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    public StickerView(Context context) {
        super(context);
    }

    public void setBitmap(Bitmap bitmap) {}

    public void setOperationListener(OperationListener listener) {}

    public void setInEdit(boolean isInEdit) {}

    public Matrix getBitmapMatrix() {
        return matrix;
    }
}
