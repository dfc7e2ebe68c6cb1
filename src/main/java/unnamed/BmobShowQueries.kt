/*
 * Builds and runs Bmob cloud queries over HmShow records and wraps each outcome in a Result, so
 * callers receive success or failure values instead of exceptions. Most fetch methods create a
 * fresh BmobQuery, add an isDeleted filter and often an end_dt bound against a caller-supplied
 * date, then suspend on an await call under a 15-second timeout. Every HmShow returned passes
 * through cleanText first. The two search methods reuse buildSearchQueries to OR a keyword across
 * several columns, then AND that group with the date and deletion filters. The class holds no
 * fields, so calls share no state.
 */
package unnamed

import cn.bmob.v3.BmobBatch
import cn.bmob.v3.BmobObject
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.datatype.BmobDate
import com.telnovan.huangmei.data.model.HmShow
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.TimeoutException

internal class BmobShowQueries {

    /**
     * Produces OR branches: one contains-query per searchable column plus one exact orgName match
     * per organization; keyword "x" with orgName "A,B" gives six contains-queries plus equality
     * queries for "A" and "B", eight in all.
     */
    fun buildSearchQueries(keyword: String, orgName: String): ArrayList<BmobQuery<HmShow>> {
        val queries = ArrayList<BmobQuery<HmShow>>()
        queries.add(BmobQuery<HmShow>().addWhereContains("artists", keyword))
        queries.add(BmobQuery<HmShow>().addWhereContains("orgName", keyword))
        queries.add(BmobQuery<HmShow>().addWhereContains("plays", keyword))
        queries.add(BmobQuery<HmShow>().addWhereContains("title", keyword))
        queries.add(BmobQuery<HmShow>().addWhereContains("theater", keyword))
        queries.add(BmobQuery<HmShow>().addWhereContains("keyword", keyword))

        if (orgName.isNotBlank()) {
            // Segments are not trimmed, so "A, B" compares orgName against " B" with its leading
            // space.
            if (orgName.contains(",")) {
                val names = orgName.split(",")
                names.forEach { name ->
                    queries.add(BmobQuery<HmShow>().addWhereEqualTo("orgName", name))
                }
            } else {
                queries.add(BmobQuery<HmShow>().addWhereEqualTo("orgName", orgName))
            }
        }
        return queries
    }

