/*
 * Serves as the continuation for EventViewModel.load. invokeSuspend stores the value it is resumed
 * with and then calls load again, passing itself.
 */
package unnamed;

public final class SuspendContinuation6 extends SuspendContinuation {
    int label;
    Object result;
    final EventViewModel eventViewModel;

    public SuspendContinuation6(EventViewModel eventViewModel, Resumable<? super SuspendContinuation6> continuation) {
        super((Resumable) continuation);
        this.eventViewModel = eventViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets the top bit of label while leaving its lower bits
        // intact.
        this.label |= Integer.MIN_VALUE;
        return this.eventViewModel.load(this);
    }
}
