/*
 * Both kinds report through a shared BooleanRef. Kind 0 raises it when any node accepts, and kind
 * 1 lowers it on a blocking node. The returned TraversalAction steers the walk.
 */
package unnamed;

/**
 * Traversal visitor. Kind 0 starts the session on each drag-and-drop node and registers those that
 * accept it; kind 1 stops at the first node that blocks traversal.
 */
public final class DragAndDropTraversal implements ClickCallback {
    public final int kind;
    public final BooleanRef flag;
    public final QqSdkClient startEvent;
    public final DragAndDropNode root;

    /**
     * Kind 1 needs only the flag. The start event and root stay null because only kind 0 reads
     * them.
     */
    public DragAndDropTraversal(BooleanRef flag) {
        this.kind = 1;
        this.flag = flag;
        this.startEvent = null;
        this.root = null;
    }

    public DragAndDropTraversal(QqSdkClient qqSdkClient, DragAndDropNode dragAndDropNode, BooleanRef flag) {
        this.kind = 0;
        this.flag = flag;
        this.startEvent = qqSdkClient;
        this.root = dragAndDropNode;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        BooleanRef flag = this.flag;
        switch (i) {
            case 0:
                DragAndDropNode node = (DragAndDropNode) obj;
                // A detached node and everything below it are skipped, but the walk goes on to the
                // following nodes.
                if (!node.isAttached) {
                    return TraversalAction.SkipSubtreeAndContinueTraversal;
                }
                // Every node must begin a session with a null target. A leftover value is reported
                // through throwIllegalState.
                if (node.selfTarget != null) {
                    Preconditions2.throwIllegalState("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                }
                // The node's start callback decides acceptance: a non-null return becomes the
                // node's target for this session.
                node.selfTarget = node.onDragAndDropStart.invoke(this.startEvent);
                boolean accepted = node.selfTarget != null;
                // An accepting node joins the manager's targets, and the session counts as handled.
                if (accepted) {
                    ((DragManager) ((HostView) AnimatorListenerBase.findHost(this.root))
                            .getDragAndDropManager()).targets.add(node);
                }
                // The flag is OR-ed, so it stays true once any node accepts. For example, nodes
                // returning null, a target and then null leave it true.
                flag.element = flag.element || accepted;
                return TraversalAction.ContinueTraversal;
            default:
                if (((TraversalNode) obj).blocksTraversal) {
                    // The first blocking node clears the flag and cancels the rest of the walk. If
                    // no node blocks, the flag keeps whatever value it had.
                    flag.element = false;
                    return TraversalAction.CancelTraversal;
                }
                return TraversalAction.ContinueTraversal;
        }
    }
}
