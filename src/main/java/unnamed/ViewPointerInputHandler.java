/*
 * Pointer input handler for an Android View: each invoke runs a ViewPointerGestureBlock with the
 * stored view, slop and handler through CoroutineUtils.runPointerInput.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class ViewPointerInputHandler implements PointerInputEventHandler {
    public final View view;
    public final float slop;
    public final ue5 handler;

    public ViewPointerInputHandler(View view, float slop, ue5 handler) {
        this.view = view;
        this.slop = slop;
        this.handler = handler;
    }

    @Override
    public final Object invoke(qs4 pointerInputScope, et0 continuation) {
        View view = this.view;
        float slop = this.slop;
        ue5 handler = this.handler;

        Object result = CoroutineUtils.runPointerInput(pointerInputScope, new ViewPointerGestureBlock(view, slop, handler, null), continuation);
        // The suspension marker is passed back unchanged so the caller can suspend; any completed
        // result is replaced by unit.
        if (result == ev0.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return sk6.a;
        }
    }
}
