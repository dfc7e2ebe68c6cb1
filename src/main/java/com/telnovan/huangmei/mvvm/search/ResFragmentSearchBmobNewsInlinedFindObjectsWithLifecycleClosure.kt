/*
 * Runs a Bmob news query as a suspending step and merges its results into the fragment's list. The
 * continuation and the query handle are each wrapped in helper objects for the callback and for
 * cancellation. A BmobException ends the step and leaves the list unchanged.
 */
package com.telnovan.huangmei.mvvm.search

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import com.telnovan.huangmei.mvvm.hmnews.HmNews
import com.telnovan.huangmei.mvvm.jdapi.JDNews
import com.telnovan.huangmei.utils.toChineseIfNeeded
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class ResFragmentSearchBmobNewsInlinedFindObjectsWithLifecycleClosure(
    private val query: BmobQuery<HmNews>,
    private val fragment: ResFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val results = suspendCancellableCoroutine<List<HmNews>> { cont ->
                val handle = query.findObjects(ResFragmentSearchBmobNewsInlinedFindObjectsWithLifecycleClosure1x1(cont))
                cont.invokeOnCancellation(ResFragmentSearchBmobNewsInlinedFindObjectsWithLifecycleClosure1x2(handle))
            }.toMutableList()
            if (results.isNotEmpty()) {
                // Only news whose titles are not in the list yet are added
                val titles = fragment.list.map { (it as JDNews).title }
                results.forEach {
                    if (titles.contains(it.title).not()) {
                        it.title = it.title.toChineseIfNeeded()
                        fragment.list.add(it)
                    }
                }
                fragment.adapter?.notifyDataSetChanged()
            }
        } catch (_: BmobException) {
        }
    }
}
