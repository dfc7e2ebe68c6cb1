/*
 * Renders the troupe list from the activity's state holders. Back and retry go through OrgsAction,
 * and a tapped row goes through OrgPages.openOrganization.
 */
package unnamed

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnovan.huangmei.data.model.Organization
import com.telnovan.huangmei.ui.organization.OrgsActivity

/**
 * The troupe list: a title bar, then one row per troupe (name, city); a tap opens the troupe's
 * page with the troupe passed along. A failed load offers a retry.
 */
@Composable
fun OrgsScreen(activity: OrgsActivity) {
    // Entries that are not Organization are dropped rather than failing the cast.
    val orgs = (activity.orgListState.value as List<*>).filterIsInstance<Organization>()
    val loading = activity.loadingState.value as Boolean
    val failed = activity.errorState.value as Boolean
    val empty = activity.emptyState.value as Boolean
    Box(Modifier.fillMaxSize().background(Color.White).statusBarsPadding()) {
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { OrgsAction(activity, 2).invoke() }) { Text("返回") }
                Text("剧团", fontSize = 18.sp, fontWeight = FontWeight.Bold)
            }
            // A failure alone still shows the troupes already loaded; the failure message with
            // retry appears only when none are loaded.
            if (failed && orgs.isEmpty()) {
                Column(Modifier.fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("加载失败", color = Color.Gray)
                    TextButton(onClick = { OrgsAction(activity, 3).invoke() }) { Text("重试") }
                }
            } else if (empty) {
                // The empty message is checked only when the failure branch is not taken.
                Text("暂无剧团", color = Color.Gray, modifier = Modifier.padding(32.dp))
            }
            // The list is composed in every case; with no troupes it draws no rows beneath the
            // message.
            LazyColumn(Modifier.fillMaxSize()) {
                // clickable comes before padding, so a tap anywhere in the row, its padding
                // included, opens the troupe.
                items(orgs) { org ->
                    Column(
                        Modifier.fillMaxWidth().clickable {
                            OrgPages.openOrganization(activity, org, org.name, null, null, 26)
                        }.padding(horizontal = 16.dp, vertical = 12.dp)
                    ) {
                        Text(org.name, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                        // Troupes without a city show only their name.
                        if (org.city.isNotEmpty()) Text(org.city, fontSize = 13.sp, color = Color.Gray)
                    }
                    HorizontalDivider()
                }
            }
        }
        // The spinner overlays the list and the messages rather than replacing them.
        if (loading) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
