package unnamed

/**
 * One page of a tabbed detail screen: its title, the kind of list it shows ("artist",
 * "operaByGenre", "news", "video" ...) and the keyword that list is searched by.
 */
class TabItem @JvmOverloads constructor(
    @JvmField val title: String,
    @JvmField val type: String,
    @JvmField val keyword: String,
    @JvmField val keywordType: String = "",
    @JvmField val extra: String = "",
)
