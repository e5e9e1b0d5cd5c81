/*
 * Lays out a set of bitmaps either as a fixed collage or as a free-form scrapbook, draws the
 * chosen backgrounds, frames, text and textures around them, handles touches that select, move,
 * scale and rotate single images, and renders the result into a bitmap saved through
 * Utils.saveBitmap. The constructor builds shapeLayoutList from Collage.CreateCollage: one
 * ShapeLayout per layout, each holding one Shape per image, and currentCollageIndex picks the
 * layout that is drawn. In collage mode, sizeMatrix shrinks the whole collage around its centre;
 * the animator runnable pulses it through setCollageSize. shapeIndex is the selected shape (-1 for
 * none) and is shared by drawing, touch handling and the gesture listeners. bitmapList and
 * parameterList are kept index for index with the shape arrays; parameterList is never assigned in
 * this class, so it must be set before a scrapbook selection or a swap reorders it.
 */
package com.renvotix.photoeditor.photographystudio.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;

import com.renvotix.photoeditor.photographystudio.R;
import com.renvotix.photoeditor.photographystudio.interfaces.CollageViewTouchListener;
import com.renvotix.photoeditor.photographystudio.models.Parameter;
import com.renvotix.photoeditor.photographystudio.models.Shape;
import com.renvotix.photoeditor.photographystudio.models.ShapeLayout;
import com.renvotix.photoeditor.photographystudio.models.TextData;
import com.renvotix.photoeditor.photographystudio.pointlist.Collage;
import com.renvotix.photoeditor.photographystudio.pointlist.CollageLayout;
import com.renvotix.photoeditor.photographystudio.pointlist.MaskPair;
import com.renvotix.photoeditor.photographystudio.utils.BlurBuilderNormal;
import com.renvotix.photoeditor.photographystudio.utils.Constants;
import com.renvotix.photoeditor.photographystudio.utils.Utility;
import com.renvotix.photoeditor.photographystudio.utils.Utils;
import com.commit451.nativestackblur.NativeStackBlur;

import java.util.ArrayList;
import java.util.List;

import static com.renvotix.photoeditor.photographystudio.utils.Utility.pointToAngle;
import static java.lang.Math.abs;
import static java.lang.Math.sqrt;

public class CollageView extends View {

    /**
     * Per-image parameters, reordered together with bitmapList by selectCurrentShapeScrapBook and
     * swapBitmaps.
     */
    public Parameter[] parameterList;
    /**
     * showText makes onDraw draw textDataList; while swapMode is set, the next collage selection
     * of a different shape swaps the two images and clears the flag.
     */
    public boolean showText, swapMode;
    /**
     * Shape that the scale and rotation gesture listeners are working on.
     */
    Shape scaleShape;
    /**
     * Largest height-to-width ratio allowed in collage mode. For example, with mulX 1 and mulY 2,
     * getRatio gets yScale 2 > 1.25, so xScale becomes 1.25 / 2 = 0.625 and yScale becomes 1.25.
     */
    static final float RATIO_CONSTANT = 125 / 100f;
    /**
     * textureBitmap is shared by drawLightEffect and drawTexture, so setting one replaces the
     * other. borderBitmap is drawn under the shapes when there are several images and on top when
     * there is one.
     */
    Bitmap textureBitmap, borderBitmap = null;
    /**
     * Sticker images, matched index for index with mViews; only saveBitmap reads them.
     */
    public ArrayList<Bitmap> bitmapStickers = new ArrayList<>();
    public ArrayList<View> mViews = new ArrayList<>();
    public ArrayList<TextData> textDataList = new ArrayList<>();
    /**
     * Source images; image j feeds shape j in every layout.
     */
    Bitmap[] bitmapList;
    Bitmap btmDelete, btmScale;
    BlurBuilderNormal blurBuilderNormal;
    Bitmap patternBitmap;
    /**
     * Fractions of the container width that the drawing area spans horizontally and vertically,
     * written by getRatio.
     */
    float xScale, yScale;
    /**
     * Kept so it can be reapplied when the shown layout or the ratio changes.
     */
    float cornerRadius;
    /**
     * Top-left corner of the drawing area centred in the container, from calculateOffset; also
     * handed to every Shape.
     */
    int offsetX, offsetY;
    int collageContainerWidth, collageContainerHeight ;
    Paint patternPaint;
    Paint borderPaint;
    Paint paint;
    /**
     * 0 fills the area with patternPaint and 1 draws the blurred first image; setBlurBitmap with
     * alt sets 2, for which onDraw and saveBitmap draw neither.
     */
    public int backgroundMode;
    Bitmap blurBitmap;
    public int blurRadius = 14;
    /**
     * Width:height aspect of the collage, read by getRatio and setBlurRect.
     */
    public float mulX = 1;
    public float mulY = 1;
    /**
     * Centred crop of blurBitmap with the mulX:mulY aspect, computed by setBlurRect; blurRectDst
     * is the screen rectangle it is stretched into.
     */
    Rect blurRectSrc = new Rect();
    RectF blurRectDst = new RectF();
    SeekBar seekBarSize;
    Matrix sizeMatrixSaved;// sizeMatrix saved while the animation runs
    /**
     * Scale saved with sizeMatrixSaved and restored when the animation ends.
     */
    float sizeScaleSaved;
    boolean isScrapBook;
    /**
     * Negated angle of the finger around the selected shape's centre at the last handle drag step,
     * in degrees.
     */
    private float startAngle;
    /**
     * Last angle reported by the rotation detector; ACTION_POINTER_UP resets it to 0 so the next
     * two-finger rotation starts from zero.
     */
    float finalAngle;
    /**
     * One entry per layout; only the one at currentCollageIndex is drawn, but swapBitmaps updates
     * all of them.
     */
    public List<ShapeLayout> shapeLayoutList;
    /**
     * Smallest shape distance per layout, parallel to shapeLayoutList, scaled by setPathPadding
     * into the inset.
     */
    ArrayList<Float> smallestDistanceList;
    /**
     * Strips covering the view outside drawingAreaRect in scrapbook mode, recomputed in each
     * onDraw.
     */
    RectF above, left, right, bottom;

    Paint framePaint;

    /**
     * Mask drawables; the position of an id here is its cache slot in maskBitmapArray, found by
     * getMaskIndex.
     */
    int[] maskResIdList = {R.drawable.mask_butterfly, R.drawable.mask_cloud, R.drawable.mask_clover, R.drawable.mask_leaf,
            R.drawable.mask_left_foot, R.drawable.mask_diamond, R.drawable.mask_santa, R.drawable.mask_snowman,
            R.drawable.mask_paw, R.drawable.mask_egg, R.drawable.mask_twitter, R.drawable.mask_circle, R.drawable.mask_hexagon,
            R.drawable.mask_heart
    };

    /**
     * Lazily filled ALPHA_8 masks, one slot per mask id, shared by every layout that uses the same
     * mask.
     */
    public Bitmap[] maskBitmapArray;

