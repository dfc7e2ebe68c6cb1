/*
 * Waits two seconds, then plays the given opera's URL through OperaActions.
 */
package unnamed

import android.app.Application
import com.telnovan.huangmei.data.model.Opera
import kotlinx.coroutines.delay

class DelayedOperaOpener(
    private val app: Application,
    private val opera: Opera
) {

    suspend fun open() {
        val app = app
        val opera = opera
        // If the coroutine is cancelled during this delay, playback never starts.
        delay(2000L)
        OperaActions.play(app, opera.url, opera)
    }
}
