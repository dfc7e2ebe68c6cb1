/*
 * Serves picture records from the Bmob backend behind the PicRepository interface and turns every
 * call into a Result, so failures come back as Result.failure instead of being thrown. Read
 * methods build a BmobQuery with filters, ordering and paging, await the found objects under a
 * 15-second limit, run each returned HmPic through cleanText and wrap the list. Counts go through
 * Bmob SQL, and writes go through batch or single-object updates. The class keeps no state of its
 * own, so its methods can be called in any order.
 */
package unnamed

import cn.bmob.v3.BmobBatch
import cn.bmob.v3.BmobObject
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.datatype.BatchResult
import cn.bmob.v3.datatype.BmobPointer
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.data.model.HmShow
import com.telnovan.huangmei.data.model.User
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.TimeoutException

/**
 * 实现基于 Bmob SDK 的 PicRepository。
 */
class PicBmobRepository : PicRepository {

    /**
     * Sends every object in the list as one update batch and returns the backend's per-object
     * batch results; any thrown error becomes a failure.
     */
    override suspend fun updatePicsBatch(list: List<BmobObject>): Result<List<BatchResult>> = try {
        val batchResult = BmobBatch().updateBatch(list).awaitDoBatch()
        Result.success(batchResult)
    } catch (e: Throwable) {
        Result.failure(e)
    }

    override suspend fun countActivePics(): Result<Int> = try {
        // Counts only pictures with status 0 that are not soft-deleted; the count is read from the
        // SQL result's count field, not from returned rows.
        val sql = "select count(objectId) from HmPic where status = 0 and isDeleted = false"
        val result = BmobQuery<HmPic>().awaitSQLQuery(sql)
        Result.success(result.count)
    } catch (e: Throwable) {
        Result.failure(e)
    }

    override suspend fun countPicsByDeleteUser(user: String): Result<Int> = try {
        // Escape single quotes so the value stays inside the string literal
        val safeUser = user.replace("'", "''")
        val sql = "select count(objectId) from HmPic where deleteUser = '$safeUser'"
        val result = BmobQuery<HmPic>().awaitSQLQuery(sql)
        Result.success(result.count)
    } catch (e: Throwable) {
        Result.failure(e)
    }

    /**
     * Sets the flag on the caller's object before the update, so if the update fails the in-memory
     * pic still reads as deleted.
     */
    override suspend fun softDeletePic(pic: HmPic): Result<Unit> = try {
        pic.isDeleted = true
        pic.awaitUpdate()
        Result.success(Unit)
    } catch (e: Throwable) {
        Result.failure(e)
    }

    override suspend fun fetchAdminPics(
        type: Int,
        page: Int,
        pageSize: Int,
        user: String?
    ): Result<List<HmPic>> = try {
        val query: BmobQuery<HmPic> = BmobQuery()
        // Paging is one-based: page 3 with pageSize 20 gives skip 40, returning items 41 to 60,
        // and page 1 gives skip 0.
        val skip = (page - 1) * pageSize
        // Type 1 lists pictures by most recent update, narrowed to one deleteUser only when a
        // non-blank user is given; any other type lists status-1, non-deleted pictures by
        // descending sort.
        if (type == 1) {
            query.order("-updatedAt")
            if (!user.isNullOrBlank()) {
                query.addWhereEqualTo("deleteUser", user)
            }
        } else {
            query.order("-sort").addWhereContainedIn("status", listOf(1))
                .addWhereNotEqualTo("isDeleted", true)
        }
        query.include("user").setLimit(pageSize).setSkip(skip)
        // withTimeoutOrNull yields null when the 15-second limit passes, and the elvis turns that
        // into a TimeoutException, which the outer catch wraps as a failure.
        val data = withTimeoutOrNull(15000L) {
            query.awaitFindObjects()
        } ?: throw TimeoutException("Bmob query timed out")
        data.forEach { cleanText(it) }
        Result.success(data)
    } catch (e: Throwable) {
        Result.failure(e)
    }

