package com.telnovan.huangmei.work

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.WorkerParameters
import unnamed.resolvePublishUrlCoroutine

/**
 * Publishes the article behind the "publish_url" input (a link the admin copied, queued from the
 * settings page): the page is read and its article saved as a focus-news row. A bad link fails the
 * job; other errors are retried a few times.
 */
class PublishArticleWorker(val context: Context, val params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = resolvePublishUrlCoroutine()

    companion object {
        /** The page is fetched from the web, so the job waits for a network. */
        @JvmField
        val CONSTRAINTS: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }
}
