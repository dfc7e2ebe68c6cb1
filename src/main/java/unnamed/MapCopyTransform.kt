/*
 * Runs transform on a mutable copy of localCourses, so the snapshot's own map stays unchanged.
 */
package unnamed

private suspend inline fun CacheSnapshot.copyThenTransform(
    transform: suspend MutableMapWrapper.() -> Unit
): MutableMapWrapper =
    MutableMapWrapper(localCourses.toMutableMap(), false).apply { transform() }
