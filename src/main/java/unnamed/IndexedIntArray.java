package unnamed;

/**
 * Pairs an int array with a fixed index; the array reference can be replaced, the index cannot.
 */
public final class IndexedIntArray {
    public final int index;
    public int[] values;

    public IndexedIntArray(int i, int[] iArr) {
        this.index = i;
        this.values = iArr;
    }
}
