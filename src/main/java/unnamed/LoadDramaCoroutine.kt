package unnamed

import com.telnovan.huangmei.data.model.Drama

internal suspend fun DramaRepository.loadDramaCoroutine(name: String) {
    val drama: Drama? = dataSource.fetchDrama(name)
    // A null result leaves the state unchanged, and no callback is made.
    if (drama != null) {
        val logger: CacheLogger = DramaRepository.LOGGER
        this.onDramaLoaded(drama)
    }
}
