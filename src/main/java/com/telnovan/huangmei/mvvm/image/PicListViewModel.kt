/*
 * Loads HmPic rows from Bmob page by page into one shared list and exposes a loading flag and
 * hasMore for the screen to observe. refresh and loadNextPage only set page before calling
 * queryPics, which builds the filter from type, runs the query and updates items in the callback.
 */
package com.telnovan.huangmei.mvvm.image

import androidx.databinding.ObservableBoolean

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.BmobUser
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener

import com.telnovan.huangmei.entity.HmPic
import com.telnovan.huangmei.entity.User
import com.telnovan.huangmei.utils.LogUtil

class PicListViewModel {
    /**
     * The same instance the adapter holds; it is only cleared and appended to, never replaced.
     */
    val items: ArrayList<HmPic> = ArrayList()
    val loading: ObservableBoolean = ObservableBoolean(false)
    var hasMore = true
    var page = 1
    var pageSize = 30
    var type = 0

    fun refresh() {
        page = 1
        queryPics()
    }

    fun loadNextPage() {
        page++
        queryPics()
    }

    fun queryPics() {
        loading.set(true)
        val query = BmobQuery<HmPic>()
        // Type 1 lists rows whose deleteUser is the signed-in user, newest update first, and adds
        // no filter when nobody is signed in. Any other type lists status 1 rows not marked
        // deleted, ordered by sort descending.
        if (type == 1) {
            query.order("-updatedAt")
            BmobUser.getCurrentUser(User::class.java)?.let {
                val deleteUser = it.objectId + ":" + it.displayName
                query.addWhereEqualTo("deleteUser", deleteUser)
            }
        } else {
            query.order("-sort")
            val status = ArrayList<Int>()
            status.add(1)
            query.addWhereContainedIn("status", status)
            query.addWhereNotEqualTo("isDeleted", true)
        }
        query.include("user")
        query.setLimit(pageSize)
        // Captured so the callback clears items only for a page 1 request. Page 3 skips (3 - 1) *
        // 30 = 60 rows.
        val requestedPage = page
        query.setSkip((requestedPage - 1) * pageSize)
        query.findObjects(object : FindListener<HmPic>() {
            override fun done(list: MutableList<HmPic>?, e: BmobException?) {
                if (e == null && list != null) {
                    if (requestedPage == 1) items.clear()
                    items.addAll(list)
                    // A full page of 30 keeps hasMore true; 12 or 0 rows set it false.
                    hasMore = !(list.isEmpty() || list.size % pageSize != 0) // 为空或不足一页则说明加载完了
                } else {
                    val message = e?.message ?: "unknown"
                    LogUtil.logWithTag("life", "查询失败：$message")
                }
                // Cleared on success and on failure alike, so observers always stop the spinner.
                loading.set(false)
            }
        })
    }
}
