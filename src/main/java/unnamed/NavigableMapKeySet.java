/*
 * A NavigableSet view over the keys of the map held in the inherited field b. Every query, view
 * and poll is answered by the matching NavigableMap key method, so the map must really be a
 * NavigableMap or each call throws ClassCastException. pollFirst and pollLast remove entries from
 * that map.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedSet;

public final class NavigableMapKeySet extends qx5 implements NavigableSet, SortedSet {
   public NavigableMapKeySet(Map map) {
      super(map);
   }

   @Override
   public final Map a() {
      return (NavigableMap)((Map)this.b);
   }

   @Override
   public final Object ceiling(Object key) {
      return ((NavigableMap)((Map)this.b)).ceilingKey(key);
   }

   @Override
   public final Comparator comparator() {
      return ((NavigableMap)((Map)this.b)).comparator();
   }

   @Override
   public final Iterator descendingIterator() {
      return this.descendingSet().iterator();
   }

   @Override
   public final NavigableSet descendingSet() {
      return ((NavigableMap)((Map)this.b)).descendingKeySet();
   }

   @Override
   public final Object first() {
      return ((NavigableMap)((Map)this.b)).firstKey();
   }

   @Override
   public final Object floor(Object key) {
      return ((NavigableMap)((Map)this.b)).floorKey(key);
   }

   @Override
   public final NavigableSet headSet(Object toKey, boolean inclusive) {
      return ((NavigableMap)((Map)this.b)).headMap(toKey, inclusive).navigableKeySet();
   }

   @Override
   public final Object higher(Object key) {
      return ((NavigableMap)((Map)this.b)).higherKey(key);
   }

   @Override
   public final Object last() {
      return ((NavigableMap)((Map)this.b)).lastKey();
   }

   @Override
   public final Object lower(Object key) {
      return ((NavigableMap)((Map)this.b)).lowerKey(key);
   }

   @Override
   public final Object pollFirst() {
      return tk5.T(((NavigableMap)((Map)this.b)).pollFirstEntry());
   }

   @Override
   public final Object pollLast() {
      return tk5.T(((NavigableMap)((Map)this.b)).pollLastEntry());
   }

   @Override
   public final NavigableSet subSet(Object fromKey, boolean fromInclusive, Object toKey, boolean toInclusive) {
      return ((NavigableMap)((Map)this.b)).subMap(fromKey, fromInclusive, toKey, toInclusive).navigableKeySet();
   }

   @Override
   public final NavigableSet tailSet(Object fromKey, boolean inclusive) {
      return ((NavigableMap)((Map)this.b)).tailMap(fromKey, inclusive).navigableKeySet();
   }

   /**
    * The short forms follow SortedSet rules: head is exclusive, sub runs from inclusive to
    * exclusive, and tail is inclusive. With keys 1, 3 and 5, headSet(3) is {1}, subSet(1, 5) is
    * {1, 3} and tailSet(3) is {3, 5}.
    */
   @Override
   public final SortedSet headSet(Object toKey) {
      return this.headSet(toKey, false);
   }

   @Override
   public final SortedSet subSet(Object fromKey, Object toKey) {
      return this.subSet(fromKey, true, toKey, false);
   }

   @Override
   public final SortedSet tailSet(Object fromKey) {
      return this.tailSet(fromKey, true);
   }
}
