/*
 * Runs Bmob queries for Drama rows that are not marked deleted, from suspend functions. Each
 * function wraps the callback-based findObjects in a cancellable coroutine. A successful callback
 * resumes with the list, treating null as empty, and a BmobException is thrown to the caller.
 * Cancelling the coroutine disposes the pending request.
 */
package com.telnovan.huangmei.bmob

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.entity.Drama
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class DramaBmobRepository : DramaRepository {

    suspend fun fetchDrama(name: String): Drama? {
        val query: BmobQuery<Drama> = BmobQuery()
        // Only one row is requested, so the method returns that row, or null when no non-deleted
        // drama has exactly this name.
        query.setLimit(1)
        query.addWhereEqualTo("name", name)
        query.addWhereEqualTo("isDeleted", false)
        val result: List<Drama> = suspendCancellableCoroutine { cont ->
            val disposable = query.findObjects(object : FindListener<Drama>() {
                override fun done(list: MutableList<Drama>?, ex: BmobException?) {
                    // Once the coroutine has been cancelled, the result is dropped instead of
                    // being resumed.
                    if (!cont.isActive) return
                    if (ex == null) {
                        cont.resume(list ?: emptyList())
                    } else {
                        cont.resumeWithException(ex)
                    }
                }
            })
            cont.invokeOnCancellation {
                disposable.dispose()
            }
        }
        return result.firstOrNull();
    }

    suspend fun fetchDramaList(page: Int, pageSize: Int, category: Int?): List<Drama> {
        val query: BmobQuery<Drama> = BmobQuery()
        query.order("-order")
        query.addWhereEqualTo("isDeleted", false)
        // A null category adds no filter, so dramas of every category are listed.
        category?.let { query.addWhereEqualTo("category", it) }
        query.setLimit(pageSize)
        // Page counts from zero: page 2 with pageSize 20 skips 40 rows and returns rows 41 to 60,
        // sorted by order descending.
        query.setSkip(page * pageSize) // 设置数据的偏移量
        return suspendCancellableCoroutine { cont ->
            val disposable = query.findObjects(object : FindListener<Drama>() {
                override fun done(list: MutableList<Drama>?, ex: BmobException?) {
                    if (!cont.isActive) return
                    if (ex == null) {
                        cont.resume(list ?: emptyList())
                    } else {
                        cont.resumeWithException(ex)
                    }
                }
            })

            cont.invokeOnCancellation {
                disposable.dispose() // 取消后台请求
            }
        }
    }
}
