/*
 * Moves the host's animatable by totalDelta and then clears both of the host's running flags;
 * cancellation is caught, so those flags keep their earlier values.
 */
package unnamed

import kotlinx.coroutines.CancellationException

class TotalDeltaCoroutine(
    private val host: QueueHost, private val spec: FlingSpec, private val totalDelta: Long
) {
    suspend fun run() {
        try {
            val animatable = host.animatable
            var specL = spec
            if (animatable.isRunning) {
                // While running, a spec that isn't an AnimationSpec is swapped for
                // AnimationDefaults.spec; when idle the spec is used as given.
                specL = spec as? AnimationSpec ?: AnimationDefaults.spec
            }
            if (!animatable.isRunning) {
                animatable.applyDelta(DeltaValue(totalDelta))
                host.onFinished()
            }

            // The target is the animatable's current value plus totalDelta, read after any
            // immediate apply above.
            val target = DeltaValue.sum(animatable.value.value, totalDelta)
            animatable.animateTo(DeltaValue(target), specL, sync = TotalDeltaUpdate(host, target))
            host.runningState.value = false
            host.running = false
        } catch (e: CancellationException) {
            // 被取消时直接结束，不重置运行状态
        }
    }
}
