/*
 * Draws the PIN entry form: a title, a masked field limited to four digits, and one button whose
 * label depends on settingMode. The entered PIN lives only in this composition and is passed
 * unchanged to onConfirm on each press.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Youth-mode PIN: in setting mode the button stores the entered PIN, otherwise it checks it;
 * [onConfirm] (PinConfirmListener) does either and rejects anything but four characters.
 */
@Composable
fun PswScreen(settingMode: Boolean, onConfirm: kotlin.jvm.functions.Function1<String, *>) {
    // remember keeps the PIN across recompositions, but it is lost when the activity is recreated,
    // for example on rotation.
    var pin by remember { mutableStateOf("") }
    val action = if (settingMode) "设置密码" else "验证密码"
    Column(
        Modifier.fillMaxSize().background(Color.White).padding(horizontal = 24.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("青少年模式", fontSize = 22.sp, fontWeight = FontWeight.Bold)
        // The password transformation only masks what is drawn; pin itself holds the plain digits.
        OutlinedTextField(
            value = pin,
            onValueChange = { pin = it.filter(Char::isDigit).take(4) },
            label = { Text("四位数字密码") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            visualTransformation = PasswordVisualTransformation(),
            modifier = Modifier.fillMaxWidth(),
        )
        // A PIN shorter than four digits is still sent, because the button is never disabled.
        Button(onClick = { onConfirm.invoke(pin) }, modifier = Modifier.fillMaxWidth()) { Text(action) }
    }
}
