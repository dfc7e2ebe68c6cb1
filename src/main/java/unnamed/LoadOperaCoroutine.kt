/*
 * Fetches one opera by id from the view model's data source and records the outcome in its state
 * flow. isLoading is set before the fetch and cleared on every path. A non-null result is stored
 * and raises successCount. A failed fetch or a null opera raises failureCount instead.
 */
package unnamed

import com.telnovan.huangmei.data.model.Opera
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LoadOperaCoroutine(
    private val viewModel: OperaDownloadViewModel,
    val operaId: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            state.update { it.copy(isLoading = true) }
            val result = (dataSource as LocalCacheDataSource).fetchOperaById(operaId)
            if (result.exceptionOrNull() == null) {
                val opera: Opera? = result.getOrNull()
                if (opera != null) {
                    // The opera passes through AdPreloader.sanitizeFields before it is published,
                    // so collectors only see it after that call.
                    AdPreloader.sanitizeFields(opera)
                    // update recomputes from the current value, so a concurrent change is not
                    // overwritten; for example, successCount 2 becomes 3.
                    state.update { currentState ->
                        currentState.copy(
                            opera = opera,
                            isLoading = false,
                            successCount = currentState.successCount + 1,
                        )
                    }
                } else {
                    // A successful fetch that yields null is counted as a failure, like an
                    // exception.
                    state.update {
                        it.copy(
                            failureCount = it.failureCount + 1,
                            isLoading = false,
                        )
                    }
                }
            } else {
                state.update {
                    it.copy(
                        failureCount = it.failureCount + 1,
                        isLoading = false,
                    )
                }
            }
        }
    }
}
