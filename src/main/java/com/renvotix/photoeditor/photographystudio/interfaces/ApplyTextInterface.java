/*
 * Callback that ends text entry: cancelled, or confirmed with the resulting TextData list.
 */
package com.renvotix.photoeditor.photographystudio.interfaces;

import com.renvotix.photoeditor.photographystudio.models.TextData;

import java.util.ArrayList;

public interface ApplyTextInterface {
    void onCancel();

    void onOk(ArrayList<TextData> textDataList);
}
