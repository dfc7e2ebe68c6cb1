/*
 * Continuation for a suspended stopSession call on a SessionRecorder. On resumption it stores the
 * result, sets the label's sign bit and calls stopSession again with itself.
 */
package unnamed;

public final class WaitForContinuation extends SuspendContinuation {
    int label;
    Object result;
    final SessionRecorder recorder;

    public WaitForContinuation(SessionRecorder recorder,
                               Continuation<? super WaitForContinuation> continuation) {
        super((Continuation) continuation);
        this.recorder = recorder;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        label = label | Integer.MIN_VALUE;
        return recorder.stopSession(this);
    }
}
