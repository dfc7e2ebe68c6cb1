/*
 * Suspending wrapper that clears the given controller's selection when invoked.
 */
package unnamed

class RunBlockCoroutine2(private val selectionController: SelectionController) {
    suspend operator fun invoke() {
        selectionController.clearSelection()
    }
}
