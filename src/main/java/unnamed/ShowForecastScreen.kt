package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prinolio.yue.R
import com.telnovan.huangmei.data.model.HmShow
import com.telnovan.huangmei.ui.show.ShowForecastActivity

/**
 * The show forecast ("演出预告"): title bar, the upcoming/past lists, the cities, and the shows
 * as cards (cover, title, time, theater, troupe, ticket); a failed load with nothing to show
 * offers a retry, and the past list pages in more at its end.
 */
@Composable
fun ShowForecastScreen(
    shows: List<HmShow>,
    genres: List<String>,
    filters: List<String>,
    loading: Boolean,
    error: Boolean,
    refreshing: Boolean,
    enabled: Boolean,
    visible: Boolean,
    filterIndex: Int,
    cityIndex: Int,
    isWxInstalled: Boolean,
    activity: ShowForecastActivity,
    onShowClick: (Int) -> Unit,
    onRefresh: () -> Unit,
    onBack: () -> Unit,
    onFilterSelected: (Int) -> Unit,
    onCitySelected: (Int) -> Unit,
    onLinkClick: (Int) -> Unit,
    onTicketClick: (Int) -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    onTipClick: () -> Unit,
    onShare: () -> Unit,
    onReload: () -> Unit,
) {
    Column(Modifier.fillMaxSize().background(Color.White)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("返回") }
            Text("演出预告", fontSize = 18.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            TextButton(onClick = onRefresh) { Text("刷新") }
            TextButton(onClick = onTipClick) { Text(stringResource(R.string.tip)) }
            if (isWxInstalled) {
                TextButton(onClick = onShare) { Text("分享") }
            }
        }
        LazyRow(contentPadding = PaddingValues(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            itemsIndexed(filters) { index, filter ->
                FilterChip(selected = index == filterIndex, onClick = { onFilterSelected(index) }, label = { Text(filter) })
            }
        }
        if (genres.isNotEmpty()) {
            LazyRow(contentPadding = PaddingValues(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                itemsIndexed(genres) { index, city ->
                    FilterChip(selected = index == cityIndex, onClick = { onCitySelected(index) }, label = { Text(city) })
                }
            }
        }
        Box(Modifier.weight(1f).fillMaxWidth()) {
            LazyColumn(
                contentPadding = PaddingValues(12.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                modifier = Modifier.fillMaxSize(),
            ) {
                itemsIndexed(shows) { index, show ->
                    ShowForecastCard(show, { onShowClick(index) }, { onLinkClick(index) }, { onTicketClick(index) })
                }
                if (visible) {
                    item {
                        TextButton(onClick = onLoadMore, enabled = enabled, modifier = Modifier.fillMaxWidth()) { Text("加载更多") }
                    }
                }
            }
            if (refreshing || (loading && shows.isEmpty())) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
            if (error) {
                Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("加载失败", color = Color.Gray)
                    TextButton(onClick = onRetry) { Text("点击重试") }
                    TextButton(onClick = onReload) { Text("刷新") }
                }
            } else if (!loading && shows.isEmpty()) {
                Text("暂无演出", color = Color.Gray, modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}

/** One show: cover on the left; title, time, theater, troupe and ticket on the right. */
@Composable
private fun ShowForecastCard(show: HmShow, onClick: () -> Unit, onLinkClick: () -> Unit, onTicketClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).background(Color(0xFFF7F7F7)).clickable(onClick = onClick).padding(8.dp),
    ) {
        asyncImage(show.avatar.ifEmpty { show.cover }, Modifier.width(80.dp).height(110.dp).clip(RoundedCornerShape(6.dp)), contentDescription = show.title)
        Column(Modifier.weight(1f).padding(start = 10.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(show.title, fontSize = 16.sp, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
            if (show.time.isNotBlank()) Text(show.time, fontSize = 13.sp, color = Color.Gray)
            val place = if (show.city.isBlank()) show.theater else "[${show.city}]${show.theater}"
            if (place.isNotBlank()) Text(place, fontSize = 13.sp, color = Color.Gray, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (show.orgName.isNotBlank()) Text(show.orgName, fontSize = 13.sp, color = Color.Gray, maxLines = 1)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The free badge appears only when the ticket text exactly equals "免费".
                if (show.ticketInfo == "免费") {
                    Text("免费", color = colorResource(R.color.green), fontSize = 13.sp)
                } else if (show.ticketInfo.isNotBlank()) {
                    Text(stringResource(R.string.buy_ticket), color = colorResource(R.color.colorPrimary), fontSize = 13.sp, modifier = Modifier.clickable(onClick = onTicketClick))
                }
                if (show.link.isNotBlank()) {
                    Text("来源", color = Color.Gray, fontSize = 13.sp, modifier = Modifier.clickable(onClick = onLinkClick))
                }
            }
        }
    }
}

/** The tip that the shows come from the internet, with [confirmButton] to close it. */
@Composable
fun ShowSourceDialog(onDismiss: () -> Unit, confirmButton: @Composable () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = confirmButton,
        title = { Text(stringResource(R.string.tip)) },
        text = { Text(stringResource(R.string.show_from_internet)) },
    )
}

@Composable
fun ShowSourceConfirm(onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(stringResource(R.string.confirm)) }
}
