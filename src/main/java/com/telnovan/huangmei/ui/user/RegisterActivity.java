/*
 * Registers an account through Bmob from a phone number and password, and falls back to logging in
 * when that name is already in use. attemptRegister shows loading, builds a User whose username is
 * the phone number, and calls signUp. Each callback closes the loading dialog and reports the
 * outcome with a toast posted through the main executor; the activity finishes on success.
 * onCreate makes the status bar translucent and hands the UI to Compose via RegisterContent.
 */
package com.telnovan.huangmei.ui.user;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.content.ContextCompat;
import android.view.WindowManager;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.telnovan.huangmei.data.model.User;

import kotlin.text.StringsKt;

import unnamed.BaseActivity;
import unnamed.Toasts;
import unnamed.ChannelUtil;
import unnamed.RegisterContent;
import unnamed.ToastTask;

public final class RegisterActivity extends BaseActivity {

    /**
     * Static accessor for mContext, used by the anonymous callbacks; they null-check the result
     * before showing a toast.
     */
    public static final BaseActivity contextOf(RegisterActivity activity) {
        return activity.mContext;
    }

    public final void attemptRegister(String phone, String password) {
        showLoading();
        User user = new User();
        user.setPassword(password);
        user.setUsername(phone);
        user.loginBy = "account";
        // The channel falls back to "develop" twice: as ChannelUtil's default argument, and when
        // ChannelUtil returns null.
        String channel = ChannelUtil.getChannel(mContext, "develop");
        user.channel = channel != null ? channel : "develop";
        user.signUp(new SaveListener<User>() {
            @Override
            public void done(User registered, BmobException e) {
                if (e == null) {
                    BaseActivity context = contextOf(RegisterActivity.this);
                    if (context != null) {
                        ContextCompat.getMainExecutor(context).execute(new ToastTask(context, "注册成功", 0));
                    }
                    RegisterActivity.this.finish();
                    RegisterActivity.this.dismissProgressDialog();
                } else {
                    // The dialog is closed before the retry login starts; the login callbacks call
                    // dismissProgressDialog again in both outcomes.
                    RegisterActivity.this.dismissProgressDialog();
                    String msg = e.getMessage();
                    // 用户名已被占用时改用同一账号密码登录
                    if (msg != null && StringsKt.contains(msg, "already taken", false)) {
                        // Reuses the same User, which already carries the phone number as username
                        // and the entered password.
                        user.login(new SaveListener<User>() {
                            @Override
                            public void done(User user, BmobException e) {
                                if (e == null) {
                                    BaseActivity context = contextOf(RegisterActivity.this);
                                    if (context != null) {
                                        ContextCompat.getMainExecutor(context).execute(new ToastTask(context, "登录成功", 0));
                                    }
                                    RegisterActivity.this.finish();
                                    RegisterActivity.this.dismissProgressDialog();
                                } else {
                                    RegisterActivity.this.dismissProgressDialog();
                                    // Here user is the callback parameter, which shadows the outer
                                    // User. Its toString, or "" when it is null, becomes the
                                    // failure detail.
                                    String message = user == null ? null : user.toString();
                                    if (message == null) {
                                        message = "";
                                    }
                                    String text = e.getMessage();
                                    // A message containing "incorrect" replaces the detail, giving
                                    // the toast "登录失败: 密码错误". Otherwise a null user yields just
                                    // "登录失败: ".
                                    if (text != null && StringsKt.contains(text, "incorrect", false)) {
                                        message = "密码错误";
                                    }
                                    BaseActivity context = contextOf(RegisterActivity.this);
                                    String toastText = "登录失败: ".concat(message);
                                    if (context != null) {
                                        Toasts.showToast(context, toastText, ContextCompat.getMainExecutor(context));
                                    }
                                }
                            }
                        });
                    } else {
                        BaseActivity context = contextOf(RegisterActivity.this);
                        if (context != null) {
                            Toasts.showToast(context, "注册失败请稍后重试", ContextCompat.getMainExecutor(context));
                        }
                    }
                }
            }
        });
    }

    @Override
    public final void onCreate(Bundle p1) {
        super.onCreate(p1);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        RegisterContent content = new RegisterContent(this, 0);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(
                -2048899425, true, content));
    }
}
