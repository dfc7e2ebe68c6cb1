/*
 * Publishes the article at the publish_url input: rewrites a mobile share link to the desktop
 * form, resolves it, then publishes it.
 */
package unnamed

import androidx.work.ListenableWorker.Result as WorkerResult
import androidx.work.ListenableWorker.Result.Failure as WorkerFailure
import androidx.work.ListenableWorker.Result.Retry as WorkerRetry
import androidx.work.ListenableWorker.Result.Success as WorkerSuccess
import com.telnovan.huangmei.work.PublishArticleWorker
import java.net.MalformedURLException

suspend fun PublishArticleWorker.resolvePublishUrlCoroutine(): WorkerResult {
    // Missing input fails without a retry.
    var publishUrl = params.inputData.getString("publish_url") ?: return WorkerFailure()
    // Turn a mobile share link into the desktop article URL; 29 is the length of the mobile prefix.
    if (publishUrl.startsWith("https://m.toutiaocdn.cn/item/")) {
        val end = publishUrl.indexOf('?')
        // With '?' at index 40, characters 29 through 38 are kept.
        publishUrl = "https://www.toutiao.com/i" + publishUrl.substring(29, end - 1)
    }
    return try {
        val entity = AdRepository.resolve(publishUrl)
        Publisher(context).publish(entity, publishUrl)
        WorkerSuccess()
    } catch (e: MalformedURLException) {
        WorkerFailure()
    } catch (e: Exception) {
        // Other errors retry while runAttemptCount is 0, 1 or 2, then fail.
        if (params.runAttemptCount < 3) WorkerRetry() else WorkerFailure()
    }
}
