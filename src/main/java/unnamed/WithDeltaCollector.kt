/*
 * Wraps the DeltaFlow and scrollAnimatable in a WithScrollDelta and passes it to forEachDelta.
 */
package unnamed

class WithDeltaCollector(
    private val forEachDelta: suspend (WithScrollDelta) -> Unit,
    private val scrollAnimatable: ScrollAnimatable,
) : suspend (DeltaFlow) -> Unit {
    override suspend operator fun invoke(scope: DeltaFlow) {
        forEachDelta(WithScrollDelta(scope, 20, scrollAnimatable))
    }
}
