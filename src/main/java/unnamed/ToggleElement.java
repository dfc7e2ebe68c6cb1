/*
 * Modifier element for a selectable, toggle-style control. It holds the checked state, style,
 * indication factory, enabled and focusable flags, a semantic role and a click callback. create
 * builds a SelectableNode from these plus the checked flag, and update copies them onto an
 * existing node. equals and hashCode use the same seven fields.
 */
package unnamed;

final class ToggleElement extends ModifierElement {
    public final boolean checked;
    public final KeyedValue style;
    public final IndicationFactory interaction;
    public final boolean enabled;
    public final boolean focusable;
    public final SemanticRole shape;
    public final Function0 onClick;

    public ToggleElement(boolean checked, KeyedValue style, IndicationFactory interaction, boolean enabled, boolean focusable,
            SemanticRole shape, Function0 onClick) {
        this.checked = checked;
        this.style = style;
        this.interaction = interaction;
        this.enabled = enabled;
        this.focusable = focusable;
        this.shape = shape;
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || ToggleElement.class != other.getClass()) {
            return false;
        }
        ToggleElement element = (ToggleElement) other;
        // onClick is compared by reference, so two distinct lambda instances make elements unequal
        // even if they behave alike.
        return checked == element.checked
                && EqualityUtils.areEqual(style, element.style)
                && EqualityUtils.areEqual(interaction, element.interaction)
                && enabled == element.enabled
                && focusable == element.focusable
                && shape.equals(element.shape)
                && onClick == element.onClick;
    }

    @Override
    public final ModifierNode create() {
        SelectableNode node = new SelectableNode(style, interaction, enabled, focusable, null, shape, onClick);
        node.selected = checked;
        return node;
    }

    @Override
    public final void update(ModifierNode node) {
        SelectableNode selectable = (SelectableNode) node;
        boolean current = selectable.selected;
        // Semantics are invalidated only when the selected flag actually flips, not on every
        // update.
        if (current != checked) {
            selectable.selected = checked;
            NodeInvalidation.invalidateSemantics(selectable);
        }
        // All other properties go through updateNode on every update, with null in the same
        // argument slot that create uses.
        selectable.updateNode(style, interaction, enabled, focusable, null, shape, onClick);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in equals order with multiplier 31; a null style or interaction adds
        // 0, while shape and onClick must be non-null.
        int result = Boolean.hashCode(checked) * 31;
        result = (result + (style != null ? style.hashCode() : 0)) * 31;
        int flags = CommonUtils.hashFlag(
                CommonUtils.hashFlag((result + (interaction != null ? interaction.hashCode() : 0)) * 31, 31, enabled),
                31, focusable);
        int withRole = HashHelpers.combineInt(shape.value, flags, 31);
        return onClick.hashCode() + withRole;
    }
}
