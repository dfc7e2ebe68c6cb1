/*
 * Modifier element that links a node to a FocusRequester. create builds a FocusRequesterNode
 * pointing at this element's requester. update re-points an existing node, taking it out of its
 * old requester's focusRequesterNodes and adding it to the new one's. equals and hashCode depend
 * only on the requester, so two elements holding the same requester compare equal.
 */
package unnamed;

/** Maps a composable to a {@link FocusRequester} which can be used to request focus. */
final class FocusRequesterElement extends ModifierNodeElement {
    public final FocusRequester focusRequester;

    public FocusRequesterElement(FocusRequester focusRequester) {
        this.focusRequester = focusRequester;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FocusRequesterElement)) {
            return false;
        }
        FocusRequesterElement element = (FocusRequesterElement) other;
        if (!ComposeKt.areEqual(focusRequester, element.focusRequester)) {
            return false;
        }
        return true;
    }

    @Override
    public final ModifierNode create() {
        FocusRequesterNode node = new FocusRequesterNode();
        node.focusRequester = focusRequester;
        return node;
    }

    /** Moves the node from its old requester to the current one. */
    @Override
    public final void update(ModifierNode modifierNode) {
        FocusRequesterNode node = (FocusRequesterNode) modifierNode;
        // The removal has to run while node.focusRequester still names the old requester;
        // reassigning first would leave the node registered with the old one.
        node.focusRequester.focusRequesterNodes.remove(node);
        (node.focusRequester = focusRequester).focusRequesterNodes.add(node);
    }

    @Override
    public final int hashCode() {
        return focusRequester.hashCode();
    }

    @Override
    public final String toString() {
        return "FocusRequesterElement(focusRequester=" + focusRequester + ")";
    }
}
