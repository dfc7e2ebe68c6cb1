/*
 * Flow operator that hands its source's collection straight to the downstream collector, with no
 * transformation of its own. copyWith builds a new instance over the same source with a new
 * context, capacity and buffer policy, and leaves this one unchanged.
 */
package unnamed;

public final class DelegatingTransformer extends FlowOperatorBase {
    public DelegatingTransformer(final FlowCollector source, final CoroutineContext coroutineContext, final int n, final BufferPolicy bufferPolicy) {
        super(source, coroutineContext, n, bufferPolicy);
    }

    @Override
    public final ItemDispatcher copyWith(final CoroutineContext coroutineContext, final int n, final BufferPolicy bufferPolicy) {
        return new DelegatingTransformer(this.source, coroutineContext, n, bufferPolicy);
    }

    @Override
    public final FlowCollector sourceFlow() {
        return this.source;
    }

    @Override
    public final Object collectTo(final FlowCollector2 flowCollector2, final Continuation continuation) {
        // The suspension marker must be returned as is so the caller suspends; any completed
        // result is replaced by Unit.
        final Object result = this.source.collect(flowCollector2, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
