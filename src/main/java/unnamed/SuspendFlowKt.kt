/*
 * Defines shared top-level values and two helpers: newChannelFlow wraps its arguments in a
 * ChannelFlowImpl, and collectWithTimeout runs a scroll-by action at default priority, then packs
 * the value left in the holder into a LongBox.
 */
package unnamed

@JvmField
val DEFAULT_SCOPE = IdentityFloatMapper()
@JvmField
val TIMEOUT_DISPATCHER = ExecutorDispatcher(2)
@JvmField
val SINGLE_DISPATCHER = PagingPrefetcher(1)

fun newChannelFlow(scope: ChannelScope, axis: ScrollAxis, primaryFlag: Boolean, secondaryFlag: Boolean, keyedValue: KeyedValue): UiModifier {
    return ChannelFlowImpl(scope, axis, primaryFlag, secondaryFlag, keyedValue)
}

suspend fun collectWithTimeout(animator: FlingAnimator, amount: Long): LongBox {
    val holder = ValueHolder()
    animator.runExclusive(ScrollPriority.Default, SemanticsScrollByAction(animator, amount, holder, null))
    val packed = animator.toPackedValue(holder.element)
    return LongBox(packed)
}
