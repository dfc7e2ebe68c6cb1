/*
 * Modifier element carrying a Function1 callback. create wraps the callback in a new CallbackNode,
 * and update writes it into an existing node.
 */
package unnamed;

final class CallbackNodeElement extends ModifierElement {
    public final Function1 callback;

    public CallbackNodeElement(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CallbackNodeElement)) {
            return false;
        }
        // Equality is callback identity, so a new lambda instance counts as a changed element even
        // if its code is the same.
        return this.callback == ((CallbackNodeElement) o).callback;
    }

    @Override
    public final ModifierNode create() {
        return new CallbackNode(this.callback);
    }

    @Override
    public final void update(ModifierNode node) {
        CallbackNode node2 = (CallbackNode) node;
        Function1 function1 = this.callback;
        node2.callback = function1;
        // Only an attached node passes the callback on to its layout node; a detached node just
        // keeps the new callback.
        if (node2.node.isAttached) {
            LayoutNode layoutNode = AnimatorListenerBase.requireCoordinator(node2, 2).layoutNode;
            if (layoutNode != null) {
                layoutNode.setPositionedCallback(function1, true);
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
