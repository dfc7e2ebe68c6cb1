/*
 * Modifier element that attaches an ItemAnimator to a DisplayingDisappearingItemsNode. create
 * copies the animator into a new node. update moves an attached node onto a different animator,
 * resetting the old one and linking the new one back to the node.
 */
package unnamed;

final class DisappearingItemsElement extends ModifierElement {
    public final ItemAnimator animator;

    public DisappearingItemsElement(ItemAnimator animator) {
        this.animator = animator;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof DisappearingItemsElement)) {
                return false;
            }
            // Equality, like hashCode, depends only on the animator, so two elements built with
            // the same animator compare equal.
            if (!ComposeKt.areEqual(this.animator, ((DisappearingItemsElement) other).animator)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final ModifierNode create() {
        DisplayingDisappearingItemsNode disappearingItemsNode = new DisplayingDisappearingItemsNode();
        disappearingItemsNode.animator = this.animator;
        return disappearingItemsNode;
    }

    @Override
    public final void update(ModifierNode node) {
        DisplayingDisappearingItemsNode node2 = (DisplayingDisappearingItemsNode) node;
        ItemAnimator animator2 = node2.animator;
        ItemAnimator animator3 = this.animator;
        if (!ComposeKt.areEqual(animator2, animator3)) {
            // The animator is swapped only while the node is attached. On a detached node the old
            // animator stays in place.
            if (node2.node.isAttached) {
                ItemAnimator previous = node2.animator;
                // Before the new animator takes over, the outgoing one is reset, its index map is
                // dropped and its firstVisibleIndex is set to -1.
                previous.reset();
                previous.indexMap = null;
                previous.firstVisibleIndex = -1;
                animator3.displayingNode = node2;
                node2.animator = animator3;
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.animator.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayingDisappearingItemsElement(animator=" + this.animator + ")";
    }
}
