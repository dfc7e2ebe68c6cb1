/*
 * Builds EntryMap instances typed as ScopeEntries. put returns this so calls can be chained;
 * putEntry is a void form of put.
 */
package unnamed;

public final class ScopeEntryBuilder extends EntryMapBuilder {
    public ScopeEntryBuilder() {
    }

    public ScopeEntryBuilder(int i) {
        super(i);
    }

    @Override
    public final EntryMapBuilder put(Object obj, Object obj2) {
        super.put(obj, obj2);
        return this;
    }

    @Override
    public final EntryMap build() {
        // The cast requires the superclass build to produce a ScopeEntries instance; any other
        // type throws ClassCastException.
        return (ScopeEntries) super.build();
    }

    public final ScopeEntries buildEntries() {
        return (ScopeEntries) super.build();
    }

    public final void putEntry(Object obj, Object obj2) {
        super.put(obj, obj2);
    }
}
