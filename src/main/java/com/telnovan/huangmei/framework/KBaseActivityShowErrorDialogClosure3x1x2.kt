/*
 * Handles the result of a Bmob save: on success it dismisses the activity's ecDialog, if present,
 * and shows a thank-you toast; on failure it toasts the error's localized message.
 */
package com.telnovan.huangmei.framework

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.SaveListener
import com.telnovan.huangmei.utils.showToast

class KBaseActivityShowErrorDialogClosure3x1x2(private val activity: KBaseActivity) : SaveListener<String?>() {
    override fun done(result: String?, e: BmobException?) {
        if (e == null) {
            activity.ecDialog?.dismiss()
            showToast("提交成功，感谢您的反馈")
        } else {
            showToast("提交失败，请稍后重试:" + e.localizedMessage)
        }
    }
}
