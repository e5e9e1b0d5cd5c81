/*
 * Bitmap and geometry helpers. getScaledBitmapFromId loads a MediaStore image by ID in two decode
 * passes, bounds first and then subsampled, applies the stored rotation and can force a mutable
 * result. maxSizeForDimension and maxSizeForSave turn remaining heap, after native allocations,
 * into a pixel side length capped by a caller maximum. The rest render a drawable to a bitmap,
 * turn a point into an angle about a centre, and ask the media scanner to index a file.
 */
package com.renvotix.photoeditor.photographystudio.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Debug;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import java.io.FileNotFoundException;
import java.io.IOException;

import timber.log.Timber;

public class Utility {

    /**
     * Budgets allow about free bytes / (30 × image count) pixels per image; the square root turns
     * that area into a side length.
     */
    private static final float limitDivider = 30.f;

    public static Bitmap getScaledBitmapFromId(Context context, long imageId, int rotation, int maxSize, boolean mutable) {

        Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.toString(imageId));
        final BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight, allocating no pixels.
        boundsOptions.inJustDecodeBounds = true;
        AssetFileDescriptor assetFileDescriptor = null;
        try {
            assetFileDescriptor = context.getContentResolver().openAssetFileDescriptor(uri, "r");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // A missing file is logged and reported as null, not thrown.
        if (assetFileDescriptor == null) {
            return null;
        }

        BitmapFactory.decodeFileDescriptor(assetFileDescriptor.getFileDescriptor(), null, boundsOptions);


        final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        // The same maxSize bounds both sides.
        decodeOptions.inSampleSize = calculateInSampleSize(boundsOptions, maxSize, maxSize);
        if (mutable) {
            decodeOptions.inMutable = true;
        }

        Bitmap bitmap = BitmapFactory.decodeFileDescriptor(assetFileDescriptor.getFileDescriptor(), null, decodeOptions);
        try {
            assetFileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (bitmap == null) {
            return null;
        }

        Bitmap rotatedBitmap = rotateImage(bitmap, rotation);
        // rotateImage returns the input itself for rotation 0, so the source is recycled only when
        // a new bitmap was made.
        if (rotatedBitmap != null && bitmap != rotatedBitmap) {
            bitmap.recycle();
        }
        bitmap = rotatedBitmap;

        // Returned as is unless the caller wants a mutable bitmap and this one isn't; then an
        // ARGB_8888 mutable copy replaces it.
        if (bitmap == null || bitmap.isMutable() || !mutable) {
            return bitmap;
        }

        rotatedBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        if (rotatedBitmap != bitmap) {
            bitmap.recycle();
            bitmap = rotatedBitmap;
        }

        return bitmap;
    }

    /**
     * Only 90, 180 and 270 add a rotation; 0 returns the same bitmap, and any other value yields a
     * filtered copy with no rotation.
     */
    private static Bitmap rotateImage(Bitmap bitmap, int rotation) {
        final Matrix matrix = new Matrix();
        if (rotation == 90) {
            matrix.postRotate(90);
        } else if (rotation == 180) {
            matrix.postRotate(180);
        } else if (rotation == 270) {
            matrix.postRotate(270);
        }

        if (rotation == 0)
            return bitmap;
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Doubles from 1 until half the raw size, divided by the factor, fits. For 4000×3000 with
     * 1000×1000 the halves are 2000 and 1500; at 2 they become 1000 and 750, so 2 is returned and
     * the image decodes at 2000×1500. Images already within bounds get 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Half of the raw height and width
            final int heightRatio = height / 2;
            final int widthRatio = width / 2;

            // Double inSampleSize until both halved dimensions fit
            // within the requested height and width.
            while ((heightRatio / inSampleSize) > reqHeight
                    || (widthRatio / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Side length for num images sharing memory: sqrt(free / (num × 30)), capped by maxSize /
     * sqrt(num). With 120,000,000 bytes free, num 4 and maxSize 2048, that is 1000 against 1024,
     * so 1000. A non-positive memory figure falls back to the cap.
     */
    public static int maxSizeForDimension(int num, float maxSize) {
        final int max = (int) Math.sqrt(getLeftSizeOfMemory() / (num * limitDivider));
        return Math.min(max > 0 ? max : getDefaultLimit(num, maxSize), getDefaultLimit(num, maxSize));
    }

    /**
     * Heap ceiling minus heap in use (total minus free) minus allocated native heap, in bytes; the
     * result can be negative.
     */
    public static double getLeftSizeOfMemory() {
        return (double) Runtime.getRuntime().maxMemory() - ((double) Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory())
                - Debug.getNativeHeapAllocatedSize();
    }

    private static int getDefaultLimit(int num, float maxSize) {
        return (int) (maxSize / Math.sqrt(num));
    }

    /**
     * Draws the drawable, stretched to fill, into a new ARGB_8888 bitmap of its intrinsic width
     * and height.
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableID) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableID);
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Angle of (x, y) around (cx, cy) in degrees within (-180, 180], zero along +x and growing as
     * y grows, which is clockwise on a y-down screen. A point equal to the centre matches no
     * quadrant and returns 0.
     */
    public static float pointToAngle(final float x, final float y, final float cx, final float cy) {
        float angle = 0;
        int quadrant = 0;

        if (x >= cx && y < cy) {
            quadrant = 1;
        } else if (x > cx && y >= cy) {
            quadrant = 2;
        } else if (x <= cx && y > cy) {
            quadrant = 3;
        } else if (x < cx && y <= cy) {
            quadrant = 4;
        }

        // Each quadrant takes an arctangent of positive legs plus an offset. With centre (0,0):
        // (1,1) gives 45, (-1,1) gives 135, (-1,-1) gives 225 and so -135, (1,-1) gives 315 and so
        // -45, and (-1,0) gives 180.
        switch (quadrant) {
            case 1:
                angle = (float) (270 + Math.toDegrees(Math.atan((double) (x - cx) / (cy - y))));
                break;
            case 2:
                angle = (float) Math.toDegrees(Math.atan((double) (y - cy) / (x - cx)));
                break;
            case 3:
                angle = (float) (90 + Math.toDegrees(Math.atan((double) (cx - x) / (y - cy))));
                break;
            case 4:
                angle = (float) (Math.toDegrees(Math.atan((double) (cy - y) / (cx - x))) + 180); // quadrant 4
                break;
        }

        // Folds the 180–360 results of quadrants 1 and 4 into the negative range, e.g. straight
        // up, 270, becomes -90.
        if (angle < -180)
            angle += 360;
        else if (angle > 180)
            angle -= 360;

        return angle;
    }

    // Asks the media scanner to index the file at the given path
    public static void refreshGallery(Context context, String path) {

        MediaScannerConnection.scanFile(context,
                new String[]{path}, null,
                (scannedPath, uri) -> {
                    Timber.i("Scanned " + scannedPath + ":");
                    Timber.i("-> uri=%s", uri);
                });
    }

    /**
     * Single-image form of maxSizeForDimension: sqrt(free / 30) capped at maxSize, so 30,000,000
     * free bytes gives 1000. A non-positive result falls back to maxSize.
     */
    public static int maxSizeForSave(float maxSize) {
        final int max = (int) Math.sqrt(getLeftSizeOfMemory() / limitDivider);
        return max > 0 ? (int) Math.min(max, maxSize) : (int) maxSize;
    }

}
