/*
 * Stores six spilled object slots, a flag, the resume label and the last result for a suspended
 * downloadFile call. On resume it records the result and re-enters downloadFile with itself as the
 * continuation.
 */
package com.telnovan.huangmei.work;

import unnamed.Continuation;
import unnamed.SuspendContinuation;

/** DownloadWorker.downloadFile 挂起调用的续体状态。 */
public final class DownloadWorkerContinuation extends SuspendContinuation {
   Object state0;
   Object state1;
   Object state2;
   Object state3;
   Object state4;
   Object state5;
   boolean flag0;
   int label;
   Object result;
   final DownloadWorker owner;

   public DownloadWorkerContinuation(DownloadWorker worker, Continuation<? super DownloadWorkerContinuation> et) {
      super((Continuation<Object>) et);
      owner = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit of label is set before re-entry, while the low bits keep the resume point.
      this.label |= Integer.MIN_VALUE;
      // Null and false are passed for the other arguments, and this object is passed as the
      // continuation.
      return owner.downloadFile(null, null, false, this);
   }
}
