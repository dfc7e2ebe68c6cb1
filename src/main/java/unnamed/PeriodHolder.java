/*
 * Tracks one entry of a DefaultPlaybackSessionManager: its period index, window sequence number
 * and an optional media period id. canBeUpdatedTo compares an EventTime against these stored
 * values. resolveAfterTimelineChange remaps periodIndex when the timeline is replaced, passing the
 * manager's a and b fields to the timeline lookups.
 */
package unnamed;

public final class PeriodHolder {

    public final DefaultPlaybackSessionManager queue;
    public final String uid;
    public int periodIndex;
    public long windowSequenceNumber;

    public MediaPeriodId mediaPeriodId;

    public boolean prepared;

    public boolean released;

    public PeriodHolder(
            DefaultPlaybackSessionManager queue,
            String uid,
            int periodIndex,
            MediaPeriodId mediaPeriodId) {
        this.queue = queue;
        this.uid = uid;
        this.periodIndex = periodIndex;
        // -1 means no media period id was given, and canBeUpdatedTo then returns false for any
        // event that carries one.
        this.windowSequenceNumber =
                mediaPeriodId == null ? -1L : mediaPeriodId.d;

        // mediaPeriodId is stored only when its c() is true; otherwise it stays null even though
        // its d was copied.
        if (mediaPeriodId != null && mediaPeriodId.c()) {
            this.mediaPeriodId = mediaPeriodId;
        }
    }


    public final boolean canBeUpdatedTo(EventTime info) {
        MediaPeriodId infoMediaPeriodId = info.d;
        Timeline infoTimeline = info.b;
        // Without an event media period id only the index matters: the same index gives false, any
        // other gives true.
        if (infoMediaPeriodId == null) {
            if (periodIndex == info.c) {
                return false;
            }
        } else {
            long windowSequenceNumber = this.windowSequenceNumber;
            if (windowSequenceNumber == -1L) {
                return false;
            }
            // An event whose d is larger than this holder's skips every further check and returns
            // true.
            if (infoMediaPeriodId.d <= windowSequenceNumber) {
                MediaPeriodId currentMediaPeriodId = this.mediaPeriodId;
                if (currentMediaPeriodId == null) {
                    return false;
                }
                int currentAdGroupIndex = currentMediaPeriodId.b;
                int newIndexInTimeline = infoTimeline.b(infoMediaPeriodId.a);
                int currentIndexInTimeline = infoTimeline.b(currentMediaPeriodId.a);
                if (infoMediaPeriodId.d < currentMediaPeriodId.d || newIndexInTimeline < currentIndexInTimeline) {
                    return false;
                }
                // Same index in the timeline: an event id with c() true must be in a later group
                // than the current b, or the same group with a larger c. For example, current b 1
                // and c 0 against event b 1 and c 2 gives true, while event b 1 and c 0 gives
                // false. Otherwise an e other than -1 at or below the current b gives false.
                if (newIndexInTimeline <= currentIndexInTimeline) {
                    if (infoMediaPeriodId.c()) {
                        int newAdGroupIndex = infoMediaPeriodId.b;
                        int newAdIndexInAdGroup = infoMediaPeriodId.c;
                        if (newAdGroupIndex <= currentAdGroupIndex
                                && (newAdGroupIndex != currentAdGroupIndex || newAdIndexInAdGroup <= currentMediaPeriodId.c)) {
                            return false;
                        }
                    } else {
                        int nextAdGroupIndex = infoMediaPeriodId.e;
                        if (nextAdGroupIndex != -1 && nextAdGroupIndex <= currentAdGroupIndex) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Resolves the index of this holder after a timeline update and returns whether the holder
     * can still be used.
     */
    public final boolean resolveAfterTimelineChange(
            Timeline oldTimeline, Timeline newTimeline) {
        // Three cases. An index below oldTimeline.o() is remapped through its window; one at or
        // above newTimeline.o() becomes -1; any other keeps its value. For example, index 5 with
        // old o() 3 and new o() 10 stays 5, but with new o() 4 it becomes -1.
        int newPeriodIndex = periodIndex;
        if (newPeriodIndex < oldTimeline.o()) {
            Window window = queue.a;
            oldTimeline.n(newPeriodIndex, window);
            newPeriodIndex = -1;
            // Takes the first i from window.m to window.n whose oldTimeline.l(i) resolves in
            // newTimeline; if none resolves, the index stays -1.
            for (int i = window.m; i <= window.n; i++) {
                int newPeriodUid = newTimeline.b(oldTimeline.l(i));
                if (newPeriodUid != -1) {
                    newPeriodIndex = newTimeline.f(newPeriodUid, queue.b, false).c;
                    break;
                }
            }
        } else if (newPeriodIndex >= newTimeline.o()) {
            newPeriodIndex = -1;
        }
        this.periodIndex = newPeriodIndex;
        // Usable only with a valid index and, when a media period id is held, only if its a still
        // resolves in newTimeline.
        return newPeriodIndex != -1
                && (this.mediaPeriodId == null
                || newTimeline.b(this.mediaPeriodId.a) != -1);
    }
}
