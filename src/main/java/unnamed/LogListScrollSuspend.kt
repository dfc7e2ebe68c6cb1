/*
 * Jumps to the last log entry; empty logs skip the scroll.
 */
package unnamed

suspend fun scrollLogListToEnd(listState: ScrollState, logs: SharedState) {
  if (logs.value.isNotEmpty()) {
    listState.scrollToItem(logs.value.lastIndex)
  }
}
