// Stand-in for DanmakuFlameMaster's Danmakus (tga fork): a list of danmaku.
package master.flame.danmaku.tga.danmaku.model.android;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import master.flame.danmaku.tga.danmaku.model.BaseDanmaku;
import master.flame.danmaku.tga.danmaku.model.IDanmakus;

public class Danmakus implements IDanmakus {
  /**
   * A plain list kept in the order items were added, unlike the library's default Danmakus, which
   * keeps them sorted by time.
   */
  private final List<BaseDanmaku> items = new ArrayList<>();

  @Override
  public Collection<BaseDanmaku> getCollection() {
    return items;
  }
}
