/*
 * Lets a signed-in user attach a mobile number to their account. onCreate pre-fills the number
 * from the username when it matches a fixed 11-digit mobile pattern, then hands the activity to
 * BindPhoneContent, which builds the screen from the snapshot-state fields below. submit checks
 * the trimmed inputs and asks BmobSMS to verify the SMS code. Only when verification succeeds does
 * it write the number and its verified flag to the current User and save it, finishing on a
 * successful save. A successful code request is reported through RequestCodeListener, which sets
 * codeSent and starts the countdown coroutine.
 */
package com.telnovan.huangmei.ui.user;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.content.ContextCompat;

import cn.bmob.v3.BmobSMS;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.User;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import unnamed.BaseActivity;
import unnamed.BindPhoneContent;
import unnamed.EventChannel;
import unnamed.Toasts;

public final class BindPhoneActivity extends BaseActivity {

    public static final int defaultCode = 0;

    /**
     * Each field is Compose snapshot state with structural equality, so writing a value equal to
     * the current one, such as the same error text twice, is not a change for readers.
     */
    public final MutableState phone$delegate = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState code$delegate = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    /**
     * codeSent is set to true by RequestCodeListener once a code request succeeds, and this class
     * never clears it.
     */
    public final MutableState codeSent$delegate = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState countdown$delegate = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Error texts start as null, meaning no error. submit sets them but never clears them.
     */
    public final MutableState phoneError$delegate = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState codeError$delegate = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Each event is fired after its matching validation failure, so every failed attempt gives a
     * signal even when the error text has not changed.
     */
    public final EventChannel phoneErrorEvent = new EventChannel();
    public final EventChannel codeErrorEvent = new EventChannel();

    /**
     * Static accessor that lets the anonymous Bmob callbacks and RequestCodeListener reach
     * mContext. Callers null-check the result before showing a toast.
     */
    public static final BaseActivity contextOf(BindPhoneActivity activity) {
        return activity.mContext;
    }

    public final void submit() {
        // Validation checks only the length after trimming. " 12345678901 " trims to 11 characters
        // and passes, while a 10-character entry sets phoneError and fires the event. There is no
        // digit check and no upper bound.
        String uPhone = StringsKt.trim((CharSequence) getPhone()).toString();
        boolean flag = uPhone.length() >= 11;
        if (!flag) {
            phoneError$delegate.setValue("请输入正确的手机号码");
            EventChannel.fire(phoneErrorEvent);
        } else {
            String uCode = StringsKt.trim((CharSequence) (String) code$delegate.getValue()).toString();
            // The code check follows the phone check with a minimum of 6 characters. A short code
            // both shows a toast and sets codeError.
            flag = uCode.length() >= 6;
            if (!flag) {
                BaseActivity context = this.mContext;
                if (context != null) {
                    Toasts.showToast(context, "请输入6位验证码", ContextCompat.getMainExecutor(context));
                }

                codeError$delegate.setValue("请输入6位验证码");
                EventChannel.fire(codeErrorEvent);
            } else {
                // Both values are trimmed again from state at call time. The user record is
                // touched only inside the success callback, so a rejected code never changes the
                // account.
                BmobSMS.verifySmsCode(
                        StringsKt.trim((CharSequence) getPhone()).toString(),
                        StringsKt.trim((CharSequence) (String) code$delegate.getValue()).toString(),
                        new UpdateListener() {
                    @Override
                    public void done(BmobException e) {
                        if (e == null) {
                            // The new number and the verified flag are set on the local user
                            // object and are persisted only by the update call that follows.
                            BmobUser user = BmobUser.getCurrentUser(User.class);
                            user.setMobilePhoneNumber(StringsKt.trim((CharSequence) BindPhoneActivity.this.getPhone()).toString());
                            user.setMobilePhoneNumberVerified(true);
                            user.update(new UpdateListener() {
                                @Override
                                public void done(BmobException e) {
                                    BaseActivity context;
                                    if (e == null) {
                                        context = contextOf(BindPhoneActivity.this);
                                        if (context != null) {
                                            Toasts.showToast(context, "绑定成功", ContextCompat.getMainExecutor(context));
                                        }
                                        // The screen finishes only after a successful save, so
                                        // after any failure it stays open for another attempt.
                                        BindPhoneActivity.this.finish();
                                    } else {
                                        e.getLocalizedMessage();
                                        // Error code 209 gets its own message saying the number is
                                        // already bound to another account. Every other save error
                                        // gets the generic failure toast.
                                        if (e.getErrorCode() == 209) {
                                            context = contextOf(BindPhoneActivity.this);
                                            if (context != null) {
                                                Toasts.showToast(context, "绑定失败,此手机号已绑定其他账号", ContextCompat.getMainExecutor(context));
                                            }
                                        } else {
                                            context = contextOf(BindPhoneActivity.this);
                                            if (context != null) {
                                                Toasts.showToast(context, "绑定失败", ContextCompat.getMainExecutor(context));
                                            }
                                        }
                                    }

                                }
                            });
                        } else {
                            BaseActivity context = contextOf(BindPhoneActivity.this);
                            // The failure text joins the Bmob error code and message with a dash,
                            // so for code N and message M it ends in "N-M".
                            String message = "验证码验证失败：" + e.getErrorCode() + "-" + e.getMessage();
                            if (context != null) {
                                Toasts.showToast(context, message, ContextCompat.getMainExecutor(context));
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
        getWindow().setStatusBarColor(this.mContext.getColor(R.color.transparent));
        // The phone field is pre-filled only when a current user exists and its username is
        // non-empty and matches the mobile pattern. Otherwise it keeps its empty initial value.
        BmobUser currentUser = User.Companion.getCurrentUser(User.class);
        if (currentUser != null) {
            String username = currentUser.getUsername();
            if (username != null) {
                boolean notEmpty = username.length() > 0;
                if (notEmpty) {
                    // The pattern needs one of the listed three-digit prefixes followed by exactly
                    // eight digits, 11 digits in all. "13912345678" matches through 13[0-9], but
                    // "16612345678" does not, because no 16x prefix is listed.
                    Regex mobilePattern = new Regex("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$");
                    if (mobilePattern.matches(username)) {
                        phone$delegate.setValue(username);
                    }
                }
            }
        }

        // Content is set after the pre-fill, so the first composition already sees the phone
        // value.
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1884256407, true, new BindPhoneContent(this, 0)));
    }
}
