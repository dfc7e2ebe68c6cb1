/*
 * Layout node that measures its child with the given constraints. It passes the placeable's a and
 * b, plus a LayoutSizePlacement, to MeasureScope.t0.
 */
package unnamed;

public final class LayoutSizeModifier extends ModifierNode implements LayoutModifierNode {
    public float value;
    @Override
    public final MapSupplier c(MeasureScope ll, Measurable mp, long l) {
        Placeable placeable = mp.v(l);

        return MeasureScope.t0(ll, placeable.a, placeable.b,  new LayoutSizePlacement(
                placeable, this));
    }

    public Object data;
}
