package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnovan.huangmei.ui.user.LoginActivity

/**
 * The login screen: phone number and SMS code (with the code button and its countdown), the user
 * agreement check, the login button, registration, and WeChat / QQ sign-in.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LoginScreen(activity: LoginActivity, wxInstalled: Boolean) {
    val phone = activity.`phone$delegate` as MutableState<String>
    val code = activity.`code$delegate` as MutableState<String>
    val phoneError = activity.`phoneError$delegate` as MutableState<String?>
    val codeError = activity.`codeError$delegate` as MutableState<String?>
    val agreed = activity.`agreed$delegate` as MutableState<Boolean>
    val authCodeText = activity.`authCodeText$delegate` as MutableState<String>
    val authCodeEnabled = activity.`authCodeEnabled$delegate` as MutableState<Boolean>
    val phoneFocus = remember { FocusRequester() }
    val codeFocus = remember { FocusRequester() }
    val phoneErrors = activity.phoneErrorEvent.count.value
    val codeErrors = activity.codeErrorEvent.count.value
    LaunchedEffect(phoneErrors) { if (phoneErrors > 0) phoneFocus.requestFocus() }
    LaunchedEffect(codeErrors) { if (codeErrors > 0) codeFocus.requestFocus() }

    Column(
        Modifier.fillMaxSize().background(Color.White).padding(horizontal = 24.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("手机号登录", fontSize = 22.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            TextButton(onClick = { activity.finish() }) { Text("关闭") }
        }
        OutlinedTextField(
            value = phone.value,
            onValueChange = { phone.value = it; phoneError.value = null },
            label = { Text("手机号") },
            isError = phoneError.value != null,
            supportingText = phoneError.value?.let { { Text(it) } },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            modifier = Modifier.fillMaxWidth().focusRequester(phoneFocus),
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = code.value,
                onValueChange = { code.value = it; codeError.value = null },
                label = { Text("验证码") },
                isError = codeError.value != null,
                supportingText = codeError.value?.let { { Text(it) } },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier.weight(1f).focusRequester(codeFocus),
            )
            TextButton(onClick = { requestCode(activity) }, enabled = authCodeEnabled.value) {
                Text(authCodeText.value)
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = agreed.value, onCheckedChange = { agreed.value = it })
            Text("我已阅读并同意《用户协议》和《隐私政策》", fontSize = 13.sp)
        }
        Button(onClick = { activity.login2() }, modifier = Modifier.fillMaxWidth()) { Text("登录") }
        TextButton(onClick = { LoginActivity.openRegister(activity) }) { Text("账号密码注册") }
        Spacer(Modifier.height(24.dp))
        Text("其他登录方式", fontSize = 13.sp, color = Color.Gray)
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            if (wxInstalled) {
                TextButton(onClick = { activity.loginWeChat() }) { Text("微信登录") }
            }
            TextButton(onClick = { activity.loginQQ() }) { Text("QQ登录") }
        }
    }
}

/** The code button: a number shorter than 11 digits is refused, else a code is sent to it. */
private fun requestCode(activity: LoginActivity) {
    val number = (activity.`phone$delegate`.value as String).trim()
    if (number.length < 11) {
        activity.`phoneError$delegate`.value = "请输入正确的手机号码"
        EventChannel.fire(activity.phoneErrorEvent)
        return
    }
    (activity.`viewModel$delegate`.value as LoginRepository).requestSmsCode(number)
}
