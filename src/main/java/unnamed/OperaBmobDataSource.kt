/*
 * Serves opera records from the Bmob cloud backend for the home, hottest, detail, list, by-id,
 * related and search screens, behind the OperaDataSource interface. Each method that reaches the
 * server builds a BmobQuery with filters, ordering, paging and a field projection, and awaits it
 * under a 15-second withTimeoutOrNull. A timeout becomes a TimeoutException, every returned record
 * goes through cleanText, and runCatching wraps the outcome in a Result. Keyword search goes
 * through buildSearchQuery, which returns sub-queries that the caller joins with or(). No state is
 * kept between calls, and useFuzzyMatch picks contains matching over equality.
 */
package unnamed

import cn.bmob.v3.BmobQuery

import com.telnovan.huangmei.data.model.Juzhong
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.data.model.OperaType

import java.util.concurrent.TimeoutException

import kotlinx.coroutines.withTimeoutOrNull

/**
 * Whether keywords match by contains rather than equality: the app's group list holds "yue"
 * (isYueInAllGroups in utils/BizUtilKt), so this is always true.
 */
private fun useFuzzyMatch(): Boolean =
    listOf("hmm", "hmmi", "yue", "jing", "yu", "qin", "ping", "chuan", "guang", "kun").contains("yue")

/**
 * Bmob 云端的戏曲数据源（首页、搜索、详情、分页等在线请求统一入口）。
 */
class OperaBmobDataSource : OperaDataSource {
    /**
     * 构建戏曲搜索查询条件。
     *
     * 参数 keyword：
     * - 用户输入的关键字（书名/戏种/曲调等混合文本）。
     *
     * 返回：
     * - `List<BmobQuery<Opera>>`：OR 组合查询条件列表。
     *
     * 业务逻辑：先识别特殊检索模式（类型/剧种），再根据模糊匹配开关决定全字段精确或交叉包含查询。
     */
    private fun buildSearchQuery(keyword: String): List<BmobQuery<Opera>> {
        val queries = mutableListOf<BmobQuery<Opera>>()
        // An exact type name wins over a juzhong name. Either match short-circuits to a single
        // equality query, so the field search below is skipped.
        val exactType = OperaType.values().find { it.typeName == keyword }?.id
        if (exactType != null) return listOf(BmobQuery<Opera>().addWhereEqualTo("type", exactType))
        val exactJuzhong = Juzhong.values().find { it.jzName == keyword }?.id
        if (exactJuzhong != null) return listOf(BmobQuery<Opera>().addWhereEqualTo("juzhong", exactJuzhong))
        // These are the ten fields searched. Each one gets its own sub-query, and the caller ORs
        // them together, so a hit in any field matches.
        val keySet = listOf("title", "artist", "playName", "searchKeyword", "excerpt", "epigraph", "role", "genre", "genre2", "vTune")

        // Splitting on single spaces and dropping blanks means "A  B" still yields two words. A
        // keyword made only of spaces yields none and falls to the single-keyword branch.
        val words = keyword.split(" ").filter { it.isNotBlank() }
        // Only words[0] and words[1] are used, so a third word has no effect. Two words give 20
        // sub-queries (10 fields × 2), and a record matches if either word appears in any field.
        if (words.size > 1) {
            if (useFuzzyMatch()) {
                for (key in keySet) {
                    queries.add(BmobQuery<Opera>().addWhereContains(key, words[0]))
                    queries.add(BmobQuery<Opera>().addWhereContains(key, words[1]))
                }
            } else {
                for (key in keySet) {
                    queries.add(BmobQuery<Opera>().addWhereEqualTo(key, words[0]))
                    queries.add(BmobQuery<Opera>().addWhereEqualTo(key, words[1]))
                }
            }
        } else {
            // A single keyword gives exactly 10 sub-queries, one per field in keySet.
            if (useFuzzyMatch()) {
                for (key in keySet) {
                    queries.add(BmobQuery<Opera>().addWhereContains(key, keyword))
                }
            } else {
                for (key in keySet) {
                    queries.add(BmobQuery<Opera>().addWhereEqualTo(key, keyword))
                }
            }
        }
        return queries
    }

