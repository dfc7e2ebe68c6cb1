/*
 * Applies the Retrofit reply for a news search to the fragment's shared list, page counter and
 * adapter. Both callbacks first stop the refresh spinner and end the load-more state. A failure
 * rolls the page back, and a success either rebuilds the list or extends it.
 */
package com.telnovan.huangmei.mvvm.search

import com.telnovan.huangmei.mvvm.jdapi.JDNewsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResFragmentSearchNewsJdClosure : Callback<JDNewsResponse> {
    lateinit var fragment: ResFragment
    override fun onFailure(call: Call<JDNewsResponse>, t: Throwable) {
        fragment.swipe?.isRefreshing = false
        fragment.adapter?.loadMoreComplete()
        // Undoes the page increment so that a retry asks for the same page again; page 1 is never
        // lowered.
        if (fragment.page > 1) {
            fragment.page--
        }
    }

    override fun onResponse(call: Call<JDNewsResponse>, response: Response<JDNewsResponse>) {
        fragment.swipe?.isRefreshing = false
        fragment.adapter?.loadMoreComplete()
        val newsList = response.body()
            ?.result
            ?.showapi_res_body
            ?.pagebean
            ?.contentlist
        if (newsList != null && response.isSuccessful) {
            if (fragment.page == 1) {
                fragment.list.clear()
                // An empty first page hands the search to the Bmob news source, and the empty list
                // then also triggers loadMoreEnd below.
                if (newsList.size < 1) {
                    fragment.searchBmobNews(fragment.keyword)
                }
            }
            if (newsList.isNotEmpty()) {
                fragment.gatherNews(newsList)
                fragment.list.addAll(newsList.map {
                    fragment.jdnNewsToHmNews(
                        it
                    )
                })
            } else {
                fragment.adapter?.loadMoreEnd()
            }
            fragment.adapter?.notifyDataSetChanged()
        }
    }
}
