/*
 * Watches the list state through snapshotFlow and passes each emitted value to ToolbarCallback,
 * which reports toolbar visibility through onToolbarHiddenChanged. Each invocation starts with a
 * new last-value holder.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

class ListStateCollector(
    private val listState: ScreenState,
    private val onToolbarHiddenChanged: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // 上一次记录的值，初始为 -1
        val lastValue = AtomicReference<Long?>(-1L)
        // 监听滚动方向
        snapshotFlow(ListStateSource(listState, 2))
            .collect(ToolbarCallback(lastValue, onToolbarHiddenChanged, 1))
    }
}
