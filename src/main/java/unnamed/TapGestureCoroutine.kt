/*
 * Handles one press. It records the press in the click counter, then routes it by pointer kind. A
 * precise press with the primary button and no consumed changes goes to mouse selection. A
 * non-precise press goes to the text-drag observer as a single or multi-click.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.isPrimaryPressed
import androidx.compose.ui.util.fastAll

suspend fun AwaitPointerEventScope.tapGestureCoroutine( clicksCounter: ClickCounter, mouseSelectionObserver: MouseSelectionObserver, textDragObserver: ObserverCallbacks? ) {
                // Wait for at least one pointer to press down.
                val downEvent = awaitDown()
                // The press is recorded before branching, so clickCount below already includes it.
                clicksCounter.recordClick(downEvent)

                val isMouse = downEvent.isPrecisePointer
                // A precise press with another button, or with a consumed change, matches neither
                // branch and is only counted.
                if (isMouse && downEvent.buttons.isPrimaryPressed && downEvent.changes.fastAll { !it.isConsumed }) {
                    mouseSelectionCoroutine(mouseSelectionObserver, clicksCounter, downEvent)
                } else if (!isMouse) {
                    // With a null observer, touch presses are counted and nothing else happens.
                    textDragObserver?.let { detector ->
                        val clickCount = clicksCounter.clickCount
                        // A count of 1 is a single click. Any higher count, such as 2 or 3, takes
                        // the multi-click path with that count.
                        if (clickCount == 1) {
                            clickRawCoroutine(detector, downEvent)
                        } else {
                            doubleClickRawCoroutine(detector, downEvent, clickCount)
                        }
                    }
                }
            }
