/*
 * Keeps one shared play queue as a static MutableStateFlow of QueueState (items, current index,
 * loop mode) and exposes it read-only through state. Lookups scan the current items. replace and
 * addAll build a new QueueState from the current one with a copied item list. select and setActive
 * derive their new state with QueueState.copy inside a compare-and-set loop.
 */
package unnamed;

import com.telnovan.huangmei.data.model.Opera;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The process-wide play queue shared by the player service and the opera screens. It starts
 * empty in ORDERED mode.
 */
public final class PlayQueue {
    public static final MutableStateFlow mutableState =
            StateFlowKt.MutableStateFlow(new QueueState(CollectionsKt.emptyList(), 0, LoopMode.ORDERED));
    /**
     * asStateFlow gives observers a view that cannot be cast back to change the queue.
     */
    public static final ReadOnly state = new ReadOnly(FlowKt.asStateFlow(mutableState));

    private PlayQueue() {
    }

    /** Read-only view of the queue for observers. */
    public static final class ReadOnly {
        public final StateFlow flow;

        ReadOnly(StateFlow flow) {
            this.flow = flow;
        }
    }

    /** True if an opera with the same object id (or equal, when ids are missing) is queued. */
    public static boolean contains(Opera opera) {
        return indexOf(opera) >= 0;
    }

    /** Where contains finds this opera in the queue; -1 when it is not queued. */
    public static int indexOf(Opera opera) {
        List items = ((QueueState) mutableState.getValue()).items;
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof Opera) {
                String id = ((Opera) item).getObjectId();
                // An item is matched by objectId when the queued item has one; an item without an
                // id falls back to equals. Items that are not Opera are skipped.
                if (id != null ? id.equals(opera.getObjectId()) : item.equals(opera)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** Makes these operas the queue, with the given one selected (the first when it is absent). */
    public static void replace(Opera selected, List operas) {
        QueueState current = (QueueState) mutableState.getValue();
        // indexOf here uses the new list's equals. An absent selection gives -1, which is raised
        // to 0, the first item (also 0 for an empty list). The list is copied, so later changes to
        // operas do not reach the queue, and the loop mode is kept.
        int index = Math.max(operas.indexOf(selected), 0);
        mutableState.setValue(new QueueState(new java.util.ArrayList(operas), index, current.loopMode));
    }

    /** Appends these operas to the end of the queue. */
    public static void addAll(List operas) {
        QueueState current = (QueueState) mutableState.getValue();
        java.util.ArrayList items = new java.util.ArrayList(current.items);
        items.addAll(operas);
        // The current index is kept, so appending never moves the selection.
        mutableState.setValue(new QueueState(items, current.currentIndex, current.loopMode));
    }

    /** Selects the item at this index. */
    public static void select(int index) {
        Object before;
        // compareAndSet fails when another thread stored a new state after the read. The loop then
        // rereads and retries, so a concurrent change is not overwritten.
        do {
            before = mutableState.getValue();
        } while (!mutableState.compareAndSet(before, QueueState.copy((QueueState) before, null, index, null, false, 13)));
    }

    /** Marks whether the player service is playing the queue. */
    public static void setActive(boolean active) {
        Object before;
        // Same retry loop as select, so a concurrent change is not overwritten.
        do {
            before = mutableState.getValue();
        } while (!mutableState.compareAndSet(before, QueueState.copy((QueueState) before, null, 0, null, active, 7)));
    }
}
