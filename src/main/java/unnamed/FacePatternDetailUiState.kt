package unnamed

import com.telnovan.huangmei.data.model.FacePattern
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.data.model.Opera

/**
 * One face pattern's detail: the [related] patterns of the same play or character, the [pics] of
 * its character and the [operas] of its play; [pending] counts the queries still running.
 */
data class FacePatternDetailUiState(
    val related: List<FacePattern> = emptyList(),
    val pics: List<HmPic> = emptyList(),
    val operas: List<Opera> = emptyList(),
    val pending: Int = 0,
) {
    /** The loading indicator goes away as soon as the first of the three queries returns. */
    val isLoading: Boolean get() = pending == 3
}