    /**
     * 拉取首页戏曲列表。
     *
     * 参数 limit：
     * - 最多返回条数。
     *
     * 参数 byJuzhong：
     * - 是否按剧种排序。
     *
     * 返回：
     * - `Result<List<Opera>>`：首页戏曲列表或失败信息。
     *
     * 业务逻辑：Bmob 查询加超时包装，成功后对每条结果执行预加载。
     */
    override suspend fun fetchHomeOperas(
        limit: Int,
        byJuzhong: Boolean
    ): Result<List<Opera>> = runCatching {
        // With byJuzhong, rows sort ascending by juzhong, then by readCount and createdAt
        // descending. Otherwise they sort by sortOrder, then by createdAt, both descending.
        val q1 = BmobQuery<Opera>()
        if (byJuzhong) {
            q1.order("juzhong,-readCount,-createdAt")
        } else {
            q1.order("-sortOrder,-createdAt")
        }
        q1.addWhereEqualTo("isDeleted", false)
        q1.setLimit(limit)
        // 选取字段优化
        q1.addWhereExists("url")
        q1.addWhereExists("title")
        q1.addWhereExists("avatar")
        q1.addQueryKeys("objectId,url,avatar,title,artist,type,playName,excerpt,epigraph,genre,genre2")

        // withTimeoutOrNull returns null after 15000 ms. Throwing here lets runCatching report the
        // timeout as Result.failure instead of an empty list.
        val data =
            withTimeoutOrNull(15000L) { q1.awaitFindObjects() }
                ?: throw TimeoutException("Bmob query timed out")
        // 逐条预加载
        data.forEach {
            cleanText(it)
        }
        data
    }

    /**
     * 拉取最热戏曲列表。
     *
     * 参数 limit：
     * - 目标热度列表条目上限。
     *
     * 参数 excludeId：
     * - 需要排除的戏曲 ID。
     *
     * 返回：
     * - `Result<List<Opera>>`：最热戏曲列表或失败信息。
     *
     * 业务逻辑：按阅读量降序查询并对结果逐条预加载。
     */
    override suspend fun fetchHottestOperas(
        limit: Int,
        excludeId: String?
    ): Result<List<Opera>> = runCatching {
        val query = BmobQuery<Opera>().apply {
            order("-readCount")
            addWhereEqualTo("isDeleted", false)
            setLimit(limit)
            addQueryKeys("objectId,url,avatar,title,artist,playName")
            // The objectId exclusion is added only for a non-blank id. A null or blank excludeId
            // leaves the ranking unfiltered.
            if (!excludeId.isNullOrBlank()) {
                addWhereNotEqualTo("objectId", excludeId)
            }
            addWhereExists("url")
            addWhereExists("title")
            addWhereExists("avatar")
        }

        val data =
            withTimeoutOrNull(15000L) { query.awaitFindObjects() }
                ?: throw TimeoutException("Bmob query timed out")
        data.forEach { opera ->
            cleanText(opera)
        }
        data
    }

    /**
     * 通过对象 ID 查询单条戏曲详情。
     *
     * 参数 id：
     * - 戏曲对象 ID。
     *
     * 返回：
     * - `Result<Opera>`：单条戏曲详情或失败信息。
     */
    override suspend fun fetchOperaById(id: String): Result<Opera> = runCatching {
        val query = BmobQuery<Opera>()
        // A null from the timeout wrapper becomes a TimeoutException. A fetched record passes
        // through cleanText before it is returned.
        withTimeoutOrNull(15000L) { query.awaitGetObject(id) }?.also {
            cleanText(it)
        } ?: throw TimeoutException("Bmob query timed out")
    }

    /**
     * 按分页和筛选条件列出戏曲。
     *
     * 参数 page/pageSize：
     * - 列表分页页码和每页数量。
     *
     * 参数 typeId/juzhongId：
     * - 类型或剧种主筛选 ID。
     *
     * 参数 artist/genre/vTune：
     * - 可选筛选标签。
     *
     * 返回：
     * - `Result<List<Opera>>`：当前页戏曲列表或失败信息。
     */
    override suspend fun fetchOperas(
        page: Int,
        pageSize: Int,
        typeId: Int?,
        juzhongId: Int?,
        artist: String?,
        genre: String?,
        vTune: String?
    ): Result<List<Opera>> = runCatching {
        val query = BmobQuery<Opera>().apply {
            // NETWORK_ONLY makes every page request go to the server, bypassing the SDK query
            // cache.
            setCachePolicy(BmobQuery.CachePolicy.NETWORK_ONLY)
            order("-sortOrder,-createdAt")
            addWhereEqualTo("isDeleted", false)
            addWhereExists("url")
            addWhereExists("title")
            addWhereExists("avatar")
            setLimit(pageSize)
            // Skip is pageSize × page, so page counts from 0. Page 2 with pageSize 20 skips 40
            // rows. This differs from the search methods, which count from 1.
            setSkip(pageSize * page)
            addQueryKeys("objectId,url,avatar,headerPic,title,vTune,artist,genre,genre2,juzhong,playName,excerpt,type")

            // 按类型查询（typeId）
            if (typeId != null) {
                addWhereEqualTo("type", typeId)
            } else if (juzhongId != null) {
                addWhereEqualTo("juzhong", juzhongId) // 剧种
            }

            // 添加筛选条件
            if (!artist.isNullOrBlank() && artist != "全部唱段") {
                if (useFuzzyMatch()) {
                    addWhereContains("artist", TextUtils.normalizeName(artist))
                } else {
                    addWhereEqualTo("artist", TextUtils.normalizeName(artist))
                }
            }

            if (!genre.isNullOrBlank()) {
                val g0 = TextUtils.normalizeName(genre)
                val queries = listOf(
                    BmobQuery<Opera>().addWhereEqualTo("genre", g0),
                    BmobQuery<Opera>().addWhereEqualTo("genre2", g0)
                )
                // The or() covers only the genre/genre2 pair. The other conditions on this query
                // still have to hold alongside it.
                or(queries)
            }

            if (!vTune.isNullOrBlank()) {
                // "灯戏" and "灯调" both collapse to "灯". With contains matching, either label then
                // finds any vTune holding "灯".
                val v0 = if (vTune == "灯戏" || vTune == "灯调") "灯" else TextUtils.normalizeName(vTune)
                addWhereContains("vTune", v0)
            }
        }
        
        val data =
            withTimeoutOrNull(15000L) { query.awaitFindObjects() }
                ?: throw TimeoutException("Bmob query timed out")
        data.forEach { cleanText(it) }
        data
    }

