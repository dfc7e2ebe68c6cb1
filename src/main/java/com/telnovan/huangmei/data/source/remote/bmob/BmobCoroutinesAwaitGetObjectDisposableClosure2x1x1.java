/*
 * Completes a waiting coroutine from Bmob's single-object query callback, resuming with the
 * fetched BmobObject or failing with the BmobException.
 */
package com.telnovan.huangmei.data.source.remote.bmob;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.ResultKt;

public final class BmobCoroutinesAwaitGetObjectDisposableClosure2x1x1 extends QueryListener<BmobObject> {
   final CancellableContinuation continuation;

   public BmobCoroutinesAwaitGetObjectDisposableClosure2x1x1(CancellableContinuation continuation) {
      this.continuation = continuation;
   }

   @Override
   public void done(BmobObject object, BmobException e) {
      // Resuming is skipped for a cancelled or completed continuation.
      if (this.continuation.isActive()) {
         CancellableContinuation cont = this.continuation;
         if (e != null) {
            cont.resumeWith(ResultKt.createFailure(e));
         } else {
            // Unlike the list-returning listeners, no default is substituted here, so a null
            // object on success reaches the caller as null.
            cont.resumeWith(object);
         }
      }

   }
}
