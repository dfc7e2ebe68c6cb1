/*
 * Removes an opera from the cache and local storage through the shared OperaUtils.
 */
package unnamed

import com.telnovan.huangmei.data.model.Opera

suspend fun removeOperaCacheCoroutine(opera: Opera) {
    val utils: OperaUtils = operaUtils
    utils.removeCachedOpera(opera)
}
