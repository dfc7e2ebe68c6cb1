/*
 * Two parallel arrays of the same length, plus an owner and a count that starts at 0.
 */
package unnamed;

public final class SlotTable {
    public final Object[] values;
    public final rc6[] slots;
    public int count;
    public final tu0 owner;

    public SlotTable(int size, tu0 owner) {
        this.owner = owner;
        this.values = new Object[size];
        this.slots = new rc6[size];
    }
}
