/*
 * Fetches one page of 30 admin pictures and merges it into the UI state through compare-and-set
 * retries; on failure the state is kept except its second field, reset to false.
 */
package unnamed

suspend fun loadPageLambda(controller: PicListViewModel, requestedPage: Int, deleteUser: String) {
    val result = controller.repository
        .fetchAdminPics(controller.type, requestedPage, 30, deleteUser)
    val error = result.exceptionOrNull()
    if (error == null) {
        val list = result.getOrThrow()
        while (true) {
            val current = controller.uiState.value
            // Page 1 replaces the list, later pages append, and an empty later page keeps the
            // current list.
            val next = PicListState(
                if (list.isEmpty() && requestedPage > 1) current.pics
                else if (requestedPage == 1) list
                else current.pics + list,
                false, current.isFirstPage,
                !list.isEmpty() && list.size % 30 == 0, current.deletedPicCount,
            )
            if (controller.uiState.compareAndSet(current, next)) break
        }
    } else {
        error.message
        while (true) {
            val current = controller.uiState.value
            if (controller.uiState.compareAndSet(current, PicListState(current.pics, false, current.isFirstPage, current.hasMore, current.deletedPicCount))) break
        }
    }
}
