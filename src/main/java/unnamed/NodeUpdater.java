/*
 * Runs an update pass over item nodes inside an UpdateScope. Kind 0 treats every node as a
 * ListItemNode, and any other kind treats them as GridItemNodes; otherwise the two branches are
 * identical. Changed nodes are updated first and children second, each with the same force flag.
 * All updates run while the scope is marked active.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NodeUpdater implements Function1 {
    public final ResultHolder stateHolder;
    public final ArrayList changedNodes;
    public final List children;
    public final boolean force;
    public final int kind;

    public NodeUpdater(ResultHolder resultHolder, ArrayList arrayList, List list, boolean force, int kind) {
        // Kind picks the node type that invoke casts to. A node of the other type in either list
        // fails with a ClassCastException.
        this.kind = kind;
        this.stateHolder = resultHolder;
        this.changedNodes = arrayList;
        this.children = list;
        this.force = force;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                UpdateScope scope = (UpdateScope) obj;
                // Active is set only for the span of the updates and is cleared before the holder
                // is read.
                scope.active = true;
                ArrayList arrayList = this.changedNodes;
                int size = arrayList.size();
                // Each loop reads the list size once, so nodes added to either list during the
                // updates are not visited.
                for (int i = 0; i < size; i++) {
                    ((ListItemNode) arrayList.get(i)).update(scope, this.force);
                }
                List list = this.children;
                int size2 = list.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    ((ListItemNode) list.get(i2)).update(scope, this.force);
                }
                scope.active = false;
                // The value read here is discarded. The read happens once per pass, after every
                // node has been updated.
                this.stateHolder.getValue();
                return Unit.INSTANCE;
            }
            default: {
                UpdateScope scope2 = (UpdateScope) obj;
                scope2.active = true;
                ArrayList arrayList2 = this.changedNodes;
                int size3 = arrayList2.size();
                for (int i3 = 0; i3 < size3; i3++) {
                    ((GridItemNode) arrayList2.get(i3)).update(scope2, this.force);
                }
                List list2 = this.children;
                int size4 = list2.size();
                for (int i4 = 0; i4 < size4; i4++) {
                    ((GridItemNode) list2.get(i4)).update(scope2, this.force);
                }
                scope2.active = false;
                this.stateHolder.getValue();
                return Unit.INSTANCE;
            }
        }
    }
}