    public int currentCollageIndex;
    /**
     * Index of the selected shape in the current layout, or -1 when none is selected.
     */
    public int shapeIndex;
    /**
     * Scale read from the selected shape's matrix on selection and overwritten with each pinch
     * step's factor.
     */
    float mScaleFactor;

    int screenWidth, screenHeight;
    /**
     * Size-bar value that animSize adds its pulse to, captured by startAnimator.
     */
    int animSizeSeekBarProgress = 0;
    public NinePatchDrawable npd;
    /**
     * animate is true while the size animation runs; orthogonal is true while a rotation is
     * snapped to a right angle and is passed to drawShapeForScrapBook.
     */
    boolean animate = false, orthogonal = false;
    /**
     * Steps taken by the size animation, from 0 up to animationLimit.
     */
    int animationCount = 0;
    int animationLimit = 31;
    private static final int INVALID_POINTER_ID = 1;
    float mLastTouchX;
    float mLastTouchY;
    private int mActivePointerId = INVALID_POINTER_ID;
    /**
     * Scale below which a handle drag in scrapbook mode may only enlarge the image.
     */
    float MIN_ZOOM = .1f;
    /**
     * Step where animSize turns from growing to shrinking: 31 / 2 + 1 = 16.
     */
    int animHalfTime = animationLimit / 2 + 1;
    /**
     * Delay in milliseconds between animation posts.
     */
    int frameDuration = 10;
    int animEpsilon = 20;
    /**
     * Centre of the selected shape mapped to screen coordinates, used as the pivot for handle
     * rotation and scaling.
     */
    float[] pts;
    /**
     * True when ACTION_DOWN landed on the selected shape's handle circle, so moves rotate and
     * scale instead of translating.
     */
    boolean isInCircle;
    /**
     * Length in milliseconds of one animation step; a longer gap between runs advances the count
     * by several steps.
     */
    int animationDurationLimit = 50;// in milliseconds
    long startTime = System.nanoTime();
    /**
     * Last touch point used as the base distance for the handle scale ratio.
     */
    PointF zoomStart;

    private ScaleGestureDetector mScaleDetector;
    private GestureDetectorCompat mTouchDetector;

