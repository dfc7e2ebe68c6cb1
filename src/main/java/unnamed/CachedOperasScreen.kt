/*
 * Draws the downloaded operas from the activity's state holders: operaList fills the list, and
 * selectedOpera decides whether the delete dialog shows. The row and dialog actions are
 * CachedOperasAction and CachedOperaClick objects, each made once per screen. Confirming a delete
 * removes the opera in the activity's lifecycleScope and then reloads the list through
 * loadCachedOperas.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import com.prinolio.yue.R
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.ui.opera.CachedOperasActivity
import kotlinx.coroutines.launch

/**
 * The cached (downloaded) operas: the title bar with back, then the list; a click opens one, its
 * delete button selects it and asks before removing it from the list and its file.
 */
@Composable
fun CachedOperasScreen(activity: CachedOperasActivity) {
    // remember keeps these action objects across recompositions, so every composition passes the
    // same instances.
    val onBack = remember { CachedOperasAction(activity, 0) }
    val onOpera = remember { CachedOperaClick(activity) }
    val onDismiss = remember { CachedOperasAction(activity, 1) }
    val onClose = remember { CachedOperasAction(activity, 2) }
    @Suppress("UNCHECKED_CAST")
    val operas = (activity.operaList as MutableState<List<Opera>>).value
    @Suppress("UNCHECKED_CAST")
    val selected = (activity.selectedOpera as MutableState<Opera?>).value
    Column(Modifier.fillMaxSize().background(Color.White)) {
        Row(Modifier.fillMaxWidth().statusBarsPadding().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { onBack.invoke() }) { Text("返回") }
            Text(stringResource(R.string.downloaded), fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
        // weight(1f) gives the list all the height left under the title bar.
        Box(Modifier.weight(1f).fillMaxWidth()) {
            LazyColumn(Modifier.fillMaxSize()) {
                items(operas) { opera ->
                    Row(
                        Modifier.fillMaxWidth().clickable { onOpera.invoke(opera) }.padding(horizontal = 12.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // asyncImage loads the opera's avatar into a fixed 56 dp square, with the
                        // title as its description.
                        asyncImage(opera.avatar, Modifier.size(56.dp), contentDescription = opera.title)
                        Spacer(Modifier.width(12.dp))
                        Column(Modifier.weight(1f)) {
                            Text(opera.displayTitle(), fontSize = 16.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                            // A blank or missing artist draws no second line, so such rows show
                            // only the title.
                            if (!opera.artist.isNullOrBlank()) {
                                Text(opera.artist, fontSize = 13.sp, color = Color.Gray, maxLines = 1, overflow = TextOverflow.Ellipsis)
                            }
                        }
                        // Delete only sets selectedOpera; nothing is removed until the dialog is
                        // confirmed.
                        TextButton(onClick = { activity.selectedOpera.value = opera }) { Text("删除") }
                    }
                }
            }
            // This message is drawn in the middle of the list area whenever operaList is empty.
            if (operas.isEmpty()) {
                Text("暂无数据", color = Color.Gray, modifier = Modifier.align(Alignment.Center))
            }
        }
    }
    if (selected != null) {
        // Both buttons run onClose; only confirm also deletes, and onDismiss handles a dismissal
        // from outside the buttons.
        AlertDialog(
            onDismissRequest = { onDismiss.invoke() },
            confirmButton = {
                TextButton(onClick = {
                    onClose.invoke()
                    activity.lifecycleScope.launch {
                        // selected was captured during composition, so this still removes that
                        // opera after onClose has run. lifecycleScope cancels the coroutine if the
                        // activity is destroyed.
                        removeOperaCacheCoroutine(selected)
                        // The reload runs only after the removal completes, so the refreshed list
                        // no longer holds the opera.
                        loadCachedOperas(activity)
                    }
                }) { Text("确定") }
            },
            dismissButton = { TextButton(onClick = { onClose.invoke() }) { Text("取消") } },
            text = { Text("确定删除文件？ ") },
        )
    }
}
