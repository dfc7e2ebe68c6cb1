/*
 * Fetches a page's HTML through one shared OkHttp client. execute() blocks, so fetchPage must run
 * off the Android main thread. A blank path or a non-success response gives an empty string.
 */
package com.telnovan.huangmei.utils

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * 将网址转为网页代码，http网址
 */
object HtmlUtils {

    /**
     * Shared by all calls. It uses a 5-second connect timeout and a 10-second read timeout,
     * follows redirects, and retries failed responses through RetryInterceptor.
     */
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .followRedirects(true)
        .followSslRedirects(true)
        .addInterceptor(RetryInterceptor(maxRetry = 3))
        .build()

    fun fetchPage(path: String?): String {
        if (path.isNullOrBlank()) return ""
        val request = Request.Builder()
            .url(path)
            .header(
                "User-Agent",
                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 " +
                        "(KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.3"
            )
            .build()

        // use() closes the response. body.string() reads the whole body into memory.
        return httpClient.newCall(request).execute().use { response ->
            if(response.isSuccessful) response.body.string()
            else ""
        }
    }

    /**
     * Repeats the request while the response is not successful. With maxRetry 3 that means at most
     * 4 attempts. Each failed response is closed before proceeding again, which OkHttp requires
     * before another call on the same chain. Exceptions from proceed are not retried.
     */
    private class RetryInterceptor(private val maxRetry: Int) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            var tryCount = 0
            val request = chain.request()
            var response = chain.proceed(request)
            while (!response.isSuccessful && tryCount < maxRetry) {
                tryCount++
                response.close()
                response = chain.proceed(request)
            }
            return response
        }
    }
}
