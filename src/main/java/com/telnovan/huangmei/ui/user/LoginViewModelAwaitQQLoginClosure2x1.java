/*
 * Bridges Bmob's QQ login callback into a coroutine. It resumes cont with the returned JSON object
 * on success and with a failure result otherwise.
 */
package com.telnovan.huangmei.ui.user;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.LogInListener;

import org.json.JSONObject;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.ResultKt;

public final class LoginViewModelAwaitQQLoginClosure2x1 extends LogInListener<JSONObject> {
    final CancellableContinuation cont;

    public LoginViewModelAwaitQQLoginClosure2x1(CancellableContinuation cont) {
        this.cont = cont;
    }

    @Override
    public void done(JSONObject result, BmobException e) {
        // A missing result counts as failure even when no error came back; the Bmob exception is
        // passed on when there is one.
        if (result == null || e != null) {
            cont.resumeWith(ResultKt.createFailure(
                    e == null ? new BmobException("qq login failed") : e));
            return;
        }
        cont.resumeWith(result);
    }
}
