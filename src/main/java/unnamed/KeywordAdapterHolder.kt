/*
 * keywords is a plain field that Compose does not observe. Only notifyChanged's increment of
 * version, a Compose int state, makes readers recompose.
 */
package unnamed

import androidx.compose.runtime.mutableIntStateOf

/**
 * The hot keyword list drawn by the search screen. keywords is replaced as a whole and then
 * notifyChanged is called, so the screen redraws only when the list really changed.
 */
class KeywordAdapterHolder {
    @JvmField
    var keywords: List<SearchKeywordItem> = emptyList()

    @JvmField
    val adapter: KeywordAdapterBase = KeywordAdapterBase()
}

/** Change counter read by the screen; each notifyChanged makes the keyword chips recompose. */
class KeywordAdapterBase {
    val version = mutableIntStateOf(0)

    fun notifyChanged() {
        // Each call adds one, whether or not the list changed.
        version.intValue++
    }
}
