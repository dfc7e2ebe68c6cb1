/*
 * Mutable holder implementing ConfigurableState. It keeps an enabled flag, a dismiss callback, a
 * retry callback and an insets listener handle, and each setter stores its value as given. The
 * StateSlot fields have no accessors here.
 */
package unnamed;

public final class MutableInsetsState implements ConfigurableState {
    public boolean enabled;
    public StateSlot stateC;
    public StateSlot stateE;
    public StateSlot stateD;
    public StateSlot stateB;
    public StateSlot stateH;
    public StateSlot stateF;
    public StateSlot stateG;
    public Function1 onDismiss;
    /**
     * setInsetsListener replaces this handle outright, and any earlier handle is simply dropped.
     */
    public ListenerHandle insetsListener;
    public Function1 onRetry;
    public StateSlot stateI;

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void setInsetsListener(ListenerHandle insetsListener) {
        this.insetsListener = insetsListener;
    }

    @Override
    public final void setOnDismiss(StateCallback onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public final void setOnRetry(StateCallback onRetry) {
        this.onRetry = onRetry;
    }
}
