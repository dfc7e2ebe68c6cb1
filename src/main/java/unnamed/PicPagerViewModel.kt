/*
 * Holds the pager's liked pictures as a state flow and turns a picture's callback-based update
 * into a suspending call. awaitPicUpdate suspends until AwaitPicUpdateListener resumes it with the
 * outcome.
 */
package unnamed

import androidx.lifecycle.ViewModel
import cn.bmob.v3.exception.BmobException
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.ui.image.AwaitPicUpdateListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/** The pictures the signed-in user likes; version grows on every change so equal lists still emit. */
data class PicLikeState(val likedPics: List<HmPic> = emptyList(), val version: Int = 0)

/** The picture pager's data: the user's liked pictures and the saving of a picture's likes. */
class PicPagerViewModel(val repository: PicRepository = PicBmobRepository()) : ViewModel() {
    val likeState = MutableStateFlow(PicLikeState())

    /** Saves pic; answers the error, or null when it was stored. */
    suspend fun awaitPicUpdate(pic: HmPic): BmobException? =
        suspendCancellableCoroutine { cont -> pic.update(AwaitPicUpdateListener(cont)) }
}
