/*
 * Holds anchored-drag state: a current value, an animated offset, a target, and a map of anchors
 * to positions. animateToAnchor and animateTo run their work through MutateLambda with the mutex
 * and a priority. Afterwards they set the current value to the closest anchor if the offset ended
 * within 0.5 of it and confirmValueChange agrees. dragBy picks a target with computeTarget, then
 * animates either to it or back to the current value. The offset starts as NaN, so getOffset fails
 * until something sets it.
 */
package unnamed

import kotlin.math.abs

class OffsetAnchorState(
    initialValue: AnchorValue,
    val thresholdFunction: (Float) -> Float,
    val maxOffsetProvider: Function0<*>,
    val scope: MotionSpec,
    val confirmValueChange: Function1<Any?, Boolean>
) {
    val mutex = PriorityMutex()
    val dragHandler = DragHandler(this)

    val valueState = Checks.createState<Any?>(initialValue)

    val derivedOffset: DerivedSnapshotState =
        SnapshotStates.deriveState(DerivedValueSupplier(this, 0))

    init {
        SnapshotStates.deriveState(DerivedValueSupplier(this, 1))
    }

    /**
     * NaN marks an offset that has not been set yet: getOffset throws on it, and getNewOffset
     * treats it as 0.
     */
    val offset = Animatable2(Float.NaN)

    init {
        IntStateHolder(0)
        SnapshotRecord(Channels.currentSnapshot().snapshotId())
    }

    val lastVelocity = Animatable2(0.0f)
    val targetState = Checks.createState<Any?>(null)
    /**
     * Every method casts this value to AnchorMap, so anything stored here must be one.
     */
    val anchors = Checks.createState<StateHolder>(AnchorMap(SingletonHolder))
    val dragController: ScopeContext = ScopeContext(this)

    suspend fun animateToAnchor(
        mode: MutatePriority,
        block: AnchoredDragAction
    ) {
        try {
            coroutineScope(MutateLambda(mode, mutex, DragLambda(this, block, null), null))
        } finally {
            val closestAnchor = (getAnchors() as AnchorMap).closestAnchor(offset.floatValue)
            if (closestAnchor != null
                && Math.abs(offset.floatValue - (getAnchors() as AnchorMap).positionOf(closestAnchor)) <= 0.5f
                && confirmValueChange.invoke(closestAnchor)
            ) {
                setCurrentValue(closestAnchor)
            }
        }
    }

    suspend fun animateTo(
        targetValue: Any?,
        mode: MutatePriority,
        block: ComposeFunction4
    ) {
        // A value with no anchor position is set directly, with no animation and no mutex.
        if (!(getAnchors() as AnchorMap).anchors.containsKey(targetValue)) {
            setCurrentValue(targetValue)
            return
        }
        try {
            coroutineScope(MutateLambda(mode, mutex, DragToTargetLambda(this, targetValue, block, null), null))
        } finally {

            // This runs even on cancellation. The target is always cleared, and the value moves to
            // an anchor only if the offset finished within 0.5 of it.
            setTarget(null)

            val currentAnchors = getAnchors()
            val currentOffset = offset.floatValue
            val o1 = (currentAnchors as AnchorMap).closestAnchor(currentOffset)
            if (o1 != null && abs(offset.floatValue - (getAnchors() as AnchorMap).positionOf(o1)) <= 0.5f && confirmValueChange.invoke(
                    o1
                )
            ) {
                setCurrentValue(o1)
            }
        }
    }

    /**
     * Chooses the settle value. A velocity at or past the threshold from maxOffsetProvider jumps
     * to the next anchor in the drag direction; otherwise the offset must pass the
     * thresholdFunction share of the gap. For example, with the current value at 0, the next
     * anchor at 100 and thresholdFunction returning half the distance, offset 40 stays and offset
     * 60 moves to 100.
     */
    fun computeTarget(
        offset: Float,
        velocity: Float,
        currentValue: Any?
    ): Any? {
        val anchors = getAnchors() as AnchorMap
        val offsets: kotlin.Float = anchors.positionOf(currentValue)
        val newAnchor = (maxOffsetProvider.invoke() as Number).toFloat()
        // No movement, or a current value without a position, keeps the current value.
        if (offsets == offset || offsets.isNaN()) {
            return currentValue
        } else if (offsets < offset) {
            return if (velocity >= newAnchor) {
                anchors.closestAnchorInDirection(offset, true)!!
            } else {
                val upper = anchors.closestAnchorInDirection(offset, true)!!
                val upperOffset = anchors.positionOf(upper)
                val distance = abs(upperOffset - offsets)
                val relativeThreshold = abs(thresholdFunction(distance))
                val absoluteThreshold = abs(offsets + relativeThreshold)
                if (offset < absoluteThreshold) currentValue else upper
            }
        } else {
            return if (velocity <= -newAnchor) {
                anchors.closestAnchorInDirection(offset, false)!!
            } else {
                val lower = anchors.closestAnchorInDirection(offset, false)!!
                val lowerOffset = anchors.positionOf(lower)
                val distance = abs(offsets - lowerOffset)
                val relativeThreshold = abs(thresholdFunction(distance))
                val absoluteThreshold = abs(offsets - relativeThreshold)
                // For example, with the current value at 100, the lower anchor at 0 and a
                // threshold of 50, offset 70 stays and offset 30 settles on the lower anchor.
                if (offset < 0) {
                    // For negative offsets, larger absolute thresholds are closer to lower anchors
                    // than smaller ones
                    if (abs(offset) < absoluteThreshold) currentValue else lower
                } else {
                    if (offset > absoluteThreshold) currentValue else lower
                }
            }
        }
    }

    fun getAnchors(): StateHolder {
        return anchors.value
    }

    /**
     * Adds delta to the offset (0 if unset) and clamps the result between the lowest and highest
     * anchor positions.
     */
    fun getNewOffset(delta: Float): Float {
        val offset =
            if (this.offset.floatValue.isNaN()) 0f
            else this.offset.floatValue
        return (offset + delta).coerceIn(
            (getAnchors() as AnchorMap).minPosition(),
            (getAnchors() as AnchorMap).anchors.values.maxOrNull() ?: Float.NaN
        )
    }

    fun getOffset(): Float {
        val offset = this.offset.floatValue
        if (offset.isNaN()) {
            error("The offset was read before being initialized. " +
                        "Did you access the offset in a phase before layout, like effects or composition?")
        }
        return offset
    }

    fun setCurrentValue(newValue: Any?) {
        valueState.value = newValue
    }

    fun setTarget(newTarget: Any?) {
        targetState.value = newTarget
    }

    suspend fun dragBy(
        dragAmount: Float
    ) {
        val currentVal = valueState.value
        // dragAmount serves as the velocity in computeTarget and is also handed to the animation
        // runner.
        val newTarget = computeTarget(getOffset(), dragAmount, currentVal)
        val confirmVal = confirmValueChange.invoke(newTarget)
        if (confirmVal) {
            animateTo(newTarget,
                MutatePriority.Default, AnimateToVelocityRunner(
                    this, dragAmount, null
                )
            )
        } else {
            // Snap back to the current value.
            animateTo(currentVal, MutatePriority.Default, AnimateToVelocityRunner(this, dragAmount, null))
        }
    }
}
