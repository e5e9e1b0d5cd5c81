/*
 * Robolectric tests of the rules the editor's image work depends on. They check that
 * Collage.CreateCollage gives one layout per entry of Constants.singleImageLayout for a single
 * photo. They also check how Shape.scalePath insets a polygon and moves its hit region with it,
 * what size and placement CollageView.saveBitmap gives for a chosen ratio, how a StickerView
 * handle drag turns the sticker, that Utility.getScaledBitmapFromId rotates a photo without
 * leaving descriptors open, and how NativeStackBlur spreads an edge. Tests that read or write
 * images call MediaFixture.register first, so each test starts with an empty media store and a
 * cleared Glide.
 */
package com.renvotix.photoeditor.photographystudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.commit451.nativestackblur.NativeStackBlur;
import com.renvotix.photoeditor.photographystudio.models.Shape;
import com.renvotix.photoeditor.photographystudio.pointlist.Collage;
import com.renvotix.photoeditor.photographystudio.pointlist.CollageLayout;
import com.renvotix.photoeditor.photographystudio.utils.Constants;
import com.renvotix.photoeditor.photographystudio.utils.Utility;
import com.renvotix.photoeditor.photographystudio.views.CollageView;
import com.renvotix.photoeditor.photographystudio.views.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;

/**
 * The rules the editor jobs rest on: Collage's layouts, Shape's inset and hit test, the ratio
 * maths of CollageView.saveBitmap and the blur stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorRulesTest {

    /**
     * Corners run top-left, top-right, bottom-right, bottom-left, so index 0 is the top-left
     * corner that the fixed-point case below names.
     */
    private static PointF[] rect(float l, float t, float r, float b) {
        return new PointF[]{new PointF(l, t), new PointF(r, t), new PointF(r, b), new PointF(l, b)};
    }

    /**
     * Comparing the printed forms asks for exact float equality on all four edges and shows both
     * rectangles when it fails.
     */
    private static void assertRect(float l, float t, float r, float b, RectF actual) {
        assertEquals(new RectF(l, t, r, b).toString(), actual.toString());
    }

    @Test
    public void oneImageHasThePlainLayoutThenOneLayoutPerMaskInTheIconOrder() {
        // With a 300x200 area, the centred square has side 200, so it spans x 50 to 250 and y 0 to
        // 200, which the loop checks for each mask layout.
        Collage collage = Collage.CreateCollage(1, 300, 200, false);
        assertEquals(Constants.singleImageLayout.length, collage.collageLayoutList.size());
        CollageLayout plain = collage.collageLayoutList.get(0);
        assertTrue(plain.maskPairList.isEmpty());
        assertEquals(1, plain.shapeList.size());
        for (int i = 1; i < Constants.singleImageLayout.length; i++) {
            CollageLayout layout = collage.collageLayoutList.get(i);
            assertEquals(1, layout.shapeList.size());
            // the icons of the mask layouts are the masks themselves
            assertEquals(Constants.singleImageLayout[i].intValue(), layout.maskPairList.get(0).id);
            assertEquals(0, layout.maskPairList.get(0).index);
            // the mask sits in the centred square
            PointF[] square = layout.shapeList.get(0);
            assertEquals(50, square[0].x, 0);
            assertEquals(250, square[2].x, 0);
            assertEquals(200, square[2].y, 0);
        }
        // For 2 to 4 photos, every layout must hold one shape per photo in both the plain and the
        // scrapbook set.
        for (int count = 2; count <= 4; count++) {
            for (boolean scrapBook : new boolean[]{false, true}) {
                for (CollageLayout layout : Collage.CreateCollage(count, 300, 300, scrapBook).collageLayoutList) {
                    assertEquals(count, layout.shapeList.size());
                }
            }
        }
    }

    @Test
    public void insetMovesEachEdgeInwardExceptFixedPointsAndTheHitTestFollows() {
        Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // The 200x100 rectangle is placed at offset (10, 20), so the point (12, 22) is (2, 2)
        // inside it; the shorter side of 100 is what smallestDistance reports.
        Shape shape = new Shape(rect(0, 0, 200, 100), photo, null, 10, 20, false, 0, false, null, null, 400);
        assertEquals(100, shape.smallestDistance(), 0);
        assertTrue(shape.region.contains(12, 22));
        // An inset of 10 turns the shifted rectangle (10, 20, 210, 120) into (20, 30, 200, 110),
        // and outerBounds keeps the uninset box. The region follows the inset: (15, 25) now lies
        // in the band and (205, 100) is past the right edge.
        shape.scalePath(10, 400, 400);
        assertRect(20, 30, 200, 110, shape.bounds);
        assertRect(10, 20, 210, 120, shape.outerBounds);
        assertTrue(shape.region.contains(25, 35));
        assertFalse(shape.region.contains(15, 25));
        assertFalse(shape.region.contains(205, 100));

        // The image is filled in afresh: 40x20 over 180x80 takes scale 4.5, centred.
        shape.setScaleMatrix(1);
        float[] values = new float[9];
        // Index 0 is the x scale and indices 2 and 5 are the x and y translations. The larger
        // ratio, 180/40 = 4.5 against 80/20 = 4, gives a 180x90 image, so x is 20 and y is 30 +
        // (80 - 90) / 2 = 25.
        shape.bitmapMatrixGetValues(values);
        assertEquals(4.5f, values[0], 1e-4);
        assertEquals(20, values[2], 1e-3);
        assertEquals(25, values[5], 1e-3);

        // A fixed top-left corner stays, so the top and left edges slant towards it.
        Shape fixed = new Shape(rect(0, 0, 200, 100), photo, new int[]{0}, 0, 0, false, 0, false, null, null, 400);
        // Corner 0 stays at (0, 0) while the other edges move in by 10, so the box is 190x90. The
        // top edge rises only about 0.26 at x = 5, so (5, 2) is still inside.
        fixed.scalePath(10, 400, 400);
        assertRect(0, 0, 190, 90, fixed.bounds);
        assertTrue(fixed.region.contains(5, 2));

        // A right triangle's edges stay parallel at the inset distance.
        Shape triangle = new Shape(new PointF[]{new PointF(0, 0), new PointF(0, 100), new PointF(100, 0)}, photo, null, 0, 0, false, 0, false, null, null, 400);
        triangle.scalePath(10, 400, 400);
        // The legs move to x = 10 and y = 10, and the hypotenuse x + y = 100 moves to x + y = 100
        // - 10√2. Where it meets a leg, the far coordinate is 100 - 10(1 + √2), about 75.86.
        float far = 100 - 10 * (float) (1 + Math.sqrt(2));
        assertEquals(10, triangle.bounds.left, 1e-3);
        assertEquals(far, triangle.bounds.right, 1e-3);
        assertEquals(far, triangle.bounds.bottom, 1e-3);
    }

    /** Equal but for JPEG's rounding. */
    static void assertColor(int expected, int actual) {
        // The loop checks blue, green and red in turn with a tolerance of 6 each and ignores
        // alpha. The hex of the actual colour is the failure message.
        for (int shift = 0; shift < 24; shift += 8) {
            assertEquals(Integer.toHexString(actual), expected >> shift & 0xff, actual >> shift & 0xff, 6);
        }
    }

    /**
     * Sets the width and height multipliers, rebuilds the shapes for that ratio, then decodes the
     * saved image back through the content resolver from the returned Uri.
     */
    private Bitmap save(CollageView view, float mulX, float mulY) throws Exception {
        view.mulX = mulX;
        view.mulY = mulY;
        view.updateShapeListForRatio(400);
        Uri uri = view.saveBitmap(400, 600);
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void saveKeepsTheRatioWithTheLongSideAt2048AndTheSizeAroundTheCentre() throws Exception {
        MediaFixture.register();
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        CollageView view = new CollageView(RuntimeEnvironment.getApplication(), 400, 600, new Bitmap[]{photo}, null, null, false, false, null, () -> {
        });
        // 1:2 is higher than 1.25 of the width, so the width shrinks instead: 0.625 x 1.25.
        Bitmap tall = save(view, 1, 2);
        // A 1:2 ratio with the long side at 2048 gives 1024x2048. At 3/4 around the centre, the
        // photo spans rows 256 to 1792 and columns 128 to 896, so (512, 300) is blue while row 200
        // and column 100 are white.
        assertEquals(1024, tall.getWidth());
        assertEquals(2048, tall.getHeight());
        // The default size 50 draws the photo at 3/4 around the centre, on the white background.
        assertColor(Color.BLUE, tall.getPixel(512, 300));
        assertColor(Color.WHITE, tall.getPixel(512, 200));
        assertColor(Color.WHITE, tall.getPixel(100, 1024));
        Bitmap wide = save(view, 16, 9);
        // 16:9 gives a height of 2048 × 9/16 = 1152. The photo then starts at column 256, so
        // column 200 is white and 300 is blue.
        assertEquals(2048, wide.getWidth());
        assertEquals(1152, wide.getHeight());
        assertColor(Color.WHITE, wide.getPixel(200, 576));
        assertColor(Color.BLUE, wide.getPixel(300, 576));
    }

    private static void touch(StickerView view, int action, float x, float y) {
        // Builds a one-pointer event with no meta state at the given view coordinates and recycles
        // it once it has been dispatched.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void stickerHandleScalesAndTurnsAboutTheCentreAndTheCrossDeletes() {
        StickerView sticker = new StickerView(RuntimeEnvironment.getApplication());
        sticker.setBitmap(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        // An array lets the anonymous listener count delete clicks while the test reads the count.
        int[] deleted = {0};
        sticker.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                deleted[0]++;
            }

            @Override
            public void onEdit(StickerView stickerView) {
            }

            @Override
            public void onTop(StickerView stickerView) {
            }
        });
        // Layout gives the view its 200x200 size, so the 40x40 bitmap sits at 80 to 120 around the
        // centre (100, 100).
        sticker.layout(0, 0, 200, 200);
        sticker.setInEdit(true);
        // The handle at the bottom-right corner (120, 120) goes to twice its distance from the
        // centre (100, 100), a quarter turn clockwise.
        touch(sticker, MotionEvent.ACTION_DOWN, 120, 120);
        // The handle vector goes from (20, 20) to (-40, 40), which doubles its length and turns it
        // 90° clockwise on screen. Bitmap corner (0, 0) has the vector (-20, -20), which becomes
        // (40, -40), so the corner lands at (140, 60).
        touch(sticker, MotionEvent.ACTION_MOVE, 60, 140);
        touch(sticker, MotionEvent.ACTION_UP, 60, 140);
        float[] topLeft = {0, 0};
        sticker.getBitmapMatrix().mapPoints(topLeft);
        assertEquals(140, topLeft[0], 1e-3);
        assertEquals(60, topLeft[1], 1e-3);
        assertEquals(0, deleted[0]);
        // The delete cross follows the top-left corner, so a tap one pixel from (140, 60) deletes
        // the sticker.
        touch(sticker, MotionEvent.ACTION_DOWN, 141, 61);
        assertEquals(1, deleted[0]);
    }

    @Test
    public void loadingAPhotoTurnsItAndLeavesNoFileOpen() throws Exception {
        MediaFixture.register();
        long id = MediaFixture.addJpeg("Camera", Color.RED);
        // Counts this process's open descriptors before the loop.
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 20; i++) {
            Bitmap photo = Utility.getScaledBitmapFromId(RuntimeEnvironment.getApplication(), id, 90, 1000, true);
            // The 240x160 JPEG comes back 160 wide, which shows it was turned by 90 degrees.
            assertEquals(160, photo.getWidth());
            assertTrue(photo.isMutable());
        }
        // Twenty loads that each left a descriptor open would go past the margin of 10.
        assertTrue(new File("/proc/self/fd").list().length < open + 10);
    }

    @Test
    public void blurSpreadsAnEdgeOverItsRadiusOnly() {
        Bitmap bitmap = Bitmap.createBitmap(60, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        for (int x = 30; x < 60; x++) {
            for (int y = 0; y < 4; y++) {
                bitmap.setPixel(x, y, Color.WHITE);
            }
        }
        // The radius-0 pass runs on a copy, so the untouched original stays as the reference for
        // sameAs whatever process does to its argument.
        Bitmap unchanged = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        assertTrue(NativeStackBlur.process(unchanged, 0).sameAs(bitmap));

        Bitmap blurred = NativeStackBlur.process(bitmap, 8);
        int previous = -1;
        for (int x = 0; x < 60; x++) {
            int grey = Color.red(blurred.getPixel(x, 2));
            // Across a black-to-white edge, a blurred row may only grow lighter from left to
            // right.
            assertTrue(grey >= previous);
            previous = grey;
        }
        // Column 21 is 9 from the first white column 30, and column 38 is 9 from the last black
        // column 29. Both are beyond radius 8, so they keep pure black and white, while column 29
        // next to the edge turns grey.
        assertEquals(0, Color.red(blurred.getPixel(21, 2)));
        assertEquals(255, Color.red(blurred.getPixel(38, 2)));
        int middle = Color.red(blurred.getPixel(29, 2));
        assertTrue(middle > 60 && middle < 200);
    }
}
