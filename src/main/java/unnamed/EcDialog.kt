/*
 * Compose body of a feedback dialog. It keeps the typed text in remembered state, refuses blank
 * input with a toast, and saves a Feedback through Bmob's asynchronous save. The dialog closes
 * only when the save succeeds. The passed text is stored along with the user's own words, which
 * are trimmed first.
 */
package unnamed

import android.app.Dialog
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.SaveListener
import com.telnovan.huangmei.data.model.Feedback
import com.telnovan.huangmei.data.model.User

/**
 * The error-correction ("纠错") dialog: the user describes what is wrong with the resource and the
 * text is saved as a Feedback of that resource type and id.
 */
@Composable
fun EcDialog(resType: Int, activity: BaseActivity, dialog: Dialog, resId: String, text: String) {
    // Remembered, so the input survives recomposition but starts empty each time the dialog
    // content is composed anew.
    var content by remember { mutableStateOf("") }
    Column(
        Modifier.fillMaxSize().clip(RoundedCornerShape(12.dp)).background(Color.White).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("纠错", fontSize = 18.sp, fontWeight = FontWeight.Bold)
        // weight(1f) gives the field all the height that the title and the buttons leave.
        OutlinedTextField(
            value = content,
            onValueChange = { content = it },
            modifier = Modifier.fillMaxWidth().weight(1f),
            placeholder = { Text("请描述需要纠正的内容") },
        )
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = { dialog.dismiss() }) { Text("取消") }
            // Fields are set one by one: resType, resId and text come from the caller, content is
            // the user's trimmed input, reportType is always "ec", and user is whoever BmobUser
            // reports as logged in.
            Button(onClick = {
                if (content.isBlank()) {
                    // Whitespace-only input counts as blank, so a toast is shown and nothing is
                    // saved.
                    Toast.makeText(activity, "请输入内容", Toast.LENGTH_SHORT).show()
                    return@Button
                }
                val feedback = Feedback()
                feedback.resType = resType
                feedback.resId = resId
                feedback.text = text
                feedback.content = content.trim()
                feedback.reportType = "ec"
                feedback.user = cn.bmob.v3.BmobUser.getCurrentUser(User::class.java)
                feedback.save(object : SaveListener<String>() {
                    // Called when the save finishes; any exception shows the failure toast and
                    // leaves the dialog open with the text for another try.
                    override fun done(result: String?, e: BmobException?) {
                        Toast.makeText(activity, if (e == null) "提交成功" else "提交失败", Toast.LENGTH_SHORT).show()
                        if (e == null) dialog.dismiss()
                    }
                })
            }) { Text("提交") }
        }
    }
}
