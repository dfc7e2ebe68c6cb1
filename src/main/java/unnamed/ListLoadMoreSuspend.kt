/*
 * Calls onLoadMore whenever collected loading state is false, more data exists, and the list is
 * non-empty.
 */
package unnamed

suspend fun loadMoreList(
  listState: ScreenState,
  hasMore: Boolean,
  data: List<Any>,
  onLoadMore: Function0,
) {
  snapshotFlowOf { listState.isLoading.value }
    .collect { loading ->
      if (!loading && hasMore && data.isNotEmpty()) {
        onLoadMore.invoke()
      }
    }
}
