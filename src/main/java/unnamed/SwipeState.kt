/*
 * Passes a swipe request from the buttons to the card stack through Compose state. Writing
 * direction recomposes its readers, and null means no swipe is waiting.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Which way a card leaves the stack: Right is a like, Left a dislike. */
enum class SwipeDirection { Left, Right }

/**
 * The card stack's pending swipe: a like or dislike button sets direction, the stack then swipes
 * its front card that way and clears it.
 */
class SwipeState {
    @JvmField
    val direction: MutableState<SwipeDirection?> = mutableStateOf(null)
}
