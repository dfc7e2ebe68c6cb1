/*
 * Animates the queue's animatable to 0 with the given spec, passing a LayerUpdateCallback for the
 * layer. It sets isFinished only on success and clears isAnimating either way.
 */
package unnamed

class LayerAnimationLambda(
    private val queue: QueueHost,
    private val spec: AnimSpec,
    private val layer: LayerHandle
) : suspend (TaskScope) -> Unit {
    override suspend operator fun invoke(scope: TaskScope) {
        try {
            val layerAnimatable = queue.animatable
            val value = 0f
            val callback = LayerUpdateCallback(layer, queue, 1)
            layerAnimatable.animateTo(value, spec, block = callback)
            queue.isFinished.value = true
        } catch (e: Throwable) {
            queue.isAnimating.value = false
            throw e
        }
        queue.isAnimating.value = false
    }
}
