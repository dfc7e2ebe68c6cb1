/*
 * Runs the suspending b call on the held sheet state.
 */
package unnamed

class SheetShowRunner(private val sheetState: cn5) {
    suspend fun run() = sheetState.b()
}
