/*
 * Makes a Matrix serializable by writing its nine values after the default fields and restoring
 * them with setValues on read.
 */
package com.renvotix.photoeditor.photographystudio.utils;

import android.graphics.Matrix;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class MyMatrix extends Matrix implements Serializable {
    private static final long serialVersionUID = 6346371585195628612L;

    public MyMatrix(Matrix mat) {
        super(mat);
    }

    public MyMatrix() {
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // Matrix isn't Serializable, so its state is carried as this 3×3 array; readObject must
        // read it in the same order.
        float[] values = new float[9];
        super.getValues(values);
        out.writeObject(values);
    }

    private void readObject(ObjectInputStream in) throws Exception, ClassNotFoundException {
        in.defaultReadObject();
        super.setValues((float[]) in.readObject());
    }
}
