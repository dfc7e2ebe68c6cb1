/*
 * Builds the pointer-input handler for a drag gesture. invoke packs the captured callbacks, drag
 * state, coroutine scope, slop and velocity threshold into four helper objects and hands them to
 * GestureDetector2.awaitEachGesture, which runs them for each gesture. The coroutine-suspended
 * marker is passed back unchanged, and any other result is reported as Unit.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerDragHandler implements PointerInputEventHandler {
    public final ResultHolder $onDown;
    public final ResultHolder $onDrag;
    public final ResultHolder $onDragEnd;
    public final ResultHolder $onStop;
    public final AnimatableValue $dragState;
    public final CoroutineScope $scope;
    public final float $slopPx;
    /**
     * Holds the constructor's resistance argument, which is passed on to SwipeDismissAction
     * together with the slop.
     */
    public final float $minFlingVelocity;
    public final int $swipeToDismiss;
    public final ResultHolder $onCancel;

    public PointerDragHandler(ResultHolder resultHolder, AnimatableValue animatableValue, final float slopPx, final CoroutineScope coroutineScope, final float resistance, final ResultHolder onDrag, final ResultHolder onDragEnd, final int swipeToDismiss, final ResultHolder onCancel, final ResultHolder onStop) {
        this.$onDown = resultHolder;
        this.$dragState = animatableValue;
        this.$slopPx = slopPx;
        this.$scope = coroutineScope;
        this.$minFlingVelocity = resistance;
        this.$onDrag = onDrag;
        this.$onDragEnd = onDragEnd;
        this.$swipeToDismiss = swipeToDismiss;
        this.$onCancel = onCancel;
        this.$onStop = onStop;
    }

    @Override
    public final Object invoke(final PointerInputScope scope, final Continuation continuation) {
        AnimatableValue animatableValue = this.$dragState;
        AnimationValue animationValue = new AnimationValue(scope, 16, this.$onDown);
        SwipeDismissAction swipeDismissAction = new SwipeDismissAction(animatableValue, this.$slopPx, this.$scope, this.$minFlingVelocity, this.$onDrag, this.$onDragEnd, this.$swipeToDismiss, this.$onCancel, this.$onStop);
        ScopedLambda scopedLambda = new ScopedLambda(this.$scope, 18, this.$dragState);
        final ComposeLambda composeLambda = new ComposeLambda(this.$scope, 5, this.$onDragEnd, this.$dragState);
        Object awaitEachGesture = GestureDetector2.awaitEachGesture(scope, animationValue, swipeDismissAction, scopedLambda, composeLambda, continuation);
        // Returning the suspended marker lets the caller's continuation resume later, and any
        // other outcome means the gesture loop has ended.
        return IntrinsicSize3.COROUTINE_SUSPENDED == awaitEachGesture ? awaitEachGesture : Unit.INSTANCE;
    }
}
