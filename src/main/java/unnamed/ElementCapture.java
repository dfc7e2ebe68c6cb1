/*
 * Provides visitor callbacks that record a node in the shared EventHolder.element field. kind
 * picks the rule, and the returned value is handed back to the traversal. Kinds 0 and 2 always
 * return TRUE. Kinds 1 and 3 return FALSE once they capture a node. Any other kind collects
 * LayoutItems into a list and returns SkipSubtreeAndContinueTraversal.
 */
package unnamed;

import java.util.List;

public final class ElementCapture implements ClickCallback {
    public final int kind;
    public final EventHolder holder;

    public ElementCapture(EventHolder eventHolder, int kind) {
        this.kind = kind;
        this.holder = eventHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        boolean z = true;
        EventHolder eventHolder = this.holder;
        switch (kind) {
            // Overwrites element with every node visited, so after a full pass it holds the last
            // one.
            case 0:
                eventHolder.element = (CapturedNode) obj;
                return Boolean.TRUE;
            case 1:
                StatusNode statusNode = (StatusNode) obj;
                // Only a node whose status equals "waiting" is stored; that node yields FALSE and
                // all others yield TRUE.
                if (ComposeKt.areEqual(statusNode.status(), "waiting")) {
                    eventHolder.element = statusNode;
                    z = false;
                }
                return Boolean.valueOf(z);
            case 2:
                TraversalNode traversalNode = (TraversalNode) obj;
                Object current = eventHolder.element;
                // Keeps only the first active node. Once element is set, later nodes are merely
                // null-checked.
                if (current == null && traversalNode.active) {
                    eventHolder.element = traversalNode;
                } else if (current != null) {
                    traversalNode.getClass();
                }
                return Boolean.TRUE;
            case 3:
                TraversableNode attachedCandidate = (TraversableNode) obj;
                // Casts to NodeWrapper, so a TraversableNode of any other class throws
                // ClassCastException.
                if (((NodeWrapper) attachedCandidate).node.attached) {
                    eventHolder.element = attachedCandidate;
                    z = false;
                }
                return Boolean.valueOf(z);
            default:
                TraversableNode node = (TraversableNode) obj;
                node.getClass();
                LayoutItem item = ((LayoutItemNode) node).item;
                // element must be null or a List here. The first item starts a new mutable list,
                // and later items are appended to that same list.
                List list = (List) eventHolder.element;
                if (list != null) {
                    list.add(item);
                } else {
                    list = ListUtil.newMutableList(new LayoutItem[]{item});
                }
                eventHolder.element = list;
                return TraverseAction.SkipSubtreeAndContinueTraversal;
        }
    }
}
