/*
 * Bmob callback for an SMS code request made for BindPhoneActivity. On success it shows a toast,
 * sets the owner's codeSent state to true and starts bindPhoneCountdownCoroutine in the owner's
 * lifecycle scope, so the countdown stops when the activity is destroyed. On failure it only shows
 * a toast and leaves codeSent unchanged.
 */
package com.telnovan.huangmei.ui.user;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import unnamed.BaseActivity;
import unnamed.BindPhoneCountdownCoroutineKt;
import unnamed.ContextRunner;
import unnamed.Toasts;

public final class RequestCodeListener extends QueryListener<Integer> {
    private final BindPhoneActivity owner;

    public RequestCodeListener(BindPhoneActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void done(Integer integer, BmobException e) {
        BaseActivity context;
        if (e == null) {
            context = BindPhoneActivity.contextOf(this.owner);
            if (context != null) {
                Toasts.showToast(context, "发送成功，请等待接收短信", ContextCompat.getMainExecutor(context));
            }

            this.owner.codeSent$delegate.setValue(Boolean.TRUE);
            ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this.owner), null, null, (scope, cont) -> BindPhoneCountdownCoroutineKt.bindPhoneCountdownCoroutine(this.owner, cont), 3);
        } else {
            context = BindPhoneActivity.contextOf(this.owner);
            if (context != null) {
                Toasts.showToast(context, "发送失败", ContextCompat.getMainExecutor(context));
            }
        }

    }
}
