/*
 * Declares the suspend calls that supply opera lists and single operas. Each one wraps its answer
 * in a Result, so a failed fetch reaches the caller as a value rather than an exception.
 * loadRelated, for one, reads it with getOrNull.
 */
package unnamed

import com.telnovan.huangmei.data.model.Opera

/** Where the opera lists and details come from (Bmob online: OperaBmobDataSource). */
interface OperaDataSource {
    suspend fun fetchHomeOperas(limit: Int, byJuzhong: Boolean): Result<List<Opera>>
    suspend fun fetchHottestOperas(limit: Int, excludeId: String?): Result<List<Opera>>
    suspend fun fetchOperaById(id: String): Result<Opera>
    /**
     * Paged listing with filters. Every filter is nullable, so a caller can pass null for any
     * filter it does not set.
     */
    suspend fun fetchOperas(
        page: Int, pageSize: Int, typeId: Int?, juzhongId: Int?, artist: String?, genre: String?, vTune: String?
    ): Result<List<Opera>>
    suspend fun fetchOperasByIds(ids: List<String>, limit: Int): Result<List<Opera>>
    suspend fun fetchOperasByPlay(limit: Int, playName: String): Result<List<Opera>>
    suspend fun fetchRelatedOperas(opera: Opera, limit: Int): Result<List<Opera>>
    suspend fun searchOperas(keyword: String, page: Int, pageSize: Int, bySortOrder: Boolean): Result<List<Opera>>
    suspend fun searchOperasByGenre(genre: String, page: Int, pageSize: Int): Result<List<Opera>>
}
