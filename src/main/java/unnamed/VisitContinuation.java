/*
 * Continuation used by SessionRecorder.startSession: on resume it stores the result, sets the sign
 * bit of label, and calls startSession again with itself.
 */
package unnamed;

public final class VisitContinuation extends ContinuationImpl2
{
    int label;
    Object result;
    final SessionRecorder owner;
    Object savedValue;
    
    public VisitContinuation(final SessionRecorder owner, final Continuation<? super VisitContinuation> continuation) {
        super((Continuation)continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.startSession(this);
    }
}
