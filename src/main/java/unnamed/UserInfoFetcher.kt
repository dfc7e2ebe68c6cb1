package unnamed

import cn.bmob.v3.BmobUser
import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.ui.user.`UserInfoViewModel$awaitFetchUserInfo$2$1`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine

fun UserInfoScreenModel.refreshUserInfo(): suspend CoroutineScope.() -> Unit = {
    val fetchedUser: User? = suspendCancellableCoroutine { continuation ->
        BmobUser.fetchUserInfo(`UserInfoViewModel$awaitFetchUserInfo$2$1`(continuation))
    }
    if (fetchedUser != null) {
        // A null fetch leaves the state unchanged. On success the user comes from the current
        // session, and refreshCount is bumped.
        uiState.update {
            it.copy(user = User.getCurrentUser(User::class.java), refreshCount = it.refreshCount + 1)
        }
    }
}