    /**
     * 按 objectId 列表批量拉取戏曲。
     *
     * 参数 ids：
     * - 戏曲 ID 列表。
     *
     * 参数 limit：
     * - 最多返回条数。
     *
     * 返回：
     * - `Result<List<Opera>>`：匹配戏曲列表或失败信息。
     *
     * 业务逻辑：空集合直接返回空结果；非空时通过 `containedIn` 做批量查询。
     */
    override suspend fun fetchOperasByIds(
        ids: List<String>,
        limit: Int
    ): Result<List<Opera>> = runCatching {
        // An empty id list returns an empty success without a network call.
        if (ids.isEmpty()) return@runCatching emptyList()
        val query = BmobQuery<Opera>().apply {
            // Results come back ordered by sortOrder, not in the order of ids. Ids whose rows are
            // deleted or lack url or title are dropped, and limit can cut the list further.
            order("-sortOrder")
            addWhereEqualTo("isDeleted", false)
            setLimit(limit)
            addWhereExists("url")
            addWhereExists("title")
            addQueryKeys("objectId,url,avatar,title")
            addWhereContainedIn("objectId", ids)
        }
        val data =
            withTimeoutOrNull(15000L) { query.awaitFindObjects() }
                ?: throw TimeoutException("Bmob query timed out")
        data.forEach { opera ->
            cleanText(opera)
        }
        data
    }

    /**
     * 按剧目/折子名拉取戏曲列表。
     *
     * 参数 limit：
     * - 最多返回条数。
     *
     * 参数 playName：
     * - 展示用 折子名。
     *
     * 返回：
     * - `Result<List<Opera>>`：匹配戏曲列表或失败信息。
     *
     * 业务逻辑：按 playName 精确过滤后按点赞数降序返回。
     */
    override suspend fun fetchOperasByPlay(
        limit: Int,
        playName: String
    ): Result<List<Opera>> = runCatching {
        // Rows are matched exactly on playName and ranked by likeCount. Unlike the other list
        // queries, this one has no url, title or avatar existence filters, and url is not among
        // the returned keys.
        val query = BmobQuery<Opera>()
            .addWhereEqualTo("playName", playName)
            .addWhereEqualTo("isDeleted", false)
            .order("-likeCount")
            .setLimit(limit)
            .addQueryKeys("objectId,avatar,headerPic,title,vTune,artist,genre,genre2,juzhong,playName,excerpt,type")
        val data =
            withTimeoutOrNull(15000L) { query.awaitFindObjects() }
                ?: throw TimeoutException("Bmob query timed out")
        data.forEach { opera ->
            cleanText(opera)
        }
        data
    }

