/*
 * Holds the suspended state of the owner's animate call: on resume it stores the result, sets the
 * label's high bit and calls animate again with null and zero arguments and itself.
 */
package unnamed;

public final class AnimateContinuation extends SuspendContinuation
{
    Object result;
    int label;
    final AnimationOwner owner;

    public AnimateContinuation(final AnimationOwner owner, final Continuation<? super AnimateContinuation> continuation) {
        super((Continuation)continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.animate(null, 0.0f, null, this);
    }
}
