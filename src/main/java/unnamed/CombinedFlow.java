/*
 * Implements a Flow whose collect behaves according to id. Id 0 emits the single stored value
 * once. Any other id treats the stored value as an array of flows and combines them into the
 * collector.
 */
package unnamed;

import java.io.Serializable;

public final class CombinedFlow
implements Flow {
    public final int id;
    public final Object source;

    public CombinedFlow(int n, Serializable serializable) {
        this.id = n;
        this.source = serializable;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.id) {
            case 0: {
                Object object = collector.emit(this.source, continuation);
                // A finished emit collapses to Unit, but COROUTINE_SUSPENDED is passed back so the
                // caller suspends.
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return object;
            }
            default: 
        }
        Flow[] flows = (Flow[])this.source;
        SwitchThunk switchThunk = new SwitchThunk(flows, 3);
        ExceptionHandler exceptionHandler = new ExceptionHandler(null);
        FlowCombineCollector combineCollector = new FlowCombineCollector(flows, switchThunk, exceptionHandler, collector, null);
        NonFatalErrorCoroutine coroutine = new NonFatalErrorCoroutine(continuation, continuation.getContext());
        // Runs the combine collector undispatched in a coroutine built on the caller's
        // continuation and context. A suspended marker is returned as is, and any other result
        // becomes Unit.
        Object result = CoroutineUtils.startUndispatchedCoroutine(coroutine, coroutine, combineCollector);
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) return Unit.INSTANCE;
        return result;
    }
}
