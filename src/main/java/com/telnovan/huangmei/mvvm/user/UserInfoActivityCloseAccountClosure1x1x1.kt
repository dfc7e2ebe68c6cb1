/*
 * Listener that shows the delete_submitted toast when an account-closing update finishes without
 * error.
 */
package com.telnovan.huangmei.mvvm.user

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.UpdateListener
import com.telnovan.huangmei.R
import com.telnovan.huangmei.utils.ToastUtil

class UserInfoActivityCloseAccountClosure1x1x1(val activity: UserInfoActivity) : UpdateListener() {

    override fun done(e: BmobException?) {
        // Failures pass silently with no toast.
        if (e == null) ToastUtil.showShortOnMain(activity.ctx, activity.getString(R.string.delete_submitted))
    }
}
