package unnamed;

/**
 * Traversal visitor. Kind 0 checks drag-and-drop nodes at session start; kind 1 stops at the first
 * node that blocks traversal.
 */
public final class DragAndDropTraversal implements ClickCallback {
    public final int kind;
    public final BooleanRef flag;

    public DragAndDropTraversal(BooleanRef flag) {
        this.kind = 1;
        this.flag = flag;
    }

    public DragAndDropTraversal(QqSdkClient qqSdkClient, DragAndDropNode dragAndDropNode, BooleanRef flag) {
        this.kind = 0;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        BooleanRef flag = this.flag;
        switch (i) {
            case 0:
                DragAndDropNode node = (DragAndDropNode) obj;
                // Detached nodes are skipped together with their subtrees.
                if (!node.isAttached) {
                    return TraversalAction.SkipSubtreeAndContinueTraversal;
                }
                // A leftover self target fails the session start.
                if (node.selfTarget != null) {
                    Preconditions2.throwIllegalState("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                }
                node.selfTarget = null;
                flag.element = flag.element;
                return TraversalAction.ContinueTraversal;
            default:
                // A blocking node clears flag and cancels the whole traversal.
                if (((TraversalNode) obj).blocksTraversal) {
                    flag.element = false;
                    return TraversalAction.CancelTraversal;
                }
                return TraversalAction.ContinueTraversal;
        }
    }
}
