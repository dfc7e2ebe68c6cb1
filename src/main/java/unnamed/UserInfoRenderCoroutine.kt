/*
 * Collects user info states from the view model and renders each on the activity. render compares
 * userVersion and resultId with the values stored on the activity, so a repeated profile snapshot
 * or update result is applied only once. It fills the profile fields, then closes the progress
 * dialog or shows a toast for the result.
 */
package unnamed

import androidx.core.content.ContextCompat
import com.prinolio.yue.R
import com.telnovan.huangmei.ui.user.UserInfoActivity
import kotlinx.coroutines.flow.FlowCollector

suspend fun UserInfoActivity.UserInfoRenderCoroutine() {
        // Each state emitted by the view model is rendered on the activity.
        viewModel.value.actions.collect(FlowCollector { render(it) })
    }

fun UserInfoActivity.render(state: UserInfoState) {
    // Only refresh the profile when a new user snapshot arrives
    if (state.userVersion != userVersion) {
        userVersion = state.userVersion
        val user = state.user
        this.currentUser = user
        if (user != null) {
            // An empty nickname shows a placeholder instead.
            nicknameState.value = if (user.nickName.isNotEmpty()) user.nickName else "未设置"
            signatureState.value = user.bio
            birthdayState.value = user.birthdate
            regionState.value = user.city
            // A null verification flag counts as unverified.
            verifiedState.value = user.mobilePhoneNumberVerified == true
            if (user.avatarUrl.isNotEmpty()) {
                setAvatar(android.net.Uri.parse(user.avatarUrl))
            }
        }
    }
    val result = state.result
    // Only handle each update result once
    if (result != null && state.resultId != resultId) {
        resultId = state.resultId
        val value = result.message
        val success = result.ok
        val type = result.kind
        // Nickname and avatar results close the progress dialog and keep their value only on
        // success.
        if (type == UserInfoEventType.NICK_NAME) {
            dismissProgressDialog()
            if (success) {
                nicknameState.value = value
            }
        }
        if (type == UserInfoEventType.AVATAR) {
            dismissProgressDialog()
            if (success) {
                avatarUrl = value
            }
        }
        val context = ctx
        // Account closure toasts only on success, any other type toasts success or failure, and no
        // toast appears without a context.
        when (type) {
            UserInfoEventType.CLOSE_ACCOUNT -> if (success) {
                val message = getString(R.string.delete_submitted)
                if (context != null) {
                    Toasts.showToast(context, message, ContextCompat.getMainExecutor(context))
                }
            }
            else -> if (context != null) {
                Toasts.showToast(context, if (success) "更新成功" else "更新失败", ContextCompat.getMainExecutor(context))
            }
        }
    }
}
