/*
 * Bridges Bmob's batch callback to a suspended coroutine: the awaiting code passes in its
 * CancellableContinuation, and done resumes it with either the BmobException or the list of
 * BatchResult entries.
 */
package com.telnovan.huangmei.data.source.remote.bmob;

import cn.bmob.v3.datatype.BatchResult;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListListener;

import java.util.List;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.ResultKt;
import kotlin.collections.EmptyList;

public final class BmobCoroutinesAwaitDoBatchDisposableClosure2x1 extends QueryListListener<BatchResult> {
   final CancellableContinuation continuation;

   public BmobCoroutinesAwaitDoBatchDisposableClosure2x1(CancellableContinuation continuation) {
      this.continuation = continuation;
   }

   @Override
   public void done(List<BatchResult> list, BmobException e) {
      // A cancelled or already completed continuation is left alone, so a late callback does
      // nothing.
      if (this.continuation.isActive()) {
         CancellableContinuation cont = this.continuation;
         if (e != null) {
            cont.resumeWith(ResultKt.createFailure(e));
         } else {
            // On success a null list is replaced by EmptyList, so the awaiting side gets a list
            // rather than null.
            cont.resumeWith(list == null ? EmptyList.INSTANCE : list);
         }
      }

   }
}
