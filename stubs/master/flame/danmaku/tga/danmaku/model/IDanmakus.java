// Stand-in for DanmakuFlameMaster's IDanmakus (tga fork): a set of danmaku.
package master.flame.danmaku.tga.danmaku.model;

import java.util.Collection;

public interface IDanmakus {
  Collection<BaseDanmaku> getCollection();
}
