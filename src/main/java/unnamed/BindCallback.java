/*
 * Completes a binding. Errors go to the holder's state. onBound stores the context and builds a
 * Registry, then drains the queued work under the state's write lock and posts it to the state's
 * handler.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class BindCallback extends CallbackBase {
    public final BindHolder holder;

    public BindCallback(BindHolder bindHolder) {
        this.holder = bindHolder;
    }

    @Override
    public final void onError(Throwable th) {
        this.holder.state.fail(th);
    }

    @Override
    public final void onBound(BindingContext bindingContext) {
        BindHolder bindHolder = this.holder;
        bindHolder.context = bindingContext;
        BindState bindState = bindHolder.state;
        // Uses Api34Impl on API level 34 and above, and the ComposableLayout default below that.
        bindHolder.registry = new Registry(bindHolder.context, bindState.config, bindState.listener, Build.VERSION.SDK_INT >= 34 ? Api34Impl.obtain() : ComposableLayout.obtainDefault());
        BindState pendingState = bindHolder.state;
        ArrayList arrayList = new ArrayList();
        ((ReadWriteLock) pendingState.lock).writeLock().lock();
        try {
            // loadState is set and the pending list is copied and cleared inside one write-locked
            // block, so no writer holding the lock can add items between the copy and the clear.
            pendingState.loadState = 1;
            arrayList.addAll(pendingState.pending);
            pendingState.pending.clear();
        } finally {
            ((ReadWriteLock) pendingState.lock).writeLock().unlock();
        }
        // Posting happens after the unlock; the handler receives the drained snapshot together
        // with the current loadState.
        pendingState.handler.post(new PendingDispatch(arrayList, pendingState.loadState, null));
    }
}
