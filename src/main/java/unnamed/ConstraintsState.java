/*
 * Mutable layout record tying an owner to its weight, placeable and packed constraints, which
 * start from ConstraintsFactory.create(0, 0, 0, 0, 15).
 */
package unnamed;

public final class ConstraintsState {
    public float weight;
    public ChineseConverter placeable;
    public final LayoutOwner owner;
    public long constraints = ConstraintsFactory.create(0, 0, 0, 0, 15);

    public ConstraintsState(LayoutOwner state) {
        this.owner = state;
    }
}
