package unnamed

import com.telnovan.huangmei.data.model.HmShow

/**
 * The show forecast's state: the listed shows, the cities ([genres], "全部" first) and the two
 * lists ([filters]: upcoming and past); [enabled] while more past shows can be paged in,
 * [visible] when the load-more footer is shown, [failed] after a failed load.
 */
data class CategoryUiState(
    @JvmField val shows: List<HmShow> = emptyList(),
    @JvmField val genres: List<String> = emptyList(),
    @JvmField val filters: List<String> = listOf("近期演出", "往期演出"),
    @JvmField val loading: Boolean = false,
    @JvmField val refreshing: Boolean = false,
    @JvmField val enabled: Boolean = false,
    @JvmField val visible: Boolean = false,
    @JvmField val failed: Boolean = false,
)
