/*
 * Animates animatable to offset using e36.f when useFixedSpec is set, otherwise animationSpec. A
 * null animatable returns at once.
 */
package unnamed

suspend fun OffsetAnimationState.animateToOffset(offset: Float) {
    val anim = animatable ?: return
    val spec = if (useFixedSpec) e36.f else animationSpec

    anim.animateTo(offset, spec)
}
