/*
 * Pointer input handler that runs awaitEvents on the given scope with block wrapped in a
 * SuspendingBlock. kind decides which argument slot the wrapper fills.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputHandler2 implements PointerInputEventHandler {

    public final int kind;

    public final Function0 block;

    public PointerInputHandler2(final int kind, final Function0 block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> $completion) {
        Object result;
        switch (kind) {
            case 0:
                Function0 lambda2 = block;
                // With kind 0 the mask 13 (bits 0, 2 and 3) marks the three null slots around the
                // block for defaults. With any other kind, mask 7 (bits 0 to 2) marks the first
                // three slots.
                result = AwaitEventsKt.awaitEvents$default(pointerInputScope, null, new SuspendingBlock(2, lambda2), null, null, $completion, 13);
                // A suspended marker is passed back so the caller can resume later; any completed
                // result is reported as Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            default:
                Function0 lambda = block;
                result = AwaitEventsKt.awaitEvents$default(pointerInputScope, null, null, null, new SuspendingBlock(4, lambda), $completion, 7);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
        }
    }
}
