package com.telnovan.huangmei.data.source.remote.bmob;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import unnamed.CancellableContinuation;
import unnamed.CommonUtils;
import unnamed.Result;

/**
 * Bridges a single-object Bmob query to a coroutine; unlike the list bridges, a null object is
 * passed through unchanged.
 */
public final class BmobCoroutinesAwaitGetObjectDisposableClosure2x1x1 extends QueryListener<BmobObject> {
   final CancellableContinuation continuation;

   public BmobCoroutinesAwaitGetObjectDisposableClosure2x1x1(CancellableContinuation continuation) {
      this.continuation = continuation;
   }

   @Override
   public void done(BmobObject object, BmobException e) {
      // Late callbacks are dropped once the continuation is no longer active.
      if (this.continuation.isActive()) {
         CancellableContinuation cont = this.continuation;
         if (e != null) {
            CommonUtils.resumeWithError(e, cont);
         } else {
            cont.resumeWith(Result.constructor_impl(object));
         }
      }

   }
}