    private RotationGestureDetector mRotationDetector;
    /**
     * Two-finger rotation in scrapbook mode. rotation is the current matrix angle rounded to whole
     * degrees, and rotation - finalAngle + angle is compared with 0, ±90 and ±180; within 4
     * degrees, angle is rewritten so that expression lands exactly on that value. Example:
     * rotation 88, finalAngle 10, angle 11 gives 89, |90 - 89| < 4, so angle becomes 10 + 90 - 88
     * = 12 and the expression becomes 90.
     */
    RotationGestureDetector.OnRotationGestureListener rotateListener = detector -> {
        if (shapeIndex >= 0) {
            float angle = detector.getAngle();
            scaleShape = shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex];
            float rotation = getMatrixRotation(scaleShape.bitmapMatrix);
            // Already on a right angle and the gesture has moved less than 4 degrees: nothing
            // rotates and finalAngle is kept, so the snap holds until the finger moves further.
            if ((rotation == 0 || rotation == 90 || rotation == 180 || rotation == -180 || rotation == -90) && abs(finalAngle - angle) < 4) {
                orthogonal = true;
                return;
            }
            if (abs(rotation - finalAngle + angle) < 4) {
                angle = finalAngle - rotation;
                orthogonal = true;
            } else if (abs(90 - (rotation - finalAngle + angle)) < 4) {
                angle = finalAngle + 90 - rotation;
                orthogonal = true;
            } else if (abs(180 - (rotation - finalAngle + angle)) < 4) {
                angle = finalAngle + 180 - rotation;
                orthogonal = true;
            } else if (abs(-180 - (rotation - finalAngle + angle)) < 4) {
                angle = finalAngle - 180 - rotation;
                orthogonal = true;
            } else if (abs(-90 - (rotation - finalAngle + angle)) < 4) {
                angle = finalAngle - 90 - rotation;
                orthogonal = true;
            } else {
                orthogonal = false;
            }
            // Rotates by the change since the previous callback, then stores the angle so the next
            // callback measures from here.
            scaleShape.bitmapMatrixRotate(finalAngle - angle);
            finalAngle = angle;
            invalidate();
            CollageView.this.requestLayout();
        }
    };
    Rect rectAnim = new Rect();
    /**
     * Drives the size pulse: each run advances animationCount, resizes sizeMatrix through
     * animSize, and reposts itself every frameDuration ms until animationLimit is reached.
     */
    private final Runnable animator = new Runnable() {
        @Override
        public void run() {
            // Counts elapsed 50 ms intervals, with a minimum of one step. Example: 120 ms since
            // the last run gives 120 / 50 = 2.
            int multiplier = (int) ((System.nanoTime() - startTime) / 1000000f) / animationDurationLimit;
            if (multiplier <= 0) {
                multiplier = 1;
            }
            // The first step advances by one; later steps advance by the elapsed intervals to keep the speed steady
            if (animationCount == 0) {
                animationCount += 1;
            } else {
                animationCount += multiplier;
            }
            setCollageSize(sizeMatrix, animSize(animationCount));

            boolean animating = animationCount < animationLimit;
            if (!animating) {
                animate = false;
            }
            if (animating) {
                postDelayed(this, frameDuration);
            } else {
                // When the run ends, restore the matrix and scale saved in startAnimator so the
                // final size does not depend on where the count stopped.
                sizeMatrix.set(sizeMatrixSaved);
                sizeScale = sizeScaleSaved;
            }
            // Only the area of the first shape's outer bounds is invalidated for each frame.
            shapeLayoutList.get(currentCollageIndex).shapeArr[0].outerBounds.roundOut(rectAnim);
            invalidate(rectAnim);
            // Reset so the next run measures the time since this frame.
            startTime = System.nanoTime();
        }
    };
    public Matrix sizeMatrix; // sizes the whole collage
    float[] matrixValues;
    Paint paintBg;
    Matrix borderMatrix;
    /**
     * Restored after each text item in onDraw so one item's matrix does not carry over to later
     * drawing.
     */
    public Matrix identityMatrix;
    /**
     * Reused for each text item instead of allocating a matrix per draw.
     */
    Matrix textMatrix;
    /**
     * True when ACTION_DOWN landed on the selected shape's delete cross; moves are then ignored
     * and taps do not change the selection.
     */
    boolean isOnCross;


    /**
     * The order matters here: calculateOffset must run before createShapeList because each Shape
     * receives offsetX and offsetY, and npd must be loaded before it because initScrapBook uses
     * it. bitmapList must not be empty, since smallestDistance reads the first shape of each
     * layout.
     */
    public CollageView(Context context, int containerWidth, int containerHeight, Bitmap[] bitmapList, Bitmap btmDelete, Bitmap btmScale, boolean showText, boolean isScrapBook, SeekBar seekBar, CollageViewTouchListener collageViewTouchListener) {
        super(context);

        this.collageContainerWidth = containerWidth;
        this.collageContainerHeight = containerHeight;

        this.bitmapList = bitmapList;
        this.btmDelete = btmDelete;
        this.btmScale = btmScale;
        this.showText = showText;
        this.seekBarSize = seekBar;
        this.collageViewTouchListener = collageViewTouchListener;
        this.isScrapBook = isScrapBook;

        isInCircle = false;

        startAngle = 0.0f;
        finalAngle = 0.0f;

        above = new RectF();
        left  = new RectF();
        right= new RectF();
        bottom= new RectF();
        paint = new Paint();

        paddingDistance = 0;
        cornerRadius = 0;
        zoomStart = new PointF();


        shapeLayoutList = new ArrayList<>();
        smallestDistanceList = new ArrayList<>();

        // Both take containerWidth and containerHeight, but only screenWidth is passed on to Shape
        // and scalePath.
        screenWidth = containerWidth;
        screenHeight = containerHeight;

        currentCollageIndex = 0;

        sizeScale = 1.0f;
        yScale = xScale = 1.0f;
        shapeIndex = -1;
        mScaleFactor = 1.0f;
        values = new float[9];

        drawingAreaRect = new RectF();
        matrixValues = new float[9];
        paintBg = new Paint(Paint.ANTI_ALIAS_FLAG);

        sizeMatrix = new Matrix();
        borderMatrix = new Matrix();
        identityMatrix = new Matrix();
        textMatrix = new Matrix();

        identityMatrix.reset();

        maskBitmapArray = new Bitmap[maskResIdList.length];

        framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        patternPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        patternPaint.setColor(Color.WHITE);

        // Border around the selected shape
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(getResources().getColor(R.color.colorPrimaryDark));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(10);

        // MULTI TOUCH AND ROTATION ZOOM -----------------------------------------------------------------
        mTouchDetector = new GestureDetectorCompat(context, new MyGestureListener());
        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        mRotationDetector = new RotationGestureDetector(rotateListener);
        // Also sets xScale and yScale through getRatio.
        calculateOffset();
        if (isScrapBook) {
            npd = (NinePatchDrawable) ContextCompat.getDrawable(context , R.drawable.shadow_7);
        }
        // The width is passed as both dimensions, so the initial layouts are square.
        createShapeList(bitmapList.length, containerWidth);
        paintBg.setColor(getResources().getColor(R.color.transparent));
    }

    /**
     * Asks Collage for every layout for shapeCount images, builds a Shape for each image in each
     * layout, and records each layout's smallest distance and clear index. In collage mode it then
     * applies the default spacing and image scale, and sizes the collage with the default size
     * value.
     */
    private void createShapeList(int shapeCount, int containerSize) {
        shapeLayoutList.clear();
        smallestDistanceList.clear();
        int length = 0;

        Collage collage = Collage.CreateCollage(shapeCount, containerSize, containerSize, isScrapBook);
        if (collage != null) {
            length = collage.collageLayoutList.get(0).shapeList.size();
        }

        int id;
        if (collage != null) {
            for (int i = 0; i < collage.collageLayoutList.size(); i++) {
                // Sized from the first layout's shape count and filled for indexes below
                // shapeCount.
                Shape[] sArr = new Shape[length];
                for (int j = 0; j < shapeCount; j++) {
                    boolean isMask = false;
                    id = 0;
                    // If several mask pairs name index j, the last one wins.
                    if (collage.collageLayoutList.get(i).maskPairList != null && !collage.collageLayoutList.get(i).maskPairList.isEmpty()) {
                        for (MaskPair maskPair : collage.collageLayoutList.get(i).maskPairList) {
                            if (j == maskPair.index) {
                                isMask = true;
                                id = maskPair.id;

                            }
                        }
                    }
                    if (isMask) {
                        Bitmap maskBitmap = null;
                        // An id that is not in maskResIdList gives -1, and the Shape is built with
                        // a null mask.
                        int index = getMaskIndex(id);
                        if(index >= 0) {
                            if(maskBitmapArray == null){
                                maskBitmapArray = new Bitmap[maskResIdList.length];
                            }
                            // Each mask is decoded once and then reused by every layout and every
                            // later call.
                            if(maskBitmapArray[index] == null) {
                                maskBitmapArray[index] = loadMaskBitmap(id);
                            }
                            maskBitmap = maskBitmapArray[index];
                        }
                        sArr[j] = new Shape(collage.collageLayoutList.get(i).shapeList.get(j), bitmapList[j], null, offsetX, offsetY, maskBitmap, isScrapBook, j, false, btmDelete, btmScale, screenWidth);
                    } else {
                        // Non-masked shapes get the layout's exception index for this image.
                        sArr[j] = new Shape(collage.collageLayoutList.get(i).shapeList.get(j), bitmapList[j], collage.collageLayoutList.get(i).getExceptionIndex(j), offsetX, offsetY, isScrapBook, j, false, btmDelete, btmScale, screenWidth);
                    }
                    if (isScrapBook) {
                        sArr[j].initScrapBook(npd);
                    }
                }

                // smallestDistanceList runs parallel to shapeLayoutList; setPathPadding indexes
                // both with the same number.
                smallestDistanceList.add(smallestDistance(sArr));
                ShapeLayout shapeLayout = new ShapeLayout(sArr);
                shapeLayout.setClearIndex(collage.collageLayoutList.get(i).getClearIndex());
                shapeLayoutList.add(shapeLayout);
            }
        }

        if (!isScrapBook) {
            // With several images each layout gets the default padding and an image scale of 1;
            // with one image only the collage size is set.
            if (shapeCount != 1) {
                for (int i = 0; i < shapeLayoutList.size(); i++) {

                    setPathPadding(i, getResources().getInteger(R.integer.default_space_value));
                    for (int j = 0; j < shapeLayoutList.get(i).shapeArr.length; j++) {
                        shapeLayoutList.get(i).shapeArr[j].setScaleMatrix(1);
                    }
                }
                setCollageSize(sizeMatrix, getResources().getInteger(R.integer.default_ssize_value));
            } else {
                if(bitmapList.length == 1){
                    setCollageSize(sizeMatrix, getResources().getInteger(R.integer.default_ssize_value));
                }
            }
        }
    }

    float paddingDistance;

    /**
     * Insets every shape of one layout by space / 250 of that layout's smallest distance. Example:
     * space 25 and smallest distance 100 give an inset of 10. space is stored in paddingDistance
     * so that changes of layout and ratio reapply it.
     */
    public void setPathPadding(int index, float space) {
        paddingDistance = space;
        for (int j = 0; j < shapeLayoutList.get(index).shapeArr.length; j++) {
            shapeLayoutList.get(index).shapeArr[j].scalePath(
                    (space / 250) * smallestDistanceList.get(index), screenWidth, screenWidth);

            // The scale and boundary checks run only in collage mode, where the images must stay
            // inside fixed cells.
            if (!isScrapBook) {
                shapeLayoutList.get(index).shapeArr[j].checkScaleBounds();
                shapeLayoutList.get(index).shapeArr[j].checkBoundaries();
            }
        }
        postInvalidate();
    }

    /**
     * shapes must not be empty.
     */
    public float smallestDistance(Shape[] shapes) {
        // Seeded with the first shape, which is why the array must not be empty.
        float min = shapes[0].smallestDistance();
        for (Shape shape : shapes) {
            float value = shape.smallestDistance();
            if (value < min)
                min = value;
        }
        return min;
    }

    /**
     * Linear search; returns -1 when the id is not a known mask.
     */
    int getMaskIndex(int id) {
        for (int i = 0; i < maskResIdList.length; i++) {
            if (id == maskResIdList[i]) {
                return i;
            }
        }
        return -1;
    }

    Bitmap loadMaskBitmap(int id) {
        Bitmap originalBitmap = BitmapFactory.decodeResource(getResources(), id);
        return convertToAlphaMask(originalBitmap);
    }

    /**
     * Draws the source into an ALPHA_8 bitmap, which keeps only its alpha channel, then recycles
     * the source, so the caller must not reuse the decoded bitmap.
     */
    private Bitmap convertToAlphaMask(Bitmap source) {
        Bitmap mask = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(mask);
        canvas.drawBitmap(source, 0, 0, null);
        source.recycle();
        return mask;
    }

    RectF drawingAreaRect;
    /**
     * Collage scale from setCollageSize, 1 - size / 200.
     */
    float sizeScale;
    float[] values;


    /**
     * Draws the background (pattern or blur), the frame when there are several images, the shapes
     * inside a layer under sizeMatrix, the selection border, the scrapbook cover strips, the text,
     * the texture, and the frame when there is one image.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();

        canvas.save();

        // Both extents come from the view width. Example: w 1000, xScale 0.625 and yScale 1.25
        // give a 625 × 1250 area at the offset.
        drawingAreaRect.set(offsetX,  offsetY,  offsetX + w * xScale, offsetY + w * yScale);
        canvas.drawPaint(paintBg);

        if (backgroundMode == 0) {
            canvas.drawRect(drawingAreaRect, patternPaint);
        }
        if (blurBitmap != null && !blurBitmap.isRecycled() && backgroundMode == 1) {
            blurRectDst.set(drawingAreaRect);
            canvas.drawBitmap(blurBitmap, blurRectSrc, blurRectDst, paint);
        }
        //Draw Frames
        if (bitmapList.length > 1) {
            if (borderBitmap != null && !borderBitmap.isRecycled()) {
                canvas.drawBitmap(borderBitmap, null, drawingAreaRect, framePaint);
            }
        }
        if (!isScrapBook) {
            // setMatrix replaces the current matrix, so only what follows is shrunk by sizeMatrix;
            // the background and the multi-image frame keep their full size.
            canvas.setMatrix(sizeMatrix);
        }
        int count = 0;
        if (!isScrapBook || showText) {
            // No bounds: the layer covers the whole clip, the view, whatever sizeMatrix does.
            // count stays 0 in scrapbook mode without text.
            count = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        }
            for (int i = 0; i < shapeLayoutList.get(currentCollageIndex).shapeArr.length; i++) {
                // The layout's clear index is passed so that drawShape can treat that one shape
                // differently.
                boolean dontDrawClear = i == shapeLayoutList.get(currentCollageIndex).getClearIndex();
                if(isScrapBook) {
                    shapeLayoutList.get(currentCollageIndex).shapeArr[i].drawShapeForScrapBook(canvas, i == shapeIndex, orthogonal);
                }else{
                    shapeLayoutList.get(currentCollageIndex).shapeArr[i].drawShape(canvas, count, dontDrawClear);
                }
            }

        if (!isScrapBook) {
            // The border is drawn only when the layout holds more than one shape, checked on
            // layout 0.
            if (shapeIndex >= 0 && shapeLayoutList.get(0).shapeArr.length > 1) {
                canvas.drawRect(shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].bounds, borderPaint);
            }
        }

        if (isScrapBook) {

            // restore pops the most recent save: the shape layer when showText is set, otherwise
            // the save taken at the start of onDraw.
            canvas.restore();

            // The strips fill everything outside drawingAreaRect with paintBg.
            above.set(0, 0, getWidth(), this.drawingAreaRect.top);
            left.set(0, this.drawingAreaRect.top, this.drawingAreaRect.left, this.drawingAreaRect.bottom);
            right.set(this.drawingAreaRect.right, this.drawingAreaRect.top,  getWidth(), this.drawingAreaRect.bottom);
            bottom.set(0, drawingAreaRect.bottom, getWidth(), getHeight());

            canvas.drawRect(above, paintBg);
            canvas.drawRect(left, paintBg);
            canvas.drawRect(right, paintBg);
            canvas.drawRect(bottom, paintBg);
        }

        if (showText) {

            // Composites the shape layer before the text, so text is drawn above the shapes.
            canvas.restoreToCount(count);

            for (int i = 0; i < textDataList.size(); i++) {

                // Each text item carries its own matrix; identity is set back after each one.
                textMatrix.set(textDataList.get(i).imageSaveMatrix);
                canvas.setMatrix(textMatrix);
                canvas.drawText(textDataList.get(i).message, textDataList.get(i).xPos, textDataList.get(i).yPos, textDataList.get(i).textPaint);
                canvas.setMatrix(identityMatrix);

            }
        }

        if (!isScrapBook) {
            // Set again because text drawing left the identity matrix in place.
            canvas.setMatrix(sizeMatrix);
        }

        // The texture covers everything drawn so far, under sizeMatrix in collage mode.
        if (textureBitmap != null && !textureBitmap.isRecycled()) {
            canvas.drawBitmap(textureBitmap, null, drawingAreaRect, framePaint);
        }

        //Draw Frames
        if (bitmapList.length == 1) {
            if (borderBitmap != null && !borderBitmap.isRecycled()) {
                canvas.drawBitmap(borderBitmap, null, drawingAreaRect, framePaint);
            }
        }
    }

    CollageViewTouchListener collageViewTouchListener;

    /**
     * Each event first notifies the listener, then feeds the scale and tap detectors, and in
     * scrapbook mode the rotation detector; the pointer logic below moves the selected shape.
     * Returns true for every handled event except a move whose pointer cannot be found.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        collageViewTouchListener.onSingleTouch();

        mScaleDetector.onTouchEvent(ev);
        mTouchDetector.onTouchEvent(ev);
        if (isScrapBook) {
            mRotationDetector.onTouchEvent(ev);
        }
        final int action = ev.getAction();
        int otherPointerIndex;
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // Saved before any selection change so a tap on the already selected shape can
                // deselect it.
                previousIndex = shapeIndex;
                final float x = ev.getX();
                final float y = ev.getY();

                // Remember where we started
                mLastTouchX = x;
                mLastTouchY = y;
                orthogonal = false;
                // Save the ID of this pointer
                mActivePointerId = ev.getPointerId(0);
                // With a scrapbook shape selected, the down point is recorded for a possible
                // handle drag; otherwise the shape under the finger is selected.
                if (isScrapBook && shapeIndex >= 0) {
                    zoomStart.set(x, y);
                    pts = shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].getMappedCenter();
                    if (pts != null) {
                        startAngle = -pointToAngle(x, y, pts[0], pts[1]);
                    }
                    isInCircle = shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].isInCircle(x, y);
                    isOnCross = shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].isOnCross(x, y);
                } else {
                    selectCurrentShape(x, y, false);
                }
            }
            break;

            case MotionEvent.ACTION_MOVE: {
                if (isOnCross) return true;
                final int pointerIndex = ev.findPointerIndex(mActivePointerId);
                // The tracked pointer is not in this event, so the event is not consumed.
                if (pointerIndex == -1) return false;

                final float x = ev.getX(pointerIndex);
                final float y = ev.getY(pointerIndex);

                // A drag that starts with nothing selected selects the shape under the finger.
                if (shapeIndex < 0) {
                    selectCurrentShape(x, y, false);     // will be called for first click
                }
                if (shapeIndex >= 0) {
                    if (isScrapBook) {
                        // Handle drag: rotates around the mapped centre with the same right-angle
                        // snapping as rotateListener, then scales by the change in distance from
                        // the centre.
                        if (isInCircle) {
                            pts = shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].getMappedCenter();

                            float current = -pointToAngle(x, y, pts[0], pts[1]);
                            float rotation = getMatrixRotation(shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].bitmapMatrix);
                            // Snap the rotation to right angles
                            if (!((rotation == 0 || rotation == 90 || rotation == 180 || rotation == -180 || rotation == -90) && (abs(startAngle - current) < 4))) {
                                if (abs(rotation - startAngle + current) < 4) {
                                    current = startAngle - rotation;
                                    orthogonal = true;
                                } else if (abs(90 - (rotation - startAngle + current)) < 4) {
                                    current = startAngle + 90 - rotation;
                                    orthogonal = true;
                                } else if (abs(180 - (rotation - startAngle + current)) < 4) {
                                    current = startAngle + 180 - rotation;
                                    orthogonal = true;
                                } else if (abs(-180 - (rotation - startAngle + current)) < 4) {
                                    current = startAngle - 180 - rotation;
                                    orthogonal = true;
                                } else if (abs(-90 - (rotation - startAngle + current)) < 4) {
                                    current = startAngle - 90 - rotation;
                                    orthogonal = true;
                                } else {
                                    orthogonal = false;
                                }
                                // rotate
                                shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].bitmapMatrixRotate(startAngle - current);
                                startAngle = current;
                            } else {
                                orthogonal = true;
                            }

                            // Ratio of the finger's distance from the centre now to its distance
                            // at zoomStart. Example: centre (100,100), zoomStart (150,100) at 50
                            // and finger (160,100) at 60 give 1.2.
                            float ratio = ((float) sqrt((x - pts[0]) * (x - pts[0]) + (y - pts[1]) * (y - pts[1]))) /
                                    ((float) sqrt((zoomStart.x - pts[0]) * (zoomStart.x - pts[0]) + (zoomStart.y - pts[1]) * (zoomStart.y - pts[1])));
                            float scale = shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].getScale();
                            // Below MIN_ZOOM only growth is applied, and zoomStart then stays put,
                            // so later ratios are still measured from the last applied point.
                            if (scale >= MIN_ZOOM || scale < MIN_ZOOM && ratio > 1) {
                                shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].bitmapMatrixScaleScrapBook(ratio, ratio);
                                zoomStart.set(x, y);
                            }
                            invalidate();
                            // Ends the handle drag here so the shape is not also translated.
                            break;
                        }
                    }
                    // Plain drag: moves the image by the finger's change since the last event.
                    float xDiff = x - mLastTouchX;
                    float yDiff = y - mLastTouchY;
                    shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].bitmapMatrixTranslate(xDiff, yDiff);
                    mLastTouchX = x;
                    mLastTouchY = y;
                    invalidate();
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                orthogonal = false;
                mActivePointerId = INVALID_POINTER_ID;
                isInCircle = false;
                isOnCross = false;
                invalidate();
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                mActivePointerId = INVALID_POINTER_ID;
                isInCircle = false;
                isOnCross = false;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // When the tracked pointer lifts, tracking moves to the other pointer. Example:
                // pointer index 0 lifting hands over to index 1, and the last position is reset so
                // the image does not jump.
                finalAngle = 0;
                final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == mActivePointerId) {
                    otherPointerIndex = pointerIndex == 0 ? 1 : 0;
                    mLastTouchX = ev.getX(otherPointerIndex);
                    mLastTouchY = ev.getY(otherPointerIndex);
                    mActivePointerId = ev.getPointerId(otherPointerIndex);
                }
                break;
            }
        }
        return true;
    }

    int previousIndex;

    /**
     * Blurs a mutable copy of the first image with NativeStackBlur at radius, selects background
     * mode 1 (or 2 with alt), and recomputes the crop for the blurred size.
     */
    public void setBlurBitmap(int radius, boolean alt) {

        if (blurBuilderNormal == null) {
            blurBuilderNormal = new BlurBuilderNormal();
        }
        if (alt) {
            backgroundMode = 2;
        } else {
            backgroundMode = 1;
        }
        blurBitmap = NativeStackBlur.process(bitmapList[0].copy(bitmapList[0].getConfig(), true), radius);
        if (blurBitmap != null) {
            setBlurRect(blurBitmap.getWidth(), blurBitmap.getHeight());
        }
        postInvalidate();
    }

    /**
     * Maps the size value to a scale: 0 gives 1, 40 gives 0.8, 200 gives 0.
     */
    float calculateSize(float sizeBarValue) {
        return 1 - sizeBarValue / 200.0f;
    }

    /**
     * Finds the largest centred crop of a w × h image with the mulX:mulY aspect. Example: 800 ×
     * 600 with a 1:1 aspect needs height 800 at full width, which is not below 600, so the crop is
     * 600 × 600 at (100,0,700,600).
     */
    void setBlurRect(float w, float h) {
        float srcWidth, srcHeight;
        float heightForFullWidth = mulY * w / mulX;
        if (heightForFullWidth < h) {
            srcWidth = (int) w;
            srcHeight = mulY * w / mulX;
        } else {
            srcWidth = (int) mulX * h / mulY;
            srcHeight = (int) h;
        }
        int wdiff = (int) ((w - srcWidth) / 2);
        int hdiff = (int) ((h - srcHeight) / 2);
        blurRectSrc.set(wdiff, hdiff, (int) (wdiff + srcWidth), (int) (hdiff + srcHeight));
    }

    /**
     * Rebuilds the geometry for a new aspect: it reuses the existing Shapes through changeRatio
     * with the new Collage layouts, recomputes the smallest distances, and reapplies padding,
     * image scale, corner radius and the blur crop. Collage must return as many layouts as
     * shapeLayoutList holds.
     */
    public void updateShapeListForRatio(int containerSize) {
        int shapeCount = shapeLayoutList.get(0).shapeArr.length;
        PointF ratioPointF = getRatio();
        calculateOffset();
        Collage collage = Collage.CreateCollage(shapeCount, (int) (ratioPointF.x * containerSize), (int) (ratioPointF. y * containerSize), isScrapBook);
        // Cleared first because each iteration appends and setPathPadding(i) reads entry i right
        // away.
        smallestDistanceList.clear();
        for (int i = 0; i < shapeLayoutList.size(); i++) {
            if (shapeCount == 1) {
                shapeLayoutList.get(i).shapeArr[0].changeRatio(collage.collageLayoutList.get(i).shapeList.get(0), null, offsetX, offsetY, isScrapBook, 0, (int) (ratioPointF.x * containerSize), (int) (ratioPointF. y * containerSize));
            } else {
                for (int j = 0; j < shapeCount; j++) {
                    shapeLayoutList.get(i).shapeArr[j].changeRatio(collage.collageLayoutList.get(i).shapeList.get(j), null, offsetX, offsetY, isScrapBook, j, (int) (ratioPointF.x * containerSize), (int) (ratioPointF.y * containerSize));
                }
            }
            smallestDistanceList.add(smallestDistance(shapeLayoutList.get(i).shapeArr));
            setPathPadding(i, paddingDistance);
            if (!isScrapBook) {
                for (int j = 0; j < shapeLayoutList.get(i).shapeArr.length; j++) {
                    shapeLayoutList.get(i).shapeArr[j].setScaleMatrix(1);
                }
            }
        }
        setCornerRadius(cornerRadius);

        if (blurBitmap != null) {
            setBlurRect(blurBitmap.getWidth(), blurBitmap.getHeight());
        }
        postInvalidate();
    }

    /**
     * Centres the drawing area in the container. Example: container 1000 × 1200 with ratio (0.625,
     * 1.25) gives offsetX (1000 - 625) / 2 = 187 and offsetY (1200 - 1250) / 2 = -25.
     */
    private void calculateOffset() {
        PointF ratio = getRatio();
        offsetX = (int) ((collageContainerWidth - (ratio.x * collageContainerWidth)) / 2);
        offsetY = (int) ((collageContainerHeight - (ratio.y * collageContainerWidth)) / 2);
    }

    /**
     * Writes xScale and yScale as a side effect. yScale starts as mulY / mulX; in collage mode it
     * is capped at RATIO_CONSTANT, shrinking xScale so the aspect is kept. Scrapbook mode has no
     * cap.
     */
    PointF getRatio() {
        yScale = 1;
        xScale = 1;

        yScale = mulY / mulX;

        if (!isScrapBook) {
            if (yScale > RATIO_CONSTANT) {
                xScale = RATIO_CONSTANT / yScale;
                yScale = RATIO_CONSTANT;
            }
        }
        return new PointF(xScale, yScale);
    }

    /**
     * Resets the matrix and scales it around the drawing area's centre. Example: offsetX 0, width
     * 1000 and xScale 1 put the pivot at x = 500.
     */
    public void setCollageSize(Matrix matrix, int sizeBarValue) {
        matrix.reset();

        sizeScale = calculateSize(sizeBarValue);
        matrix.postScale(sizeScale, sizeScale, (2 * offsetX+ collageContainerWidth * xScale) / 2, (2 * offsetY + collageContainerWidth * yScale) / 2);
        invalidate();
    }

    /**
     * With one image, a selection is attempted at (0,0) and shape 0 is then scaled directly; with
     * several images a shape must already be selected, otherwise a toast asks for one.
     */
    public void setShapeScaleMatrix(int imageScalePercent) {

        if (bitmapList.length == 1) {
            selectCurrentShape(0, 0, false);
            shapeLayoutList.get(currentCollageIndex).shapeArr[0].setScaleMatrix(imageScalePercent);
            invalidate();
        } else {
            if (shapeIndex < 0) {
                Toast.makeText(getContext(), "Select an image!", Toast.LENGTH_SHORT).show();
            } else {
                shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].setScaleMatrix(imageScalePercent);
                invalidate();
            }
        }
    }

    /**
     * Wraps around: an index past the end goes to 0 and a negative one goes to the last layout.
     * Radius and padding are then reapplied, because setCornerRadius and setPathPadding affect one
     * layout only.
     */
    public void setCurrentCollageIndex(int index) {
        currentCollageIndex = index;
        if (currentCollageIndex >= shapeLayoutList.size())
            currentCollageIndex = 0;
        if (currentCollageIndex < 0)
            currentCollageIndex = shapeLayoutList.size() - 1;
        setCornerRadius(cornerRadius);
        setPathPadding(currentCollageIndex, paddingDistance);
    }

    /**
     * Only the current layout gets the new CornerPathEffect, so other layouts get it when they are
     * shown.
     */
    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        CornerPathEffect cpe = new CornerPathEffect(radius);
        for (int p = 0; p < shapeLayoutList.get(currentCollageIndex).shapeArr.length; p++) {
            shapeLayoutList.get(currentCollageIndex).shapeArr[p].setRadius(cpe);
        }
        postInvalidate();
    }

    /**
     * Saves the size state the animator restores at the end, restarts the count, and drops any
     * pending run before starting a new one after 150 ms.
     */
    public void startAnimator() {
        if (seekBarSize != null) {
            animSizeSeekBarProgress = seekBarSize.getProgress();
        } else {
            animSizeSeekBarProgress = 0;
        }
        sizeMatrixSaved = new Matrix(sizeMatrix);
        sizeScaleSaved = sizeScale;
        animationCount = 0;
        animate = true;
        removeCallbacks(animator);
        postDelayed(animator, 150);
    }

    /**
     * Triangle pulse added to the saved size value. Example: count 10 gives 20; count 20 is past
     * 16, becomes 31 - 20 = 11 and gives 22; count 31 gives 0.
     */
    int animSize(int animCount) {
        if (animCount >= animHalfTime) {
            animCount = animationLimit - animCount;
        }
        int size = Math.round(animCount * 2);
        return size + animSizeSeekBarProgress;
    }

    private void selectCurrentShape(float x, float y, boolean dontHighlight) {
        if (isScrapBook) {
            selectCurrentShapeScrapBook(x, y, dontHighlight);
        } else {
            selectCurrentShapeCollage(x, y, dontHighlight);
        }
    }

    /**
     * Maps the touch back through the inverse of sizeMatrix and tests it against each shape's
     * region. The loop does not stop at the first hit, so the last matching shape wins, and
     * shapeIndex is left unchanged when none matches.
     */
    private void selectCurrentShapeCollage(float x, float y, boolean dontHighlight) {
        int preShapeIndex = shapeIndex;
        // The shapes are drawn under sizeMatrix: the touch point is taken back through it.
        float[] point = {x, y};
        Matrix inverse = new Matrix();
        sizeMatrix.invert(inverse);
        inverse.mapPoints(point);
        for (int i = 0; i < shapeLayoutList.get(currentCollageIndex).shapeArr.length; i++) {
            if (shapeLayoutList.get(currentCollageIndex).shapeArr[i].region.contains((int) point[0], (int) point[1])) {
                shapeIndex = i;
            }
        }

        if (swapMode) {
            // Swaps only between two different, valid shapes. Example: 1 selected, swapMode on,
            // tap on 3 swaps images 3 and 1 and deselects.
            if (preShapeIndex != shapeIndex && preShapeIndex > -1 && shapeIndex > -1) {
                swapBitmaps(shapeIndex, preShapeIndex);
                swapMode = false;
            }
        } else {
            // A tap (dontHighlight) on the already selected shape deselects it.
            if (previousIndex == shapeIndex && dontHighlight) {
                unSelectShapes();
            }
        }
        if (shapeIndex >= 0) {
            shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].bitmapMatrixGetValues(matrixValues);
            mScaleFactor = matrixValues[Matrix.MSCALE_X];
        }
        postInvalidate();
    }

    /**
     * Searches from the last shape, which is drawn on top, down to the first. A hit is moved to
     * the end of the array together with its bitmap and parameter so it draws on top, and
     * previousIndex is adjusted to follow the shift. Example: [a,b,c,d] with b hit becomes
     * [a,c,d,b], shapeIndex becomes 3 and a previousIndex of 3 becomes 2.
     */
    private void selectCurrentShapeScrapBook(float x, float y, boolean dontHighlight) {
        int found = 0;
        int shapeArrayLength = shapeLayoutList.get(currentCollageIndex).shapeArr.length;
        for (int i = shapeArrayLength - 1; i >= 0; i--) {
            if (shapeLayoutList.get(currentCollageIndex).shapeArr[i].isScrapBookSelected(x, y)) {
                shapeIndex = i;
                found = 1;
                break;
            }
        }

        // A tap on the same shape, or a touch that hits nothing, clears the selection.
        if (previousIndex == shapeIndex && dontHighlight) {
            unSelectShapes();
        } else
        if (found == 0) {
            unSelectShapes();
        } else if (shapeIndex < shapeArrayLength) {
            // Move the selected shape to the top of the drawing order
            Shape shape = shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex];
            Bitmap bitmap = this.bitmapList[shapeIndex];
            Parameter parameter = this.parameterList[shapeIndex];
            for (int k = 0; k < shapeArrayLength; k++) {
                if (k >= shapeIndex) {
                    if (k < shapeArrayLength - 1) {
                        shapeLayoutList.get(currentCollageIndex).shapeArr[k] = shapeLayoutList.get(currentCollageIndex).shapeArr[k + 1];
                        this.bitmapList[k] = this.bitmapList[k + 1];
                        this.parameterList[k] = this.parameterList[k + 1];
                    } else {
                        shapeLayoutList.get(currentCollageIndex).shapeArr[k] = shape;
                        this.bitmapList[k] = bitmap;
                        this.parameterList[k] = parameter;
                    }
                }
            }
            // previousIndex keeps pointing at the same shape after the move, so the tap check
            // later sees the same shape.
            if (previousIndex == shapeIndex) {
                previousIndex = shapeArrayLength - 1;
            } else if (previousIndex > shapeIndex) {
                previousIndex--;
            }
            shapeIndex = shapeArrayLength - 1;
        }

        // Reads the selected shape's current scale into mScaleFactor.
        if (shapeIndex >= 0) {
            shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].bitmapMatrixGetValues(matrixValues);
            mScaleFactor = matrixValues[Matrix.MSCALE_X];
        }
        postInvalidate();
    }

    /**
     * -1 switches back to plain white; any other value is decoded as a repeating pattern tile.
     */
    public void setPatternPaint(int resourceId) {
        if (patternPaint == null) {
            patternPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            patternPaint.setColor(Color.WHITE);
        }
        if (resourceId == -1) {
            patternPaint.setShader(null);
            patternPaint.setColor(Color.WHITE);
            postInvalidate();
            return;
        }
        patternBitmap = BitmapFactory.decodeResource(getResources(), resourceId);
        patternPaint.setShader(new BitmapShader(patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        postInvalidate();
    }

    public void setPatternPaintColor(int color) {
        if (patternPaint == null) {
            patternPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        patternPaint.setShader(null);
        patternPaint.setColor(color);
        postInvalidate();
    }

    /**
     * Index 0 only clears the current texture or light effect; other indexes decode from
     * Constants.lightEffectsImages.
     */
    public void drawLightEffect(int imagePos) {
        if (textureBitmap != null && !textureBitmap.isRecycled()) {
            textureBitmap.recycle();
            textureBitmap = null;
        }
        if (imagePos == 0) {
            postInvalidate();
            return;
        }
        textureBitmap = BitmapFactory.decodeResource(getResources(), Constants.lightEffectsImages[imagePos]);
        postInvalidate();
    }

    /**
     * Index 0 removes the frame; other indexes decode from Constants.framesImages.
     */
    public void drawFrame(int imagePos) {
        if (borderBitmap != null) {
            borderBitmap.recycle();
            borderBitmap = null;
        }
        if (imagePos == 0) {
            postInvalidate();
            return;
        }
        borderBitmap = BitmapFactory.decodeResource(getResources(), Constants.framesImages[imagePos]);
        postInvalidate();
    }

    /**
     * Same slot as drawLightEffect; index 0 clears it, others decode from Constants.textureImages.
     */
    public void drawTexture(int imagePos) {
        if (textureBitmap != null  && !textureBitmap.isRecycled()) {
            textureBitmap.recycle();
            textureBitmap = null;
        }
        if (imagePos == 0) {
            postInvalidate();
            return;
        }
        textureBitmap = BitmapFactory.decodeResource(getResources(), Constants.textureImages[imagePos]);
        postInvalidate();
    }

    void unSelectShapes() {
        shapeIndex = -1;
        postInvalidate();
    }

    /**
     * Angle from atan2 of the skew-x and scale-x entries, rounded to whole degrees so the snapping
     * code can compare it exactly with 0, ±90 and ±180. Example: scale-x 0 and skew-x 1 give 90.
     */
    float getMatrixRotation(Matrix m) {
        m.getValues(values);
        return Math.round(Math.toDegrees(Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X])));
    }

    /**
     * Takes both images from layout 0 and swaps them in every layout. bitmapList and
     * parameterList are swapped in step; smallestDistanceList is per layout and stays. Ends with
     * nothing selected.
     */
    public void swapBitmaps(int first, int second) {
        Bitmap bitmap1 = shapeLayoutList.get(0).shapeArr[first].getBitmap();
        Bitmap bitmap2 = shapeLayoutList.get(0).shapeArr[second].getBitmap();
        for (int index = 0; index < shapeLayoutList.size(); index++) {
            shapeLayoutList.get(index).shapeArr[first].setBitmap(bitmap2, false);
            shapeLayoutList.get(index).shapeArr[second].setBitmap(bitmap1, false);
        }
        Bitmap tmp = bitmapList[first];
        bitmapList[first] = bitmapList[second];
        bitmapList[second] = tmp;
        Parameter param = parameterList[first];
        parameterList[first] = parameterList[second];
        parameterList[second] = param;
        unSelectShapes();
    }

    /**
     * Output width is xScale × outWidth and height is yScale × outWidth, scaled so the larger side
     * matches Utility.maxSizeForSave(2048). Background and frame are drawn in unscaled units under
     * the save scale; shapes also get sizeScale and the screen offset. Example: outWidth 1000,
     * xScale 1 and yScale 1.25 give 1000 × 1250, scaled by maxSizeForSave(2048) / 1250.
     */
    public Uri saveBitmap(int outWidth, int outHeight) {
        int w = (int) (xScale * outWidth);
        int h = (int) (yScale * outWidth);

        float max = Math.max(w, h);
        float scale = Utility.maxSizeForSave(2048) / max;

        float unscaledW = w;
        float unscaledH = h;

        w *= scale;
        h *= scale;

        // Falls back to the unscaled size when scaling truncates a side to zero.
        if (w <= 0) {
            w = (int) (xScale * outWidth);
        }
        if (h <= 0) {
            h = (int) (yScale * outWidth);
        }

        Bitmap tmpBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tmpBitmap);
        ShapeLayout shapeLayout = shapeLayoutList.get(currentCollageIndex);
        Matrix collageScale = new Matrix();
        collageScale.reset();
        collageScale.preScale(scale, scale);
        canvas.setMatrix(collageScale);

        if (backgroundMode == 0) {
            canvas.drawRect(0, 0, unscaledW, unscaledH, patternPaint);
        }

        if (blurBitmap != null && !blurBitmap.isRecycled() && backgroundMode == 1) {
            RectF rect = new RectF(0, 0, unscaledW, unscaledH);
            canvas.drawBitmap(blurBitmap, blurRectSrc, rect, paint);
        }

        if (bitmapList.length > 1) {
            if (borderBitmap != null && !borderBitmap.isRecycled()) {
                RectF rect = new RectF(0, 0, unscaledW, unscaledH);
                canvas.drawBitmap(borderBitmap, null, rect, framePaint);
            }
        }


        // Adds the collage size around the output centre and shifts by the offset, so on-screen
        // shape coordinates land at the bitmap origin.
        collageScale.postScale(sizeScale, sizeScale, w / 2f, h / 2f);
        collageScale.preTranslate(-offsetX, -offsetY);
        canvas.setMatrix(collageScale);  //save canvas
        // Shapes are drawn into their own layer, which is composited by restoreToCount at the end.
        int canvasCount = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        for (int i = 0; i < shapeLayout.shapeArr.length; i++) {
            boolean dontDrawClear = i == shapeLayout.getClearIndex();
            if(isScrapBook) {
                shapeLayout.shapeArr[i].drawShapeForScrapBook(canvas, false, false);
            }else {
                shapeLayout.shapeArr[i].drawShapeForSave(canvas, w, h, canvasCount, dontDrawClear);
            }
        }
        if (textDataList != null) {
            for (int i = 0; i < textDataList.size(); i++) {
                Matrix sampleMatrix = new Matrix();
                sampleMatrix.set(textDataList.get(i).imageSaveMatrix);
                // Text uses its own matrix, shifted by the offset and scaled by the save scale
                // only, without sizeScale.
                sampleMatrix.postTranslate(-offsetX, -offsetY);
                sampleMatrix.postScale(scale, scale);
                canvas.setMatrix(sampleMatrix);
                canvas.drawText(textDataList.get(i).message, textDataList.get(i).xPos, textDataList.get(i).yPos, textDataList.get(i).textPaint);
            }
        }
        canvas.setMatrix(collageScale);

        if (textureBitmap != null && !textureBitmap.isRecycled()) {
            canvas.setMatrix(collageScale);
            canvas.drawBitmap(textureBitmap, null, drawingAreaRect, framePaint);
        }

        if (bitmapList.length == 1) {
            if (borderBitmap != null && !borderBitmap.isRecycled()) {
                canvas.drawBitmap(borderBitmap, null, drawingAreaRect, framePaint);
            }
        }

        // bitmapStickers must match mViews index for index, and every view must be a StickerView.
        // Stickers are on top, each with its own matrix shifted by the offset and scaled by the
        // save scale only, as the text.
        if (mViews != null && mViews.size() > 0) {
            for (int i = 0; i < mViews.size(); i++) {
                // The cast requires every entry in mViews to be a StickerView.
                StickerView view = (StickerView) mViews.get(i);
                Matrix stickerMatrix = new Matrix(view.getBitmapMatrix());
                stickerMatrix.postTranslate(-offsetX, -offsetY);
                stickerMatrix.postScale(scale, scale);
                canvas.setMatrix(stickerMatrix);
                canvas.drawBitmap(bitmapStickers.get(i), 0, 0, null);
            }
        }

        canvas.restoreToCount(canvasCount);

        Uri uri = Utils.saveBitmap(tmpBitmap, String.valueOf(System.currentTimeMillis()), getContext());

        // The bitmap is recycled once Utils.saveBitmap has been given it; only the returned Uri is
        // kept.
        tmpBitmap.recycle();

        return uri;
    }

    /**
     * Scales the selected image by each pinch step's factor, clamped to 0.1–5. Scrapbook shapes
     * use their own scaling; collage images scale around the centre of their cell bounds.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            if (shapeIndex >= 0) {
                mScaleFactor = detector.getScaleFactor();
                // Don't let the object get too small or too large.  min = 0.1f
                detector.isInProgress();
                mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 5.0f));
                scaleShape = shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex];
                if (isScrapBook) {
                    scaleShape.bitmapMatrixScaleScrapBook(mScaleFactor, mScaleFactor);
                } else {
                    scaleShape.bitmapMatrixScale(mScaleFactor, mScaleFactor, scaleShape.bounds.centerX(), scaleShape.bounds.centerY());
                }
                CollageView.this.invalidate();
                CollageView.this.requestLayout();
            }
            return true;
        }
    }

    /**
     * Single taps select through selectCurrentShape with dontHighlight set, so tapping the
     * selected shape again deselects it; taps on the delete cross are ignored.
     */
    class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (!isOnCross) {
                selectCurrentShape(e.getX(), e.getY(), true);
            }
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return true;
        }
    }
}
