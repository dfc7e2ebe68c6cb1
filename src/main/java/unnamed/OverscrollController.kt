/*
 * Drives edge-effect overscroll for a canvas of known size. The compute…Pull methods feed drag
 * deltas into single edge effects, and performFling splits a fling between those effects and the
 * caller's onFling. overscrollEffect then releases every effect. All of them share canvasSize,
 * which setSize keeps in step with the effects' sizes, and they request redraws by writing
 * invalidateTrigger. Pulls divide by the canvas width or height, so they depend on setSize having
 * recorded a nonzero size.
 */
package unnamed

import android.content.Context
import android.os.Build
import kotlin.math.roundToInt

class OverscrollController(
    context: Context,
    val density: Density,
    glowColor: Color,
    contentPadding: PaddingValues
) {
    val edgeEffects: EdgeEffectHolder = EdgeEffectHolder(context, glowColor.toArgb())
    var absorbed = false

    var overscrollOffset: Offset = Offset.Unspecified

    // Pull origin relative to the canvas size, falling back to the canvas center.
    val normalizedOffset: Offset
        get() {
            val offset = if (overscrollOffset.isSpecified) {
                overscrollOffset
            } else {
                centerOffset(canvasSize)
            }
            // For a 1080×1920 canvas and overscrollOffset (270, 960), this gives (0.25, 0.5); the
            // pull methods use these fractions as displacement.
            return Offset(offset.x / canvasSize.width, offset.y / canvasSize.height)
        }

    /**
     * neverEqualPolicy makes each write of the same Unit count as a change, so readers are
     * notified on every invalidate() call.
     */
    val invalidateTrigger: MutableState<Unit> = mutableStateOf(Unit, neverEqualPolicy())
    val invalidateEnabled = true
    var canvasSize: Size = Size.Zero

    /**
     * Chosen once at construction: API 31 (S) and above gets the stretch effect, older versions
     * get the legacy one, which also takes contentPadding.
     */
    val overscrollNode: BaseNode =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            StretchOverscrollEffect(PointerInputSpec(null, null) { suspendingPointerHandler(this) }, this, edgeEffects)
        } else {
            LegacyOverscrollEffect(
                PointerInputSpec(null, null) { suspendingPointerHandler(this) },
                this,
                edgeEffects,
                contentPadding
            )
        }

    var lastSize: Long = -1L

    /**
     * Calls onRelease on each effect that exists and requests one redraw if any is still
     * unfinished. The first assignment may overwrite because the flag starts false; later ones OR
     * in.
     */
    fun overscrollEffect() {
        val edgeEffects = edgeEffects
        var needsInvalidate = false

        edgeEffects.topEffect?.let {
            it.onRelease()
            needsInvalidate = !it.isFinished
        }
        edgeEffects.bottomEffect?.let {
            it.onRelease()
            needsInvalidate = !it.isFinished || needsInvalidate
        }
        edgeEffects.leftEffect?.let {
            it.onRelease()
            needsInvalidate = !it.isFinished || needsInvalidate
        }
        edgeEffects.rightEffect?.let {
            it.onRelease()
            needsInvalidate = !it.isFinished || needsInvalidate
        }

        if (needsInvalidate) {
            invalidate()
        }
    }

    private suspend fun suspendingPointerHandler(scope: PointerInputScope) {
    }

    /**
     * Offers velocity to existing edge effects and passes the rest to onFling. Edge effects then
     * absorb the difference between that rest and onFling's return, and finally all effects are
     * released.
     */
    suspend fun performFling(
        velocity: Velocity,
        onFling: suspend (Velocity) -> Velocity
    ) {
        val edgeEffects = edgeEffects
        if (canvasSize.isEmpty()) {
            onFling(velocity)
            return
        }

        // Only one edge per axis can consume: left or top for a negative component, right or
        // bottom for a positive one, each only if hasEffect accepts it. For right and bottom, the
        // value is negated on the way in and out, so consumeFlingVelocity always receives a
        // negative velocity.
        val consumedVelocity = Velocity(
            x =
            if (EdgeEffectHolder.hasEffect(edgeEffects.leftEffect) && velocity.x < 0) {
                consumeFlingVelocity(edgeEffects.getOrCreateLeftEffect(), velocity.x, canvasSize.width, density)
            } else if (EdgeEffectHolder.hasEffect(edgeEffects.rightEffect) && velocity.x > 0) {
                -consumeFlingVelocity(edgeEffects.getOrCreateRightEffect(), -velocity.x, canvasSize.width, density)
            } else {
                0f
            },
            y =
            if (EdgeEffectHolder.hasEffect(edgeEffects.topEffect) && velocity.y < 0) {
                consumeFlingVelocity(edgeEffects.getOrCreateTopEffect(), velocity.y, canvasSize.height, density)
            } else if (EdgeEffectHolder.hasEffect(edgeEffects.bottomEffect) && velocity.y > 0) {
                -consumeFlingVelocity(edgeEffects.getOrCreateBottomEffect(), -velocity.y, canvasSize.height, density)
            } else {
                0f
            }
        )

        if (consumedVelocity != Velocity.Zero) {
            invalidate()
        }

        val velocityLeft = velocity - consumedVelocity
        // For example, velocityLeft.x of 2000 with onFling returning 1500 leaves 500, which the
        // left effect absorbs below.
        val currentLeft = velocityLeft - onFling(velocityLeft)
        absorbed = false
        if (currentLeft.x > 0) {
            val edgeEffect = edgeEffects.getOrCreateLeftEffect()
            val absorbVelocity = currentLeft.x.roundToInt()
            // On API 31 and above, absorption is unconditional; below that, an effect absorbs only
            // once isFinished is true.
            if (Build.VERSION.SDK_INT >= 31) {
                edgeEffect.onAbsorb(absorbVelocity)
            } else if (edgeEffect.isFinished) {
                edgeEffect.onAbsorb(absorbVelocity)
            }
        } else if (currentLeft.x < 0) {
            val edgeEffect = edgeEffects.getOrCreateRightEffect()
            // The unary minus applies after roundToInt: -812.6 rounds to -813 and becomes 813.
            val absorbVelocity = -currentLeft.x.roundToInt()
            if (Build.VERSION.SDK_INT >= 31) {
                edgeEffect.onAbsorb(absorbVelocity)
            } else if (edgeEffect.isFinished) {
                edgeEffect.onAbsorb(absorbVelocity)
            }
        }
        if (currentLeft.y > 0) {
            val edgeEffect = edgeEffects.getOrCreateTopEffect()
            val absorbVelocity = currentLeft.y.roundToInt()
            if (Build.VERSION.SDK_INT >= 31) {
                edgeEffect.onAbsorb(absorbVelocity)
            } else if (edgeEffect.isFinished) {
                edgeEffect.onAbsorb(absorbVelocity)
            }
        } else if (currentLeft.y < 0) {
            val edgeEffect = edgeEffects.getOrCreateBottomEffect()
            val absorbVelocity = -currentLeft.y.roundToInt()
            if (Build.VERSION.SDK_INT >= 31) {
                edgeEffect.onAbsorb(absorbVelocity)
            } else if (edgeEffect.isFinished) {
                edgeEffect.onAbsorb(absorbVelocity)
            }
        }
        overscrollEffect()
    }

    fun invalidate() {
        if (invalidateEnabled) {
            invalidateTrigger.value = Unit
        }
    }

    /**
     * True only on API 31 and above, when some existing effect reports a nonzero distance. Below
     * API 31, the distance is taken as 0, so the result is false.
     */
    fun hasEdgeEffects(): Boolean =
        listOf(edgeEffects.topEffect, edgeEffects.bottomEffect, edgeEffects.leftEffect, edgeEffects.rightEffect)
            .any { it != null && (if (Build.VERSION.SDK_INT >= 31) EdgeEffectApi31.getDistance(it) else 0f) != 0f }

    /**
     * The pull is -delta.y as a fraction of the height, and the displacement is 1 minus the
     * normalized x. Below API 31, the pull is not replaced, so a height of 1000 and a delta.y of
     * -50 give pull 0.05 and a result of -50, equal to delta.y.
     */
    fun computeBottomPull(delta: Offset): Float {
        val normalizedOffsetSize = normalizedOffset.x
        val y = delta.y / canvasSize.height
        val edgeEffect = edgeEffects.getOrCreateBottomEffect()
        var pull = -y
        val displacement = 1f - normalizedOffsetSize
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 31) {
            pull = EdgeEffectApi31.onPullDistance(edgeEffect, pull, displacement)
        } else {
            edgeEffect.onPull(pull, displacement)
        }
        val offset = canvasSize.height * -pull
        // Returns the scaled pull when the bottom effect reports zero distance afterwards,
        // otherwise the raw delta.y.
        val height = if ((if (sdkInt >= 31) EdgeEffectApi31.getDistance(edgeEffect) else 0f) == 0f) offset else delta.y
        return height
    }

    /**
     * Same scheme on the left effect for horizontal deltas, with no sign flip and 1 minus the
     * normalized y as displacement.
     */
    fun computeTopPull(delta: Offset): Float {
        val offset = normalizedOffset.y
        var x = delta.x / canvasSize.width
        val edgeEffect = edgeEffects.getOrCreateLeftEffect()
        val displacement = 1f - offset
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 31) {
            x = EdgeEffectApi31.onPullDistance(edgeEffect, x, displacement)
        } else {
            edgeEffect.onPull(x, displacement)
        }
        val width = canvasSize.width * x
        return if ((if (sdkInt >= 31) EdgeEffectApi31.getDistance(edgeEffect) else 0f) == 0f) width else delta.x
    }

    /**
     * Pulls the right effect with the negated horizontal fraction. Here the displacement is the
     * normalized y itself, not 1 minus it.
     */
    fun computeStartPull(delta: Offset): Float {
        val offset = normalizedOffset.y
        val x = delta.x / canvasSize.width
        val edgeEffect = edgeEffects.getOrCreateRightEffect()
        var pull = -x
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 31) {
            pull = EdgeEffectApi31.onPullDistance(edgeEffect, pull, offset)
        } else {
            edgeEffect.onPull(pull, offset)
        }
        val width = canvasSize.width * -pull
        return if ((if (sdkInt >= 31) EdgeEffectApi31.getDistance(edgeEffect) else 0f) == 0f) width else delta.x
    }

    /**
     * Pulls the top effect with the vertical fraction and uses the normalized x directly as
     * displacement.
     */
    fun computeEndPull(delta: Offset): Float {
        val offset = normalizedOffset.x
        var y = delta.y / canvasSize.height
        val edgeEffect = edgeEffects.getOrCreateTopEffect()
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 31) {
            y = EdgeEffectApi31.onPullDistance(edgeEffect, y, offset)
        } else {
            edgeEffect.onPull(y, offset)
        }
        val height = canvasSize.height * y
        return if ((if (sdkInt >= 31) EdgeEffectApi31.getDistance(edgeEffect) else 0f) == 0f) height else delta.y
    }

    /**
     * When the size differs, resizes the holder and all eight effects to the rounded integer size.
     * overscrollEffect runs only when changing from a nonzero size, so a change from Zero to
     * 1080×1920 resizes without releasing.
     */
    fun setSize(value: Size) {
        val firstSize = canvasSize == Size.Zero
        val isUnchanged = value == canvasSize
        canvasSize = value
        if (!isUnchanged) {
            val intSize = IntSize(value.width.roundToInt(), value.height.roundToInt())
            val edgeEffects = edgeEffects
            edgeEffects.size = intSize
            // Top and bottom effects span the width; left and right effects span the height.
            edgeEffects.topEffect?.setSize(intSize.width, intSize.height)
            edgeEffects.bottomEffect?.setSize(intSize.width, intSize.height)
            edgeEffects.leftEffect?.setSize(intSize.height, intSize.width)
            edgeEffects.rightEffect?.setSize(intSize.height, intSize.width)
            edgeEffects.topEffectNegation?.setSize(intSize.width, intSize.height)
            edgeEffects.bottomEffectNegation?.setSize(intSize.width, intSize.height)
            edgeEffects.leftEffectNegation?.setSize(intSize.height, intSize.width)
            edgeEffects.rightEffectNegation?.setSize(intSize.height, intSize.width)
        }
        if (!firstSize && !isUnchanged) {
            overscrollEffect()
        }
    }
}
