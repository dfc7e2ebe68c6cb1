/*
 * Wraps Bmob's callback-based QQ, mobile and username login and its SMS code request as suspending
 * calls. Each method suspends a cancellable coroutine and passes its continuation to a matching
 * Await callback object. The caller stays suspended until that callback resumes it with a Result
 * or the coroutine is cancelled. A companion factory builds the view model for ViewModelProvider.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import cn.bmob.v3.BmobSMS
import cn.bmob.v3.BmobUser
import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.ui.user.AwaitMobileLoginCallback
import com.telnovan.huangmei.ui.user.AwaitQQLoginCallback
import com.telnovan.huangmei.ui.user.AwaitSmsCodeCallback
import com.telnovan.huangmei.ui.user.AwaitUserLoginCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * state holds LoginState and is published read-only through uiState. None of the methods shown
 * here writes to it, so login results reach callers only as return values.
 */
class LoginViewModel : ViewModel() {

    /** Private mutable state */
    private val state: MutableStateFlow<LoginState> = MutableStateFlow(LoginState(null, 0, false, 0, 0))

    /** Exposed read-only state */
    val uiState: StateFlow<LoginState> = state.asStateFlow()

    /**
     * 登录第三方平台（QQ登陆）
     */
    suspend fun awaitQQLogin(auth: BmobUser.BmobThirdUserAuth) =
        suspendCancellableCoroutine<Result<BmobUser>> { cont ->
            BmobUser.loginWithAuthData(
                auth,
                AwaitQQLoginCallback(cont)
            )
        }

    /**
     * 登录已存在手机号（手机号登录/手机号注册）
     */
    suspend fun awaitMobileLogin(phone: String, code: String) =
        suspendCancellableCoroutine<Result<BmobUser>> { cont ->
            BmobUser.signOrLoginByMobilePhone(
                phone,
                code,
                AwaitMobileLoginCallback(cont)
            )
        }

    /**
     * 登录已存在账号
     */
    suspend fun awaitUserLogin(
        username: String,
        password: String
    ) = suspendCancellableCoroutine<Result<BmobUser>> { cont ->
        val user = User()

        // A new User is built on every call, so no credentials are kept between attempts.
        user.username = username
        user.password = password

        // login returns at once. The coroutine resumes only when AwaitUserLoginCallback resumes
        // cont.
        user.login(AwaitUserLoginCallback(cont))
    }

    /* 申请绑定手机号验证码 */
    suspend fun awaitSmsCode(phone: String) =
        suspendCancellableCoroutine<Result<Int>> { cont ->
            BmobSMS.requestSMSCode(
                phone,
                "bind",
                AwaitSmsCodeCallback(cont)
            )
        }

    companion object {
        /**
         * The factory takes no arguments and builds a fresh LoginViewModel each time the provider
         * needs one.
         */
        val module: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                LoginViewModel()
            }
        }
    }
}
