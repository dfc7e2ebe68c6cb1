/*
 * Resumes a waiting coroutine from Bmob's statistics query callback, delivering the returned
 * JSONArray or failing with the BmobException.
 */
package com.telnovan.huangmei.data.source.remote.bmob;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import org.json.JSONArray;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.ResultKt;

public final class BmobCoroutinesAwaitFindStatisticsDisposableClosure2x1 extends QueryListener<JSONArray> {
   final CancellableContinuation continuation;

   public BmobCoroutinesAwaitFindStatisticsDisposableClosure2x1(CancellableContinuation continuation) {
      this.continuation = continuation;
   }

   @Override
   public void done(JSONArray array, BmobException e) {
      // Only an active continuation is resumed; after cancellation the callback result is dropped.
      if (this.continuation.isActive()) {
         CancellableContinuation cont = this.continuation;
         if (e != null) {
            cont.resumeWith(ResultKt.createFailure(e));
         } else {
            // A missing array on success becomes an empty JSONArray, so the caller never has to
            // test for null here.
            if (array == null) {
               array = new JSONArray();
            }

            cont.resumeWith(array);
         }
      }

   }
}
