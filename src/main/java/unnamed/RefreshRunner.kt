/*
 * A suspending callback that only calls endAnimation on the held animatable.
 */
package unnamed

class RefreshRunner(private val animatable: AnimatableValue<*, *>) : suspend () -> Unit {
    override suspend operator fun invoke() {
        animatable.endAnimation()
    }
}
