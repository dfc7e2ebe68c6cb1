/*
 * Draws the opera detail page from the view model's player state and its separate Compose states,
 * which OperaEventCollector fills from player events. Taps go out through OperaMenuAction and
 * OperaActivityCallback, each built with the activity and a kind number. Play, download, queue and
 * share taps go straight to the model or the activity instead. Until the state holds an opera,
 * only the cover and a loading line show.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.ui.opera.OperaActivity

/**
 * The opera detail page: cover, title/play/artist (each searches), play and playlist buttons,
 * buffering text, share menu, lyrics, description, accompaniment and score links, related operas.
 */
@Composable
fun OperaScreen(activity: OperaActivity) {
    val model = activity.getViewModel()
    // The holder itself, not only its value, is handed to each OperaMenuAction so the action can
    // read the state when tapped. Reading value here makes the page recompose on each emission.
    val stateHolder = model.playerStateFlow.collectAsState()
    val state = stateHolder.value as PlaylistState
    val opera: Opera? = state.opera
    // These model states are untyped. Each cast assumes the type the model stores and throws on
    // any other.
    val playing = model.isPlaying.value as Boolean
    val buffering = model.bufferingText.value as String
    @Suppress("UNCHECKED_CAST")
    val lyrics = model.playQueue.value as List<String>
    // The share-menu flag lives only in this composition and resets when the page leaves it.
    var shareOpen by remember { mutableStateOf(false) }
    // The page closes when its model's flag is raised (OperaEventCollector: the player stopped or
    // moved on to another opera).
    LaunchedEffect(model.networkUnavailable.value) { finishOperaActivity(activity) }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The factory runs once per view, so the same cover view stays while the page recomposes.
        // A tap on it goes to OperaMenuAction kind 3.
        AndroidView(
            factory = { activity.getCoverImage() },
            modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).clickable(onClick = OperaMenuAction(stateHolder, activity, 3)::invoke)
        )
        if (opera == null) {
            Text(text = "加载中…")
            // Ends the column early, so no title, buttons, slider or lists are drawn while the
            // opera is missing.
            return@Column
        }
        Text(
            text = opera.displayTitle(),
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier.clickable(onClick = OperaMenuAction(stateHolder, activity, 0)::invoke)
        )
        if (opera.shouldShowPlayName()) {
            Text(text = opera.getPlayAndExcerptName(), modifier = Modifier.clickable(onClick = OperaMenuAction(stateHolder, activity, 1)::invoke))
        }
        opera.artist?.let { artist ->
            Text(text = artist, modifier = Modifier.clickable(onClick = OperaMenuAction(stateHolder, activity, 2)::invoke))
        }
        opera.genre?.let { genre ->
            Text(text = genre, modifier = Modifier.clickable { OperaActivityCallback(activity, 0).invoke(genre) })
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The tap passes whether the opera is already downloaded, checked at the moment of the
            // tap.
            Button(onClick = { model.playOpera(opera, model.isDownloaded(opera)) }) {
                Text(text = if (playing) "正在播放" else "播放")
            }
            OutlinedButton(onClick = { OperaActivity.addCurrentToPlaylist(activity) }) { Text(text = "加入播放列表") }
            OutlinedButton(onClick = { model.downloadOpera(opera) }) { Text(text = "下载") }
            Column {
                OutlinedButton(onClick = { shareOpen = true }) { Text(text = "分享") }
                DropdownMenu(expanded = shareOpen, onDismissRequest = { shareOpen = false }) {
                    // The menu closes before the action runs, and its entries follow the order of
                    // shareItems.
                    shareItems.forEach { (label, action) ->
                        DropdownMenuItem(text = { Text(text = label) }, onClick = {
                            shareOpen = false
                            OperaActivity.onFabAction(activity, action)
                        })
                    }
                }
            }
        }
        // The player's progress (OperaEventCollector): a drag seeks (OperaActivityCallback), the
        // elapsed time and the length, or 缓冲中 until playback starts.
        val seek = model.downloadError.value as Float? ?: (model.downloadProgressHolder.intValue / 100f)
        // The slider runs from 0 to 1, and a drag to 0.42 sends 42 to callback kind 3. The value
        // shown prefers the dragged position. Without one, a holder value of 37 shows as 0.37.
        Slider(value = seek, onValueChange = { OperaActivityCallback(activity, 3).invoke((it * 100).toInt()) })
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(text = model.progressText.value as String)
            Text(text = buffering)
        }
        // The accompaniment and score entries show only when the opera has acc or scoreId, and
        // their taps go to kinds 6 and 7.
        if (opera.acc != null) {
            Text(text = "伴奏", modifier = Modifier.clickable(onClick = OperaMenuAction(stateHolder, activity, 6)::invoke))
        }
        if (opera.scoreId != null) {
            Text(text = "曲谱", modifier = Modifier.clickable(onClick = OperaMenuAction(stateHolder, activity, 7)::invoke))
        }
        // Only the first 8 lines show, and a tap anywhere on them opens the full lyrics page.
        if (lyrics.isNotEmpty()) {
            Text(text = "唱词", style = MaterialTheme.typography.titleMedium)
            Column(modifier = Modifier.clickable { OperaActivity.openLyricsPage(activity) }) {
                lyrics.take(8).forEach { Text(text = it) }
            }
        }
        // The description is clipped to four lines, and tapping it goes to OperaMenuAction kind 4.
        opera.desc?.let { desc ->
            Text(text = desc, maxLines = 4, modifier = Modifier.clickable(onClick = OperaMenuAction(stateHolder, activity, 4)::invoke))
        }
        // The related list is the state's playlist, which loadRelated fills. Tapping an entry
        // passes that opera to callback kind 1.
        if (state.playlist.isNotEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = "相关唱段", style = MaterialTheme.typography.titleMedium)
            state.playlist.forEach { item ->
                val related = item as Opera
                Text(text = related.displayTitle(), modifier = Modifier.fillMaxWidth().clickable { OperaActivityCallback(activity, 1).invoke(related) })
            }
        }
    }
}

/**
 * Label and action pairs, in the order the share menu lists them.
 */
private val shareItems = listOf(
    "微信好友" to FabAction.SHARE_WECHAT,
    "朋友圈" to FabAction.SHARE_MOMENT,
    "视频" to FabAction.OPEN_VIDEO,
    "相关图片" to FabAction.RELATED_IMAGE,
    "QQ" to FabAction.SHARE_QQ
)
