/*
 * Builds one draggable TextView per text and keeps three lists in step by index: the TextData
 * objects, their views, and one PointF per text that holds where its baseline should start. Each
 * view's touch listener moves its own PointF and repositions the view, and onLayout repositions
 * every view from those points after each layout pass. Done copies the points back into the same
 * TextData objects it was given, then hands the list to the ApplyTextInterface, so
 * setApplyTextListener must be called before Done or Cancel is tapped.
 */
package com.renvotix.photoeditor.photographystudio.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvotix.photoeditor.photographystudio.databinding.LayoutTextOptionsBinding;
import com.renvotix.photoeditor.photographystudio.interfaces.ApplyTextInterface;
import com.renvotix.photoeditor.photographystudio.models.TextData;

import java.util.ArrayList;

/**
 * Overlay that shows the texts over the picture as views the finger can move, with the
 * layout_text_options bar: Done hands the texts (at their new places) to the listener, Cancel
 * leaves them as they were. A text view's baseline stands at the text's (xPos, yPos), where the
 * collage draws it.
 */
public class CustomRelativeLayout extends RelativeLayout {
    public interface TextDataClickListener {
        void onClick(TextData textData);
    }

    private final ArrayList<TextData> textDataList;
    private final ArrayList<TextView> textViews = new ArrayList<>();
    private final ArrayList<PointF> positions = new ArrayList<>();
    private final TextDataClickListener textDataClickListener;
    private ApplyTextInterface applyTextInterface;

    public CustomRelativeLayout(Context context, ArrayList<TextData> textDataList, Matrix matrix, TextDataClickListener listener) {
        super(context);
        // A fresh list, filled only by addTextView, so its index i always matches textViews and
        // positions at index i.
        this.textDataList = new ArrayList<>();
        this.textDataClickListener = listener;
        for (TextData textData : textDataList) {
            addTextView(textData);
        }
        // The bar is added after the text views, so it is drawn over them; attachToRoot is false
        // because addView below adds it with its own bottom-aligned params.
        LayoutTextOptionsBinding options = LayoutTextOptionsBinding.inflate(LayoutInflater.from(context), this, false);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(options.getRoot(), params);
        options.btnDone.setOnClickListener(v -> {
            // Until this point drags change only the PointFs, so Cancel leaves each TextData's
            // xPos and yPos untouched.
            for (int i = 0; i < this.textDataList.size(); i++) {
                this.textDataList.get(i).xPos = positions.get(i).x;
                this.textDataList.get(i).yPos = positions.get(i).y;
            }
            applyTextInterface.onOk(this.textDataList);
        });
        options.btnCancel.setOnClickListener(v -> applyTextInterface.onCancel());
    }

    @SuppressLint("ClickableViewAccessibility")
    public void addTextView(TextData textData) {
        TextView textView = new TextView(getContext());
        textView.setText(textData.message);
        textView.setTypeface(textData.textPaint.getTypeface());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textData.textPaint.getTextSize());
        textView.setTextColor(textData.textPaint.getColor());
        // This PointF is the same object later stored in positions, so every drag also updates
        // what onLayout and Done read.
        PointF position = new PointF(textData.xPos, textData.yPos);
        PointF last = new PointF();
        // A one-element array, because the lambda cannot assign a captured local boolean.
        boolean[] moved = new boolean[1];
        textView.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates are used because the view itself moves during the
                    // drag; view-relative coordinates would shift under the finger.
                    last.set(event.getRawX(), event.getRawY());
                    moved[0] = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Example: last raw point (100, 200), new raw point (110, 195) moves the
                    // baseline point by (10, -5).
                    position.offset(event.getRawX() - last.x, event.getRawY() - last.y);
                    last.set(event.getRawX(), event.getRawY());
                    moved[0] = true;
                    place(textView, position);
                    break;
                case MotionEvent.ACTION_UP:
                    // Only a touch with no ACTION_MOVE at all counts as a click, so even a tiny
                    // move suppresses it.
                    if (!moved[0] && textDataClickListener != null) {
                        textDataClickListener.onClick(textData);
                    }
                    break;
            }
            // Consuming ACTION_DOWN is what makes the view receive the MOVE and UP of the same
            // gesture.
            return true;
        });
        textDataList.add(textData);
        textViews.add(textView);
        positions.add(position);
        addView(textView);
    }

    public void setApplyTextListener(ApplyTextInterface applyTextInterface) {
        this.applyTextInterface = applyTextInterface;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // getLeft, getTop and getBaseline are only known after layout, and a new layout can change
        // them, so every translation is recomputed here.
        for (int i = 0; i < textViews.size(); i++) {
            place(textViews.get(i), positions.get(i));
        }
    }

    /** Moves the view so that its text's baseline starts at the given point. */
    private static void place(TextView textView, PointF position) {
        // Example: left 0, top 0, baseline 30 and a point at (50, 100) give a translation of (50,
        // 70), putting the baseline at y 100.
        textView.setTranslationX(position.x - textView.getLeft());
        textView.setTranslationY(position.y - textView.getTop() - textView.getBaseline());
    }
}
