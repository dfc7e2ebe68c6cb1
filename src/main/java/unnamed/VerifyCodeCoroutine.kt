/*
 * Logs in with phone and code. Success increments loggedInPhone, while failure sets an error
 * message and increments errorPhone, so even a repeated outcome changes state.
 */
package unnamed

import kotlinx.coroutines.flow.update

suspend fun LoginRepository.verifyCodeCoroutine(phone: String, code: String) {
        loginWithMobile(phone, code).fold(
            onSuccess = { user ->
                _state.update { it.copy(loggedInPhone = it.loggedInPhone + 1) }
            },
            onFailure = { e ->
                _state.update { it.copy(error = "验证失败${e.message.orEmpty()}", errorPhone = it.errorPhone + 1) }
            }
        )
    }
