/*
 * Robolectric tests of the My Album screen. The setup saves three bitmaps through
 * Utils.saveBitmap, gives their files distinct modification times, adds one Camera photo and opens
 * MyAlbumActivity. One test selects tiles with long presses and taps, then checks the Share
 * intent. The other checks that a tap before any selection opens the viewer, how the selection
 * count behaves, and what Back does. Both tests share the works array and the grid. The helpers
 * item() and count() idle the main looper before reading views, so each tap's effects have landed.
 */
package com.renvotix.photoeditor.photographystudio;

import static com.renvotix.photoeditor.photographystudio.CameraTest.idle;
import static com.renvotix.photoeditor.photographystudio.CameraTest.longPress;
import static com.renvotix.photoeditor.photographystudio.CameraTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotix.photoeditor.photographystudio.activities.ImageViewerActivity;
import com.renvotix.photoeditor.photographystudio.activities.MyAlbumActivity;
import com.renvotix.photoeditor.photographystudio.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyAlbumTest {
    /**
     * Holds the Uris returned by saveBitmap, indexed by save order, so works[2] is the last one
     * saved; the share and viewer assertions compare against these.
     */
    private final Uri[] works = new Uri[3];
    private MyAlbumActivity album;
    private RecyclerView grid;

    /** Three saved works, oldest first, and a camera photo that is no work; My Album opened. */
    @Before
    public void saveWorksAndOpen() throws Exception {
        MediaFixture.register();
        Context app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 3; i++) {
            Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
            // The red channel is 0, 80 and 160 for i = 0, 1 and 2, so no two works have the same
            // pixels.
            bitmap.eraseColor(Color.rgb(80 * i, 100, 200));
            works[i] = Utils.saveBitmap(bitmap, "work" + i, app);
            // Reads the DATA column to find the file behind the Uri, then stamps it with a base
            // time plus i minutes. work2 ends up two minutes newer than work0, which gives the
            // grid distinct times to order by.
            try (Cursor c = app.getContentResolver().query(works[i], new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                c.moveToFirst();
                new File(c.getString(0)).setLastModified(1_700_000_000_000L + i * 60_000L);
            }
        }
        MediaFixture.addJpeg("Camera", Color.RED);
        album = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();
        grid = album.findViewById(R.id.recyclerView);
        // Waiting for exactly 3 items checks that the Camera photo added just before is not listed
        // among the works.
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
    }

    private View item(int position) {
        idle();
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so the
        // looper is idled first to let pending layout run.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private String count() {
        idle();
        TextView tv = album.findViewById(R.id.tvSelectedCount);
        // A hidden counter reads as the empty string, which lets a test tell "not selecting" apart
        // from "0 Selected".
        return tv.getVisibility() == View.VISIBLE ? tv.getText().toString() : "";
    }

    @Test
    public void sharesTheTwoSelectedWorks() {
        // The long press on tile 0 (the newest, works[2]) starts selection mode, and the tap on
        // tile 2 (works[0]) adds a second tile.
        longPress(item(0));
        item(2).performClick();
        assertEquals("2 Selected", count());
        album.findViewById(R.id.btnShare).performClick();
        // Share goes through a chooser; the ACTION_SEND_MULTIPLE intent with the streams is
        // wrapped inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(album).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        // newest first: the first tile is the newest work, the last the oldest
        assertEquals(Arrays.asList(works[2], works[0]), send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void countsSelectionSaysWhenNoneAndBackLeavesItFirst() {
        // With nothing selected, a tap opens ImageViewerActivity for that work, passing the Uri as
        // a string and extra_is_camera as false.
        item(1).performClick();
        Intent toViewer = shadowOf(album).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), toViewer.getComponent().getClassName());
        assertEquals(works[1].toString(), toViewer.getStringExtra("extra_image_path"));
        assertFalse(toViewer.getBooleanExtra("extra_is_camera", true));

        // The long press selects tile 1 and the tap adds tile 0, giving 2.
        item(1).performLongClick();
        item(0).performClick();
        assertEquals("2 Selected", count());
        // Deselecting both tiles keeps selection mode open with "0 Selected" rather than leaving
        // it, so Share then answers with a toast.
        item(0).performClick();
        item(1).performClick();
        assertEquals("0 Selected", count());
        album.findViewById(R.id.btnShare).performClick();
        assertEquals("No images selected!", ShadowToast.getTextOfLatestToast());
        // The first Back only leaves selection mode: the counter is hidden and the activity is not
        // finishing.
        album.onBackPressed();
        assertEquals("", count());
        assertFalse(album.isFinishing());
    }
}
