// Stand-in for DanmakuFlameMaster's DanmakuFactory (tga fork): makes new danmaku.
package master.flame.danmaku.tga.danmaku.parser;

import master.flame.danmaku.tga.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
  /** A right-to-left scrolling danmaku, the only kind the stand-in draws. */
  public BaseDanmaku createDanmaku() {
    return new BaseDanmaku();
  }
}
