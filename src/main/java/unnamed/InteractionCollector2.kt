/*
 * Feeds the source's interactionFlow into an InteractionRecorder for the list. A source that is
 * not an InteractionEmitterImpl throws ClassCastException.
 */
package unnamed

class InteractionCollector2(
    private val interactionSource: InteractionEmitter,
    private val interactions: InteractionList
) {
    suspend operator fun invoke() {
        (interactionSource as InteractionEmitterImpl).interactionFlow.collect(
            InteractionRecorder(interactions, 1)
        )
    }
}
