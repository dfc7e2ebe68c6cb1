/*
 * Holds the home screen's state in one MutableStateFlow, exposed read-only as state and mutable as
 * uiState. On creation it fills still-empty fields from the PaperBook caches and never overwrites
 * data already present. Page loads go through loadPage, which cancels the previous refreshJob
 * before launching the next. Errors go through handleError, which shows the error page only when
 * nothing is on screen, and dismissLoading hides it again.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import cn.bmob.v3.exception.BmobException
import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.data.model.Board
import com.telnovan.huangmei.data.model.FaceMergeModel
import com.telnovan.huangmei.data.model.FocusNews
import com.telnovan.huangmei.data.model.HmNews
import com.telnovan.huangmei.data.model.HmShow
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.data.model.SearchKeyword
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel : BaseViewModel() {
    /**
     * Each data source is fetched from ServiceLocator once, at construction.
     */
    internal val keywordRepository: SearchKeywordBmobRepository = ServiceLocator.keywordRepository
    internal val usageApi = ServiceLocator.searchApi()
    internal val recorder = ServiceLocator.operaDataSource()
    internal val capacityRepository: BmobShowQueries = ServiceLocator.showQueries
    internal val artistRepository = ServiceLocator.artistRepository()
    internal val userRepository: BoardFetcher = ServiceLocator.userRepository
    internal val adQueries: BmobAdQueries = ServiceLocator.adQueries
    internal val newsRepository: NewsFetcher = ServiceLocator.newsSource
    internal val faceMergeRepository: FaceMergeQueryHelper = ServiceLocator.faceMergeQueries
    internal val draftRepository = ServiceLocator.videoQueries()

    internal val _state = MutableStateFlow(HomeUiState())
    val state: StateFlow<HomeUiState> get() = _state
    /** The state as the board's fold (ToggleBoardFunction) and its operas' loader update it. */
    val uiState: MutableStateFlow<HomeUiState> get() = _state
    internal var currentPage = 1

    // 当前进行中的分页加载任务，新的加载开始前先取消它
    internal var refreshJob: Job? = null
    internal var initJob: Job? = null

    init {
        // The cache load runs asynchronously, so a network load may fill the state first;
        // loadHomeCache therefore only fills fields that are still empty.
        viewModelScope.launch {
            loadHomeCache()
        }
    }

    /**
     * Each cache key is read in turn on Dispatchers.IO, and a failed read yields an empty list, so
     * that key contributes nothing.
     */
    suspend fun loadHomeCache() {
        val cachedKeywords = withContext(Dispatchers.IO) {
            PaperBook.readList("home_cache_hot_keywords", SearchKeyword::class.java).getOrElse { emptyList() }
        }
        val cachedCarousel = withContext(Dispatchers.IO) {
            PaperBook.readList("home_json_cache_focus", FocusNews::class.java).getOrElse { emptyList() }
        }
        val cachedOperas = withContext(Dispatchers.IO) {
            PaperBook.readList("home_json_cache_opera", Opera::class.java).getOrElse { emptyList() }
        }
        val cachedCapacity = withContext(Dispatchers.IO) {
            PaperBook.readList("home_cache_shows", HmShow::class.java).getOrElse { emptyList() }
        }
        val cachedArtists = withContext(Dispatchers.IO) {
            PaperBook.readList("home_cache_artists", Artist::class.java).getOrElse { emptyList() }
        }
        val cachedDraft = withContext(Dispatchers.IO) {
            PaperBook.readList("home_cache_videos", HmVideo::class.java).getOrElse { emptyList() }
        }
        val cachedNews = withContext(Dispatchers.IO) {
            PaperBook.readList("home_news_cache", HmNews::class.java).getOrElse { emptyList() }
        }
        val cachedFaces = withContext(Dispatchers.IO) {
            PaperBook.readList("facemerge_list_cache_home", FaceMergeModel::class.java).getOrElse { emptyList() }
        }
        val cachedBoards = withContext(Dispatchers.IO) {
            PaperBook.readList("home_json_cache_board", Board::class.java).getOrElse { emptyList() }
        }
        val cachedBoardOperas = withContext(Dispatchers.IO) {
            PaperBook.readList("home_json_cache_board_operas", Opera::class.java).getOrElse { emptyList() }
        }

        // Only the first cached board is used. Its cached operas are accepted when that cache is
        // empty or when every opera's objectId appears in the board's comma-separated operaString.
        // For example, operaString "a,b" with operas a and c fails, and the current boardOperas
        // are kept.
        val boards = cachedBoards.firstOrNull()
        // 缓存的榜单剧目须全部属于该榜单才可使用
        val boardOperasMatch = cachedBoardOperas.isEmpty() || (boards != null && cachedBoardOperas.all { opera ->
            opera.objectId != null && boards.operaString.split(",").contains(opera.objectId)
        })

        // A live non-empty value always wins over the cache. News and its hasMore flag are taken
        // together from the same source.
        _state.update { s ->
            val newsItems = if (s.news.isNotEmpty()) s.news else cachedNews
            // For cached news, more pages are assumed only when the count is a non-zero multiple
            // of 8: 16 items gives true, while 13 or 0 gives false.
            val newsHasMore = if (s.news.isNotEmpty()) {
                s.newsHasMore
            } else {
                cachedNews.isNotEmpty() && cachedNews.size % 8 == 0
            }
            s.copy(
                hotKeywords = s.hotKeywords.ifEmpty { cachedKeywords },
                focusNews = s.focusNews.ifEmpty { cachedCarousel },
                operas = s.operas.ifEmpty { cachedOperas },
                shows = s.shows.ifEmpty { cachedCapacity },
                artists = s.artists.ifEmpty { cachedArtists },
                draft = s.draft.ifEmpty { cachedDraft },
                news = newsItems,
                newsHasMore = newsHasMore,
                faces = s.faces.ifEmpty { cachedFaces },
                board = s.board ?: boards,
                boardOperas = if (s.boardOperas.isEmpty() && boardOperasMatch) cachedBoardOperas else s.boardOperas
            )
        }
    }

    fun dismissLoading() {
        // The state is only touched while the error page is shown.
        if (_state.value.showError) {
            _state.update { it.copy(showError = false) }
        }
    }

    fun handleError(error: Throwable?) {
        // Bmob 返回错误码 9015 时累加重试次数
        val bmobError = error as? BmobException
        // Bmob error code 9015 also increments retryCount; the error-page check below still runs.
        if (bmobError != null && bmobError.errorCode == 9015) {
            _state.update { it.copy(retryCount = it.retryCount + 1) }
        }
        // 仅在当前没有任何可展示内容且尚未显示错误时才显示错误页
        val st = _state.value
        // Counting showError as data keeps an error that is already shown from being set again.
        // hotKeywords, draft, faces and board are not checked, so a state holding only those still
        // shows the error page.
        val hasAnyData = st.showError ||
            st.focusNews.isNotEmpty() ||
            st.operas.isNotEmpty() ||
            st.shows.isNotEmpty() ||
            st.artists.isNotEmpty() ||
            st.news.isNotEmpty()
        if (!hasAnyData) {
            _state.update { it.copy(showError = true) }
        }
    }

    /**
     * Writes pageData to PaperBook under the key passed as excludedIds; any failure is swallowed
     * by runCatching.
     */
    suspend fun queryOperas(excludedIds: String, pageData: List<*>) {
        runCatching {
            withContext(Dispatchers.IO) {
                PaperBook.write(excludedIds, pageData)
            }
        }
    }

    
    fun loadOperaList(): Job {
        // Drafts are requested only when the hmPref value converts to 2.
        val showDrafts = appPrefs.get(AppPrefs.hmPref, AppPrefs.hmPref.defaultValue).toInt() == 2
        // The left_ flag is cleared on read, so only the first call after it is set orders by play
        // count; later calls order by -order.
        val orderBy = if (appPrefs.get(AppPrefs.left_, true)) {
            appPrefs.set(AppPrefs.left_, false)
            "-playedCount,-createdAt"
        } else {
            "-order,-createdAt"
        }
        return viewModelScope.launch {
            cacheVideos(orderBy, showDrafts)
        }
    }

    /**
     * Only one page load runs at a time. direction selects launchClean with 5; otherwise
     * preferNetwork selects launchFetch with 4; otherwise launchLoad runs with 2. For example,
     * direction false and preferNetwork true call launchFetch(index, 4, forceRefresh, true).
     */
    fun loadPage(index: Int, forceRefresh: Boolean, direction: Boolean, preferNetwork: Boolean, ) {
        // 取消上一次尚未完成的加载
        refreshJob?.cancel()
        _state.update {
            it.copy(
                showLoading = true
            )
        }
        refreshJob = viewModelScope.launch {
            if (direction) {
                launchClean(index, 5, forceRefresh, preferNetwork)
            } else if (preferNetwork) {
                launchFetch(index, 4, forceRefresh, preferNetwork)
            } else {
                launchLoad(index, 2, preferNetwork)
            }
        }
    }

    /** Folds the board (专题) open or shut; opening loads its operas once. The body is the reference's. */
    fun toggleBoard() {
        ToggleBoardFunction(this).toggleBoard()
    }

    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer { HomeViewModel() }
        }
    }

}
