package unnamed

import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.data.model.Board
import com.telnovan.huangmei.data.model.FaceMergeModel
import com.telnovan.huangmei.data.model.FocusNews
import com.telnovan.huangmei.data.model.HmAd
import com.telnovan.huangmei.data.model.HmNews
import com.telnovan.huangmei.data.model.HmShow
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.data.model.SearchKeyword

/** What the home feed shows; HomeViewModel fills it from the cache, then from the backend. */
data class HomeUiState(
    val banner: HmAd? = null,
    val hotSpots: List<HmAd> = emptyList(),
    val homeArtists: List<Artist> = emptyList(),
    val focusNews: List<FocusNews> = emptyList(),
    val focusNewsLoadedTimes: Int = 0,
    val hotKeywords: List<SearchKeyword> = emptyList(),
    val operas: List<Opera> = emptyList(),
    val shows: List<HmShow> = emptyList(),
    val artists: List<Artist> = emptyList(),
    val draft: List<HmVideo> = emptyList(),
    val faces: List<FaceMergeModel> = emptyList(),
    val board: Board? = null,
    val boardOperas: List<Opera> = emptyList(),
    val news: List<HmNews> = emptyList(),
    val newsHasMore: Boolean = false,
    val showLoading: Boolean = false,
    val showError: Boolean = false,
    val retryCount: Int = 0,
    /** A refresh has ended without the error page. */
    val loaded: Boolean = false,
    /** The board (专题) is unfolded: its operas show under it (ToggleBoardFunction). */
    val expanded: Boolean = false,
) {
    /** A refresh that ended on the error page is tried again. */
    fun shouldAutoRetry(): Boolean = showError

    /** Some section shows rows (from the cache or an earlier load). */
    fun hasCache(): Boolean = focusNews.isNotEmpty() || operas.isNotEmpty() || shows.isNotEmpty() ||
        artists.isNotEmpty() || draft.isNotEmpty() || news.isNotEmpty()

    /** The same state with the board folded or unfolded (for ToggleBoardFunction, Java). */
    fun copyExpanded(expanded: Boolean): HomeUiState = copy(expanded = expanded)
}
