/*
 * Runs a Bmob keyword query as a suspending call: KeywordFindListener resumes the waiting caller
 * with the list or the error, and a cancelled coroutine disposes the query still in flight.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.SearchKeyword
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class SearchKeywordBmobRepositoryFetchKeywordGIAluSLambdaInlinedAwaitFindObjectsClosure4x1(
    private val query: BmobQuery<SearchKeyword>
) : suspend (CoroutineScope) -> List<SearchKeyword> {
    /**
     * Resumes only through KeywordFindListener, returning the found keywords or throwing the Bmob
     * error.
     */
    override suspend fun invoke(scope: CoroutineScope): List<SearchKeyword> {
        return suspendCancellableCoroutine { continuation ->
            val rxSub = query.findObjects(KeywordFindListener(continuation))
            // dispose the pending query when the coroutine is cancelled
            continuation.invokeOnCancellation({ rxSub.dispose() })
        }
    }
}
