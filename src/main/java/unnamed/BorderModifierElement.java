/*
 * Holds a border's width, brush and shape as fixed values, builds a BorderNode from them, and
 * copies them onto an existing node when asked. update() writes only the fields that differ and
 * invalidates the node's draw cache for each change. A shape change also triggers
 * MapUtils.invalidateDraw on the node. equals and hashCode both use the same three values, so
 * equal elements hash alike.
 */
package unnamed;

public final class BorderModifierElement extends ModifierElement {
    public final float width;
    public final PaintBrush brush;
    public final Palette shape;

    public BorderModifierElement(float width, PaintBrush brush, Palette shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
    }

    @Override
    public final boolean equals(Object other) {
        // Comparing an element with itself returns true at once, without checking any field.
        if (this != other) {
            if (other instanceof BorderModifierElement) {
                BorderModifierElement border2 = (BorderModifierElement) other;
                // Width goes through AnimationValueFloat.areEqual rather than plain float ==,
                // brush uses its own equals, and shape uses ObjectUtils.areEqual.
                if (AnimationValueFloat.areEqual(this.width, border2.width) && this.brush.equals(border2.brush)
                        && ObjectUtils.areEqual(this.shape, border2.shape)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final ModifierNode create() {
        PaintBrush brush = this.brush;
        ModifierNode node = new BorderNode(this.width, brush, this.shape);
        return node;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        BorderNode node = (BorderNode) modifierNode;
        float currentWidth = node.width;
        DrawCacheNode drawCache = node.drawCache;
        float width = this.width;
        // The three checks are independent, so the cache may be invalidated up to three times in
        // one call. Only a shape change adds the extra MapUtils.invalidateDraw call.
        if (!AnimationValueFloat.areEqual(currentWidth, width)) {
            node.width = width;
            drawCache.invalidateCache();
        }

        if (!ObjectUtils.areEqual(node.brush, this.brush)) {
            node.brush = this.brush;
            drawCache.invalidateCache();
        }

        if (!ObjectUtils.areEqual(node.shape, this.shape)) {
            node.shape = this.shape;
            drawCache.invalidateCache();
            MapUtils.invalidateDraw(node);
        }
    }

    @Override
    public final int hashCode() {
        // This works out to ((hash(width) * 31) + hash(brush)) * 31 + hash(shape), which matches
        // the usual 31-multiplier chain over the same fields equals compares.
        return this.shape.hashCode() + (((Float.hashCode(this.width) * 31)
                + this.brush.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "BorderModifierNodeElement(width=" + AnimationValueFloat.toDisplayString(this.width) + ", brush=" + this.brush + ", shape=" + this.shape + ")";
    }
}
