/*
 * Calls the node's animate on every frame with the frame time and the context's duration scale,
 * until the scope is cancelled.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

private suspend fun CoroutineScope.dragAnimationJob(owner: DragAnimationNode) {
    val durationScale = coroutineContext.durationScale
    while (isActive) {
        withFrameNanos { frameTimeNanos -> owner.animate(frameTimeNanos, durationScale) }
    }
}
