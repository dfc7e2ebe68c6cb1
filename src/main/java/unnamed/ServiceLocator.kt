package unnamed

/**
 * The app's data sources, one shared instance each (only the members the built code uses).
 */
object ServiceLocator {
    /** The genre and opera repository, made on first use. */
    @JvmField
    val bookRepository: Lazy<BookRepository> = lazy { BookRepository() }
}
