/*
 * Re-fetches the held acc by its objectId through the shared repository, replacing acc and
 * returning true on success or false on failure; acc must be set first.
 */
package unnamed

import com.telnovan.huangmei.data.model.Acc

class AccRefresher {

    val repository = RepositoryProvider.accRepository
    lateinit var acc: Acc

    /**
     * 执行 Id查询刷新 返回查询成功或失败
     *
     * @return Boolean
     */
    suspend fun refreshAcc(): Boolean {
        val objectId = acc.objectId
        return repository.fetchAcc(objectId, true)
            .getOrNull()
            ?.let { accFetch ->
                acc = accFetch
                true
            }
            ?: false
    }
}
