/*
 * Wraps a Bmob search-keyword query as a suspending call: RecordKeywordFindListener resumes the
 * suspended caller with the list or the Bmob error, and cancelling the coroutine disposes the
 * query's subscription.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.SearchKeyword
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class SearchKeywordBmobRepositoryRecordSearchKeywordGIAluSLambdaInlinedAwaitFindObjectsClosure7x1(
    private val query: BmobQuery<SearchKeyword>
) : suspend (CoroutineScope) -> List<SearchKeyword> {
    /**
     * Suspends until RecordKeywordFindListener resumes the continuation, then returns its keyword
     * list or throws its error.
     */
    override suspend fun invoke(scope: CoroutineScope): List<SearchKeyword> {
        return suspendCancellableCoroutine { continuation ->
            val rxSub: Disposable = query.findObjects(RecordKeywordFindListener(continuation))
            // dispose the pending query when the coroutine is cancelled
            continuation.invokeOnCancellation({ rxSub.dispose() })
        }
    }
}
