package unnamed

/**
 * Picks FastProgress only when both join_id and info_toast are true, and SlowProgress otherwise.
 * info_toast alone decides between a fast spatial spring and the default spec.
 */
private suspend fun AnimatedProgress.animateProgress() {
    var target = 0f
    if (join_id && info_toast) {
        target = FastProgress
    } else {
        target = SlowProgress
    }
    progress.animateTo(
        target,
        if (info_toast) {
            PointerMath.springSpec(
                HelperResults.requireState(this, defaultScheme),
                MotionSpeed.FastSpatial
            )
        } else {
            MotionSpecs.defaultSpec()
        }
    )
}
