/*
 * Sends a verification code to the phone and records the outcome in the UI state. Every attempt
 * adds one to sendCodeAttempts, and only a success also adds one to sentCount. The errorMessage
 * field holds either the success notice or a failure text.
 */
package unnamed

import cn.bmob.v3.exception.BmobException

suspend fun LoginRepository.SendCodeUpdater(
    phone: String
) {
    // 发送验证码
    val result = sendCode(phone)

    result.onSuccess {
        // Each loop retries from a fresh read until compare-and-set succeeds, so updates made at
        // the same time are kept.
        while (true) {
            val state = uiState.value
            if (uiState.compareAndSet(
                    state,
                    state.copy(
                        errorMessage = "发送成功，请等待接收短信",
                        sendCodeAttempts = state.sendCodeAttempts + 1,
                        sentCount = state.sentCount + 1,
                    )
                )
            ) {
                break
            }
        }
    }.onFailure { err ->
        val bmobErr = err as? BmobException
        // Error code 10010 gets its own message, and a null or any other code gets the generic
        // one.
        val msg = when (bmobErr?.errorCode) {
            10010 -> "此号码已超过发送次数上限"
            else -> "发送失败"
        }
        while (true) {
            val state = uiState.value
            if (uiState.compareAndSet(
                    state,
                    state.copy(
                        errorMessage = msg,
                        sendCodeAttempts = state.sendCodeAttempts + 1,
                    )
                )
            ) {
                break
            }
        }
    }
}
