/*
 * Makes an anti-aliased Paint serializable. Only color and text size survive, written explicitly
 * because Paint's own state isn't serialized.
 */
package com.renvotix.photoeditor.photographystudio.utils;

import android.graphics.Paint;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class MyPaint extends Paint implements Serializable {
    private static final long serialVersionUID = -2455397208601380474L;
    int color;
    float textSize;

    public MyPaint() {
        super.setAntiAlias(true);
    }

    public MyPaint(MyPaint paint) {
        super(paint);
        this.color = paint.color;
        this.textSize = paint.textSize;
        super.setAntiAlias(true);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // defaultWriteObject above wrote the fields as they were before this refresh; the explicit
        // writes that follow carry the current values.
        this.color = super.getColor();
        this.textSize = super.getTextSize();
        out.writeInt(this.color);
        out.writeFloat(this.textSize);
    }

    private void readObject(ObjectInputStream in) throws Exception, ClassNotFoundException {
        in.defaultReadObject();
        // These reads overwrite what defaultReadObject restored, then push the values back into
        // the Paint.
        this.color = in.readInt();
        this.textSize = in.readFloat();
        super.setColor(this.color);
        super.setTextSize(this.textSize);
        // Anti-aliasing is set again because it isn't written and a deserialized Paint starts from
        // defaults.
        super.setAntiAlias(true);
    }
}
