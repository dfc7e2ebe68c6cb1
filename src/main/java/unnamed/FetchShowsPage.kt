/*
 * Fetches pics for the view model's show with the fixed arguments 2 and 20, appends them to
 * showList, and clears isLoading on success and on failure alike.
 */
package unnamed

class FetchShowsPage(private val viewModel: ShowViewModel) {

    suspend operator fun invoke() {
        val result = viewModel.scope.fetchPicsByShow(viewModel.show, 2, 20)
        if (result.isSuccess) {
            val list = result.getOrThrow()
            viewModel.showList.addAll(list)
            viewModel.isLoading.value = false
        } else {
            result.exceptionOrNull()?.message
            viewModel.isLoading.value = false
        }
    }
}
