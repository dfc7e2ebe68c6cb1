/*
 * Refreshes holder's list. Success replaces the whole state with the new data and clears loading
 * and error. Failure only clears loading and keeps the old data.
 */
package unnamed

import kotlinx.coroutines.flow.update

suspend fun loadStateCoroutine(holder: ListHolder) {
    // 刷新加载数据
    val result = holder.repository.fetch(refresh = true)
    if (result.isSuccess) {
        val newData = result.getOrThrow()
        holder.state.update {
            ListUiState(
                data = newData,
                loading = false,
                error = false
            )
        }
        return
    }
    holder.state.update { it.copy(loading = false) }
}