    /**
     * An empty list returns success(emptyList()) without contacting the server; any exception from
     * building or running the batch becomes a failure.
     */
    suspend fun batchInsert(objects: List<BmobObject>): Result<List<Any?>?> {
        return try {
            if (objects.isEmpty()) {
                return Result.success(emptyList())
            }
            val batch = BmobBatch().insertBatch(objects)
            Result.success(batch.awaitDoBatch())
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Counts non-deleted shows whose type is not 1 and whose end_dt is on or after today, grouped
     * by city; setHasGroupCount asks for a "_count" field on each grouped row.
     */
    suspend fun fetchCityStatistics(today: java.util.Date): Result<List<ShowCityCount>?> {
        return try {
            val bmobQuery = BmobQuery<HmShow>()
            bmobQuery.addWhereEqualTo("isDeleted", false)
            bmobQuery.addWhereNotEqualTo("type", 1)
            bmobQuery.addWhereGreaterThanOrEqualTo("end_dt", BmobDate(today))
            bmobQuery.groupby(arrayOf("city"))
            bmobQuery.setHasGroupCount(true)

            val response = bmobQuery.awaitFindStatistics()
            val stats = ArrayList<ShowCityCount>()

            for (i in 0 until response.length()) {
                // Entries that are not JSON objects are skipped, and a row lacking "_count" is
                // recorded with count 0.
                val obj = response.optJSONObject(i) ?: continue
                val city = obj.optString("city")
                val count = obj.optInt("_count", 0)
                stats.add(ShowCityCount(city, count))
            }
            Result.success(stats)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun fetchFinishedShows(
        skip: Int,
        limit: Int,
        filterCity: String?,
        loadMunicipalCities: ArrayList<String>?,
        today: java.util.Date
    ): Result<List<HmShow>?> {
        return try {
            val bmobQuery = BmobQuery<HmShow>()
            bmobQuery.order("-end_dt")
            bmobQuery.setLimit(limit)
            // skip is a page index, not a row offset: skip 2 with limit 20 starts at row 40.
            bmobQuery.setSkip(skip * limit)
            bmobQuery.include("organization")
            bmobQuery.addWhereEqualTo("isDeleted", false)
            bmobQuery.addWhereNotEqualTo("type", 1)
            // Strictly before today, with the newest end date first, so these are shows already
            // over.
            bmobQuery.addWhereLessThan("end_dt", BmobDate(today))

            // A non-blank filterCity wins; the exclusion list applies only when no city is given,
            // and neither applies if both are absent or empty.
            if (!filterCity.isNullOrBlank()) {
                bmobQuery.addWhereEqualTo("city", filterCity)
            } else if (loadMunicipalCities != null && loadMunicipalCities.isNotEmpty()) {
                bmobQuery.addWhereNotContainedIn("city", loadMunicipalCities)
            }

            // withTimeoutOrNull yields null after 15 seconds; turning that null into
            // TimeoutException routes it to the catch as a failure rather than success(null).
            val results = withTimeoutOrNull(15_000L) {
                bmobQuery.awaitFindObjects()
            } ?: throw TimeoutException("Bmob query timed out")
            
            results.forEach { cleanText(it) }
            
            Result.success(results)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun fetchHomeShows(limit: Int): Result<List<HmShow>?> {
        return try {
            val bmobQuery = BmobQuery<HmShow>()
            // Compares timeStamp with the device clock in milliseconds rather than a passed date,
            // sorted ascending so the soonest entry comes first.
            bmobQuery.order("timeStamp")
            bmobQuery.addWhereGreaterThanOrEqualTo("timeStamp", System.currentTimeMillis())
            bmobQuery.setLimit(limit)
            bmobQuery.addWhereEqualTo("isDeleted", false)
            
            val results = withTimeoutOrNull(15_000L) {
                bmobQuery.awaitFindObjects()
            } ?: throw TimeoutException("Bmob query timed out")

            results.forEach { cleanText(it) }

            Result.success(results)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Descending order with limit 1 picks the row with the largest order value; an empty result
     * gives success(null). No isDeleted condition is set here.
     */
    suspend fun fetchMaxOrderShow(): Result<HmShow?> {
        return try {
            val query = BmobQuery<HmShow>()
            query.setLimit(1)
            query.order("-order")
            
            val results = withTimeoutOrNull(15_000L) {
                query.awaitFindObjects()
            } ?: throw TimeoutException("Bmob query timed out")
            
            val show = results.firstOrNull()
            if (show != null) {
                cleanText(show)
            }
            Result.success(show)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * The query carries no conditions; only the object id selects the row.
     */
    suspend fun fetchShowById(showId: String): Result<HmShow> {
        return try {
            val query = BmobQuery<HmShow>()
            val result = withTimeoutOrNull(15_000L) {
                query.awaitGetObject(showId)
            } ?: throw TimeoutException("Bmob query timed out")
            
            cleanText(result)
            Result.success(result)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun fetchUpcomingShows(
        filterCity: String?,
        loadMunicipalCities: ArrayList<String>?,
        today: java.util.Date,
        limit: Int
    ): Result<List<HmShow>?> {
        return try {
            val bmobQuery = BmobQuery<HmShow>()
            // Ascending end_dt with end_dt on or after today lists shows ending soonest first.
            bmobQuery.order("end_dt")
            bmobQuery.setLimit(limit)
            bmobQuery.include("organization")
            bmobQuery.addWhereEqualTo("isDeleted", false)
            bmobQuery.addWhereNotEqualTo("type", 1)
            bmobQuery.addWhereGreaterThanOrEqualTo("end_dt", BmobDate(today))

            if (!filterCity.isNullOrBlank()) {
                bmobQuery.addWhereEqualTo("city", filterCity)
            } else if (loadMunicipalCities != null && loadMunicipalCities.isNotEmpty()) {
                bmobQuery.addWhereNotContainedIn("city", loadMunicipalCities)
            }

            val results = withTimeoutOrNull(15_000L) {
                bmobQuery.awaitFindObjects()
            } ?: throw TimeoutException("Bmob query timed out")

            results.forEach { cleanText(it) }

            Result.success(results)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun searchFinishedShows(
        searchKey: String,
        orgsString: String,
        pageNo: Int,
        pageSize: Int,
        today: java.util.Date
    ): Result<List<HmShow>?> {
        return try {
            val queries = buildSearchQueries(searchKey, orgsString)
            val bmobQuery = BmobQuery<HmShow>()
            // The keyword branches are ORed together and the conditions added afterwards are ANDed
            // with that group; no type filter is added here.
            bmobQuery.or(queries)
            bmobQuery.setLimit(pageSize)
            // pageNo counts from zero: pageNo 1 with pageSize 10 skips the first 10 matches.
            bmobQuery.setSkip(pageNo * pageSize)
            bmobQuery.include("organization")
            bmobQuery.addWhereEqualTo("isDeleted", false)
            bmobQuery.addWhereLessThan("end_dt", BmobDate(today))
            bmobQuery.order("-end_dt")
            
            val results = withTimeoutOrNull(15_000L) {
                bmobQuery.awaitFindObjects()
            } ?: throw TimeoutException("Bmob query timed out")

            results.forEach { cleanText(it) }

            Result.success(results)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun searchUpcomingShows(
        searchKey: String,
        orgsString: String,
        today: java.util.Date,
        limit: Int
    ): Result<List<HmShow>?> {
        return try {
            val queries = buildSearchQueries(searchKey, orgsString)
            val bmobQuery = BmobQuery<HmShow>()
            bmobQuery.or(queries)
            bmobQuery.setLimit(limit)
            bmobQuery.include("organization")
            bmobQuery.addWhereEqualTo("isDeleted", false)
            bmobQuery.addWhereGreaterThanOrEqualTo("end_dt", BmobDate(today))
            // Same OR group as searchFinishedShows but for shows still running, unpaged, nearest
            // end date first.
            bmobQuery.order("end_dt")

            val results = withTimeoutOrNull(15_000L) {
                bmobQuery.awaitFindObjects()
            } ?: throw TimeoutException("Bmob query timed out")

            results.forEach { cleanText(it) }

            Result.success(results)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
