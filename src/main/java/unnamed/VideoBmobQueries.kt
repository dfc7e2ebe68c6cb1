/*
 * Wraps Bmob reads and writes on HmVideo and User objects as suspend functions that return Result.
 * Most read methods build a fresh BmobQuery with filters, ordering and paging, then await it under
 * a 15 second limit. They pass each returned video through cleanText before handing back the list.
 * runCatching turns every thrown error, including the timeout, into a failed Result, and no state
 * is shared between calls.
 */
package unnamed

import cn.bmob.v3.BmobBatch
import cn.bmob.v3.BmobObject
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.datatype.BmobPointer
import cn.bmob.v3.datatype.BmobRelation
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.data.model.User
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.TimeoutException

class VideoBmobQueries {

    /**
     * pageNum counts from 1, so skip is (pageNum - 1) * pageSize; for example, pageNum 3 with
     * pageSize 20 skips 40 rows and returns rows 41 to 60.
     */
    suspend fun fetchVideosByVType(vType: Int, pageNum: Int, pageSize: Int): Result<List<HmVideo>> {
        return runCatching {
            val query = BmobQuery<HmVideo>()
            query.addWhereEqualTo("vType", vType)
                .addWhereNotEqualTo("isDeleted", true)
                .setLimit(pageSize)
                .setSkip((pageNum - 1) * pageSize)
                .order("order")

            // withTimeoutOrNull yields null once 15000 ms pass, and the elvis turns that into a
            // TimeoutException, which runCatching reports as a failure rather than an empty list.
            val list = withTimeoutOrNull(
                15000L,
                { query.awaitFindObjects() }
            ) ?: throw TimeoutException("Bmob query timed out")

            // cleanText is called only for its effect on each object; the same list instance is
            // returned.
            list.forEach { cleanText(it) }
            list
        }
    }

    suspend fun fetchVideos(
        vType: Int?,
        showWebVideos: Boolean,
        filterSelfLiked: Boolean,
        user: User?,
        pageNum: Int,
        pageSize: Int
    ): Result<List<HmVideo>> {
        return runCatching {
            val query = BmobQuery<HmVideo>()
            // The sType filter is added only when showWebVideos is set; otherwise every source
            // type is included.
            if (showWebVideos) query.addWhereEqualTo("sType", "web")

            // This is the default order; the vType 1 and -1 branches below call order again to
            // replace it.
            query.order("-order,-createdAt").setLimit(pageSize).setSkip((pageNum - 1) * pageSize)
                .addWhereEqualTo("isDeleted", false)
                .addWhereNotEqualTo("hideInVideoList", true)

            // null or 0 keeps the default order and adds no vType filter. 1 sorts by playedCount
            // and -1 by warningCount, both across all types. Any other value, such as 3, filters
            // to vType 3 with the default order.
            when (vType) {
                null, 0 -> { /* default ordering */ }
                1 -> query.order("-playedCount,-createdAt")
                -1 -> query.order("-warningCount,-createdAt")
                else -> query.addWhereEqualTo("vType", vType)
            }

            // The liked filter needs both the flag and a non-null user; if either is missing, it
            // is skipped without an error.
            if (filterSelfLiked && user != null) {
                query.addWhereEqualTo("likes", BmobPointer(user))
            }

            val list = withTimeoutOrNull(
                15000L,
                { query.awaitFindObjects() }
            ) ?: throw TimeoutException("Bmob query timed out")

            list.forEach { cleanText(it) }
            list
        }
    }

    suspend fun fetchHomeVideos(
        pageSize: Int,
        order: String,
        showWebVideos: Boolean
    ): Result<List<HmVideo>> {
        return runCatching {
            val query = BmobQuery<HmVideo>()
            if (showWebVideos) query.addWhereEqualTo("sType", "web")
            // The caller's order string is passed through unchanged, and no skip is set, so this
            // always returns the first pageSize matches.
            query.order(order)
                .addWhereNotEqualTo("isDeleted", true)
                .addWhereNotEqualTo("hideInVideoList", true)
                .setLimit(pageSize)

            val list = withTimeoutOrNull(
                15000L,
                { query.awaitFindObjects() }
            ) ?: throw TimeoutException("Bmob query timed out")

            list.forEach { cleanText(it) }
            list
        }
    }

    suspend fun fetchOtherVideos(pageSize: Int): Result<List<HmVideo>> {
        return runCatching {
            val query = BmobQuery<HmVideo>()
            // With no skip and ascending updatedAt, this returns the least recently updated videos
            // first.
            query.addWhereEqualTo("isDeleted", false)
                .setLimit(pageSize)
                .order("updatedAt")

            val list = withTimeoutOrNull(
                15000L,
                { query.awaitFindObjects() }
            ) ?: throw TimeoutException("Bmob query timed out")

            list.forEach { cleanText(it) }
            list
        }
    }

