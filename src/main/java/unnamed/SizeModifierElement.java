/*
 * Layout modifier element carrying min and max width and height plus an enforceIncoming flag.
 * create builds a SizeNode from these values and update copies them onto an existing node, while
 * equals and hashCode compare the same five values. A new field must be added to all four methods,
 * or it will be left out of new nodes, updates or comparisons.
 */
package unnamed;

final class SizeModifierElement extends NodeElement {
    public final float minWidth;
    public final float minHeight;
    public final float maxWidth;
    public final float maxHeight;
    public final boolean enforceIncoming;

    public SizeModifierElement(float f, float f2, float f3, float f4, boolean z) {
        this.minWidth = f;
        this.minHeight = f2;
        this.maxWidth = f3;
        this.maxHeight = f4;
        this.enforceIncoming = z;
    }

    public SizeModifierElement(float f, float f2, float f3, float f4, boolean z, int i) {
        // Bits 1, 2, 4 and 8 of the mask replace minWidth, minHeight, maxWidth and maxHeight with
        // NaN. For example, mask 5 leaves only minHeight and maxHeight as given.
        this((i & 1) != 0 ? Float.NaN : f, (i & 2) != 0 ? Float.NaN : f2, (i & 4) != 0 ? Float.NaN : f3, (i & 8) != 0 ? Float.NaN : f4, z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SizeModifierElement)) {
            return false;
        }
        SizeModifierElement sizeModifierElement = (SizeModifierElement) obj;
        return Dimensions.areEqual(this.minWidth, sizeModifierElement.minWidth) && Dimensions.areEqual(this.minHeight, sizeModifierElement.minHeight) && Dimensions.areEqual(this.maxWidth, sizeModifierElement.maxWidth) && Dimensions.areEqual(this.maxHeight, sizeModifierElement.maxHeight) && this.enforceIncoming == sizeModifierElement.enforceIncoming;
    }

    @Override
    public final ElementNode create() {
        SizeNode sizeNode = new SizeNode();
        sizeNode.minWidth = this.minWidth;
        sizeNode.minHeight = this.minHeight;
        sizeNode.maxWidth = this.maxWidth;
        sizeNode.maxHeight = this.maxHeight;
        sizeNode.enforceIncoming = this.enforceIncoming;
        return sizeNode;
    }

    @Override
    public final int hashCode() {
        // Folds minWidth times 31 through HashCombiner with minHeight, maxWidth and maxHeight in
        // turn, then adds the flag's hash.
        return Boolean.hashCode(this.enforceIncoming) + HashCombiner.combine(this.maxHeight, HashCombiner.combine(this.maxWidth, HashCombiner.combine(this.minHeight, Float.hashCode(this.minWidth) * 31, 31), 31), 31);
    }

    @Override
    public final void update(ElementNode elementNode) {
        SizeNode sizeNode = (SizeNode) elementNode;
        sizeNode.minWidth = this.minWidth;
        sizeNode.minHeight = this.minHeight;
        sizeNode.maxWidth = this.maxWidth;
        sizeNode.maxHeight = this.maxHeight;
        sizeNode.enforceIncoming = this.enforceIncoming;
    }
}
