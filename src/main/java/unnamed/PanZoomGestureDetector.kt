/*
 * Follows one multi-pointer gesture from the first down until all pointers lift or another handler
 * consumes a change. Each event yields a raw zoom, rotation in degrees and pan. These are
 * accumulated until the combined motion exceeds touch slop. After that, each event's raw deltas go
 * to onGesture and moved changes are consumed. With panZoomLock, a gesture that crossed slop with
 * little rotation reports zero rotation for the rest of its events.
 */
package unnamed

import androidx.compose.ui.util.fastForEach
import kotlin.math.PI
import kotlin.math.abs

internal suspend fun GestureState.detectPanZoomGestures(
    panZoomLock: Boolean,
    onGesture: (centroid: LongBox, pan: LongBox, zoom: Float, rotation: Float) -> Unit,
) {
    val touchSlop = layoutScope.touchSlop()
    // These accumulators are used only before slop is passed; afterwards each event's raw values
    // are reported directly.
    var rotation = 0f
    var zoom = 1f
    var pan = 0L
    var pastTouchSlop = false
    var lockedToPanZoom = false

    awaitFirstDown(false)

    do {
        val event = resolveMain()
        // A change already consumed elsewhere skips this event and also ends the loop.
        val canceled = event.changes.any { it.isConsumed() }
        if (!canceled) {
            val zoomChange: Float
            val panChange: Long
            val rotationChange: Float

            val mainPointer = event.centroid(isCurrent = true)
            val mainPointerPrev = event.centroid(isCurrent = false)

            // A zero spread in either frame, as with a single pointer, gives zoom 1 instead of
            // dividing by zero; otherwise a spread of 150 over 100 gives 1.5.
            val rawZoom = if (event.centroidSize(isCurrent = true) == 0f || event.centroidSize(isCurrent = false) == 0f) {
                1f
            } else {
                event.centroidSize(isCurrent = true) / event.centroidSize(isCurrent = false)
            }

            // Rotation needs at least two pointers that were down in both frames.
            val zoomPointerCount = event.changes.count { it.pressed and it.previousPressed }
            val rawRotation = if (zoomPointerCount < 2) {
                0f
            } else {
                var spinAngle = 0f
                var weight = 0f
                for (ev in event.changes) {
                    if (ev.pressed and ev.previousPressed) {
                        val previousOffset = LongBox.subtract(ev.previousPosition, mainPointerPrev)
                        val currentOffset = LongBox.subtract(ev.position, mainPointer)
                        var angleChange = angle(currentOffset) - angle(previousOffset)
                        // Each pointer's angle change is weighted by the length of the average of
                        // its two centroid offsets, so pointers far from the centre count more.
                        val changeWeight = LongBox.distance(LongBox.add(currentOffset, previousOffset)) / 2f
                        // keep the angle change within -180..180 degrees
                        if (angleChange > 180f) {
                            // For example, a jump of 350 becomes -10, so crossing the seam is not
                            // read as nearly a full turn.
                            angleChange -= 360f
                        } else if (angleChange < -180f) {
                            angleChange += 360f
                        }
                        spinAngle += angleChange * changeWeight
                        weight += changeWeight
                    }
                }
                // Zero total weight means every pointer sat on the centroid, so there is no
                // rotation.
                if (weight == 0f) 0f
                else spinAngle / weight
            }

            val currentCentroid = event.centroid(isCurrent = true)
            // When the current centroid equals this packed value, pan is taken as zero.
            val rawPan = if (LongBox.isEqual(currentCentroid, 9205357640488583168L)) {
                0L
            } else {
                LongBox.subtract(currentCentroid, event.centroid(isCurrent = false))
            }

            if (!pastTouchSlop) {
                zoom *= rawZoom
                rotation += rawRotation
                pan = LongBox.add(pan, rawPan)

                // Each motion is converted to pixels at the previous spread: a spread of 100 with
                // zoom 1.1 gives 10, and rotation becomes the arc length on that radius.
                val zoomMotion = event.centroidSize(isCurrent = false) * abs(1f - zoom)
                val rotationMotionArc = abs(PI.toFloat() * rotation * event.centroidSize(isCurrent = false) / 180f)
                val panMotion = LongBox.distance(pan)

                if (zoomMotion > touchSlop || rotationMotionArc > touchSlop || panMotion > touchSlop) {
                    pastTouchSlop = true
                    // The lock applies only if the rotation arc was still under slop when slop was
                    // crossed.
                    lockedToPanZoom = panZoomLock && rotationMotionArc < touchSlop
                }
            }

            if (pastTouchSlop) {
                zoomChange = rawZoom
                rotationChange = if (lockedToPanZoom) 0f else rawRotation
                panChange = rawPan
                // The reported centroid is taken from the previous frame.
                val centroid = event.centroid(isCurrent = false)
                // The callback is skipped when an event changes nothing.
                if (rotationChange != 0f || zoomChange != 1f || !LongBox.isEqual(panChange, 0L)) {
                    onGesture(LongBox(centroid), LongBox(panChange), zoomChange, rotationChange)
                }
                // Only changes whose position moved are consumed; stationary pointers are left as
                // they are.
                event.changes.fastForEach { change ->
                    if (!LongBox.isEqual(change.positionChange(isCurrent = false), 0L)) {
                        change.consume()
                    }
                }
            }
        }
    } while (!canceled && event.changes.any { it.pressed })
}
