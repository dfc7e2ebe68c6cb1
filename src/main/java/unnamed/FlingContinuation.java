/*
 * Continuation for EdgeOverscrollNode.fling. On resume it stores the raw result, sets the sign bit
 * of label, and calls fling(0L, this) again, returning that value unwrapped.
 */
package unnamed;

public final class FlingContinuation extends SuspendContinuation {
   int label;
   Object result;
   float savedFloat;
   final EdgeOverscrollNode node;

   public FlingContinuation(EdgeOverscrollNode edgeOverscrollNode, Continuation<? super FlingContinuation> continuation) {
      super((Continuation) continuation);
      this.node = edgeOverscrollNode;
   }

   @Override
   public final Object invokeSuspend(Object rawResult) {
      this.result = rawResult;
      this.label |= Integer.MIN_VALUE;
      Object value = node.fling(0L, this);
      return value;
   }
}
