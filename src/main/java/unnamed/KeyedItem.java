package unnamed;

/**
 * Base for keyed nodes: it stores a key and a priority once, returns them as given, and reports no
 * next node unless a subclass overrides next.
 */
public abstract class KeyedItem implements KeyedNode {
    public final Object key;
    public final int priority;

    public KeyedItem(Object obj, int i) {
        this.key = obj;
        this.priority = i;
    }

    @Override
    public KeyedNode next() {
        return null;
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }
}
