/*
 * Wraps the shared target in a TargetValueBlock runner, then executes a RenderAction that drives
 * the animatable in the given scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class AnimateValueTask(
    private val targetValue: SharedState,
    private val animatable: Animatable2
) {
    suspend fun run(scope: CoroutineScope) {
        val controller = createRunner(TargetValueBlock(targetValue))
        controller.execute(RenderAction(animatable, scope))
    }
}
