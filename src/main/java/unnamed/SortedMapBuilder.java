/*
 * Collects key-value pairs for a sorted immutable map in two parallel arrays in insertion order
 * and sorts only when build is called. build orders a copy of the keys with the comparator,
 * rejects keys that compare equal, and places each value at its key's sorted position so the
 * result's keys and values line up. The size field, inherited from PeriodBuilder, counts the
 * filled slots of both arrays.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;

public final class SortedMapBuilder extends PeriodBuilder {
    public final Comparator comparator;
    public transient Object[] keys;
    public transient Object[] values;

    public SortedMapBuilder(Comparator comparator) {
        super(4);
        // A null comparator fails here with NullPointerException before any state is set.
        comparator.getClass();
        this.comparator = comparator;
        this.keys = new Object[4];
        this.values = new Object[4];
    }

    @Override // unnamed.PeriodBuilder
    public final SortedImmutableMap build() {
        int i = this.size;
        Comparator comparator = this.comparator;
        // Zero and one entries take shortcuts that skip sorting and the duplicate check.
        if (i == 0) {
            return SortedImmutableMap.emptyMap(comparator);
        }
        if (i == 1) {
            Object obj = this.keys[0];
            obj.getClass();
            Object obj2 = this.values[0];
            obj2.getClass();
            return SortedImmutableMap.of(comparator, obj, obj2);
        }
        Object[] objArrCopyOf = Arrays.copyOf(this.keys, i);
        Arrays.sort(objArrCopyOf, comparator);
        Object[] objArr = new Object[this.size];
        // Example: keys [b, a, c] with values [2, 1, 3] sort to [a, b, c]; key b at index 0 is
        // binary-searched to position 1, so value 2 lands there, giving values [1, 2, 3]. Because
        // the keys are sorted, equal keys sit side by side, so comparing each key with its left
        // neighbour finds every duplicate.
        for (int i2 = 0; i2 < this.size; i2++) {
            if (i2 > 0) {
                int i3 = i2 - 1;
                if (comparator.compare(objArrCopyOf[i3], objArrCopyOf[i2]) == 0) {
                    StringBuilder sb = new StringBuilder("keys required to be distinct but compared as equal: ");
                    sb.append(objArrCopyOf[i3]);
                    CoroutineErrors.failWith(sb, " and ", objArrCopyOf[i2]);
                    return null;
                }
            }
            Object obj3 = this.keys[i2];
            obj3.getClass();
            int iBinarySearch = Arrays.binarySearch(objArrCopyOf, obj3, comparator);
            Object obj4 = this.values[i2];
            obj4.getClass();
            objArr[iBinarySearch] = obj4;
        }
        return new SortedImmutableMap(new com.google.common.collect.RegularImmutableSortedSet(com.google.common.collect.ImmutableList.asImmutableList(objArrCopyOf), comparator), com.google.common.collect.ImmutableList.asImmutableList(objArr));
    }

    @Override // unnamed.PeriodBuilder
    public final PeriodMap buildKeepingLast2() {
        // No keep-last mode exists here; every call throws UnsupportedOperationException.
        throw new UnsupportedOperationException("ImmutableSortedMap.Builder does not yet implement buildKeepingLast()");
    }

    @Override // unnamed.PeriodBuilder
    public final PeriodBuilder put(Object obj, Object obj2) {
        int i = this.size + 1;
        Object[] objArr = this.keys;
        // Both arrays grow together through ImmutableBuilderApi.newCapacity, and only when the
        // next slot would not fit, so indices stay paired.
        if (i > objArr.length) {
            int iNewCapacity = ImmutableBuilderApi.newCapacity(objArr.length, i);
            this.keys = Arrays.copyOf(this.keys, iNewCapacity);
            this.values = Arrays.copyOf(this.values, iNewCapacity);
        }
        // The pair goes through checkKeyValueNotNull after any resize and before either array is
        // written.
        ContentScaleHolder.checkKeyValueNotNull(obj, obj2);
        Object[] objArr2 = this.keys;
        int i2 = this.size;
        objArr2[i2] = obj;
        this.values[i2] = obj2;
        this.size = i2 + 1;
        return this;
    }

    @Override // unnamed.PeriodBuilder
    public final PeriodBuilder putAll(Iterable iterable) {
        super.putAll(iterable);
        return this;
    }

    @Override // unnamed.PeriodBuilder
    public final PeriodBuilder putAllEntries(Map map) {
        super.putAllEntries(map);
        return this;
    }
}
