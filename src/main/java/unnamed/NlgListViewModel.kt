/*
 * Holds the card deck and the swipe history in one state flow and fetches cards in pages from
 * KnowledgeQueryRepository. loadData lets only one fetch run at a time. Each fetch serves a
 * requested id first, if one is set, and then the general list from the skip count. onSwiped moves
 * the front card into the history and asks for more cards when the deck runs low.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.telnovan.huangmei.data.model.Knowledge
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The knowledge cards' deck (NlgListActivity): pages of 20 undeleted cards by update time, each
 * page appended behind the deck; a swiped card moves to the front of the history.
 */
class NlgListViewModel : BaseViewModel() {
    private val repository = KnowledgeQueryRepository()
    private val state = MutableStateFlow(HistoryState())

    @JvmField
    val uiState: StateFlow<HistoryState> = state.asStateFlow()

    /** The card asked for (the "id" extra); only the next fetch is narrowed to it, then it is cleared. */
    @JvmField
    var id: String? = null

    private var loadJob: Job? = null

    /** The general list's cards fetched so far, so the next page starts behind them. */
    private var skip = 0

    /** Fetches the next page; while a fetch is still running a second call does nothing. */
    fun loadData() {
        val job = loadJob
        // A finished or cancelled job is no longer active, so only a fetch that is still running
        // blocks a new one.
        if (job != null && job.isActive) return
        loadJob = viewModelScope.launch { fetch() }
    }

    private suspend fun fetch() {
        state.update { it.copy(loading = true) }
        val targetId = id
        // Cleared before the request goes out, so the id is used only once, even if the fetch
        // fails.
        id = null
        val targeted = !targetId.isNullOrBlank()
        // A failed fetch gives null: nothing is added, skip stays where it was, loading ends, and
        // no retry follows.
        val list = repository.fetchKnowledgeList(20, targetId, if (targeted) 0 else skip).getOrNull()
        // Targeted results do not move skip, so the general list keeps its own offset; two pages
        // of 20 give a skip of 40.
        if (!targeted) skip += list.orEmpty().size
        state.update { it.copy(cards = it.cards + list.orEmpty(), loading = false) }
        // A single result is usually the card asked for, so the general list follows behind it.
        if (list != null && list.size == 1) fetch()
    }

    /**
     * The front card was swiped away (either way counts as a like): it goes to the front of the
     * history; with three cards left the next page is fetched.
     */
    fun onSwiped(knowledge: Knowledge) {
        // The card's like count is raised by 1 whichever way it was swiped.
        knowledge.incrementField("likeCount", 1)
        state.update { it.copy(cards = it.cards.drop(1), items = listOf(knowledge) + it.items) }
        // Only the swipe that leaves exactly three cards asks for more; later swipes rely on that
        // fetch.
        if (state.value.cards.size == 3) loadData()
    }

    companion object {
        /**
         * Builds the view model with no arguments for ViewModelProvider.
         */
        @JvmField
        val factory: ViewModelProvider.Factory = viewModelFactory { initializer { NlgListViewModel() } }
    }
}
