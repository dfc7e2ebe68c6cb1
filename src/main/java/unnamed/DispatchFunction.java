/*
 * Single-argument function whose action is chosen by arity, with arg as the captured target. The
 * actions are: placing an item at offset 0,0; cancelling a pending call; resuming a continuation
 * with Unit; storing a boolean on a toggle holder; cancelling a stored resumption with an error;
 * or applying a matrix to an attached layout node. The no-argument constructor selects the boolean
 * case with a null arg, so that instance ignores its input.
 */
package unnamed;

public final class DispatchFunction implements Function1 {
    public DispatchFunction(final Object arg, final int arity) {
        this.arity = arity;
        this.arg = arg;
    }

    public DispatchFunction() {
        this.arity = 3;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.arity) {
            case 0: {
                PlacementArea.place((PlacementArea) o, (PlaceableItem) this.arg, 0, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                ((PendingCall) this.arg).cancel();
                return Unit.INSTANCE;
            }
            case 2: {
                ((ResumableContinuation) this.arg).resumeWith(Result.constructor_impl(Unit.INSTANCE));
                return Unit.INSTANCE;
            }
            case 3: {
                final boolean booleanValue = (Boolean) o;
                final ToggleHolder holder = (ToggleHolder) this.arg;
                if (holder != null) {
                    holder.enabled = booleanValue;
                }
                return Unit.INSTANCE;
            }
            case 4: {
                final Throwable t = (Throwable) o;
                final DensityDelegate2 densityDelegate2 = (DensityDelegate2) this.arg;
                final ResumableContinuation resumption = densityDelegate2.resumption;
                if (resumption != null) {
                    resumption.cancelWith(t);
                }
                // The resumption is cleared even when it was already null, so a later error on the
                // same delegate does nothing.
                densityDelegate2.resumption = null;
                return Unit.INSTANCE;
            }
            default: {
                final float[] values = ((MatrixHolder) o).values;
                final LayoutNodeRef fillWith = (LayoutNodeRef) this.arg;
                // Only an attached node gets the transform; for a detached node the matrix values
                // are dropped.
                if (fillWith.isAttached()) {
                    RangeUtils.ownerOf(fillWith).applyTransform(fillWith, values);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public final int arity;
    public Object arg;
}
