// Stand-in for DanmakuFlameMaster's DanmakuContext (tga fork): the drawing settings the danmaku
// view reads, and the factory for new danmaku.
package master.flame.danmaku.tga.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;
import master.flame.danmaku.tga.danmaku.parser.DanmakuFactory;

public class DanmakuContext {
  /** Type key of right-to-left scrolling danmaku in the lines and overlapping maps. */
  public static final int TYPE_SCROLL_RL = 1;

  public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();
  public boolean duplicateMergingEnabled;
  public float strokeWidth;
  public boolean ftDanmakuVisible = true;
  public boolean fbDanmakuVisible = true;
  public boolean specialDanmakuVisible = true;
  public BaseCacheStuffer cacheStuffer = new SimpleTextCacheStuffer();
  public BaseCacheStuffer.Proxy cacheStufferProxy;
  public Map<Integer, Integer> maximumLines = new HashMap<>();
  public Map<Integer, Boolean> overlappingPrevented = new HashMap<>();

  public static DanmakuContext create() {
    return new DanmakuContext();
  }

  /** While on, a danmaku with the same text as one on screen is not shown. */
  public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
    // Only stores the flag. The library's DanmakuContext setters also add or remove a filter and
    // tell the view the settings have changed.
    duplicateMergingEnabled = enabled;
    return this;
  }

  public DanmakuContext setStrokeWidth(float width) {
    strokeWidth = width;
    return this;
  }

  // Top, bottom and special (positioned) danmaku: the stand-in makes and draws only scrolling ones.
  public DanmakuContext setFTDanmakuVisibility(boolean visible) {
    ftDanmakuVisible = visible;
    return this;
  }

  public DanmakuContext setFBDanmakuVisibility(boolean visible) {
    fbDanmakuVisible = visible;
    return this;
  }

  public DanmakuContext setSpecialDanmakuVisibility(boolean visible) {
    specialDanmakuVisible = visible;
    return this;
  }

  public DanmakuContext setCacheStuffer(BaseCacheStuffer stuffer, BaseCacheStuffer.Proxy proxy) {
    cacheStuffer = stuffer;
    cacheStufferProxy = proxy;
    return this;
  }

  /** Lines a type may use, by type; none or null means as many as fit. */
  public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLines) {
    maximumLines = maxLines == null ? new HashMap<>() : maxLines;
    return this;
  }

  /** By type: true drops a danmaku that finds no free line instead of drawing it over another. */
  public DanmakuContext preventOverlapping(Map<Integer, Boolean> preventPairs) {
    overlappingPrevented = preventPairs == null ? new HashMap<>() : preventPairs;
    return this;
  }
}
