/*
 * Runs the given Bmob genre query and suspends until it completes, handing
 * GenreFetchGenresFindListener the continuation so it can resume with the genre list or with the
 * reported BmobException.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.Genre
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class GenreBmobRepositoryFetchGenresGIAluSLambdaInlinedAwaitFindObjectsClosure2x1(
    private val query: BmobQuery<Genre>
) : suspend (CoroutineScope) -> List<Genre> {
    override suspend fun invoke(scope: CoroutineScope): List<Genre> =
        suspendCancellableCoroutine { continuation ->
            val job = query.findObjects(GenreFetchGenresFindListener(continuation))
            // Disposing the findObjects handle on cancellation stops the request once nobody is
            // waiting for its result.
            continuation.invokeOnCancellation {
                job.dispose()
            }
        }
}
