/*
 * Pairs a fixed ScopeUpdate owner with a count and a value that can both be reassigned after
 * construction.
 */
package unnamed;

public final class StateSlot {
    public final ScopeUpdate owner;
    public int count;
    public Object value;

    public StateSlot(final ScopeUpdate owner, final int count, final Object value) {
        this.owner = owner;
        this.count = count;
        this.value = value;
    }
}
