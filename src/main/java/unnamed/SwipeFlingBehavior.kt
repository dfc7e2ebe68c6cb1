/*
 * Turns wheel-style scroll events into queued deltas and plays them out as one continuing fling.
 * shouldStartFling scales and sums an event's changes and, if the axis state can move that way,
 * queues a delta in velocityChannel. animateFling merges the first delta with queued ones, feeds
 * the trackers in e, consumes distance inside b while deltas keep arriving, then reports a
 * velocity. Offsets are Longs with x float bits in the high 32 bits and y in the low 32.
 */
package unnamed

import android.os.Build
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sign
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeoutOrNull

class SwipeFlingBehaviorNode(
    flingAnimator: cf5,
    slopProvider: bb5,
    nestedScrollDispatcher: me5,
    density: k61
) : q54(flingAnimator, nestedScrollDispatcher, density) {

    var job: kx5? = null
    val viewConfigurationHolder = slopProvider
    /**
     * Unlimited capacity, so trySend in shouldStartFling fails only once the channel is closed;
     * animateFling and sumVelocities are its readers.
     */
    val velocityChannel = Channel<hx3>(Channel.UNLIMITED)

    /**
     * Tracks the given delta and any queued ones, scrolls by the remaining distance
     * and finally reports the tracked velocity.
     */
    suspend fun animateFling(
        logic: cf5,
        initialVelocity: hx3,
        speedFactor: Float,
        maxSpeed: Float
    ) {
        // Each delta's x goes to tracker b and its y to tracker c, stamped with the delta's b
        // value.
        val tracker = e
        var element = initialVelocity
        (tracker.b as sm).e(element.b, Float.fromBits((element.a shr 32).toInt()))
        (tracker.c as sm).e(element.b, Float.fromBits((element.a and 0xffffffffL).toInt()))
        // Deltas queued before this call are merged into the starting one; an empty queue leaves
        // it unchanged.
        val pending = sumVelocities(velocityChannel)
        if (pending != null) {
            (tracker.b as sm).e(pending.b, Float.fromBits((pending.a shr 32).toInt()))
            (tracker.c as sm).e(pending.b, Float.fromBits((pending.a and 0xffffffffL).toInt()))
            element = element.a(pending)
        }
        var remaining = logic.h(logic.f(element.a))
        if (uj5.I(remaining)) return
        var animationSpec = p90.a(30, 0f, 0f)

        // waits up to [timeout] ms for the next queued delta and continues with it
        suspend fun performFling(timeout: Long): Boolean {
            if (timeout < 0L) return false
            val next = withTimeoutOrNull(timeout) { velocityChannel.receive() } ?: return false
            element = hx3(element.c, next.a, next.b)
            remaining = logic.j(logic.f(next.a))
            animationSpec = p90.a(30, 0f, 0f)
            (e.b as sm).e(next.b, Float.fromBits((next.a shr 32).toInt()))
            (e.c as sm).e(next.b, Float.fromBits((next.a and 0xffffffffL).toInt()))
            return !uj5.I(remaining)
        }

        // Each pass consumes what calculateDistance reports for remaining, then waits up to
        // speedFactor milliseconds for another delta.
        b {
            do {
                remaining -= calculateDistance(this, remaining)
            } while (performFling(speedFactor.toLong()))
        }

        var velocity = b47.a((e.b as sm).g(Float.MAX_VALUE), (e.c as sm).g(Float.MAX_VALUE))
        // Without a tracked velocity, one is derived from what is left: remaining 250 gives
        // min(2.5, maxSpeed) times 1000, so 2500 when maxSpeed is at least 2.5, signed through
        // logic.e and placed on the node's axis.
        if (velocity == 0L) {
            val speed = min(abs(remaining) / 100f, maxSpeed)
            val axisVelocity = logic.e(sign(remaining)) * speed * 1000f
            velocity = if (axisVelocity == 0f) {
                0L
            } else if (logic.d == ie4.Horizontal) {
                b47.a(axisVelocity, 0f)
            } else {
                b47.a(0f, axisVelocity)
            }
        }
        b.invoke(gp6(velocity))
    }

    /**
     * Queues the wheel delta of [event] when it can scroll in that direction.
     *
     * @return whether the delta was queued, or the base flag if it cannot scroll
     */
    fun shouldStartFling(event: es4): Boolean {
        val density = c
        val viewConfiguration = viewConfigurationHolder.b as ViewConfiguration
        val sdk = Build.VERSION.SDK_INT
        // Above SDK O the view configuration's scaled factors apply, otherwise density.b0(64f);
        // either is negated before scaling.
        val scrollFactor = -if (sdk > Build.VERSION_CODES.O) {
            viewConfiguration.scaledVerticalScrollFactor
        } else {
            density.b0(64f)
        }
        val horizontalScroll = -if (sdk > Build.VERSION_CODES.O) {
            viewConfiguration.scaledHorizontalScrollFactor
        } else {
            density.b0(64f)
        }
        val changes = event.a
        var sum = b74(0L)
        for (index in 0 until changes.size) {
            sum = b74(b74.f(sum.a, (changes[index] as ls4).j))
        }
        val total = sum.a
        val x = Float.fromBits((total shr 32).toInt()) * horizontalScroll
        val y = Float.fromBits((total and 0xffffffffL).toInt()) * scrollFactor
        // Repacks the scaled values: x=1f, y=2f puts the bits of 1f in the high half and those of
        // 2f in the low half.
        val scrollDelta = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        val logic = a
        val axisDelta = logic.j(logic.f(scrollDelta))
        var canScroll = false
        if (axisDelta != 0f) {
            val state = logic.a
            // A positive delta checks state.c() and a negative one state.b(); a zero delta is
            // never queued.
            canScroll = if (axisDelta > 0f) state.c() else state.b()
        }
        if (canScroll) {
            val delta = hx3(false, scrollDelta, (qj0.G0(event.a) as ls4).b)
            return velocityChannel.trySend(delta).isSuccess
        }
        return d
    }

    /**
     * Passes [velocity] through the scrolling logic of [scope] and returns the result along this node's axis.
     */
    fun calculateDistance(scope: h34, velocity: Float): Float {
        val logic = a
        // logic.e then logic.i turn the axis value into a packed offset, which scopeLogic.d
        // receives with the scope's k and 1.
        val offset = logic.i(logic.e(velocity))
        val scopeLogic = (scope as ze5).a
        return logic.h(logic.f(scopeLogic.d(scopeLogic.k, offset, 1)))
    }

    // drains the queued deltas and adds them up, or null if none is queued
    fun sumVelocities(channel: Channel<hx3>): hx3? {
        // tryReceive never suspends, so the iterator stops at the first empty poll.
        val poll = { channel.tryReceive().getOrNull() }
        var sum: hx3? = null
        val deltas = iterator {
            while (true) yield(poll() ?: break)
        }
        while (deltas.hasNext()) {
            var next = deltas.next()
            if (sum != null) {
                next = sum.a(next)
            }
            sum = next
        }
        return sum
    }
}
