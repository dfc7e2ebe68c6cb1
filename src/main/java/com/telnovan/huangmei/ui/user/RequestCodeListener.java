package com.telnovan.huangmei.ui.user;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import unnamed.ActivityScopeProvider;
import unnamed.ArgPacker;
import unnamed.BaseActivity;
import unnamed.ComposableLayout;
import unnamed.ContextRunner;
import unnamed.CountdownRoutine;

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
                ArgPacker.showMessage(context, "发送成功，请等待接收短信", ComposableLayout.executor(context));
            }

            this.owner.codeSent$delegate.setValue(Boolean.TRUE);
            ContextRunner.launch(ActivityScopeProvider.scopeOf(this.owner), null, null, new CountdownRoutine(this.owner, null), 3);
        } else {
            context = BindPhoneActivity.contextOf(this.owner);
            if (context != null) {
                ArgPacker.showMessage(context, "发送失败", ComposableLayout.executor(context));
            }
        }

    }
}
