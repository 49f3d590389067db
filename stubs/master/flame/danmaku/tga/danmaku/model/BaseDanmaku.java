// Stand-in for DanmakuFlameMaster's BaseDanmaku (tga fork): one right-to-left scrolling danmaku,
// with the fields the app sets and the size its cache stuffer measures.
package master.flame.danmaku.tga.danmaku.model;

import android.graphics.Bitmap;

public class BaseDanmaku {
  /** Start time on the danmaku clock, in ms. */
  public long time;
  public Duration duration;
  public CharSequence text;
  public int textColor = 0xFFFFFFFF;
  /** In px; 0 leaves the view's default size. */
  public float textSize;
  /** Drawn as the text's stroke when the context gives a stroke width; 0 draws none. */
  public int textShadowColor;
  /** A frame round the danmaku; 0 draws none. */
  public int borderColor;
  public int padding;
  /** Above 0 the danmaku is shown even when no line is free. */
  public int priority;
  public int alpha = 255;
  public boolean isLive;
  public boolean isGuest;
  /** For the app's cache stuffer: a picture, a background style and its gradient's ends. */
  public Bitmap bitmap;
  public int backgroundStyle;
  public int gradientStartColor;
  public int gradientEndColor;
  /** Set by measure. */
  public float paintWidth;
  public float paintHeight;
}
