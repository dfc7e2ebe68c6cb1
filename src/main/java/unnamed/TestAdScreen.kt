/*
 * Lays out the test-ad screen as a padded column of evenly spaced parts: a row of three
 * equal-width load buttons, a full-width splash button, the activity's answer text and an embedded
 * banner container view. Each button forwards its click to the matching load method on the
 * activity and draws its label through TestAdButtonLabel by kind.
 */
package unnamed

import android.widget.FrameLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.telnovan.huangmei.tool.debug.TestAdActivity

/**
 * TestAdActivity's screen: Banner, Inter and Reward load buttons in a row, Load Splash below
 * them, the ad SDK's last answer and the banner container.
 */
@Composable
fun TestAdScreen(activity: TestAdActivity) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = { activity.loadBanner() }, Modifier.weight(1f)) { label(17) }
            Button(onClick = { activity.loadInterstitial() }, Modifier.weight(1f)) { label(18) }
            Button(onClick = { activity.loadReward() }, Modifier.weight(1f)) { label(19) }
        }
        Button(onClick = { activity.loadSplash() }, Modifier.fillMaxWidth()) { label(20) }
        Text(activity.answer.value)
        // The factory runs when the view is first created and hands the new FrameLayout to the
        // activity, so bannerContainer is set only after this screen composes.
        AndroidView(
            factory = { context -> (BannerContainerFactory().invoke(context) as FrameLayout).also { activity.bannerContainer = it } },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
private fun RowScope.label(kind: Int) {
    // Flags 0 make the label run its body every time; a new TestAdButtonLabel is built on each
    // call.
    TestAdButtonLabel(kind).invoke(this, currentComposer, 0)
}
