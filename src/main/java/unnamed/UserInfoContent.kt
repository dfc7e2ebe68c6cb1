/*
 * Profile screen composables. UserInfoContent stacks a header, the avatar and edit-button views
 * handed in by the caller, a column of label-value rows and the logout view; taps go back through
 * the given callbacks. UserInfoRow draws each row with its divider, NicknameInput edits the
 * nickname in a dialog, and UserInfoTheme wraps content in the default Material theme.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

/**
 * The profile screen: the round avatar with its edit button (views made by the activity), the
 * nickname, signature, birthday, region and phone rows, account deletion and the logout button.
 */
@Composable
fun UserInfoContent(
    nickname: String,
    signature: String,
    birthday: String,
    region: String,
    verified: Boolean,
    avatarView: View,
    editButton: View,
    logoutButton: View,
    onBack: () -> Unit,
    onEditNickname: () -> Unit,
    onBindPhone: () -> Unit,
    onDeleteAccount: () -> Unit,
) {
    Column(Modifier.fillMaxSize().background(Color.White).padding(horizontal = 20.dp, vertical = 24.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("返回") }
            Text("个人信息", fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(Modifier.height(16.dp))
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            // Each factory returns a view made elsewhere, and a view that already has a parent
            // cannot be attached again, so every view must be handed in detached.
            AndroidView(factory = { avatarView }, modifier = Modifier.size(88.dp))
            Spacer(Modifier.height(8.dp))
            AndroidView(factory = { editButton })
        }
        Spacer(Modifier.height(16.dp))
        UserInfoRow("昵称", nickname, onEditNickname)
        // Empty signature, birthday and region values show the same placeholder, and these rows
        // ignore taps.
        UserInfoRow("签名", signature.ifEmpty { "未设置" }, null)
        UserInfoRow("生日", birthday.ifEmpty { "未设置" }, null)
        UserInfoRow("地区", region.ifEmpty { "未设置" }, null)
        // Shows one of two labels depending on verified, yet the row calls onBindPhone either way.
        UserInfoRow("手机号", if (verified) "已绑定" else "未绑定", onBindPhone)
        // The empty value leaves the label alone on its row.
        UserInfoRow("注销账号", "", onDeleteAccount)
        Spacer(Modifier.height(24.dp))
        AndroidView(factory = { logoutButton }, modifier = Modifier.fillMaxWidth())
    }
}

@Composable
private fun UserInfoRow(label: String, value: String, onClick: (() -> Unit)?) {
    // Only rows with a callback get the click modifier. It comes before the padding, so the whole
    // padded row reacts to taps.
    val clickable = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    Row(
        clickable.fillMaxWidth().padding(vertical = 14.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(label, fontSize = 15.sp)
        Text(value, fontSize = 15.sp, color = Color.Gray)
    }
    HorizontalDivider()
}

/** The nickname dialog: an input prefilled with the current nickname; confirming passes the new one on. */
@Composable
fun NicknameInput(onDismiss: () -> Unit, onConfirm: (String) -> Unit, nickName: String) {
    // Remembered once, so the field starts from nickName, and a later nickName argument does not
    // reset it while the dialog stays shown.
    var text by remember { mutableStateOf(nickName) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("修改昵称") },
        text = { OutlinedTextField(value = text, onValueChange = { text = it }, singleLine = true) },
        confirmButton = { TextButton(onClick = { onConfirm(text.trim()) }) { Text("确定") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
    )
}

/** The app's Material theme around a screen's content. */
@Composable
fun UserInfoTheme(content: @Composable () -> Unit) {
    // No colour scheme or typography is passed, so screens get the Material defaults.
    androidx.compose.material3.MaterialTheme(content = content)
}
