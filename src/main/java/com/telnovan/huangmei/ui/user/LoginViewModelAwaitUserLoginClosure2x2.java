/*
 * Resumes a suspended user login once Bmob's save callback fires. It passes Unit on success,
 * ignoring the saved object, or the exception as a failure.
 */
package com.telnovan.huangmei.ui.user;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.ResultKt;
import kotlin.Unit;

public final class LoginViewModelAwaitUserLoginClosure2x2 extends SaveListener<Object> {
    final CancellableContinuation cont;

    public LoginViewModelAwaitUserLoginClosure2x2(CancellableContinuation cont) {
        this.cont = cont;
    }

    @Override
    public void done(Object o, BmobException e) {
        if (e == null) {
            cont.resumeWith(Unit.INSTANCE);
        } else {
            cont.resumeWith(ResultKt.createFailure(e));
        }
    }
}
