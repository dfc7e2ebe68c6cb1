/*
 * Animates widthAnim to currentTabWidth with the supplied animation spec, suspending while
 * animateTo runs.
 */
package unnamed

/**
 * 标签页宽度动画逻辑。
 */
internal suspend fun TabWidthAnimation(widthAnim: Animatable2, currentTabWidth: Float, animationSpec: TabAnimationSpec) {
    widthAnim.animateTo(AnimationValueFloat(currentTabWidth), animationSpec)
}
