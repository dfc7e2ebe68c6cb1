/*
 * Runs block once with the stored inputs, then cancels the captured scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** 以最新输入调用 block，完成后取消所在的协程作用域 */
class LatestInputsLambda (
        private val block: suspend (Any) -> Any,
        private val latestInputs: Any,
        private val coroutineScope: CoroutineScope
){
    suspend operator fun invoke(scope: CoroutineScope){

       block.invoke(latestInputs)
            // Reached only if block returns normally; an exception from block skips this
            // cancellation.
            coroutineScope.cancel(AnchoredDragFinishedException())

    }
}
