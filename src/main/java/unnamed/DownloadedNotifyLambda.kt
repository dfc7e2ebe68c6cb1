/*
 * Tells the user a download finished by notifying, through the worker's context, with the
 * downloaded_to string followed by the file path.
 */
package unnamed

import com.prinolio.yue.R
import com.telnovan.huangmei.work.DownloadWorker

class DownloadedNotifyLambda(
    private val worker: DownloadWorker,
    private val filePathName: String
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        val ctx = worker.context
        CommonUtils.notifyUser(ctx, CommonUtils.concatTwo(ctx.getString(R.string.downloaded_to), filePathName), ComposableLayout.forContext(ctx))
    }
}
