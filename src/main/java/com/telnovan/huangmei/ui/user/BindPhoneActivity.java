package com.telnovan.huangmei.ui.user;

import android.os.Bundle;

import cn.bmob.v3.BmobSMS;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.User;

import unnamed.ArgPacker;
import unnamed.BaseActivity;
import unnamed.BindPhoneContent;
import unnamed.Checks;
import unnamed.ComposableLayout;
import unnamed.ComposeHost;
import unnamed.EventChannel;
import unnamed.GestureMath;
import unnamed.MutableState;
import unnamed.RegexMatcher;
import unnamed.StringUtils;
import unnamed.StyleConfig;

public final class BindPhoneActivity extends BaseActivity {

    public static final int defaultCode = 0;

    public final MutableState phone$delegate = Checks.mutableStateOf("");
    public final MutableState code$delegate = Checks.mutableStateOf("");
    public final MutableState codeSent$delegate = Checks.mutableStateOf(false);
    public final MutableState countdown$delegate = Checks.mutableStateOf(0);
    public final MutableState phoneError$delegate = Checks.mutableStateOf(null);
    public final MutableState codeError$delegate = Checks.mutableStateOf(null);
    public final EventChannel phoneErrorEvent = new EventChannel();
    public final EventChannel codeErrorEvent = new EventChannel();

    public static final BaseActivity contextOf(BindPhoneActivity activity) {
        return activity.mContext;
    }

    public final void submit() {
        String uPhone = StringUtils.trim(getPhone()).toString();
        boolean flag = uPhone.length() >= 11;
        if (!flag) {
            phoneError$delegate.setValue("请输入正确的手机号码");
            EventChannel.fire(phoneErrorEvent);
        } else {
            String uCode = StringUtils.trim((String) code$delegate.getValue()).toString();
            flag = uCode.length() >= 6;
            if (!flag) {
                BaseActivity context = this.mContext;
                if (context != null) {
                    ArgPacker.showMessage(context, "请输入6位验证码", ComposableLayout.executor(context));
                }

                codeError$delegate.setValue("请输入6位验证码");
                EventChannel.fire(codeErrorEvent);
            } else {
                BmobSMS.verifySmsCode(
                        StringUtils.trim(getPhone()).toString(),
                        StringUtils.trim((String) code$delegate.getValue()).toString(),
                        new UpdateListener() {
                    @Override
                    public void done(BmobException e) {
                        if (e == null) {
                            BmobUser user = BmobUser.getCurrentUser(User.class);
                            user.setMobilePhoneNumber(StringUtils.trim(BindPhoneActivity.this.getPhone()).toString());
                            user.setMobilePhoneNumberVerified(true);
                            user.update(new UpdateListener() {
                                @Override
                                public void done(BmobException e) {
                                    BaseActivity context;
                                    if (e == null) {
                                        context = contextOf(BindPhoneActivity.this);
                                        if (context != null) {
                                            ArgPacker.showMessage(context, "绑定成功", ComposableLayout.executor(context));
                                        }
                                        BindPhoneActivity.this.finish();
                                    } else {
                                        e.getLocalizedMessage();
                                        if (e.getErrorCode() == 209) {
                                            context = contextOf(BindPhoneActivity.this);
                                            if (context != null) {
                                                ArgPacker.showMessage(context, "绑定失败,此手机号已绑定其他账号", ComposableLayout.executor(context));
                                            }
                                        } else {
                                            context = contextOf(BindPhoneActivity.this);
                                            if (context != null) {
                                                ArgPacker.showMessage(context, "绑定失败", ComposableLayout.executor(context));
                                            }
                                        }
                                    }

                                }
                            });
                        } else {
                            BaseActivity context = contextOf(BindPhoneActivity.this);
                            String message = "验证码验证失败：" + e.getErrorCode() + "-" + e.getMessage();
                            if (context != null) {
                                ArgPacker.showMessage(context, message, ComposableLayout.executor(context));
                            }
                        }

                    }
                });
            }
        }
    }

    public final String getPhone() {
        return (String) phone$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.applyStatusBarStyle();
        GestureMath.setStatusBarColor(this, this.mContext.getColor(R.color.transparent));
        BmobUser currentUser = (User) User.Companion.getCurrentUser(User.class);
        if (currentUser != null) {
            String username = currentUser.getUsername();
            if (username != null) {
                boolean notEmpty = username.length() > 0;
                if (notEmpty) {
                    RegexMatcher mobilePattern = new RegexMatcher("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$");
                    if (mobilePattern.matches(username)) {
                        phone$delegate.setValue(username);
                    }
                }
            }
        }

        ComposeHost.setContent(this, new StyleConfig(new BindPhoneContent(this, 0), -1884256407, true));
    }
}
