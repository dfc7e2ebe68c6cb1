/*
 * Drives the splash timing from a coroutine and feeds SplashHandler. It first checks the stored
 * privacy consent, then posts tick messages spaced by delay, then sends one hand-over message. All
 * screen changes go through the handler, never straight from this loop.
 */
@file:JvmName("SplashLaunchSuspend")

package unnamed

import android.content.Intent
import com.telnovan.huangmei.ui.PrivacyDialogActivity
import com.telnovan.huangmei.ui.SplashActivity
import com.telnovan.huangmei.utils.SysUtil
import kotlinx.coroutines.delay

/**
 * The splash countdown, run on the activity's lifecycle scope: every tickIntervalMs it posts the
 * seconds left to the handler, and after splashDelayMs it posts the hand-over to Home. The scope
 * ends with the activity, so leaving early (the skip) stops it. While no privacy consent is
 * stored, the consent screen is shown instead; it goes on to Home once the user agrees.
 */
suspend fun countDown(activity: SplashActivity) {
    if (!SysUtil.isPrivacyAgreed(activity)) {
        activity.startActivity(Intent(activity, PrivacyDialogActivity::class.java))
        activity.finish()
        return
    }
    var remainingMs = activity.splashDelayMs.toLong()
    while (remainingMs > 0) {
        // Rounds up so the label never shows 0 while time remains: 2500 ms left shows 3, and 1000
        // ms shows 1.
        activity.handler.obtainMessage(SplashHandler.MSG_TICK, ((remainingMs + 999) / 1000).toInt(), 0).sendToTarget()
        delay(activity.tickIntervalMs)
        remainingMs -= activity.tickIntervalMs
    }
    activity.handler.sendEmptyMessage(SplashHandler.MSG_HOME)
}
