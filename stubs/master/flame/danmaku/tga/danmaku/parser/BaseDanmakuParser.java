// Stand-in for DanmakuFlameMaster's BaseDanmakuParser (tga fork): gives the danmaku known before
// playback (parsed once), which the view takes on prepare.
package master.flame.danmaku.tga.danmaku.parser;

import master.flame.danmaku.tga.danmaku.model.IDanmakus;

public abstract class BaseDanmakuParser {
  private IDanmakus danmakus;

  protected abstract IDanmakus parse();

  public IDanmakus getDanmakus() {
    if (danmakus == null) danmakus = parse();
    return danmakus;
  }

  public void release() {
    danmakus = null;
  }
}
