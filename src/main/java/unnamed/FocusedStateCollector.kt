/*
 * Collects the source's interactions through a RenderAction that is given a new empty list, 0 and
 * the isFocused holder.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FocusedStateCollector(
    private val source: FocusedStateSource,
    private val isFocused: ResultHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val focusInteractions = ArrayList<Any?>()
        source.interactions.collectWith(RenderAction(focusInteractions, 0, isFocused))
    }
}
