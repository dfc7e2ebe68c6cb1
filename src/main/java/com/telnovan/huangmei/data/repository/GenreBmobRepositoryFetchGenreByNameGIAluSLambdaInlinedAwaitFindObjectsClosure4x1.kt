/*
 * Suspends the caller until a Bmob genre query finishes, turning the callback-based findObjects
 * call into a coroutine result; GenreFetchGenreByNameFindListener resumes it with the matching
 * genres or rethrows the query's BmobException.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.Genre
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class GenreBmobRepositoryFetchGenreByNameGIAluSLambdaInlinedAwaitFindObjectsClosure4x1(
    private val query: BmobQuery<Genre>
) : suspend (CoroutineScope) -> List<Genre> {
    override suspend fun invoke(scope: CoroutineScope): List<Genre> =
        suspendCancellableCoroutine { continuation ->
            val job = query.findObjects(GenreFetchGenreByNameFindListener(continuation))
            // When the waiting coroutine is cancelled, the handle returned by findObjects is
            // disposed so the pending request stops.
            continuation.invokeOnCancellation {
                job.dispose()
            }
        }
}
