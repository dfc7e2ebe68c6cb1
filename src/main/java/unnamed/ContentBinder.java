/*
 * Declares the contract for binding content to a BindingTarget: create and update return
 * BindingHandle objects, while attach, start, detach and finish act on the target. Subclasses must
 * supply state, timeout, registry, lookups and readiness checks; the prepare, release, reset and
 * stop hooks do nothing unless overridden.
 */
package unnamed;

import java.util.Set;

public abstract class ContentBinder {
    public abstract void attach(BindingTarget viewModelScope, Callback2 content);

    public abstract BindingHandle create(BindingTarget viewModelScope, BindingSpec sp, Callback2 content);

    public abstract void detach(BindingTarget viewModelScope);

    public abstract void finish(BindingTarget viewModelScope);

    /**
     * Subclasses get the shared DefaultBinderValues instance unless they override this.
     */
    public BinderDefaults getDefaults() {
        return DefaultBinderValues.INSTANCE;
    }

    public abstract ExecutionContext getRegistry();

    public abstract BinderState getState();

    public abstract long getTimeout();

    public abstract boolean isClosed();

    public abstract boolean isReady();

    public abstract boolean isRunning();

    public abstract boolean isActive();

    public abstract LookupResult lookup(LookupKey key);

    public void onPrepare(UiComposer composer2) {
    }

    public void onRelease(UiComposer composer2) {
    }

    public void onReset() {
    }

    public void onStop() {
    }

    public abstract ResolveResult resolve(ResolveKey key);

    public abstract void setKeys(Set keys);

    public abstract void setListener(BinderListener listener);

    public abstract void start(BindingTarget viewModelScope);

    /**
     * Takes the previously returned handle together with the new spec and returns a handle for the
     * updated binding.
     */
    public abstract BindingHandle update(BindingTarget viewModelScope, BindingSpec sp, BindingHandle previous);
}
