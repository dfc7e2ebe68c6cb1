/*
 * Extracts values from fetched HTML with regular expressions. parse reads the content of one Open
 * Graph meta tag. extractPlays collects the distinct names between book-title marks, in order of
 * first appearance.
 */
package unnamed

import java.util.regex.Pattern

/** Picks fields out of a fetched web page. */
object AdFieldParser {

    /**
     * The first match of the page field of this type (0 og:title, 1 og:image, 23 og:description;
     * any other type og:title), or "" when the page has none.
     */
    @JvmStatic
    fun parse(type: Int, html: String): String {
        val pattern = when (type) {
            // Matches need this exact attribute order and the space-slash ending, so <meta
            // property="og:image" content="a.jpg" /> gives a.jpg. The lazy group stops at the
            // first quote, and without DOTALL no match crosses a line break.
            1 -> "<meta property=\"og:image\" content=\"(.*?)\" />"
            23 -> "<meta property=\"og:description\" content=\"(.*?)\" />"
            else -> "<meta property=\"og:title\" content=\"(.*?)\" />"
        }
        val matcher = Pattern.compile(pattern).matcher(html)
        return if (matcher.find() && matcher.groupCount() > 0) matcher.group(1) ?: "" else ""
    }

    /**
     * The plays a show's title names in book-title marks, joined with ","; "" when it names none.
     * For example "《天仙配》《女驸马》专场" gives "天仙配,女驸马".
     */
    @JvmStatic
    fun extractPlays(title: String): String {
        val matcher = Pattern.compile("《([^》]+)》").matcher(title)
        val plays = ArrayList<String>()
        while (matcher.find()) {
            val play = matcher.group(1)?.trim().orEmpty()
            // Names are trimmed before the empty and duplicate checks, so 《 女驸马 》《女驸马》 yields one
            // name, and 《 》 yields none.
            if (play.isNotEmpty() && play !in plays) plays.add(play)
        }
        return plays.joinToString(",")
    }
}
