/*
 * Single entry point for script conversion that only forwards to ChineseText.decryptString.
 */
package unnamed

/**
 * Converts stored (simplified) text into the script the reader chose, through the app's Chinese
 * converter (ChineseText.decryptString).
 */
object TextLocalizer {
    @JvmStatic
    fun convert(text: String?): String = ChineseText.decryptString(text)
}
