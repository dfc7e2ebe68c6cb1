package unnamed

/** One tab of the artist page: its title, the resource type it lists and the keyword it queries. */
data class ArtistTab(val title: String, val type: String, val keyword: String, val extra: String? = null)
