/*
 * A suspending callback that wraps the DeltaScope, owner and orientation in a ScopedDeltaCollector
 * and hands it to forEachDelta.
 */
package unnamed

class OrientationDeltaCollector(
    private val forEachDelta: suspend (ScopedDeltaCollector) -> Unit,
    private val owner: DeltaOwner,
    private val orientation: Orientation,
) : suspend (DeltaScope) -> Unit {
    override suspend operator fun invoke(scope: DeltaScope) {
        forEachDelta(ScopedDeltaCollector(scope, 7, owner, orientation))
    }
}
