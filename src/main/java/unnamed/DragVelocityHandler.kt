/*
 * Launches settle with the release velocity in the scope and does not wait for it.
 */
package unnamed

suspend fun StateHolder.DragVelocityHandler(scope: LaunchScope, velocity: Float) {
    scope.launch { settle(velocity) }
}
