/*
 * Wraps a state snapshot and prints exactly what the snapshot's own toString prints.
 */
package unnamed;

public final class StateWrapper {
    public final StateSnapshot state;

    public StateWrapper(StateSnapshot state) {
        this.state = state;
    }

    @Override
    public final String toString() {
        return state.toString();
    }
}
