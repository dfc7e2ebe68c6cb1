/*
 * Turns Bmob's update callback into a coroutine resume: success completes the continuation with
 * Unit, because an update returns no value, and an error fails it with the BmobException.
 */
package com.telnovan.huangmei.data.source.remote.bmob;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.ResultKt;
import kotlin.Unit;

public final class BmobCoroutinesAwaitUpdateDisposableClosure2x1 extends UpdateListener {
   final CancellableContinuation continuation;

   public BmobCoroutinesAwaitUpdateDisposableClosure2x1(CancellableContinuation continuation) {
      this.continuation = continuation;
   }

   @Override
   public void done(BmobException e) {
      // Nothing is resumed once the continuation is cancelled or completed.
      if (this.continuation.isActive()) {
         CancellableContinuation cont = this.continuation;
         if (e != null) {
            cont.resumeWith(ResultKt.createFailure(e));
         } else {
            Unit unit = Unit.INSTANCE;
            cont.resumeWith(unit);
         }
      }

   }
}
