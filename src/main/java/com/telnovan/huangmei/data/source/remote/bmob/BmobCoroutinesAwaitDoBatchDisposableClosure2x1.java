package com.telnovan.huangmei.data.source.remote.bmob;

import cn.bmob.v3.datatype.BatchResult;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListListener;

import java.util.List;

import unnamed.CancellableContinuation;
import unnamed.CommonUtils;
import unnamed.EmptyList;
import unnamed.Result;

/**
 * Bridges a Bmob batch callback to a suspended coroutine, resuming it exactly once with the list
 * or the error.
 */
public final class BmobCoroutinesAwaitDoBatchDisposableClosure2x1 extends QueryListListener<BatchResult> {
   final CancellableContinuation continuation;

   public BmobCoroutinesAwaitDoBatchDisposableClosure2x1(CancellableContinuation continuation) {
      this.continuation = continuation;
   }

   @Override
   public void done(List<BatchResult> list, BmobException e) {
      // A cancelled continuation is skipped, so late callbacks after cancellation are dropped
      // rather than resuming twice.
      if (this.continuation.isActive()) {
         CancellableContinuation cont = this.continuation;
         if (e != null) {
            CommonUtils.resumeWithError(e, cont);
         } else {
            // A null list with no error resumes with an empty list, so callers never receive null.
            cont.resumeWith(Result.constructor_impl(list == null ? EmptyList.INSTANCE : list));
         }
      }

   }
}
