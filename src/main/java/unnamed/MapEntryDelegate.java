/*
 * Map entry handed out while iterating a map builder. Its setValue writes the new value back
 * through the builder and keeps the iterator usable. The entry caches its own value, so getValue
 * returns the last value set through this entry even if the builder changes later.
 */
package unnamed;

public final class MapEntryDelegate extends MapEntryBase {
    public final PairedIterator map;
    public Object valueCache;

    public MapEntryDelegate(PairedIterator map, Object key, Object value) {
        super(key, 0, value);
        this.map = map;
        this.valueCache = value;
    }

    @Override
    public final Object getValue() {
        return valueCache;
    }

    @Override
    public final Object setValue(Object newValue) {
        Object oldValue = this.valueCache;
        this.valueCache = newValue;
        MapBuilderIterator builderIterator = (MapBuilderIterator) this.map.builderIterator;
        MapBuilder builder = builderIterator.builder;
        Object entryKey = this.key;
        // If the key has been removed from the builder in the meantime, only the cached value
        // changes.
        if (builder.containsKey(entryKey)) {
            boolean hasNext = builderIterator.hasNext;
            if (hasNext) {
                if (!hasNext) {
                    Errors.illegalState();
                    return null;
                }
                TrieNodeIterator nodeIterator = builderIterator.path[builderIterator.pathIndex];
                Object currentKey = nodeIterator.buffer[nodeIterator.index];
                builder.put(entryKey, newValue);
                // A put may rebuild trie nodes, so the iteration path is rebuilt to point at the
                // key the iterator was on. That key is located by its hash, or by 0 when the key
                // is null.
                builderIterator.resetPath(currentKey != null ? currentKey.hashCode() : 0, builder.node, currentKey, 0);
            } else {
                builder.put(entryKey, newValue);
            }
            // Syncing the expected count stops this entry's own write from being seen as a
            // concurrent modification on the iterator's next step.
            builderIterator.expectedModCount = builder.modCount;
        }
        return oldValue;
    }
}
