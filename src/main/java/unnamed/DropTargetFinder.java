/*
 * Visits hits during a traversal and stops at the first one that the root's drag-and-drop manager
 * lists among its targets and that matches the drop bounds. That hit is stored in result and the
 * traversal is cancelled; every other hit lets it continue.
 */
package unnamed;

public final class DropTargetFinder implements ClickCallback {
    public final EventHolder result;
    public final DropTarget root;
    public final QqSdkClient dropBounds;

    public DropTargetFinder(EventHolder result, DropTarget root, QqSdkClient dropBounds) {
        this.result = result;
        this.root = root;
        this.dropBounds = dropBounds;
    }

    @Override
    public final Object invoke(Object item) {
        Hit hit = (Hit) item;
        DropTarget target = (DropTarget) hit;
        if ((((DragManager) ((HostView) AnimatorListenerBase.findHost(this.root))
                .getDragAndDropManager()).targets.contains(target))
                && Assertions.matches(target, ComposerHelper.boundsOf(this.dropBounds))) {
            // Cancelling keeps the first match in result, because no later hit is visited.
            this.result.element = item;
            return TraversalResult.CancelTraversal;
        }
        return TraversalResult.ContinueTraversal;
    }
}
