/*
 * Collects distances from a SlideFlowProducer state flow. For each non-null distance it animates
 * the controller's offset from 0 to that distance, either forever or a set number of times. The
 * duration is the distance divided by the converted speed. The offset is snapped back to 0 before
 * and after each run.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.ceil

class CollectFlowCoroutine2(private val controller: SlideController) {

    suspend fun run() {
        // 从 SlideFlowProducer 收集 Float 值
        FlowOperators.collectWith(
            FlowBuilders.flowOfState(SlideFlowProducer(controller, 5)),
            FloatEmitCoroutine(controller)::emit
        )
    }

    class FloatEmitCoroutine(private val controller: SlideController) {
        suspend fun emit(it: Float?) {
            val distance = it ?: return

            val iterations = controller.iterations
            val diff = distance
            val targetX = controller.targetX
            val baseDuration = controller.baseDuration
            val velocity = abs(AnimatorListenerBase.resolve(controller).converter.convert(controller.speed)) / 1000f
            // For example, distance 300 with converted speed 600000 gives velocity 600 and time
            // ceil(300 / 600) = 1.
            val time = ceil(diff / velocity).toInt()
            val ll = BoundedSequence(
                time,
                baseDuration,
                Defaults.curve
            )
            // Int.MAX_VALUE iterations selects endless repetition; both branches start at offset
            // baseDuration - targetX.
            val spec = if (iterations == Int.MAX_VALUE) {
                SpecFactory.infiniteRepeat(
                    animation = ll,
                    initialStartOffset = ((-baseDuration + targetX) * -1).toLong()
                )
            } else {
                RestartableSpec(
                    iterations, ll,
                    RepeatBehavior.Restart,
                    ((-baseDuration + targetX) * -1).toLong()
                )
            }
            controller.offsetAnimation.snapValue(0f)
            try {
                controller.offsetAnimation.animateValue(diff, spec)
            } finally {
                // 任务结束 或 被取消时都执行
                controller.offsetAnimation.snapValue(0f)
            }
        }
    }
}
