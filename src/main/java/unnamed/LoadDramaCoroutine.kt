/*
 * Fetches a drama by name and passes it on only when one was found.
 */
package unnamed

import com.telnovan.huangmei.data.model.Drama

internal suspend fun DramaDetailViewModel.loadDramaCoroutine(name: String) {
    val drama: Drama? = fetcher.fetchDrama(name)
    if (drama != null) {
        this.onDramaLoaded(drama)
    }
}
