/*
 * Cycles a shared index through the ads every three seconds, only while the lifecycle owner is
 * resumed; pausing cancels the loop, and resuming restarts it with a fresh delay.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.telnovan.huangmei.data.model.HmAd
import kotlinx.coroutines.delay

private const val AD_CAROUSEL_INTERVAL_MS = 3000L

private suspend fun adCarouselJob(
    ads: List<HmAd>,
    lifecycleOwner: LifecycleOwner,
    indexDelegate: MutableIntState,
) {
    // A single ad or none has nothing to rotate.
    if (ads.size <= 1) {
        return
    }
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        delay(AD_CAROUSEL_INTERVAL_MS)
        while (true) {
            indexDelegate.intValue = (indexDelegate.intValue + 1) % ads.size
            delay(AD_CAROUSEL_INTERVAL_MS)
        }
    }
}
