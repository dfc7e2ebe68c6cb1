/*
 * Pointer input handler that picks one of eight gesture routines by arity and casts arg to the
 * type that routine needs. Cases 0, 4 and 5 go through CoroutineUtils.runPointerInput, and case 1
 * and the default go through ColorResources.runScoped. Case 2 awaits an event scope, case 3
 * detects drags for a slider, and case 6 handles selection with the controller's mouse and drag
 * observers. Every branch returns the suspension marker unchanged and maps a completed result to
 * Unit.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class SuspendPointerHandler implements PointerInputEventHandler {
    public final Object arg;

    public final int arity;

    public SuspendPointerHandler(final Object obj, final int n) {
        this.arity = n;
        this.arg = obj;
    }

    /**
     * arg must have the type its arity expects; a mismatch throws ClassCastException at the cast.
     */
    @Override
    public final Object invoke(final PointerInputScope pointerInputScope, final Continuation continuation) {
        switch (this.arity) {
            case 6: {
                final SelectionController selectionController = (SelectionController) this.arg;
                final Object s = Checks.handleSelection(pointerInputScope, selectionController.mouseObserver, selectionController.dragObserver, continuation);
                return (s == CoroutineSingletons.COROUTINE_SUSPENDED) ? s : Unit.INSTANCE;
            }
            case 5: {
                final Object n = CoroutineUtils.runPointerInput(pointerInputScope, new DownDelayDispatcher(new TapAdapter((TapNode) this.arg), null), continuation);
                return (n == CoroutineSingletons.COROUTINE_SUSPENDED) ? n : Unit.INSTANCE;
            }
            case 4: {
                final Object n2 = CoroutineUtils.runPointerInput(pointerInputScope, new GestureCoroutine((GestureNode) this.arg, null), continuation);
                return (n2 == CoroutineSingletons.COROUTINE_SUSPENDED) ? n2 : Unit.INSTANCE;
            }
            case 3: {
                final SliderState sliderState = (SliderState) this.arg;
                // The drag coroutine and the SliderLambda are built over the same SliderState, so
                // both act on one slider.
                final Object d = FlowCollectOps.detectDrags(pointerInputScope, null, null, new DragOffsetCoroutine(sliderState, null), new SliderLambda(sliderState, 2), continuation, 3);
                return (d == CoroutineSingletons.COROUTINE_SUSPENDED) ? d : Unit.INSTANCE;
            }
            case 2: {
                // This cast requires the scope to be a SuspendingPointerScope; any other
                // implementation throws here.
                final Object v0 = ((SuspendingPointerScope) pointerInputScope).awaitEventScope(new TouchModeCollectCoroutine((TouchCallback) this.arg, null), continuation);
                return (v0 == CoroutineSingletons.COROUTINE_SUSPENDED) ? v0 : Unit.INSTANCE;
            }
            case 1: {
                final Object z = ColorResources.runScoped(new ScrollGestureCoroutine(pointerInputScope, (PagingState) this.arg, null), continuation);
                return (z == CoroutineSingletons.COROUTINE_SUSPENDED) ? z : Unit.INSTANCE;
            }
            case 0: {
                final Object n3 = CoroutineUtils.runPointerInput(pointerInputScope, new PagingCoroutine((PagingNode) this.arg, null), continuation);
                return (n3 == CoroutineSingletons.COROUTINE_SUSPENDED) ? n3 : Unit.INSTANCE;
            }
            default: {
                // Arity values outside 0 to 6, including negatives, land here and need arg to be
                // ObserverCallbacks.
                final Object z2 = ColorResources.runScoped(new DragGestureCoroutine(pointerInputScope, (ObserverCallbacks) this.arg, null), continuation);
                return (z2 == CoroutineSingletons.COROUTINE_SUSPENDED) ? z2 : Unit.INSTANCE;
            }
        }
    }
}
