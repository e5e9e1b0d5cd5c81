/*
 * Runs its own show test through JUnitCore from main, so that the Robolectric runner named on the
 * class hosts the launch. main hands the output path to the test through the system property
 * start.out, because JUnit constructs the test itself and passes it no arguments. main then turns
 * the JUnit result into the exit status.
 */
package com.renvotix.photoeditor.photographystudio;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.renvotix.photoeditor.photographystudio.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;

/**
 * The start: Robolectric, the host here, launches MainActivity as the manifest does, with the media
 * store stand-in registered, and this writes a picture of the screen it shows to the file given as
 * the first argument.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    public static void main(String[] args) {
        // With no argument, the picture goes to target/screen.png.
        System.setProperty("start.out", args.length > 0 ? args[0] : "target/screen.png");
        Result result = new JUnitCore().run(Request.method(Start.class, "show"));
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.out.println(result.wasSuccessful() ? "Screen written to " + System.getProperty("start.out") : "Start failed");
        // Each failure's trace is printed first; the exit status is 0 on success and 1 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void show() throws Exception {
        MediaFixture.register();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the work posted during setup, so the decor view has its size and content
        // before it is drawn. The qualifiers fix the screen at 360x640 dp, which is 720x1280 px at
        // xhdpi's factor of 2.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("start.out"))) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
