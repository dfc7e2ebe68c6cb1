/*
 * While isPlaying stays true, copies the player's position into positionMs every 500 ms.
 */
package unnamed

import kotlinx.coroutines.delay

private suspend fun pollPlayerPosition(
    player: PlayerPosition,
    isPlaying: BooleanState<Boolean>,
    positionMs: BooleanState<Long>,
    durationMs: BooleanState<Long>,
) {
    while (isPlaying.value) {
        positionMs.value = player.currentPosition
        // The duration is read only while the stored value is zero or less, and is clamped to at
        // least zero.
        if (durationMs.value <= 0L) durationMs.value = player.duration.coerceAtLeast(0L)
        delay(500)
    }
}
