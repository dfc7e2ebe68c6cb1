/*
 * Turns a Bmob search-keyword query into a suspending call: the query starts with a
 * HotKeywordFindListener that resumes the caller, and cancellation disposes the request so no work
 * continues.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.SearchKeyword
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class SearchKeywordBmobRepositoryFetchHotKeywords0E7RQCELambdaInlinedAwaitFindObjectsClosure2x1(
    private val query: BmobQuery<SearchKeyword>
) : suspend (CoroutineScope) -> List<SearchKeyword> {
    /**
     * Suspends until HotKeywordFindListener resumes the continuation, so the result is the keyword
     * list or the thrown Bmob error.
     */
    override suspend fun invoke(scope: CoroutineScope): List<SearchKeyword> {
        return suspendCancellableCoroutine { continuation ->
            val rxSub: Disposable = query.findObjects(HotKeywordFindListener(continuation))
            // dispose the pending query when the coroutine is cancelled
            continuation.invokeOnCancellation({ rxSub.dispose() })
        }
    }
}
