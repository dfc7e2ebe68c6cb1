/*
 * Immutable value for the play queue: the list, the selected position, the loop mode and whether
 * playback is running. A change builds a new instance, usually through copy, instead of changing
 * fields.
 */
package unnamed;

import java.util.List;

/** One snapshot of the play queue: its operas, the selected index and the loop mode. */
public final class QueueState {
    public final List items;
    /**
     * Not checked against items when built. currentOpera treats any value below 0, or at or past
     * items.size(), as no selection.
     */
    public final int currentIndex;
    public final LoopMode loopMode;
    /** True while the player service plays this queue. */
    public final boolean active;

    /**
     * Form for a queue that is not yet playing: active is false.
     */
    public QueueState(List items, int currentIndex, LoopMode loopMode) {
        this(items, currentIndex, loopMode, false);
    }

    public QueueState(List items, int currentIndex, LoopMode loopMode, boolean active) {
        this.items = items;
        this.currentIndex = currentIndex;
        this.loopMode = loopMode;
        this.active = active;
    }

    /** A copy with the given values; the bits of mask keep a field instead (1 items, 2 index, 4 mode, 8 active). */
    public static QueueState copy(QueueState state, List items, int currentIndex, LoopMode loopMode, boolean active, int mask) {
        // Example: mask 5 (1 | 4) keeps state's items and loopMode and takes currentIndex and
        // active from the arguments, so the items and loopMode passed in are ignored.
        return new QueueState((mask & 1) != 0 ? state.items : items,
                (mask & 2) != 0 ? state.currentIndex : currentIndex,
                (mask & 4) != 0 ? state.loopMode : loopMode,
                (mask & 8) != 0 ? state.active : active);
    }

    /** The selected opera, or null when the index is outside the list. */
    public com.telnovan.huangmei.data.model.Opera currentOpera() {
        if (currentIndex < 0 || currentIndex >= items.size()) {
            return null;
        }
        // The list is raw, so the element is cast; a non-Opera element at this index throws
        // ClassCastException.
        return (com.telnovan.huangmei.data.model.Opera) items.get(currentIndex);
    }
}
