/*
 * Drives the camera flow from Home under Robolectric. A tap on Take photo starts CameraActivity
 * for a result, and each capture answers CameraActivity's ACTION_IMAGE_CAPTURE request with
 * CameraApp's result. The intent CameraActivity then starts opens ImageViewerActivity, or the
 * album opens from the camera screen. Results never travel back on their own: each finished
 * activity's result code and intent are fed to the activity that started it with receiveResult, so
 * the hand calls must follow the start order. main and toCamera are set by openCamera and reused
 * when the camera's result goes back to Home.
 */
package com.renvotix.photoeditor.photographystudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotix.photoeditor.photographystudio.activities.AlbumActivity;
import com.renvotix.photoeditor.photographystudio.activities.CameraActivity;
import com.renvotix.photoeditor.photographystudio.activities.ImageViewerActivity;
import com.renvotix.photoeditor.photographystudio.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.CameraApp;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    /**
     * Home activity built by openCamera; the camera's final result is delivered to it by hand.
     */
    private MainActivity main;
    /**
     * The request Home started CameraActivity with; its intent must be the one passed to hand when
     * CameraActivity answers Home, so openCamera has to run first.
     */
    private IntentForResult toCamera;

    /** FileProvider keeps the files folder of the first test; each test here has its own. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // sCache is FileProvider's private static map, so it outlives one test; clearing it makes
        // the next URI lookup read the roots again from the current test's files folder. If the
        // field is renamed, getDeclaredField throws and every test fails in setup.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private; get(null) then works because it is static.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Home → Take photo: CameraActivity, opened for result 100. */
    private CameraActivity openCamera() {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and clicks dispatch.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.takePhoto).performClick();
        // Pops the oldest recorded start, so each call consumes one request.
        toCamera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(100, toCamera.requestCode);
        // The camera is built from the exact intent Home sent, so whatever extras Home put on it
        // reach CameraActivity.
        return Robolectric.buildActivity(CameraActivity.class, toCamera.intent).setup().get();
    }

    /** Capture through the camera app stand-in; returns the intent that opens the viewer. */
    private static Intent capture(CameraActivity camera) {
        camera.findViewById(R.id.btnCapture).performClick();
        // Capture starts a request for result; checking its action makes sure the result fed back
        // answers the capture and not some other start.
        Intent asked = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
        // The copied intent gives CameraApp its own instance, separate from the recorded request
        // that receiveResult matches afterwards.
        Activity app = Robolectric.buildActivity(CameraApp.class, new Intent(asked)).setup().get();
        // receiveResult finds the request code recorded for this intent, then calls
        // CameraActivity's onActivityResult with CameraApp's result code and data.
        shadowOf(camera).receiveResult(asked, shadowOf(app).getResultCode(), shadowOf(app).getResultIntent());
        // Pops the viewer start that the result triggered, so no start is left pending and capture
        // can be called again, as the album tests do two or three times.
        return shadowOf(camera).getNextStartedActivityForResult().intent;
    }

    /** Runs the main looper a few frames on (layout, data binding, Glide's deliveries). */
    static void idle() {
        // idleFor moves the fake clock 100 ms and runs each task due in that span, delayed ones
        // included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A finger held on the view past the long-press time, then lifted. */
    static void longPress(View view) {
        long t = SystemClock.uptimeMillis();
        // DOWN and UP share downTime t, so the view reads them as one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Advancing past the long-press timeout, with 100 ms to spare, lets the view's posted
        // long-press check fire while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /**
     * Polls up to 200 rounds, each advancing the looper 100 ms and sleeping 10 ms so background
     * threads can finish; the closing assert fails the test if the condition never holds.
     */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            try { Thread.sleep(10); } catch (InterruptedException ignored) { }
        }
        assertTrue(done.getAsBoolean());
    }

    /** The camera app stand-in's sky colour. */
    private static void assertSky(int color) {
        // Sum of per-channel distances from (70, 130, 180) must stay under 24; for example (75,
        // 125, 185) gives 5 + 5 + 5 = 15 and passes, which allows for JPEG and scaling shifts.
        assertTrue(Math.abs(Color.red(color) - 70) + Math.abs(Color.green(color) - 130) + Math.abs(Color.blue(color) - 180) < 24);
    }

    private static void hand(Activity from, Intent request, Activity to) {
        // request must be the intent to used when it started from, or receiveResult cannot find
        // the request code.
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private static AlbumActivity openAlbum(CameraActivity camera) {
        camera.findViewById(R.id.btnAlbum).performClick();
        IntentForResult toAlbum = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(565, toAlbum.requestCode);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, toAlbum.intent).setup().get();
        // Idles so the album's list is loaded and laid out before callers read it.
        idle();
        return album;
    }

    private static View item(AlbumActivity album, int position) {
        idle();
        RecyclerView grid = album.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null for a position not laid out, so a position
        // beyond the visible rows throws here.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String count(AlbumActivity album) {
        idle();
        TextView tv = album.findViewById(R.id.tvSelectedCount);
        // A hidden label reads as "", whatever text it still holds, so the tests can check that
        // the selection has ended.
        return tv.getVisibility() == View.VISIBLE ? tv.getText().toString() : "";
    }

    @Test
    public void capturedPhotoShowsInViewerSharesAndEditOpensEditor() throws Exception {
        CameraActivity camera = openCamera();
        Intent toViewer = capture(camera);
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, toViewer).setup().get();
        ImageView shown = viewer.findViewById(R.id.imageView);
        // The picture is loaded asynchronously, so this waits for the drawable rather than reading
        // it straight after setup.
        waitFor(() -> shown.getDrawable() != null);
        assertSky(((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(2, 2));
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.edit).getVisibility());
        // Share hands the photo on through the app's FileProvider, which a receiving app can read.
        viewer.findViewById(R.id.btnShare).performClick();
        // Share starts a chooser; its EXTRA_INTENT carries the send intent, whose EXTRA_STREAM is
        // the photo's URI.
        Uri shared = shadowOf(viewer).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(viewer.getPackageName() + ".fileprovider", shared.getAuthority());
        // Reading goes through the app's FileProvider, which needs the roots reset in
        // forgetFileProviderRoots.
        try (InputStream in = viewer.getContentResolver().openInputStream(shared)) {
            assertSky(BitmapFactory.decodeStream(in).getPixel(2, 2));
        }

        viewer.findViewById(R.id.edit).performClick();
        // Edit sets the viewer's result; it goes to the camera first, and the camera finishes
        // before its own result can go to Home.
        hand(viewer, toViewer, camera);
        assertTrue(camera.isFinishing());
        hand(camera, toCamera.intent, main);
        idle();
        assertEquals(R.id.editorFragment, Navigation.findNavController(main, R.id.fragmentPlaceholder).getCurrentDestination().getId());
        assertEditorShowsTheSky();

        // Leaving the editor and editing the same photo again shows it again.
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        idle();
        // Delivers the camera's stored result again, so no second capture is needed.
        hand(camera, toCamera.intent, main);
        idle();
        assertEditorShowsTheSky();
    }

    /** The editor shows the photo: its sky at the middle of the collage. */
    private void assertEditorShowsTheSky() {
        // The collage view joins collageContainer asynchronously.
        waitFor(() -> ((ViewGroup) main.findViewById(R.id.collageContainer)).getChildCount() > 0);
        View collage = ((ViewGroup) main.findViewById(R.id.collageContainer)).getChildAt(0);
        // Needs the collage laid out: a zero width or height makes createBitmap throw.
        Bitmap screen = Bitmap.createBitmap(collage.getWidth(), collage.getHeight(), Bitmap.Config.ARGB_8888);
        collage.draw(new Canvas(screen));
        assertSky(screen.getPixel(screen.getWidth() / 2, screen.getHeight() / 2));
    }

    @Test
    public void albumDeletesSelectedPhotos() {
        CameraActivity camera = openCamera();
        // Each capture's viewer intent carries the saved file's path, kept here to check the
        // deletion on disk.
        File first = new File(capture(camera).getStringExtra("extra_image_path"));
        File second = new File(capture(camera).getStringExtra("extra_image_path"));
        AlbumActivity album = openAlbum(camera);
        RecyclerView grid = album.findViewById(R.id.recyclerView);
        assertEquals(2, grid.getAdapter().getItemCount());

        // The long click starts selection with item 0; a plain click then adds item 1.
        item(album, 0).performLongClick();
        item(album, 1).performClick();
        assertEquals("2 Selected", count(album));
        album.findViewById(R.id.btnDelete).performClick();
        idle();
        assertFalse(first.exists() || second.exists());
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void albumCountsSelectionAndBackLeavesItFirst() {
        CameraActivity camera = openCamera();
        for (int i = 0; i < 3; i++) capture(camera);
        AlbumActivity album = openAlbum(camera);
        // With nothing selected, a plain click opens the viewer instead of selecting.
        item(album, 0).performClick();
        Intent toViewer = shadowOf(album).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), toViewer.getComponent().getClassName());
        assertTrue(toViewer.getBooleanExtra("extra_is_camera", false));

        // Real touch events this time, where other steps use performLongClick.
        longPress(item(album, 0));
        assertEquals("1 Selected", count(album));
        assertEquals(View.VISIBLE, album.findViewById(R.id.btnDelete).getVisibility());
        item(album, 1).performClick();
        assertEquals("2 Selected", count(album));
        // A click on an already selected item takes it out of the selection.
        item(album, 1).performClick();
        assertEquals("1 Selected", count(album));
        // The first Back only clears the selection; the album stays open.
        album.onBackPressed();
        assertEquals("", count(album));
        assertFalse(album.isFinishing());

        item(album, 2).performLongClick();
        item(album, 0).performClick();
        assertEquals("2 Selected", count(album));
        album.findViewById(R.id.btnDelete).performClick();
        // After two of three photos are deleted, one remains at position 0.
        item(album, 0).performLongClick();
        assertEquals("1 Selected", count(album));
        album.onBackPressed();
        // With nothing selected, Back finishes the album.
        album.onBackPressed();
        assertTrue(album.isFinishing());
    }

    @Test
    public void emptyAlbumSaysSo() {
        AlbumActivity album = openAlbum(openCamera());
        // With no captures, the empty label shows and the list has no rows.
        assertEquals(View.VISIBLE, album.findViewById(R.id.tvNoImages).getVisibility());
        assertEquals(0, ((RecyclerView) album.findViewById(R.id.recyclerView)).getChildCount());
    }
}
