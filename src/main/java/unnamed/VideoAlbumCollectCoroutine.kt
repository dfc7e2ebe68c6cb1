/*
 * Feeds view model state to VideoAlbumCollector through SkipFirstCollector with a fresh IntRef.
 */
package unnamed

import com.telnovan.huangmei.ui.video.VideoAlbumActivity
import kotlin.jvm.internal.Ref.IntRef

suspend fun VideoAlbumActivity.VideoAlbumCollectCoroutine() {
        viewModel.state.collect(SkipFirstCollector(IntRef(),VideoAlbumCollector(this,1)))
    }
