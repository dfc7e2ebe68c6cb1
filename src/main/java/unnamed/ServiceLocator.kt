package unnamed

/**
 * The app's data sources, one shared instance each (only the members the built code uses).
 */
object ServiceLocator {
    private val focusNewsRepository = FocusNewsRepository()
    private val videoBmobQueries = VideoBmobQueries()

    internal val showQueries = BmobShowQueries()
    val userRepository = BoardFetcher()
    val adQueries = BmobAdQueries()
    val newsSource = NewsFetcher()
    val faceMergeQueries = FaceMergeQueryHelper()
    /** The hot search keywords' repository. */
    val keywordRepository = SearchKeywordBmobRepository()
    private val operaBmobDataSource = OperaBmobDataSource()
    private val artistBmobRepository = ArtistBmobRepository()

    /** The focus-news (carousel) source. */
    fun searchApi(): FocusNewsRepository = focusNewsRepository

    fun videoQueries(): VideoBmobQueries = videoBmobQueries

    fun operaDataSource(): OperaDataSource = operaBmobDataSource

    fun artistRepository(): ArtistBmobRepository = artistBmobRepository

    /** The genre and opera repository, made on first use. */
    @JvmField
    val bookRepository: Lazy<BookRepository> = lazy { BookRepository() }

    private val picBmobRepository = PicBmobRepository()

    /** The pictures' repository (HmPic). */
    @JvmStatic
    fun picRepository(): PicRepository = picBmobRepository

    /** The dramas' fetcher, made on first use. */
    @JvmField
    val dramaFetcher: Lazy<DramaBmobFetcher> = lazy { DramaBmobFetcher() }
}
