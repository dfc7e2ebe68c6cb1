/*
 * Resumes a coroutine that is waiting on Bmob's user info fetch, passing the fetched User as the
 * success value.
 */
package com.telnovan.huangmei.ui.user;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FetchUserInfoListener;

import com.telnovan.huangmei.data.model.User;

import kotlinx.coroutines.CancellableContinuation;

public final class UserInfoViewModelAwaitFetchUserInfoClosure2x1 extends FetchUserInfoListener<User> {
    final CancellableContinuation cont;

    public UserInfoViewModelAwaitFetchUserInfoClosure2x1(CancellableContinuation cont){
        this.cont = cont;
    }

    @Override
    public void done(User o, BmobException e) {
        // The exception is not checked, so the awaiter never sees a failure and may receive null.
        cont.resumeWith(o);
    }
}
