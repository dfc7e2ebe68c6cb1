/*
 * Completes a suspended user update with a Boolean instead of throwing: true when Bmob reports no
 * error, false otherwise. Callers branch on the value rather than catching an exception.
 */
package com.telnovan.huangmei.ui.user;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import kotlinx.coroutines.CancellableContinuation;

public final class UserInfoViewModelAwaitUserUpdateClosure2x1 extends UpdateListener {
    final CancellableContinuation cont;

    public UserInfoViewModelAwaitUserUpdateClosure2x1(CancellableContinuation cont) {
        this.cont = cont;
    }

    @Override
    public void done(BmobException e) {
        cont.resumeWith(e == null);
    }
}
