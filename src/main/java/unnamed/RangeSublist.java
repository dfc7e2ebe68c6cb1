/*
 * Presents a window of an ImmutableRangeSet's ranges as a list. The window starts at fromIndex,
 * spans length entries, and has its first and last entries clipped to range.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.Range;

public class RangeSublist extends ImmutableList {
    final int length;
    final int fromIndex;
    final Range range;
    final ImmutableRangeSet view;

    public RangeSublist(ImmutableRangeSet view, int length, int fromIndex, Range range) {
        super();
        this.view = view;
        this.length = length;
        this.fromIndex = fromIndex;
        this.range = range;
    }

    @Override
    public Range get(int i) {
        Assertions.checkIndex(i, this.length);
        // Only the two end entries can extend past range, so inner entries are returned as stored.
        // For example, with ranges [0,5], [7,9], [12,20], range [3,15], fromIndex 0 and length 3,
        // get returns [3,5], [7,9] and [12,15].
        if (i != 0 && i != this.length - 1) {
            return (Range) this.view.ranges.get(i + this.fromIndex);
        }
        return ((Range) this.view.ranges.get(i + this.fromIndex)).intersection(this.range);
    }

    @Override
    public boolean isPartialView() {
        return true;
    }

    @Override
    public int size() {
        return this.length;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
