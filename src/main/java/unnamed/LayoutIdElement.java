/*
 * Modifier element that carries a layout id. create builds a fresh LayoutIdNode holding the id,
 * and update copies the id onto an existing node. Equality and hashing depend on the id alone, so
 * elements with equal ids count as the same element.
 */
package unnamed;

final class LayoutIdElement extends ModifierElementBase {
    public final Object layoutId;

    public LayoutIdElement(Object layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public final ModifierNodeBase create() {
        LayoutIdNode node = new LayoutIdNode();
        node.layoutId = layoutId;
        return node;
    }

    @Override
    public final void update(ModifierNodeBase node) {
        ((LayoutIdNode) node).layoutId = layoutId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LayoutIdElement)) return false;
        LayoutIdElement o = (LayoutIdElement) other;
        if (!ComposeKt.areEqual(layoutId, o.layoutId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null layoutId makes this call throw, so the id must be non-null whenever the element
        // is hashed.
        return layoutId.hashCode();
    }

    @Override
    public final String toString() {
        return "LayoutIdElement(layoutId=" + layoutId + ')';
    }
}
