/*
 * Loads and holds the main video list for the screen that binds to it. The category tags come from
 * a stored string or from defaults, and the checked tag sets the server filter or sort order.
 * Paging state, hasMore and the observable loading flag are updated by the async callback, which
 * appends to or replaces videos.
 */
package com.telnovan.huangmei.mvvm.video

import androidx.databinding.ObservableBoolean
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.datatype.BmobPointer
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.entity.User
import com.telnovan.huangmei.mvvm.SimpleTag
import com.telnovan.huangmei.utils.BizUtil
import com.telnovan.huangmei.utils.SharedPreferencesUtil
import com.telnovan.huangmei.utils.toChineseIfNeeded

class VideoListViewModel {
    var likedOnly: Boolean = false
    var user: User? = null
    /**
     * Large page size, so one request usually covers the whole list.
     */
    var pageSize: Int = 200
    var page: Int = 1
    var tags: ArrayList<SimpleTag> = buildTags()
    var videos: ArrayList<HmVideo> = ArrayList()
    /**
     * False once a page comes back shorter than pageSize.
     */
    var hasMore = true
    var loading = ObservableBoolean(false)

    fun loadNextPage() {
        page++
        loadVideos()
    }

    fun loadVideos() {
        loading.set(true)
        val query = BmobQuery<HmVideo>()
        if (SharedPreferencesUtil.getInt("should_show_videos") == 2) {//只显示网生视频
            query.addWhereEqualTo("sType", "web")
        }

        // Default sort: newest order value first. The tag switch below can replace it.
        query.order("-order,-createdAt")
        query.setLimit(pageSize)
        query.setSkip(pageSize * (page - 1))
        query.addWhereEqualTo("isDeleted", false)
        query.addWhereNotEqualTo("hideInVideoList", true)
        var vType: Int? = null
        // The first checked tag wins. With no checked tag vType is null and the else branch runs.
        val tag = tags.firstOrNull { it.isChecked }
        vType = tag?.id
        when (vType) {
            // Id 0 adds no category filter; ids 1 and -1 only change the sort, and any other id
            // filters by vType.
            0 -> {
            }
            1 -> {
                query.order("-playedCount,-createdAt")
            }
            -1 -> {
                query.order("-warningCount,-createdAt")
            }
            else -> {
                query.addWhereEqualTo("vType", vType)
            }
        }

        // With no user, likedOnly adds no filter and all videos load.
        if (likedOnly) {
            if (user != null)
                query.addWhereEqualTo("likes", BmobPointer(user))
        }
        query.findObjects(object : FindListener<HmVideo>() {
            override fun done(list: MutableList<HmVideo>?, e: BmobException?) {
                if (list == null || e != null) {
                    loading.set(false)
                    return
                }
                // A full page of 200 keeps hasMore true; 150 sets it false.
                hasMore = list.size >= pageSize
                if (page == 1) {
                    videos.clear()
                    // On the first page of the unfiltered tag the results are sorted by descending
                    // order, so list[0].order is the largest, and it is stored.
                    if (vType == 0 && list.isNotEmpty()) {
                        SharedPreferencesUtil.putInt2("max_video_sort", list[0].order)
                    }
                }
                for (video in list) {
                    // Titles are converted before they reach the shared list.
                    video.title = toChineseIfNeeded(video.title)
                }
                videos.addAll(list)
                loading.set(false)
            }
        })
    }

    /**
     * Parsed tags from preferences get their badges reset to "0". If nothing is stored, or parsing
     * gives no tags, a fixed default set is used, with id 0 checked.
     */
    private fun buildTags(): ArrayList<SimpleTag> {
        var videoTypes: ArrayList<SimpleTag> = ArrayList()
        val type = SharedPreferencesUtil.getString("video_types")
        if (type != null && type.isNotEmpty()) {
            val parsed = BizUtil.parseVideoTypes(type)
            if (parsed != null) {
                parsed.forEach { it.badge = "0" }
                videoTypes = parsed
            }
        }
        if (videoTypes.isEmpty()) {
            videoTypes.add(SimpleTag("最新", id = 0, isChecked = true))
            videoTypes.add(SimpleTag("最热", id = 1))
            videoTypes.add(SimpleTag("名段", id = 2))
            videoTypes.add(SimpleTag("访谈", id = 6))
            videoTypes.add(SimpleTag("教学", id = 5))
            videoTypes.add(SimpleTag("其他", id = 10))
        }
        return videoTypes
    }

    fun refresh() {
        page = 1
        loadVideos()
    }


}
