/*
 * Image view that draws its image normally and then draws a black, anti-aliased circle outline
 * over it, centred in the view.
 */
package com.tencent.vesports.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

public class ImageViewWithStroke extends AppCompatImageView {
    private int defaultRadius = 25;
    /**
     * Used only to shrink the circle's radius; the paint's own width is fixed at 4.
     */
    private int strokeWidth = 2;

    public ImageViewWithStroke(Context context) {
        super(context);
    }

    public ImageViewWithStroke(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ImageViewWithStroke(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        // The mask constant is used here only as opaque black.
        paint.setColor(ViewCompat.MEASURED_STATE_MASK);
        paint.setStrokeWidth(4.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        // The centre uses integer halves of width and height, and the radius uses horizontal
        // padding only: width 100 with 10 padding each side gives 80 / 2 - 2 + 4 = 42.
        canvas.drawCircle((float) (getWidth() / 2), (float) (getHeight() / 2), ((((float) (getWidth() - (getPaddingLeft() + getPaddingRight()))) / 2.0f) - ((float) this.strokeWidth)) + 4.0f, paint);
    }
}
