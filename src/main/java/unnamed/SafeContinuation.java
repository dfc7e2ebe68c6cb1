/*
 * Guards a delegate continuation so that it is resumed at most once; result holds either a state
 * marker or a stored value. A resume that arrives while the state is UNDECIDED stores its value in
 * result instead of forwarding it. A resume after the state became COROUTINE_SUSPENDED swaps in
 * RESUMED and forwards the value to the delegate. Any other state reports "Already resumed".
 * Context and caller frame come from the delegate.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeContinuation implements Continuation, CoroutineStackFrame {
    /**
     * Compare-and-set access to the volatile result field; the field name string must match the
     * declaration.
     */
    public static final AtomicReferenceFieldUpdater<SafeContinuation, Object> resultUpdater = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    public final Continuation delegate;
    private volatile Object result;

    /**
     * The second argument is the initial state that resumeWith compares against.
     */
    public SafeContinuation(Continuation continuation, CoroutineSingletons coroutineSingletons) {
        this.delegate = continuation;
        this.result = coroutineSingletons;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation continuation = this.delegate;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final void resumeWith(Object obj) {
        AtomicReferenceFieldUpdater<SafeContinuation, Object> updater = resultUpdater;
        while (true) {
            Object value = this.result;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.UNDECIDED;
            // If the CAS loses a race and the state has changed, the outer loop re-reads it and
            // takes the matching branch.
            if (value == coroutineSingletons) {
                do {
                    if (updater.compareAndSet(this, coroutineSingletons, obj)) {
                        return;
                    }
                } while (updater.get(this) == coroutineSingletons);
                continue;
            }
            CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (value != coroutineSingletons2) {
                Errors.fail("Already resumed");
                return;
            }
            CoroutineSingletons resumed = CoroutineSingletons.RESUMED;
            do {
                // Only the thread whose CAS moves SUSPENDED to RESUMED calls the delegate, so it
                // is resumed exactly once.
                if (updater.compareAndSet(this, coroutineSingletons2, resumed)) {
                    this.delegate.resumeWith(obj);
                    return;
                }
            } while (updater.get(this) == coroutineSingletons2);
        }
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }
}
