package com.telnovan.huangmei.ui.mscore

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.telnovan.huangmei.data.model.OperaScore
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.ScoreBmobFetcher

/**
 * 曲谱: the music scores from the backend, by descending order, a page at a time; a tap opens the
 * score in [MScoreActivity]. Opened by the deep link /mscore/list (no extras).
 */
class MScoreListActivity : BaseActivity() {

    @JvmField
    val scoreList: MutableState<List<OperaScore>> = mutableStateOf(emptyList())

    @JvmField
    val isLoading: MutableState<Boolean> = mutableStateOf(false)

    /** Set when the first page failed, so the screen offers a retry. */
    @JvmField
    val hasError: MutableState<Boolean> = mutableStateOf(false)

    @JvmField
    val hasMore: MutableState<Boolean> = mutableStateOf(false)

    @JvmField
    val scoreRepository = ScoreBmobFetcher()

    private var page = 0
    private var loadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTranslucentNavigation()
        setContent { MScoreListScreen(this) }
        reload()
    }

    /** Cancels a running load and starts again from page 0. */
    fun reload() {
        loadJob?.cancel()
        page = 0
        loadPage()
    }

    /** The next page, only while none is loading and the last one was full. */
    fun loadMore() {
        if (loadJob?.isActive == true || !hasMore.value) {
            return
        }
        page++
        loadPage()
    }

    private fun loadPage() {
        val requested = page
        isLoading.value = true
        loadJob = lifecycleScope.launch {
            scoreRepository.fetchScoreList(requested, PAGE_SIZE).onSuccess { list ->
                scoreList.value = if (requested == 0) list else scoreList.value + list
                hasMore.value = list.size == PAGE_SIZE
                hasError.value = false
            }.onFailure {
                hasMore.value = false
                hasError.value = requested == 0
            }
            isLoading.value = false
        }
    }

    companion object {
        const val PAGE_SIZE = 20

        @JvmStatic
        fun openScoreDetail(activity: MScoreListActivity, score: OperaScore) {
            MScoreActivity.start(activity, score.objectId)
        }
    }
}

/** A title bar, then one row per score (title, play name); reaching the end loads the next page. */
@Composable
fun MScoreListScreen(activity: MScoreListActivity) {
    val scores = activity.scoreList.value
    Box(Modifier.fillMaxSize().background(Color.White).statusBarsPadding()) {
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { activity.finish() }) { Text("返回") }
                Text("曲谱", fontSize = 18.sp, fontWeight = FontWeight.Bold)
            }
            if (activity.hasError.value && scores.isEmpty()) {
                Column(Modifier.fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("加载失败", color = Color.Gray)
                    TextButton(onClick = { activity.reload() }) { Text("重试") }
                }
            } else if (!activity.isLoading.value && scores.isEmpty()) {
                Text("暂无曲谱", color = Color.Gray, modifier = Modifier.padding(32.dp))
            }
            LazyColumn(Modifier.fillMaxSize()) {
                items(scores) { score ->
                    Column(
                        Modifier.fillMaxWidth().clickable { MScoreListActivity.openScoreDetail(activity, score) }.padding(horizontal = 16.dp, vertical = 12.dp)
                    ) {
                        Text(score.title, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                        if (score.playName.isNotEmpty()) Text(score.playName, fontSize = 13.sp, color = Color.Gray)
                    }
                    HorizontalDivider()
                }
                if (activity.hasMore.value) {
                    item {
                        LaunchedEffect(scores.size) { activity.loadMore() }
                        Text("加载中…", color = Color.Gray, modifier = Modifier.fillMaxWidth().padding(16.dp))
                    }
                }
            }
        }
        if (activity.isLoading.value && scores.isEmpty()) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
