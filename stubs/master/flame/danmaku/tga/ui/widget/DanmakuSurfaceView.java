// Stand-in for DanmakuFlameMaster's DanmakuSurfaceView (tga fork): a transparent view that holds
// the danmaku it is given and draws each one scrolling from the right edge to the left over its
// duration, on a clock that runs from start() while the draw task is not paused. Each danmaku takes
// the first free line as it enters; the callback hears prepared() and, each frame, updateTimer().
package master.flame.danmaku.tga.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import master.flame.danmaku.tga.controller.DrawHandler;
import master.flame.danmaku.tga.danmaku.model.BaseDanmaku;
import master.flame.danmaku.tga.danmaku.model.DanmakuTimer;
import master.flame.danmaku.tga.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.tga.danmaku.parser.BaseDanmakuParser;

/**
 * A plain View drawn in onDraw on the main thread, unlike the library's DanmakuSurfaceView, which
 * extends SurfaceView and draws on its own thread.
 */
public class DanmakuSurfaceView extends View {
  private static final long DEFAULT_DURATION = 3800L;
  private static final int LINE_MARGIN = 4;
  /** A frame about every 16 ms (60 a second), posted with its delay so that the looper idles between frames. */
  private static final long FRAME_MILLIS = 16L;

  private final List<BaseDanmaku> danmakus = new ArrayList<>();
  /** Line of each danmaku on screen; -1 for one dropped for want of a line. */
  private final Map<BaseDanmaku, Integer> lines = new IdentityHashMap<>();
  private final DanmakuTimer timer = new DanmakuTimer();
  private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
  private final float defaultTextSize;
  private DrawHandler.Callback callback;
  private DanmakuContext config;
  private boolean prepared;
  private boolean started;
  private boolean paused;
  private boolean danmakuVisible = true;
  private boolean showFps;
  private long clockBase;
  private long clockStartUptime;
  private long lastFrameUptime;
  private float fps;
  /** Height of a line: the tallest danmaku measured so far, plus a margin. */
  private float lineHeight;
  private final Runnable frame = this::onFrame;

  public DanmakuSurfaceView(Context context) {
    super(context);
    defaultTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
    textPaint.setTextSize(defaultTextSize);
    Paint.FontMetrics metrics = textPaint.getFontMetrics();
    lineHeight = metrics.descent - metrics.ascent + LINE_MARGIN;
  }

  public void setCallback(DrawHandler.Callback callback) {
    this.callback = callback;
  }

