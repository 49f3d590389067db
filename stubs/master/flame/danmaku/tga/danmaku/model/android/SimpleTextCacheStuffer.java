// Stand-in for DanmakuFlameMaster's SimpleTextCacheStuffer (tga fork): one line of plain text with
// its padding; no background of its own.
package master.flame.danmaku.tga.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import master.flame.danmaku.tga.danmaku.model.BaseDanmaku;

public class SimpleTextCacheStuffer extends BaseCacheStuffer {
  @Override
  public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
    // Measures the text as a single line, unlike the library, which measures each entry of
    // danmaku.lines when a danmaku has several lines.
    String text = danmaku.text == null ? "" : danmaku.text.toString();
    Paint.FontMetrics metrics = paint.getFontMetrics();
    danmaku.paintWidth = paint.measureText(text) + 2 * danmaku.padding;
    danmaku.paintHeight = metrics.descent - metrics.ascent + 2 * danmaku.padding;
  }

  @Override
  protected void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
    canvas.drawText(lineText, left, top, paint);
  }

  @Override
  protected void drawText(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, TextPaint paint) {
    canvas.drawText(lineText, left, top, paint);
  }

  @Override
  protected void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
  }
}
