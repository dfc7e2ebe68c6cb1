/*
 * Wraps a map entry so that its value is either computed from the key and value or redirected into
 * a nested map. The constructor used fixes kind, which then selects the branch in every accessor,
 * and keys pass through unchanged in both modes.
 */
package unnamed;

import java.util.Map;

/**
 * Map entry view with two modes. Kind 0 returns the key and value passed through a
 * BinaryOperation. Kind 1 treats the value as a nested map and reads or writes the owner's key in it.
 */
public final class TransformingEntry extends EntryBase {

    public final Map.Entry entry;
    public final Object owner;
    public final int kind;

    public TransformingEntry(EntryOwner owner, Map.Entry entry) {
        super(0);
        this.kind = 1;
        this.entry = entry;
        this.owner = owner;
    }

    public TransformingEntry(Map.Entry entry, BinaryOperation owner) {
        super(0);
        this.kind = 0;
        this.entry = entry;
        this.owner = owner;
    }

    @Override
    public final Object getKey() {
        int kind = this.kind;
        Map.Entry entry = this.entry;
        switch (kind) {
            case 0:
                return entry.getKey();
            default:
                return entry.getKey();
        }
    }

    @Override
    public final Object getValue() {
        int kind = this.kind;
        Object owner = this.owner;
        Map.Entry entry = this.entry;
        switch (kind) {
            case 0: {
                Object key = entry.getKey();
                // Computed on every call, not cached; e.g. an operation that adds its arguments
                // would give 3 for key 1 and value 2.
                return ((BinaryOperation) owner).apply3(key, entry.getValue());
            }
            default: {
                Map map = (Map) entry.getValue();
                // Returns null when the nested map has no entry for the owner's key.
                return map.get(((KeyRef) ((EntryOwner) owner).keyRef).key);
            }
        }
    }

    @Override
    public  Object setValue(Object o) {
        switch (kind) {
            case 1:
                Map map = (Map) this.entry.getValue();
                Object key = ((KeyRef) ((EntryOwner) owner).keyRef).key;
                // A null value is rejected with NullPointerException before the write. The return
                // is the nested map's previous value for that key.
                o.getClass();
                return  map.put(key, o);
            default:
                // Kind 0 has no write path of its own and defers to EntryBase.
                return super.setValue(o);
        }
    }

}
