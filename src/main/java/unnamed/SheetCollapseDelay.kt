/*
 * Collapses the sheet when invoked, but only if the tick count is positive.
 */
package unnamed

class SheetCollapseDelay(
    private val collapsePanelTick: Int,
    private val sheetState: OrganizationState,
) {
    suspend operator fun invoke() {
        if (collapsePanelTick > 0) {
            sheetState.collapse()
        }
    }
}
