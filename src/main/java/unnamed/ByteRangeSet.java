/*
 * Keeps an id, a tag, an owner, a sorted set and a list of ByteRange entries, and answers whether
 * a requested span lies inside any one stored range. Equality compares id, tag, sorted items and
 * owner. hashCode uses only owner, id and tag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.TreeSet;

public final class ByteRangeSet {
    public final int id;
    public final String tag;
    public RangeOwner owner;
    public final TreeSet sortedItems;
    public final ArrayList ranges;

    public ByteRangeSet(int id, String tag, RangeOwner owner) {
        this.id = id;
        this.tag = tag;
        this.owner = owner;
        this.sortedItems = new TreeSet();
        this.ranges = new ArrayList();
    }

    /**
     * Checks each stored range in list order. A range with length -1 is open-ended and holds any
     * start at or past its own start. Otherwise the second argument must not be -1, and start plus
     * that argument must end within the range. For example, range 100 with length 50 holds start
     * 110 with 40 (150 ≤ 150) but not with 41.
     */
    public final boolean containsRange(long start, long end) {
        int i = 0;
        while (i < this.ranges.size()) {
            ByteRange byteRange = (ByteRange) this.ranges.get(i);
            long j = byteRange.start;
            long j2 = byteRange.length;
            if (j2 == -1) {
                if (start >= j) {
                    return true;
                }
            } else if (end != -1 && j <= start && start + end <= j + j2) {
                return true;
            }
            i++;
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj != null && ByteRangeSet.class == obj.getClass() && this.id == ((ByteRangeSet) obj).id &&
                    this.tag.equals(((ByteRangeSet) obj).tag) && this.sortedItems.equals(((ByteRangeSet) obj)
                    .sortedItems) && this.owner.equals(((ByteRangeSet) obj).owner);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Leaves out sortedItems, so objects that equals treats as equal still share a hash.
        return this.owner.hashCode() + ArgPacker.combine(this.id * 31, 31, this.tag);
    }
}
