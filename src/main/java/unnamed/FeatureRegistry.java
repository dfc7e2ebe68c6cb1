/*
 * Holds a key set and a map from string keys to sets. The constructor copies every entry of the
 * given map into a new LinkedHashMap in the source's iteration order, so the map is a separate
 * object while the value sets are shared. DEFAULT is built from the empty instances.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class FeatureRegistry
{
   public static final FeatureRegistry DEFAULT = new FeatureRegistry(EmptyKeySet.INSTANCE, Objects.requireNonNull(EmptyMap.INSTANCE));
   public final Set keys;
   public final LinkedHashMap entries;

   public FeatureRegistry(EmptyKeySet keys, EmptyMap entries)
   {
      // Null-checks the keys before storing them.
      keys.getClass();
      this.keys = keys;
      LinkedHashMap entry = new LinkedHashMap();

      // Raw entries are cast per element; a key that is not a String, or a value that is not a
      // Set, throws ClassCastException.
      for (Map.Entry map : (Set<Map.Entry>) entries.entrySet()) {
         final String key = (String)map.getKey();
         final Set value = (Set)map.getValue();
         entry.put(key, value);
      }

      this.entries = entry;
   }
}
