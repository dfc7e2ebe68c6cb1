package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnovan.huangmei.ui.video.VideoAlbumActivity

suspend fun VideoAlbumActivity.launchAlbumLoad() {
    // Each return to STARTED starts a new collector with a zero starting value.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collection never completes on its own; it is cancelled when the lifecycle drops below STARTED
        EventHub.events.collect(AlbumCollector(this@launchAlbumLoad, 0))
    }
}
