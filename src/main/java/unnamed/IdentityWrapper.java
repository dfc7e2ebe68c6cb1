/*
 * Wraps a FocusHolder and exposes its current focusNode as the slot; setting the slot stores
 * nothing.
 */
package unnamed;

public final class IdentityWrapper extends NodeElement {

    public IdentityWrapper(FocusHolder focusHolder) {
        this.owner = focusHolder;
    }

    @Override
    public final ModifierNode getSlot() {
        return owner.focusNode;
    }

    @Override
    public final void setSlot(ModifierNode slot) {
        // only checks that the node has the expected type
        FocusNode node = (FocusNode) slot;
    }

    /**
     * Equality is by identity while the hash follows the focus node, so two equal wrappers always
     * share a hash.
     */
    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final int hashCode() {
        return owner.focusNode.hashCode();
    }

    public final FocusHolder owner;
}
