/*
 * Compose form for creating an account: two fields in remembered state, each with its own error
 * text, and a button that checks the trimmed input before passing it to the activity's
 * attemptRegister. Editing a field clears that field's error, so an error only lasts until the
 * user types again.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnovan.huangmei.ui.user.RegisterActivity

/**
 * Account registration: a user name (at least 3 characters) and a password (at least 6); the
 * checks run in order and only the first failing field shows its error.
 */
@Composable
fun RegisterScreen(activity: RegisterActivity) {
    // Plain remember keeps the typed text across recompositions, but not across a configuration
    // change or the process being killed.
    var name by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    // null means no error; a message turns the field to its error style and shows the text under
    // it.
    var nameError by remember { mutableStateOf<String?>(null) }
    var passwordError by remember { mutableStateOf<String?>(null) }
    Column(
        Modifier.fillMaxSize().background(Color.White).padding(horizontal = 24.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("注册", fontSize = 22.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            // Close only finishes the activity; nothing typed is kept.
            TextButton(onClick = { activity.finish() }) { Text("关闭") }
        }
        // Typing resets nameError at once, so the error style goes away on the first keystroke
        // after a failed submit.
        OutlinedTextField(
            value = name,
            onValueChange = { name = it; nameError = null },
            label = { Text("账号") },
            isError = nameError != null,
            supportingText = nameError?.let { { Text(it) } },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        // PasswordVisualTransformation only masks what is shown; password still holds the plain
        // text.
        OutlinedTextField(
            value = password,
            onValueChange = { password = it; passwordError = null },
            label = { Text("密码") },
            isError = passwordError != null,
            supportingText = passwordError?.let { { Text(it) } },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            modifier = Modifier.fillMaxWidth(),
        )
        // Input is trimmed before the checks and before attemptRegister, so "  ab  " counts as 2
        // characters and fails the name check.
        Button(
            onClick = {
                val n = name.trim()
                val p = password.trim()
                when {
                    n.isEmpty() -> nameError = "不可为空"
                    // Length counts UTF-16 chars after trimming: "abc" passes, while "ab" fails
                    // with this message.
                    n.length < 3 -> nameError = "须大于3位"
                    // Reached only when the name passed, so a bad name and a bad password never
                    // show errors together.
                    p.isEmpty() -> passwordError = "不可为空"
                    // A 5-character password such as "12345" stops here; 6 or more reaches
                    // attemptRegister.
                    p.length < 6 -> passwordError = "密码至少6位"
                    else -> activity.attemptRegister(n, p)
                }
            },
            modifier = Modifier.fillMaxWidth(),
        ) { Text("注册") }
    }
}
