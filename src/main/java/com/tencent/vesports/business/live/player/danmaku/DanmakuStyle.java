package com.tencent.vesports.business.live.player.danmaku;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;

import master.flame.danmaku.tga.danmaku.model.BaseDanmaku;
import master.flame.danmaku.tga.danmaku.model.android.SimpleTextCacheStuffer;

/**
 * Draws rounded backgrounds behind danmaku; which background depends on backgroundStyle, and the stroke hook
 * draws nothing.
 */
public final class DanmakuStyle
  extends SimpleTextCacheStuffer
{
  public Shader highlightShader;
  public Shader normalShader;
  final Paint paint;
  public int padding;
  public RectF rect;
  
  public DanmakuStyle()
  {
    this.paint = new Paint();
    // Both shaders fade from one color to transparent (0) over 1600 px; beyond that, CLAMP keeps
    // the transparent end.
    this.normalShader = new LinearGradient(0.0F, 0.0F, 1600.0F, 0.0F, -15183185, 0, Shader.TileMode.CLAMP);
    this.highlightShader = new LinearGradient(0.0F, 0.0F, 1600.0F, 0.0F, -408803046, 0, Shader.TileMode.CLAMP);
    this.padding = 10;
  }
  
  @Override
  public final void measure(BaseDanmaku danmaku, TextPaint textPaint, boolean fromWorkerThread)
  {
    // padding is set before super runs so the base pass sees 5.
    danmaku.padding = 5;
    super.measure(danmaku, textPaint, fromWorkerThread);
  }
  
  @Override
  public final void drawStroke(BaseDanmaku danmaku, String text, Canvas canvas, float left, float top, Paint strokePaint)
  {
    // no stroke is drawn for these danmaku
  }
  
  @Override
  public final void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top)
  {
    try
    {
      // The paint is shared across danmaku, so alpha is reset on every draw.
      this.paint.setAlpha(255);
      int i = danmaku.backgroundStyle;
      if (i == 1)
      {
        if (danmaku.bitmap != null)
        {
          int width = danmaku.bitmap.getWidth();
          int height = danmaku.bitmap.getHeight();
          Matrix matrix = new Matrix();
          matrix.postScale(danmaku.paintHeight / width, danmaku.paintHeight / height);
          Bitmap bitmap = Bitmap.createBitmap(danmaku.bitmap, 0, 0, width, height, matrix, true);
          canvas.drawBitmap(bitmap, 0.0F, 0.0F, this.paint);
        }
        LinearGradient gradient = new LinearGradient(0.0F, 0.0F, left + danmaku.paintWidth, 0.0F, danmaku.gradientStartColor, danmaku.gradientEndColor, Shader.TileMode.CLAMP);
        this.paint.setShader(gradient);
        // The pill starts 5 px right of the paintHeight-wide slot and is inset 2 px top and bottom;
        // e.g. left 0, top 0, paintHeight 40, paintWidth 200 gives (45, 2, 200, 38).
        this.rect = new RectF(danmaku.paintHeight + left + 5.0F, top + 2.0F, left + danmaku.paintWidth, top + danmaku.paintHeight - 2.0F);
        canvas.drawRoundRect(this.rect, 45.0F, 45.0F, this.paint);
        return;
      }
      // Any backgroundStyle other than 1, 2 or 3 draws nothing.
      if ((i != 2) && (i != 3))
      {
        this.paint.setColor(0);
        return;
      }
      if (danmaku.backgroundStyle == 3)
      {
        this.paint.setShader(this.highlightShader);
      }
      else
      {
        this.paint.setShader(this.normalShader);
      }
      // Example: left 10, top 0, paintWidth 100, paintHeight 40 gives (10, 2, 108, 38).
      this.rect = new RectF(left, top + 2.0F, left + danmaku.paintWidth - 2.0F, top + danmaku.paintHeight - 2.0F);
      canvas.drawRoundRect(this.rect, 45.0F, 45.0F, this.paint);
    }
    catch (Exception e)
    {
      // drawing failures are ignored
    }
  }
}
