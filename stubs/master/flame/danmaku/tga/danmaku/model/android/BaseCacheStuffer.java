// Stand-in for DanmakuFlameMaster's BaseCacheStuffer (tga fork): measures a danmaku and draws it
// (background, stroke, text, border) at a place; Proxy hears when one is about to be drawn and
// when it is let go.
package master.flame.danmaku.tga.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import master.flame.danmaku.tga.danmaku.model.BaseDanmaku;

public abstract class BaseCacheStuffer {
  public abstract static class Proxy {
    public abstract void prepareDrawing(BaseDanmaku danmaku);

    public abstract void releaseResource(BaseDanmaku danmaku);
  }

  private final TextPaint strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
  private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  /** Sets the danmaku's paintWidth and paintHeight; the paint already has its text size. */
  public abstract void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread);

  protected abstract void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint);

  protected abstract void drawText(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, TextPaint paint);

  protected abstract void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top);

  /** paint has the danmaku's text size; top and left are the danmaku's corner. */
  public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, TextPaint paint, float strokeWidth) {
    drawBackground(danmaku, canvas, left, top);
    String text = danmaku.text == null ? "" : danmaku.text.toString();
    float x = left + danmaku.padding;
    float baseline = top + danmaku.padding - paint.getFontMetrics().ascent;
    if (strokeWidth > 0 && danmaku.textShadowColor != 0) {
      strokePaint.set(paint);
      strokePaint.setStyle(Paint.Style.STROKE);
      strokePaint.setStrokeWidth(strokeWidth);
      strokePaint.setColor(danmaku.textShadowColor);
      strokePaint.setAlpha(danmaku.alpha);
      drawStroke(danmaku, text, canvas, x, baseline, strokePaint);
    }
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(danmaku.textColor);
    paint.setAlpha(danmaku.alpha);
    drawText(danmaku, text, canvas, x, baseline, paint);
    if (danmaku.borderColor != 0) {
      borderPaint.setStyle(Paint.Style.STROKE);
      borderPaint.setStrokeWidth(2f);
      borderPaint.setColor(danmaku.borderColor);
      borderPaint.setAlpha(danmaku.alpha);
      canvas.drawRect(left, top, left + danmaku.paintWidth, top + danmaku.paintHeight, borderPaint);
    }
  }
}
