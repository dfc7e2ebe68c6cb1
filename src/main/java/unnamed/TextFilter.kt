/*
 * Holds a global on/off switch and a text mapping used to filter fetched text.
 */
package unnamed

/**
 * The filter that cleanText runs over the text fields of the objects read from Bmob. It is off
 * unless the app turns it on; while off, cleanText leaves every object as it came.
 */
object TextFilter {
    @JvmStatic
    var enabled: Boolean = false

    /** What filter does to a text while enabled; the text is kept as it is until one is set. */
    @JvmStatic
    var mapping: (String) -> String = { it }

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    /**
     * Applies mapping whether or not enabled is set; the gate is isEnabled, which callers check
     * first.
     */
    @JvmStatic
    fun filter(text: String): String = mapping(text)
}
