package unnamed

import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.prinolio.yue.R
import com.telnovan.huangmei.data.model.Drama
import com.telnovan.huangmei.ui.drama.DramaDetailActivity
import com.telnovan.huangmei.R as HuangmeiR

/** The drama page's bar: back and the drama's 《name》 on the page colour. */
@Composable
fun DramaTitleBar(color: Long, activity: DramaDetailActivity, title: String) {
    Row(
        Modifier.fillMaxWidth().background(Color(color.toULong())).statusBarsPadding().height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painterResource(HuangmeiR.drawable.ic_back),
            stringResource(R.string.back),
            Modifier.clickable { activity.finish() }.padding(12.dp),
        )
        Text(
            if (title.isBlank()) "" else "《$title》",
            color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * The drama page's header: the banner (the page's drama image view), the drama's type, and the
 * synopsis link that opens the drama info dialog.
 */
@Composable
fun DramaHeader(drama: Drama?, activity: DramaDetailActivity) {
    Column(Modifier.fillMaxWidth().background(Color.White)) {
        Box(Modifier.fillMaxWidth().height(200.dp)) {
            AndroidView(factory = { DramaImageDetacher(activity, 0).invoke(it) as ImageView }, modifier = Modifier.fillMaxSize())
        }
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            val type = drama?.createType
            Box(Modifier.weight(1f)) {
                if (!type.isNullOrBlank()) Text(type, fontSize = 13.sp, color = colorResource(R.color.gray))
            }
            if (!drama?.desc.isNullOrBlank()) {
                TextButton(onClick = { activity.showTopBar.value = true }) { Text("剧情简介") }
            }
        }
    }
}

/** One tab of the drama page: the results of its kind for the drama's name. */
@Composable
fun DramaTabPage(tab: TabItem) {
    SearchResultList(SearchTab(tab.title, tab.type, tab.keyword))
}
