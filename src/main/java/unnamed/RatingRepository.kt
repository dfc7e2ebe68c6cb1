package unnamed

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.CplRating
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Today's date as the ratings store it, yyyy-MM-dd. */
fun currentTimeString(): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())

/** The flowers (ratings) a user has given, read from Bmob. */
class RatingRepository {

    /**
     * The user's undeleted ratings of the day [lastSyncTime] with the given status, at most
     * [limit]; a failed query comes back as a failed Result.
     */
    suspend fun fetchRatings(userObjectId: String, lastSyncTime: String, status: Int, limit: Int): Result<List<CplRating>> =
        runCatching {
            val query = BmobQuery<CplRating>()
                .addWhereEqualTo("user", userObjectId)
                .addWhereEqualTo("isDeleted", false)
                .addWhereEqualTo("date", lastSyncTime)
                .addWhereEqualTo("status", status)
                .setLimit(limit)
            suspendCancellableCoroutine { continuation ->
                val pending = query.findObjects(object : FindListener<CplRating>() {
                    override fun done(list: List<CplRating>?, e: BmobException?) {
                        if (e == null) continuation.resume(list ?: emptyList()) else continuation.resumeWithException(e)
                    }
                })
                continuation.invokeOnCancellation { pending.dispose() }
            }
        }
}
