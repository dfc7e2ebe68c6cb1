package unnamed

import com.telnovan.huangmei.data.model.Drama

/**
 * The drama page's state: the drama once known, and whether the page should give way to the
 * search results (DramaDetailFinishCoroutine).
 */
data class DramaDetailState(
    @JvmField val drama: Drama? = null,
    @JvmField val shouldClose: Boolean = false,
)
