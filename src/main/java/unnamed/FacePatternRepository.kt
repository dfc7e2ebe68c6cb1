/*
 * Builds Bmob queries for face patterns, runs them with a 15-second timeout, cleans the text of
 * each result and wraps the outcome in a Result. Both methods leave out rows whose isDeleted is
 * true and sort by level descending, then by colorType. Any thrown error, including a timeout,
 * comes back as a failure instead of propagating.
 */
package unnamed

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.FacePattern
import com.telnovan.huangmei.data.repository.FacePatternBmobRepositoryFetchFacePatternsHUnOzRkLambdaInlinedAwaitFindObjectsClosure2x1
import com.telnovan.huangmei.data.repository.FacePatternBmobRepositoryFetchRelatedFacePatternsBWLJW6ALambdaInlinedAwaitFindObjectsClosure6x1
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.withTimeoutOrNull

class FacePatternRepository {
    /**
     * Returns one page of patterns that have an image, narrowed by colour type or keyword and by
     * tag.
     */
    suspend fun fetchFacePatterns(
        page: Int,
        pageSize: Int,
        keyword: String,
        colorType: Int?,
        tag: String?
    ): Result<List<FacePattern>> {
        return try {
            val query = BmobQuery<FacePattern>().apply {
                addWhereNotEqualTo("isDeleted", true)
                addWhereExists("image")
                order("-level,colorType")
                setLimit(pageSize)
                // Pages start at 1, so page 1 with pageSize 20 skips 0 rows and page 3 skips 40.
                val skip = (page - 1) * pageSize
                setSkip(skip)
            }
            // A non-null colorType wins, and the keyword is then ignored entirely.
            if (colorType != null) {
                query.addWhereEqualTo("colorType", colorType)
            } else if (keyword.isNotBlank()) {
                val byTags = BmobQuery<FacePattern>().apply { addWhereContains("tags", keyword) }
                val byCharacter = BmobQuery<FacePattern>().apply { addWhereContains("character", keyword) }
                val byPlay = BmobQuery<FacePattern>().apply { addWhereContains("playName", keyword) }
                // A row matches when any one of tags, character or playName contains the keyword.
                query.or(listOf(byTags, byCharacter, byPlay))
            }
            // A null tag, like "全部", adds no tag filter.
            if (tag != null && tag != "全部") {
                // The tag "其他" selects only rows with no tags field, and any other tag must be
                // contained in tags.
                if (tag == "其他") {
                    query.addWhereDoesNotExists("tags")
                } else {
                    query.addWhereContains("tags", tag)
                }
            }
            // A null result from withTimeoutOrNull means the 15 s limit passed, and it is raised
            // as a TimeoutException so the catch reports it as a failure.
            val data = withTimeoutOrNull(
                15000L,
                FacePatternBmobRepositoryFetchFacePatternsHUnOzRkLambdaInlinedAwaitFindObjectsClosure2x1(query)
            ) ?: throw TimeoutException("Bmob query timed out")
            data.forEach { cleanText(it) }
            Result.success(data)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Finds patterns that share the play name or the character, leaving out the pattern with the
     * given id.
     */
    suspend fun fetchRelatedFacePatterns(
        playName: String,
        character: String?,
        excludeObjectId: String
    ): Result<List<FacePattern>> {
        return try {
            val byPlay = if (playName.isNotBlank()) {
                BmobQuery<FacePattern>().apply { addWhereContains("playName", playName) }
            } else null
            val byCharacter = character?.let { c -> BmobQuery<FacePattern>().apply { addWhereContains("character", c) } }
            // Only the non-null sub-queries go into the or, so a blank playName with a null
            // character passes an empty list.
            val query = BmobQuery<FacePattern>()
                .or(listOfNotNull(byPlay, byCharacter))
                .apply {
                    addWhereNotEqualTo("isDeleted", true)
                    order("-level,colorType")
                }
            val data = withTimeoutOrNull(
                15000L,
                FacePatternBmobRepositoryFetchRelatedFacePatternsBWLJW6ALambdaInlinedAwaitFindObjectsClosure6x1(query)
            ) ?: throw TimeoutException("Bmob query timed out")
            data.forEach { cleanText(it) }
            // The exclusion is done locally after the fetch, so a page may hold one item fewer
            // than the query returned.
            val result = if (excludeObjectId.isNotBlank()) {
                data.filterNot { it.objectId == excludeObjectId }
            } else data
            Result.success(result)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

}
