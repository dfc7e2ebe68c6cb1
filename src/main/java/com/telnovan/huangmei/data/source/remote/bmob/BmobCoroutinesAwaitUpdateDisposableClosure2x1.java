package com.telnovan.huangmei.data.source.remote.bmob;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import unnamed.CancellableContinuation;
import unnamed.CommonUtils;
import unnamed.Result;
import unnamed.Unit;

/**
 * Bridges a Bmob update callback to a coroutine; success carries no value and resumes with Unit.
 */
public final class BmobCoroutinesAwaitUpdateDisposableClosure2x1 extends UpdateListener {
   final CancellableContinuation continuation;

   public BmobCoroutinesAwaitUpdateDisposableClosure2x1(CancellableContinuation continuation) {
      this.continuation = continuation;
   }

   @Override
   public void done(BmobException e) {
      // Skips resuming once the coroutine was cancelled.
      if (this.continuation.isActive()) {
         CancellableContinuation cont = this.continuation;
         if (e != null) {
            CommonUtils.resumeWithError(e, cont);
         } else {
            Unit unit = Unit.INSTANCE;
            cont.resumeWith(Result.constructor_impl(unit));
         }
      }

   }
}
