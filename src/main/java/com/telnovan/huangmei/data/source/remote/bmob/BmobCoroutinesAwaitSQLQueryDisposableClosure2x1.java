/*
 * Adapts Bmob's SQL-style query callback to a coroutine, resuming the stored continuation with the
 * BmobQueryResult or failing it with the BmobException.
 */
package com.telnovan.huangmei.data.source.remote.bmob;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobQueryResult;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SQLQueryListener;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.ResultKt;

public final class BmobCoroutinesAwaitSQLQueryDisposableClosure2x1 extends SQLQueryListener<BmobObject> {
   final CancellableContinuation continuation;

   public BmobCoroutinesAwaitSQLQueryDisposableClosure2x1(CancellableContinuation continuation) {
      this.continuation = continuation;
   }

   @Override
   public void done(BmobQueryResult<BmobObject> result, BmobException e) {
      // A cancelled or finished continuation is not resumed, which keeps late callbacks harmless.
      if (this.continuation.isActive()) {
         CancellableContinuation cont = this.continuation;
         if (e != null) {
            cont.resumeWith(ResultKt.createFailure(e));
         } else {
            // On success a null result is swapped for a new, empty BmobQueryResult, so the
            // awaiting code always receives an object.
            if (result == null) {
               result = new BmobQueryResult<>();
            }

            cont.resumeWith(result);
         }
      }

   }
}
