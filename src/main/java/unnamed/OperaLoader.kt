/*
 * Queries operas for the given one with a limit argument of 8. A non-empty result is applied,
 * while a failure or an empty result launches OperaLookupLambda in the owner's scope instead.
 */
package unnamed

import com.telnovan.huangmei.data.model.Opera

suspend fun OperaLoaderOwner.OperaLoader(opera: Opera){
    val result = (operaSource as OperaBmobDataSource).queryOperas(opera, 8)
    if (result.exceptionOrNull() != null) {
        scopeOf(this).launch { OperaLookupLambda(this@OperaLoader, opera)(this) }
    } else {
        val records = result.getOrNull()
        if (!records.isNullOrEmpty()) {
            applyOperas(opera, records)
        } else {
            scopeOf(this).launch { OperaLookupLambda(this@OperaLoader, opera)(this) }
        }
    }
}
