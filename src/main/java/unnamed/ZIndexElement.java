/*
 * Modifier element carrying one zIndex float: create builds a ZIndexNode holding it and update
 * copies it into an existing node. equals and hashCode let elements with equal values be
 * recognised.
 */
package unnamed;

public final class ZIndexElement extends ModifierElement {
    public final float zIndex;

    public ZIndexElement(float f) {
        this.zIndex = f;
    }

    @Override // unnamed.ModifierElement
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZIndexElement)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Float.hashCode below.
        return Float.compare(this.zIndex, ((ZIndexElement) obj).zIndex) == 0;
    }

    @Override // unnamed.ModifierElement
    public final ModifierNode create() {
        ZIndexNode zIndexNode = new ZIndexNode();
        zIndexNode.zIndex = this.zIndex;
        return zIndexNode;
    }

    @Override // unnamed.ModifierElement
    public final void update(ModifierNode modifierNode) {
        ((ZIndexNode) modifierNode).zIndex = this.zIndex;
    }

    @Override // unnamed.ModifierElement
    public final int hashCode() {
        return Float.hashCode(this.zIndex);
    }

    @Override // unnamed.ModifierElement
    public final String toString() {
        return "ZIndexElement(zIndex=" + this.zIndex + ')';
    }
}
