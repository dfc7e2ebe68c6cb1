package unnamed

suspend fun loadPageLambda(controller: PicListViewModel, requestedPage: Int, deleteUser: String) {
    val result = (controller.repository as PicBmobRepository)
        .fetchAdminPics(controller.type, requestedPage, 30, deleteUser)
    val error = result.exceptionOrNull()
    if (error == null) {
        val list = result.getOrThrow()
        while (true) {
            val current = controller.state.value as PicListState
            val next = current.copy(
                pics = if (list.isEmpty() && requestedPage > 1) current.pics
                else if (requestedPage == 1) list
                else current.pics + list,
                loading = false,
                hasMore = !list.isEmpty() && list.size % 30 == 0,
            )
            if (controller.state.compareAndSet(current, next)) break
        }
    } else {
        error.message
        // On failure only the loading flag is cleared, and the list stays as it was.
        while (true) {
            val current = controller.state.value as PicListState
            if (controller.state.compareAndSet(current, current.copy(loading = false))) break
        }
    }
}
