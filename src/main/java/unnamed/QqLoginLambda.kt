/*
 * Runs one QQ sign-in attempt inside a coroutine and reports each outcome through
 * repository.uiState. The auth object is built from the access token, the expiry converted to a
 * string, and the openid; a failed login posts a failure message and stops. Otherwise the current
 * user's loginBy is saved, and only after the update callback resumes the coroutine is a success
 * message posted.
 */
package unnamed

import cn.bmob.v3.BmobUser
import com.telnovan.huangmei.data.model.QQLoginResponse
import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.ui.user.LoginViewModelAwaitUserUpdateClosure2x1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine

// Signs in with the QQ third-party auth data, then marks the current user as logged in by QQ.
class QqLoginLambda(
    private val repository: LoginRepository,
    private val qInfo: QQLoginResponse,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val info = repository.loginWithAuth(
            BmobUser.BmobThirdUserAuth(
                "qq",
                qInfo.access_token,
                qInfo.expires_in.toString(),
                qInfo.openid,
            )
        )
        info.onFailure {
            repository.uiState.update { old ->
                old.copy(message = "\u6388\u6743\u5931\u8d25", messageVersion = old.messageVersion + 1)
            }
            return
        }
        // With no current user the attempt ends silently: no message is posted and successCount is
        // unchanged.
        val currentUser = User.getCurrentUser(User::class.java) ?: return
        currentUser.loginBy = "qq"
        // Suspend until the user record has been saved.
        suspendCancellableCoroutine<Unit> { continuation ->
            currentUser.update(LoginViewModelAwaitUserUpdateClosure2x1(continuation))
        }
        repository.uiState.update { old ->
            old.copy(
                message = "\u6388\u6743\u6210\u529f",
                messageVersion = old.messageVersion + 1,
                successCount = old.successCount + 1,
            )
        }
    }
}
