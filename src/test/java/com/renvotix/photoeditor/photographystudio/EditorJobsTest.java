/*
 * Drives the single editor, shapes and filters flows from Home under Robolectric, starting from
 * three JPEGs registered through MediaFixture. pick opens a Home card, optionally switches folder,
 * taps a grid photo and waits until collageContainer holds the CollageView. The tests then tap
 * tabs and list rows with tap and tapItem, each advancing the main looper 50 ms so the posted work
 * of the click runs. save taps Save, waits for My Album and decodes the one image MediaStore holds
 * under Pictures/PhotoEditor/, whose size and pixels each test checks. assertShownWhole is static
 * so CollageTest reuses it for its option rows.
 */
package com.renvotix.photoeditor.photographystudio;

import static com.renvotix.photoeditor.photographystudio.EditorRulesTest.assertColor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotix.photoeditor.photographystudio.activities.MainActivity;
import com.renvotix.photoeditor.photographystudio.activities.MyAlbumActivity;
import com.renvotix.photoeditor.photographystudio.utils.Constants;
import com.renvotix.photoeditor.photographystudio.views.CollageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * Single editor, shapes and filters from Home by taps, over three photos in two folders; each
 * saves a JPEG into Pictures/PhotoEditor and opens My Album.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class EditorJobsTest {
    /**
     * Three far-apart colours, so the saved pixels show which photo was picked.
     */
    static final int TEAL = 0xFF00A0A0, VIOLET = 0xFF6040C0, OLIVE = 0xFF806000;
    MainActivity activity;

    @Before
    public void start() throws Exception {
        // The filters test expects the first folder's position 0 to be TEAL, and the shapes test
        // expects the second folder's first photo to be OLIVE, so the order and folders here
        // decide what those tests see.
        MediaFixture.register();
        MediaFixture.addJpeg("Beach", TEAL);
        MediaFixture.addJpeg("Dogs", OLIVE);
        MediaFixture.addJpeg("Beach", VIOLET);
        // Granted up front so no permission request stands between Home and the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of 20 ms looper time plus 10 ms real sleep, then the assert fails the
        // test if the condition still does not hold.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    void tapItem(int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Scrolling first lays out rows beyond the screen, such as position 12; without it
        // findViewHolderForAdapterPosition returns null and the click throws.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Home card, then the photo at position in the folder at folderIndex; waits for its picture. */
    CollageView pick(int card, int folderIndex, int position) throws InterruptedException {
        tap(card);
        // Index 0 is the folder the picker opens on, so no switch is needed.
        if (folderIndex > 0) {
            tap(R.id.btnGalleryFolders);
            ((RecyclerView) activity.findViewById(R.id.recyclerViewFolders)).getChildAt(folderIndex).performClick();
        }
        GridView grid = activity.findViewById(R.id.gridView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Passes the child view, position and id as a real tap on the cell would.
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
        idleUntil(() -> activity.findViewById(R.id.collageContainer) != null
                && ((ViewGroup) activity.findViewById(R.id.collageContainer)).getChildCount() > 0);
        return (CollageView) ((ViewGroup) activity.findViewById(R.id.collageContainer)).getChildAt(0);
    }

    /** Draws the window once, as the screen does before anyone can tap Save. */
    Bitmap save() throws Exception {
        View root = activity.getWindow().getDecorView();
        // The drawing itself is thrown away; only the draw pass over the whole window matters.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        tap(R.id.btnSave);
        // The save may finish only after several looper turns, so this waits for My Album to be
        // started.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MyAlbumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Exactly one row must match the folder, so a second save or a leftover image fails the
        // count.
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.RELATIVE_PATH + " = ?", new String[]{"Pictures/PhotoEditor/"}, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            try (InputStream in = resolver.openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)))) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /** A user sees the view whole: it has a size, lies inside the window and its list, and no row below covers it. */
    static void assertShownWhole(View view, View... rowsBelow) {
        Rect shown = new Rect(), row = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is on screen.
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(shown));
        // Equal sizes mean nothing clips it; a 100x40 card clipped to 100x30 reads "100x30" and
        // fails.
        assertEquals(view.getWidth() + "x" + view.getHeight(), shown.width() + "x" + shown.height());
        for (View below : rowsBelow) {
            // A row below counts only when it is shown and its visible rect overlaps the view.
            assertFalse(below.isShown() && below.getGlobalVisibleRect(row) && Rect.intersects(shown, row));
        }
    }

    void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event comes from MotionEvent's pool, so it is returned once dispatched.
        event.recycle();
    }

    @Test
    public void singleEditorSavesThePhotoCutToTheLayoutWithStickersInTheChosenRatio() throws Exception {
        // The photo at position 1 of the first folder.
        CollageView collage = pick(R.id.singleEditor, 0, 1);
        // The Blur tab's size animation ends where it began: the save keeps the screen's half size.
        tap(R.id.button_collage_blur);
        // Runs the Blur tab's animation a full second so it has ended before the next taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(R.id.button_collage_layout);
        // The chosen tab shows the primary colour.
        View tab = activity.findViewById(R.id.button_collage_layout);
        Bitmap tabPicture = Bitmap.createBitmap(tab.getWidth(), tab.getHeight(), Bitmap.Config.ARGB_8888);
        tab.draw(new Canvas(tabPicture));
        assertColor(activity.getColor(R.color.colorPrimary), tabPicture.getPixel(2, 2));
        // Position 12 is not on screen at first, which is why tapItem scrolls.
        tapItem(R.id.primaryRecyclerView, 12);
        tap(R.id.button_collage_background);
        tapItem(R.id.secondaryRecyclerView, 3);
        tap(R.id.button_collage_ratio);
        // Ratio row 1 gives the 2:1 JPEG checked below: 2048 by 1024.
        tapItem(R.id.primaryRecyclerView, 1);
        tap(R.id.button_collage_filter);
        tap(R.id.button_light);
        tapItem(R.id.secondaryRecyclerView, 2);
        // The Light card and the light effects show under the frames row, above the footer.
        assertShownWhole(activity.findViewById(R.id.button_light));
        assertShownWhole(((RecyclerView) activity.findViewById(R.id.secondaryRecyclerView)).getChildAt(2), activity.findViewById(R.id.layout_filter_options));

        // The pink heart is dragged 100 px right; the red one lands in the middle; a tap on the
        // pink one brings it to the top.
        tap(R.id.button_collage_sticker);
        idleUntil(() -> ((RecyclerView) activity.findViewById(R.id.secondaryRecyclerView)).getAdapter().getItemCount() == 2);
        // The first sticker lands in the middle; the drag below then moves it 100 px right.
        tapItem(R.id.secondaryRecyclerView, 0);
        ViewGroup container = activity.findViewById(R.id.collageContainer);
        // The container is touched at the collage's centre, which holds only while the collage
        // sits at the container's origin.
        float cx = collage.getWidth() / 2f, cy = collage.getHeight() / 2f;
        touch(container, MotionEvent.ACTION_DOWN, cx, cy);
        touch(container, MotionEvent.ACTION_MOVE, cx + 100, cy);
        touch(container, MotionEvent.ACTION_UP, cx + 100, cy);
        tapItem(R.id.secondaryRecyclerView, 1);
        touch(container, MotionEvent.ACTION_DOWN, cx + 100, cy);
        touch(container, MotionEvent.ACTION_UP, cx + 100, cy);

        Bitmap saved = save();
        assertEquals(2048, saved.getWidth());
        assertEquals(1024, saved.getHeight());
        // Drawn at half size about the centre: the circle spans 768..1280 x 256..768, seen through
        // the light effect's orange at 40 %.
        assertColor(0xFFA078A6, saved.getPixel(1024, 300));
        assertColor(0xFF94BB63, saved.getPixel(790, 300));
        assertColor(0xFF4CAF50, saved.getPixel(40, 40));
        // The stickers stand over the light effect where the screen shows them: the screen's 360
        // px are the JPEG's 2048.
        assertColor(0xFFF44336, saved.getPixel(1024, 512));
        // 100 screen px scaled by 2048 / 360 is 568.9, so the dragged sticker sits 569 px right of
        // the centre.
        assertColor(0xFFF48FB1, saved.getPixel(1024 + 569, 512));
    }

    @Test
    public void shapesOpenOnTheLayoutTabAndSaveThePhotoInTheChosenShape() throws Exception {
        // The first photo of the second folder.
        pick(R.id.shapes, 1, 0);
        RecyclerView layouts = activity.findViewById(R.id.primaryRecyclerView);
        assertEquals(View.VISIBLE, layouts.getVisibility());
        // The layout list holds one row per entry of Constants.singleImageLayout.
        assertEquals(Constants.singleImageLayout.length, layouts.getAdapter().getItemCount());
        tapItem(R.id.primaryRecyclerView, 6);
        tap(R.id.button_collage_background);
        tapItem(R.id.secondaryRecyclerView, 1);

        Bitmap saved = save();
        assertEquals(2048, saved.getWidth());
        assertEquals(2048, saved.getHeight());
        // The diamond in the middle half: its tips at 512 and 1536.
        assertColor(OLIVE, saved.getPixel(1024, 1024));
        // A diamond over the middle half holds points with |x − 1024| + |y − 1024| ≤ 512; (560,
        // 1024) gives 464, inside.
        assertColor(OLIVE, saved.getPixel(560, 1024));
        // (600, 600) gives 424 + 424 = 848 and (100, 1024) gives 924, both outside, so they show
        // the black background.
        assertColor(0xFF000000, saved.getPixel(600, 600));
        assertColor(0xFF000000, saved.getPixel(100, 1024));
    }

    @Test
    public void filtersSaveThePhotoWithTheFrameInTheChosenRatio() throws Exception {
        pick(R.id.filters, 0, 0);
        // Every card shows its word; Blur and Ratio too.
        for (String word : new String[]{"FX", "Frame", "Light", "Texture", "Blur", "Ratio"}) {
            ArrayList<View> found = new ArrayList<>();
            // Matching ignores case and accepts containment, so a count of exactly one means no
            // other label in the options contains the word.
            activity.findViewById(R.id.layout_filter_options).findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
            assertEquals(word, 1, found.size());
            assertShownWhole(found.get(0));
        }
        // The third row of the effects list.
        tapItem(R.id.secondaryRecyclerView, 2);
        tap(R.id.button_frame);
        tapItem(R.id.secondaryRecyclerView, 1);

        Bitmap saved = save();
        // Ratio 1:2, portrait.
        assertEquals(1024, saved.getWidth());
        assertEquals(2048, saved.getHeight());
        assertColor(TEAL, saved.getPixel(512, 1024));
        assertColor(TEAL, saved.getPixel(20, 20));
        // Midway down the left edge and midway along the top, the frame's red shows; the centre
        // and the corner show the photo.
        assertColor(0xFFE53935, saved.getPixel(20, 1024));
        assertColor(0xFFE53935, saved.getPixel(512, 20));
    }
}
