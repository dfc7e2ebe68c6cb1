/*
 * Pairs an int index with an item value, both fixed at construction.
 */
package unnamed;

public final class IndexedItem {

    public final int index;
    public final ItemValue value;

    public IndexedItem(final int index, final ItemValue value) {
        this.index = index;
        this.value = value;
    }
}
