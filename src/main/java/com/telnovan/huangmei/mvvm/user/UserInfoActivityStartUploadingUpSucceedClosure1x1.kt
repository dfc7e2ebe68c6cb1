/*
 * Handles an avatar upload result: true toasts success and reloads iv_avatar from avatarUrl with
 * disk caching, false toasts failure.
 */
package com.telnovan.huangmei.mvvm.user

import com.telnovan.huangmei.framework.loadImageWithOptions
import com.telnovan.huangmei.utils.SimpleCallBack
import com.telnovan.huangmei.utils.ToastUtil

class UserInfoActivityStartUploadingUpSucceedClosure1x1(val activity: UserInfoActivity) : SimpleCallBack {
    override fun onResult(result: Any?) {
        // Runs first, so the loader clears even for null or non-Boolean results.
        activity.hideLoading()
        when (result) {
            is Boolean -> {
                if (result) {
                    ToastUtil.showShortOnMain(activity.ctx, "更新成功")
                    activity.iv_avatar.loadImageWithOptions(
                        activity.avatarUrl,
                        useDiskCache = true
                    )
                } else
                    ToastUtil.showShortOnMain(activity.ctx, "更新失败")
            }
        }
    }

}
