package unnamed

import com.telnovan.huangmei.data.model.Knowledge

/**
 * The knowledge screen's state: cards is the deck (its front card first), items the cards swiped
 * away (the history, newest first, as ShowLastFunction and the badge read it), loading whether a
 * fetch is running.
 */
data class HistoryState(
    @JvmField val cards: List<Knowledge> = emptyList(),
    @JvmField val items: List<Knowledge> = emptyList(),
    @JvmField val loading: Boolean = false,
)
