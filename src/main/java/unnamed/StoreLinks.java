/*
 * Static lookup from a display name to a store page path, filled once at class load.
 */
package unnamed;

import java.util.HashMap;

public abstract class StoreLinks {
   public static final HashMap storeLinks;

   static {
      // All 15 names are distinct keys, but several share the same path, so different names can
      // open the same store page.
      NamedPair[] pairs = new NamedPair[]{new NamedPair("黄梅戏", "/app/store?id=com.sampleco.huangmei"), new NamedPair("越剧", "/app/store?id=com.demoapps.yue"), new NamedPair("京剧", "/app/store?id=com.demoapps.jing"), new NamedPair("豫剧", "/app/store?id=com.demoapps.yu"), new NamedPair("曲剧", "/app/store?id=com.demoapps.yu"), new NamedPair("越调", "/app/store?id=com.demoapps.yu"), new NamedPair("河南坠子", "/app/store?id=com.demoapps.yu"), new NamedPair("坠子", "/app/store?id=com.demoapps.yu"), new NamedPair("秦腔", "/app/store?id=com.demoapps.qin"), new NamedPair("眉户", "/app/store?id=com.demoapps.qin"), new NamedPair("碗碗腔", "/app/store?id=com.demoapps.qin"), new NamedPair("评剧", "/app/store?id=com.demoapps.ping"), new NamedPair("川剧", "/app/store?id=com.demoapps.chuan"), new NamedPair("粤剧", "/app/store?id=com.demoapps.guang"), new NamedPair("昆曲", "/app/store?id=com.demoapps.kun")};
      // The map is sized through MapUtils.capacityFor for the 15 pairs added next.
      HashMap map = new HashMap<>(MapUtils.capacityFor(15));
      MapUtils.putAll(map, pairs);
      storeLinks = map;
   }
}
