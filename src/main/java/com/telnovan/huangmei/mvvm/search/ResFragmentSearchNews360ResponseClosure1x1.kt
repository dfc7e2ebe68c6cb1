/*
 * Suspending step that calls the fragment's newsService.searchNews with the keyword held in the
 * AtomicReference and "jsonp" as the second argument, and returns the response.
 */
package com.telnovan.huangmei.mvvm.search

import com.telnovan.huangmei.mvvm.jdapi.News360Response
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal class ResFragmentSearchNews360ResponseClosure1x1(
    private val fragment: ResFragment,
    private val processedKeyword: AtomicReference<String?>
) : suspend (CoroutineScope) -> Response<News360Response>? {
    override suspend fun invoke(scope: CoroutineScope): Response<News360Response>? {
        return try {
            fragment.newsService.searchNews(processedKeyword.get()!!, "jsonp")
        } catch (_: Exception) {
            null
        }
    }
}
