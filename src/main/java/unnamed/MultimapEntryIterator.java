/*
 * Flattens a GroupedMap, whose values are ImmutableCollections, into one run of EntryPair(key,
 * value) items. currentKey and valueIterator hold the position between calls. Because
 * valueIterator starts empty, the first next call pulls the first map entry before it yields a
 * value.
 */
package unnamed;

import com.google.common.collect.ImmutableCollection;

import java.util.Map;
import java.util.Objects;

public final class MultimapEntryIterator extends IteratorBase {

  public final IteratorBase mapIterator;
  public Object currentKey = null;
  public IteratorBase valueIterator = EmptyIterator.EMPTY;

  public MultimapEntryIterator(GroupedMap multimap) {
    this.mapIterator = multimap.map.entrySet().iterator();
    return;
  }

  @Override
  public final boolean hasNext() {
    boolean next;
    if (valueIterator.hasNext() || (this.mapIterator.hasNext())) {

      next = true;
    } else {

      next = false;
    }

    return next;
  }

  @Override
  public final Object next() {
    // Moves on to the next key's values once the current ones are used up.
    if (valueIterator.hasNext()==false) {
      Map.Entry entry = (Map.Entry) mapIterator.next();
      this.currentKey = entry.getKey();
      this.valueIterator = ((ImmutableCollection) entry.getValue()).iterator();
    }
    Object currentKey = ((this.currentKey));
    // A null key stored in the map makes this throw NullPointerException.
    currentKey = Objects.requireNonNull(currentKey);

    return new EntryPair(currentKey, this.valueIterator.next());
  }
}
