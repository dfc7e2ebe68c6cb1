/*
 * Loads Drama records from the Bmob cloud backend to implement DramaRepository. Each method builds
 * a BmobQuery, switches to the IO dispatcher, and uses suspendCoroutine to turn the callback-based
 * findObjects into a suspend result. A BmobException reported by the listener is thrown to the
 * caller.
 */
package com.telnovan.huangmei.compose

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.entity.Drama
import dagger.hilt.android.scopes.ActivityRetainedScoped
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@ActivityRetainedScoped
class DramaBmobRepository @Inject constructor() : DramaRepository {

    override suspend fun fetchDramaList(
        page: Int,
        pageSize: Int,
        category: Int?
    ): List<Drama> = withContext(Dispatchers.IO) {
        val bmobQuery = BmobQuery<Drama>().apply {
            // The leading minus sorts by sortOrder descending, so the highest sortOrder comes
            // first.
            order("-sortOrder")
            addWhereEqualTo("isDeleted", false)
            // A null category adds no filter, so every non-deleted drama is eligible.
            category?.let {
                addWhereEqualTo("category", it)
            }
            setLimit(pageSize)
            // Page is zero-based: page 2 with pageSize 20 skips 40 rows and returns rows 41 to 60.
            setSkip(page * pageSize)
        }
        suspendCoroutine { continuation ->
            bmobQuery.findObjects(object : FindListener<Drama>() {
                override fun done(`object`: MutableList<Drama>?, e: BmobException?) {
                    if (e != null) {
                        continuation.resumeWithException(e)
                    } else {
                        // A null list with no error becomes an empty list, so callers never
                        // receive null here.
                        continuation.resume(`object` ?: emptyList())
                    }
                }
            })
        }
    }

    override suspend fun fetchDrama(name: String): Drama? = withContext(Dispatchers.IO) {
        val bmobQuery = BmobQuery<Drama>().apply {
            // No order is set, so if several dramas share the name, the one returned is not fixed
            // by this query.
            setLimit(1)
            addWhereEqualTo("name", name)
        }
        suspendCoroutine { continuation ->
            bmobQuery.findObjects(object : FindListener<Drama>() {
                override fun done(`object`: MutableList<Drama>?, e: BmobException?) {
                    if (e != null) {
                        continuation.resumeWithException(e)
                    } else {
                        // Yields null when no drama has that name.
                        continuation.resume(`object`?.firstOrNull())
                    }
                }
            })
        }
    }
}
