// Stand-in for DanmakuFlameMaster's DrawHandler (tga fork): here only its Callback, which the
// danmaku view calls when it is prepared and on each frame.
package master.flame.danmaku.tga.controller;

import master.flame.danmaku.tga.danmaku.model.DanmakuTimer;

public final class DrawHandler {
  private DrawHandler() {
  }

  public interface Callback {
    void prepared();

    void updateTimer(DanmakuTimer timer);
  }
}
