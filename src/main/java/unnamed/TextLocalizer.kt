package unnamed

/**
 * Converts stored (simplified) text into the script the reader chose. The app's Chinese converter
 * is not in the build yet (see GenreNameCodec), so text is shown as stored.
 */
object TextLocalizer {
    @JvmStatic
    fun convert(text: String?): String = text.orEmpty()
}
