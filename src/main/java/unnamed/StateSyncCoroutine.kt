/*
 * Zeroes dragOffset at the first down, waits for an event whose changes all pass isEndSelected,
 * then stores that event's first change position minus the down position.
 */
package unnamed

private suspend fun PointerInputScope.stateSync(state: PagingState) {
    runInScope {
        var up: PointerChange? = null

        val down = awaitFirstDown(false, PointerEventPass.Initial)
        state.dragOffset.value = LongBox(0L)

        // Wait until every pointer of an event is released
        while (up == null) {
            val event = awaitPointerEvent(PointerEventPass.Initial)
            val list =
                event.changes

            if (list.all { change ->
                    PointerMath.isEndSelected(change)
                }) {
                // With several pointers, only the first change's position is used.
                up = list[0]
            }
        }

        val offset = (up as PointerChange).position - down.position
        state.dragOffset.value = offset
    }
}
