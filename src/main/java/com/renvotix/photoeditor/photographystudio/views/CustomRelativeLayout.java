package com.renvotix.photoeditor.photographystudio.views;

import android.content.Context;
import android.graphics.Matrix;
import android.widget.RelativeLayout;

import com.renvotix.photoeditor.photographystudio.interfaces.ApplyTextInterface;
import com.renvotix.photoeditor.photographystudio.models.TextData;

import java.util.ArrayList;

/**
 * Compile placeholder: the text tool issue writes the overlay.
 */
public class CustomRelativeLayout extends RelativeLayout {
    public interface TextDataClickListener {
        void onClick(TextData textData);
    }

    public CustomRelativeLayout(Context context, ArrayList<TextData> textDataList, Matrix matrix, TextDataClickListener listener) {
        super(context);
    }

    public void addTextView(TextData textData) {}

    public void setApplyTextListener(ApplyTextInterface applyTextInterface) {}
}
