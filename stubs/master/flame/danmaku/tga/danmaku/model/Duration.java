// Stand-in for DanmakuFlameMaster's Duration (tga fork): how long a danmaku stays on screen.
package master.flame.danmaku.tga.danmaku.model;

public class Duration {
  public long value;

  public Duration(long value) {
    this.value = value;
  }
}
