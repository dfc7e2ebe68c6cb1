/*
 * Adapts Bmob's mobile login callback to a suspended coroutine. It resumes cont with the logged-in
 * user, or with a failure that the awaiting caller sees as a thrown exception.
 */
package com.telnovan.huangmei.ui.user;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.LogInListener;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.ResultKt;

// 新建一个LogInListener回调，用来接收登录后的返回结果
public final class LoginViewModelAwaitMobileLoginClosure2x1 extends LogInListener<BmobUser> {
    final CancellableContinuation cont;

    public LoginViewModelAwaitMobileLoginClosure2x1(CancellableContinuation cont) {
        this.cont = cont;
    }

    @Override
    public void done(BmobUser bmobUser, BmobException e) {
        // A null user with no error, e.g. done(null, null), still fails, with a new "mobile login
        // failed" exception.
        if (e != null || bmobUser == null) {
            cont.resumeWith(ResultKt.createFailure(
                    e == null ? new BmobException("mobile login failed") : e));
            return;
        }
        cont.resumeWith(bmobUser);
    }
}
