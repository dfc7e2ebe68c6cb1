/*
 * Holds the resume label and last result for a suspended doWork call. On resume it stores the
 * result, sets the top bit of label and calls doWork again with itself.
 */
package com.telnovan.huangmei.work;

import unnamed.Continuation;
import unnamed.SuspendContinuation;

/** PublishArticleWorker.doWork 挂起调用的续体状态。 */
public final class PublishArticleWorkerContinuation extends SuspendContinuation {
   int label;
   Object result;
   final PublishArticleWorker owner;

   public PublishArticleWorkerContinuation(PublishArticleWorker worker, Continuation<? super PublishArticleWorkerContinuation> either) {
      super((Continuation<Object>) either);
      owner = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The OR leaves the lower bits, and so the resume point, unchanged.
      this.label |= Integer.MIN_VALUE;
      return owner.doWork(this);
   }
}
