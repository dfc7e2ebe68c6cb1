/*
 * Animates burst progress to 1 only when liked and while the progress still sits at 0.
 */
package unnamed

/**
 * 点赞时的“爆发”动效执行器。
 *
 * 当 [isLiked] 为 `true` 且当前动画值为 0 时，将 [burstProgress] 动画到 1。
 * */
class LikeBurstAnimator(
    private val isLiked: Boolean,
    private val burstProgress: Animatable<Float, AnimationVector1D>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!isLiked) return

        // Any nonzero value, whether mid-run or already at 1, skips the run, so a finished burst
        // does not replay.
        if (burstProgress.value != 0f) return

        burstProgress.animateTo(
            targetValue = 1f,
            animationSpec = AnimationSpecFactory(420),
        )
    }
}
