/*
 * Publishes 60 down to 1 to the countdown state, one second apart, then sets it to 0.
 */
package unnamed

import com.telnovan.huangmei.ui.user.BindPhoneActivity
import kotlinx.coroutines.delay

suspend fun BindPhoneActivity.bindPhoneCountdownCoroutine() {
    var remaining = 60
    while (remaining > 0) {
        `countdown$delegate`.value = remaining
        delay(1000)
        remaining--
    }
    `countdown$delegate`.value = 0
}
