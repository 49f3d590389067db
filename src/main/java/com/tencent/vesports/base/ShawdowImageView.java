/*
 * Image view whose setImageBitmap paints a left-to-right gradient from the white_normal colour to
 * black over the whole bitmap before displaying it, so the shown image is the gradient rather than
 * the original pixels. Drawing itself is left to the superclass, and the gradient drawable is
 * rebuilt on every call.
 */
package com.tencent.vesports.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.vesports.R;

public class ShawdowImageView extends AppCompatImageView {
    /**
     * Holds the gradient built by the most recent setImageBitmap call; null until the first call.
     */
    GradientDrawable gradientDrawable;
    private LinearGradient linearGradient;

    public ShawdowImageView(Context context) {
        super(context);
        initGradient();
    }

    public ShawdowImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initGradient();
    }

    public ShawdowImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initGradient();
    }

    private void initGradient() {
        this.linearGradient = new LinearGradient(0.0f, 0.0f, 200.0f, 200.0f, -65536, -16711936, Shader.TileMode.MIRROR);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Colours are resolved from resources on each call, so the drawable always reflects the
        // current resource values.
        GradientDrawable gradientDrawable2 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{ResourceUtil.getColorRes(getContext(), R.color.white_normal), ResourceUtil.getColorRes(getContext(), R.color.black)});
        this.gradientDrawable = gradientDrawable2;
        // Type 0 is the linear gradient type of GradientDrawable.
        gradientDrawable2.setGradientType(0);
        // Bounds match the bitmap exactly, so the gradient runs from the left edge to the right
        // edge and covers every pixel.
        this.gradientDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Paints into the caller's bitmap itself, or a mutable copy when it is immutable, replacing
        // its pixels before it is shown. new Canvas(bitmap) needs a mutable bitmap, and a null
        // bitmap fails at getWidth.
        if (!bitmap.isMutable()) {
            // The copy is always ARGB_8888 whatever the source config, and the caller's immutable
            // bitmap is left untouched.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        this.gradientDrawable.draw(new Canvas(bitmap));
        // The superclass receives the painted bitmap, which is the copy when one was made.
        super.setImageBitmap(bitmap);
    }
}
