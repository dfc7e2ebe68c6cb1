/*
 * Runs the drag pointer-input loop. Each invoke gives the captured scope, the two slop values, the
 * drag callback and both states to a new DragLoop, and passes that loop to
 * AwaitPointers.awaitPointers together with onDragEnd wrapped in CallbackAdapter(12, ...).
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class DragGestureHandler implements PointerInputEventHandler {
    public final GestureScope scope;
    public final float slopX;
    public final float slopY;
    public final ClickCallback onDrag;
    public final DragState dragState;
    public final BooleanState density;
    public final Callback0 onDragEnd;

    public DragGestureHandler(GestureScope scope, float slopX, float slopY, ClickCallback onDrag, DragState dragState, BooleanState density, Callback0 onDragEnd) {
        this.scope = scope;
        this.slopX = slopX;
        this.slopY = slopY;
        this.onDrag = onDrag;
        this.dragState = dragState;
        this.density = density;
        this.onDragEnd = onDragEnd;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        Object result = AwaitPointers.awaitPointers(pointerInputScope, new DragLoop(this.scope, this.slopX, this.slopY, this.onDrag, this.dragState, this.density), null, null, new CallbackAdapter(12, this.onDragEnd), continuation, 6);
        // The suspension marker is returned unchanged so the coroutine can be resumed later. Any
        // finished result is discarded and replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
