/*
 * Feeds target values from a channel into an animation, launching one coroutine per received value
 * in the given scope. Each launched action reads the shared animation spec and listener when it
 * runs, so later changes to them reach later animations. The animatable is shared by all launched
 * actions.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

internal class AnimatableChannelCollector(
    private val channel: ReceiveChannel<Any>,
    private val animatable: AnimatableValue<Any, *>,
    private val animSpecDelegate: SharedState<AnimSpec<Any>>,
    private val listenerDelegate: SharedState<((Any) -> Unit)?>
) {
    suspend fun run(scope: CoroutineScope) {
        for (targetValue in channel) {
            // If another value is already buffered, it replaces the one just received. For
            // example, with A and B queued, A is dropped and B is animated.
            val newTarget = channel.tryReceive().getOrNull() ?: targetValue
            scope.launch { AnimateToTargetAction(newTarget, animatable, animSpecDelegate, listenerDelegate).run() }
        }
    }

    private class AnimateToTargetAction(
        private val newTarget: Any,
        private val animatable: AnimatableValue<Any, *>,
        private val animSpecDelegate: SharedState<AnimSpec<Any>>,
        private val listenerDelegate: SharedState<((Any) -> Unit)?>
    ) {
        suspend fun run() {
            // A value equal to the current target is skipped, so neither the animation nor the
            // listener runs.
            if (newTarget == animatable.targetState.value) {
                return
            }

            animatable.animateTo(targetValue = newTarget, animationSpec = animSpecDelegate.value)
            listenerDelegate.value?.invoke(animatable.value)
        }
    }
}
