/*
 * Runs inside the coroutine that OperaCheckRunnable launches for kind 0. A failed fetch (getOrNull
 * gives null) or an empty list leaves the current queue untouched.
 */
@file:JvmName("OperaRelatedLoader")

package unnamed

import com.telnovan.huangmei.data.model.Opera

/** Loads up to 8 operas related to this one and makes them the screen's playlist. */
suspend fun loadRelated(model: OperaDownloadViewModel, opera: Opera) {
    val related = model.coroutineScope.fetchRelatedOperas(opera, 8).getOrNull()
    if (!related.isNullOrEmpty()) {
        model.updateQueue(opera, related)
    }
}
