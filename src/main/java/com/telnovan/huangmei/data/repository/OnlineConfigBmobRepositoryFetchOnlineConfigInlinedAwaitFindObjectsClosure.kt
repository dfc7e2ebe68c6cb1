/*
 * Wraps the Bmob online config query as a suspending call. OnlineConfigListListener resumes the
 * coroutine with the config rows or the error, and cancellation disposes the in-flight request.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.OnlineConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspends until the online config query returns its list; cancelling disposes the request. */
class OnlineConfigBmobRepositoryFetchOnlineConfigInlinedAwaitFindObjectsClosure(
    private val query: BmobQuery<OnlineConfig>
) : suspend (CoroutineScope) -> List<OnlineConfig> {
    override suspend fun invoke(scope: CoroutineScope): List<OnlineConfig> {
        return suspendCancellableCoroutine { continuation ->
            val disposable = query.findObjects(OnlineConfigListListener(continuation))
            // This handler is registered after findObjects returns, because it needs the
            // disposable that the call hands back.
            continuation.invokeOnCancellation {
                disposable.dispose()
            }
        }
    }
}