  public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
    this.config = config;
    if (parser != null && parser.getDanmakus() != null) {
      for (BaseDanmaku danmaku : parser.getDanmakus().getCollection()) addDanmaku(danmaku);
    }
    prepared = true;
    post(() -> {
      if (callback != null) callback.prepared();
    });
  }

  public boolean isPrepared() {
    return prepared;
  }

  public void showFPS(boolean show) {
    showFps = show;
  }

  /** Danmaku are drawn straight onto the canvas each frame: there is no drawing cache to turn on. */
  public void enableDanmakuDrawingCache(boolean enable) {
  }

  /** Runs the clock from 0; shown or hidden stays as it is. */
  public void start() {
    started = true;
    paused = false;
    seek(0L);
    scheduleFrame();
  }

  /** Shows the danmaku and runs the clock from position. */
  public void start(long position) {
    danmakuVisible = true;
    start();
    seek(position);
  }

  public long getCurrentTime() {
    return timer.currMillisecond;
  }

  public void addDanmaku(BaseDanmaku danmaku) {
    if (config != null && config.duplicateMergingEnabled && danmaku.text != null) {
      for (BaseDanmaku other : lines.keySet()) {
        if (danmaku.text.toString().equals(String.valueOf(other.text))) return;
      }
    }
    int index = danmakus.size();
    while (index > 0 && danmakus.get(index - 1).time > danmaku.time) index--;
    danmakus.add(index, danmaku);
  }

  /** Removes the danmaku already shown or showing; later ones stay. */
  public void clearDanmakusOnScreen() {
    long now = timer.currMillisecond;
    for (Iterator<BaseDanmaku> it = danmakus.iterator(); it.hasNext(); ) {
      BaseDanmaku danmaku = it.next();
      if (danmaku.time > now) break;
      it.remove();
      letGo(danmaku);
    }
    invalidate();
  }

  public void hide() {
    danmakuVisible = false;
    invalidate();
  }

  public long hideAndPauseDrawTask() {
    hide();
    paused = true;
    return timer.currMillisecond;
  }

  /** position null resumes from where the clock stands. */
  public void showAndResumeDrawTask(Long position) {
    danmakuVisible = true;
    paused = false;
    seek(position != null ? position : timer.currMillisecond);
    scheduleFrame();
  }

  public void release() {
    started = false;
    removeCallbacks(frame);
    for (BaseDanmaku danmaku : danmakus) letGo(danmaku);
    danmakus.clear();
    lines.clear();
    callback = null;
    prepared = false;
    invalidate();
  }

  private void seek(long position) {
    clockBase = position;
    clockStartUptime = SystemClock.uptimeMillis();
    timer.update(position);
  }

  private void scheduleFrame() {
    removeCallbacks(frame);
    if (started && !paused) postOnAnimation(frame);
  }

  private void onFrame() {
    if (!started || paused) return;
    long uptime = SystemClock.uptimeMillis();
    if (lastFrameUptime > 0 && uptime > lastFrameUptime) fps = 1000f / (uptime - lastFrameUptime);
    lastFrameUptime = uptime;
    timer.update(clockBase + uptime - clockStartUptime);
    long now = timer.currMillisecond;
    for (Iterator<BaseDanmaku> it = danmakus.iterator(); it.hasNext(); ) {
      BaseDanmaku danmaku = it.next();
      if (danmaku.time > now) break;
      if (danmaku.time + duration(danmaku) < now) {
        it.remove();
        letGo(danmaku);
      }
    }
    if (callback != null) callback.updateTimer(timer);
    invalidate();
    postDelayed(frame, FRAME_MILLIS);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (!danmakuVisible || config == null) return;
    long now = timer.currMillisecond;
    int width = getWidth();
    for (BaseDanmaku danmaku : danmakus) {
      if (danmaku.time > now) break;
      textPaint.setTextSize(danmaku.textSize > 0 ? danmaku.textSize : defaultTextSize);
      Integer line = lines.get(danmaku);
      if (line == null) {
        if (config.cacheStufferProxy != null) config.cacheStufferProxy.prepareDrawing(danmaku);
        config.cacheStuffer.measure(danmaku, textPaint, false);
        lineHeight = Math.max(lineHeight, danmaku.paintHeight + LINE_MARGIN);
        line = freeLine(danmaku, now, width);
        lines.put(danmaku, line);
      }
      if (line < 0) continue;
      float progress = (float) (now - danmaku.time) / duration(danmaku);
      float left = width - progress * (width + danmaku.paintWidth);
      // Each danmaku is drawn in its own space, its corner at (0, 0), as into a drawing cache.
      canvas.save();
      canvas.translate(left, line * lineHeight);
      config.cacheStuffer.drawDanmaku(danmaku, canvas, 0f, 0f, textPaint, config.strokeWidth);
      canvas.restore();
    }
    if (showFps) {
      textPaint.setTextSize(defaultTextSize);
      textPaint.setColor(Color.GREEN);
      textPaint.setAlpha(255);
      canvas.drawText(String.format(Locale.US, "fps %.1f", fps), 8f, getHeight() - 8f, textPaint);
    }
  }

  /** The first line whose last danmaku has wholly entered the screen; -1 when none is and overlapping is prevented. */
  private int freeLine(BaseDanmaku danmaku, long now, int width) {
    int count = Math.max(1, (int) (getHeight() / lineHeight));
    Integer max = config.maximumLines.get(DanmakuContext.TYPE_SCROLL_RL);
    if (max != null && max > 0) count = Math.min(count, max);
    float[] tails = new float[count];
    for (Map.Entry<BaseDanmaku, Integer> entry : lines.entrySet()) {
      int line = entry.getValue();
      if (line < 0 || line >= count || entry.getKey() == danmaku) continue;
      BaseDanmaku other = entry.getKey();
      float progress = (float) (now - other.time) / duration(other);
      float right = width - progress * (width + other.paintWidth) + other.paintWidth;
      tails[line] = Math.max(tails[line], right);
    }
    int best = 0;
    for (int line = 0; line < count; line++) {
      if (tails[line] < width) return line;
      if (tails[line] < tails[best]) best = line;
    }
    boolean prevent = Boolean.TRUE.equals(config.overlappingPrevented.get(DanmakuContext.TYPE_SCROLL_RL));
    return prevent && danmaku.priority <= 0 ? -1 : best;
  }

  private static long duration(BaseDanmaku danmaku) {
    return danmaku.duration != null && danmaku.duration.value > 0 ? danmaku.duration.value : DEFAULT_DURATION;
  }

  private void letGo(BaseDanmaku danmaku) {
    lines.remove(danmaku);
    if (config != null && config.cacheStufferProxy != null) config.cacheStufferProxy.releaseResource(danmaku);
  }
}
