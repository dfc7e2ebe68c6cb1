package com.telnovan.huangmei.ui.user;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.Unit;

public final class LoginViewModelAwaitUserUpdateClosure2x1 extends UpdateListener {
    final CancellableContinuation cont;

    public LoginViewModelAwaitUserUpdateClosure2x1(CancellableContinuation cont){
        this.cont = cont;
    }

    @Override
    public void done(BmobException e) {
        // Resumes with Unit whether or not an exception was passed, so the caller continues the
        // same way in both cases.
        cont.resumeWith(Unit.INSTANCE);
    }
}
