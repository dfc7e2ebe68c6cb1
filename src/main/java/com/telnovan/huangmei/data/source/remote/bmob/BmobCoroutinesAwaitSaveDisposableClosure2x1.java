/*
 * Resumes a suspended save from Bmob's save callback: the continuation gets the returned object id
 * string, or fails with the BmobException.
 */
package com.telnovan.huangmei.data.source.remote.bmob;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.ResultKt;

public final class BmobCoroutinesAwaitSaveDisposableClosure2x1 extends SaveListener<String> {
   final CancellableContinuation continuation;

   public BmobCoroutinesAwaitSaveDisposableClosure2x1(CancellableContinuation continuation) {
      this.continuation = continuation;
   }

   @Override
   public void done(String s, BmobException e) {
      // Only an active continuation is completed; after cancellation the outcome is ignored.
      if (this.continuation.isActive()) {
         CancellableContinuation cont = this.continuation;
         if (e != null) {
            cont.resumeWith(ResultKt.createFailure(e));
         } else {
            String objectId = s;
            // A null id on success becomes the empty string, so the caller always gets a String.
            if (s == null) {
               objectId = "";
            }

            cont.resumeWith(objectId);
         }
      }

   }
}
