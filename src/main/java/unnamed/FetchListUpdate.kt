/*
 * Calls the owner's source load with 20 and writes the result into the UI state. A failure keeps
 * the list, and any outcome clears loading.
 */
package unnamed

suspend fun FetchListUpdate(
    owner: ListUpdater
){
    val result = owner.source.load(20)
    if (result.exceptionOrNull() != null) {
        // 加载失败，列表保持不变
        val uiState = owner.uiState
        // Rereads and retries until compare-and-set succeeds, so an update made at the same time
        // is not overwritten.
        while (true) {
            val current = uiState.value
            if (uiState.compareAndSet(current, current.copy(loading = false, error = true))) {
                break
            }
        }
    } else {
        val list = result.getOrNull()
        val uiState = owner.uiState
        while (true) {
            val current = uiState.value
            if (uiState.compareAndSet(current, current.copy(list, loading = false, error = false))) {
                break
            }
        }
    }
}
