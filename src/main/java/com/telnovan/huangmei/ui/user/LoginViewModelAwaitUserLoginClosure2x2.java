package com.telnovan.huangmei.ui.user;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import unnamed.CancellableContinuation;
import unnamed.Failure;
import unnamed.Result;
import unnamed.Unit;

/**
 * Turns a Bmob save callback into a resumed continuation. The returned object is dropped, so
 * success resumes with Unit and failure with the exception.
 */
public final class LoginViewModelAwaitUserLoginClosure2x2 extends SaveListener<Object> {
    final CancellableContinuation cont;

    public LoginViewModelAwaitUserLoginClosure2x2(CancellableContinuation cont) {
        this.cont = cont;
    }

    @Override
    public void done(Object o, BmobException e) {
        if (e == null) {
            cont.resumeWith(Result.constructor_impl(Result.box_impl(Result.constructor_impl(Unit.INSTANCE))));
        } else {
            cont.resumeWith(Result.constructor_impl(Result.box_impl(Result.constructor_impl(new Failure(e)))));
        }
    }
}
