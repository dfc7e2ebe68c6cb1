/*
 * Composes the splash from three layers stacked in a Box: a window-filling FrameLayout for the ad,
 * the app name near the bottom, and a skip pill at the top right. It reads handler.secondsLeft, so
 * each tick the countdown posts recomposes the pill with the new number.
 */
package unnamed

import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.prinolio.yue.R
import com.telnovan.huangmei.ui.SplashActivity

/**
 * The splash screen: the splash-ad container filling the window, the app name at the bottom and,
 * top right, the skip button with the seconds left; tapping it goes to Home at once.
 */
@Composable
fun SplashScreen(activity: SplashActivity) {
    // Reading value here subscribes this composable to the countdown's snapshot state.
    val seconds = activity.handler.secondsLeft.value
    Box(Modifier.fillMaxSize().background(Color.White)) {
        // The ad container is an empty FrameLayout with the id R.id.ad_container (ObjectFactory2
        // kind 27 builds the same view); the ad stand-in never fills it.
        AndroidView(
            factory = { context -> FrameLayout(context).apply { id = R.id.ad_container } },
            modifier = Modifier.fillMaxSize(),
        )
        Text(
            text = stringResource(R.string.app_name),
            modifier = Modifier.align(Alignment.BottomCenter).safeDrawingPadding().padding(bottom = 48.dp),
            color = Color(0xFF8B1A1A),
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
        )
        // Modifier order matters here. The tint and the click area cover the clipped pill, and the
        // last padding sits inside it, so the whole pill is tappable. A tap goes to Home without
        // waiting for the countdown.
        Text(
            text = stringResource(R.string.splash_skip, seconds),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .safeDrawingPadding()
                .padding(16.dp)
                .clip(RoundedCornerShape(50))
                .background(Color(0x66000000))
                .clickable { activity.directToHome(null) }
                .padding(horizontal = 14.dp, vertical = 6.dp),
            color = Color.White,
            fontSize = 14.sp,
        )
    }
}
