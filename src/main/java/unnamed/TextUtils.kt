/*
 * Single static helper for query names that forwards to GenreNameCodec.encode, so queries and
 * screens always produce the same form.
 */
package unnamed

/**
 * Text helpers for Bmob queries. normalizeName turns a name as shown on screen into the form the
 * records store (the old generation's toChineseVariant: the traditional-to-simplified step of the
 * app's Chinese converter), through the same GenreNameCodec that screens use for the "name" extra.
 */
object TextUtils {
    @JvmStatic
    fun normalizeName(name: String): String = GenreNameCodec.encode(name)
}
