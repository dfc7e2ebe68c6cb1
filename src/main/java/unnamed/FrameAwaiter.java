/*
 * Coroutine context element that suspends a caller until a frame callback runs, in one of two
 * modes chosen by the constructor. Kind 0 posts to an Android Choreographer and joins the batched
 * callback list in FrameState when that state drives the same Choreographer. Kind 1 hands the
 * block to a Scheduler that runs it on the given Dispatcher. fold, get, minusKey and plus delegate
 * to SyncRunner the same way in both modes. Each awaitFrame attaches a cancellation handler tied
 * to its pending callback.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameAwaiter implements ContextElement
{
    public final int kind;
    public final Object target;
    public final Object state;
    
    /**
     * Kind 0: target is the Choreographer to post to, and state is the FrameState whose shared
     * callback list may be reused.
     */
    public FrameAwaiter(final Choreographer choreographer, final FrameState state)
	{
        this.kind = 0;
        this.target = choreographer;
        this.state = state;
	}
	
	/**
	 * Kind 1: target is the Dispatcher, and state is a fresh Scheduler, so each instance of this
	 * kind owns its own scheduler.
	 */
	public FrameAwaiter(final Dispatcher target)
	{
		this.kind = 1;
        this.target = target;
        this.state = new Scheduler(2);
	}
	
	@Override
	public final Object fold(final Object initial, final Function2 function2) {
        switch (this.kind) {
            default: {
                return SyncRunner.fold(this, initial, function2);
            }
            case 0: {
                return SyncRunner.fold(this, initial, function2);
            }
        }
    }
    
    @Override
    public final Object awaitFrame(final ClickCallback block, final Continuation continuation) {
        switch (this.kind) {
            default: {
                // The continuation is built on the caller's intercepted continuation and made
                // cancellable before the request is scheduled.
                final CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(1, ComposeKt.intercepted(continuation));
                cancellableContinuationImpl.initCancellability();
                final Scheduler scheduler = (Scheduler)this.state;
                final ScheduleRequest scheduleRequest = new ScheduleRequest();
                scheduleRequest.continuation = cancellableContinuationImpl;
                scheduleRequest.block = block;
                // The returned task handle is what the cancellation handler receives, linking a
                // cancel to this specific scheduled request.
                final ScheduledTask schedule = scheduler.schedule(scheduleRequest, (Dispatcher)this.target);
                cancellableContinuationImpl.invokeOnCancellation(new DispatchFunction(schedule, 1));
                final Object result = cancellableContinuationImpl.getResult();
                final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 0: {
                final FrameState frameState = (FrameState)this.state;
                final CancellableContinuationImpl cancellableContinuationImpl3 = new CancellableContinuationImpl(1, ComposeKt.intercepted(continuation));
                cancellableContinuationImpl3.initCancellability();
                final FrameCallbackImpl frameCallbackImpl = new FrameCallbackImpl(cancellableContinuationImpl3, this, block);
                // When the FrameState uses this same Choreographer, the callback joins its list
                // under the lock. The shared frame callback is posted only if none is pending, so
                // many waiters cost one post. Otherwise the callback is posted on its own to the
                // target Choreographer.
                if (ComposeKt.areEqual(frameState.choreographer, (Choreographer)this.target)) {
                    synchronized (frameState.lock) {
                        frameState.callbacks.add(frameCallbackImpl);
                        if (!frameState.scheduled) {
                            frameState.scheduled = true;
                            frameState.choreographer.postFrameCallback(frameState.frameCallback);
                        }
                    }
                    cancellableContinuationImpl3.invokeOnCancellation(new CancelAction(frameState, 3, frameCallbackImpl));
                }
                else {
                    ((Choreographer)this.target).postFrameCallback(frameCallbackImpl);
                    cancellableContinuationImpl3.invokeOnCancellation(new CancelAction(this, 4, frameCallbackImpl));
                }
                // getResult returns either a value that is already available or the suspension
                // marker, which tells the caller to suspend until the frame callback resumes the
                // continuation.
                final Object result2 = cancellableContinuationImpl3.getResult();
                final CoroutineSingletons coroutine_SUSPENDED2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result2;
            }
        }
    }
    
    @Override
    public final Element get(final Key key) {
        switch (this.kind) {
            default: {
                return SyncRunner.get(this, key);
            }
            case 0: {
                return SyncRunner.get(this, key);
            }
        }
    }
    
    @Override
    public final CoroutineContext minusKey(final Key key) {
        switch (this.kind) {
            default: {
                return SyncRunner.minusKey(this, key);
            }
            case 0: {
                return SyncRunner.minusKey(this, key);
            }
        }
    }
    
    @Override
    public final CoroutineContext plus(final CoroutineContext coroutineContext) {
        switch (this.kind) {
            default: {
                return SyncRunner.plus(coroutineContext, this);
            }
            case 0: {
                return SyncRunner.plus(coroutineContext, this);
            }
        }
    }
}
