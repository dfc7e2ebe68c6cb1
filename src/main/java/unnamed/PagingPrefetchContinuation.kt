/*
 * Loads the holder's last index and does nothing when the holder is empty.
 */
package unnamed

suspend fun PagingPrefetchContinuation(state: PageListState) {
    val count = state.holder.value.count() - 1
    if (count >= 0) {
        state.load(count)
    }
}
