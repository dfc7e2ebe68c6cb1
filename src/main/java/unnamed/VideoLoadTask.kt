/*
 * Turns Bmob's callback query into a suspend call. Then, on the caller's activity, it hides the
 * progress dialog and either shows a toast or starts VideoPlayActivity with the fetched object as
 * the video_info extra.
 */
@file:JvmName("VideoLoadTask")

package unnamed

import android.content.Intent
import androidx.core.content.ContextCompat
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.QueryListener
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.ui.video.VideoPlayActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Loads the opera's video (its videoUrlWeb holds the video's id) and opens it in the player. The
 * loading indicator the caller showed is hidden either way; a failure shows a toast.
 */
suspend fun loadVideo(videoId: String, context: BaseActivity) {
    val video = suspendCancellableCoroutine<HmVideo?> { continuation ->
        BmobQuery<HmVideo>().getObject(videoId, object : QueryListener<HmVideo>() {
            override fun done(result: HmVideo?, e: BmobException?) {
                // The exception is not examined: any failure arrives as a null result and takes
                // the toast path.
                continuation.resume(result)
            }
        })
    }
    // Dismissed before the branch, so both outcomes hide the dialog.
    context.dismissProgressDialog()
    if (video == null) {
        Toasts.showToast(context, "视频加载失败", ContextCompat.getMainExecutor(context))
        return
    }
    val intent = Intent(context, VideoPlayActivity::class.java)
    intent.putExtra("video_info", video)
    ActivityStarter.start(context, intent, null)
}
