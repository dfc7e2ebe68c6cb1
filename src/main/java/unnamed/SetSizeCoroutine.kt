/*
 * Animates widthAnim, if present, to size, passing empty callbacks when isRtl.
 */
package unnamed

internal suspend fun SizedMeasureNode.setSize(size: Float) {
    widthAnim?.animateTo(
        size,
        if (isRtl) SizeAnimationDefaults.emptyCallbacks else alignmentState
    )
}