    override suspend fun fetchFirstArtistPic(objectId: String): Result<HmPic?> = try {
        // Ascending updatedAt with limit 1 picks the least recently updated non-deleted picture
        // for that artist; an empty result gives success(null), not a failure.
        val query = BmobQuery<HmPic>().order("updatedAt").setLimit(1)
            .addWhereEqualTo("isDeleted", false).addWhereEqualTo("artist", objectId)
        val data = withTimeoutOrNull(15000L) {
            query.awaitFindObjects()
        } ?: throw TimeoutException("Bmob query timed out")
        val first = data.firstOrNull()
        if (first != null) cleanText(first)
        Result.success(first)
    } catch (e: Throwable) {
        Result.failure(e)
    }

    override suspend fun fetchLikedPics(user: User): Result<List<HmPic>> = try {
        val query = BmobQuery<HmPic>()
        // A fresh User carrying only the objectId is enough for the pointer, so the related query
        // reads that user's likePic relation without using the passed object's other fields.
        val targetUser = User().apply { objectId = user.objectId }
        query.addWhereRelatedTo("likePic", BmobPointer(targetUser))
        val data = withTimeoutOrNull(15000L) {
            query.awaitFindObjects()
        } ?: throw TimeoutException("Bmob query timed out")
        data.forEach { cleanText(it) }
        Result.success(data)
    } catch (e: Throwable) {
        Result.failure(e)
    }

    override suspend fun fetchPhotoWall(
        page: Int,
        pageSize: Int,
        sortType: Int
    ): Result<List<HmPic>> = try {
        val query = BmobQuery<HmPic>()
        // Only 0 and 1 set an order; any other sortType leaves the query unordered.
        when (sortType) {
            0 -> query.order("-sort")
            1 -> query.order("-likeCount")
        }
        val skip = (page - 1) * pageSize
        // Only pictures that have a url field, are not deleted and have status 0 are shown on the
        // wall.
        query.addWhereEqualTo("isDeleted", false).addWhereEqualTo("status", 0)
            .addWhereExists("url").setLimit(pageSize).setSkip(skip).include("user")
        val data = withTimeoutOrNull(15000L) {
            query.awaitFindObjects()
        } ?: throw TimeoutException("Bmob query timed out")
        data.forEach { cleanText(it) }
        Result.success(data)
    } catch (e: Throwable) {
        Result.failure(e)
    }

    override suspend fun fetchPhotoWallByArtist(
        objectId: String,
        page: Int,
        pageSize: Int
    ): Result<List<HmPic>> = try {
        val query = BmobQuery<HmPic>()
        query.order("-sort").addWhereNotEqualTo("isDeleted", true)
        // The two sub-queries combined with or match pictures where the artist appears in either
        // the artist or the artist2 field.
        val orConditions = arrayOf(
            BmobQuery<HmPic>().addWhereEqualTo("artist", objectId),
            BmobQuery<HmPic>().addWhereEqualTo("artist2", objectId)
        )
        val skip = (page - 1) * pageSize
        query.or(orConditions.toList()).setLimit(pageSize).setSkip(skip)
        val data = withTimeoutOrNull(15000L) {
            query.awaitFindObjects()
        } ?: throw TimeoutException("Bmob query timed out")
        data.forEach { cleanText(it) }
        Result.success(data)
    } catch (e: Throwable) {
        Result.failure(e)
    }

    override suspend fun fetchPicsByCharacter(character: String): Result<List<HmPic>> = try {
        // The or holds a single sub-query, so it acts as a plain contains filter on character.
        val query = BmobQuery<HmPic>()
            .or(listOf(BmobQuery<HmPic>().addWhereContains("character", character)))
            .addWhereNotEqualTo("isDeleted", true)
            .order("-likeCount")
            .include("user")
        val data = withTimeoutOrNull(15000L) {
            query.awaitFindObjects()
        } ?: throw TimeoutException("Bmob query timed out")
        data.forEach { cleanText(it) }
        Result.success(data)
    } catch (e: Throwable) {
        Result.failure(e)
    }

    override suspend fun fetchPicsByShow(
        show: HmShow,
        status: Int,
        limit: Int
    ): Result<List<HmPic>> = try {
        // The show is matched by pointer, and the caller picks both the status and the maximum row
        // count.
        val query = BmobQuery<HmPic>().order("-sort").addWhereNotEqualTo("isDeleted", true)
            .addWhereEqualTo("show", BmobPointer(show)).addWhereEqualTo("status", status)
            .setLimit(limit)
        val data = withTimeoutOrNull(15000L) {
            query.awaitFindObjects()
        } ?: throw TimeoutException("Bmob query timed out")
        data.forEach { cleanText(it) }
        Result.success(data)
    } catch (e: Throwable) {
        Result.failure(e)
    }