    suspend fun searchVideos(
        key: String,
        keywordList: ArrayList<String>,
        isFullSearch: Boolean,
        sortByOrder: Boolean,
        pageNo: Int,
        pageSize: Int
    ): Result<List<HmVideo>> {
        return runCatching {
            val query = BmobQuery<HmVideo>()
            query.addWhereEqualTo("isDeleted", false)
                .setSkip((pageNo - 1) * pageSize)
                .setLimit(pageSize)

            // Full search ORs "contains" checks on title and tags for key and for each non-blank
            // keyword. For example, key "a" with keywords ["b", " "] gives four subqueries.
            // Without full search, the title must equal key exactly.
            if (isFullSearch) {
                val conditions = arrayListOf<BmobQuery<HmVideo>>()
                conditions.add(BmobQuery<HmVideo>().addWhereContains("title", key))
                conditions.add(BmobQuery<HmVideo>().addWhereContains("tags", key))

                keywordList.filter { it.isNotBlank() }.forEach { item ->
                    conditions.add(BmobQuery<HmVideo>().addWhereContains("title", item))
                    conditions.add(BmobQuery<HmVideo>().addWhereContains("tags", item))
                }
                query.or(conditions)
            } else {
                query.addWhereEqualTo("title", key)
            }

            if (sortByOrder) query.order("-order") else query.order("-playedCount")

            val list = withTimeoutOrNull(
                15000L,
                { query.awaitFindObjects() }
            ) ?: throw TimeoutException("Bmob query timed out")

            list.forEach { cleanText(it) }
            list
        }
    }

    suspend fun fetchVideoLikes(video: HmVideo): Result<List<User>> {
        return runCatching {
            val query = BmobQuery<User>()
            // The relation query only needs a pointer carrying the video's object id
            val target: BmobObject = HmVideo()
            // Only objectId is copied; none of the other fields of the passed video are used to
            // build the pointer.
            target.objectId = video.objectId
            query.addWhereRelatedTo("likes", BmobPointer(target))

            // These users are returned as-is, without cleanText, since they are not videos.
            withTimeoutOrNull(
                15000L,
                { query.awaitFindObjects() }
            ) ?: throw TimeoutException("Bmob query timed out")
        }
    }

    /**
     * Both sides are updated in sequence: the user's likeVideo relation first, then the video's
     * likes relation. If the first update succeeds and the second throws, the user side stays
     * changed while the Result reports failure. Neither update has a timeout.
     */
    suspend fun setVideoLiked(video: HmVideo, user: User, isLike: Boolean): Result<Unit> {
        return runCatching {
            val userRelation = BmobRelation()
            if (isLike) userRelation.add(video) else userRelation.remove(video)
            user.likeVideo = userRelation
            user.awaitUpdate()

            val videoRelation = BmobRelation()
            if (isLike) videoRelation.add(user) else videoRelation.remove(user)
            video.likes = videoRelation
            video.awaitUpdate()
        }
    }

    suspend fun fetchVideoById(objectId: String): Result<HmVideo?> {
        return runCatching {
            val query = BmobQuery<HmVideo>()
            // Deleted videos count as not found, so an id that is missing or marked deleted yields
            // a successful null.
            query.addWhereEqualTo("objectId", objectId).addWhereEqualTo("isDeleted", false).setLimit(1)

            val list = withTimeoutOrNull(
                15000L,
                { query.awaitFindObjects() }
            ) ?: throw TimeoutException("Bmob query timed out")

            list.firstOrNull()?.also { cleanText(it) }
        }
    }

    suspend fun saveAllVideos(videos: List<HmVideo>): Result<List<*>> {
        return runCatching {
            // An empty input returns early without creating a batch or calling the server.
            if (videos.isEmpty()) return@runCatching emptyList<Any?>()
            val batch = BmobBatch().insertBatch(videos)
            batch.awaitDoBatch()
        }
    }

    suspend fun fetchAlbumVideos(limit: Int, albumId: String): Result<List<HmVideo>> {
        return runCatching {
            val query = BmobQuery<HmVideo>()
            // Album videos sort by order descending and are capped at limit, with no paging.
            query.order("-order")
                .addWhereEqualTo("albumId", albumId)
                .setLimit(limit)
                .addWhereNotEqualTo("isDeleted", true)

            val list = withTimeoutOrNull(
                15000L,
                { query.awaitFindObjects() }
            ) ?: throw TimeoutException("Bmob query timed out")

            list.forEach { cleanText(it) }
            list
        }
    }

    suspend fun searchRelatedVideos(
        videoId: String,
        tags: List<String>,
        limit: Int
    ): Result<List<HmVideo>> {
        return runCatching {
            val query = BmobQuery<HmVideo>()
            // The video with videoId itself is excluded, so it never appears among its own related
            // videos.
            query.addWhereEqualTo("isDeleted", false)
                .setLimit(limit)
                .addWhereNotEqualTo("objectId", videoId)

            // With tags, any video whose tags contain any one of them matches, newest update
            // first. With no tags, no tag filter applies and the most played videos come first.
            if (tags.isNotEmpty()) {
                query.order("-updatedAt")
                val conditions = tags.map { BmobQuery<HmVideo>().addWhereContains("tags", it) }
                query.or(ArrayList(conditions))
            } else {
                query.order("-playedCount")
            }

            val list = withTimeoutOrNull(
                15000L,
                { query.awaitFindObjects() }
            ) ?: throw TimeoutException("Bmob query timed out")

            list.forEach { cleanText(it) }
            list
        }
    }
}
