/*
 * Callback that turns a Boolean city-update result into a short success or failure toast.
 */
package com.telnovan.huangmei.mvvm.user

import com.telnovan.huangmei.utils.SimpleCallBack
import com.telnovan.huangmei.utils.ToastUtil

class UserInfoActivityBindCityOnPickClosure2x1x1(val activity: UserInfoActivity) : SimpleCallBack {
    override fun onResult(result: Any?) {
        // Non-Boolean results, including null, fall through the when and show nothing.
        when (result) {
            is Boolean -> {
                if (result)
                    ToastUtil.showShortOnMain(activity.ctx, "更新成功")
                else ToastUtil.showShortOnMain(activity.ctx, "更新失败")
            }
        }
    }
}
