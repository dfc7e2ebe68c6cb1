/*
 * Runs one of four payload-based computations chosen by kind: resolving a color, grouping entries
 * by key into a lookup view, resetting a scope holder, or allocating a result array. The payload's
 * type must match the kind, because each branch casts it directly.
 */
package unnamed;

import java.util.ArrayList;

public final class SwitchThunk implements Function0 {
    public final int kind;
    public final Object payload;

    public SwitchThunk(Object obj, int kind) {
        this.kind = kind;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ColorSet colors = ((ColorSetHolder) this.payload).colors;
                // Passes both colors, together with the emphasized easing's value at fraction 0.0,
                // to resolveColor.
                long resolved = ContextRunner.resolveColor(colors.containerColor, colors.contentColor, MotionSpecs.emphasizedEasing.evaluate(0.0f));
                return new ColorValue(resolved);
            case 1:
                // Groups the entries by key; an entry whose key repeats is collected into a list.
                ArrayList<IndexedKey> argList = ((EntryBundle) this.payload).entries;
                HashTable mapping = new HashTable(argList.size());
                int size = argList.size();
                for (int i = 0; i < size; i++) {
                    IndexedKey keyWrapper = argList.get(i);
                    Object entry = keyWrapper;
                    int index = keyWrapper.index;
                    // An untagged entry is keyed by its boxed index; a tagged one is keyed by a
                    // TaggedKey built from index and tag, so the tag takes part in the key.
                    Object resolvedKey = keyWrapper.tag != null ? new TaggedKey(keyWrapper.index, keyWrapper.tag) : index;
                    int slot = mapping.findIndex(resolvedKey);
                    // A negative slot means the key is absent, and ~slot gives its insertion
                    // position; for example, -4 gives position 3.
                    boolean insert = slot < 0;
                    Object existing = insert ? null : mapping.values[slot];
                    // The first duplicate replaces the stored entry with a SmallList holding both
                    // entries; later duplicates are appended to that list.
                    if (existing != null) {
                        if (existing instanceof SmallList) {
                            SmallList list = (SmallList) existing;
                            list.add(entry);
                            entry = list;
                        } else {
                            SmallList list = new SmallList(2);
                            list.add(existing);
                            list.add(entry);
                            entry = list;
                        }
                    }
                    if (insert) {
                        mapping.keys[~slot] = resolvedKey;
                        mapping.values[~slot] = entry;
                    } else {
                        mapping.values[slot] = entry;
                    }
                }
                return new KeyIndexView(mapping);
            case 2:
                ScopeHolder holder = (ScopeHolder) this.payload;
                // Resets the holder with -1 and returns Unit.
                holder.reset(-1);
                return Unit.INSTANCE;
            default:
                // Allocates one ValueResult slot per collector; every slot starts as null.
                return new ValueResult[((FlowCollector[]) this.payload).length];
        }
    }
}
