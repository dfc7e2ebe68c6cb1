/*
 * Stateless modifier element: all instances are equal and hash to 0. create returns a ResetNode
 * with no pending state, and update hands any pending state to clearState before dropping the
 * reference.
 */
package unnamed;

final class ResetStateElement extends ModifierElement {
    public ResetStateElement() {}

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof ResetStateElement);
    }

    @Override
    public final ModifierNode create() {
        ResetNode node = new ResetNode();
        node.pendingState = null;
        return node;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final void update(ModifierNode node) {
        ResetNode node2 = (ResetNode) node;
        StateHandle state = node2.pendingState;
        if (state != null) {
            node2.clearState(state);
        }
        node2.pendingState = null;
        node2.pendingState = null;
    }
}
