/*
 * Flow over an existing ReceiveChannel, built on ItemDispatcher so context, capacity and overflow
 * settings can be attached. When capacity is -3, the value the one-argument constructor passes,
 * collecting and opening read the channel directly; other capacities go through the base class.
 * copyWith and withoutOperators make new producers over the same channel.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ChannelFlowProducer extends ItemDispatcher {
    public final ReceiveChannel channel;
    // Looked up by name in the static initializer.
    private volatile int consumed$volatile;

    static {
        AtomicIntegerFieldUpdater.newUpdater(ChannelFlowProducer.class, "consumed$volatile");
    }

    public ChannelFlowProducer(ReceiveChannel channelRef) {
        this(channelRef, EmptyContext.INSTANCE, -3, BufferOverflow.SUSPEND);
    }

    @Override
    public final Object collect(FlowCollector2 flowCollector, Continuation continuation) {
        if (capacity == -3) {
            Object obj = GestureMath.emitAll(flowCollector, this.channel, false, continuation);
            // A suspension marker is passed back as is; any other completion is reported as Unit.
            return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
        }
        Object result = super.collect(flowCollector, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final String describe() {
        return "channel=" + this.channel;
    }

    @Override
    public final Object collectTo(DispatchItem item, Continuation continuation) {
        Object obj = GestureMath.emitAll(new SendChannelAdapter(item), this.channel, false, continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }

    @Override
    public final ItemDispatcher copyWith(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        // Only the settings change; the channel is shared with this producer.
        return new ChannelFlowProducer(this.channel, coroutineContext, i, bufferOverflow);
    }

    @Override
    public final FlowSource withoutOperators() {
        return new ChannelFlowProducer(this.channel);
    }

    @Override
    public final ReceiveChannel openChannel(CoroutineScope coroutineScope) {
        // With capacity -3 the channel itself is returned, so the caller consumes elements
        // straight from it.
        return capacity == -3 ? this.channel : super.openChannel(coroutineScope);
    }

    public ChannelFlowProducer(ReceiveChannel channelRef, CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        super(coroutineContext, i, bufferOverflow);
        this.channel = channelRef;
        this.consumed$volatile = 0;
    }
}
