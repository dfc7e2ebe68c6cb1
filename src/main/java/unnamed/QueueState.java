package unnamed;

import java.util.List;

/** One snapshot of the play queue: its operas, the selected index and the loop mode. */
public final class QueueState {
    public final List items;
    public final int currentIndex;
    public final LoopMode loopMode;

    public QueueState(List items, int currentIndex, LoopMode loopMode) {
        this.items = items;
        this.currentIndex = currentIndex;
        this.loopMode = loopMode;
    }
}
