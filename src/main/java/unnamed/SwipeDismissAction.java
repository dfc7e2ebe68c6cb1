/*
 * Release action for a swipe: it reads the current packed offset and compares its x with a
 * threshold in both directions. It then either launches a snap-back task or completes the swipe
 * with the stored distance, callbacks and index.
 */
package unnamed;

public final class SwipeDismissAction implements Callback0 {

   public final ResultHolder onLeft;
   public final int index;
   public final ResultHolder onRightEnd;
   public final CoroutineScope dispatcher;
   public final float threshold;
   public final float swipeDistance;
   public final AnimatableValue scope;
   public final ResultHolder onRight;
   public final ResultHolder onLeftEnd;

   public SwipeDismissAction(AnimatableValue scope, float threshold, CoroutineScope dispatcher, float swipeDistance, ResultHolder onLeft, ResultHolder onRight, int index, ResultHolder onLeftEnd, ResultHolder onRightEnd) {
      this.scope = scope;
      this.threshold = threshold;
      this.dispatcher = dispatcher;
      this.swipeDistance = swipeDistance;
      this.onLeft = onLeft;
      this.onRight = onRight;
      this.index = index;
      this.onLeftEnd = onLeftEnd;
      this.onRightEnd = onRightEnd;
   }

   @Override
   public final Object invoke() {
      AnimatableValue scope = this.scope;
      float threshold = this.threshold;
      CoroutineScope dispatcher = this.dispatcher;
      float swipeDistance = this.swipeDistance;
      ResultHolder onLeft = this.onLeft;
      ResultHolder onRight = this.onRight;
      int index = this.index;
      ResultHolder onLeftEnd = this.onLeftEnd;
      ResultHolder onRightEnd = this.onRightEnd;
      // The x offset is stored as float bits in the high 32 bits of the packed long.
      long offset = ((LongBox)scope.getValue()).packedValue;
      SwipeDirection direction;
      // Both comparisons are strict: with threshold 100, an x of -150 is Left, 150 is Right, and
      // exactly 100 or -100 is neither.
      if(Float.intBitsToFloat((int)(offset >> 32)) < -threshold) {
         direction = SwipeDirection.Left;
      } else if(Float.intBitsToFloat((int)(offset >> 32)) > threshold) {
         direction = SwipeDirection.Right;
      } else {
         direction = null;
      }

      // With no direction, a SnapBackTask on the animatable is launched in the coroutine scope;
      // otherwise completeSwipe receives the distance, callbacks, index and chosen direction.
      if(direction == null) {
         ContextRunner.launch(dispatcher, null, null, new SnapBackTask(scope, null), 3);
      } else {
         RangeUtils.completeSwipe(swipeDistance, dispatcher, onLeft, onRight, scope, index, onLeftEnd, onRightEnd, direction);
      }

      return Unit.INSTANCE;
   }
}
