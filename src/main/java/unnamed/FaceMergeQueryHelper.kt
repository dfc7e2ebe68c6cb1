/*
 * Builds Bmob queries for face merge models, skipping rows whose isDeleted is true, and returns
 * the matches as a Result. One query returns a page of results that a tag can filter or reorder.
 * The other returns a home list ordered by a field the caller gives. Each query waits at most 15
 * seconds and passes every model through cleanText.
 */
package unnamed

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.FaceMergeModel
import com.telnovan.huangmei.data.model.FaceMergeTag
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.TimeoutException

class FaceMergeQueryHelper {
    suspend fun fetchFaceModels(
        page: Int,
        pageSize: Int,
        tag: FaceMergeTag?,
    ): Result<List<FaceMergeModel>> {
        return runCatching {
            val bmobQuery = BmobQuery<FaceMergeModel>()
                .order("sortOrder")
                .addWhereNotEqualTo("isDeleted", true)
                .setLimit(pageSize)
                .setSkip((page - 1) * pageSize)
            tag?.apply {
                // The field is matched ignoring case, and an unknown field adds nothing to the
                // query; TYPE ignores text.
                when (field.uppercase()) {
                    "GENRE" -> bmobQuery.addWhereEqualTo("genre", text)
                    "ARTIST" -> bmobQuery.addWhereEqualTo("artist", text)
                    "TAG" -> bmobQuery.addWhereEqualTo("tag", text)
                    "TAG1" -> bmobQuery.addWhereEqualTo("tag1", text)
                    "TAG2" -> bmobQuery.addWhereEqualTo("tag2", text)
                    "TYPE" -> bmobQuery.addWhereExists("joinImage")
                    "LATEST" -> bmobQuery.order("sortOrder")
                    "POPULAR" -> bmobQuery.order("-readCount")
                }
            }
            // A timeout becomes an exception, so runCatching reports it as a failure rather than
            // an empty list.
            val models = withTimeoutOrNull(15000L) { bmobQuery.awaitFindObjects() } ?: throw TimeoutException("Bmob query timed out")
            // cleanText runs on each model, and onEach returns that same list as the success
            // value.
            models.onEach {
                cleanText(it)
            }
        }
    }

    suspend fun fetchHomeFaceModels(limit: Int, field: String): Result<List<FaceMergeModel>> {
        return runCatching {
            val bmobQuery = BmobQuery<FaceMergeModel>()
                .order(field)
                .setLimit(limit)
                .addWhereNotEqualTo("isDeleted", true)
            val models = withTimeoutOrNull(15000L) { bmobQuery.awaitFindObjects() } ?: throw TimeoutException("Bmob query timed out")
            models.onEach {
                cleanText(it)
            }
        }
    }
}
