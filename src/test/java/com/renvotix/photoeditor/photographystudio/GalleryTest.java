/*
 * Robolectric tests of the gallery reached from Home's single-editor card, of
 * AlbumQuery.getAlbum's grouping, and of Utils.saveBitmap together with RecentFileTask. Before
 * each test, the media store is reset through MediaFixture.register, and each test fills it with
 * solid-colour JPEGs through MediaFixture.addJpeg. Results that arrive later, such as Glide
 * thumbnails and the end of the recent-file scan, are awaited with idleUntil, which keeps running
 * the main looper until a condition holds.
 */
package com.renvotix.photoeditor.photographystudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotix.photoeditor.photographystudio.activities.MainActivity;
import com.renvotix.photoeditor.photographystudio.models.Album;
import com.renvotix.photoeditor.photographystudio.models.RecentFile;
import com.renvotix.photoeditor.photographystudio.utils.AlbumQuery;
import com.renvotix.photoeditor.photographystudio.utils.RecentFileTask;
import com.renvotix.photoeditor.photographystudio.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The gallery from Home, AlbumQuery's grouping and Utils.saveBitmap, over the media store
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Before
    public void register() {
        // Each test starts with an empty media store and a cleared Glide, so photos and cached
        // thumbnails from one test never show up in another.
        MediaFixture.register();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 20 ms each, about 4 seconds. Each round runs the main looper,
        // because background work delivers its results there. The final assertion fails the test
        // if the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static MainActivity openGallery() {
        // setup() takes the activity through create, start and resume, so Home's cards exist
        // before the click.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.singleEditor).performClick();
        // Navigation applies on the main looper, so it has to run before the label check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Gallery", label(activity));
        return activity;
    }

    private static CharSequence label(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.fragmentPlaceholder).getCurrentDestination().getLabel();
    }

    /** Colour of the thumbnail Glide put into the grid's first cell. */
    private static int firstThumbColor(GridView grid) throws InterruptedException {
        ImageView thumb = grid.getChildAt(0).findViewById(R.id.imageView);
        // Glide sets the bitmap later, so the test waits until the cell holds a BitmapDrawable
        // before reading it.
        idleUntil(() -> thumb.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) thumb.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static void assertColor(int expected, int actual) {
        // Each colour channel may differ by less than 8, to allow for JPEG and scaling, and alpha
        // is ignored.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 8
                && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
    }

    @Test
    public void foldersSwitchTheGridAndCloseGoesBack() throws Exception {
        MediaFixture.addJpeg("Beach", Color.RED);
        MediaFixture.addJpeg("Dogs", Color.BLUE);
        MediaFixture.addJpeg("Beach", Color.GREEN);
        MainActivity activity = openGallery();
        GridView grid = activity.findViewById(R.id.gridView);
        TextView folderButton = activity.findViewById(R.id.btnGalleryFolders);
        RecyclerView folders = activity.findViewById(R.id.recyclerViewFolders);
        // The gallery opens on Beach, the first folder inserted, showing both of its photos. The
        // first one added, red, is the first thumbnail.
        assertEquals("Beach", folderButton.getText().toString());
        assertEquals(2, grid.getAdapter().getCount());
        assertColor(Color.RED, firstThumbColor(grid));

        folderButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, folders.getVisibility());
        // In the folder list, Dogs is at position 1 after Beach, and its count is shown as the
        // text "1".
        View dogs = folders.getChildAt(1);
        assertEquals("Dogs", ((TextView) dogs.findViewById(R.id.textView_path)).getText().toString());
        assertEquals("1", ((TextView) dogs.findViewById(R.id.textViewCount)).getText().toString());
        dogs.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing a folder closes the list and refills the grid with that folder's single blue
        // photo.
        assertEquals(View.GONE, folders.getVisibility());
        assertEquals("Dogs", folderButton.getText().toString());
        assertEquals(1, grid.getAdapter().getCount());
        assertColor(Color.BLUE, firstThumbColor(grid));

        // Close returns to Home.
        activity.findViewById(R.id.btnClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Home", label(activity));
    }

    @Test
    public void emptyMediaStoreOpensAnEmptyGallery() {
        MainActivity activity = openGallery();
        // With no photos, the gallery still opens, with an empty grid.
        assertEquals(0, ((GridView) activity.findViewById(R.id.gridView)).getAdapter().getCount());
    }

    @Test
    public void albumQueryGroupsByBucketInCursorOrderAndAppendsTheOverview() throws Exception {
        long a1 = MediaFixture.addJpeg("A", Color.RED);
        long b1 = MediaFixture.addJpeg("B", Color.RED);
        long a2 = MediaFixture.addJpeg("A", Color.RED);
        List<Album> albums = AlbumQuery.getAlbum(RuntimeEnvironment.getApplication());
        // Photos are added in the folder order A, B, A. That gives the folders A and B in cursor
        // order, plus a third entry appended last.
        assertEquals(3, albums.size());
        assertEquals("A", albums.get(0).name);
        // A's ids stay in insertion order, and its first photo is its thumbnail.
        assertEquals(Arrays.asList(a1, a2), albums.get(0).imageIdList);
        assertEquals(a1, albums.get(0).imageIdForThumb);
        assertEquals(a2, albums.get(0).gridItems.get(1).imageId);
        assertEquals(Arrays.asList(b1), albums.get(1).imageIdList);
        List<com.renvotix.photoeditor.photographystudio.models.GridViewItem> overview = albums.get(2).gridItems;
        // The last entry has one grid item per folder. Each item carries the folder's photo count
        // as text and the folder's first photo.
        assertEquals(2, overview.size());
        assertEquals("B", overview.get(1).getFolderName());
        assertEquals("2", overview.get(0).count);
        assertEquals(a1, overview.get(0).imageId);
    }

    @Test
    public void savedBitmapIsAJpegInPicturesDirectoryFoundByRecentFiles() throws Exception {
        // A camera photo is in the store too, yet the recent-file scan is expected to report only
        // the saved file.
        MediaFixture.addJpeg("Camera", Color.RED);
        Bitmap bitmap = Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        Uri saved = Utils.saveBitmap(bitmap, "saved", RuntimeEnvironment.getApplication());

        List<Uri> found = new ArrayList<>();
        boolean[] complete = {false};
        RecentFileTask.getRecentFiles(RuntimeEnvironment.getApplication(), new RecentFileTask.OnRecentFileListener() {
            @Override
            public void onFileFound(RecentFile file) {
                found.add(file.getUri());
            }

            @Override
            public void onScanComplete() {
                complete[0] = true;
            }
        });
        // The scan reports back asynchronously, so the test waits until onScanComplete has run
        // before it compares the results.
        idleUntil(() -> complete[0]);
        assertEquals(Arrays.asList(saved), found);

        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap read;
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(saved)) {
            read = BitmapFactory.decodeStream(in, null, options);
        }
        // Decoding with Options shows that the file really is a JPEG. Its width and centre colour
        // must match the 90x60 blue bitmap that was saved.
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(90, read.getWidth());
        assertColor(Color.BLUE, read.getPixel(45, 30));
    }
}
