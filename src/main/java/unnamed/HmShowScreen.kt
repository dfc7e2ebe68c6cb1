/*
 * Draws one show's detail page as a single LazyColumn fed by the activity's view model and state
 * holders. Fixed items come first: the title bar, the poster, and a text block with actions. The
 * artist and play rows follow only when they have entries, then a spinner while loading, and last
 * one full-width picture per entry of the view model's showList. Clicks go back to the activity
 * through HmShowActivityAction with a kind number, buyTicket, dialPhone, or the search launcher
 * for a play.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prinolio.yue.R
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.ui.show.HmShowActivity

/**
 * A show's own page: title bar, the poster, title, time, theater and address, troupe, the ticket
 * and phone actions, the artists' pictures, the plays, and the show's pictures.
 */
@Composable
fun HmShowScreen(activity: HmShowActivity) {
    val show = activity.viewModel.getShow()
    // The page's own flag, which follows the view model's (ShowActivityCollector).
    val loading = activity.isLoading.value
    // The unchecked cast only gives the lazy items API a typed list, and each element is still
    // checked with as? where it is drawn. A value that is not a List throws ClassCastException.
    @Suppress("UNCHECKED_CAST")
    val artists = activity.artists.value as List<Any>
    @Suppress("UNCHECKED_CAST")
    val plays = activity.plays.value as List<Any>
    LazyColumn(Modifier.fillMaxSize().background(Color.White), contentPadding = PaddingValues(bottom = 16.dp)) {
        item {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { HmShowActivityAction(activity, 0).invoke() }) { Text("返回") }
                Text("演出详情", fontSize = 18.sp, fontWeight = FontWeight.Bold)
            }
        }
        item {
            // An empty cover falls back to the avatar. The test is ifEmpty, not ifBlank, so a
            // cover of only spaces is kept.
            asyncImage(show.cover.ifEmpty { show.avatar }, Modifier.fillMaxWidth().height(200.dp).clickable { HmShowActivityAction(activity, 1).invoke() }, contentDescription = show.title)
        }
        item {
            Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(show.title, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                if (show.time.isNotBlank()) Text(show.time, color = Color.Gray, fontSize = 14.sp)
                // Example: city "A" and theater "B" give "[A]B". A blank city gives the theater
                // alone, and when both are blank no line is drawn.
                val place = if (show.city.isBlank()) show.theater else "[${show.city}]${show.theater}"
                if (place.isNotBlank()) Text(place, color = Color.Gray, fontSize = 14.sp)
                if (show.address.isNotBlank()) Text(show.address, color = Color.Gray, fontSize = 14.sp)
                if (show.orgName.isNotBlank()) Text(show.orgName, color = Color.Gray, fontSize = 14.sp)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Three cases: a non-blank price other than "免费" shows the ticket button,
                    // exactly "免费" shows green text with no button, and a blank price shows
                    // nothing.
                    if (show.ticketInfo.isNotBlank() && show.ticketInfo != "免费") {
                        TextButton(onClick = { activity.buyTicket() }) { Text(stringResource(R.string.buy_ticket)) }
                    } else if (show.ticketInfo == "免费") {
                        Text("免费", color = Color(0xFF2E7D32), modifier = Modifier.padding(12.dp))
                    }
                    if (show.phoneNum.isNotBlank()) {
                        TextButton(onClick = { activity.dialPhone() }) { Text(show.phoneNum) }
                    }
                }
                // A literal backslash-n in the stored info becomes a line break, as on ShowActivity.
                if (show.info.isNotBlank()) Text("    " + TextLocalizer.convert(show.info.replace("\\n", "\n")), fontSize = 14.sp)
            }
        }
        // The row is left out when empty. An element that is not an HmPic is drawn with a null url
        // and description.
        if (artists.isNotEmpty()) {
            item {
                LazyRow(contentPadding = PaddingValues(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(artists) { pic ->
                        asyncImage((pic as? HmPic)?.url, Modifier.size(64.dp).clip(RoundedCornerShape(32.dp)).clickable { HmShowActivityAction(activity, 2).invoke() }, contentDescription = (pic as? HmPic)?.artist)
                    }
                }
            }
        }
        // Each play is labelled and searched by its toString, so the element's type decides the
        // text.
        if (plays.isNotEmpty()) {
            item {
                LazyRow(contentPadding = PaddingValues(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // A play opens the search results for its name (as ShowCallback0 case 0 on ShowActivity).
                    items(plays) { play -> AssistChip(onClick = { SearchLauncher.openSearchResult(activity, play.toString(), null, null, 14) }, label = { Text(play.toString()) }) }
                }
            }
        }
        // The spinner sits between the fixed items and the pictures, so the details stay visible
        // while loading.
        if (loading) {
            item { CircularProgressIndicator(Modifier.padding(16.dp)) }
        }
        // One 220 dp picture per entry. This list comes straight from the view model, not from the
        // activity's state holders.
        items(activity.viewModel.showList) { pic ->
            asyncImage(pic.url, Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp).height(220.dp), contentDescription = pic.description)
        }
    }
}
