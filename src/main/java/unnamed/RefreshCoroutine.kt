/*
 * Reloads the owner and reports completion afterwards, whether the reload returns or throws.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RefreshCoroutine(private val owner: RefreshOwner, private val onRefreshCompleted: () -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            owner.reload()
        } finally {
            onRefreshCompleted()
        }
    }
}
