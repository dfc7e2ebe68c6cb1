package unnamed

import com.prinolio.yue.R
import com.telnovan.huangmei.ui.user.UserInfoActivity

suspend fun UserInfoActivity.UserInfoRenderCoroutine() {
        // Each action emitted by the view model is handed to the render action.
        viewModel.value.actions.collect(LoginRenderAction(this,25))
    }

suspend fun UserInfoActivity.render(state: UserInfoState) {
    // Only refresh the profile when a new user snapshot arrives
    if (state.userVersion != userVersion) {
        userVersion = state.userVersion
        val user = state.user
        // Stored even when null; the profile fields below then keep their previous values.
        this.user = user
        if (user != null) {
            // Unknown login methods show an empty label.
            loginType.value = when (user.loginBy) {
                "wechat" -> "微信授权登录"
                "qq" -> "qq授权登录"
                "weibo" -> "微博授权登录"
                else -> ""
            }
            if (!user.nickName.isNullOrEmpty()) {
                nickName.value = user.nickName
                displayName.value = user.nickName
            } else {
                nickName.value = "未设置"
                displayName.value = "未设置"
            }
            if (!user.mobilePhoneNumber.isNullOrEmpty()) {
                phone.value = user.mobilePhoneNumber!!
            } else {
                phone.value = "未绑定"
            }
            loadImage(ivAvatar, user.avatarUrl, 0, true, null, 54)
            // Never reset to false here, so once set it stays set while the activity lives.
            if (user.level > 99) {
                isHighLevel.value = true
            }
        }
    }
    // Each result type clears loading for its own update before the shared tip logic runs.
    val result = state.updateResult
    if (result != null) {
        val value = result.value
        val success = result.success
        val type = result.type
        // Only handle each update result once
        if (state.updateVersion != updateVersion) {
            updateVersion = state.updateVersion
            if (type == UpdateType.NICK_NAME) {
                dismissLoading()
                if (success) {
                    displayName.value = value
                    nickName.value = value
                }
            }
            if (type == UpdateType.AVATAR) {
                dismissLoading()
                if (success) {
                    loadImage(ivAvatar, result.value, 0, true, null, 54)
                }
            }
            // Account closure shows a tip only on success; every other type shows a success or
            // failure tip. No tip is shown when ctx is null.
            when (type) {
                UpdateType.CLOSE_ACCOUNT -> if (success) {
                    val context = ctx
                    val message = getString(R.string.delete_submitted)
                    if (context != null) {
                        showTip(context, message, tipStyle(context))
                    }
                }
                else -> {
                    val context = ctx
                    if (success) {
                        if (context != null) {
                            showTip(context, "更新成功", tipStyle(context))
                        }
                    } else if (context != null) {
                        showTip(context, "更新失败", tipStyle(context))
                    }
                }
            }
        }
    }
}