    override suspend fun fetchRandomPics(limit: Int): Result<List<HmPic>> = try {
        // Despite the name, results are ordered by ascending updatedAt, so the same limit returns
        // the same least recently updated pictures until records change.
        val query = BmobQuery<HmPic>().addWhereNotEqualTo("isDeleted", true)
            .addWhereEqualTo("status", 0).setLimit(limit).order("updatedAt")
        val data = withTimeoutOrNull(15000L) {
            query.awaitFindObjects()
        } ?: throw TimeoutException("Bmob query timed out")
        data.forEach { cleanText(it) }
        Result.success(data)
    } catch (e: Throwable) {
        Result.failure(e)
    }

    override suspend fun fetchUserImages(userId: String): Result<List<HmPic>> = try {
        // Newest pictures come first, and the user field is compared directly with the given id
        // string.
        val query = BmobQuery<HmPic>().order("-createdAt")
            .addWhereNotEqualTo("isDeleted", true).addWhereEqualTo("user", userId)
        val data = withTimeoutOrNull(15000L) {
            query.awaitFindObjects()
        } ?: throw TimeoutException("Bmob query timed out")
        data.forEach { cleanText(it) }
        Result.success(data)
    } catch (e: Throwable) {
        Result.failure(e)
    }

    /**
     * Returns every non-deleted picture with exactly this url, so an empty list means the url is
     * not yet stored.
     */
    override suspend fun findDuplicatePics(url: String): Result<List<HmPic>> = try {
        val query = BmobQuery<HmPic>().addWhereEqualTo("url", url)
            .addWhereNotEqualTo("isDeleted", true)
        val data = withTimeoutOrNull(15000L) {
            query.awaitFindObjects()
        } ?: throw TimeoutException("Bmob query timed out")
        data.forEach { cleanText(it) }
        Result.success(data)
    } catch (e: Throwable) {
        Result.failure(e)
    }

    override suspend fun searchPics(
        keyword: String,
        fieldMode: String,
        fuzzy: Boolean,
        page: Int,
        pageSize: Int,
        sortBySort: Boolean
    ): Result<List<HmPic>> = try {
        val query = BmobQuery<HmPic>()
        val orConditions = mutableListOf<BmobQuery<HmPic>>()
        // In fuzzy mode the description is searched too unless fieldMode is "artist", while both
        // artist fields are always searched with contains; exact mode only compares the two artist
        // fields for equality.
        if (fuzzy) {
            if (fieldMode != "artist") {
                orConditions += BmobQuery<HmPic>().addWhereContains("description", keyword)
            }
            orConditions +=
                BmobQuery<HmPic>().addWhereContains("artist", keyword)
            orConditions +=
                BmobQuery<HmPic>().addWhereContains("artist2", keyword)
        } else {
            orConditions += BmobQuery<HmPic>().addWhereEqualTo("artist", keyword)
            orConditions += BmobQuery<HmPic>().addWhereEqualTo("artist2", keyword)
        }
        // The or group is combined with the status 0 and not-deleted filters, so a keyword match
        // alone is not enough to return a picture.
        query.or(orConditions).addWhereEqualTo("status", 0).addWhereEqualTo("isDeleted", false)
            .setSkip((page - 1) * pageSize).setLimit(pageSize).include("user")
        // Ordering is chosen after the filters are set and applies to the whole query: descending
        // sort when sortBySort is true, otherwise descending likeCount.
        if (sortBySort) {
            query.order("-sort")
        } else {
            query.order("-likeCount")
        }
        val data = withTimeoutOrNull(15000L) {
            query.awaitFindObjects()
        } ?: throw TimeoutException("Bmob query timed out")
        data.forEach { cleanText(it) }
        Result.success(data)
    } catch (e: Throwable) {
        Result.failure(e)
    }

    /**
     * Pushes the caller's current field values to the backend as an update.
     */
    override suspend fun savePic(pic: HmPic): Result<Unit> = try {
        pic.awaitUpdate()
        Result.success(Unit)
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
