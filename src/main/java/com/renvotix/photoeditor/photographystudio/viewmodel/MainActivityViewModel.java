package com.renvotix.photoeditor.photographystudio.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renvotix.photoeditor.photographystudio.models.TextData;

/**
 * Hands a text from TextFragment to the editor that opened it.
 */
public class MainActivityViewModel extends ViewModel {
    public final MutableLiveData<TextData> textDataLive = new MutableLiveData<>();

    public LiveData<TextData> getTextData() {
        return textDataLive;
    }
}
