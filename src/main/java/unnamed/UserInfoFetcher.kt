package unnamed

import cn.bmob.v3.BmobUser
import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.ui.user.UserInfoViewModelAwaitFetchUserInfoClosure2x1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine

fun ActionQueueViewModel.refreshUserInfo(): suspend CoroutineScope.() -> Unit = {
    val fetchedUser: User? = suspendCancellableCoroutine { continuation ->
        BmobUser.fetchUserInfo(UserInfoViewModelAwaitFetchUserInfoClosure2x1(continuation))
    }
    if (fetchedUser != null) {
        // A null fetch leaves the state unchanged. On success the user comes from the current
        // session, and userVersion is bumped.
        stateFlow.update {
            UserInfoState.copy(it, User.getCurrentUser(User::class.java), it.userVersion + 1, 0, null, 12)
        }
    }
}
