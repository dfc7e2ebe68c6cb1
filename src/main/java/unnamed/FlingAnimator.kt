/*
 * Maps two-float offsets packed in a Long (x in the high 32 bits, y in the low 32 bits) onto one
 * scroll axis, negating them when reverseDirection is set. dispatchNestedScroll runs a delta
 * through the parent's pre-scroll, the given transform and the parent's post-scroll, summing what
 * each consumed. Fling work goes to scrollState.performFling via runInScope, and settleFling
 * passes the axis velocity to flingDecay or SettleAction.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FlingAnimator(
  var scrollState: ScrollableTarget,
  var flingDecay: OverscrollHandler?,
  var animationSpec: FlingStrategy,
  var orientation: Orientation,
  var reverseDirection: Boolean,
  var nestedScrollHost: NestedScrollChannel,
  val scrollConfig: FlingHandler,
  val flingCallbacks: FlingCallbacks
) {
    /**
     * True only while flingVelocity's scope runs; its finally resets it even when the fling throws
     * or is cancelled.
     */
    var isFlinging = false
    var stepCount = 1
    var scrollLogic: FloatTransform = DEFAULT_SCOPE
    val nestedScrollHelper: StateHandle = StateHandle(this)
    val invalidateRunnable: InvalidateRunnable = InvalidateRunnable(this, 12)

    /**
     * Negates both packed components through OffsetMath.times; applying it twice gives back the
     * input, which dispatchNestedScroll relies on.
     */
    fun applyReverseLong(l: Long): Long {
        if (reverseDirection) {
            return OffsetMath.times(l, -1f)
        }
        return l
    }

    fun applyReverse(f: Float): Float {
        if (reverseDirection) {
            return f * -1f
        }
        return f
    }

    // Reads the packed component that belongs to the scroll axis
    fun toAxisFloat(l: Long): Float {
        // Horizontal reads the high 32 bits (x), vertical the low 32 bits (y); for x=3f, y=5f a
        // vertical axis yields 5f.
        if (orientation == Orientation.Horizontal) {
            val bits = (l shr 32).toInt()
            return java.lang.Float.intBitsToFloat(bits)
        }
        val bits = (l and 0xFFFFFFFFL).toInt()
        return java.lang.Float.intBitsToFloat(bits)
    }

    // Packs the value into the component of the scroll axis, the other one stays 0
    fun fromAxisFloat(f: Float): Long {
        if (f == 0.0f) {
            return 0L
        }
        if (orientation == Orientation.Horizontal) {
            return (java.lang.Float.floatToRawIntBits(f).toLong() shl 32) or (0L and 4294967295L)
        }
        return (java.lang.Float.floatToRawIntBits(f).toLong() and 4294967295L) or (0L shl 32)
    }

    fun dominantAxisValue(l: Long): Float {
        val yBits = (l and 0xFFFFFFFFL).toInt()
        val absY = kotlin.math.abs(java.lang.Float.intBitsToFloat(yBits))
        val xBits = (l shr 32).toInt()
        val absX = kotlin.math.abs(java.lang.Float.intBitsToFloat(xBits))
        // Compares magnitudes only: x=2, y=-5 gives atan2(5,2)≈1.19 rad, above π/4≈0.785, so it
        // counts as vertical and a Horizontal orientation returns 0.
        val angle = kotlin.math.atan2(absY, absX).toDouble()

        // 45 degrees or more counts as vertical movement
        return if (angle >= Math.PI / 4) {
            if (orientation == Orientation.Vertical) java.lang.Float.intBitsToFloat(yBits) else 0f
        } else {
            if (orientation == Orientation.Horizontal) java.lang.Float.intBitsToFloat(xBits) else 0f
        }
    }

    fun canFling(): Boolean {
        return scrollState.canScrollForward() || scrollState.canScrollBackward() || flingDecay?.canFling() == true
    }

    /**
     * Returns whatever velocityRef holds after runInScope, which stays the input velocity unless
     * FlingStep writes a new value into it.
     */
    suspend fun flingVelocity(velocity: Long): VelocityValue {
        val velocityRef = Ref.LongRef()
        velocityRef.element = velocity
        isFlinging = true
        try{
            runInScope(ScrollPriority.Default, FlingStep(this@FlingAnimator, velocityRef, velocity))
        }finally {
            isFlinging = false
        }
        return VelocityValue(velocityRef.element)
    }

    /**
     * Example: delta y=10, the parent pre-consumes 4, the transform consumes all 6 left; the
     * leftover 0 goes to post-scroll, which consumes 0, so 10 is returned.
     */
    fun dispatchNestedScroll(
      transform: FloatTransform,
      delta: Long,
      source: Int
    ): Long {
        val parent = nestedScrollHost.primaryParent?.getParentObserver()

        val preConsumed = if (parent != null) {
            parent.dispatchPreScroll(source, delta)
        } else {
            0L
        }

        val remaining = OffsetMath.minus(delta, preConsumed)
        // The remainder is flipped before the transform and its result flipped back, so the
        // transform sees axis-direction values while the return keeps the caller's sign.
        val axisDelta = applyReverseLong(remaining)

        val value = transform.transform(toAxisFloat(axisDelta))
        val selfConsumedLong = applyReverseLong(fromAxisFloat(value))

        var h = scrollConfig
        if (h.isAttached) {
            // The observer's dispatch method is hidden, so it is called through reflection and cached
            val view = AnimatorListenerBase.getHostView(h) as ScrollHostView
            val observer = view.viewTreeObserver
            try {
                // Any reflection failure is swallowed, so the scroll result is unaffected; a
                // failed lookup leaves the cache null and is retried on the next call.
                var dispatch = ScrollHostView.dispatchMethod
                if (dispatch == null) {
                    val clazz = observer.javaClass
                    val method = clazz.getDeclaredMethod("dispatchOnScrollChanged")
                    method.isAccessible = true
                    dispatch = method
                    ScrollHostView.dispatchMethod = dispatch
                }
                dispatch.invoke(observer)
            } catch (e: Exception) {

            }
        }

        // Holds what is left after self consumption; it and selfConsumedLong go to the post-scroll
        // parent.
        val consumedAmount = OffsetMath.minus(remaining, selfConsumedLong)
        val postParent = nestedScrollHost.primaryParent?.getParentObserver()
        val postConsumed =
          if( postParent != null) {
              postParent.dispatchPostScroll(source, selfConsumedLong, consumedAmount)
          } else {
              0L
          }

        var totalConsumed = OffsetMath.plus(preConsumed, selfConsumedLong)
        totalConsumed = OffsetMath.plus(totalConsumed, postConsumed)

        return totalConsumed
    }


    suspend fun runInScope(priority: ScrollPriority, block: suspend StateHandle.() -> Unit) {
        val scrollBlock = ScrollBlock(this@FlingAnimator, block)
        val behavior = scrollState
        behavior.performFling(priority, scrollBlock)
    }

    suspend fun settleFling(distance: Long, skipForDefaultFling: Boolean) {
        // With skipForDefaultFling set and a DefaultFling animationSpec, settling is skipped
        // entirely.
        val shouldSkipSettle = if (skipForDefaultFling) {
          val isDefaultFling = animationSpec is DefaultFling
          isDefaultFling
        } else false

        if (shouldSkipSettle) return
        // Keep only the component of the scroll axis
        val velocity = if (orientation == Orientation.Horizontal) {
            VelocityValue(distance).copy(y = 0f)
        } else {
            VelocityValue(distance).copy(x = 0f)
        }
        val settle = SettleAction(this@FlingAnimator)
        val controller = flingDecay
        // Without a decay handler or any scrollable room, SettleAction runs at once with the axis
        // velocity.
        if (controller != null && canFling()) {
            controller.performFling(velocity, settle)
        } else {
            settle.invoke(velocity)
        }
    }
}
