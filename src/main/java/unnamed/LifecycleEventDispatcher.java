/*
 * Moves one observer entry, step by step, toward the registry's current state and fires one
 * lifecycle event for each step. kind 0 walks the state down; any other kind walks it up. Both
 * take a map entry of an observer and its ObserverEntry. During each dispatch, the registry's
 * parentStates list holds one extra state, which is pushed before the dispatch and removed after
 * it.
 */
package unnamed;

import java.util.Map;

public final class LifecycleEventDispatcher implements ClickCallback {
    public final int kind;
    public final StateRegistry registry;
    public final StateOwner observer;

    public LifecycleEventDispatcher(StateRegistry registry, StateOwner observer, int i) {
        this.kind = i;
        this.registry = registry;
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        VoidResult done = VoidResult.INSTANCE;
        StateOwner owner = this.observer;
        StateRegistry registry = this.registry;
        Map.Entry entry = (Map.Entry) obj;
        switch (i) {
            case 0:
                entry.getClass();
                StateObserver key = (StateObserver) entry.getKey();
                ObserverEntry value = (ObserverEntry) entry.getValue();
                // The loop re-reads value.state on each pass, and it also ends once
                // newEventOccurred is set, so a change made during dispatch stops this walk early.
                while (value.state.compareTo(registry.currentState) > 0 && !registry.newEventOccurred) {
                    Registry observerRegistry = registry.observerMap;
                    observerRegistry.getClass();
                    key.getClass();
                    // An observer removed during an earlier dispatch is no longer in the map, so
                    // the walk ends without sending it further events.
                    if (!((ObserverMap) observerRegistry.entries).contains(key)) {
                        return done;
                    }
                    LifecycleEventCompanion companion = LifecycleEvent.Companion;
                    LifecycleState state = value.state;
                    companion.getClass();
                    LifecycleEvent lifecycleEvent = LifecycleEventCompanion.downFrom(state);
                    // If there is no downward event from the current state,
                    // throwIllegalStateWithMessage is called with that state and the message.
                    if (lifecycleEvent == null) {
                        MultiHandler.throwIllegalStateWithMessage(value.state, "no event down from ");
                        return null;
                    }
                    // Downward steps push the event's target state, while the upward steps below
                    // push the state being left.
                    registry.parentStates.add(lifecycleEvent.getTargetState());
                    value.dispatchEvent(owner, lifecycleEvent);
                    ListUtils.removeLast(registry.parentStates);
                }
                return done;
            default:
                entry.getClass();
                StateObserver key2 = (StateObserver) entry.getKey();
                ObserverEntry value2 = (ObserverEntry) entry.getValue();
                while (value2.state.compareTo(registry.currentState) < 0 && !registry.newEventOccurred) {
                    Registry observerRegistry2 = registry.observerMap;
                    observerRegistry2.getClass();
                    key2.getClass();
                    if (!((ObserverMap) observerRegistry2.entries).contains(key2)) {
                        return done;
                    }
                    // The state is pushed before the event is even looked up, so parentStates
                    // holds it while dispatchEvent runs.
                    registry.parentStates.add(value2.state);
                    LifecycleEventCompanion companion2 = LifecycleEvent.Companion;
                    LifecycleState state2 = value2.state;
                    companion2.getClass();
                    LifecycleEvent lifecycleEvent2 = LifecycleEventCompanion.upFrom(state2);
                    if (lifecycleEvent2 == null) {
                        MultiHandler.throwIllegalStateWithMessage(value2.state, "no event up from ");
                        return null;
                    }
                    value2.dispatchEvent(owner, lifecycleEvent2);
                    ListUtils.removeLast(registry.parentStates);
                }
                return done;
        }
    }
}
