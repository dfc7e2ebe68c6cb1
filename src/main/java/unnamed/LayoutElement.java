/*
 * Immutable description of a layout's settings. g creates a LayoutNode from them, and h copies the
 * same nine values onto an existing LayoutNode. equals and hashCode compare those values, so two
 * elements built from equal arguments match.
 */
package unnamed;

final class LayoutElement extends ElementFactory {
    public final Arrangement arrangement;
    public final LayoutType layoutType;
    public final Mode mode;
    public final Callback0 factory;
    public final Properties properties;
    public final Length startLength;
    public final Length topLength;
    public final Spacing spacing;
    public final Length endLength;

    LayoutElement(LayoutType layoutType, Length startLength, Length topLength, Length endLength, Arrangement arrangement, Spacing spacing, Mode mode, final Callback0 layoutFactory, final Properties properties) {
        this.layoutType = layoutType;
        this.startLength = startLength;
        this.topLength = topLength;
        this.endLength = endLength;
        this.arrangement = arrangement;
        this.spacing = spacing;
        this.mode = mode;
        this.factory = layoutFactory;
        this.properties = properties;
    }

    /**
     * Passes the fields in the LayoutNode constructor's parameter order, which differs from the
     * order they are stored in here.
     */
    @Override
    public final Node g() {
        return new LayoutNode(layoutType, startLength, topLength, endLength, arrangement, spacing, mode, factory, properties);
    }

    @Override
    public final void h(final Node resultFlow) {
        // The argument must be a LayoutNode, normally one made by g; each node field receives the
        // value that sits at the same position in g's constructor call.
        final LayoutNode node = (LayoutNode) resultFlow;
        node.horizontal = layoutType;
        node.vertical = startLength;
        node.outerStart = topLength;
        node.outerEnd = endLength;
        node.innerAlign = arrangement;
        node.spacing = spacing;
        node.mode = mode;
        node.factory = factory;
        node.properties = properties;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LayoutElement) {
            LayoutElement layoutElement = (LayoutElement) obj;
            // layoutType and mode are compared by identity, factory by reference, arrangement
            // through the other element's equals, and the rest with the null-tolerant areEqual.
            if (layoutElement.layoutType == this.layoutType && ComposeKt.areEqual(layoutElement.startLength, this.startLength) && ComposeKt.areEqual(layoutElement.topLength, this.topLength) && ComposeKt.areEqual(layoutElement.endLength, this.endLength) && layoutElement.arrangement.equals(this.arrangement) && ComposeKt.areEqual(layoutElement.spacing, this.spacing) && layoutElement.mode == this.mode && layoutElement.factory == this.factory && ComposeKt.areEqual(layoutElement.properties, this.properties)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier mix: the three lengths may be null and add 0, while layoutType,
        // arrangement, spacing, factory, properties and mode must be non-null. With layoutType
        // hashing to 1 and all lengths null, result3 is 31⁴ = 923521.
        int result = this.layoutType.hashCode() * 31;
        Length startLength = this.startLength;
        int result1 = (result + (startLength != null ? startLength.hashCode() : 0)) * 31;
        Length topLength = this.topLength;
        int result2 = (result1 + (topLength != null ? topLength.hashCode() : 0)) * 31;
        Length endLength = this.endLength;
        int result3 = (result2 + (endLength != null ? endLength.hashCode() : 0)) * 31;
        int result4 = (this.arrangement.hashCode() + result3) * 31;
        int result5 = (this.spacing.hashCode() + result4) * 31;
        int result6 = (this.factory.hashCode() + result5) * 31;
        int result7 = this.properties.hashCode() * 31 + result6;
        return this.mode.hashCode() + result7;
    }
}
