/*
 * Composables of the drama detail page: a title bar, a header with the banner view and either a
 * synopsis chip or an inline synopsis, and a tab page that shows search results. They keep no
 * state of their own beyond the remembered synopsis text. Clicks act on DramaDetailActivity
 * directly, either finishing it or setting showTopBar.
 */
package unnamed

import android.widget.ImageView
import android.text.Html
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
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
    // The Long is a packed Compose colour that is read back as a ULong into Color, so it must come
    // from a Color value and not from an ARGB int.
    Row(
        Modifier.fillMaxWidth().background(Color(color.toULong())).statusBarsPadding().height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painterResource(HuangmeiR.drawable.ic_back),
            stringResource(R.string.back),
            Modifier.clickable { activity.finish() }.padding(12.dp),
        )
        // A blank title shows nothing rather than empty brackets; for example X becomes 《X》.
        Text(
            if (title.isBlank()) "" else "《$title》",
            color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * The drama page's header (the body of ComposeLambda2 case 0): the banner (the page's drama image
 * view) 250 high with the "ℹ️ 剧情介绍" chip that opens the drama info dialog; in inspection mode
 * the synopsis is shown under it instead.
 */
@Composable
fun DramaHeader(drama: Drama?, activity: DramaDetailActivity) {
    // True only inside a Compose preview or inspection, where the synopsis is drawn under the
    // banner instead of behind the chip.
    val inline = LocalInspectionMode.current
    // Keyed on the raw desc, so the HTML is parsed only when desc changes; null or blank gives "",
    // and "<p>Story</p>" gives "Story".
    val desc = remember(drama?.desc) {
        drama?.desc?.takeIf { it.isNotBlank() }?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT).toString().trim() }.orEmpty()
    }
    Column(Modifier.fillMaxWidth()) {
        Box(Modifier.fillMaxWidth().height(250.dp)) {
            // The factory runs once, when the view is first created, and its result is cast to
            // ImageView, so DramaImageDetacher must return one.
            AndroidView(factory = { DramaImageDetacher(activity, 0).invoke(it) as ImageView }, modifier = Modifier.fillMaxSize())
            if (!(inline && desc.isNotBlank())) {
                // Modifier order matters here. The outer 10dp padding sets the chip off the
                // corner, while the background and the click also cover the inner padding, so the
                // whole pill can be tapped. A tap only sets activity.showTopBar.
                Text(
                    "\u2139\ufe0f 剧情介绍",
                    Modifier.align(Alignment.TopEnd).padding(10.dp)
                        .background(colorResource(R.color.background_22_transparent_black), RoundedCornerShape(16.dp))
                        .clickable { activity.showTopBar.value = true }
                        .padding(horizontal = 10.dp, vertical = 4.dp),
                    color = Color.White, fontSize = 14.sp,
                )
            }
        }
        if (inline && desc.isNotBlank()) {
            Column(Modifier.fillMaxWidth().background(Color.White).padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text("剧情简介", color = colorResource(R.color.colorPrimary), fontSize = 15.sp, fontWeight = FontWeight.Bold)
                Text(desc, color = colorResource(R.color.gray_dark), fontSize = 14.sp, lineHeight = 20.sp)
            }
        }
    }
}

/** One tab of the drama page: the results of its kind for the drama's name. */
@Composable
fun DramaTabPage(tab: TabItem) {
    // Copies the tab's title, type and keyword into a SearchTab and leaves the loading and drawing
    // to SearchResultList.
    SearchResultList(SearchTab(tab.title, tab.type, tab.keyword))
}
