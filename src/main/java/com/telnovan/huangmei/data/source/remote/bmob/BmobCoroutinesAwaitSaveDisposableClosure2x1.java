package com.telnovan.huangmei.data.source.remote.bmob;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import unnamed.CancellableContinuation;
import unnamed.CommonUtils;
import unnamed.Result;

/**
 * Bridges a Bmob save callback to a coroutine, resuming with the new object id or the error.
 */
public final class BmobCoroutinesAwaitSaveDisposableClosure2x1 extends SaveListener<String> {
   final CancellableContinuation continuation;

   public BmobCoroutinesAwaitSaveDisposableClosure2x1(CancellableContinuation continuation) {
      this.continuation = continuation;
   }

   @Override
   public void done(String s, BmobException e) {
      // Callbacks arriving after cancellation are ignored.
      if (this.continuation.isActive()) {
         CancellableContinuation cont = this.continuation;
         if (e != null) {
            CommonUtils.resumeWithError(e, cont);
         } else {
            String objectId = s;
            // A null id without error is resumed as an empty string, so callers must not read ""
            // as a real id.
            if (s == null) {
               objectId = "";
            }

            cont.resumeWith(Result.constructor_impl(objectId));
         }
      }

   }
}
