package com.flask.colorpicker;

/** Stand-in placeholder until the text tool issue writes the colour picker. */
public class ColorPickerView {
    public enum WHEEL_TYPE { FLOWER, CIRCLE }
}
