/*
 * Turns a Bmob find callback into a coroutine resume: done completes the stored continuation with
 * the found BmobObject list, or fails it with the BmobException.
 */
package com.telnovan.huangmei.data.source.remote.bmob;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import java.util.List;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.ResultKt;
import kotlin.collections.EmptyList;

public final class BmobCoroutinesAwaitFindObjectsDisposableClosure2x1x1 extends FindListener<BmobObject> {
   final CancellableContinuation continuation;

   public BmobCoroutinesAwaitFindObjectsDisposableClosure2x1x1(CancellableContinuation continuation) {
      this.continuation = continuation;
   }

   @Override
   public void done(List<BmobObject> list, BmobException e) {
      // Skipped once the coroutine is cancelled or finished, so no second resume happens.
      if (this.continuation.isActive()) {
         CancellableContinuation cont = this.continuation;
         if (e != null) {
            // Kotlin's Result is an inline class: createFailure marks the exception as failure,
            // while a plain value passed to resumeWith counts as success.
            cont.resumeWith(ResultKt.createFailure(e));
         } else {
            cont.resumeWith(list == null ? EmptyList.INSTANCE : list);
         }
      }

   }
}
