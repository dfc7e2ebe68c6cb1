/*
 * Releases the given press scope and does nothing else.
 */
package unnamed

internal suspend fun releasePressCoroutine2(pressScope: PressScope) {
    pressScope.release()
}
