/*
 * Combines event flows by launching one collector per flow in the given scope, each sending its
 * values tagged with their index into a shared channel. The loop below keeps the latest value per
 * flow, drains any backlog without suspending, and emits a snapshot once every flow has emitted at
 * least once. The channel is closed after the last flow ends, which stops the loop.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

/**
 * 将多个 [flows] 合并：所有 flow 都至少发射过一次之后，每当有新值到达，就把所有 flow
 * 最新的值（放入 [arrayFactory] 生成的数组；若其返回 null 则直接使用内部数组）传递给 [transform]，
 * 同时传入 [collector]。
 * */
class FlowCombineCollector(
    private val flows: Array<EventFlow>,
    private val arrayFactory: () -> Array<Any?>?,
    private val transform: suspend (FlowCollector, Array<Any?>) -> Unit,
    private val collector: FlowCollector
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val noValue = NO_VALUE

        val size = flows.size

        if (size == 0) {
            return
        }

        // 每个 flow 的最新值（尚未发射过的为 noValue）
        val latest = arrayOfNulls<Any?>(size)
        // The sentinel tells a flow that has not emitted yet apart from one that emitted null.
        latest.fill(noValue, 0, size)

        val channel = Channel<IndexedValue<Any?>>(size)

        // 尚未结束的 flow 数
        val nonClosed = AtomicInteger(size)

        repeat(size) { index ->
            scope.launch {
                try {
                    flows[index].collect {
                        channel.send(IndexedValue(index, it))
                    }
                } finally {
                    // Runs on completion, failure or cancellation; only the last flow to end
                    // closes the channel.
                    if (nonClosed.decrementAndGet() == 0) {
                        channel.close()
                    }
                }
            }
        }

        // 当前接收轮次；同一轮内同一个 flow 再次到达时结束本轮
        var flag: Byte = 0
        val checks = ByteArray(size)
        // 当前时刻还未发送过数据的 flow 数
        var count = size

        while (true) {
            flag++
            var iv = channel.receiveCatching().getOrNull() ?: break
            do {

                val (index, value) = iv

                val prev = latest[index]
                latest[index] = value

                // 该 flow 第一次发射数据
                if (prev === noValue) {
                    count--
                }

                // A repeat from the same flow ends the drain after overwriting, so backlog 0:a,
                // 1:b, 0:c gives one emission carrying c and b.
                if (checks[index] == flag) {
                    break
                }
                checks[index] = flag

                // 不挂起地取出通道中已积压的值
                iv = channel.tryReceive().getOrNull() ?: break
            } while (true)

            // 还有 flow 没有发射数据则跳过这一次下发
            if (count != 0) {
                continue
            }

            val outItem = arrayFactory()
            if (outItem == null) {
                transform(collector, latest)
            } else {
                latest.copyInto(outItem)
                transform(collector, outItem)
            }
        }
    }
}
