/*
 * Continuation that stores a suspending call's spilled locals (I$0, I$1, L$0 to L$3) and its label
 * for outer.run. invokeSuspend records the resumed result, sets the sign bit of label and calls
 * outer.run again with itself. A COROUTINE_SUSPENDED result is passed back unchanged, and any
 * other result is boxed.
 */
package unnamed;

public final class SuspendStateMachine extends SuspendContinuation
{
   int I$0;
   int I$1;
   Object L$0;
   Object L$1;
   Object L$2;
   Object L$3;
   int label;
   final StateOwner outer;
   Object result;

   public SuspendStateMachine(StateOwner outer, Continuation<? super SuspendStateMachine> resume)
   {
      super(resume);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result)
   {
      this.result = result;
      // OR-ing Integer.MIN_VALUE sets the sign bit and leaves the low bits alone, so label 1
      // becomes −2147483647 and outer.run can still read the original step.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.outer.run(this);
      if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED)
         return outcome;
      else
         return Result.box_impl(outcome);
   }
}
