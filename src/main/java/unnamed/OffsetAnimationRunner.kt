/*
 * Suspends in animateTo while driving the offset to GestureOffset(0L); the invoking coroutine
 * continues only after that call returns.
 */
package unnamed

/**
 * 偏移动画执行器：在 [offset] Animatable 上以 200ms 的动画将偏移归零（回到 0）。
 * */
class OffsetAnimationRunner(
    private val offset: Animatable<GestureOffset, *>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        offset.animateTo(
            GestureOffset(0L),
            animationSpec = AnimationSpecFactory(
                durationMillis = 200,
            ),
        )
    }
}
