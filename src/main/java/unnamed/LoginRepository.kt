package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.bmob.v3.BmobSMS
import cn.bmob.v3.BmobUser
import cn.bmob.v3.exception.BmobException
import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.ui.user.LoginViewModelAwaitMobileLoginClosure2x1
import com.telnovan.huangmei.ui.user.LoginViewModelAwaitQQLoginClosure2x1
import com.telnovan.huangmei.ui.user.LoginViewModelAwaitSmsCodeClosure2x1
import com.telnovan.huangmei.ui.user.LoginViewModelAwaitUserLoginClosure2x2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/** Login screen's view model: SMS codes and the phone, review-account and QQ logins on Bmob. */
class LoginRepository : ViewModel() {
    private val _state = MutableStateFlow(LoginState())
    val uiState: StateFlow<LoginState> = _state

    private fun message(text: String, toast: Boolean = true, close: Boolean = false, countdown: Boolean = false) {
        _state.update {
            it.copy(
                status = it.status + 1,
                message = text,
                toast = toast,
                closeCode = if (close) it.closeCode + 1 else it.closeCode,
                countdown = if (countdown) it.countdown + 1 else it.countdown,
            )
        }
    }

    /** Sends a login code to [phone]; on success the code button counts down. */
    fun requestSmsCode(phone: String) {
        viewModelScope.launch {
            try {
                suspendCancellableCoroutine<Any?> { cont ->
                    BmobSMS.requestSMSCode(phone, "bind", LoginViewModelAwaitSmsCodeClosure2x1(cont))
                }
                message("发送成功，请等待接收短信", countdown = true)
            } catch (e: BmobException) {
                message(if (e.errorCode == 10010) "此号码已超过发送次数上限" else "发送失败")
            }
        }
    }

    /** Signs up or logs in with the phone number and the SMS code sent to it. */
    suspend fun loginByPhone(phone: String, code: String) {
        try {
            suspendCancellableCoroutine<Any?> { cont ->
                BmobUser.signOrLoginByMobilePhone(phone, code, LoginViewModelAwaitMobileLoginClosure2x1(cont))
            }
            message("登录成功", close = true)
        } catch (e: BmobException) {
            message("验证失败" + (e.message ?: ""))
        }
    }

    /** The fixed review account logs in with its number as user name and its code as password. */
    suspend fun loginReviewAccount(phone: String, code: String) {
        val user: BmobUser = User()
        user.username = phone
        user.password = code
        try {
            suspendCancellableCoroutine<Any?> { cont -> user.login(LoginViewModelAwaitUserLoginClosure2x2(cont)) }
            message("登录成功", toast = false, close = true)
        } catch (e: BmobException) {
            message("登录失败: " + e.message)
        }
    }

    /** Logs in with the token of a completed QQ authorization (access_token, expires_in, openid). */
    fun loginQQ(response: JSONObject) {
        viewModelScope.launch {
            val auth = BmobUser.BmobThirdUserAuth(
                BmobUser.BmobThirdUserAuth.SNS_TYPE_QQ,
                response.optString("access_token"),
                response.optString("expires_in"),
                response.optString("openid"),
            )
            try {
                suspendCancellableCoroutine<Any?> { cont ->
                    BmobUser.loginWithAuthData(auth, LoginViewModelAwaitQQLoginClosure2x1(cont))
                }
                message("授权成功", close = true)
            } catch (e: BmobException) {
                message("授权失败")
            }
        }
    }
}
