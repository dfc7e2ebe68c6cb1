/*
 * Builds Bmob queries over Artist records, runs each under a 15-second timeout, stores every
 * returned artist in FilmCache and wraps the outcome in a Result. The methods share no state in
 * the class. They differ only in their filters, sort order and page window. Name-like inputs go
 * through TextUtils.normalizeName before matching. Any Throwable raised inside a method's try,
 * including the TimeoutException made when the timeout elapses, comes back as Result.failure
 * instead of propagating.
 */
package unnamed

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.repository.*
import com.telnovan.huangmei.data.model.Artist
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.TimeoutException

class ArtistBmobRepository {

    /**
     * Pages a filtered artist list: pages count from 1, and each non-blank filter among genre,
     * role and special narrows the query further.
     */
    suspend fun fetchArtists(
        page: Int,
        pageSize: Int,
        genre: String?,
        role: String?,
        special: String?
    ): Result<List<Artist>> {
        return try {
            val query = BmobQuery<Artist>()

            query.addWhereEqualTo("isDeleted", false)
            query.order("-order")
            query.setLimit(pageSize)
            // The skip is computed from a 1-based page, so page 1 skips 0 and page 3 with pageSize
            // 20 skips 40.
            query.setSkip((page - 1) * pageSize)

            if (!genre.isNullOrBlank()) {
                query.addWhereEqualTo("genre", TextUtils.normalizeName(genre))
            }
            if (!role.isNullOrBlank()) {
                val roleName = TextUtils.normalizeName(role)
                // Two role values widen into an OR of substring matches: "旦" also matches "青衣",
                // and "净" also matches "花脸". Any other role is a single substring match on its
                // normalized text.
                if (roleName == "旦") {
                    val dan = BmobQuery<Artist>().addWhereContains("role", "旦")
                    val qingyi = BmobQuery<Artist>().addWhereContains("role", "青衣")
                    query.or(listOf(dan, qingyi))
                } else if (roleName == "净") {
                    val jing = BmobQuery<Artist>().addWhereContains("role", "净")
                    val huadan = BmobQuery<Artist>().addWhereContains("role", "花脸")
                    query.or(listOf(jing, huadan))
                } else {
                    query.addWhereContains("role", roleName)
                }
            }

            // The special tab is rewritten before matching. A normalized "白玉兰奖" becomes "白玉兰", and
            // "流派宗师" becomes "宗师". The result is normalized again and matched as a substring.
            var tabName = special
            if (!tabName.isNullOrBlank()) {
                if (TextUtils.normalizeName(tabName) == "白玉兰奖") {
                    tabName = "白玉兰"
                }
                val targetName = if (tabName == "流派宗师") "宗师" else tabName
                query.addWhereContains("special", TextUtils.normalizeName(targetName))
            }

            // withTimeoutOrNull yields null when 15000 ms pass, and the elvis turns that into a
            // TimeoutException, which the catch below returns as a failure.
            val resultList = withTimeoutOrNull(15000L) { ArtistBmobRepositoryFetchArtistsHUnOzRkLambdaInlinedAwaitFindObjectsClosure3x1(query).invoke(this) }
                ?: throw TimeoutException("Bmob query timed out")

            // Results are cached only after the whole query succeeds, so a timeout or error leaves
            // FilmCache untouched.
            resultList.forEach { FilmCache.cacheArtist(it) }
            Result.success(resultList)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Returns the first limit non-deleted artists with the highest order value, with no paging.
     */
    suspend fun fetchHotArtists(limit: Int): Result<List<Artist>> {
        return try {
            val query = BmobQuery<Artist>()
            query.addWhereEqualTo("isDeleted", false)
            query.order("-order")
            query.setLimit(limit)

            val result = withTimeoutOrNull(15000L) { ArtistBmobRepositoryFetchHotArtistsGIAluSLambdaInlinedAwaitFindObjectsClosure7x1(query).invoke(this) }
                ?: throw TimeoutException("Bmob query timed out")
            result.forEach { FilmCache.cacheArtist(it) }
            Result.success(result)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Same as fetchHotArtists except the sort is descending by ratingCount.
     */
    suspend fun fetchTopRatedArtists(limit: Int): Result<List<Artist>> {
        return try {
            val query = BmobQuery<Artist>()
            query.addWhereEqualTo("isDeleted", false)
            query.order("-ratingCount")
            query.setLimit(limit)

            val result = withTimeoutOrNull(15000L) { ArtistBmobRepositoryFetchTopRatedArtistsGIAluSLambdaInlinedAwaitFindObjectsClosure5x1(query).invoke(this) }
                ?: throw TimeoutException("Bmob query timed out")
            result.forEach { FilmCache.cacheArtist(it) }
            Result.success(result)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Looks up many artists by exact name in one query. Blank or empty input returns an empty
     * success without a network call.
     */
    suspend fun fetchArtistsByNames(names: ArrayList<String>): Result<List<Artist>> {
        return try {
            if (names.isEmpty()) return Result.success(emptyList())

            // Each name is trimmed, then normalized. Entries that end up empty are dropped below,
            // so a list like [" ", ""] also short-circuits to empty.
            val allVariants = ArrayList<String>(names.size)
            names.forEach { name ->
                allVariants.add(TextUtils.normalizeName(name.trim()))
            }

            val emptyFilteredNames = mutableListOf<String>()
            for (name in allVariants) {
                if (name.isNotEmpty()) {
                    emptyFilteredNames.add(name)
                }
            }

            if (emptyFilteredNames.isEmpty()) return Result.success(emptyList())

            val query = BmobQuery<Artist>()
            query.addWhereContainedIn("name", emptyFilteredNames)
            // This excludes only rows with isDeleted equal to true, where the other list queries
            // require it to equal false.
            query.addWhereNotEqualTo("isDeleted", true)
            query.order("-order")

            // The limit is at least 50 and grows with the name count: 3 names give 50, while 80
            // names give 80.
            val limitSize = if (emptyFilteredNames.size < 50) 50 else emptyFilteredNames.size
            query.setLimit(limitSize)

            val result = withTimeoutOrNull(15000L) { ArtistBmobRepositoryFetchArtistsByNamesGIAluSLambdaInlinedAwaitFindObjectsClosure13x1(query).invoke(this) }
                ?: throw TimeoutException("Bmob query timed out")
            result.forEach { FilmCache.cacheArtist(it) }
            Result.success(result)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Searches by keyword against genre or orgName, OR'd with a substring match for each non-blank
     * entry of orgNames. All of these are ANDed with the non-deleted filter and paged like
     * fetchArtists.
     */
    suspend fun searchArtists(
        keyword: String?,
        orgNames: List<String>,
        page: Int,
        pageSize: Int
    ): Result<List<Artist>> {
        return try {
            val query = BmobQuery<Artist>()
            // 按剧种 OR 院团名称搜索艺术家
            val qName = BmobQuery<Artist>().addWhereContains("genre", keyword)
            val orgQList = mutableListOf<BmobQuery<Artist>>()
            orgQList.add(qName)
            orgQList.add(BmobQuery<Artist>().addWhereContains("orgName", keyword))

            for (orgName in orgNames) {
                if (orgName.isNotBlank()) {
                    orgQList.add(BmobQuery<Artist>().addWhereContains("orgName", orgName))
                }
            }
            query.or(orgQList)
            query.addWhereEqualTo("isDeleted", false)
            query.setSkip((page - 1) * pageSize)
            query.setLimit(pageSize)
            // Sorts descending by level, and then descending by order within the same level.
            query.order("-level,-order")

            val result = withTimeoutOrNull(15000L) { ArtistBmobRepositorySearchArtistsYxL6bBkLambdaInlinedAwaitFindObjectsClosure15x1(query).invoke(this) }
                ?: throw TimeoutException("Bmob query timed out")
            result.forEach { item ->
                if (item.banner.isNullOrBlank() && !item.avatar.isNullOrBlank()) {
                    item.banner = item.avatar
                }
                FilmCache.cacheArtist(item)
            }
            Result.success(result)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Returns success with null when no artist has the normalized name. With setLimit(1), only the
     * first match is used when several share it.
     */
    suspend fun fetchArtistByName(name: String): Result<Artist?> {
        return try {
            val query = BmobQuery<Artist>().addWhereEqualTo("name", TextUtils.normalizeName(name))
                .addWhereNotEqualTo("isDeleted", true)
                .setLimit(1)
            val result = withTimeoutOrNull(15000L) { ArtistBmobRepositoryFetchArtistByNameGIAluSLambdaInlinedAwaitFindObjectsClosure9x1(query).invoke(this) }
                ?: throw TimeoutException("Bmob query timed out")
            val artist = result.firstOrNull()
            artist?.let { FilmCache.cacheArtist(it) }
            Result.success(artist)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Fetches a single artist by object id. A null from the timeout wrapper becomes a
     * TimeoutException, so a success always holds an artist.
     */
    suspend fun fetchArtistById(id: String): Result<Artist> {
        return try {
            val query = BmobQuery<Artist>()
            val artist = withTimeoutOrNull(15000L) { ArtistBmobRepositoryFetchArtistByIdGIAluSLambdaInlinedAwaitGetObjectClosure8x1(query, id).invoke(this) }
                ?: throw TimeoutException("Bmob query timed out")
            FilmCache.cacheArtist(artist)
            Result.success(artist)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Returns up to limit artists sorted ascending by pinyin, with no isDeleted condition on the
     * query.
     */
    suspend fun fetchAllArtists(limit: Int): Result<List<Artist>> {
        return try {
            val query = BmobQuery<Artist>()
            query.order("pinyin")
            query.setLimit(limit)

            val result = withTimeoutOrNull(15000L) { ArtistBmobRepositoryFetchAllArtistsGIAluSLambdaInlinedAwaitFindObjectsClosure1x1(query).invoke(this) }
                ?: throw TimeoutException("Bmob query timed out")
            result.forEach { FilmCache.cacheArtist(it) }
            Result.success(result)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
