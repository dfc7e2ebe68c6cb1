/*
 * Drag state for a value that a callback converts. Three observable booleans for dragging, pressed
 * and focused all start false, and isActive reports only the dragging one. computeOffset sends a
 * delta through the callback and returns what it gives back. performFling runs a DragBlock that
 * holds this state through ColorResources.mutate.
 */
package unnamed;

public final class DraggableState implements FlingBehavior {
    public final Function1 onValueChange;
    public final LevelSmoother dragListener;
    public final MutatorMutex dragMutex;
    public final MutableState draggingState;
    public final MutableState pressedState;
    public final MutableState focusedState;

    public DraggableState(Function1 function1) {
        this.onValueChange = function1;
        this.dragListener = new LevelSmoother(this);
        this.dragMutex = new MutatorMutex();
        Boolean bool = Boolean.FALSE;
        this.draggingState = Checks.mutableStateOf(bool);
        this.pressedState = Checks.mutableStateOf(bool);
        this.focusedState = Checks.mutableStateOf(bool);
    }

    @Override
    public final boolean isActive() {
        return ((Boolean) this.draggingState.getValue()).booleanValue();
    }

    @Override
    public final float computeOffset(float f) {
        // The callback must return a Number, and its float value becomes the result.
        return ((Number) this.onValueChange.invoke(Float.valueOf(f))).floatValue();
    }

    @Override
    public final Object performFling(MutatePriority mutatePriority, Function2 function2, Continuation continuation) {
        Object objMutate = ColorResources.mutate(new DragBlock(this, mutatePriority, function2, null), continuation);
        // Passing the suspended marker back lets the caller suspend. Otherwise the block has
        // already finished and Unit is returned.
        if (objMutate == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objMutate;
        }
        return Unit.INSTANCE;
    }
}
