package unnamed

/** One result tab of the search results screen: its title, the result type and the keyword. */
data class SearchTab(val title: String, val type: String, val keyword: String)
