/*
 * Wraps an upstream ValueFlow so that each collect sends values through the transform before they
 * reach the caller's collector, with the variant choosing the wrapping collector. Both paths hand
 * back COROUTINE_SUSPENDED as is and otherwise return UnitValue.INSTANCE.
 */
package unnamed;

public final class TransformingFlow implements ValueFlow {
    // 0 collects through FlowCollector2, otherwise through MappingCollector
    public final int variant;
    public final ValueFlow upstream;
    public final Func2 transform;

    public TransformingFlow(final ValueFlow upstream, final Func2 transform, final int variant) {
        this.variant = variant;
        this.upstream = upstream;
        this.transform = transform;
    }

    @Override
    public final Object collect(final ValueCollector collector, final SuspendContinuation continuation) {
        final Object unit = UnitValue.INSTANCE;
        switch (this.variant) {
            case 0: {
                // A fresh ValueHolder is made for each collect call, so separate collections share
                // no holder.
                final ValueHolder holder = new ValueHolder();
                final Object collect = this.upstream.collect(new FlowCollector2(holder, collector, this.transform), continuation);
                return collect == SuspendState.COROUTINE_SUSPENDED ? collect : unit;
            }
            default: {
                // The transform must be a SuspendTransform here, or the cast throws.
                final Object collect = this.upstream.collect(new MappingCollector(collector, (SuspendTransform) this.transform), continuation);
                return collect == SuspendState.COROUTINE_SUSPENDED ? collect : unit;
            }
        }
    }
}
