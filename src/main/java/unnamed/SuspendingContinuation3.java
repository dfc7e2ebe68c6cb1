/*
 * Continuation for EventRepository.load: on resume it records the result and re-enters load with
 * itself, wrapping any finished value in NullableValue.
 */
package unnamed;

public final class SuspendingContinuation3 extends SuspendContinuation {
   int label;
   Object result;
   final EventRepository this$0;

   public SuspendingContinuation3(EventRepository repository, CoroutineContinuation<? super SuspendingContinuation3> continuation) {
      super((CoroutineContinuation)continuation);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object value = EventRepository.load(this.this$0, this);
      // The suspension marker is passed up unwrapped so callers can tell suspension apart from a
      // finished value.
      if (value == SuspendMarker.COROUTINE_SUSPENDED) {
         return value;
      } else {
         return new NullableValue(value);
      }
   }
}
