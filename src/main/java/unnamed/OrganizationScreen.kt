/*
 * Draws the troupe page straight from the activity's state holders and hands every click back to
 * the activity. Two layout callbacks measure the whole page and the logo in window coordinates and
 * store them as startBounds and endBounds. Each then asks the activity to run its enter
 * transition, so the hero animation has both ends. While the overlay covers the page or the hero
 * is active, the content and logo are hidden by alpha rather than removed, so they stay laid out
 * and keep reporting their bounds.
 */
package unnamed

import android.graphics.RectF
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.prinolio.yue.R
import com.telnovan.huangmei.ui.organization.OrganizationActivity

/** The app's colours around the troupe page. */
@Composable
fun OrganizationTheme(content: @Composable () -> Unit) {
    // Only primary comes from the app's colour resource; every other slot keeps lightColorScheme's
    // defaults.
    MaterialTheme(colorScheme = lightColorScheme(primary = colorResource(R.color.colorPrimary)), content = content)
}

/**
 * The troupe (剧团) page: a title bar with back, the troupe's web home and share, then the cover,
 * the round logo, name, second name or city, address, keywords and description. "未找到该剧团"
 * shows when the lookup found nothing.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun OrganizationScreen(activity: OrganizationActivity) {
    // Each value is cast to the type the screen expects; a holder carrying another type throws
    // ClassCastException during composition.
    val title = activity.titleState.value as String
    val subtitle = activity.subtitleState.value as String
    val description = activity.descriptionState.value as String
    val address = activity.addressState.value as String
    val loading = activity.loadingState.value as Boolean
    val visible = activity.visibleState.value as Boolean
    val items = activity.itemsState.value as List<*>
    val heroActive = activity.heroActiveState.value as Boolean
    val covered = activity.overlayState.value as Boolean
    Box(
        Modifier.fillMaxSize().background(Color.White).onGloballyPositioned {
            val r = it.boundsInWindow()
            // Records the page's window bounds as the transition's start, again each time the
            // page's position changes, not only on the first layout.
            activity.startBounds = RectF(r.left, r.top, r.right, r.bottom)
            activity.runEnterTransition()
        }
    ) {
        // Alpha 0 hides the page under the overlay while still measuring it, so the logo's bounds
        // below stay current.
        Column(Modifier.fillMaxSize().statusBarsPadding().alpha(if (covered) 0f else 1f)) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { activity.finish() }) { Text("返回") }
                Text(title, fontSize = 18.sp, fontWeight = FontWeight.Bold, maxLines = 1, modifier = Modifier.weight(1f))
                // Web and share need the loaded troupe, so they appear only once organization is
                // set.
                if (activity.organization != null) {
                    TextButton(onClick = { OrganizationLambda(activity, 2).invoke() }) { Text("官网") }
                    TextButton(onClick = { OrganizationLambda(activity, 3).invoke() }) { Text("分享") }
                }
            }
            // When visible is false the not-found message shows, and retry goes through
            // OrganizationLambda mode 1.
            if (!visible) {
                Column(Modifier.fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("未找到该剧团", color = Color.Gray)
                    TextButton(onClick = { OrganizationLambda(activity, 1).invoke() }) { Text("重试") }
                }
            } else {
                Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    // The cover is the activity's own placeholderView, shown in a 180 dp band
                    // across the width.
                    AndroidView(factory = { activity.placeholderView }, modifier = Modifier.fillMaxWidth().height(180.dp))
                    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                        // The logo is transparent while the hero is active, so only the moving
                        // copy is seen, yet it keeps its place and reports its bounds as the
                        // transition's end.
                        AndroidView(
                            factory = { activity.ivOrgLogo },
                            modifier = Modifier.size(64.dp).alpha(if (heroActive) 0f else 1f).onGloballyPositioned {
                                val r = it.boundsInWindow()
                                activity.endBounds = RectF(r.left, r.top, r.right, r.bottom)
                                activity.runEnterTransition()
                            }
                        )
                        Column(Modifier.padding(start = 12.dp)) {
                            Text(title, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                            // An empty subtitle, address or keyword list leaves its line out
                            // instead of drawing a blank.
                            if (subtitle.isNotEmpty()) Text(subtitle, fontSize = 14.sp, color = Color.Gray)
                        }
                    }
                    if (address.isNotEmpty()) {
                        Text("地址：$address", fontSize = 14.sp, modifier = Modifier.padding(horizontal = 16.dp))
                    }
                    if (items.isNotEmpty()) {
                        FlowRow(Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
                            // Keywords are drawn with toString, whatever their type, as rounded
                            // grey chips that wrap onto new lines.
                            items.forEach { item ->
                                Text(
                                    item.toString(),
                                    fontSize = 12.sp,
                                    modifier = Modifier.padding(4.dp)
                                        .background(Color(0xFFF0F0F0), RoundedCornerShape(10.dp))
                                        .padding(horizontal = 8.dp, vertical = 2.dp)
                                )
                            }
                        }
                    }
                    Spacer(Modifier.height(8.dp))
                    Text(description, fontSize = 15.sp, lineHeight = 24.sp, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
                }
            }
        }
        // The spinner is drawn last in the Box, so it sits above the page while loading.
        if (loading) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
