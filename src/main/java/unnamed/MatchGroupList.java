/*
 * Collection view with two modes picked by kind. Kind 0 presents the groups of a regex match held
 * in a MatchResultImpl; any other kind presents the values of a MapBase. Size, membership and
 * iteration each switch on kind and read the target directly.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;

public final class MatchGroupList extends CollectionBase
{
    public final Object target;
    public final int kind;
    
    public MatchGroupList(final Object target, final int n) {
        super();
        this.kind = n;
        this.target = target;
    }
    
    @Override
    public final boolean contains(final Object o) {
        switch (this.kind) {
            case 0: {
                // Null is passed on to the inherited search, but any other object that is not a
                // MatchGroup is rejected at once.
                if (o != null && !(o instanceof MatchGroup)) {
                    return false;
                }
                return super.contains((MatchGroup)o);
            }
            default: {
                return ((MapBase)this.target).containsValue(o);
            }
        }
    }
    
    public MatchGroup group(final int n) {
        final Matcher matcher = ((MatchResultImpl)this.target).matcher;
        final IntRange rangeOf = CallbackBase.rangeOf(matcher.start(n), matcher.end(n));
        // Returns null when the range's first index is negative; Matcher.start gives -1 for a
        // group that did not take part in the match.
        if (rangeOf.first >= 0) {
            return new MatchGroup(Objects.requireNonNull(matcher.group(n)), rangeOf);
        }
        return null;
    }
    
    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0: {
                // groupCount leaves out group 0, the whole match, hence the + 1: a pattern with
                // two groups gives size 3.
                return ((MatchResultImpl)this.target).matcher.groupCount() + 1;
            }
            default: {
                return ((MapBase)this.target).size;
            }
        }
    }
    
    @Override
    public boolean isEmpty() {
        // A match always has group 0, so the kind 0 list is never empty.
        if (this.kind == 0) {
            return false;
        }
        return super.isEmpty();
    }
    
    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0: {
                final IntRange empty = IntRange.EMPTY;
                // Walks indices 0 through size − 1, mapped through DispatchingCallback to produce
                // each element.
                return new MappedIterator(new MergedIterable(new RangeIterable(new IntRange(0, this.size() - 1, 1), 0), new DispatchingCallback(this, 29), 1));
            }
            default: {
                final Table table = ((MapBase)this.target).table;
                final EntryIteratorBase[] array = new EntryIteratorBase[8];
                for (int i = 0; i < 8; ++i) {
                    array[i] = new MapEntryIterator(2);
                }
                return new MapIterator(table, array);
            }
        }
    }
}
