/*
 * Passes each collected event to owner together with its 1-based running count.
 */
package unnamed

suspend fun collectFlowCoroutine(owner: FlowOwner) {
    var r = 0
    // 开始收集事件流
    owner.events.collect { event ->
        r++
        owner.onEvent(event, r)
    }
}
