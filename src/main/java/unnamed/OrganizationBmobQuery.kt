/*
 * Fetches organizations from Bmob and wraps each outcome in a Result instead of throwing. Both
 * calls cap the query at 15 s and turn a timeout into a TimeoutException. They pass found records
 * through cleanText and report any thrown error, including the timeout, as a failure.
 */
package unnamed

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.Organization
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.TimeoutException

class OrganizationBmobQuery {
    suspend fun fetchOrganization(id: String, name: String): Result<Organization?> {
        return try {
            var bmobQuery = BmobQuery<Organization>()
            if (!id.isBlank()) {
                bmobQuery.addWhereEqualTo("id", id)
            }
            if (!name.isBlank()) {
                var normalizedName = TextUtils.normalizeName(name.replace("(前)", "").replace("(院长)", ""))
                // The cleaned name may match either name or name2 as a substring; a blank id and a
                // blank name add no filter.
                bmobQuery.or(listOf(
                    (BmobQuery<Organization>()).addWhereContains("name", normalizedName),
                    (BmobQuery<Organization>()).addWhereContains("name2", normalizedName)
                ))
            }
            val organization = (withTimeoutOrNull(15000L) { bmobQuery.awaitFindObjects() }
                ?: throw TimeoutException("Bmob query timed out")).firstOrNull()
            if (organization != null) {
                cleanText(organization)
            }
            Result.success(organization)
        } catch (error: Throwable) {
            Result.failure(error)
        }
    }

    suspend fun fetchOrganizations(count: Int): Result<List<Organization>> {
        return try {
            val bmobQuery = BmobQuery<Organization>()
            // Rows are sorted by sortNum and capped at count, leaving out those whose isDeleted is
            // true.
            bmobQuery.order("sortNum")
            bmobQuery.addWhereNotEqualTo("isDeleted", true)
            bmobQuery.setLimit(count)
            val organizations = withTimeoutOrNull(15000L) { bmobQuery.awaitFindObjects() }
                ?: throw TimeoutException("Bmob query timed out")
            for (organization in organizations) {
                cleanText(organization)
            }
            Result.success(organizations)
        } catch (error: Throwable) {
            Result.failure(error)
        }
    }
}
