@file:JvmName("SearchText")

package unnamed

/**
 * The form a keyword is stored and queried in: text typed or shown in the reader's script turned
 * back into the stored (simplified) form through the app's converter (the older twin's toQueryForm).
 */
fun String.normalizeKeyword(): String = ChineseText.decryptIfNeeded(this)
