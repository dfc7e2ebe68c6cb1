/*
 * A Collection view over one of several map-like sources, where kind picks the source type. Each
 * method switches on kind and forwards to that type's own operation. Branches without a forward
 * fall back to AbstractCollection, whose defaults work through iterator() and size(), so those two
 * methods must handle every kind. Kind 5, set by the one-argument constructor, views a plain Map's
 * values. Its bulk removals switch to removing by key when the values iterator cannot remove.
 * Every operation goes to the stored source, so changes made through the view land in it.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

// kind selects how source is viewed; 5 means a plain Map's values.
public class MapCollectionView extends AbstractCollection {
    /**
     * Stored as Object. Each branch casts it to the type its kind implies, so a kind that does not
     * match the source's real type fails with ClassCastException.
     */
    public final Object source;
    public final int kind;

    public MapCollectionView(final Map source) {
        this.kind = 5;
        this.source = source;
    }

    @Override
    public final void clear() {
        // The default branch also serves kind 5, clearing the whole backing Map.
        switch (this.kind) {
            case 0: {
                ((EntryMultimap) this.source).clear();
                break;
            }
            default: {
                ((Map) this.source).clear();
                break;
            }
            case 1: {
                ((ValueMultimap) this.source).clear();
                break;
            }
            case 2: {
                ((ArrayBackedMap) this.source).clear();
                break;
            }
            case 3: {
                ((LinkedValueMap) this.source).clear();
                break;
            }
            case 4: {
                ((ObjectMap) this.source).clear();
                break;
            }
        }
    }

    @Override
    public boolean contains(final Object o) {
        switch (this.kind) {
            case 0: {
                // Only Map.Entry arguments can match. Key and value are looked up together, so a
                // matching key with a different value gives false.
                return o instanceof Map.Entry && ((EntryMultimap) this.source).containsEntry(((Map.Entry) o).getKey(), ((Map.Entry) o).getValue());
            }
            case 5: {
                return ((Map) this.source).containsValue(o);
            }
            case 1: {
                return ((ValueMultimap) this.source).containsValue(o);
            }
            case 2: {
                return ((ArrayBackedMap) this.source).containsValue(o);
            }
            case 4: {
                return ((ObjectMap) this.source).containsValue(o);
            }
            default: {
                // Kind 3 and unknown kinds search by walking iterator().
                return super.contains(o);
            }
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            default: {
                // Kinds other than 4 and 5 use the inherited default, which tests size() == 0.
                return super.isEmpty();
            }
            case 5: {
                return ((Map) this.source).isEmpty();
            }
            case 4: {
                return ((ObjectMap) this.source).isEmpty();
            }
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0: {
                return ((EntryMultimap) this.source).entryIterator();
            }
            default: {
                // Kind 5 and unknown kinds walk the Map's entry set through a ValueIterator built
                // with argument 1.
                return new ValueIterator(((Map) this.source).entrySet().iterator(), 1);
            }
            case 1: {
                return ((ValueMultimap) this.source).valueIterator();
            }
            case 2: {
                return ((ArrayBackedMap) this.source).valuesIterator();
            }
            case 3: {
                return ((LinkedValueMap) this.source).valuesIterator();
            }
            case 4: {
                // Kind 4 iterates the ObjectMap through an ObjectMapIterator built with argument
                // 2.
                return new ObjectMapIterator(((ObjectMap) this.source), 2);
            }
        }
    }

    @Override
    public boolean remove(final Object o) {
        switch (this.kind) {
            default: {
                return super.remove(o);
            }
            case 0: {
                return o instanceof Map.Entry && ((EntryMultimap) this.source).remove(((Map.Entry) o).getKey(), ((Map.Entry) o).getValue());
            }
            case 5: {
                final Map map = (Map) this.source;
                try {
                    // The inherited remove goes through the values iterator's remove. If that is
                    // unsupported, the catch scans the entries instead.
                    return super.remove(o);
                } catch (final UnsupportedOperationException ex) {
                    for (final Map.Entry<Object, Object> entry : (Set<Map.Entry<Object, Object>>) map.entrySet()) {
                        // Stops at the first entry whose value matches. For {a=1, b=1}, remove(1)
                        // deletes one entry, returns true and leaves the other.
                        if (ActivityScopeProvider.isEqual(o, entry.getValue())) {
                            map.remove(entry.getKey());
                            return true;
                        }
                    }
                    return false;
                }
            }
        }
    }

    @Override
    public boolean removeAll(final Collection collection) {
        switch (this.kind) {
            default: {
                return super.removeAll(collection);
            }
            case 5: {
                final Map map = (Map) this.source;
                try {
                    // Throws NullPointerException for a null collection before the inherited
                    // removeAll runs.
                    collection.getClass();
                    return super.removeAll(collection);
                } catch (final UnsupportedOperationException ex) {
                    // The fallback gathers the key of every entry whose value is in the collection
                    // and removes them through the key set, so repeated values all go. For
                    // example, {a=1, b=1, c=2} minus [1] leaves {c=2}.
                    final HashSet set = new HashSet();
                    for (final Map.Entry<Object, Object> entry : (Set<Map.Entry<Object, Object>>) map.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            set.add(entry.getKey());
                        }
                    }
                    return map.keySet().removeAll(set);
                }
            }
        }
    }

    @Override
    public boolean retainAll(final Collection collection) {
        switch (this.kind) {
            default: {
                return super.retainAll(collection);
            }
            case 5: {
                final Map map = (Map) this.source;
                try {
                    collection.getClass();
                    return super.retainAll(collection);
                } catch (final UnsupportedOperationException ex) {
                    // The fallback keeps only keys whose values are in the collection. For {a=1,
                    // b=2} retaining [1], it collects {a}, and keySet().retainAll drops b.
                    final HashSet set = new HashSet();
                    for (final Map.Entry<Object, Object> entry : (Set<Map.Entry<Object, Object>>) map.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            set.add(entry.getKey());
                        }
                    }
                    return map.keySet().retainAll(set);
                }
            }
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0: {
                return ((EntryMultimap) this.source).size();
            }
            default: {
                // Kind 5 and unknown kinds report the backing Map's size.
                return ((Map) this.source).size();
            }
            case 1: {
                return ((ValueMultimap) this.source).size();
            }
            case 2: {
                return ((ArrayBackedMap) this.source).size();
            }
            case 3: {
                return ((LinkedValueMap) this.source).size();
            }
            case 4: {
                return ((ObjectMap) this.source).size();
            }
        }
    }

    /**
     * Accepts any kind with any source. Nothing here checks that the two agree.
     */
    public MapCollectionView(final Object source, final int kind) {
        this.kind = kind;
        this.source = source;
    }
}
