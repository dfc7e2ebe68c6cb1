@file:JvmName("SettingsRows")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prinolio.yue.R

/** One settings row: the title on the left, an optional grey subtitle on the right; the whole row is clickable. */
@Composable
fun SettingsRow(title: String, subtitle: String? = null, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().heightIn(min = 60.dp).clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, color = colorResource(R.color.black), fontSize = 14.sp)
        Spacer(Modifier.weight(1f))
        if (subtitle != null) {
            Text(subtitle, color = colorResource(R.color.gray), fontSize = 12.sp)
        }
        Text(" >", color = colorResource(R.color.gray), fontSize = 14.sp)
    }
}

/** The WeChat mini-program row. */
@Composable
fun MiniProgramRow(onClick: () -> Unit) = SettingsRow(title = stringResource(R.string.mina_program), subtitle = null, onClick = onClick)

/** Text of the simplified-Chinese menu entry. */
@JvmField
val simplifiedChineseLabel: @Composable () -> Unit = { Text(stringResource(R.string.cn_s)) }

/** Text of the traditional-Chinese menu entry. */
@JvmField
val traditionalChineseLabel: @Composable () -> Unit = { Text(stringResource(R.string.cn_t)) }
