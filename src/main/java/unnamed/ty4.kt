/*
 * Springs the overscroll to its end when clamped, else to its start.
 */
package unnamed

private suspend fun EdgeOverscrollNode.settleOverscroll() {
        if (clamped) {
            springBackToEnd()
        } else {
            springBackToStart()
        }
    }