    /**
     * 拉取与目标戏曲相关的推荐列表。
     *
     * 参数 opera：
     * - 基准戏曲详情。
     *
     * 参数 limit：
     * - 相关推荐条目上限。
     *
     * 返回：
     * - `Result<List<Opera>>`：相关戏曲列表或失败信息。
     *
     * 业务逻辑：按标题、剧目、关键词和演唱者多条件 OR 查询并排除自身。
     */
    override suspend fun fetchRelatedOperas(
        opera: Opera,
        limit: Int
    ): Result<List<Opera>> = runCatching {
        // Title and playName are always used as contains conditions. searchKeyword is added only
        // when it is non-empty.
        val idQueries = mutableListOf(
            BmobQuery<Opera>().addWhereContains("title", opera.title),
            BmobQuery<Opera>().addWhereContains("playName", opera.playName)
        )
        if (!opera.searchKeyword.isNullOrEmpty()) {
            idQueries.add(BmobQuery<Opera>().addWhereContains("searchKeyword", opera.searchKeyword))
        }
        // An artist string such as "A-B" splits into two names, and each name gets its own
        // contains condition. A single name, or a null artist, takes the else branch with the
        // whole value.
        val signers = opera.artist?.split("-")
        if (signers?.size?:0 > 1) {
            signers?.forEach {
                idQueries.add(BmobQuery<Opera>().addWhereContains("artist", it))
            }
        } else {
            idQueries.add(BmobQuery<Opera>().addWhereContains("artist", opera.artist))
        }

        val query = BmobQuery<Opera>().apply {
            order("-readCount")
            addWhereEqualTo("isDeleted", false)
            setLimit(limit)
            addQueryKeys("objectId,url,avatar,title,artist,playName")
            // The base opera itself is excluded, so it never appears among its own related items.
            addWhereNotEqualTo("objectId", opera.objectId)
            addWhereExists("url")
            addWhereExists("title")
            addWhereExists("avatar")
            or(idQueries)
        }
        val data =
            withTimeoutOrNull(15000L) { query.awaitFindObjects() }
                ?: throw TimeoutException("Bmob query timed out")
        data.forEach { item ->
            cleanText(item)
        }
        data
    }

    /**
     * 执行戏曲关键字搜索。
     *
     * 参数 keyword：
     * - 搜索关键字。
     *
     * 参数 page/pageSize：
     * - 搜索分页页码和每页数量。
     *
     * 参数 bySortOrder：
     * - true 按 sortOrder；false 按阅读量排序。
     *
     * 返回：
     * - `Result<List<Opera>>`：搜索结果列表或失败信息。
     *
     * 业务逻辑：清洗关键词后构建多字段 OR 查询，并排序返回结果。
     */
    override suspend fun searchOperas(
        keyword: String,
        page: Int,
        pageSize: Int,
        bySortOrder: Boolean
    ): Result<List<Opera>> = runCatching {
        // Book-title brackets and both ASCII and full-width commas are stripped before
        // normalizing. For example, "《X》" searches as "X".
        val q0 = keyword.replace("《", "").replace("》", "").replace(",", "").replace("，", "")
        val idQueries = buildSearchQuery(keyword = TextUtils.normalizeName(q0))
        val query = BmobQuery<Opera>().apply {
            or(idQueries)
            addWhereEqualTo("isDeleted", false)
            // Skip is (page − 1) × pageSize, so page counts from 1. Page 1 skips 0 rows, and page
            // 3 with pageSize 20 skips 40.
            setSkip((page - 1) * pageSize)
            setLimit(pageSize)
            // Both orders group results by ascending juzhong first. The flag then chooses between
            // sortOrder and readCount, both descending, within each juzhong.
            if (bySortOrder) {
                order("juzhong,-sortOrder")
            } else {
                order("juzhong,-readCount")
            }
            addQueryKeys("objectId,url,avatar,headerPic,title,vTune,artist,genre,genre2,juzhong,playName,excerpt,type")
        }
        val data =
            withTimeoutOrNull(15000L) { query.awaitFindObjects() }
                ?: throw TimeoutException("Bmob query timed out")
        data.forEach { opera ->
            cleanText(opera)
        }
        data
    }

    /**
     * 按 genre/genre2 搜索戏曲。
     *
     * 参数 genre：
     * - 规范化后与 genre 或 genre2 精确匹配。
     *
     * 参数 page/pageSize：
     * - 搜索分页页码和每页数量。
     *
     * 返回：
     * - `Result<List<Opera>>`：搜索结果列表或失败信息。
     *
     * 业务逻辑：按 genre 或 genre2 构建 OR 查询，再按阅读量排序。
     */
    override suspend fun searchOperasByGenre(
        genre: String,
        page: Int,
        pageSize: Int
    ): Result<List<Opera>> = runCatching {
        val genre0 = TextUtils.normalizeName(genre)
        // The normalized genre must equal genre or genre2 exactly. Contains matching is not
        // applied here, even though useFuzzyMatch returns true.
        val idQueries = listOf(
            BmobQuery<Opera>().addWhereEqualTo("genre", genre0),
            BmobQuery<Opera>().addWhereEqualTo("genre2", genre0)
        )
        val query = BmobQuery<Opera>().apply {
            or(idQueries)
            addWhereEqualTo("isDeleted", false)
            // Paging counts from 1 here as well, the same as in searchOperas.
            setSkip((page - 1) * pageSize)
            setLimit(pageSize)
            order("-readCount")
            addQueryKeys("objectId,url,avatar,headerPic,title,vTune,artist,genre,genre2,juzhong,playName,excerpt,type")
        }
        val data =
            withTimeoutOrNull(15000L) { query.awaitFindObjects() }
                ?: throw TimeoutException("Bmob query timed out")
        data.forEach { opera ->
            cleanText(opera)
        }
        data
    }
}
