package unnamed

import androidx.compose.foundation.pager.PagerState

/** Home's hold on its tab pager, so the screen can read and change the shown tab. */
class PagerHolder(val pagerState: PagerState)
