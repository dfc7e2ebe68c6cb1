/*
 * Loads the home cache through the view model when run.
 */
package unnamed

class ReloadCoroutine(private val viewModel: HomeViewModel) {

    suspend fun run() {
        val logger = HomeViewModel.logger
        viewModel.loadHomeCache()
    }

}
