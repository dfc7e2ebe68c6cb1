/*
 * Turns the Bmob SMS code request callback into a coroutine result: the SMS id on success, or the
 * error as a failure.
 */
package com.telnovan.huangmei.ui.user;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.ResultKt;

// 新建一个回调实例请求验证码
public final class LoginViewModelAwaitSmsCodeClosure2x1 extends QueryListener<Integer> {
    final CancellableContinuation cont;

    public LoginViewModelAwaitSmsCodeClosure2x1(CancellableContinuation cont) {
        this.cont = cont;
    }

    @Override
    public void done(Integer smsId, BmobException e) {
        if (e == null) {
            // A null id with no error resumes with 0, so the awaiter never receives null.
            cont.resumeWith(smsId == null ? 0 : smsId);
        } else {
            cont.resumeWith(ResultKt.createFailure(e));
        }
    }
}
