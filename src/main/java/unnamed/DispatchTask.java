/*
 * Runnable that carries up to four argument objects plus an int and, when run, makes one of two
 * deferred calls chosen by the constructor that built it. Kind 0 submits a new SelectionUpdate to
 * a SelectionManager for a track group, and kind 1 forwards a load event to the listener of an
 * EventRelay's owner.
 */
package unnamed;

import android.util.Pair;

public final class DispatchTask implements Runnable {
    public final int index;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Set only by the constructors: 0 for the selection form and 1 for the event form. run treats
     * any value other than 0 as the event form.
     */
    public final int kind;

    public DispatchTask(SelectionManager selectionManager, TrackGroupRef tracksGroup, ExcludedTracks excluded,
                        int group, TrackOverride override) {
        this.kind = 0;
        this.first = selectionManager;
        this.second = tracksGroup;
        this.third = excluded;
        this.index = group;
        this.fourth = override;
    }

    public DispatchTask(EventRelay selector, Pair trackType,
                        LoadInfo mediaObject, kn3 position, int group) {
        this.kind = 1;
        this.first = selector;
        this.second = trackType;
        this.third = mediaObject;
        this.fourth = position;
        this.index = group;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ((SelectionManager) this.first).submit((TrackGroupRef) this.second, new SelectionUpdate((SelectionManager) this.first, (ExcludedTracks) this.third, this.index, (TrackOverride) this.fourth));
                break;
            }
            default: {
                EventRelay relay = (EventRelay) this.first;
                Pair pair = (Pair) this.second;
                // The Pair must hold an Integer first and a PeriodKey second; a null first throws
                // NullPointerException at intValue.
                int id = ((Integer) pair.first).intValue();
                PeriodKey periodKey = (PeriodKey) pair.second;
                LoadInfo loadInfo = (LoadInfo) this.third;
                kn3 loadData = (kn3) this.fourth;
                int i = this.index;
                relay.owner.listener.onEvent(id, periodKey, loadInfo, loadData, i);
                break;
            }
        }
    }

}
