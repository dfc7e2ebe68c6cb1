package unnamed

import com.telnovan.huangmei.data.model.Opera
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Loads the items related to an opera; an empty or failed result only bumps the lookup counter.
class OperaLookupLambda(
    private val owner: SearchStateHolder,
    private val opera: Opera,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val c = owner.repository
        val res = (c as OperaRepositoryImpl).getRelatedByOpera(8, opera.getObjectId())
        // Both an empty list and a failure bump lookupGen, so observers see a new generation even
        // when nothing is shown.
        if (res.isSuccess) {
            val items = res.getOrThrow()
            if (items.isNotEmpty()) {
                owner.showRelated(opera, items)
            } else {
                owner.state.update { it.copy(lookupGen = it.lookupGen + 1) }
            }
        } else {
            owner.state.update { it.copy(lookupGen = it.lookupGen + 1) }
        }
    }
}
