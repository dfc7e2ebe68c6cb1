/*
 * Tracks a pressed pointer's id and position in holder until every pointer lifts, then sets
 * pointerId to -1.
 */
package unnamed

suspend fun pagingCoroutine(scope: StateHolder3, holder: PagingHolder) {
    val firstPress = scope.awaitFirstPress(null)
    holder.pointerId = firstPress.id
    holder.position = firstPress.position
    while (true) {
        val pressedItems = scope.awaitEvent().changes.filter { it.pressed }
        // If tracked pointer 3 lifts while pointer 5 stays down, tracking moves to 5.
        val selectedBranch = pressedItems.firstOrNull { it.id == holder.pointerId }
            ?: pressedItems.firstOrNull()
        if (selectedBranch != null) {
            holder.pointerId = selectedBranch.id
            holder.position = selectedBranch.position
        }
        // 没有按下的触点时结束跟踪
        if (pressedItems.isEmpty()) {
            holder.pointerId = -1L
            break
        }
    }
}
