// Stand-in for DanmakuFlameMaster's DanmakuTimer (tga fork): the danmaku clock, in milliseconds.
package master.flame.danmaku.tga.danmaku.model;

public class DanmakuTimer {
  public long currMillisecond;

  /** Sets the clock and returns how far it moved. */
  public long update(long curr) {
    long elapsed = curr - currMillisecond;
    currMillisecond = curr;
    return elapsed;
  }
}
