/*
 * Mutable holder whose two state slots mean different things depending on the constructor used. In
 * mode 1 they are two velocity-fit float tracks fed with packed x/y samples. Otherwise xState is a
 * state list and yState the chosen state, which build checks before making a snapshot.
 */
package unnamed;

public final class TransitionStateHolder {

    public long time;
    public Object xState;
    public Object yState;

    // Mode 1 holds two velocity tracks; any other mode holds a state list and an initial state.
    public TransitionStateHolder(final int mode) {
        switch (mode) {
            case 1: {
                final FitStrategy strategy = FitStrategy.Lsq2;
                this.xState = new FloatTrack(false, strategy);
                this.yState = new FloatTrack(false, strategy);
                return;
            }
            default:
                this.time = 0L;
                this.xState = StateList.EMPTY;
                this.yState = null;
                return;
        }
    }

    /**
     * Unpacks two floats from one long: the high 32 bits go to the x track and the low 32 bits to
     * the y track, both at time n. Example: 0x3F80000040000000 adds 1.0 to x and 2.0 to y. Only
     * valid in mode 1.
     */
    public void setPackedValue(final long n, final long n2) {
        ((FloatTrack) this.xState).addDataPoint(n, Float.intBitsToFloat((int) (n2 >> 32)));
        ((FloatTrack) this.yState).addDataPoint(n, Float.intBitsToFloat((int) (n2 & 0xFFFFFFFFL)));
    }

    public TransitionSnapshot build() {
        // Casts xState to StateList, so it needs a list-mode holder. When the list is non-empty
        // and a state is set, that state must be in the list, or checkArgument fails.
        if (!((StateList) this.xState).isEmpty()) {
            final Object yState = this.yState;
            if (yState != null) {
                Checks.checkArgument(((StateList) this.xState).indexOf(yState) != -1);
            }
        }
        return new TransitionSnapshot(this);
    }

    public TransitionStateHolder(final String yState) {
        this.yState = yState;
    }

    public TransitionStateHolder() {
    }
}
