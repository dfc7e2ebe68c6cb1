package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

/**
 * Auto-scrolls the pager at regular intervals.
 *
 * @param infinite Whether auto-scrolling is enabled.
 * @param lifecycleOwner The lifecycle owner; auto-scrolling runs while it is resumed.
 * @param pagerState The current state of the pager.
 */
internal suspend fun pagerAutoScroll(
    infinite: Boolean,
    lifecycleOwner: LifecycleOwner,
    pagerState: PagingState
) {
    // When false this returns at once and nothing ever scrolls.
    if (infinite) {
        // The loop is cancelled when the owner drops below resumed and restarted from scratch on
        // resume.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            autoScrollLoop(pagerState)
        }
    }
}
