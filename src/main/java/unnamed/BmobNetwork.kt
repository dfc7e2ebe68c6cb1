/*
 * One shared ApiClientHolder, made on first access by Kotlin's synchronized lazy delegate.
 */
package unnamed

/** The Retrofit client for the Bmob REST API (ApiClientHolder), built on first use. */
object BmobNetwork {
    @JvmStatic
    val client: ApiClientHolder by lazy { ApiClientHolder() }
}
