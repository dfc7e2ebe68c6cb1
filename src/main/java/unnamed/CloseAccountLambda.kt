/*
 * Marks the user closed with status -1, suspends until the update callback returns a Boolean, and
 * enqueues a close-account event only on success.
 */
package unnamed

import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.ui.user.UserInfoViewModelAwaitUserUpdateClosure2x1
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun closeAccountLambda(user: User, viewModel: ActionQueueViewModel) {
    user.status = -1
    val result = suspendCancellableCoroutine<Boolean> { continuation ->
        user.update(UserInfoViewModelAwaitUserUpdateClosure2x1(continuation))
    }
    if (result) {
        viewModel.enqueue(UserInfoEventType.CLOSE_ACCOUNT, true, "")
    }
}
