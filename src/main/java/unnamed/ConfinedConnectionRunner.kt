/*
 * Runs the block with this connection as its argument and returns its result.
 */
package unnamed

internal suspend fun <T> ConfinedConnection.runConfined(block: suspend (ConfinedConnection) -> T): T {
    return block(this)
}
