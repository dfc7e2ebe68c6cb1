/*
 * Turns pointer scroll input into SelectionPoint values and drains them to drive a scroll and a
 * fling. isHitAny only enqueues points on eventChannel. processPoint takes one point and merges
 * the rest of the queue through unionAll. It then feeds the velocity trackers, dispatches the
 * scroll and reports the fling velocity.
 */
package unnamed

import androidx.compose.ui.unit.Velocity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel

class SelectionTracker(
    disposableParent: FlingAnimator,
    handleDragObserver: Density2Holder,
    viewConfiguration: k61
) : ScrollInputLogic(disposableParent, handleDragObserver, viewConfiguration) {

    var dragState: TrackerJob? = null
    /**
     * With UNLIMITED capacity, trySend fails only once the channel is closed.
     */
    val eventChannel = Channel<SelectionPoint>(Channel.UNLIMITED)

    /**
     * Returns true if at least one point was queued, or if alwaysConsume is set. When qj0.H0
     * yields null, only alwaysConsume decides.
     */
    fun isHitAny(es: TouchEventState): Boolean {
        var hit = false

        val earliestChange = qj0.H0(es.pointers)
        if (earliestChange != null) {
            earliestChange.historicalChanges().forEach { sample ->
                // Deltas are queued with their sign flipped.
                val position = -sample.scrollDelta

                // Samples whose oriented amount is 0f are not queued.
                if (animator.amount(animator.orient(position)) != 0f) {
                    val sent =
                        !eventChannel.trySend(
                            SelectionPoint(
                                false,
                                position,
                                sample.uptime
                            )
                        ).isFailure

                    if (sent) {
                        hit = true
                    }
                }
            }

            val position = -earliestChange.scrollDelta
            // With actionType 12, the point is queued even with zero movement and carries true as
            // its first argument.
            val isLifted = es.actionType == 12

            if (animator.amount(animator.orient(position)) != 0f || isLifted) {
                val sent =
                    !eventChannel.trySend(
                        SelectionPoint(
                            isLifted, position,
                            earliestChange.uptime
                        )
                    ).isFailure

                if (sent) {
                    hit = true
                }
            }
        }

        return hit || alwaysConsume
    }

    /**
     * Both trackers get every sample before velocity is computed.
     */
    suspend fun FlingAnimator.processPoint(point: SelectionPoint) {
        val merged = Ref.ObjectRef<SelectionPoint>()
        merged.element = point
        velocityTracker.xTracker.addDataPoint(point.time, point.offset.x)
        velocityTracker.yTracker.addDataPoint(point.time, point.offset.y)

        // Points queued since point arrived become one extra sample. For example, with p2 and p3
        // queued, merged becomes point + p2 + p3.
        val mergedNextValue = unionAll(eventChannel)
        if (mergedNextValue != null) {
            velocityTracker.xTracker.addDataPoint(mergedNextValue.time, mergedNextValue.offset.x)
            velocityTracker.yTracker.addDataPoint(mergedNextValue.time, mergedNextValue.offset.y)
            merged.element = merged.element.plus(mergedNextValue)
        }

        val bg =
            BoundsBlock(
                this@SelectionTracker,
                this,
                merged,
                null
            )
        // The scroll is dispatched first. Velocity is then computed with no cap (Float.MAX_VALUE)
        // and passed to onFling.
        dispatchScroll(bg)
        val velo =
            Velocity(
                velocityTracker.xTracker
                    .calculateVelocity(Float.MAX_VALUE),
                velocityTracker.yTracker
                    .calculateVelocity(Float.MAX_VALUE)
            )
        onFling.invoke(velo)
    }


    companion object {
        // Drains the pending points from the channel and merges them into one.
        fun unionAll(
            channel: Channel<SelectionPoint>
        ): SelectionPoint? {
            // tryReceive never suspends, so draining stops at the first empty read. An empty queue
            // returns null.
            val next = { channel.tryReceive().getOrNull() }
            var acc: SelectionPoint? = null
            val points = iterator {
                while (true) {
                    yield(next() ?: break)
                }
            }
            while (points.hasNext()) {
                val point = points.next()
                // Points fold in arrival order, so p1, p2, p3 give (p1 + p2) + p3.
                acc = if (acc != null) acc.plus(point) else point
            }
            return acc
        }
    }
}
