package com.telnovan.huangmei.ui.user;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.ResultKt;
import kotlin.Unit;

public final class LoginViewModelAwaitUserUpdateClosure2x1 extends UpdateListener {
    final CancellableContinuation cont;

    public LoginViewModelAwaitUserUpdateClosure2x1(CancellableContinuation cont){
        this.cont = cont;
    }

    @Override
    public void done(BmobException e) {
        // Resumes with the exception as a failure when one was passed, otherwise with Unit.
        cont.resumeWith(e != null ? ResultKt.createFailure(e) : Unit.INSTANCE);
    }
}
