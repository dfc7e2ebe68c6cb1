/*
 * Builds a Compose pointer-input drag handler from three ResultHolder callbacks. invoke wraps
 * onDown, onMove (twice, with tags 21 and 22) and onUp into four function objects and runs a
 * DragGestureDetector over them through CoroutineUtils.n.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class DragGestureHandler2 implements PointerInputEventHandler {
    public final ResultHolder onDown;
    public final ResultHolder onMove;
    public final ResultHolder onUp;

    public DragGestureHandler2(ResultHolder resultHolder, ResultHolder resultHolder2, ResultHolder resultHolder3) {
        this.onDown = resultHolder;
        this.onMove = resultHolder2;
        this.onUp = resultHolder3;
    }

    @Override
    public final Object invoke(qs4 pointerInputScope, et0 continuation) {
        ValueSetter function0 = new ValueSetter(this.onDown, 24);
        ResultHolder resultHolder = this.onMove;
        gi function02 = new gi(resultHolder, 21);
        gi function03 = new gi(resultHolder, 22);
        DispatchingFunction2 function04 = new DispatchingFunction2(this.onUp, 4);
        float threshold = GestureDetector2.a;
        Object richTouchCoords = CoroutineUtils.n(pointerInputScope, new DragGestureDetector(function0, function02, function03, function04, null), continuation);
        ev0 coroutineSingletons = ev0.COROUTINE_SUSPENDED;
        sk6 unit = sk6.a;
        // Any result other than COROUTINE_SUSPENDED is replaced by sk6.a, so callers see exactly
        // one of those two values.
        if (richTouchCoords != coroutineSingletons) {
            richTouchCoords = unit;
        }
        return richTouchCoords == coroutineSingletons ? richTouchCoords : unit;
    }
}
