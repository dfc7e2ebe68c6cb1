package unnamed

/**
 * The app's data sources, one shared instance each (only the members the built code uses).
 * The repositories that are not in the build yet (hot keywords, operas, artists) are left out.
 */
object ServiceLocator {
    private val focusNewsRepository = FocusNewsRepository()
    private val videoBmobQueries = VideoBmobQueries()

    internal val showQueries = BmobShowQueries()
    val userRepository = BoardFetcher()
    val adQueries = BmobAdQueries()
    val newsSource = NewsFetcher()
    val faceMergeQueries = FaceMergeQueryHelper()

    /** The focus-news (carousel) source. */
    fun searchApi(): FocusNewsRepository = focusNewsRepository

    fun videoQueries(): VideoBmobQueries = videoBmobQueries

    /** The genre and opera repository, made on first use. */
    @JvmField
    val bookRepository: Lazy<BookRepository> = lazy { BookRepository() }

    private val picBmobRepository = PicBmobRepository()

    /** The pictures' repository (HmPic). */
    @JvmStatic
    fun picRepository(): PicRepository = picBmobRepository
}
