/*
 * Draws a view-sized white rectangle, tinted by an optional colour filter, and then an 8-pixel
 * grey outline over the same bounds. Each setter changes one Paint and calls invalidate, so onDraw
 * repaints with the new state.
 */
package com.webank.facelight.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Covers the preview on the liveness page: filled with the colour the reflection check flashes (a
 * colour filter over white), and outlined with a border colour.
 */
public class FaceMaskView extends View {
    private final Paint fill = new Paint();
    private final Paint border = new Paint();

    public FaceMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fill.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        // The stroke is centred on the rectangle's edge, so only half of its 8 pixels falls inside
        // the view.
        border.setStrokeWidth(8);
        border.setColor(Color.LTGRAY);
    }

    public void setmColorMatrixColorFilter(ColorMatrixColorFilter filter) {
        fill.setColorFilter(filter);
        invalidate();
    }

    /** Back to plain white, as before the first flash. */
    public void resetAnimation() {
        fill.setColorFilter(null);
        invalidate();
    }

    public void setBorderColor(int color) {
        border.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The fill is drawn first and the border second, so the outline stays on top of the tinted
        // colour.
        canvas.drawRect(0, 0, getWidth(), getHeight(), fill);
        canvas.drawRect(0, 0, getWidth(), getHeight(), border);
    }
}
