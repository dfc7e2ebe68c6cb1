/*
 * Draws the bind phone form from state that BindPhoneActivity holds. The screen reads the
 * activity's phone, code, sent, countdown and error holders and keeps none of those values itself.
 * Typing goes through BindPhoneTextListener (0 for phone, 1 for code), the code button through
 * RequestCodeReference, and 绑定 to activity.submit. Each time an error event's count rises, focus
 * jumps to the matching field.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prinolio.yue.R
import com.telnovan.huangmei.ui.user.BindPhoneActivity

/**
 * The bind phone screen: phone number, SMS code with the code button (it counts down after a code
 * is sent), and the bind button.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun BindPhoneScreen(activity: BindPhoneActivity) {
    // The casts check only that each holder is a MutableState; the value types inside are not
    // checked at run time.
    val phone = activity.`phone$delegate` as MutableState<String>
    val code = activity.`code$delegate` as MutableState<String>
    val codeSent = activity.`codeSent$delegate` as MutableState<Boolean>
    val countdown = activity.`countdown$delegate` as MutableState<Int>
    val phoneError = activity.`phoneError$delegate` as MutableState<String?>
    val codeError = activity.`codeError$delegate` as MutableState<String?>
    val phoneFocus = remember { FocusRequester() }
    val codeFocus = remember { FocusRequester() }
    val phoneErrors = activity.phoneErrorEvent.count.value
    val codeErrors = activity.codeErrorEvent.count.value
    // Keyed on the count, so focus moves again on every new error even when the message is the
    // same; the check for 0 keeps the first display from grabbing focus.
    LaunchedEffect(phoneErrors) { if (phoneErrors > 0) phoneFocus.requestFocus() }
    LaunchedEffect(codeErrors) { if (codeErrors > 0) codeFocus.requestFocus() }
    // Remembered per activity, so every recomposition passes the same listener objects to the
    // fields.
    val onPhone = remember(activity) { BindPhoneTextListener(activity, 0) }
    val onCode = remember(activity) { BindPhoneTextListener(activity, 1) }
    val requestCode = remember(activity) { RequestCodeReference(activity) }

    Column(
        Modifier.fillMaxSize().background(Color.White).padding(horizontal = 24.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("绑定手机号", fontSize = 22.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            TextButton(onClick = { activity.finish() }) { Text("关闭") }
        }
        // An error message, when present, marks the field and shows under it; setting it back to
        // null removes both.
        OutlinedTextField(
            value = phone.value,
            onValueChange = { onPhone.invoke(it) },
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
                onValueChange = { onCode.invoke(it) },
                label = { Text("验证码") },
                isError = codeError.value != null,
                supportingText = codeError.value?.let { { Text(it) } },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier.weight(1f).focusRequester(codeFocus),
            )
            // While the countdown runs the button shows the seconds left and cannot send again.
            TextButton(onClick = { requestCode.invoke() }, enabled = countdown.value == 0) {
                // Label priority: while counting, 42 seconds left reads "42秒后重新获取"; once a code
                // was sent it reads 重新获取; otherwise it shows the get_auth_code string.
                Text(
                    when {
                        countdown.value > 0 -> "${countdown.value}秒后重新获取"
                        codeSent.value -> "重新获取"
                        else -> stringResource(R.string.get_auth_code)
                    },
                )
            }
        }
        // The button is never disabled; checking the input and binding are both left to
        // activity.submit.
        Button(onClick = { activity.submit() }, modifier = Modifier.fillMaxWidth()) { Text("绑定") }
    }
}
