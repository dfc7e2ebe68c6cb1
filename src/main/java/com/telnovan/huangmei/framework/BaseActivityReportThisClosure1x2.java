/*
 * Result callback of a report save: Bmob calls done with a null exception on success and a
 * non-null one on failure. Each outcome shows one toast, passed the context's main executor. The
 * failure text ends with the exception's localized message.
 */
package com.telnovan.huangmei.framework;

import android.content.Context;

import androidx.core.content.ContextCompat;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import unnamed.Toasts;

/** Save callback of a report ("举报"): thanks the user, or asks to retry with the error. */
public final class BaseActivityReportThisClosure1x2 extends SaveListener<String> {
    private final Context activity;

    public BaseActivityReportThisClosure1x2(Context activity) {
        this.activity = activity;
    }

    @Override
    public void done(String objectId, BmobException e) {
        if (e == null) {
            Toasts.showToast(activity, "提交成功，感谢您的反馈", ContextCompat.getMainExecutor(activity));
        } else {
            Toasts.showToast(activity, "提交失败，请稍后重试:" + e.getLocalizedMessage(), ContextCompat.getMainExecutor(activity));
        }
    }
}
