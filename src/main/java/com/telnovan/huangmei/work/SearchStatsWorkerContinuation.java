/*
 * Keeps three spilled object slots plus the resume label and last result for doWork. Resuming
 * records the result and calls doWork again with this continuation.
 */
package com.telnovan.huangmei.work;

import unnamed.Continuation;
import unnamed.SuspendContinuation;

/** SearchStatsWorker.doWork 挂起调用的续体状态。 */
public final class SearchStatsWorkerContinuation extends SuspendContinuation {
   Object state0;
   Object state1;
   Object state2;
   int label;
   Object result;
   final SearchStatsWorker owner;

   public SearchStatsWorkerContinuation(SearchStatsWorker worker, Continuation<? super SearchStatsWorkerContinuation> either) {
      super((Continuation<Object>) either);
      owner = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit of label is set while the resume point in the lower bits is preserved.
      this.label |= Integer.MIN_VALUE;
      return owner.doWork(this);
   }
}
