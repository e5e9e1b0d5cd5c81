package com.renvotix.photoeditor.photographystudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotix.photoeditor.photographystudio.activities.MainActivity;
import com.renvotix.photoeditor.photographystudio.activities.MyAlbumActivity;
import com.renvotix.photoeditor.photographystudio.models.Shape;
import com.renvotix.photoeditor.photographystudio.views.CollageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The collage maker and the scrapbook (CollageGalleryFragment) from Home: picking, building,
 * swapping, spacing and saving, on a phone-sized screen (the collage area as tall as wide).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CollageTest {
    private static final int RED = Color.rgb(220, 20, 20);
    private static final int BLUE = Color.rgb(20, 20, 220);
    private MainActivity activity;
    private GridView grid;

    @Before
    public void photos() throws Exception {
        MediaFixture.register();
        MediaFixture.addJpeg("Pics", RED);
        MediaFixture.addJpeg("Pics", BLUE);
    }

    private void open(int card) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(card).performClick();
        idle();
        grid = activity.findViewById(R.id.gridView);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private CollageView collage() {
        ViewGroup container = activity.findViewById(R.id.collageContainer);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof CollageView) {
                return (CollageView) container.getChildAt(i);
            }
        }
        return null;
    }

    private Shape[] shapes() {
        return collage().shapeLayoutList.get(collage().currentCollageIndex).shapeArr;
    }

    /** Taps grid cells and waits until the collage holds that many images (none: no collage). */
    private void pick(int images, int... positions) throws InterruptedException {
        for (int position : positions) {
            grid.performItemClick(null, position, position);
        }
        idleUntil(() -> images == 0 ? collage() == null : collage() != null && shapes().length == images);
    }

    /** Saves and returns the JPEG written into Pictures/PhotoEditor. */
    private Bitmap save() throws Exception {
        // Drops the start's permission request.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        activity.findViewById(R.id.btnSave).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MyAlbumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ContentResolver resolver = activity.getContentResolver();
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?", new String[]{activity.getString(R.string.directory)}, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            try (InputStream in = resolver.openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)))) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    private static void assertColour(int expected, Bitmap bitmap, float x, float y) {
        int pixel = bitmap.getPixel((int) (x * bitmap.getWidth()), (int) (y * bitmap.getHeight()));
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(pixel) - Color.red(expected)) < 40
                && Math.abs(Color.blue(pixel) - Color.blue(expected)) < 40);
    }

    private void tap(float x, float y) {
        CollageView view = collage();
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** A tap where the screen shows the middle of the shape, drawn under the size matrix. */
    private void tap(Shape shape) {
        float[] middle = {shape.bounds.centerX(), shape.bounds.centerY()};
        collage().sizeMatrix.mapPoints(middle);
        tap(middle[0], middle[1]);
    }

    @Test
    public void collageOfARedAndABluePhotoSavesBothInTheLayoutsRegions() throws Exception {
        open(R.id.collageMaker);
        pick(2, 0, 1);
        // The first layout for two: red left, blue right; the collage is 3/4 of the picture
        // (size 50), centred on white.
        Bitmap saved = save();
        assertEquals(saved.getWidth(), saved.getHeight());
        assertColour(RED, saved, .32f, .5f);
        assertColour(BLUE, saved, .68f, .5f);
        assertColour(Color.WHITE, saved, .05f, .05f);

        // At the default size a tap selects the image the screen shows under the finger; one on
        // the white margin above the picture selects none.
        tap(shapes()[0].bounds.centerX(), shapes()[0].bounds.top + 5);
        assertEquals(-1, collage().shapeIndex);
        tap(shapes()[1]);
        assertEquals(1, collage().shapeIndex);

        // Frames over the option cards, stickers over their packs, colours over the pattern
        // groups: each row shows its first item whole.
        RecyclerView upper = activity.findViewById(R.id.secondaryRecyclerView), lower = activity.findViewById(R.id.primaryRecyclerView);
        for (int tab : new int[]{R.id.button_collage_filter, R.id.button_collage_sticker, R.id.button_collage_background}) {
            boolean filter = tab == R.id.button_collage_filter;
            activity.findViewById(tab).performClick();
            idleUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return upper.getChildCount() > 0 && (filter || lower.getChildCount() > 0);
            });
            View light = activity.findViewById(R.id.button_light);
            EditorJobsTest.assertShownWhole(upper.getChildAt(0), filter ? (View) light.getParent() : lower);
            EditorJobsTest.assertShownWhole(filter ? light : lower.getChildAt(0));
        }

        // The second layout chosen: only its row is ticked.
        activity.findViewById(R.id.button_collage_layout).performClick();
        idleUntil(() -> lower.getChildCount() > 1);
        lower.getChildAt(1).performClick();
        idle();
        assertEquals(1, collage().currentCollageIndex);
        assertEquals(View.GONE, lower.getChildAt(0).findViewById(R.id.selector).getVisibility());
        assertEquals(View.VISIBLE, lower.getChildAt(1).findViewById(R.id.selector).getVisibility());
    }

    @Test
    public void scrapbookOfTwoPhotosSavesBothCards() throws Exception {
        open(R.id.scrapbook);
        pick(2, 0, 1);
        assertEquals(2, collage().parameterList.length);
        // The scrapbook draws no size scale, so it offers no Size bar.
        assertEquals(View.GONE, activity.findViewById(R.id.size).getVisibility());
        // The scattered placement: the red card top left, the blue one bottom right over it.
        Bitmap saved = save();
        assertColour(RED, saved, .2f, .3f);
        assertColour(BLUE, saved, .8f, .7f);
        assertColour(Color.WHITE, saved, .9f, .1f);
    }

    /** The collage view as its parent draws it: the layers that onDraw leaves open are merged. */
    private Bitmap screen() {
        CollageView view = collage();
        Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        int saved = canvas.save();
        view.draw(canvas);
        canvas.restoreToCount(saved);
        return screen;
    }

    /** The first finger held at (x, y), the second 100px from it at an angle counter-clockwise. */
    private void twoFingers(int action, float x, float y, double degrees) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        ids[0].id = 0;
        ids[1].id = 1;
        at[0].x = x;
        at[0].y = y;
        at[1].x = x + 100 * (float) Math.cos(Math.toRadians(degrees));
        at[1].y = y - 100 * (float) Math.sin(Math.toRadians(degrees));
        long now = SystemClock.uptimeMillis();
        collage().dispatchTouchEvent(MotionEvent.obtain(now, now, action, 2, ids, at, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    /** The card's turn as the collage reads it: degrees, clockwise on the screen negative. */
    private static long turn(Shape card) {
        float[] values = new float[9];
        card.bitmapMatrix.getValues(values);
        return Math.round(Math.toDegrees(Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X])));
    }

    @Test
    public void twoFingerTurnSnapsACardToRightAngles() throws Exception {
        open(R.id.scrapbook);
        pick(2, 0, 1);
        Shape blue = shapes()[1];
        long start = turn(blue);
        float[] centre = blue.getMappedCenter();
        long now = SystemClock.uptimeMillis();
        collage().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, centre[0], centre[1], 0));
        twoFingers(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, centre[0], centre[1], 0);
        // Within 4 degrees of a quarter turn clockwise the card snaps to it, then to a half turn.
        twoFingers(MotionEvent.ACTION_MOVE, centre[0], centre[1], -88 - start);
        assertEquals(-90, turn(blue));
        twoFingers(MotionEvent.ACTION_MOVE, centre[0], centre[1], -178 - start);
        assertEquals(180, Math.abs(turn(blue)));
        // The snapped card's border is green, midway along each edge.
        Bitmap screen = screen();
        float[] edge = {blue.getBitmap().getWidth() / 2f, 0};
        blue.bitmapMatrix.mapPoints(edge);
        assertEquals(Integer.toHexString(Color.GREEN), Integer.toHexString(screen.getPixel(Math.round(edge[0]), Math.round(edge[1]))));
    }

    @Test
    public void swapExchangesThePhotosOfTheNextTwoPickedShapes() throws Exception {
        MediaFixture.addJpeg("Pics", Color.GREEN);
        open(R.id.collageMaker);
        pick(3, 0, 1, 2);
        Bitmap red = shapes()[0].getBitmap();
        Bitmap blue = shapes()[1].getBitmap();
        Object redParameter = collage().parameterList[0];
        View hint = activity.findViewById(R.id.selectAnotherImageTxt);
        activity.findViewById(R.id.btnSwapImage).performClick();
        assertEquals(View.VISIBLE, hint.getVisibility());

        tap(shapes()[0]);
        assertEquals(View.VISIBLE, hint.getVisibility());
        tap(shapes()[1]);
        assertSame(blue, shapes()[0].getBitmap());
        assertSame(red, shapes()[1].getBitmap());
        assertSame(redParameter, collage().parameterList[1]);
        assertEquals(View.GONE, hint.getVisibility());
        // The space bar still insets the three columns by their own shortest edge, a third.
        activity.findViewById(R.id.button_collage_space).performClick();
        ((SeekBar) activity.findViewById(R.id.spaceSeekBar1)).setProgress(50);
        float third = activity.findViewById(R.id.collageContainer).getWidth() / 3f;
        assertEquals(50 / 250f * third, shapes()[0].bounds.left - shapes()[0].outerBounds.left, .5f);
    }

    @Test
    public void spaceSeekBarInsetsEveryShapeByItsShareOfTheShortestEdge() throws Exception {
        open(R.id.collageMaker);
        pick(2, 0, 1);
        activity.findViewById(R.id.button_collage_space).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_tab_border_2).getVisibility());
        SeekBar space = activity.findViewById(R.id.spaceSeekBar1);
        Shape left = shapes()[0];
        // Two halves of a square of the container's width: the shortest edge is half the width.
        float shortest = activity.findViewById(R.id.collageContainer).getWidth() / 2f;

        space.setProgress(50);
        assertEquals(50 / 250f * shortest, left.bounds.left - left.outerBounds.left, .5f);
        assertEquals(50 / 250f * shortest, left.outerBounds.right - left.bounds.right, .5f);
        space.setProgress(0);
        assertEquals(left.outerBounds.width(), left.bounds.width(), .5f);
        // Each photo still covers its whole shape, with no bar beside it.
        for (Shape shape : shapes()) {
            RectF photo = new RectF(0, 0, shape.getBitmap().getWidth(), shape.getBitmap().getHeight());
            shape.bitmapMatrix.mapRect(photo);
            photo.inset(-.01f, -.01f);
            assertTrue(photo.toShortString(), photo.contains(shape.bounds));
        }
    }

    @Test
    public void pickerAddsRemovesAndStopsAtFour() throws Exception {
        for (int i = 0; i < 3; i++) {
            MediaFixture.addJpeg("Pics", Color.GREEN);
        }
        open(R.id.collageMaker);
        View hint = activity.findViewById(R.id.selectImagesTxt);
        assertEquals(View.VISIBLE, hint.getVisibility());

        pick(4, 0, 1, 2, 3);
        assertEquals(View.GONE, hint.getVisibility());
        // At 1:1 and the default size the screen shows the first photo whole: red just below
        // its top edge as at its middle.
        Bitmap screen = screen();
        RectF first = shapes()[0].bounds;
        float[] points = {first.centerX(), first.top + first.height() / 100, first.centerX(), first.centerY()};
        collage().sizeMatrix.mapPoints(points);
        for (int i = 0; i < 4; i += 2) {
            assertColour(RED, screen, points[i] / screen.getWidth(), points[i + 1] / screen.getHeight());
        }
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals(View.VISIBLE, cell.findViewById(R.id.selector).getVisibility());
        // The veil covers the whole picked cell.
        cell.measure(View.MeasureSpec.makeMeasureSpec(grid.getColumnWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertEquals(grid.getColumnWidth(), cell.findViewById(R.id.selector).getMeasuredHeight());
        assertEquals("1", ((TextView) cell.findViewById(R.id.tvSelectedItemCount)).getText().toString());

        grid.performItemClick(null, 4, 4);
        idle();
        assertEquals(activity.getString(R.string.collage_limit, 4), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, grid.getAdapter().getView(4, null, grid).findViewById(R.id.selector).getVisibility());

        // A tap on a picked image takes it out; the others keep their order.
        pick(3, 0);
        assertEquals(View.GONE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.selector).getVisibility());
        assertEquals(Color.blue(BLUE), Color.blue(shapes()[0].getBitmap().getPixel(5, 5)), 40);

        pick(0, 1, 2, 3);
        assertNull(collage());
        assertEquals(View.VISIBLE, hint.getVisibility());
    }
}
