/*
 * Robolectric tests of MirrorFragment. The first test runs the whole job: a 200x200 photo, red on
 * the left and blue on the right, is inserted as the device's only image. The test then goes from
 * Home's Mirror card through the gallery, picks mode 0, saves, and checks both the start of
 * MyAlbumActivity and the one JPEG written under Pictures/PhotoEditor/. The second test calls the
 * static mirrorBitmap directly for every index of mirrorModes on a 7x6 bitmap, and checks each
 * pixel against an expected source position computed in the test.
 */
package com.renvotix.photoeditor.photographystudio.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotix.photoeditor.photographystudio.MediaFixture;
import com.renvotix.photoeditor.photographystudio.R;
import com.renvotix.photoeditor.photographystudio.activities.MainActivity;
import com.renvotix.photoeditor.photographystudio.activities.MyAlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The mirror screen: the job from Home by taps, and the geometry of each mirror mode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MirrorTest {

    /** Idles the main looper while the screen's AsyncTasks run on their threads. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of idling plus 10 ms of sleep, about 5 s of real time. idle() runs only
        // tasks already due and does not advance the looper's clock.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean isRed(int color) {
        // The loose thresholds allow for JPEG compression shifting the colours.
        return Color.red(color) > 200 && Color.green(color) < 60 && Color.blue(color) < 60;
    }

    @Test
    public void mirrorsLeftOntoRightFromHomeAndSavesIt() throws Exception {
        // The only photo on the device: left half red, right half blue.
        MediaFixture.register();
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Camera");
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "halves.jpg");
        // insert only creates the row; the picture is written to its Uri just below.
        Uri photo = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Bitmap halves = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        halves.eraseColor(Color.BLUE);
        // Columns 0 to 99 are red, so the red half is exactly the left half.
        for (int x = 0; x < 100; x++) for (int y = 0; y < 200; y++) halves.setPixel(x, y, Color.RED);
        try (OutputStream out = resolver.openOutputStream(photo)) {
            // Quality 100 keeps the colours close to pure red and blue.
            halves.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The permissions are granted before launch, so the gallery can read the photo and no
        // permission prompt gets in the way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Home's Mirror card, then the photo in the gallery.
        activity.findViewById(R.id.mirror).performClick();
        // Advances the clock 50 ms so that work the tap posts with a delay runs before the grid is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        GridView grid = activity.findViewById(R.id.gridView);
        grid.performItemClick(grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));
        shadowOf(Looper.getMainLooper()).idle();
        // MirrorFragment is the primary navigation fragment of the host fragment in
        // fragmentPlaceholder.
        MirrorFragment mirror = (MirrorFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentPlaceholder).getChildFragmentManager().getPrimaryNavigationFragment();
        // collageView is set only once the picked photo has been loaded.
        waitUntil(() -> mirror.collageView != null);

        // The "Left" mode: left half onto the right.
        RecyclerView modes = activity.findViewById(R.id.primaryRecyclerView);
        // Position 0 in the mode list is the Left mode, which matches mode 0 of mirrorBitmap.
        modes.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> mirror.collageView.getParent() != null);
        activity.findViewById(R.id.btnSave).performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below can
        // still read it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MyAlbumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        try (Cursor saved = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.RELATIVE_PATH + " = ?", new String[]{"Pictures/PhotoEditor/"}, null)) {
            // Exactly one row under Pictures/PhotoEditor/: the save wrote one picture there.
            assertEquals(1, saved.getCount());
            saved.moveToFirst();
            try (InputStream in = resolver.openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getLong(0)))) {
                Bitmap jpeg = BitmapFactory.decodeStream(in);
                // At a width of 200, these points are x = 50 and x = 150. Red at x = 150, which
                // was blue in the photo, shows that the left half was mirrored onto the right.
                assertTrue(isRed(jpeg.getPixel(jpeg.getWidth() / 4, jpeg.getHeight() / 2)));
                assertTrue(isRed(jpeg.getPixel(3 * jpeg.getWidth() / 4, jpeg.getHeight() / 2)));
                // The whole picture, down to its last row.
                assertTrue(isRed(jpeg.getPixel(jpeg.getWidth() / 4, jpeg.getHeight() - 1)));
            }
        }
    }

    @Test
    public void eachModeCopiesItsHalfOrQuarterFlippedOntoTheRest() {
        // Odd width and even height; every pixel has its own colour.
        int w = 7, h = 6;
        Bitmap source = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Channels of x * 30 (up to 180) and y * 40 (up to 200) give every pixel its own colour,
        // so a pixel taken from the wrong place cannot match by chance.
        for (int x = 0; x < w; x++)
            for (int y = 0; y < h; y++)
                source.setPixel(x, y, Color.rgb(x * 30, y * 40, 99));
        for (int mode = 0; mode < MirrorFragment.mirrorModes.length; mode++) {
            Bitmap mirrored = MirrorFragment.mirrorBitmap(source, mode);
            // Every mode keeps the source's width and height.
            assertEquals(w, mirrored.getWidth());
            assertEquals(h, mirrored.getHeight());
            for (int x = 0; x < w; x++) {
                for (int y = 0; y < h; y++) {
                    // The source pixel each mode shows here: 0 left onto right, 1 right onto left,
                    // 2 top onto bottom, 3 bottom onto top, 4 top-left quarter onto all four.
                    int sx = x, sy = y;
                    // A pixel's centre x + 0.5 is compared with w / 2 = 3.5. In mode 0, x = 3
                    // keeps itself, and x = 4, 5, 6 take sx = 2, 1, 0; in mode 1, x = 0, 1, 2 take
                    // sx = 6, 5, 4. With the odd width, the middle column is never mirrored.
                    if ((mode == 0 || mode == 4) && x + .5f > w / 2f || mode == 1 && x + .5f < w / 2f) sx = w - 1 - x;
                    // Here h / 2 = 3. In mode 2, y = 3 (centre 3.5) takes sy = 2 and y = 0 to 2
                    // keep themselves; in mode 3, y = 0, 1, 2 take sy = 5, 4, 3.
                    if ((mode == 2 || mode == 4) && y + .5f > h / 2f || mode == 3 && y + .5f < h / 2f) sy = h - 1 - y;
                    // The message names the mode and position of the first mismatch.
                    assertEquals("mode " + mode + " at " + x + "," + y, source.getPixel(sx, sy), mirrored.getPixel(x, y));
                }
            }
        }
    }
}
