/*
 * Holds the suspended state of the owner's emit call: on resume it stores the result, sets the
 * label's high bit and re-enters emit with a null value and itself.
 */
package unnamed;

public final class EmitContinuation4 extends SuspendContinuation
{
    Object spilled0;
    Object spilled1;
    int label;
    Object result;
    final CollectorOwner owner;

    public EmitContinuation4(final CollectorOwner owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
